/*
 * Static provider that turns a ViewModelModule, the face verification instruction activity and a
 * ViewModelProvider.Factory into the FaceVerificationSource the instruction screen receives.
 */
package app.verification.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import app.faceverification.FaceVerificationSource;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's createVerificationViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class FaceVerificationInstructionPresenterModule {
  /**
   * The activity and the factory are passed on unchanged, and the module decides how the source is
   * built from them.
   */
  public static FaceVerificationSource providePresenter(ViewModelModule module, FaceVerificationInstructionActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // If createVerificationViewModel returns null, Preconditions.checkNotNull throws a
    // NullPointerException with this message, so callers never get a null source.
    return Preconditions.checkNotNull(module.createVerificationViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
