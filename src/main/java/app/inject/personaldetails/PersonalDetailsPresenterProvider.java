/*
 * Static provision helper that forwards two repositories and four preference stores to
 * PersonalDetailsModule.provideViewModelFactory and returns the ViewModelProvider.Factory it
 * creates.
 */
package app.inject.personaldetails;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDetailsPresenterProvider {
  public static ViewModelProvider.Factory provideViewModelFactory(
      PersonalDetailsModule instance, RemoteRepository remoteRepository,
      LoanRepository loanRepository, LoanPreferences loanPreferences,
      AppPreferences appPreferences, LocationPreferences locationPreferences,
      UserPreferences userPreferences) {
    // If the module returns null, a NullPointerException with this message is thrown. The returned
    // factory has the type that PersonalDetailsViewModelProvider.provideAppViewModel takes as its
    // viewModelFactory argument.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
