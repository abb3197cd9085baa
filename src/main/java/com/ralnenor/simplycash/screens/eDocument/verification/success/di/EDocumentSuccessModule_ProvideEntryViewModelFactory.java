/*
 * Supplies the screen's ViewModel by asking EDocumentSuccessModule.provideEntryViewModel for it,
 * given the activity and a ViewModelProvider.Factory. The field named viewModelProvider holds a
 * provider of that Factory type, not of the ViewModel. Each get() resolves both dependencies
 * afresh and routes them through the static proxy, which rejects a null result.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessContracts;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EDocumentSuccessModule_ProvideEntryViewModelFactory implements Factory<EDocumentSuccessContracts.ViewModel> {
  private final EDocumentSuccessModule module;

  private final Provider<EDocumentSuccessActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public EDocumentSuccessModule_ProvideEntryViewModelFactory(EDocumentSuccessModule module,
      Provider<EDocumentSuccessActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public EDocumentSuccessContracts.ViewModel get() {
    // The activity is resolved before the factory, and both are fetched again on every call to
    // get().
    return proxyProvideEntryViewModel(module, activityProvider.get(), viewModelProvider.get());
  }

  public static EDocumentSuccessModule_ProvideEntryViewModelFactory create(
      EDocumentSuccessModule module, Provider<EDocumentSuccessActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new EDocumentSuccessModule_ProvideEntryViewModelFactory(module, activityProvider, viewModelProvider);
  }

  public static EDocumentSuccessContracts.ViewModel proxyProvideEntryViewModel(
      EDocumentSuccessModule instance, EDocumentSuccessActivity activity, ViewModelProvider.Factory viewModelProvider) {
    // A null from provideEntryViewModel becomes a NullPointerException with this message, so a
    // null ViewModel is never handed out.
    return Preconditions.checkNotNull(instance.provideEntryViewModel(activity, viewModelProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
