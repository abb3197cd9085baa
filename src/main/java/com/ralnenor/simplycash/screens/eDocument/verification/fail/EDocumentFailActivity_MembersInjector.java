/*
 * Fills the two injected fields of EDocumentFailActivity. The fragment injector is set through the
 * shared BaseActivityMembersInjector helper, and the viewModel field is assigned directly.
 * injectMembers resolves each Provider once per call.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.fail;

import androidx.fragment.app.Fragment;

import com.ralnenor.simplycash.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EDocumentFailActivity_MembersInjector implements MembersInjector<EDocumentFailActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

    private final Provider<EDocumentFailContracts.ViewModel> viewModelProvider;

    public EDocumentFailActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<EDocumentFailContracts.ViewModel> viewModelProvider) {
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(EDocumentFailActivity instance) {
        // The fragment injector is set before the view model, so both fields are populated by the
        // time injectMembers returns.
        BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static MembersInjector<EDocumentFailActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<EDocumentFailContracts.ViewModel> viewModelProvider) {
        return new EDocumentFailActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, viewModelProvider);
    }

    /**
     * Writing instance.viewModel directly requires that field to be non-private and reachable from
     * this package.
     */
    public static void injectViewModel(EDocumentFailActivity instance, EDocumentFailContracts.ViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
