package ifsc2;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import xn.c_2;
import xn.f_2;

public final class IfscViewModelFactory implements c_2<ViewModelProvider.Factory> {
  /**
   * Each call asks the module for a factory built from these three arguments. Nothing is kept, so
   * a shared factory must be held by the caller.
   */
  public static ViewModelProvider.Factory provideIfscViewModelFactory(IfscModule instance,
      RemoteRepository remoteRepository, AppPreferences preferences,
      LocationPreferences locationPreferences) {
    return f_2.b(instance.createViewModelFactory(remoteRepository, preferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
