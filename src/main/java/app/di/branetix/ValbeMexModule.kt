/*
 * Builds a ViewModelProvider.Factory around an ESignPollRepository and resolves that repository,
 * scoped to a ValbeMexStatusActivity, as a ValbeMexVerificationSource. The factory from
 * createValbeMexViewModelFactory is meant to be the one passed to provideValbeMexStatusViewModel,
 * which creates or reuses the repository through it.
 */
package app.di.branetix

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.verification3.ValbeMexVerificationSource
import app.verification3.ESignPollRepository

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity

class ValbeMexModule {
    fun createValbeMexViewModelFactory(
        repo: LoanRepository, remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // A new ESignPollRepository is built on every call, even when the activity later reuses an
        // instance it already holds.
        return ViewModelFactory(
            ESignPollRepository(
                repo,
                remoteRepository,
                appPref, locationPreferences
            )
        )
    }

    fun provideValbeMexStatusViewModel(
        activity: ValbeMexStatusActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): ValbeMexVerificationSource {
        // Returns the activity's existing ESignPollRepository if there is one, so polling state
        // survives a configuration change.
        // Throws ClassCastException unless ESignPollRepository implements
        // ValbeMexVerificationSource.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(ESignPollRepository::class.java)
    }
}
