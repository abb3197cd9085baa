/*
 * Static provider the dependency graph calls for the Aadhar screen's view-model factory: it
 * forwards the module and the four data sources to provideAadharViewModelFactory and checks the
 * result before handing it on.
 */
package callebex;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's provideAadharViewModelFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class AadharViewModelFactoryProvider {
  public static ViewModelProvider.Factory provideAadharViewModelFactory(AadharModule module, LoanRepository loanRepository, RemoteRepository remoteRepository, AppPreferences appPreferences, LocationPreferences locationPreferences) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so no caller ever receives a null factory.
    return Preconditions.checkNotNull(module.provideAadharViewModelFactory(loanRepository, remoteRepository, appPreferences, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
