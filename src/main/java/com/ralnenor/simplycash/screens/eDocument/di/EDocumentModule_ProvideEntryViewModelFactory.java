/*
 * Supplies EDocumentContract.ViewModel by passing the EDocumentActivity and a
 * ViewModelProvider.Factory to EDocumentModule.provideEntryViewModel. Both Providers are resolved
 * only inside get(), activity first. The static proxy lets a caller that already holds both
 * arguments skip the Providers. It throws rather than return null.
 */
package com.ralnenor.simplycash.screens.eDocument.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EDocumentModule_ProvideEntryViewModelFactory implements Factory<EDocumentContract.ViewModel> {
    private final EDocumentModule module;

    private final Provider<EDocumentActivity> activityProvider;

    private final Provider<ViewModelProvider.Factory> viewModelProvider;

    /**
     * Only stores the module and Providers; no activity or factory is requested until get().
     */
    public EDocumentModule_ProvideEntryViewModelFactory(EDocumentModule module,
                                                        Provider<EDocumentActivity> activityProvider, Provider<ViewModelProvider.Factory> viewModelProvider) {

        this.module = module;
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public EDocumentContract.ViewModel get() {
        // Each call fetches the current activity and a factory, then delegates to the module
        // through the proxy.
        return proxyProvideEntryViewModel(module, activityProvider.get(), viewModelProvider.get());
    }

    public static EDocumentModule_ProvideEntryViewModelFactory create(EDocumentModule module,
                                                                      Provider<EDocumentActivity> activityProvider, Provider<ViewModelProvider.Factory> viewModelProvider) {
        return new EDocumentModule_ProvideEntryViewModelFactory(module, activityProvider, viewModelProvider);
    }

    public static EDocumentContract.ViewModel proxyProvideEntryViewModel(
            EDocumentModule instance, EDocumentActivity act, ViewModelProvider.Factory viewModelFactory) {
        // checkNotNull throws NullPointerException with this message when provideEntryViewModel
        // returns null.
        return Preconditions.checkNotNull(instance.provideEntryViewModel(act, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
