/*
 * Each method writes one dependency straight into a field of the activity, so those fields must
 * stay accessible from this package. The three calls are independent and may run in any order.
 */
package app.loan.otherdetails;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew.NewOtherDetailsActivity;

/**
 * Sets the injected members of NewOtherDetailsActivity; ActivityComponentImpl calls these one by one.
 */
public final class NewOtherDetailsActivityInjector {
  /**
   * No null check is made here; the value is stored as given.
   */
  public static void injectViewModel(NewOtherDetailsActivity instance, NewOtherDetailsPresenter viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLoanPreferences(NewOtherDetailsActivity instance, LoanPreferences loanPreferences) {
    instance.loanPreferences = loanPreferences;
  }

  public static void injectPreferences(NewOtherDetailsActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
