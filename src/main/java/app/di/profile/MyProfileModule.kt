/*
 * Connects the My Profile screen to a ProfileViewModel exposed as ProfileDataSource. The factory
 * method wraps one ProfileViewModel built from the remote repository and the app and location
 * preferences. provideMyProfileViewModel resolves it for MyProfileActivity through that factory.
 */
package app.di.profile

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.myProfile.MyProfileActivity

import app.profile.ProfileViewModel
import myprofile.ProfileDataSource

class MyProfileModule {


    /**
     * ProfileViewModel is created here, when the factory is provided, not on first request.
     */
    fun provideMyProfileViewModelFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ) : ViewModelProvider.Factory = ViewModelFactory(
        ProfileViewModel(
            repo,
            appPref,
            locationPreferences
        )
    )

    /**
     * The instance is kept in the activity's ViewModel store, so later calls for the same activity
     * return it without using the factory.
     */
    fun provideMyProfileViewModel(activity: MyProfileActivity, viewModelProvider : ViewModelProvider.Factory): ProfileDataSource =
            ViewModelProviders.of(activity, viewModelProvider).get(ProfileViewModel::class.java)

}
