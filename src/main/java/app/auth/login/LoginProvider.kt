/*
 * Wires the login fragment to its view model. createViewModelFactory builds a LoginViewModel and
 * wraps it in a ViewModelFactory, and provideLoginViewModel passes that factory to
 * ViewModelProviders to get the fragment-scoped instance.
 */
package app.auth.login

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.inject.profile.LoginFragment
import app.inject.profile.LoginViewModel
import app.inject.profile.ProfileRepository
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.otp.OtpRepository

class LoginProvider {

  fun createViewModelFactory(
    repo: RemoteRepository,
    otpRepository: OtpRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
  ): ViewModelProvider.Factory {
    // The LoginViewModel is constructed here on every call, even when the fragment already holds
    // one.
    return ViewModelFactory<LoginViewModel>(
      LoginViewModel(
        repo,
        otpRepository,
        appPref,
        locationPreferences,
        userPreferences
      )
    )
  }

  /**
   * The instance is returned through the ProfileRepository type, so callers see only that type.
   */
  fun provideLoginViewModel(fragment: LoginFragment, viewModelProvider: ViewModelProvider.Factory) : ProfileRepository{
    return ViewModelProviders.of(
      fragment,
      viewModelProvider
    ).get(LoginViewModel::class.java)
  }
}
