/*
 * Supplies the bank selection screen's BankDataRepository by passing the activity and a
 * ViewModelProvider.Factory to ViewModelModule; if the module returns null, the call throws rather
 * than handing the null on.
 */
package app.di.bank;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity;

import app.bank4.BankDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankSelectionPresenterProvider {
    public static BankDataRepository provideBankSelectionViewModel(ViewModelModule viewModelModule, NewBankSelectionActivity newBankSelectionActivity, ViewModelProvider.Factory factory) {
        return Preconditions.checkNotNull(viewModelModule.provideBankSelectionViewModel(newBankSelectionActivity, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
