/*
 * Static provision helper that passes two repositories and four preference stores to
 * BankDetailsModule.provideViewModelFactory and returns the ViewModelProvider.Factory it builds,
 * rejecting a null result.
 */
package app.inject.bankdetails;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankDetailsViewModelProvider {
  public static ViewModelProvider.Factory provideViewModelFactory(
      BankDetailsModule instance, RemoteRepository remoteRepository,
      LoanRepository loanRepository, LoanPreferences loanPreferences,
      AppPreferences appPreferences, LocationPreferences locationPreferences,
      UserPreferences userPreferences) {
    // The arguments are forwarded in this method's parameter order. If the module returns null,
    // checkNotNull throws a NullPointerException with the given message; otherwise the factory is
    // returned unchanged.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(remoteRepository, loanRepository, loanPreferences, appPreferences, locationPreferences, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
