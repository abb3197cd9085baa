/*
 * Supplies LocationPreferences from PreferencesModule. Unlike the other preference factories here,
 * the module method needs only the BaseApp and no Gson.
 */
package app.di;

import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.LocationPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationPreferencesFactory implements Factory<LocationPreferences> {
  private final PreferencesModule module;

  private final Provider<BaseApp> appProvider;

  public LocationPreferencesFactory(PreferencesModule module, Provider<BaseApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static LocationPreferencesFactory create(PreferencesModule module,
      Provider<BaseApp> appProvider) {
    return new LocationPreferencesFactory(module, appProvider);
  }

  @Override
  public LocationPreferences get() {
    // Every call reads the app provider and asks the module again; a null result throws with the
    // fixed message rather than being returned.
    return Preconditions.checkNotNull(module.provideLocationPreferences(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
