/*
 * Builds the view-model wiring for the bank statement upload screen. provideViewModelFactory
 * constructs one UploadBankStatementRepository from the remote and loan repositories and four
 * preference stores, and wraps it in a ViewModelFactory. provideUploadViewModel then takes that
 * factory and asks the activity's ViewModelProviders for the same class, returning it typed as
 * BankStatementUploader. So the factory has to be created first and passed in.
 */
package app.di5

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity
import upload.BankStatementUploader
import upload.UploadBankStatementRepository

class SessionModule  {

    fun provideUploadViewModel(
        activity: UploadStatementActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BankStatementUploader {
        // get returns the instance already stored for this activity if there is one, and only
        // otherwise asks the factory, so repeated calls on the same activity share one instance.
        return ViewModelProviders.of(activity, viewModelProvider).get(UploadBankStatementRepository::class.java)
    }


    //////////// FACTORY METHODS ///////////////////////
    fun provideViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory {
        // Each call builds a new repository eagerly, before any view model is requested.
        return ViewModelFactory(
            UploadBankStatementRepository(
                repo,
                loanRepository,
                loanPreferences,
                appPref,
                locationPreferences, userPreferences
            )
        )
    }
}
