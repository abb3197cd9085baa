/*
 * Builds the add-bank screen's view model in two steps. createFactory wraps a new
 * AddBankViewModel2, made from the repositories and preferences, in a ViewModelFactory.
 * createViewModel then asks the activity's ViewModelProvider for an AddBankViewModel2 through that
 * factory.
 */
package addbank

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName.AddNewBankActivity

import loan.bank.AddBankViewModel
import loan.bank.AddBankViewModel2

class AddBankModule {

    /**
     * Returns the AddBankViewModel2 scoped to this activity; callers see it as AddBankViewModel.
     */
    fun createViewModel(activity: AddNewBankActivity, viewModelProvider: ViewModelProvider.Factory): AddBankViewModel =
        ViewModelProviders.of(activity, viewModelProvider).get(AddBankViewModel2::class.java)

    /**
     * A new AddBankViewModel2 is built on each call. ViewModelProviders only turns to the factory
     * when the activity's store has no AddBankViewModel2 yet, so a rotated activity keeps the
     * earlier one.
     */
    fun createFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(AddBankViewModel2(repo, loanRepository, loanPref, appPref, locationPreferences, userPreferences))
}
