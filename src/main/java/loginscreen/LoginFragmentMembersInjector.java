package loginscreen;

import app.inject.profile.LoginFragment;
import app.inject.profile.ProfileRepository;
import com.ralnenor.simplycash.data.local.AppPreferences;

/**
 * Sets the injected members of LoginFragment; ActivityComponentImpl calls these one by one.
 */
public final class LoginFragmentMembersInjector {
  public static void injectPreferences(LoginFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectRepository(LoginFragment instance, ProfileRepository viewModel) {
    instance.viewModel = viewModel;
  }
}
