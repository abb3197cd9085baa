/*
 * Fills the injected members of an EDocumentStatusActivity. injectMembers first passes the
 * fragment DispatchingAndroidInjector to BaseActivityMembersInjector and then assigns the contract
 * ViewModel straight to the activity's viewModel field. Because of that direct assignment, the
 * field must stay accessible from this package.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status;

import androidx.fragment.app.Fragment;

import com.ralnenor.simplycash.base.BaseActivityMembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EDocumentStatusActivity_MembersInjector implements MembersInjector<EDocumentStatusActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<EDocumentStatusContracts.ViewModel> viewModelProvider;

  public EDocumentStatusActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EDocumentStatusContracts.ViewModel> viewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EDocumentStatusActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EDocumentStatusContracts.ViewModel> viewModelProvider) {
    return new EDocumentStatusActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(EDocumentStatusActivity instance) {
    // The base-class fragment injector is set before the view model, and each provider is resolved
    // at injection time rather than at construction.
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the view model can be set on an activity without building an injector instance.
   */
  public static void injectViewModel(EDocumentStatusActivity instance,
      EDocumentStatusContracts.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
