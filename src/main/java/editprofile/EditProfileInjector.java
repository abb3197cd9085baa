package editprofile;

import app.profile.EditProfileContract;
import com.ralnenor.simplycash.screens.editProfile.EditProfileActivity;

/**
 * Sets the injected members of EditProfileActivity; ActivityComponentImpl calls these one by one.
 */
public final class EditProfileInjector {
  public static void injectEditProfile(EditProfileActivity instance, EditProfileContract viewModel) {
    instance.viewModel = viewModel;
  }
}
