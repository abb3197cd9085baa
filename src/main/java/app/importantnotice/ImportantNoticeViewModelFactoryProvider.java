/*
 * Static provider that has ImportantNoticeViewModelModule build a ViewModelProvider.Factory from
 * the remote repository and the app and location preferences; unlike the other screens' providers,
 * it takes no loan repository.
 */
package app.importantnotice;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportantNoticeViewModelFactoryProvider {
    public static ViewModelProvider.Factory provideViewModelFactory(
            ImportantNoticeViewModelModule instance, RemoteRepository remoteRepository, AppPreferences appPreferences,
            LocationPreferences locationPreferences) {
        // Arguments are passed on unchanged and in order; a null factory throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createViewModelFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
