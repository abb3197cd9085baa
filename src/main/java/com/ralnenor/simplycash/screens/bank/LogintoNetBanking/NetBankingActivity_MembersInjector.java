/*
 * Dagger MembersInjector for NetBankingActivity that exposes one static setter per injected field:
 * the view model, the loan repository and the app preferences.
 */
package com.ralnenor.simplycash.screens.bank.LogintoNetBanking;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetBankingActivity_MembersInjector implements MembersInjector<NetBankingActivity> {
  @Override
  public void injectMembers(NetBankingActivity instance) {
    // Fields are set through the static inject methods below.
  }

  // Each setter writes the activity field directly, so these fields must stay non-private and
  // visible within this package for the code to compile.
  public static void injectViewModel(NetBankingActivity instance, NetBankingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLoanRepository(NetBankingActivity instance, LoanRepository loanRepository) {
    instance.loanRepository = loanRepository;
  }

  public static void injectAppPreferences(NetBankingActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
