/*
 * Stores an EmployeeLookupRepository in an EmployeeLoginActivity's viewModel field, overwriting
 * any earlier value.
 */
package app.employee;

import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity;

import dagger.MembersInjector;

public final class EmployeeLoginActivityInjector {
    public static void injectLookupRepository(EmployeeLoginActivity instance, EmployeeLookupRepository repository) {
        instance.viewModel = repository;
    }
}
