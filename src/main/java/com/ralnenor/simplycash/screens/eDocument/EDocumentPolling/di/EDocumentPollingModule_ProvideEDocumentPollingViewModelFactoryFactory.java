/*
 * Dagger factory that builds a ViewModelProvider.Factory, the same type the ViewModel factory
 * takes as input. Each get reads one value from each of four providers in a fixed order: loan
 * repository, remote repository, app preferences, then location preferences. It hands them to the
 * module's provideEDocumentPollingViewModelFactory through the static proxy, which rejects a null
 * return.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EDocumentPollingModule_ProvideEDocumentPollingViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final EDocumentPollingModule module;

  // All four dependencies are held as providers, so a new get may receive new or shared instances
  // depending on how each provider is bound.
  private final Provider<LoanRepository> repoProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<AppPreferences> appPrefProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  public EDocumentPollingModule_ProvideEDocumentPollingViewModelFactoryFactory(
      EDocumentPollingModule module, Provider<LoanRepository> repoProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.appPrefProvider = appPrefProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Arguments must follow the proxy's parameter order; each has a distinct type, so a swapped
    // pair fails to compile rather than passing the wrong object.
    return proxyProvideEDocumentPollingViewModelFactory(module, repoProvider.get(), remoteRepositoryProvider.get(), appPrefProvider.get(), locationPreferencesProvider.get());
  }

  // Static entry point equivalent to the constructor; it stores the module and providers without
  // calling any of them.
  public static EDocumentPollingModule_ProvideEDocumentPollingViewModelFactoryFactory create(
      EDocumentPollingModule module, Provider<LoanRepository> repoProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    return new EDocumentPollingModule_ProvideEDocumentPollingViewModelFactoryFactory(module, repoProvider, remoteRepositoryProvider, appPrefProvider, locationPreferencesProvider);
  }

  public static ViewModelProvider.Factory proxyProvideEDocumentPollingViewModelFactory(
      EDocumentPollingModule instance, LoanRepository repo, RemoteRepository remoteRepository,
      AppPreferences appPref, LocationPreferences locationPreferences) {
    // Throws NullPointerException with this message if the module returns null, since the provides
    // method carries no @Nullable.
    return Preconditions.checkNotNull(instance.provideEDocumentPollingViewModelFactory(repo, remoteRepository, appPref, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
