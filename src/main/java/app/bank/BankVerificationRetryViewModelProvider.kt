/*
 * Builds the bank verification retry view model in two steps. createViewModelFactory wraps a
 * ready-made BankRetryViewModelImpl in a ViewModelFactory. createViewModel then uses that factory
 * to look up the activity-scoped instance and returns it as the BankRetryViewModel interface.
 */
package app.bank

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity
import app.bank.retry.BankRetryViewModel
import app.bank.retry.BankRetryViewModelImpl

class BankVerificationRetryViewModelProvider {

    fun createViewModel(
        activity: BankVerificationRetryActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BankRetryViewModel {
        // The lookup is scoped to the activity. Repeated calls during its lifetime, including
        // after a configuration change, return the stored instance, and the factory is used only
        // when none exists yet.
        return ViewModelProviders
            .of(activity, viewModelProvider)
            .get(BankRetryViewModelImpl::class.java)
    }


    fun createViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences, locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The view model instance is created now, when the factory is made, not when the provider
        // first asks for it.
        return ViewModelFactory(
            BankRetryViewModelImpl(
                repo,
                remoteRepository,
                appPref, locationPreferences
            )
        )

    }
}
