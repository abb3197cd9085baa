/*
 * Supplies the e-document screen's view model in two steps. First it builds an EDocumentViewModel
 * from the loan repository, remote repository and both preference stores and wraps it in a
 * factory. Then it resolves that view model for EDocumentActivity through ViewModelProviders. The
 * second step depends on the factory from the first.
 */
package com.ralnenor.simplycash.screens.eDocument.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity
import com.ralnenor.simplycash.screens.eDocument.EDocumentContract
import com.ralnenor.simplycash.screens.eDocument.EDocumentViewModel

class EDocumentModule {

    fun provideValbeMexViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The instance is created here, before any activity asks for it, and the factory holds
        // that single object.
        return ViewModelFactory<EDocumentViewModel>(
            EDocumentViewModel(
                loanRepository = repo,
                remoteRepoM = remoteRepository,
                appPref = appPref,
                locationPreferences = locationPreferences
            )
        )
    }

    fun provideEntryViewModel(
        activity: EDocumentActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): EDocumentContract.ViewModel {

        // Returns the activity-scoped EDocumentViewModel, creating it through the given factory
        // only on first request.
        return ViewModelProviders.of(activity, viewModelProvider).get(EDocumentViewModel::class.java)
    }
}
