/*
 * Builds the active-loan view model and hands it to the lifecycle provider. createViewModelFactory
 * wraps a newly built ActiveLoanViewModel in ViewModelFactory, and provideActiveLoanViewModel
 * passes that factory to ViewModelProviders for the given activity, so the factory has to exist
 * first.
 */
package app.activeloan.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import activeloan.di.ActiveLoanRepository
import activeloan.di.ActiveLoanViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.activeLoan.ActiveLoanActivity

class ActiveLoanModule {

    /**
     * The view model is constructed here, when the factory is built, not when the provider asks
     * for it.
     */
    fun createViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences

    ): ViewModelProvider.Factory = ViewModelFactory(
        ActiveLoanViewModel(repo, loanRepository, appPref, locationPreferences)
    )


    /**
     * ViewModelProviders returns the instance already stored for this activity if there is one and
     * uses the factory only otherwise.
     */
    fun provideActiveLoanViewModel(
        activity: ActiveLoanActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ActiveLoanRepository =
        ViewModelProviders.of(activity, viewModelProvider).get(
            ActiveLoanViewModel::class.java
        )
}
