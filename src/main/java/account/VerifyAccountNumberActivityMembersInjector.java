/*
 * Static helper that does the field-injection step for VerifyAccountNumberActivity, storing the
 * given VerifyAccountNumberPresenter in the activity's viewModel field.
 */
package account;

import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.VerifyAccountNumberActivity;

import dagger.MembersInjector;

public final class VerifyAccountNumberActivityMembersInjector {
  public static void injectPresenter(VerifyAccountNumberActivity instance,
      VerifyAccountNumberPresenter presenter) {
    instance.viewModel = presenter;
  }
}
