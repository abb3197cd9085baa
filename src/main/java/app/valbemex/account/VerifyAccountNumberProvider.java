/*
 * Obtains the VerifyAccountNumberPresenter for a VerifyAccountNumberActivity from
 * AccountVerificationProvider.provideAccountVerifyViewModel, built with the supplied
 * ViewModelProvider.Factory.
 */
package app.valbemex.account;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.VerifyAccountNumberActivity;

import account.VerifyAccountNumberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyAccountNumberProvider {

  public static VerifyAccountNumberPresenter provideVerifyAccountNumber(
      AccountVerificationProvider instance, VerifyAccountNumberActivity activity,
      ViewModelProvider.Factory factory) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // null presenter never reaches the activity.
    return Preconditions.checkNotNull(instance.provideAccountVerifyViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
