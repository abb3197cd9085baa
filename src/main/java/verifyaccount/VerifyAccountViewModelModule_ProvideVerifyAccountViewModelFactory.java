/*
 * Gets a ViewModelProvider.Factory from an AccountVerificationProvider, passed in as the module,
 * by forwarding two repositories and two preference stores to its createViewModelFactory.
 */
package verifyaccount;

import androidx.lifecycle.ViewModelProvider;
import app.valbemex.account.AccountVerificationProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's createViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class VerifyAccountViewModelModule_ProvideVerifyAccountViewModelFactory {
  /**
   * The arguments keep their order: loan repository, remote repository, app preferences, location
   * preferences.
   */
  public static ViewModelProvider.Factory proxyProvideVerifyAccountViewModel(AccountVerificationProvider module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // A null factory from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.createViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
