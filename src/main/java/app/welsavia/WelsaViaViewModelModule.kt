/*
 * Provides the view model for WelsaViaActivity: createViewModelFactory constructs one
 * IdentityDetailsViewModel from the remote and loan repositories and four preference stores and
 * wraps it in a ViewModelFactory. createViewModel passes that factory to the activity's provider,
 * asks for the IdentityDetailsViewModel key and returns the object as IdentityDataSource.
 */
package app.welsavia

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity
import identity.terms.IdentityDataSource
import identity.terms.IdentityDetailsViewModel

class WelsaViaViewModelModule {
    fun createViewModel(activity: WelsaViaActivity, viewModelProvider:ViewModelProvider.Factory): IdentityDataSource {
        // The provider keeps the instance per activity under the IdentityDetailsViewModel key, so
        // repeated calls for the same activity return the same object instead of a new one from
        // the factory.
        return ViewModelProviders.of(activity,viewModelProvider).get(
            IdentityDetailsViewModel::class.java) as IdentityDataSource
    }

    fun createViewModelFactory(
        repo: RemoteRepository, loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ):ViewModelProvider.Factory {
        return ViewModelFactory(
            IdentityDetailsViewModel(
                repo,
                loanRepository,
                loanPreferences,
                appPref,
                locationPreferences,
                userPreferences
            ))
    }
}
