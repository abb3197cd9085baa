/*
 * Writes the two injected fields of LoanPreRequisitesActivity, the bank-master view model and
 * AppPreferences; the calls are independent and can run in either order.
 */
package loanprerequisites;

import app.banklist.BankMasterApi;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.loanPreRequisites.LoanPreRequisitesActivity;

/**
 * Sets the injected members of LoanPreRequisitesActivity; ActivityComponentImpl calls these one by one.
 */
public final class LoanPreRequisitesInjector {
  /**
   * No null check is made, so whatever is passed is stored.
   */
  public static void injectViewModel(LoanPreRequisitesActivity instance, BankMasterApi viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(LoanPreRequisitesActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
