package feedback;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.help.RateOurApp.RateOurAppActivity;

/**
 * Sets the injected members of RateOurAppActivity; ActivityComponentImpl calls these one by one.
 */
public final class RateOurAppMembersInjector {
  public static void injectViewModel(RateOurAppActivity instance, FeedbackSource viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(RateOurAppActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
