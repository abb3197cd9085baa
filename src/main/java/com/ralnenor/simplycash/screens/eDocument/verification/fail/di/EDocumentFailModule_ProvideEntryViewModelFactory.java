/*
 * Produces the failure screen's contract ViewModel by handing the current EDocumentFailActivity
 * and a ViewModelProvider.Factory to EDocumentFailModule.provideEntryViewModel. get() resolves the
 * activity first and the factory second, then calls the static proxy. The proxy rejects a null
 * result with a NullPointerException, so the binding always yields a value or fails loudly.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.fail.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailContracts;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EDocumentFailModule_ProvideEntryViewModelFactory implements Factory<EDocumentFailContracts.ViewModel> {
  private final EDocumentFailModule module;

  private final Provider<EDocumentFailActivity> activityProvider;

  /**
   * Despite the name, this yields a ViewModelProvider.Factory, not a view model.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public EDocumentFailModule_ProvideEntryViewModelFactory(EDocumentFailModule module,
      Provider<EDocumentFailActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EDocumentFailContracts.ViewModel get() {
    return proxyProvideEntryViewModel(module, activityProvider.get(), viewModelProvider.get());
  }

  public static EDocumentFailModule_ProvideEntryViewModelFactory create(
      EDocumentFailModule module, Provider<EDocumentFailActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new EDocumentFailModule_ProvideEntryViewModelFactory(module, activityProvider, viewModelProvider);
  }

  public static EDocumentFailContracts.ViewModel proxyProvideEntryViewModel(
      EDocumentFailModule instance, EDocumentFailActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    // The module gets both the activity and the factory, so building the view model depends on the
    // activity being available when get() runs.
    return Preconditions.checkNotNull(instance.provideEntryViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
