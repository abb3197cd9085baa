/*
 * Builds the ViewModelProvider.Factory for the bank screens by handing the remote and loan
 * repositories and four preference stores to ViewModelModule.provideViewModelFactory.
 */
package app.di.bank;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankViewModelFactoryProvider {
    /**
     * Arguments pass straight through in the order the module declares them.
     * Preconditions.checkNotNull throws a NullPointerException with the message below if the
     * module returns null, so callers never receive a null factory.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(ViewModelModule viewModelModule, RemoteRepository remoteRepository, LoanRepository loanRepository, LoanPreferences loanPreferences, AppPreferences appPreferences, LocationPreferences locationPreferences, UserPreferences userPreferences) {
        return Preconditions.checkNotNull(viewModelModule.provideViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
