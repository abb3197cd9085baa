/*
 * Builds the loan calculator's view model. The factory method wraps a LoanProcessor, made from the
 * remote and loan repositories and the loan, app, location and user preferences, in a
 * ViewModelFactory. The second method takes that factory and asks a provider scoped to
 * LoanCalcFragment for a LoanProcessor, which it returns typed as a LoanCalcViewModel.
 */
package app.di.loan

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.loan2.LoanCalcFragment
import app.loan2.LoanCalcViewModel
import app.loan2.LoanProcessor
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository

class LoanViewModelModule{

    fun provideLoanViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            LoanProcessor(repo, loanRepository, loanPreferences, appPref, locationPreferences, userPreferences)
        )
    }

    fun provideLoanViewModel(
        fragment: LoanCalcFragment,
        viewModelProvider: ViewModelProvider.Factory
    ): LoanCalcViewModel {
        // Scoping to the fragment means the stored LoanProcessor lives as long as that fragment's
        // ViewModelStore, and later calls for the same fragment reuse it instead of going back to
        // the factory.
        return ViewModelProviders.of(fragment, viewModelProvider).get(LoanProcessor::class.java)
    }

}
