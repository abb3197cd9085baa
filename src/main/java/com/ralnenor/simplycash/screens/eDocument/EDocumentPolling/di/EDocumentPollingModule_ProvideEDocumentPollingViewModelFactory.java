/*
 * Dagger factory that supplies the polling screen's contract ViewModel by handing off to the
 * module's provider method. Each call to get pulls one activity and one ViewModelProvider.Factory
 * from their providers and passes them, with the stored module, to the static proxy. The proxy
 * calls provideEDocumentPollingViewModel and rejects a null result.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EDocumentPollingModule_ProvideEDocumentPollingViewModelFactory implements Factory<EDocumentPollingContract.ViewModel> {
  private final EDocumentPollingModule module;

  // Providers are held instead of values, so nothing is resolved until get runs; whether repeated
  // calls share instances depends on each provider.
  private final Provider<EDocumentPollingActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EDocumentPollingModule_ProvideEDocumentPollingViewModelFactory(EDocumentPollingModule module,
      Provider<EDocumentPollingActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public EDocumentPollingContract.ViewModel get() {
    return proxyProvideEDocumentPollingViewModel(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  // Only wraps the three arguments; no provider is read here, so building the factory has no side
  // effects on the graph.
  public static EDocumentPollingModule_ProvideEDocumentPollingViewModelFactory create(EDocumentPollingModule module,
      Provider<EDocumentPollingActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EDocumentPollingModule_ProvideEDocumentPollingViewModelFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static EDocumentPollingContract.ViewModel proxyProvideEDocumentPollingViewModel(
      EDocumentPollingModule instance, EDocumentPollingActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    // checkNotNull throws NullPointerException with this message when the module returns null,
    // because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideEDocumentPollingViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
