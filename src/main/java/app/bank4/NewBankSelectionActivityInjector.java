package app.bank4;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity;

import dagger.MembersInjector;

public final class NewBankSelectionActivityInjector {
    public static void injectPreferences(NewBankSelectionActivity viewModel, AppPreferences appPreferences) {
        viewModel.appPreferences = appPreferences;
    }

    public static void injectRepository(NewBankSelectionActivity viewModel, BankDataRepository repository) {
        // The repository is stored in the activity's viewModel field; the parameter named
        // viewModel is the activity itself.
        viewModel.viewModel = repository;
    }
}
