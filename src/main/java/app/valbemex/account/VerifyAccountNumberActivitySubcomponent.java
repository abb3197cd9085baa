/*
 * Declares the Dagger Android injector subcomponent for VerifyAccountNumberActivity.
 */
package app.valbemex.account;

import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.VerifyAccountNumberActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link VerifyAccountNumberActivity}.
 */
public interface VerifyAccountNumberActivitySubcomponent extends
    AndroidInjector<VerifyAccountNumberActivity> {

  /**
   * Abstract builder that Dagger implements. It takes the activity instance and builds the
   * subcomponent that injects its fields.
   */
  abstract class VerifyAccountNumberActivitySubcomponentBuilder extends
      AndroidInjector.Builder<VerifyAccountNumberActivity> {

  }
}
