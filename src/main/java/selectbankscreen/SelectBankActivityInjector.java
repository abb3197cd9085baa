/*
 * Assigns a view model and a preferences object straight into two fields of a SelectBankActivity,
 * one static method per field, so the two calls touch separate state and can run in either order.
 */
package selectbankscreen;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bankdetails.selectBank.activities.SelectBankActivity;
import app.selectbank.viewmodel.SelectBankViewModel;

/**
 * Sets the injected members of SelectBankActivity; ActivityComponentImpl calls these one by one.
 */
public final class SelectBankActivityInjector {
  public static void injectViewModel(SelectBankActivity instance, SelectBankViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(SelectBankActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
