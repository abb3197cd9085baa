package employeelogin;

import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of EmployeeLoginActivity, built by its builder in ActivityComponentImpl.
 */
public interface EmployeeLoginActivitySubcomponent extends AndroidInjector<EmployeeLoginActivity> {
  abstract class Builder extends EmployeeLoginActivityInjectorBuilder {
  }
}
