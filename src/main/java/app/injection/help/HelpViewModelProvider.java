/*
 * Builds a ViewModelProvider.Factory from the remote repository and both preference stores by
 * delegating to RaiseQueryViewModelFactory, then checks the result is non-null before returning
 * it.
 */
package app.injection.help;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewModelProvider {

    public static ViewModelProvider.Factory provideHelpViewModel(
            RaiseQueryViewModelFactory raiseQueryViewModelFactory,
            RemoteRepository remoteRepository,
            AppPreferences appPreferences,
            LocationPreferences locationPreferences) {
        // checkNotNull returns the factory unchanged when present and throws a
        // NullPointerException with this message when it is null, so the failure surfaces at
        // injection time.
        return Preconditions.checkNotNull(
                raiseQueryViewModelFactory.provideViewModelProviderFactory(
                        remoteRepository,
                        appPreferences,
                        locationPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
