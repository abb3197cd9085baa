/*
 * Static provider that builds the rate-our-app screen's ViewModelProvider.Factory by passing loan
 * and remote repositories plus app and location preferences to the rating module.
 */
package app.rating;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateOurAppViewModelFactory {
  public static ViewModelProvider.Factory provideViewModelFactory(
      RateOurAppViewModels rateOurAppViewModels,
      LoanRepository repository,
      RemoteRepository remoteRepository,
      AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    // Argument order differs from the parameter order only in name; a null factory from the module
    // throws NullPointerException.
    return Preconditions.checkNotNull(rateOurAppViewModels.createViewModelFactory(repository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
