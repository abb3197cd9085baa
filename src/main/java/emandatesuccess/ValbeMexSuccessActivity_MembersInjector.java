package emandatesuccess;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity;
import valbemex.inject.ESignSource;

/**
 * Sets the injected members of ValbeMexSuccessActivity; ActivityComponentImpl calls these one by one.
 */
public final class ValbeMexSuccessActivity_MembersInjector {
  public static void injectESignSource(ValbeMexSuccessActivity instance, ESignSource viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(ValbeMexSuccessActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
