/*
 * Provides the face verification screen with its view model. createViewModelFactory builds one
 * FaceVerificationViewModel from the given repositories and preferences and wraps it in a
 * ViewModelFactory. createVerificationViewModel then takes that factory and asks
 * ViewModelProviders for the FaceVerificationViewModel tied to the activity, returning it as
 * FaceVerificationSource.
 */
package app.verification.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity

import app.faceverification.FaceVerificationSource
import app.faceverification.FaceVerificationViewModel

class ViewModelModule {

    /**
     * ViewModelProviders hands back the instance already held for this activity and asks the
     * factory only when none exists yet.
     */
    fun createVerificationViewModel(
        activity: FaceVerificationInstructionActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): FaceVerificationSource = ViewModelProviders.of(activity,viewModelProvider).
            get(FaceVerificationViewModel::class.java)

    fun createViewModelFactory(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPreferences: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(FaceVerificationViewModel(
            repo,
            loanRepository,
            loanPreferences,
            appPref,
            locationPreferences,
            userPreferences
        )
        )
}
