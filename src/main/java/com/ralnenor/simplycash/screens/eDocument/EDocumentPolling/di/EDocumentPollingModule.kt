/*
 * Dagger module that builds the polling screen's view model and hands it to the activity behind
 * its contract interface. One provider wraps a ready-made EDocumentPollingViewModel in
 * ViewModelFactory. The other asks ViewModelProviders for the activity-scoped instance through
 * that factory.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingActivity
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingContract
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingViewModel
import dagger.Module
import dagger.Provides

@Module
class EDocumentPollingModule {

    /**
     * The view model lives in the activity's ViewModelStore, so it survives configuration changes;
     * if the store already holds one, that instance is returned and the factory is not asked.
     */
    @Provides
    fun provideEDocumentPollingViewModel(
        activity: EDocumentPollingActivity, viewModelProvider: ViewModelProvider.Factory
    ): EDocumentPollingContract.ViewModel =
        ViewModelProviders.of(activity, viewModelProvider)[EDocumentPollingViewModel::class.java]

    @Provides fun provideEDocumentPollingViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
    ): ViewModelProvider.Factory = ViewModelFactory(
        EDocumentPollingViewModel(
            repo, remoteRepository, appPref, locationPreferences
        )
    )
}
