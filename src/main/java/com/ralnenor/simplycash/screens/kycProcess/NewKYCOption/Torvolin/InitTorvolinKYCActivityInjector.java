package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin;

import com.ralnenor.simplycash.data.local.AppPreferences;

/**
 * Sets the injected members of InitTorvolinKYCActivity; ActivityComponentImpl calls these one by one.
 */
public final class InitTorvolinKYCActivityInjector {
  public static void injectViewModel(InitTorvolinKYCActivity instance, TorvolinKYCViewModelBase viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(InitTorvolinKYCActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
