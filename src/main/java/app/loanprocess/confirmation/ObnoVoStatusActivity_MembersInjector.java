/*
 * Sets the injected fields of ObnoVoStatusActivity directly: the ObnoVoStatus presenter into
 * viewModel and the AppPreferences into appPreferences.
 */
package app.loanprocess.confirmation;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;

import dagger.MembersInjector;

public final class ObnoVoStatusActivity_MembersInjector {
  /**
   * Assigns without any check, so a null presenter is stored as given; the field must be visible
   * from this package.
   */
  public static void injectPresenter(ObnoVoStatusActivity instance,
      ObnoVoStatus presenter) {
    instance.viewModel = presenter;
  }

  public static void injectPreferences(ObnoVoStatusActivity instance,
      AppPreferences preferences) {
    instance.appPreferences = preferences;
  }
}
