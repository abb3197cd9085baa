/*
 * Static helpers that store dependencies straight into fields of AadharVerificationActivity with
 * no null check, so calling one again overwrites the earlier value.
 */
package aadhar.inject;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.calleBex.AadharVerificationActivity;

import dagger.MembersInjector;

public final class AadharVerificationMembersInjector {
  public static void injectPreferences(AadharVerificationActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * The dependencies object itself becomes the activity's viewModel field.
   */
  public static void injectDependencies(AadharVerificationActivity instance,
      AadharVerificationDependencies dependencies) {
    instance.viewModel = dependencies;
  }
}
