/*
 * Hands the activity and view-model factory to the module's provideViewModel and returns the
 * resulting LoanProcessViewModel, failing fast if it is null.
 */
package app.alnotro.factory;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity;

import app.di.valbemex.LoanProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlnoTroSubmitProvider {
    public static LoanProcessViewModel provide(AlnoTroViewModels module, AlnoTroSubmitActivity activity, ViewModelProvider.Factory factory) {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null.
        return Preconditions.checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
