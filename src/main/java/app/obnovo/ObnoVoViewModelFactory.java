/*
 * Builds the ViewModelProvider.Factory for the ObnoVo screen by handing two repositories and four
 * preference stores to ObnoVoViewModelProvider, and fails fast if the module returns null.
 */
package app.obnovo;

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
 * Holds only a static method, so callers use the class name and never need an instance.
 */
public final class ObnoVoViewModelFactory {

    /**
     * Passes six dependencies to createObnoVoViewModelFactory in the order received,
     * with remoteRepository first. Keep parameter and argument order matched when adding one. The
     * result has the type provideObnoVoPresenter takes as its third argument.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(ObnoVoViewModelProvider module,
                                                                    RemoteRepository remoteRepository,
                                                                    LoanRepository loanRepository,
                                                                    LoanPreferences loanPreferences,
                                                                    AppPreferences appPreferences,
                                                                    LocationPreferences locationPreferences,
                                                                    UserPreferences userPreferences) {
        // checkNotNull returns its argument unchanged when it is not null, so the caller gets
        // exactly the factory the module created. A null result throws a NullPointerException with
        // this message, and the failure happens at provision time rather than later when the
        // factory is used.
        return Preconditions.checkNotNull(module.createObnoVoViewModelFactory(remoteRepository,
                loanRepository, loanPreferences, appPreferences,
                locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

}
