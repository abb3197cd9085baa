/*
 * Supplies the loan prerequisites screen with a BankMasterRepository: provideViewModelFactory
 * wraps a newly built one in ViewModelFactory, and provideViewModel fetches it from the activity's
 * store through that factory.
 */
package loanprerequisitesdi

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.loanPreRequisites.LoanPreRequisitesActivity

import app.banklist.BankMasterApi
import app.banklist.BankMasterRepository

/**
 * The get call in provideViewModel returns a BankMasterRepository already stored for the activity,
 * such as after a rotation, and consults the factory only when none is stored.
 */
class LoanPreRequisitesModule {

    /**
     * Returns the BankMasterRepository scoped to this activity; callers see it as BankMasterApi.
     */
    fun provideViewModel(activity: LoanPreRequisitesActivity, viewModelProvider: ViewModelProvider.Factory): BankMasterApi =
        ViewModelProviders.of(activity, viewModelProvider).get(BankMasterRepository::class.java)

    /**
     * Builds a new repository on every call, passing the six sources in the order its constructor
     * takes them.
     */
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(BankMasterRepository(repo, loanRepository, loanPref, appPref, locationPreferences, userPreferences))
}
