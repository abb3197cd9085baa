/*
 * Static provider that asks a BankVerificationRetryViewModelProvider module for the retry screen's
 * ViewModelProvider.Factory. The factory is built from the loan and remote repositories and the
 * app and location preferences.
 */
package bankretrydi;

import androidx.lifecycle.ViewModelProvider;
import app.bank.BankVerificationRetryViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's createViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class BankRetryViewModelFactory {
  /**
   * The parameters keep the module method's order, with the loan repository before the remote
   * repository, and each one is forwarded unchanged.
   */
  public static ViewModelProvider.Factory createViewModelFactory(BankVerificationRetryViewModelProvider module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // If createViewModelFactory returns null, Preconditions.checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.createViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
