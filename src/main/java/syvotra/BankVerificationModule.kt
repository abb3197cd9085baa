/*
 * Creates the view model for the bank verification success screen.
 * provideBankVerificationViewModelFactory builds a BankVerificationSuccessViewModel from the loan
 * and remote repositories and the app and location preferences, then wraps it in a
 * ViewModelFactory. getBankVerificationViewModel passes that factory to ViewModelProviders for the
 * activity.
 */
package syvotra

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.injection.bank.BankVerificationSuccessComponent
import app.injection.bank.BankVerificationSuccessViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity

class BankVerificationModule {
    fun getBankVerificationViewModel(
        activity : BankVerificationSuccessActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BankVerificationSuccessComponent {
        // The result is scoped to the activity and typed as BankVerificationSuccessComponent, so
        // callers see only that type.
        return ViewModelProviders.of(activity,viewModelProvider).get(BankVerificationSuccessViewModel::class.java)
    }

    fun provideBankVerificationViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(BankVerificationSuccessViewModel(repo, remoteRepository, appPref, locationPreferences))
    }
}
