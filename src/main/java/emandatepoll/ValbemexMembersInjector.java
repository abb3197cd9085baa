/*
 * Writes the view model and preferences into ValbemexManualDecisionPollActivity's fields directly
 * from another package, so both fields must be public; no null check is made.
 */
package emandatepoll;

import app.branetix.ValbemexManualDecisionContract;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity;

/**
 * Sets the injected members of ValbemexManualDecisionPollActivity; ActivityComponentImpl calls these one by one.
 */
public final class ValbemexMembersInjector {
  /**
   * Sets viewModel, typed as ValbemexManualDecisionContract; calling this again replaces the
   * earlier value.
   */
  public static void injectViewModel(ValbemexManualDecisionPollActivity instance, ValbemexManualDecisionContract viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(ValbemexManualDecisionPollActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
