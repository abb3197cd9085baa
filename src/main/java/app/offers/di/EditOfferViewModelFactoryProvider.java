/*
 * Builds the edit-offer ViewModelProvider.Factory from six inputs: the remote and loan
 * repositories plus the loan, app, location and user preferences, more than any other screen
 * factory in these modules.
 */
package app.offers.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditOfferViewModelFactoryProvider {
  public static ViewModelProvider.Factory provideEditOfferViewModelFactory(
      EditOfferModule instance, RemoteRepository remoteRepository,
      LoanRepository loanRepository, LoanPreferences loanPreferences,
      AppPreferences appPrefs, LocationPreferences locationPreferences,
      UserPreferences userPreferences) {
    // Arguments are passed to provideViewModelFactory in their declared order, so changing either
    // parameter list means changing the other to match; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPrefs, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
