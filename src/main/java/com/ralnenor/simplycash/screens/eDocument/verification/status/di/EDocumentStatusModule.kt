/*
 * Dagger module for the e-document status screen's view model. The first provider wraps a new
 * EDocumentStatusViewModel in ViewModelFactory. The second asks ViewModelProviders, scoped to the
 * activity, for that class and returns it through the contract interface.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusActivity
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusContracts
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusViewModel
import dagger.Module
import dagger.Provides

@Module
class EDocumentStatusModule {
    /**
     * Each call builds a new view model instance. The provider store only asks the factory to
     * create one when the activity has none stored yet.
     */
    @Provides
    fun provideEDocumentStatusViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory =
        ViewModelFactory(
            EDocumentStatusViewModel(
                repo,
                remoteRepository,
                appPref,
                locationPreferences
            )
        )

    @Provides
    fun provideEntryViewModel(
        activity: EDocumentStatusActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): EDocumentStatusContracts.ViewModel {
        // Scoping to the activity keeps the same instance while the activity's store lives, so
        // rotation does not refetch.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(EDocumentStatusViewModel::class.java)
    }
}
