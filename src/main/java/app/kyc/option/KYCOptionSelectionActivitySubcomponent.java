/*
 * Declares the Dagger Android injector subcomponent for KYCOptionSelectionActivity.
 */
package app.kyc.option;

import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link KYCOptionSelectionActivity}.
 */
public interface KYCOptionSelectionActivitySubcomponent extends
    AndroidInjector<KYCOptionSelectionActivity> {


  /**
   * Abstract builder that Dagger implements. It receives the activity instance and produces the
   * subcomponent that injects it.
   */
  abstract class KYCOptionSelectionActivitySubcomponentBuilder extends
      AndroidInjector.Builder<KYCOptionSelectionActivity> {

  }
}
