/*
 * Supplies BankAccountDetailsPollingActivity with a BankAccountVerificationViewModel:
 * createFactory wraps a newly built one in ViewModelFactory, and createViewModel fetches the
 * activity's instance through that factory, exposed as MelroVioViewModel.
 */
package melrovio

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity

import app.bankdetails.MelroVioViewModel
import app.bankverification.BankAccountVerificationViewModel

/**
 * The get call in createViewModel returns an instance already stored for the activity, such as
 * after a rotation, and consults the factory only when none is stored, so the factory has to be
 * created first and passed in.
 */
class MelroVioModule {

    /**
     * Returns the BankAccountVerificationViewModel scoped to this activity; callers see it as MelroVioViewModel.
     */
    fun createViewModel(activity: BankAccountDetailsPollingActivity, viewModelProvider: ViewModelProvider.Factory): MelroVioViewModel =
        ViewModelProviders.of(activity, viewModelProvider).get(BankAccountVerificationViewModel::class.java)

    /**
     * Constructs a new view model on every call from the six sources, in the constructor's order.
     */
    fun createFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(BankAccountVerificationViewModel(repo, loanRepository, loanPref, appPref, locationPreferences, userPreferences))
}
