package app.editprofile.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.editProfile.EditProfileActivity;

import app.profile.EditProfileContract;

import app.di.DaggerFactory;
import app.di.Preconditions2;

public final class EditProfileProvider2 implements DaggerFactory<EditProfileContract> {

  public static EditProfileContract provideEditProfile(EditProfileProvider instance,
      EditProfileActivity activity, ViewModelProvider.Factory factory) {
    return Preconditions2.checkNotNull(instance.provideEditProfileViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
