package app.valbemex.account;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.VerifyAccountNumberActivity;

import account.VerifyAccountNumberPresenter;

import app.di.DaggerFactory;
import app.di.Preconditions2;

public final class VerifyAccountNumberProvider
    implements DaggerFactory<VerifyAccountNumberPresenter> {

  public static VerifyAccountNumberPresenter provideVerifyAccountNumber(
      AccountVerificationProvider instance, VerifyAccountNumberActivity activity,
      ViewModelProvider.Factory factory) {
    return Preconditions2.checkNotNull(instance.provideAccountVerifyViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
