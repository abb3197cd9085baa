package confirmation;

import app.loanprocess.confirmation.ObnoVoStatus;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;

/**
 * Sets the injected members of ObnoVoStatusActivity; ActivityComponentImpl calls these one by one.
 */
public final class LoanConfirmationStatusActivityMembersInjector {
  public static void injectViewModel(ObnoVoStatusActivity instance, ObnoVoStatus viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(ObnoVoStatusActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
