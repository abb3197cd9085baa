package addbank;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName.AddNewBankActivity;

import loan.bank.AddBankViewModel;

import injection.DaggerFactory;
import injection.Preconditions2;

/**
 * Supplies the AddBankViewModel for AddNewBankActivity.
 */
public final class AddBankViewModelProvider implements DaggerFactory<AddBankViewModel> {
    public static AddBankViewModel provideViewModel(AddBankModule module, AddNewBankActivity context, ViewModelProvider.Factory saverFactory) {
        // The context and saver factory pass straight to the module.
        return Preconditions2.checkNotNull(module.createViewModel(context, saverFactory),"Cannot return null from a non-@Nullable @Provides method");
    }
}
