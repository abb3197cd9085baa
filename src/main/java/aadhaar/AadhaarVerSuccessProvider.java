/*
 * Static provider that asks AadhaarViewModelFactory for the LoanDataSource of an
 * AadhaarVerSuccessActivity, using the given ViewModelProvider.Factory, and rejects a null result.
 */
package aadhaar;

import androidx.lifecycle.ViewModelProvider;

import app.loan.LoanDataSource;
import com.ralnenor.simplycash.screens.calleBex.addharVerificationSuccess.AadhaarVerSuccessActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AadhaarVerSuccessProvider {
  public static LoanDataSource provideAadhaarVerSuccessActivity(
      AadhaarViewModelFactory aadhaarViewModelFactory, AadhaarVerSuccessActivity target, ViewModelProvider.Factory factory) {
    // checkNotNull hands back a non-null value unchanged and otherwise throws a
    // NullPointerException with this message, so callers never receive null.
    return Preconditions.checkNotNull(aadhaarViewModelFactory.provideAadhaarViewModel(target,factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
