package valbemex.inject;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity;

import dagger.MembersInjector;

/**
 * Writes into ValbeMexSuccessActivity fields with no null check. A later call overwrites the
 * earlier value.
 */
public final class ValbeMexSuccessMembersInjector {
  public static void injectPreferences(ValbeMexSuccessActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectESignSource(ValbeMexSuccessActivity instance, ESignSource source) {
    // The ESignSource object is what the activity holds as viewModel.
    instance.viewModel = source;
  }
}
