/*
 * Builds the ViewModelProvider.Factory for the add-bank screen by passing the two repositories and
 * four preference stores, in the order received, to AddBankModule.createFactory, and fails fast if
 * the module gives back null.
 */
package addbank;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBankViewModelFactoryProvider {
    public static ViewModelProvider.Factory provideFactory(AddBankModule module, RemoteRepository remoteRepository, LoanRepository loanRepository, LoanPreferences loanPreferences, AppPreferences appPreferences, LocationPreferences locationPreferences, UserPreferences userPreferences) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when
        // createFactory returns null, so callers never receive a null factory.
        return Preconditions.checkNotNull(module.createFactory(remoteRepository,loanRepository,loanPreferences,appPreferences,locationPreferences,userPreferences),"Cannot return null from a non-@Nullable @Provides method");
    }
}
