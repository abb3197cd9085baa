/*
 * Wires an AddressViewModelImpl into an activity. createFactory builds a single instance from the
 * loan and remote repositories and both preference stores, then wraps it in ViewModelFactory.
 * createViewModel takes that factory and requests the view model scoped to NewOfficeMapsActivity,
 * returning it typed as OfficeAddressRepository. Call createFactory first.
 */
package app.loan.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity
import address.dialog.AddressViewModelImpl
import address.dialog.OfficeAddressRepository

class LoanViewModelProvider {
    fun createViewModel(
        activity: NewOfficeMapsActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): OfficeAddressRepository
    {
        // ViewModelProviders keeps one instance per activity and class, so repeated calls for the
        // same activity return that instance and do not ask the factory again.
        return ViewModelProviders.of(activity, viewModelProvider).get(AddressViewModelImpl::class.java)
    }

    fun createFactory(
        repo: LoanRepository,
        remoteRepo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences:LocationPreferences
    ): ViewModelProvider.Factory{
        return ViewModelFactory(
            AddressViewModelImpl(
                repo,
                remoteRepo,
                appPref,
                locationPreferences
            )
        )
    }

}
