/*
 * Static provision helper that hands a LoanRepository, a RemoteRepository, AppPreferences and
 * LocationPreferences to EditMobileViewModelFactory.createViewModelProvider and returns the
 * ViewModelProvider.Factory it builds.
 */
package app.inject.editmobile;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditMobileNumberViewModelProvider {
  public static ViewModelProvider.Factory provideViewModelFactory(
      EditMobileViewModelFactory instance, LoanRepository loanRepository,
      RemoteRepository repository, AppPreferences preferences,
      LocationPreferences locationPreferences) {
    // A null factory throws a NullPointerException carrying the given message rather than being
    // passed on to consumers.
    return Preconditions.checkNotNull(instance.createViewModelProvider(loanRepository, repository, preferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
