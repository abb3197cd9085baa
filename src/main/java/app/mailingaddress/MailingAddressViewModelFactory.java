/*
 * Static provider that passes two repositories and two preference stores to the module and returns
 * the ViewModelProvider.Factory it builds for the mailing address screen.
 */
package app.mailingaddress;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model factory built by {@link MailingAddressModule}.
 */
public final class MailingAddressViewModelFactory {
  /**
   * Unlike the serviceable state provider, this one takes the loan repository before the remote
   * repository, matching the order of the module call.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(
      MailingAddressModule module,
      LoanRepository loanRepository,
      RemoteRepository remoteRepository,
      AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    return Preconditions.checkNotNull(module.provideMailingAddressViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
