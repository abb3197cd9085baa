package kycinstruction;

import androidx.lifecycle.ViewModelProvider;
import app.brivetra.KycRepository;
import app.kyc.di.KycViewModelFactory;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.KYCInstruction.KycInstructionActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's kycViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class KycRepositoryProvider {
  public static KycRepository provideKycRepository(KycViewModelFactory module, KycInstructionActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.kycViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
