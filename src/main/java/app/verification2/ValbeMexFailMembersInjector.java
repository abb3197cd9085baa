/*
 * Stores a ValbeMexFailContract in a ValbeMexFailActivity's viewModel field, and the activity
 * reaches the contract through that field.
 */
package app.verification2;

import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;

import dagger.MembersInjector;

public final class ValbeMexFailMembersInjector {
  public static void injectContract(ValbeMexFailActivity instance, ValbeMexFailContract contract) {
    instance.viewModel = contract;
  }
}
