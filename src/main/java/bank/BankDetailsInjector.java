package bank;

import com.ralnenor.simplycash.screens.bank.BankDetails.BankDetailsActivity;
import app.bankdetails.viewmodel.BankDetailsViewState;

/**
 * Sets the injected members of BankDetailsActivity; ActivityComponentImpl calls these one by one.
 */
public final class BankDetailsInjector {
  public static void injectViewModel(BankDetailsActivity instance, BankDetailsViewState viewModel) {
    instance.viewModel = viewModel;
  }
}
