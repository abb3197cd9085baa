/*
 * Builds the view model for the office address screen in two steps. createViewModelFactory builds
 * one AddressViewModel from the repositories and preferences and passes it to ViewModelFactory.
 * createOfficeAddressViewModel takes that factory and asks an activity-scoped provider for an
 * AddressViewModel, which it returns as OfficeAddressDataRepository.
 */
package app.officeaddress

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.address2.AddressViewModel
import app.address2.OfficeAddressDataRepository
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity

class OfficeAddressViewModelFactory {

    fun createOfficeAddressViewModel(
        activity: OfficeAddressActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): OfficeAddressDataRepository {
        // The provider is scoped to the activity, so repeated calls for the same activity return
        // the stored instance instead of asking the factory again.
        return ViewModelProviders.of(
            activity, viewModelProvider
        ).get(AddressViewModel::class.java)
    }

    fun createViewModelFactory(
        repo: LoanRepository,
        remoteRepo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            AddressViewModel(
                repo,
                remoteRepo, appPref, locationPreferences
            )
        )
    }

}
