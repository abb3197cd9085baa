/*
 * Builds the edit profile ViewModelProvider.Factory by passing the remote repository and the app
 * and location preferences to EditProfileProvider.createViewModelFactory.
 */
package app.editprofile.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileViewModelProvider {

  public static ViewModelProvider.Factory provideEditProfileViewModel(EditProfileProvider instance,
      RemoteRepository remoteRepository, AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    // Only these three dependencies are forwarded, in this order. A null factory triggers a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createViewModelFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
