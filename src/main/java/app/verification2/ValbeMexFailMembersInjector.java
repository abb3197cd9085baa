package app.verification2;

import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;

import un.a_2;

public final class ValbeMexFailMembersInjector implements a_2<ValbeMexFailActivity> {
  /**
   * Dagger injection point: stores the contract in the activity's viewModel field.
   */
  public static void injectContract(ValbeMexFailActivity instance, ValbeMexFailContract contract) {
    instance.viewModel = contract;
  }
}
