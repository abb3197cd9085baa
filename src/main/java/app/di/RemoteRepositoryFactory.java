/*
 * Produces a RemoteRepository from an ApiService plus app and location preferences, taking each
 * from a provider and handing them to RepositoryModule.provideRemoteRepository. Unlike the loan
 * repository factory, it takes neither Gson nor user preferences. The providers are stored at
 * construction and resolved only when get runs, once per call.
 */
package app.di;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.ApiService;
import com.ralnenor.simplycash.data.remote.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  public RemoteRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
  }

  public static RemoteRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    return new RemoteRepositoryFactory(module, apiServiceProvider, appPreferencesProvider, locationPreferencesProvider);
  }

  @Override
  public RemoteRepository get() {
    // Resolution order is ApiService, then AppPreferences, then LocationPreferences, matching the
    // module method's parameters; an exception in an earlier provider stops the later ones from
    // being called, and a null repository throws.
    return Preconditions.checkNotNull(module.provideRemoteRepository(apiServiceProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
