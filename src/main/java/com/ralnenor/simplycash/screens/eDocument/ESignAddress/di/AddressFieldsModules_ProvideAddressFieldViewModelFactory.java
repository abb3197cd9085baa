/*
 * Supplies the address-fields screen's AddressFieldsContract.ViewModel by passing the
 * AddressFiledsActivity and a ViewModelProvider.Factory to
 * AddressFieldsModules.provideAddressFieldViewModel. Both Providers are resolved only when get()
 * is called, so the activity must be obtainable at that moment. The static proxy performs the call
 * and refuses a null result.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFieldsContract;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFiledsActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressFieldsModules_ProvideAddressFieldViewModelFactory implements Factory<AddressFieldsContract.ViewModel> {
    private final AddressFieldsModules module;

    private final Provider<AddressFiledsActivity> activityProvider;

    /**
     * Provider of the ViewModelProvider.Factory that the module uses to create the view model for
     * the activity.
     */
    private final Provider<ViewModelProvider.Factory> viewModelProvider;

    public AddressFieldsModules_ProvideAddressFieldViewModelFactory(AddressFieldsModules module,
                                                                    Provider<AddressFiledsActivity> activityProvider,
                                                                    Provider<ViewModelProvider.Factory> viewModelProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public AddressFieldsContract.ViewModel get() {
        // The activity is resolved before the factory, and both are fetched anew on each call.
        return proxyProvideAddressFieldViewModel(module, activityProvider.get(), viewModelProvider.get());
    }

    public static AddressFieldsModules_ProvideAddressFieldViewModelFactory create(AddressFieldsModules module,
                                                                                  Provider<AddressFiledsActivity> activityProvider,
                                                                                  Provider<ViewModelProvider.Factory> viewModelProvider) {
        return new AddressFieldsModules_ProvideAddressFieldViewModelFactory(module, activityProvider, viewModelProvider);
    }

    public static AddressFieldsContract.ViewModel proxyProvideAddressFieldViewModel(
            AddressFieldsModules instance, AddressFiledsActivity act, ViewModelProvider.Factory viewModelFactory) {
        // Fails with NullPointerException if the module returns null, so injection never stores a
        // null view model.
        return Preconditions.checkNotNull(instance.provideAddressFieldViewModel(act, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
