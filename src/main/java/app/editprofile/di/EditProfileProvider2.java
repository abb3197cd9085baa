/*
 * Obtains the EditProfileContract for an EditProfileActivity from
 * EditProfileProvider.provideEditProfileViewModel, built with the supplied
 * ViewModelProvider.Factory.
 */
package app.editprofile.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.editProfile.EditProfileActivity;

import app.profile.EditProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileProvider2 {

  public static EditProfileContract provideEditProfile(EditProfileProvider instance,
      EditProfileActivity activity, ViewModelProvider.Factory factory) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideEditProfileViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
