package voteridscreen;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId.VoterIdActivity;
import loan.offers.TelnoNixContract;

/**
 * Sets the injected members of VoterIdActivity; ActivityComponentImpl calls these one by one.
 */
public final class VoterIdActivityInjector {
  public static void injectPresenter(VoterIdActivity instance, TelnoNixContract viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(VoterIdActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
