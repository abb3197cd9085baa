/*
 * Supplies the bank-details screen with its view model. One method builds a factory around a
 * freshly made verifier. The other asks the activity's view-model store for the verifier, and the
 * store uses that factory only when it holds none yet.
 */
package app.inject.bankdetails

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.loan.bank.BankAccountVerifier
import bankverification.BankVerificationContract
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity

/**
 * Module of the bank-account-details screen: its view model is the BankAccountVerifier.
 */
class BankDetailsModule {

    /**
     * The store keys the result by the verifier's class, so every call within one activity,
     * including after a configuration change, returns the same instance.
     */
    fun provideBankVerification(
        activity: BankAccountDetailsActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BankVerificationContract =
        ViewModelProviders.of(activity, viewModelProvider).get(BankAccountVerifier::class.java)

    /**
     * The verifier is constructed when this method runs, not when the store first asks the factory
     * for it.
     */
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory = ViewModelFactory(
        BankAccountVerifier(repo, loanRepository, loanPreferences, appPref, locationPreferences, userPreferences)
    )
}
