/*
 * Static setters that write the app preferences and a BankRetryViewModel straight into the fields
 * of a BankVerificationRetryActivity.
 */
package bankretry;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity;
import app.bank.retry.BankRetryViewModel;

/**
 * Sets the injected members of BankVerificationRetryActivity; ActivityComponentImpl calls these one by one.
 */
public final class BankVerificationRetryInjector {
  /**
   * Assigns directly, with no null check, and replaces any value already set.
   */
  public static void injectPreferences(BankVerificationRetryActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Independent of injectPreferences, because neither setter reads the other's field.
   */
  public static void injectViewModel(BankVerificationRetryActivity instance, BankRetryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
