/*
 * Produces UserPreferences by passing the BaseApp and Gson from two providers into
 * PreferencesModule.provideUserPreferences. The factory keeps only the module and providers, so
 * every get call resolves both arguments and asks the module again.
 */
package app.di;

import com.google.gson.Gson;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPreferencesFactory implements Factory<UserPreferences> {
  private final PreferencesModule module;

  private final Provider<BaseApp> appProvider;

  private final Provider<Gson> gsonProvider;

  public UserPreferencesFactory(PreferencesModule module, Provider<BaseApp> appProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  public static UserPreferencesFactory create(PreferencesModule module,
      Provider<BaseApp> appProvider, Provider<Gson> gsonProvider) {
    return new UserPreferencesFactory(module, appProvider, gsonProvider);
  }

  @Override
  public UserPreferences get() {
    // The app provider is read before the Gson provider, matching the module's parameter order; a
    // null result throws rather than being returned.
    return Preconditions.checkNotNull(module.provideUserPreferences(appProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
