/*
 * Forwards the four dependencies to ActiveLoanModule.createViewModelFactory in one static call and
 * returns the factory it builds unchanged.
 */
package activeloandi;

import androidx.lifecycle.ViewModelProvider;
import app.activeloan.di.ActiveLoanModule;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's createViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ActiveLoanViewModelFactory {
  public static ViewModelProvider.Factory createViewModelFactory(ActiveLoanModule module, RemoteRepository remoteRepository, LoanRepository loanRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so a missing factory fails here and not later.
    return Preconditions.checkNotNull(module.createViewModelFactory(remoteRepository, loanRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
