/*
 * Assigns preferences and a bank data repository directly into fields of a
 * NewBankSelectionActivity instance.
 */
package app.bank4;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity;

import dagger.MembersInjector;

public final class NewBankSelectionActivityInjector {
    public static void injectPreferences(NewBankSelectionActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectRepository(NewBankSelectionActivity instance, BankDataRepository repository) {
        // The repository goes into the field named viewModel, so the activity reads it there.
        instance.viewModel = repository;
    }
}
