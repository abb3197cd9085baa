/*
 * Builds the entry screen's EntryViewModel and hands it out as a FeatureToggle. The factory method
 * wraps one EntryViewModel in a ViewModelFactory, and provideEntryViewModel resolves it through
 * that factory, scoped to the EntryActivity.
 */
package app.di.entry

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.entry.EntryActivity

import entry.EntryViewModel
import entry.FeatureToggle

class EntryViewModelModule {

    /**
     * Repeated calls for the same activity return the stored instance without consulting the
     * factory.
     */
    fun provideEntryViewModel(activity: EntryActivity, viewModelProvider : ViewModelProvider.Factory): FeatureToggle =
        ViewModelProviders.of(activity, viewModelProvider).get(EntryViewModel::class.java)

    fun provideEntryViewModelFactory(repo: RemoteRepository, appPref: AppPreferences,locationPreferences: LocationPreferences) : ViewModelProvider.Factory =
        ViewModelFactory(
            EntryViewModel(
                repo,
                appPref,
                locationPreferences
            )
        )
}
