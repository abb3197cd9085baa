package kyc;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;
import identity.terms.IdentityDataSource;

/**
 * Sets the injected members of WelsaViaActivity; ActivityComponentImpl calls these one by one.
 */
public final class InitKycMembersInjector {
  public static void injectDataSource(WelsaViaActivity instance, IdentityDataSource viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(WelsaViaActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
