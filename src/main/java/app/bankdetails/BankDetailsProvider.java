package app.bankdetails;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bank.BankDetails.BankDetailsActivity;

import app.bank.BankDetailsViewState;

import app.di.DaggerFactory;
import app.di.Preconditions2;

public final class BankDetailsProvider implements DaggerFactory<BankDetailsViewState> {

  public static BankDetailsViewState provideBankDetails(BankDetailsModule instance,
      BankDetailsActivity activity, ViewModelProvider.Factory factory) {
    return Preconditions2.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
