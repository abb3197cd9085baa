/*
 * Builds the entry screen's ViewModelProvider.Factory from the remote repository, app preferences
 * and location preferences.
 */
package app.di.entry;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntryViewModelFactoryProvider {
    /**
     * Delegates to the module with the arguments in their declared order. A null factory from the
     * module raises a NullPointerException with the message below instead of propagating.
     */
    public static ViewModelProvider.Factory provideEntryViewModelFactory(EntryViewModelModule entryViewModelModule, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
        return Preconditions.checkNotNull(entryViewModelModule.provideEntryViewModelFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
