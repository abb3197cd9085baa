/*
 * Builds and looks up the alternate-number view model for EditMobileNumberActivity. Call
 * createViewModelProvider first: it wraps a new AlternateNumberViewModel in a factory. Then pass
 * its result to getEditMobileViewModel, which returns the instance held for the activity.
 */
package app.inject.editmobile

import alternatenumber.AlternateNumberContract
import alternatenumber.AlternateNumberViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.editProfile.EditAlternateNo.EditMobileNumberActivity

class EditMobileViewModelFactory {

    fun getEditMobileViewModel(
        activity: EditMobileNumberActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): AlternateNumberContract {
        // ViewModelProviders returns the AlternateNumberViewModel already stored for this
        // activity, for example after a rotation, and uses the factory only when none exists yet.
        return ViewModelProviders.of(
            activity,
            viewModelProvider
        )[AlternateNumberViewModel::class.java]
    }


    fun createViewModelProvider(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            AlternateNumberViewModel(
                repo,
                remoteRepository,
                appPref,
                locationPreferences
            )
        )
    }
}
