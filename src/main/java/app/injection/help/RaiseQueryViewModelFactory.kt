/*
 * Wraps a SupportQueryRepository, built from the remote repository and both preference stores, in
 * a ViewModelProvider.Factory, then fetches it for a RaiseQueryActivity. Call
 * provideViewModelProviderFactory first and pass its result to provideRaiseQueryViewModel.
 */
package app.injection.help

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.support.RaiseQueryViewModel
import app.support.SupportQueryRepository
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity

class RaiseQueryViewModelFactory {

    fun provideViewModelProviderFactory(repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            SupportQueryRepository(
                repo,
                appPref,locationPreferences
            )
        )
    }

    fun provideRaiseQueryViewModel(activity: RaiseQueryActivity, viewModelProvider:ViewModelProvider.Factory): RaiseQueryViewModel {
        // Looks up by SupportQueryRepository class but returns the result as RaiseQueryViewModel;
        // an instance already kept for the activity is reused instead of the factory's.
        return ViewModelProviders.of(activity, viewModelProvider).get(SupportQueryRepository::class.java)
    }

}
