/*
 * Builds the address-fields view model from loan and remote repositories plus app and location
 * preferences, and wraps it in a ViewModelProvider.Factory. It then resolves the view model
 * through ViewModelProviders, scoped to AddressFiledsActivity. The factory method must run first
 * because the second method takes its result, and callers see the view model only as
 * AddressFieldsContract.ViewModel.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFieldsContract
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFieldsViewModel
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFiledsActivity

class AddressFieldsModules {

    fun provideAddressFieldFactory(
        repo: LoanRepository,
        remoteRepository: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The view model is constructed eagerly each time this method runs and handed to
        // ViewModelFactory as a ready instance, not built on demand.
        return ViewModelFactory<AddressFieldsViewModel>(
            AddressFieldsViewModel(
                repo,
                repo = remoteRepository,
                appPref = appPref,
                locationPreferences = locationPreferences
            )
        )
    }

    fun provideAddressFieldViewModel(
        activity: AddressFiledsActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): AddressFieldsContract.ViewModel {

        // ViewModelProviders keeps one AddressFieldsViewModel per activity store, so the factory
        // is consulted only when none exists; after a configuration change the stored instance
        // comes back instead.
        return ViewModelProviders.of(activity, viewModelProvider).get(AddressFieldsViewModel::class.java)
    }
}
