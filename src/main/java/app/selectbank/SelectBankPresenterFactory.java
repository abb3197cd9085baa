package app.selectbank;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.bankdetails.selectBank.activities.SelectBankActivity;

import bankselect.SelectBankViewModel;

import xn.c_2;
import xn.f_2;

/**
 * Static entry point that delegates entirely to the module instance.
 */
public final class SelectBankPresenterFactory implements c_2<SelectBankViewModel> {
    public static SelectBankViewModel provideSelectBankPresenter(
            SelectBankViewModelModule instance, SelectBankActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // The activity and factory are passed to createViewModel unchanged.
        return f_2.b(instance.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
