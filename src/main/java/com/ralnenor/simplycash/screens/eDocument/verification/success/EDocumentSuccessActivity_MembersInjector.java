/*
 * Fills the two injectable fields of an EDocumentSuccessActivity from two Providers. injectMembers
 * first hands the fragment injector to BaseActivityMembersInjector for the base-activity field,
 * then sets the screen's own view model through injectViewModel. Both providers are read again on
 * every injection, so their scoping decides whether repeated injections share one object.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success;

import androidx.fragment.app.Fragment;

import com.ralnenor.simplycash.base.BaseActivityMembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EDocumentSuccessActivity_MembersInjector implements MembersInjector<EDocumentSuccessActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<EDocumentSuccessContracts.ViewModel> viewModelProvider;

  public EDocumentSuccessActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EDocumentSuccessContracts.ViewModel> viewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EDocumentSuccessActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EDocumentSuccessContracts.ViewModel> viewModelProvider) {
    return new EDocumentSuccessActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, viewModelProvider);
  }

  public void injectMembers(EDocumentSuccessActivity instance) {
    // Provider.get() runs here on each call rather than once in the constructor, so no dependency
    // is resolved until an activity is actually injected.
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Public and static so a caller already holding a view model can assign it without a Provider.
   * It writes the package-visible field directly and does not check for null.
   */
  public static void injectViewModel(EDocumentSuccessActivity instance,
      EDocumentSuccessContracts.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
