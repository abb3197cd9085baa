/*
 * Wires up the MasterDataRepositoryImpl view model for the Dranenia mode-selection screen in two
 * steps. viewModelProviderFactory wraps a freshly built repository in the shared ViewModelFactory.
 * draneniaViewModel then hands that factory to the activity's ViewModelProvider and returns the
 * instance as a MasterDataViewModel, so the two are called in that order.
 */
package app.dranenia.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.masterdata.MasterDataRepositoryImpl
import app.masterdata.MasterDataViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.DraneniaBankDetails.DraneniaModeSelectionActivity

/**
 * Builds the view-model factory and fetches the MasterDataRepositoryImpl instance for the Dranenia
 * mode-selection screen.
 */
class DraneniaViewModelFactory {

    fun draneniaViewModel(
        activity: DraneniaModeSelectionActivity, viewModelProvider: ViewModelProvider.Factory
    ): MasterDataViewModel {
        return ViewModelProviders.of(
            activity,
            viewModelProvider
        ).get(MasterDataRepositoryImpl::class.java)
    }

    /**
     * A new MasterDataRepositoryImpl is built on every call, even when the activity already holds
     * one and the provider never consults the factory.
     */
    fun viewModelProviderFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory = ViewModelFactory( MasterDataRepositoryImpl(repo, loanRepository, loanPreferences, appPref, locationPreferences,userPreferences))
}
