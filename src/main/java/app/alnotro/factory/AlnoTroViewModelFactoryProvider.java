/*
 * Builds a ViewModelProvider.Factory by passing both repositories and both preference stores, in
 * the order received, to the module's createViewModelFactory, and throws instead of returning
 * null. The result has the type that AlnoTroSubmitProvider.provide takes as its factory argument,
 * so it can be handed on there to obtain the LoanProcessViewModel.
 */
package app.alnotro.factory;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlnoTroViewModelFactoryProvider {
    public static ViewModelProvider.Factory provide(AlnoTroViewModels module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
        return Preconditions.checkNotNull(module.createViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
