/*
 * Static setters that each write one dependency, the BankVerificationContract view model or the
 * AppPreferences store, straight into a field of a BankAccountDetailsActivity.
 */
package bankdetailsui;

import bankverification.BankVerificationContract;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity;

/**
 * Sets the injected members of BankAccountDetailsActivity; ActivityComponentImpl calls these one by one.
 */
public final class BankAccountDetailsActivityInjector {
  /**
   * The two setters do not depend on each other, so they can run in either order.
   */
  public static void injectViewModel(BankAccountDetailsActivity instance, BankVerificationContract viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * A plain assignment with no null check, which replaces any value already in the field.
   */
  public static void injectAppPreferences(BankAccountDetailsActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
