package addbankscreen;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName.AddNewBankActivity;
import loan.bank.AddBankViewModel;

/**
 * Sets the injected members of AddNewBankActivity; ActivityComponentImpl calls these one by one.
 */
public final class AddNewBankActivityInjector {
  public static void injectViewModel(AddNewBankActivity instance, AddBankViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(AddNewBankActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
