/*
 * Obtains a BankDetailsViewState for the given BankDetailsActivity from
 * BankDetailsModule.provideViewModel, using the supplied ViewModelProvider.Factory.
 */
package app.bankdetails;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bank.BankDetails.BankDetailsActivity;

import app.bankdetails.viewmodel.BankDetailsViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankDetailsProvider {

  public static BankDetailsViewState provideBankDetails(BankDetailsModule instance,
      BankDetailsActivity activity, ViewModelProvider.Factory factory) {
    // A null from the module is never passed on: checkNotNull throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
