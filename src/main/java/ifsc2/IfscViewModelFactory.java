/*
 * Provider method that gets a ViewModelProvider.Factory from IfscModule, passing the remote
 * repository and both preference stores through unchanged.
 */
package ifsc2;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IfscViewModelFactory {
  public static ViewModelProvider.Factory provideIfscViewModelFactory(IfscModule instance,
      RemoteRepository remoteRepository, AppPreferences preferences,
      LocationPreferences locationPreferences) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.createViewModelFactory(remoteRepository, preferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
