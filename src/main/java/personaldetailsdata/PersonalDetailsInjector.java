/*
 * Writes the two injected fields of PersonalDetailsActivity, its view model and its app
 * preferences; each setter is a plain field assignment with no check, so a null argument is stored
 * as null.
 */
package personaldetailsdata;

import app.personaldetails.data.AppViewModel;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;

/**
 * Sets the injected members of PersonalDetailsActivity; ActivityComponentImpl calls these one by one.
 */
public final class PersonalDetailsInjector {
  public static void injectViewModel(PersonalDetailsActivity instance, AppViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(PersonalDetailsActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
