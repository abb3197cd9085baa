/*
 * Builds a ViewModelProvider.Factory around a FaqRepository and resolves the FaqRepository held by
 * a HelpActivity, returned as a HelpLinkProvider.
 */
package app.di.help

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.help.FaqRepository
import app.help.HelpLinkProvider

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.help.HelpActivity

class HelpModule {
    fun createHelpViewModelFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The FaqRepository is constructed eagerly on each call, before ViewModelProviders decides
        // whether it needs a new instance.
        return ViewModelFactory(FaqRepository(repo, appPref, locationPreferences))
    }

    fun provideHelpViewModel(
        activity: HelpActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): HelpLinkProvider {
        // Scoped to the HelpActivity, so one instance serves the activity until it finishes.
        // Throws ClassCastException unless FaqRepository implements HelpLinkProvider.
        return ViewModelProviders.of(activity, viewModelProvider)
            .get(FaqRepository::class.java)
    }
}
