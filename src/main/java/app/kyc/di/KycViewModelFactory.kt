/*
 * Supplies the KYC instruction screen's view model in two steps. kycViewModelProviderFactory wraps
 * a new OkycRepository, built from the remote and loan repositories and four preference stores.
 * kycViewModel resolves the activity-scoped OkycRepository through that factory and exposes it as
 * a KycRepository.
 */
package app.kyc.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.brivetra.KycRepository
import app.brivetra.OkycRepository
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.KYCInstruction.KycInstructionActivity

class KycViewModelFactory {
    fun kycViewModelProviderFactory(repo: RemoteRepository, loanRepository: LoanRepository, loanPreferences: LoanPreferences, appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences): ViewModelProvider.Factory{
        return ViewModelFactory(
            OkycRepository(
                repo,
                loanRepository,
                loanPreferences,
                appPref,
                locationPreferences,
                userPreferences
            )
        )
    }

    fun kycViewModel(activity: KycInstructionActivity, viewModelProvider: ViewModelProvider.Factory): KycRepository{
        // ViewModelProviders keeps one OkycRepository per activity store, so after a configuration
        // change the existing instance comes back and the passed factory is ignored.
        return ViewModelProviders.of(activity,viewModelProvider).get(OkycRepository::class.java)
    }


}
