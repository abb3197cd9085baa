package stringsearch;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import xn.c_2;
import xn.f_2;

public final class StringSearchViewModelFactory implements c_2<ViewModelProvider.Factory> {
  /**
   * Each call passes all three arguments on to the module unchanged. Nothing is kept between
   * calls.
   */
  public static ViewModelProvider.Factory provideStringSearchViewModelFactory(
      StringSearchModule instance, RemoteRepository remoteRepository, AppPreferences preferences,
      LocationPreferences locationPreferences) {
    return f_2.b(instance.provideViewModelFactory(remoteRepository, preferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
