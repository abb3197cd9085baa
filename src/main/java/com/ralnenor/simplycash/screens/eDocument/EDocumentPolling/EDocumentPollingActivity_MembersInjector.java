/*
 * Dagger MembersInjector for EDocumentPollingActivity, built like the e-document one but for the
 * polling contract's view model. It keeps three Providers from construction, and injectMembers
 * draws a value from each on every call, setting the base fragment injector first, then the view
 * model and the app preferences. The static setters let a single field be assigned without the
 * providers.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling;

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
public final class EDocumentPollingActivity_MembersInjector implements MembersInjector<EDocumentPollingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<EDocumentPollingContract.ViewModel> viewModelProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public EDocumentPollingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EDocumentPollingContract.ViewModel> viewModelProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  // Wraps the providers in a new injector; nothing is resolved until injectMembers runs, so each
  // injection gets whatever the providers return at that time.
  public static MembersInjector<EDocumentPollingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<EDocumentPollingContract.ViewModel> viewModelProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new EDocumentPollingActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, viewModelProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(EDocumentPollingActivity instance) {
    // The shared base-activity setter fills the inherited fragment injector before this class's
    // own fields are set.
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  // These are direct field writes, so viewModel and appPreferences on EDocumentPollingActivity
  // must be reachable from this package.
  public static void injectViewModel(EDocumentPollingActivity instance,
      EDocumentPollingContract.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppPreferences(EDocumentPollingActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
