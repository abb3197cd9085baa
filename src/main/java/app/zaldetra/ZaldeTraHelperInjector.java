/*
 * Static member-injection helpers, each assigning one dependency to a field of
 * ZaldeTraHelperActivity: app preferences, the loan repository or the view model. They write the
 * fields directly from another package, so those fields must be public.
 */
package app.zaldetra;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;

import dagger.MembersInjector;

public final class ZaldeTraHelperInjector {

  public static void injectPreferences(ZaldeTraHelperActivity instance,
      AppPreferences preferencesRepo) {
    instance.appPreferences = preferencesRepo;
  }

  public static void injectLoanRepository(ZaldeTraHelperActivity instance,
      LoanRepository serviceRepo) {
    instance.loanRepository = serviceRepo;
  }

  public static void injectViewModel(ZaldeTraHelperActivity instance,
      ZaldeTraHelperViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
