/*
 * Static field-injection helpers for KYCOptionSelectionActivity. One sets its viewModel field to a
 * KYCOptionPresenter and the other sets appPreferences. The two are independent, so the caller
 * chooses their order.
 */
package app.inject.kycoption;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity;

import dagger.MembersInjector;

public final class KYCOptionSelectionActivityMembersInjector {
  public static void injectPresenter(KYCOptionSelectionActivity instance,
      KYCOptionPresenter presenter) {
    instance.viewModel = presenter;
  }

  public static void injectPreferences(KYCOptionSelectionActivity instance,
      AppPreferences preferences) {
    instance.appPreferences = preferences;
  }
}
