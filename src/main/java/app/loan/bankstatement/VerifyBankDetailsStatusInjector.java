/*
 * Writes an AppPreferences and a BankVerificationViewModel into a VerifyBankDetailsStatusActivity
 * by direct field assignment; each method sets a different field, so the order of the two calls
 * does not matter.
 */
package app.loan.bankstatement;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;

import dagger.MembersInjector;

public final class VerifyBankDetailsStatusInjector {

  public static void injectPreferences(VerifyBankDetailsStatusActivity instance,
      AppPreferences preferences) {
    instance.appPreferences = preferences;
  }

  public static void injectViewModel(VerifyBankDetailsStatusActivity instance,
      BankVerificationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
