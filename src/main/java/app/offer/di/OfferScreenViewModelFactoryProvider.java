/*
 * Static provider that has OfferScreenModule build a ViewModelProvider.Factory from six
 * dependencies: the remote and loan repositories and the loan, app, location and user preferences;
 * its type matches the factory argument of OfferScreenPresenterFactory.
 */
package app.offer.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferScreenViewModelFactoryProvider {
    public static ViewModelProvider.Factory provideViewModelFactory(
            OfferScreenModule instance, RemoteRepository remoteRepository, LoanRepository loanRepository, LoanPreferences loanPreferences,
            AppPreferences appPreferences, LocationPreferences locationPreferences, UserPreferences userPreferences) {
        // The six dependencies are passed on in the same order they arrive; a null factory throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
