/*
 * Supplies the ViewModelProvider.Factory for the e-document status screen by delegating to
 * EDocumentStatusModule. Construction and create() only keep the module and four providers. Each
 * get() reads the loan repository, remote repository, app preferences and location preferences, in
 * that order, and passes them to the static proxy. The proxy calls the module's provide method and
 * turns a null result into a NullPointerException, so a caller either receives a factory or sees
 * the failure here.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EDocumentStatusModule_ProvideEDocumentStatusViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Module whose provide method builds the factory; the same instance serves every get() call.
   */
  private final EDocumentStatusModule module;

  private final Provider<LoanRepository> repoProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<AppPreferences> appPrefProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  public EDocumentStatusModule_ProvideEDocumentStatusViewModelFactoryFactory(
      EDocumentStatusModule module, Provider<LoanRepository> repoProvider,
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.appPrefProvider = appPrefProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Dependencies are fetched from their providers on each call; any sharing comes from how those
    // providers are bound.
    return proxyProvideEDocumentStatusViewModelFactory(module, repoProvider.get(), remoteRepositoryProvider.get(), appPrefProvider.get(), locationPreferencesProvider.get());
  }

  public static EDocumentStatusModule_ProvideEDocumentStatusViewModelFactoryFactory create(
      EDocumentStatusModule module, Provider<LoanRepository> repoProvider,
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    return new EDocumentStatusModule_ProvideEDocumentStatusViewModelFactoryFactory(module, repoProvider, remoteRepositoryProvider, appPrefProvider, locationPreferencesProvider);
  }

  public static ViewModelProvider.Factory proxyProvideEDocumentStatusViewModelFactory(
      EDocumentStatusModule instance, LoanRepository repo, RemoteRepository remoteRepository,
      AppPreferences appPref, LocationPreferences locationPreferences) {
    // A null factory from the module stops here with the fixed message instead of reaching the
    // screen's view model lookup.
    return Preconditions.checkNotNull(instance.provideEDocumentStatusViewModelFactory(repo, remoteRepository, appPref, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
