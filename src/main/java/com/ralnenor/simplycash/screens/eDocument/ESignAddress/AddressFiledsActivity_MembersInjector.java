/*
 * Dagger members injector that fills AddressFiledsActivity's fields. injectMembers reads each
 * provider once and assigns, in order, the base activity's fragment injector through
 * BaseActivityMembersInjector, then viewModel, then appPreferences. The static inject helpers
 * write the fields directly, so those fields must stay non-private and non-final for this code to
 * compile.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress;

import androidx.fragment.app.Fragment;

import com.ralnenor.simplycash.base.BaseActivityMembersInjector;
import com.ralnenor.simplycash.data.local.AppPreferences;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class AddressFiledsActivity_MembersInjector implements MembersInjector<AddressFiledsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Supplies whatever ViewModel is bound for the address contract; get runs once per injectMembers
   * call.
   */
  private final Provider<AddressFieldsContract.ViewModel> viewModelProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AddressFiledsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AddressFieldsContract.ViewModel> viewModelProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<AddressFiledsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AddressFieldsContract.ViewModel> viewModelProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AddressFiledsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, viewModelProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(AddressFiledsActivity instance) {
    // The base-class field goes first, following Dagger's rule of injecting superclass members
    // before subclass members.
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Public and static so other generated code can set this one field without running the whole
   * injector.
   */
  public static void injectViewModel(AddressFiledsActivity instance, AddressFieldsContract.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppPreferences(AddressFiledsActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
