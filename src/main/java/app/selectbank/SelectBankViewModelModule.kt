/*
 * Provides the view model for SelectBankActivity: createViewModelFactory wraps a
 * MasterDataRepository, built from both repositories and four preference stores, in a
 * ViewModelFactory. createViewModel asks the activity's provider for the MasterDataRepository key
 * and returns that object as SelectBankViewModel. When no instance is cached for the activity yet,
 * the provider creates it through the factory passed in.
 */
package app.selectbank

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.selectbank.viewmodel.SelectBankViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bankdetails.selectBank.activities.SelectBankActivity
import masterdata.MasterDataRepository

class SelectBankViewModelModule {
    fun createViewModel(activity: SelectBankActivity, viewModelProvider:ViewModelProvider.Factory):SelectBankViewModel{
        // This cast succeeds only if MasterDataRepository implements SelectBankViewModel;
        // otherwise it throws ClassCastException.
        return ViewModelProviders.of(activity,viewModelProvider).get(MasterDataRepository::class.java) as SelectBankViewModel
    }

    fun createViewModelFactory(
        repo: RemoteRepository, loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
       return ViewModelFactory(MasterDataRepository(repo, loanRepository,loanPreferences,appPref,locationPreferences, userPreferences))
    }
}
