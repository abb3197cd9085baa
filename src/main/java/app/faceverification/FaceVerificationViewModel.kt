/*
 * Sends face verification progress and results for a loan application to the loan repository and
 * turns each reply into a string for observers. completeFaceVerificationSteps builds a JSON body
 * that marks one UI step completed and the next in progress, then posts it through
 * updateLoanApplication. saveFaceVerificationResult forwards a JSON body built by the caller, and
 * checkFaceMatchAvailability requests central KYC data. Every request carries the location string
 * and session, device, app and platform values read from the preferences at call time. Each reply
 * is mapped by its own private function to the payload string or to an error text.
 */
package app.faceverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONArray
import org.json.JSONObject

class FaceVerificationViewModel(private val repo: RemoteRepository,
                                private val loanRepository: LoanRepository,
                                loanPref: LoanPreferences,
                                private val appPref: AppPreferences,
                                private val locationPreferences: LocationPreferences,
                                userPreferences: UserPreferences
):LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), FaceVerificationSource {
      /**
       * Used by save and check; completeFaceVerificationSteps passes the same literal inline.
       */
      private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * With loanId 7, applicantId 3, completedStepId 2 and inProgressStepId 4, the body holds
     * "id":7, "uiMap" with {"id":2,"status":"Completed"} and {"id":4,"status":"In-Progress"}, and
     * "applicant" as [{"id":3}].
     */
    override fun completeFaceVerificationSteps(loanId:Int,applicantId:Int,completedStepId:Int, inProgressStepId:Int): LiveData<String> {
        // Creating the JSON object
        val jsonObject = JSONObject()

        // Adding loan details
        val applicant = JSONObject()
        jsonObject.put("id", loanId)

        // The applicant object is filled here but is attached only later, wrapped in a one-element
        // array.
        applicant.put("id", applicantId)

        // Adding uiMap array
        val uiMap = JSONArray()
        // First uiMap object
        val firstUiMap = JSONObject()
        firstUiMap.put("id", completedStepId)
        firstUiMap.put("status", "Completed")
        // The completed step goes into the array before the in-progress step.
        uiMap.put(firstUiMap)
        // Second uiMap object
        val secondUiMap = JSONObject()
        secondUiMap.put("id", inProgressStepId)
        secondUiMap.put("status", "In-Progress")
        uiMap.put(secondUiMap)
        // Adding uiMap array to the main JSON object
        jsonObject.put("uiMap", uiMap)

        // Adding applicant object
        val applicants = JSONArray()
        applicants.put(applicant)

        // "applicant" holds an array even though it has just one element.
        jsonObject.put("applicant", applicants)
        return Transformations.map(
            loanRepository.updateLoanApplication(
            "application/vnd.app.resource-v1.0+json",
            "FaceVerificationViewModel"+"Mark Step complete",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            loanId,
            jsonObject
        )) {

                mapUpdateLoanResponse(it)

        }
    }
    private fun mapUpdateLoanResponse(response: DataResponse<*>) = when {
        // A success with a null payload falls through to the error-text checks; a payload that is
        // not a String throws ClassCastException.
        response.isSuccess && response.payload != null -> response.payload as String
        // The response is not null-checked here, unlike the other two mappers.
        response.getErrorString().isNotEmpty() -> response.getErrorString()
        else -> "Something went wrong !,please try again"
    }

    override fun saveFaceVerificationResult(
        loanId: Int,
        applicantId: Int,
        alias: String,
        jsonObject: JSONObject
    ): LiveData<String> =
        Transformations.map(
            loanRepository.submitHypervergeDataAPI(
            contentType,
            "FaceVerificationViewModel$alias" + "Update_Hyperverge_Details",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            loanId,
            applicantId,
            jsonObject
        )) {
            mapHypervergeResponse(it)
        }

    /**
     * A null response gives the generic message, but a success with a null payload throws because
     * of the non-null assertion.
     */
    private fun mapHypervergeResponse(response: DataResponse<*>?) = when {
        response?.isSuccess == true -> response.payload!! as String
        (response?.getErrorString()?.isNotEmpty() == true) -> response.getErrorString()
        else -> "Something went wrong !,please try again"
    }
      /**
       * Requests central KYC data for the applicant, and the reply's payload or error text becomes
       * the emitted string.
       */
      override fun checkFaceMatchAvailability(loanId: Int, applicantId:Int): LiveData<String> =
        Transformations.map(
            loanRepository.downloadCentralKYCDataAPI(
           contentType,
            "FaceVerificationViewModel-downloadCentralKYCStatus",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            loanId,
            applicantId

        )) {
            mapDownloadKycResponse(it)
        }

    private fun mapDownloadKycResponse(response: DataResponse<*>?) = when {
        // Even without an assertion, casting a null payload to non-null String throws, so a
        // success with a null payload fails here too.
        response?.isSuccess == true -> response.payload as String
        (response?.getErrorString()?.isNotEmpty() == true) -> response.getErrorString()
        else -> "Something went wrong !,please try again"
    }
    companion object
}
