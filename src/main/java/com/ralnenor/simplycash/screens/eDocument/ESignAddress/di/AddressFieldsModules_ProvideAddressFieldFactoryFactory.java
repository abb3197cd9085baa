/*
 * Supplies a ViewModelProvider.Factory to Dagger by handing four dependencies to
 * AddressFieldsModules.provideAddressFieldFactory. The constructor only stores the module and four
 * Providers, and nothing is resolved until get() runs. get() then pulls one instance from each
 * Provider and passes them through the static proxy method. The proxy rejects a null result, so
 * get() never returns null. create() and the constructor build the same object.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressFieldsModules_ProvideAddressFieldFactoryFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Module whose provideAddressFieldFactory does the real construction; the same module instance
     * serves every get() call.
     */
    private final AddressFieldsModules module;

    private final Provider<LoanRepository> repoProvider;

    private final Provider<RemoteRepository> remoteRepositoryProvider;

    private final Provider<AppPreferences> appPrefProvider;

    private final Provider<LocationPreferences> locationPreferencesProvider;

    /**
     * Stores references only; no Provider is asked for a value here, so building this factory
     * never triggers creation of the repositories or preferences.
     */
    public AddressFieldsModules_ProvideAddressFieldFactoryFactory(AddressFieldsModules module,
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
        // All four Providers are queried on every call, in the order loan repository, remote
        // repository, app preferences, location preferences. Whether each call yields a fresh or
        // shared instance depends on how each Provider is bound.
        return proxyProvideAddressFieldFactory(module, repoProvider.get(), remoteRepositoryProvider.get(), appPrefProvider.get(), locationPreferencesProvider.get());
    }

    /**
     * Static factory method equivalent to the constructor; it adds no caching or checks of its
     * own.
     */
    public static AddressFieldsModules_ProvideAddressFieldFactoryFactory create(AddressFieldsModules module,
                                                                                Provider<LoanRepository> repoProvider,
                                                                                Provider<RemoteRepository> remoteRepositoryProvider,
                                                                                Provider<AppPreferences> appPrefProvider,
                                                                                Provider<LocationPreferences> locationPreferencesProvider) {
        return new AddressFieldsModules_ProvideAddressFieldFactoryFactory(module, repoProvider, remoteRepositoryProvider, appPrefProvider, locationPreferencesProvider);
    }

    /**
     * Usable without a factory instance by a caller that already holds the four resolved
     * dependencies.
     */
    public static ViewModelProvider.Factory proxyProvideAddressFieldFactory(AddressFieldsModules instance,
                                                                            LoanRepository repo,
                                                                            RemoteRepository remoteRepository,
                                                                            AppPreferences appPreferences,
                                                                            LocationPreferences locationPreferences) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so a null factory fails here rather than later inside ViewModelProvider.
        return Preconditions.checkNotNull(instance.provideAddressFieldFactory(repo, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
