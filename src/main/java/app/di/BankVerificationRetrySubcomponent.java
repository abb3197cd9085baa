/*
 * Declares the Dagger injector for BankVerificationRetryActivity's members. Dagger implements the
 * nested abstract Builder, which creates each injector.
 */
package app.di;

import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity;

import dagger.android.AndroidInjector;

/**
 * Injector of BankVerificationRetryActivity, built by ActivityComponentImpl.BankVerificationRetrySubcomponentBuilder.
 */
public interface BankVerificationRetrySubcomponent
    extends AndroidInjector<BankVerificationRetryActivity> {
  abstract class Builder extends AndroidInjector.Builder<BankVerificationRetryActivity> {
  }
}
