/*
 * Wires the string search screen to a bank branch view model built from RemoteRepository and the
 * two preference objects.
 */
package stringsearch

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.search.BankBranchSource
import app.search.BankBranchViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.search.string.StringSearchActivity
import dagger.Module
import dagger.Provides

@Module
class StringSearchModule {
    @Provides
    fun provideViewModel(
        activity: StringSearchActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): BankBranchSource {
        // Scoped to the activity's ViewModelStore, so the factory is consulted only when no
        // BankBranchViewModel exists yet; callers see it only as BankBranchSource.
        return ViewModelProviders.of(
            activity, viewModelProvider).get(BankBranchViewModel::class.java)
    }

    @Provides
    fun provideViewModelFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        // The view model is created here, before the provider asks for it, and handed to
        // ViewModelFactory.
        return ViewModelFactory(BankBranchViewModel(repo, appPref, locationPreferences))
    }

}
