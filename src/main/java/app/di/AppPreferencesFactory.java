/*
 * Produces AppPreferences by asking PreferencesModule to build them from the BaseApp and Gson
 * supplied by two providers. Nothing is kept here between calls, so every get queries both
 * providers and invokes the module again.
 */
package app.di;

import com.google.gson.Gson;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final PreferencesModule module;

  private final Provider<BaseApp> appProvider;

  private final Provider<Gson> gsonProvider;

  public AppPreferencesFactory(PreferencesModule module, Provider<BaseApp> appProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AppPreferencesFactory create(PreferencesModule module,
      Provider<BaseApp> appProvider, Provider<Gson> gsonProvider) {
    return new AppPreferencesFactory(module, appProvider, gsonProvider);
  }

  @Override
  public AppPreferences get() {
    // The app provider is read before the Gson provider, matching the module method's parameter
    // order; a null result throws rather than reaching the caller.
    return Preconditions.checkNotNull(module.provideAppPreferences(appProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
