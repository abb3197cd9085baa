/*
 * Obtains the KYCOptionPresenter for a KYCOptionSelectionActivity from
 * KycOptionProvider.provideKycOptionViewModel, using the supplied ViewModelProvider.Factory.
 */
package app.kyc.option;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity;

import app.inject.kycoption.KYCOptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KYCOptionSelectionProvider {

  public static KYCOptionPresenter provideKYCOptionSelection(
      KycOptionProvider instance,
      KYCOptionSelectionActivity activity,
      ViewModelProvider.Factory factory) {
    // A null presenter from the module is rejected: checkNotNull throws NullPointerException with
    // this message instead of returning null.
    return Preconditions.checkNotNull(instance.provideKycOptionViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
