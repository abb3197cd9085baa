/*
 * Builds the ViewModelProvider.Factory for the Torvolin KYC screen by passing two repositories and
 * four preference stores to TorvolinViewModelProvider, and rejects a null result.
 */
package app.torvolin;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only a static method, so it is called through the class name and no instance is needed.
 */
public final class TorvolinKYCViewModelFactory {

    /**
     * Six dependencies go to createTorvolinViewModelFactory in exactly the order received, with
     * remoteRepository first, unlike the factories that take LoanRepository first. The result has
     * the type provideTorvolinKYCPresenter takes as its third argument.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(TorvolinViewModelProvider module,
                                                             RemoteRepository remoteRepository,
                                                             LoanRepository loanRepository,
                                                             LoanPreferences loanPreferences,
                                                             AppPreferences appPreferences,
                                                             LocationPreferences locationPreferences,
                                                             UserPreferences userPreferences) {
        // checkNotNull hands back the module's factory unchanged when it is not null. A null makes
        // it throw a NullPointerException with this message, so a missing binding shows up when
        // the factory is provided rather than when the screen first asks it for a view model.
        return Preconditions.checkNotNull(module.createTorvolinViewModelFactory(remoteRepository,
                loanRepository, loanPreferences, appPreferences,
                locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

}
