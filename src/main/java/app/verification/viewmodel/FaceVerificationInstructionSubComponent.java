/*
 * Subcomponent interface that nests a builder for FaceVerificationInstructionActivity under the
 * type declared in FaceVerificationInstructionActivityInjectorBuilder.
 */
package app.verification.viewmodel;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of FaceVerificationInstructionActivity, built by its builder in ActivityComponentImpl.
 */
public interface FaceVerificationInstructionSubComponent extends AndroidInjector<FaceVerificationInstructionActivity> {
  /**
   * Adds no members, so it is exactly a FaceVerificationInstructionActivityInjectorBuilder nested
   * in this interface.
   */
  abstract class Builder extends FaceVerificationInstructionActivityInjectorBuilder {
  }
}
