/*
 * Serves the consent and logout requests as a LoanProcessViewModel that also fulfils
 * ConsentViewModel. Both methods read the session token, device id, app id, platform and location
 * string from the preference stores at call time. They send these with a fixed content type and a
 * descriptive label, then map the repository's LiveData result. Consent results become a
 * ConsentResponse, falling back to an error message, and logout results become a success flag.
 */
package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class SessionRepository(
    repo : RemoteRepository,
    loanRepository: LoanRepository,
    appPref : AppPreferences,
    locationPreferences: LocationPreferences
) : LoanProcessViewModel(loanRepository, repo,locationPreferences, appPref), ConsentViewModel {

    private val remoteRepository = repo
    private val loanRepository = loanRepository
    private val appPreferences = appPref
    private val locationPreferences = locationPreferences
    /**
     * Sent as the first argument of both the consent and logout requests.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * Preferences are read once, when this is called, so a token or location that changes later is
     * not reflected in a LiveData already returned.
     */
    override fun getConsent(): LiveData<ConsentResponse> {
        return Transformations.map(
            loanRepository.getAppConsent(
            contentType,
            "MessageScreen - Get User Consent ",
            locationPreferences.locationInString,
            appPreferences.getSessionToken(),
                appPreferences.getDeviceId(),
                appPreferences.getWlhAppId(),
                appPreferences.getPlatform()

        )) { getConsentResponse(it) }
    }

    /**
     * Requires a stored user with an auth token and user id; if any of these is null, the !!
     * throws NullPointerException before any request is made.
     */
    override fun logoutApp(): LiveData<Boolean> {
        return Transformations.map(
            remoteRepository.logOutUser(
                contentType,
                "Logout App",
                locationPreferences.locationInString,
                appPreferences.getSessionToken(),
                appPreferences.getDeviceId(),
                appPreferences.getWlhAppId(),
                appPreferences.getPlatform(),
                appPreferences.getUser()?.authToken?.userId!!

            )) { getLogoutResponse(it) }
    }

    /**
     * Fallback order: the payload on success with a non-null payload, else the error string if
     * non-empty, else a generic message; for example, success with a null payload and an empty
     * error string yields the generic message.
     */
    private fun getConsentResponse(data: DataResponse<*>): ConsentResponse {
        return if (data.isSuccess && data.payload != null) {
            data.payload as ConsentResponse
        } else if (data.getErrorString().isNotEmpty()) {
            ConsentResponse(data.getErrorString())
        } else {
            ConsentResponse("Something went wrong !,please try again")
        }
    }

    /**
     * Only the success flag is kept; any payload or error text is dropped.
     */
    private fun getLogoutResponse(data: DataResponse<*>): Boolean {
        return data.isSuccess
    }


    companion object

}
