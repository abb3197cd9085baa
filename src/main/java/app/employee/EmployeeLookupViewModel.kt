/*
 * Checks whether a mobile number belongs to an employee by calling the remote repository. When the
 * answer arrives, it stores the lookup, the employee flag and a login-permission flag in app
 * preferences. The class extends the loan-process base view model and implements
 * EmployeeLookupRepository. The screen observes the returned LiveData, and the preference writes
 * happen as a side effect of mapping it.
 */
package app.employee

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class EmployeeLookupViewModel(repo: RemoteRepository,
                              loanRepository: LoanRepository,
                              appPref: AppPreferences,
                              locationPreferences: LocationPreferences)
    : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), EmployeeLookupRepository {

    private val repository = repo
    private val loanRepository = loanRepository
    private val appPreferences = appPref
    private val locationPreferences = locationPreferences

    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * The mapping block runs only when the source LiveData emits to an active observer, so the
     * preferences are written then and not when this method returns. A failed response saves
     * nothing, and its payload is passed through unchanged.
     */
    override fun getEmployeeLookup(mobileNo: String, channelType: String): LiveData<EmployeeLookup> {
        return Transformations.map(repository.empLookup(contentType,
                "Employee Lookup",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                mobileNo,
                channelType)) {
            if (it.isSuccess) {
                if (it.payload != null) {
                    appPreferences.saveEmployeeLookupPrefs(it.payload as EmployeeLookup)
                    appPreferences.saveIsEmployee(it.payload!!.isEmployee)
                    // Login is allowed only when both flags are true. For example, isEmployee true
                    // with isAllowed false saves false, and any non-employee also saves false.
                    if (it.payload!!.isEmployee) {
                        if(it.payload!!.isAllowed)
                            appPreferences.saveIsAllowedToLogin(true)
                        else
                            appPreferences.saveIsAllowedToLogin(false)
                    } else {
                        appPreferences.saveIsAllowedToLogin(false)
                    }
                }
            }
            it.payload
        }
    }

    companion object
}
