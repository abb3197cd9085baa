/*
 * Checks through the loan repository whether e-signing is allowed for an application and
 * applicant. It exposes the result as LiveData for the ValbeMexVerificationSource interface. Each
 * call reads session, device, app id, platform and location from preferences and issues a new
 * eSignAllowed request. The raw DataResponse is mapped into a VerificationResponse, with status
 * "error" and a message for failures.
 */
package app.verification3

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class ESignPollRepository(
    loanRepository: LoanRepository,
    remoteRepoM : RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : LoanProcessViewModel(loanRepository, remoteRepoM,locationPreferences,appPref), ValbeMexVerificationSource {

    private val loanRepository = loanRepository
    private val remoteRepository = remoteRepoM
    private val appPreferences = appPref
    private val locationPreferences = locationPreferences
    /**
     * Content type passed as the first argument of every eSignAllowed request.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"


    /**
     * appId and applicantId are passed through unchanged; no range check happens here.
     */
    override fun getVerification(appId:Int, applicantId:Int): LiveData<VerificationResponse> {
        // A new LiveData and request are produced on every call, so repeated checks each hit the
        // repository.
        return Transformations.map(
            loanRepository.eSignAllowed(
                contentType,
                "ESign Allowed Polling",
                locationPreferences.locationInString,
                appPreferences.getSessionToken(),
                appPreferences.getDeviceId(),
                appPreferences.getWlhAppId(),
                appPreferences.getPlatform(),
                appId,
                applicantId
            )
        ) { getVerificationResponse(it) }
    }


    /**
     * A success with a null payload throws on the !!. An error message is used only when isError
     * is set and the text is non-empty; a response that is neither success nor error gets the
     * generic message.
     */
    private fun getVerificationResponse(data: DataResponse<*>): VerificationResponse {
        return if (data.isSuccess) {
            data.payload!! as VerificationResponse
        } else if (data.isError
            && !TextUtils.isEmpty(data.getErrorString())) {
            VerificationResponse("error", data.getErrorString() ?: "")
        } else {
            VerificationResponse("error", "Something went wrong !,please try again")
        }

    }

    companion object
}
