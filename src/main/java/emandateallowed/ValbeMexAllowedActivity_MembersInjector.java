package emandateallowed;

import app.verification2.ValbeMexVerificationSource;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;

/**
 * Sets the injected members of ValbeMexAllowedActivity; ActivityComponentImpl calls these one by one.
 */
public final class ValbeMexAllowedActivity_MembersInjector {
  public static void injectPresenter(ValbeMexAllowedActivity instance, ValbeMexVerificationSource viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(ValbeMexAllowedActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
