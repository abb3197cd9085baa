package loandetails

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.dortedex.LoanApprovedSource
import app.dortedex.DorteDexViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity

class LoanApprovedDetailsModule {

    /**
     * The instance is scoped to the LoanApprovedDetailsActivity passed as activity. Later calls
     * for that activity return the existing DorteDexViewModel and skip the factory.
     */
    fun provideLoanApprovedDetailsViewModel(
        activity: LoanApprovedDetailsActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): LoanApprovedSource =
        ViewModelProviders.of(activity, viewModelProvider)[DorteDexViewModel::class.java]

    /**
     * Every call builds a DorteDexViewModel with all six dependencies. RemoteRepository comes
     * first here, unlike the other modules, which pass LoanRepository first.
     */
    fun createLoanApprovedDetailsViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            DorteDexViewModel(
                repo,
                loanRepository,
                loanPreferences,
                appPref,
                locationPreferences,
                userPreferences
            )
        )
    }

}
