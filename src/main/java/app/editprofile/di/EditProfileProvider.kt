/*
 * Wires the edit-profile activity to a ProfileViewModel. createViewModelFactory builds the view
 * model from the remote repository and preferences and wraps it in a ViewModelFactory, and
 * provideEditProfileViewModel hands that factory to ViewModelProviders to get the activity-scoped
 * instance.
 */
package app.editprofile.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.profile.EditProfileContract
import app.profile.ProfileViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.editProfile.EditProfileActivity

class EditProfileProvider {

  fun createViewModelFactory(
    repo: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
  ): ViewModelProvider.Factory {
    return ViewModelFactory<ProfileViewModel>(
      ProfileViewModel(
        repo,
        appPref,
        locationPreferences
      )
    )
  }

  /**
   * ViewModelProviders returns any ProfileViewModel the activity already holds before it uses the
   * factory, and the result is typed as EditProfileContract.
   */
  fun provideEditProfileViewModel(activity: EditProfileActivity, viewModelProvider: ViewModelProvider.Factory): EditProfileContract{
    return ViewModelProviders.of(
      activity,
      viewModelProvider
    ).get(ProfileViewModel::class.java)
  }
}
