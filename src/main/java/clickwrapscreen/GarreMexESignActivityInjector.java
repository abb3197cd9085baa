/*
 * Static setters that write the screen's view model and both preference stores straight into its
 * fields. Each writes one field and none reads another, so they may run in any order.
 */
package clickwrapscreen;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity;
import viewmodel.ClickWrapESignViewModel;

/**
 * Sets the injected members of GarreMexESignActivity; ActivityComponentImpl calls these one by one.
 */
public final class GarreMexESignActivityInjector {
  /**
   * The class lives in another package, so this plain assignment compiles only because the field
   * is public.
   */
  public static void injectViewModel(GarreMexESignActivity instance, ClickWrapESignViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(GarreMexESignActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectLocationPreferences(GarreMexESignActivity instance, LocationPreferences locationPreferences) {
    instance.locationPreferences = locationPreferences;
  }
}
