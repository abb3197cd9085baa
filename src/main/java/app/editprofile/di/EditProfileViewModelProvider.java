package app.editprofile.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import app.di.DaggerFactory;
import app.di.Preconditions2;

public final class EditProfileViewModelProvider implements DaggerFactory<ViewModelProvider.Factory> {

  public static ViewModelProvider.Factory provideEditProfileViewModel(EditProfileProvider instance,
      RemoteRepository remoteRepository, AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    return Preconditions2.checkNotNull(instance.createViewModelFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
