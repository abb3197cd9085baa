/*
 * Static provider that has GarreMexESignViewModelModule build a ViewModelProvider.Factory from the
 * loan and remote repositories and the app and location preferences; its type matches the
 * viewModelFactory argument of GarreMexESignPresenterFactory.
 */
package app.garremex;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GarreMexESignViewModelFactoryProvider {
    public static ViewModelProvider.Factory provideViewModelFactory(
            GarreMexESignViewModelModule instance, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences,
            LocationPreferences locationPreferences) {
        // Arguments are passed on in declaration order; a null factory throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(instance.createViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
