/*
 * Creates a ViewModelProvider.Factory by forwarding two repositories and two preference stores to
 * the ValbeMexViewModelFactory module, and returns what it builds.
 */
package emandatealloweddi;

import androidx.lifecycle.ViewModelProvider;
import app.valbemex.di.ValbeMexViewModelFactory;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's valbeMexViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class ValbeMexViewModelFactory_ProvideViewModelFactoryFactory {
  /**
   * Here the loan repository comes before the remote repository, the reverse of the company name
   * and Dranenia providers. The order must match the module method, since nothing is reordered.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(ValbeMexViewModelFactory module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    return Preconditions.checkNotNull(module.valbeMexViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
