/*
 * Supplies the KYC instruction screen with a KycViewModel, seen by callers only as
 * KycDataRepository. The factory method builds one KycViewModel from both repositories and the
 * loan, app, location and user preferences, then wraps it in a ViewModelFactory. The provider
 * method resolves the view model for NewKYCInstructionActivty through that factory, so the factory
 * has to exist first.
 */
package app.di.kyc

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.kyc.KycDataRepository
import app.kyc.KycViewModel

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty

class NewKycInstructionModule {


    /**
     * The KycViewModel is scoped to the NewKYCInstructionActivty passed as activity, so it
     * outlives configuration changes of that activity. Callers see it only through
     * KycDataRepository.
     */
    fun provideNewKycInstructionViewModel(activity: NewKYCInstructionActivty, viewModelProvider : ViewModelProvider.Factory): KycDataRepository =
            ViewModelProviders.of(activity, viewModelProvider).get(KycViewModel::class.java)

    /**
     * KycViewModel is constructed at once, when this factory is provided, so every dependency must
     * be ready by then. Arguments go by position: the two repositories first, then the four
     * preference objects.
     */
    fun provideNewKycInstructionViewModelFactory(repo: RemoteRepository,
         loanRepository: LoanRepository,
         loanPreferences: LoanPreferences,
         appPref: AppPreferences,
         locationPreferences: LocationPreferences,
         userPreferences: UserPreferences) : ViewModelProvider.Factory =
            ViewModelFactory(KycViewModel(
                repo,
                loanRepository,
                loanPreferences,
                appPref,
                locationPreferences,
                userPreferences
            ))
}
