/*
 * Supplies the Dagger bindings for the e-document failure screen. A factory wraps an
 * EDocumentFailViewModel built from the loan and remote repositories and both preference stores.
 * The screen's contract view model is then obtained through that factory and scoped to the
 * activity.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.fail.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailActivity
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailContracts
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailViewModel

import dagger.Module
import dagger.Provides

@Module
class EDocumentFailModule {
    @Provides
    fun provideEDocumentFailViewModelFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The view model is constructed each time this provider runs, and the factory is handed
        // that ready-made instance.
        return ViewModelFactory(EDocumentFailViewModel(repo,remoteRepository,appPref,locationPreferences))
    }

    @Provides
    fun provideEntryViewModel(
        activity: EDocumentFailActivity, viewModelProvider: ViewModelProvider.Factory
    ): EDocumentFailContracts.ViewModel { // need to typecast to Interface
        // ViewModelProviders ties the instance to the activity's ViewModelStore, so the factory is
        // asked for a new one only when the store holds no EDocumentFailViewModel yet.
        return ViewModelProviders.of(activity, viewModelProvider).get(EDocumentFailViewModel::class.java)
    }

}
