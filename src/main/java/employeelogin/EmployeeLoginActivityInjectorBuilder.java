package employeelogin;

import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the EmployeeLoginActivity injector, as the root component's provider map hands it out.
 */
public abstract class EmployeeLoginActivityInjectorBuilder extends AndroidInjector.Builder<EmployeeLoginActivity> {
}
