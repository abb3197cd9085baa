/*
 * Builds the view model for the e-document success screen. The first method creates an
 * EDocumentSuccessViewModel from the loan repository, the remote repository and both preference
 * stores, and wraps it in a ViewModelFactory. The second method takes that factory and returns the
 * instance scoped to EDocumentSuccessActivity.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessContracts
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessViewModel

class EDocumentSuccessModule {

    fun provideEDocumentSuccessViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            EDocumentSuccessViewModel(
                repo,
                remoteRepository,
                appPref,
                locationPreferences
            )
        )
    }

    fun provideEntryViewModel(
        activity: EDocumentSuccessActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): EDocumentSuccessContracts.ViewModel {
        // ViewModelProvider keeps one instance per activity store and class. The factory is
        // consulted only when no instance is stored yet, so after a configuration change the
        // existing view model is returned.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(EDocumentSuccessViewModel::class.java)
    }
}
