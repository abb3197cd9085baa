package app.employee;

import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity;

import un.a_2;

public final class EmployeeLoginActivityInjector implements a_2<EmployeeLoginActivity> {
    public static void injectLookupRepository(EmployeeLoginActivity viewModel, EmployeeLookupRepository repository) {
        // Stores the lookup repository in the activity's field named viewModel.
        viewModel.viewModel = repository;
    }
}
