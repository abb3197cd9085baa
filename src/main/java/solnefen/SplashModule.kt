/*
 * Builds the splash screen's view model. provideViewModelFactory wraps a ready-made
 * AppInitViewModel, built from the remote repository and three preference stores, in a
 * ViewModelFactory. provideSplashViewModel then asks ViewModelProviders for an AppInitViewModel
 * scoped to the activity. The factory from the first method is meant to be the one passed to the
 * second.
 */
package solnefen

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.splash.SplashActivity
import appinit.AppInitViewModel
import appinit.SplashViewModel

class SplashModule {

    fun provideSplashViewModel(
        activity: SplashActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): SplashViewModel {
        // Requesting AppInitViewModel while returning SplashViewModel compiles only because
        // AppInitViewModel is a SplashViewModel. The provider returns the instance it already
        // holds for this activity if there is one.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(AppInitViewModel::class.java)
    }

    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            AppInitViewModel(
                repo,
                loanPreferences,
                appPref, locationPreferences,
            )
        )
    }
}
