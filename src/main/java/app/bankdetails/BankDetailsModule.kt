/*
 * Supplies the bank-details screen's view model: one method wraps a newly built
 * BankDetailsViewModel, holding the remote repositories and preference stores, in a
 * ViewModelFactory, and the other fetches the view model through that factory for an activity. The
 * factory has to be built first, since provideViewModel takes it as input.
 */
package app.bankdetails

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.bankdetails.viewmodel.BankDetailsViewModel
import app.bankdetails.viewmodel.BankDetailsViewState
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.BankDetails.BankDetailsActivity

class BankDetailsModule {

    // ViewModel
    fun provideViewModel(
        activity: BankDetailsActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BankDetailsViewState {
        // Callers see the result only as BankDetailsViewState. ViewModelProviders returns the
        // instance already stored for this activity if there is one, and only otherwise consults
        // the factory.
        return ViewModelProviders.of(activity, viewModelProvider).get(BankDetailsViewModel::class.java)
    }

    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // The view model is built right away, on every call, before any provider asks the factory
        // for it.
        return ViewModelFactory(BankDetailsViewModel(repo, loanRepository, loanPreferences, appPref, locationPreferences, userPreferences))
    }
}
