/*
 * Connects the address-editing screen to its view model. Callers call provideFactory first to
 * build one AddressDataViewModel wrapped in a ViewModelFactory, then pass that factory to
 * provideViewModel, which returns the model as an AddressDataSource.
 */
package app.viewmodel.address

import app.address.AddressDataSource
import app.address.AddressDataViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.editAddress.EditAddressActivity

class EditAddressViewModelFactory {

    fun provideViewModel(
        activity: EditAddressActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): AddressDataSource {
        // The view model is scoped to the activity, so a recreated activity gets back the stored
        // instance, and the factory and its newly built model go unused.
        return ViewModelProviders.of(
            activity,
            viewModelProvider
        ).get(AddressDataViewModel::class.java)

    }

    fun provideFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(AddressDataViewModel(repo, appPref, locationPreferences))
    }

}
