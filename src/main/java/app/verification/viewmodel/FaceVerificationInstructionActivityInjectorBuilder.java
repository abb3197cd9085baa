package app.verification.viewmodel;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the FaceVerificationInstructionActivity injector, as the root component's provider map hands it out.
 */
public abstract class FaceVerificationInstructionActivityInjectorBuilder extends AndroidInjector.Builder<FaceVerificationInstructionActivity> {
}
