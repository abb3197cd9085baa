/*
 * Assigns a BaseLoanViewModel directly to a LoanActivity's viewModel field.
 */
package app.analytics2;

import com.ralnenor.simplycash.screens.loan.LoanActivity;

import dagger.MembersInjector;

public final class LoanActivityMembersInjector {
  public static void injectHelper(LoanActivity instance, BaseLoanViewModel helper) {
    instance.viewModel = helper;
  }
}
