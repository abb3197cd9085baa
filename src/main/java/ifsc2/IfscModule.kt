/*
 * Supplies IfscActivity with its IFSC view model. createViewModelFactory wraps one already built
 * IfscViewModel in a ViewModelFactory. provideIfscViewModel then asks ViewModelProviders, through
 * that factory, for an IfscViewModel scoped to the activity and returns it as IfscBaseViewModel.
 */
package ifsc2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity
import app.prinono.api.IfscBaseViewModel
import ifsc.viewmodel.IfscViewModel

class IfscModule {
    fun provideIfscViewModel(
        activity: IfscActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): IfscBaseViewModel {
        // ViewModelProviders keeps one instance per activity store and key, so the factory is only
        // asked to create a view model when none is stored yet.
        return ViewModelProviders.of(activity, viewModelProvider).get(
            IfscViewModel::class.java
        )
    }

    fun createViewModelFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(IfscViewModel(repo, appPref, locationPreferences))
    }
}
