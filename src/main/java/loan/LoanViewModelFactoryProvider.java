/*
 * Forwards the remote repository and two preference stores to LoanProviders and returns the
 * factory it builds for the loan view model.
 */
package loan;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's createLoanViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class LoanViewModelFactoryProvider {
  /**
   * Its result is the factory argument that LoanViewModelProvider.create expects.
   */
  public static ViewModelProvider.Factory create(LoanProviders module, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.createLoanViewModelFactory(remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
