package emandatestatus;

import app.verification3.ValbeMexVerificationSource;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;

/**
 * Sets the injected members of ValbeMexStatusActivity; ActivityComponentImpl calls these one by one.
 */
public final class ValbeMexStatusActivity_MembersInjector {
  public static void injectViewModelFactory(ValbeMexStatusActivity instance, ValbeMexVerificationSource viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(ValbeMexStatusActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
