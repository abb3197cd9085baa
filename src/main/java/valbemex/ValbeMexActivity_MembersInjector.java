package valbemex;

import app.viewmodel.repaymentdetails.ValbeMexViewModel;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity;

/**
 * Sets the injected members of ValbeMexActivity; ActivityComponentImpl calls these one by one.
 */
public final class ValbeMexActivity_MembersInjector {
  public static void injectPreferences(ValbeMexActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectViewModel(ValbeMexActivity instance, ValbeMexViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
