/*
 * Supplies the ViewModelProvider.Factory for the e-document success screen by delegating to
 * EDocumentSuccessModule.provideEDocumentSuccessViewModelFactory. Each get() call pulls a
 * LoanRepository, RemoteRepository, AppPreferences and LocationPreferences from their providers.
 * It then passes them, with the module, to the static proxy, which rejects a null result. The
 * constructor and create only store references, so nothing is resolved until get() runs.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EDocumentSuccessModule_ProvideEDocumentSuccessViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final EDocumentSuccessModule module;

  private final Provider<LoanRepository> repoProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<AppPreferences> appPrefProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  public EDocumentSuccessModule_ProvideEDocumentSuccessViewModelFactoryFactory(
      EDocumentSuccessModule module, Provider<LoanRepository> repoProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.appPrefProvider = appPrefProvider;
    this.locationPreferencesProvider = locationPreferencesProvider;
  }

  /**
   * Nothing is cached here. Each call asks all four providers again and calls the module method
   * again, so two calls can give two distinct factories unless the module or the providers reuse
   * instances.
   */
  @Override
  public ViewModelProvider.Factory get() {
    return proxyProvideEDocumentSuccessViewModelFactory(module, repoProvider.get(), remoteRepositoryProvider.get(), appPrefProvider.get(), locationPreferencesProvider.get());
  }

  public static EDocumentSuccessModule_ProvideEDocumentSuccessViewModelFactoryFactory create(
      EDocumentSuccessModule module, Provider<LoanRepository> repoProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    return new EDocumentSuccessModule_ProvideEDocumentSuccessViewModelFactoryFactory(module, repoProvider, remoteRepositoryProvider, appPrefProvider, locationPreferencesProvider);
  }

  /**
   * Public and static so the module method can be called with explicit arguments, without going
   * through the providers.
   */
  public static ViewModelProvider.Factory proxyProvideEDocumentSuccessViewModelFactory(
      EDocumentSuccessModule instance, LoanRepository repo,
      RemoteRepository remoteRepository, AppPreferences appPref,
      LocationPreferences locationPreferences) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null factory.
    return Preconditions.checkNotNull(instance.provideEDocumentSuccessViewModelFactory(repo, remoteRepository, appPref, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
