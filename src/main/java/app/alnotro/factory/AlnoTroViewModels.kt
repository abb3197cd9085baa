/*
 * Gives AlnoTroSubmitActivity its LoanProcessViewModel. createViewModelFactory wraps a
 * LoanProcessViewModel, built from the loan and remote repositories and the app and location
 * preferences, in a ViewModelFactory. provideViewModel looks the view model up through that
 * factory.
 */
package app.alnotro.factory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.di.valbemex.LoanProcessViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity

class AlnoTroViewModels {
    /**
     * Scoped to the activity's ViewModelStore, so a rotation returns the same instance.
     */
    fun provideViewModel(
        activity: AlnoTroSubmitActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): LoanProcessViewModel {
        return ViewModelProviders.of(activity, viewModelProvider).get(LoanProcessViewModel::class.java)
    }

    fun createViewModelFactory(
        loanRepository: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // Each call builds a fresh LoanProcessViewModel. The provider turns to it only when the
        // activity's store has no LoanProcessViewModel yet.
        return ViewModelFactory(
            LoanProcessViewModel(loanRepository, remoteRepository, appPref, locationPreferences)
        )
    }
}
