/*
 * Produces LoanPreferences by passing the BaseApp and Gson from two providers into
 * PreferencesModule.provideLoanPreferences. The factory holds only the module and providers, so
 * every get call builds its arguments and asks the module again.
 */
package app.di;

import com.google.gson.Gson;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.LoanPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoanPreferencesFactory implements Factory<LoanPreferences> {
  private final PreferencesModule module;

  private final Provider<BaseApp> appProvider;

  private final Provider<Gson> gsonProvider;

  public LoanPreferencesFactory(PreferencesModule module, Provider<BaseApp> appProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
  }

  public static LoanPreferencesFactory create(PreferencesModule module,
      Provider<BaseApp> appProvider, Provider<Gson> gsonProvider) {
    return new LoanPreferencesFactory(module, appProvider, gsonProvider);
  }

  @Override
  public LoanPreferences get() {
    // Both providers are resolved before the module runs, so an exception from either means no
    // LoanPreferences is built; a null result from the module throws.
    return Preconditions.checkNotNull(module.provideLoanPreferences(appProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
