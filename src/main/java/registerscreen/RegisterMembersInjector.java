package registerscreen;

import app.register.repo.RegisterViewModel;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.register.RegisterActivity;

/**
 * Sets the injected members of RegisterActivity; ActivityComponentImpl calls these one by one.
 */
public final class RegisterMembersInjector {
  public static void injectViewModel(RegisterActivity instance, RegisterViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(RegisterActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
