package app.alnotro.factory;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity;

import viewmodel.LoanProcessViewModel;

import xn.c_2;
import xn.f_2;

public final class AlnoTroSubmitProvider implements c_2<LoanProcessViewModel> {
    /**
     * Static provider that delegates to the module. The module must not return null, as the
     * message passed with its result states.
     */
    public static LoanProcessViewModel provide(AlnoTroViewModels module, AlnoTroSubmitActivity activity, ViewModelProvider.Factory factory) {
        return f_2.b(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
