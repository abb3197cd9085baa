/*
 * Builds the employee-login view model in two steps. createFactory constructs an
 * EmployeeLookupViewModel right away and wraps it in a ViewModelFactory. getViewModel then fetches
 * that class from the activity's ViewModelProvider through the factory.
 */
package employeelogin

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import app.employee.EmployeeLookupRepository
import app.employee.EmployeeLookupViewModel
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity

class EmployeeLoginProvider {
    /**
     * The instance is fetched under the EmployeeLookupViewModel class key but returned as
     * EmployeeLookupRepository, so that class must be assignable to the return type.
     */
    fun getViewModel(activity: EmployeeLoginActivity, viewModelProvider: ViewModelProvider.Factory): EmployeeLookupRepository {
        return ViewModelProviders.of(activity, viewModelProvider).get(EmployeeLookupViewModel::class.java)
    }

    /**
     * The argument order changes: loanRepository is passed second to the constructor, although it
     * is the third parameter here.
     */
    fun createFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        loanRepository: LoanRepository,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            EmployeeLookupViewModel(
                repo, loanRepository, appPref, locationPreferences
            )
        )
    }
}
