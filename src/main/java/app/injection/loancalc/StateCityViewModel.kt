/*
 * Exposes the master list of serviceable states and cities as LiveData of a String.
 * getMessageLiveData calls the repository with a fixed content type and action label, plus
 * location, session token, device id, app id and platform from preferences. It then maps each
 * DataResponse to the payload text, or to an error message on failure. The call reads the base
 * class's repository and preference fields, not the private copies set in init.
 */
package app.injection.loancalc

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

class StateCityViewModel(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : LoanUtilViewModel(loanRepository, repo, locationPreferences, appPref), ServiceableStateSource {

    private val remoteRepository: RemoteRepository
    private val loanRepository: LoanRepository

    init {
        this.remoteRepository = repo
        this.loanRepository = loanRepository
    }

    override fun getMessageLiveData(): LiveData<String>{
        // Each call makes a new repository call and returns a new mapped LiveData, so callers
        // should keep and observe one instance.
        return Transformations.map(this.loanRepositoryM.getMasterServiceableStateCities(this.CONTENT_TYPE, "Get_Master_State_City_List", this.locationPreferencesM.locationInString, this.appPrefM.getSessionToken(), this.appPrefM.getDeviceId(), this.appPrefM.getWlhAppId (), this.appPrefM.getPlatform() )) { output: DataResponse<*> ->
            if (output.isSuccess && output.payload != null) {
                return@map output.payload as String
            }
            // An empty error string falls back to the fixed generic message, so observers never
            // get an empty string on failure.
            return@map if (output.getErrorString().length > 0) output.getErrorString() else "Something went wrong !,please try again"
        }
    }

    private val CONTENT_TYPE = "application/vnd.app.resource-v1.0+json"

    companion object
}
