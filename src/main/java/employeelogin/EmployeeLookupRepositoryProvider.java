package employeelogin;

import androidx.lifecycle.ViewModelProvider;
import app.employee.EmployeeLookupRepository;
import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's getViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class EmployeeLookupRepositoryProvider {
  public static EmployeeLookupRepository create(EmployeeLoginProvider module, EmployeeLoginActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.getViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
