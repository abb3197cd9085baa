/*
 * Polls the loan repository for a manual decision on an application and turns each result into a
 * VerificationResponse for observers. pollManualDecision sends the shared content type, a fixed
 * tag, the location string and the session, device, app and platform values read from the
 * preferences at call time. It then passes every DataResponse the repository emits through
 * mapVerificationResponse, which picks the payload or builds an "error" response.
 */
package app.branetix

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

class ValbemexManualDecisionViewModel(

    private val loanRepository: LoanRepository,
    private val remoteRepoM: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
    ) : LoanProcessViewModel(loanRepository, remoteRepoM, locationPreferences, appPref), ValbemexManualDecisionContract {

     /**
      * Sent as the first argument of the poll request.
      */
     private val contentType = "application/vnd.app.resource-v1.0+json"


    /**
     * The application and applicant ids are passed through unchanged, and each emitted
     * DataResponse becomes a VerificationResponse that is never null.
     */
    override fun pollManualDecision(appId: Int, applicantId: Int): LiveData<VerificationResponse> =
        Transformations.map(loanRepository.valbemexManualDecisionPoll(
            contentType,
            "ValbemexManualDecisionPolling",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            appId,
            applicantId
        )) {
            // Transformations.map runs this on the main thread for each value the source emits,
            // and only while the returned LiveData has an active observer.
            mapVerificationResponse(it)
        }
    private fun mapVerificationResponse(response: DataResponse<*>) =
        when {
            // A successful response must carry a non-null VerificationResponse payload; a null
            // payload throws NullPointerException and any other type throws ClassCastException.
            response.isSuccess -> response.payload!! as VerificationResponse
            // An error with non-empty text keeps that text. An error with empty text, or a
            // response that is neither success nor error, gets the generic message, with status
            // "error" in both cases.
            response.isError && !TextUtils.isEmpty(response.getErrorString()) -> VerificationResponse(
                "error",
                response.getErrorString()
            )
            else -> VerificationResponse(
                "error",
                "Something went wrong !,please try again"
            )
        }
  companion object
}
