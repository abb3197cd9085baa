/*
 * Produces the status screen's contract ViewModel by handing the current EDocumentStatusActivity
 * and a ViewModelProvider.Factory to EDocumentStatusModule.provideEntryViewModel. get() resolves
 * the activity first, then the factory, and calls the static proxy. The proxy rejects a null
 * result with a NullPointerException, so the binding yields a value or fails at once.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusContracts;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EDocumentStatusModule_ProvideEntryViewModelFactory implements Factory<EDocumentStatusContracts.ViewModel> {
  private final EDocumentStatusModule module;

  private final Provider<EDocumentStatusActivity> activityProvider;

  /**
   * Despite the name, this yields a ViewModelProvider.Factory, not a view model.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public EDocumentStatusModule_ProvideEntryViewModelFactory(EDocumentStatusModule module,
      Provider<EDocumentStatusActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EDocumentStatusContracts.ViewModel get() {
    return proxyProvideEntryViewModel(module, activityProvider.get(), viewModelProvider.get());
  }

  public static EDocumentStatusModule_ProvideEntryViewModelFactory create(
      EDocumentStatusModule module, Provider<EDocumentStatusActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new EDocumentStatusModule_ProvideEntryViewModelFactory(module, activityProvider, viewModelProvider);
  }

  public static EDocumentStatusContracts.ViewModel proxyProvideEntryViewModel(
      EDocumentStatusModule instance, EDocumentStatusActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    // The module receives both arguments, so building the view model depends on the activity
    // existing when get() runs.
    return Preconditions.checkNotNull(instance.provideEntryViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
