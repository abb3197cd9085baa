/*
 * Asks AddBankModule to create the AddBankViewModel for an AddNewBankActivity from the given
 * factory; a null result raises a NullPointerException instead of being returned.
 */
package addbank;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName.AddNewBankActivity;

import loan.bank.AddBankViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBankViewModelProvider {
    public static AddBankViewModel provideViewModel(AddBankModule module, AddNewBankActivity context, ViewModelProvider.Factory saverFactory) {
        return Preconditions.checkNotNull(module.createViewModel(context, saverFactory),"Cannot return null from a non-@Nullable @Provides method");
    }
}
