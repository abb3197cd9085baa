/*
 * Static setters that write a LorbenorProcessViewModel, a LoanRepository and AppPreferences into
 * the matching fields of a LorbenorVerificationActivity. Each setter assigns one field,
 * independently of the others, and none checks for null.
 */
package com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.MembersInjector;

public final class LorbenorVerificationActivity_MembersInjector {
  /**
   * Writes to the field named viewModel, not one named after the parameter.
   */
  public static void injectLorbenorViewModel(LorbenorVerificationActivity instance,
      LorbenorProcessViewModel lorbenorViewModel) {
    instance.viewModel = lorbenorViewModel;
  }

  public static void injectRepository(LorbenorVerificationActivity instance,
      LoanRepository repository) {
    instance.loanRepository = repository;
  }

  public static void injectPreferences(LorbenorVerificationActivity instance,
      AppPreferences preferences) {
    instance.appPreferences = preferences;
  }
}
