/*
 * Builds a ViewModelProvider.Factory around a LoanViewModel made from the loan and remote
 * repositories and both preference stores, then fetches that ViewModel for an
 * AadhaarVerSuccessActivity. Call createViewModelProviderFactory first and pass its result to
 * provideAadhaarViewModel.
 */
package aadhaar

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.loan.LoanDataSource
import app.loan.LoanViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.calleBex.addharVerificationSuccess.AadhaarVerSuccessActivity

class AadhaarViewModelFactory {

     fun createViewModelProviderFactory(
        repo: LoanRepository,remoteRepository:RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            LoanViewModel(
                repo,remoteRepository,
                appPref,locationPreferences
            )
        )
    }

    fun provideAadhaarViewModel(activity: AadhaarVerSuccessActivity, viewModelProvider: ViewModelProvider.Factory): LoanDataSource {
        // If a LoanViewModel is already held for this activity, it is returned and the factory
        // goes unused; callers see it only through LoanDataSource.
        return ViewModelProviders.of(activity, viewModelProvider).get(LoanViewModel::class.java)
    }

}
