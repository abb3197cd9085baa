package app.kyc.option;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity;

import app.inject.kycoption.KYCOptionPresenter;

import app.di.DaggerFactory;
import app.di.Preconditions2;

public final class KYCOptionSelectionProvider
    implements DaggerFactory<KYCOptionPresenter> {

  public static KYCOptionPresenter provideKYCOptionSelection(
      KycOptionProvider instance,
      KYCOptionSelectionActivity activity,
      ViewModelProvider.Factory factory) {
    return Preconditions2.checkNotNull(instance.provideKycOptionViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
