/*
 * Supplies FreeCreditReportActivity's view model. provideViewModelFactory wraps a new
 * CreditReportViewModelImpl, built from the remote and loan repositories and the loan, app,
 * location and user preferences, in a ViewModelFactory. provideViewModel fetches a
 * CreditReportViewModelImpl through the activity's ViewModelProvider with that factory.
 * FreeCreditReportPresenterModule and FreeCreditReportViewModelModule hand these results on and
 * refuse a null.
 */
package app.creditreport

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.web.FreeCreditReportActivity

import com.ralnenor.simplycash.screens.web.CreditReportSource
import com.ralnenor.simplycash.screens.web.CreditReportViewModelImpl

class FreeCreditReportModule {

    /**
     * Returns the CreditReportViewModelImpl scoped to this activity; callers see it as CreditReportSource.
     */
    fun provideViewModel(activity: FreeCreditReportActivity, viewModelProvider: ViewModelProvider.Factory): CreditReportSource =
        ViewModelProviders.of(activity, viewModelProvider).get(CreditReportViewModelImpl::class.java)

    /**
     * The six arguments go to CreditReportViewModelImpl in the same order. The instance is used
     * only when the activity's store has no CreditReportViewModelImpl yet.
     */
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(CreditReportViewModelImpl(repo, loanRepository, loanPref, appPref, locationPreferences, userPreferences))
}
