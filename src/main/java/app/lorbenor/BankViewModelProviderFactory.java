/*
 * Builds a ViewModelProvider.Factory by passing two repositories and four preference stores to the
 * module's createFactory and returning the result. LorbenorViewModelProviderFactory takes a
 * factory of this type to obtain the activity's view model.
 */
package app.lorbenor;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Preconditions;

public final class BankViewModelProviderFactory {
    /**
     * If createFactory returns null, checkNotNull throws with the message below at this point, so
     * no null factory is handed on to the view-model provider.
     */
    public static ViewModelProvider.Factory provideBankViewModel(LorbenorViewModelModule module, RemoteRepository remoteRepository, LoanRepository loanRepository, LoanPreferences loanPreferences, AppPreferences appPreferences, LocationPreferences locationPreferences, UserPreferences userPreferences) {
        // The result goes through Preconditions.b with a message stating a @Provides method may not return
        // null.
        return Preconditions.checkNotNull(module.createFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
