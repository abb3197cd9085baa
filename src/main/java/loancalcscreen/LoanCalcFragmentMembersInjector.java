/*
 * Static setters write the fragment's injected fields directly; they return nothing and check
 * nothing, so a null argument leaves the field null.
 */
package loancalcscreen;

import app.loan2.LoanCalcFragment;
import app.loan2.LoanCalcViewModel;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;

/**
 * Sets the injected members of LoanCalcFragment; ActivityComponentImpl calls these one by one.
 */
public final class LoanCalcFragmentMembersInjector {
  public static void injectLoanPreferences(LoanCalcFragment instance, LoanPreferences loanPref) {
    instance.loanPref = loanPref;
  }

  public static void injectPreferences(LoanCalcFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Each setter writes one field, so the three calls can run in any order.
   */
  public static void injectViewModel(LoanCalcFragment instance, LoanCalcViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
