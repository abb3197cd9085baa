package app.importantnotice;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import xn.c_2;
import xn.f_2;

/**
 * Static entry point that delegates factory creation to the module instance.
 */
public final class ImportantNoticeViewModelFactoryProvider implements c_2<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory provideViewModelFactory(
            ImportantNoticeViewModelModule instance, RemoteRepository remoteRepository, AppPreferences appPreferences,
            LocationPreferences locationPreferences) {
        // This screen needs no loan repository or loan and user preferences.
        return f_2.b(instance.createViewModelFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
