/*
 * Supplies the other-details screen's view model. provideViewModelFactory builds a
 * WorkDetailsViewModel from the repositories and preferences and wraps it in a ViewModelFactory.
 * provideViewModel then takes that factory as input, so the factory must exist first.
 */
package otherdetails.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.otherdetails.di.OtherDetailsViewModel
import app.otherdetails.di.WorkDetailsViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsActivity

class OtherDetailsModule() {

    /**
     * Returns the WorkDetailsViewModel already held in the activity's store if one is there. The
     * factory is asked only when the store has none.
     */
    fun provideViewModel(
        activity: OtherDetailsActivity,
        viewModelProvider: ViewModelProvider.Factory,
    ): OtherDetailsViewModel =
        ViewModelProviders
            .of(activity, viewModelProvider)
            .get(WorkDetailsViewModel::class.java)

    /**
     * Each call constructs a new WorkDetailsViewModel right away, before any provider requests
     * one.
     */
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref : AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory = ViewModelFactory(WorkDetailsViewModel(repo,loanRepository,loanPreferences,appPref,locationPreferences,userPreferences))
}
