/*
 * Static setters that assign the activity's two fields directly. Because the activity lives in
 * another package, both fields must stay public for these setters to compile.
 */
package app.faceverification;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity;

/**
 * Sets the injected members of FaceVerificationInstructionActivity; ActivityComponentImpl calls these one by one.
 */
public final class FaceVerificationInstructionInjector {
  public static void injectPreferences(FaceVerificationInstructionActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectViewModel(FaceVerificationInstructionActivity instance, FaceVerificationSource viewModel) {
    // The field is typed as FaceVerificationSource, so any implementation of that interface can be
    // set here.
    instance.viewModel = viewModel;
  }
}
