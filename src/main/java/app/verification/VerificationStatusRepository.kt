/*
 * Requests the verification status of a loan application and exposes it as LiveData for the
 * screen. getVerificationResult sends one status request through the loan repository, passing the
 * session, device, app id and platform values from the app preferences along with the location
 * string. It then maps each emitted network response to a VerificationResponse. As a
 * LoanProcessViewModel, the class also takes on the shared loan-process behaviour, built from the
 * same repositories and preferences.
 */
package app.verification

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class VerificationStatusRepository(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo,locationPreferences,appPref ), PelsaNoViewModel {

    private val contentType = "application/vnd.app.resource-v1.0+json"

    override fun getVerificationResult(appId:Int,subType: String): LiveData<VerificationResponse> {

        // Each call starts a new request and returns a new LiveData, and the mapping below runs
        // only while that LiveData has an active observer.
        val respData = loanRepository.getPelsaNoStatus(
            contentType,
            "Tvr_Cpv_status_poll",
            locationPreferences.locationInString,
            appPref.getSessionToken(),
            appPref.getDeviceId(),
            appPref.getWlhAppId(),
            appPref.getPlatform(),
            appId,
            subType
        )
        // Map the network response to a VerificationResponse, falling back to an error response
        return Transformations.map(respData)
        { response ->
            if (response.isSuccess)
                // If a successful response carries a payload of another type, this cast throws
                // ClassCastException.
                response.payload as VerificationResponse
            else if (response.isError && !TextUtils.isEmpty(response.getErrorString())) {
                VerificationResponse("error", response.getErrorString())
            } else {
                VerificationResponse("error", "Something went wrong !,please try again")
            }
        }
    }

    companion object


}
