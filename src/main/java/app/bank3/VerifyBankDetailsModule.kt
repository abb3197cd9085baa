/*
 * Dagger module that supplies the view model for the bank details status screen. One provider
 * builds a ViewModelProvider.Factory around a BankStatementViewModel made from the injected
 * repositories and preferences. The other provider uses that factory to obtain the view model
 * scoped to the activity. Dagger resolves the factory first, because provideViewModel depends on
 * it.
 */
package app.bank3

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.loan.bankstatement.BankStatementViewModel
import app.loan.bankstatement.BankVerificationViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity
import dagger.Module
import dagger.Provides

@Module
class VerifyBankDetailsModule {

    @Provides
    fun provideViewModel(
        activity: VerifyBankDetailsStatusActivity,
        viewModelProvider: ViewModelProvider.Factory): BankVerificationViewModel {
        // ViewModelProviders.of ties the instance to the activity's store, so the same activity
        // gets the existing instance back across configuration changes.
        return ViewModelProviders
            .of(activity, viewModelProvider)
            .get(BankStatementViewModel::class.java)
    }

    @Provides
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences:UserPreferences

        ): ViewModelProvider.Factory {
        return ViewModelFactory(
            BankStatementViewModel(repo, loanRepository,loanPreferences,appPref,locationPreferences,userPreferences)
        )
    }
}
