/*
 * Assembles a LoanRepository from five dependencies: Gson, the ApiService, and the app, location
 * and user preferences. Each comes from its own provider and is forwarded into
 * RepositoryModule.provideLoanRepository. The constructor and the static create method only store
 * the providers, so no dependency is touched until get is called. Every get call resolves all five
 * again in the module method's parameter order and rejects a null repository with an exception.
 */
package app.di;

import com.google.gson.Gson;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.ApiService;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoanRepositoryFactory implements Factory<LoanRepository> {
  private final RepositoryModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Stores the providers without calling them, so constructing the factory never builds any
   * dependency.
   */
  public LoanRepositoryFactory(RepositoryModule module, Provider<Gson> gsonProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationPreferences> locationPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static LoanRepositoryFactory create(RepositoryModule module, Provider<Gson> gsonProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationPreferences> locationPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new LoanRepositoryFactory(module, gsonProvider, apiServiceProvider, appPreferencesProvider, locationPreferencesProvider, userPreferencesProvider);
  }

  @Override
  public LoanRepository get() {
    // Providers are called left to right, so Gson and the ApiService are resolved before any
    // preferences object; an exception from one stops the later providers from being called.
    return Preconditions.checkNotNull(module.provideLoanRepository(gsonProvider.get(), apiServiceProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
