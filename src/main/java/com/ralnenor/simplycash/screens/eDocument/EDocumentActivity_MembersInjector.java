/*
 * Dagger MembersInjector that fills an EDocumentActivity's fields from three Providers stored at
 * construction. injectMembers asks each provider for a value at the moment of injection and
 * assigns the values in a fixed order: the fragment injector through the base-activity injector,
 * then the view model, then the app preferences. The static inject methods set one field each and
 * can also be called on their own.
 */
package com.ralnenor.simplycash.screens.eDocument;

import androidx.fragment.app.Fragment;

import com.ralnenor.simplycash.base.BaseActivityMembersInjector;
import com.ralnenor.simplycash.data.local.AppPreferences;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EDocumentActivity_MembersInjector implements MembersInjector<EDocumentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<EDocumentContract.ViewModel> viewModelProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public EDocumentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EDocumentContract.ViewModel> viewModelProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  // Factory form of the constructor; it only stores the providers, and none of them is asked for a
  // value until injectMembers runs.
  public static MembersInjector<EDocumentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EDocumentContract.ViewModel> viewModelProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new EDocumentActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, viewModelProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(EDocumentActivity instance) {
    // The fragment injector is handed to BaseActivityMembersInjector rather than assigned here, so
    // the base-class field is filled by the same shared code that the polling activity's injector
    // also uses.
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectViewModel(EDocumentActivity instance, EDocumentContract.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppPreferences(EDocumentActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
