/*
 * Provides the employee login screen's view model factory. create passes the remote repository,
 * app preferences, loan repository and location preferences to the module's createFactory in the
 * order it received them.
 */
package employeelogin;

import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import dagger.internal.Preconditions;

/**
 * Hands the module's createFactory result to ActivityComponentImpl; a null from the module is refused.
 */
public final class EmployeeLoginViewModelFactoryProvider {
  public static ViewModelProvider.Factory create(EmployeeLoginProvider module, RemoteRepository remoteRepository, AppPreferences appPreferences, LoanRepository loanRepository, LocationPreferences locationPreferences) {
    // A null factory from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(module.createFactory(remoteRepository, appPreferences, loanRepository, locationPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
