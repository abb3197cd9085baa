/*
 * Builds the profile screen's ViewModelProvider.Factory from the remote repository, app
 * preferences and location preferences.
 */
package app.di.profile;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider {
    /**
     * Arguments pass through to MyProfileModule in declared order. A null return from the module
     * becomes a NullPointerException carrying the message below.
     */
    public static ViewModelProvider.Factory provideMyProfileViewModelFactory(MyProfileModule myProfileModule, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
        return Preconditions.checkNotNull(myProfileModule.provideMyProfileViewModelFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
