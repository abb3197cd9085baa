/*
 * Dagger AndroidInjector for AadhaarVerSuccessActivity, with a nested abstract Builder that builds
 * injectors for the same activity type.
 */
package aadhaar;

import com.ralnenor.simplycash.screens.calleBex.addharVerificationSuccess.AadhaarVerSuccessActivity;

import dagger.android.AndroidInjector;

public interface AadhaarVerSuccessSubcomponent extends AndroidInjector<AadhaarVerSuccessActivity> {

    public abstract class Builder extends
      AndroidInjector.Builder<AadhaarVerSuccessActivity> {}
}
