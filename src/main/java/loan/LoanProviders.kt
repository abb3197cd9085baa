/*
 * Builds the loan screen's view model. One method creates a factory around a new
 * UserRepositoryImpl, and the other uses that factory to get the view model scoped to a
 * LoanActivity.
 */
package loan

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.loan.LoanActivity
import app.analytics2.BaseLoanViewModel
import app.analytics2.UserRepositoryImpl

class LoanProviders {

    fun createLoanViewModelFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            UserRepositoryImpl(
                repo,
                appPref,
                locationPreferences
            )
        )
    }

    fun provideLoanViewModel(
        activity: LoanActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BaseLoanViewModel {
        // ViewModelProviders returns the UserRepositoryImpl already held for this activity or, if
        // there is none, asks the factory to create one, so the same object survives configuration
        // changes.
        return ViewModelProviders.of(activity, viewModelProvider).get(UserRepositoryImpl::class.java)
    }
}
