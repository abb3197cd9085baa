/*
 * Supplies a ViewModelProvider.Factory to Dagger through
 * EDocumentModule.provideValbeMexViewModelFactory. It combines a loan repository, a remote
 * repository, app preferences and location preferences. The constructor and create() only keep the
 * module and the four Providers. get() resolves all four at call time and forwards them to the
 * static proxy. The proxy throws instead of returning a null factory.
 */
package com.ralnenor.simplycash.screens.eDocument.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EDocumentModule_ProvideValbeMexViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Module holding provideValbeMexViewModelFactory; reused for every get() call.
     */
    private final EDocumentModule module;

    private final Provider<LoanRepository> repoProvider;

    private final Provider<RemoteRepository> remoteRepositoryProvider;

    private final Provider<AppPreferences> appPrefProvider;

    private final Provider<LocationPreferences> locationPreferencesProvider;

    public EDocumentModule_ProvideValbeMexViewModelFactoryFactory(EDocumentModule module,
                                                                  Provider<LoanRepository> repoProvider,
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
        // Providers are queried in argument order on every call, so each get() may receive new
        // dependency instances if their bindings are unscoped.
        return proxyProvideValbeMexViewModelFactory(
                module,
                repoProvider.get(),
                remoteRepositoryProvider.get(),
                appPrefProvider.get(),
                locationPreferencesProvider.get());
    }

    /**
     * Equivalent to calling the constructor; it performs no validation of the Providers.
     */
    public static EDocumentModule_ProvideValbeMexViewModelFactoryFactory create(EDocumentModule module,
                                                                                Provider<LoanRepository> repoProvider,
                                                                                Provider<RemoteRepository> remoteRepositoryProvider,
                                                                                Provider<AppPreferences> appPrefProvider,
                                                                                Provider<LocationPreferences> locationPreferencesProvider) {
        return new EDocumentModule_ProvideValbeMexViewModelFactoryFactory(module, repoProvider,
                remoteRepositoryProvider, appPrefProvider,
                locationPreferencesProvider);
    }

    /**
     * Callable directly with already-resolved dependencies, bypassing the Providers held by an
     * instance.
     */
    public static ViewModelProvider.Factory proxyProvideValbeMexViewModelFactory(
            EDocumentModule instance, LoanRepository repo,
            RemoteRepository remoteRepository, AppPreferences appPreferences,
            LocationPreferences locationPreferences) {
        // A null from the module raises NullPointerException here with the quoted message.
        return Preconditions.checkNotNull(instance.provideValbeMexViewModelFactory(repo, remoteRepository,
                appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
