/*
 * Supplies the ViewModelProvider.Factory for the e-document failure screen by delegating to
 * EDocumentFailModule. The constructor and create() only store references, and no dependency is
 * resolved until get() runs. Each get() then reads the loan repository, remote repository, app
 * preferences and location preferences, in that order, and passes them with the module to the
 * static proxy. The proxy calls the module's provide method and turns a null result into a
 * NullPointerException, so a caller never receives null.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.fail.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EDocumentFailModule_ProvideEDocumentFailViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Module whose provide method builds the factory; the same instance is used on every get().
   */
  private final EDocumentFailModule module;

  private final Provider<LoanRepository> repoProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<AppPreferences> appPrefProvider;

  private final Provider<LocationPreferences> locationPreferencesProvider;

  public EDocumentFailModule_ProvideEDocumentFailViewModelFactoryFactory(EDocumentFailModule module,
      Provider<LoanRepository> repoProvider,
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
    // The providers are read on every call, so whether instances are shared depends on how each
    // provider is bound, not on this class.
    return proxyProvideEDocumentFailViewModelFactory(module, repoProvider.get(), remoteRepositoryProvider.get(), appPrefProvider.get(), locationPreferencesProvider.get());
  }

  public static EDocumentFailModule_ProvideEDocumentFailViewModelFactoryFactory create(
      EDocumentFailModule module, Provider<LoanRepository> repoProvider,
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<AppPreferences> appPrefProvider,
      Provider<LocationPreferences> locationPreferencesProvider) {
    return new EDocumentFailModule_ProvideEDocumentFailViewModelFactoryFactory(module, repoProvider, remoteRepositoryProvider, appPrefProvider, locationPreferencesProvider);
  }

  public static ViewModelProvider.Factory proxyProvideEDocumentFailViewModelFactory(
      EDocumentFailModule instance, LoanRepository repo, RemoteRepository remoteRepository,
      AppPreferences appPref, LocationPreferences locationPreferences) {
    // A null from the module fails here with the fixed message instead of flowing on to code that
    // expects a factory.
    return Preconditions.checkNotNull(instance.provideEDocumentFailViewModelFactory(repo, remoteRepository, appPref, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
