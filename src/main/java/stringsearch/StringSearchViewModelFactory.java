/*
 * Provides a ViewModelProvider.Factory from StringSearchModule, passing the remote repository and
 * both preference stores through unchanged.
 */
package stringsearch;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringSearchViewModelFactory {
  public static ViewModelProvider.Factory provideStringSearchViewModelFactory(
      StringSearchModule instance, RemoteRepository remoteRepository, AppPreferences preferences,
      LocationPreferences locationPreferences) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(remoteRepository, preferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
