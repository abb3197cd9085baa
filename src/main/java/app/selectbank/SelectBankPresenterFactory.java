/*
 * Static provider that asks SelectBankViewModelModule to build the SelectBankViewModel for a
 * SelectBankActivity from the given ViewModelProvider.Factory.
 */
package app.selectbank;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bankdetails.selectBank.activities.SelectBankActivity;

import app.selectbank.viewmodel.SelectBankViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectBankPresenterFactory {
    public static SelectBankViewModel provideSelectBankPresenter(
            SelectBankViewModelModule instance, SelectBankActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
