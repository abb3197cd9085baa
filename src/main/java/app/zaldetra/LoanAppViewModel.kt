/*
 * Turns loan-application steps into repository calls and exposes each result as LiveData. Every
 * call passes the same media type, a label, the location string, and the session token, device id,
 * app id and platform from preferences. Each DataResponse is then mapped through a companion
 * function. The String mappers return the payload on success, otherwise the error string,
 * otherwise a fixed message. The consent mapper builds a ConsentResponse in the same order.
 * submitConsents and submitApplication each build a JSON body that marks jobId as "Completed" and
 * takePhotoId as "In-Progress".
 */
package app.zaldetra

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LoanAppViewModel(
    repo: LoanRepository,
    private val remoteRepository: RemoteRepository,
    private val appPreferences: AppPreferences,
    private val locationPreferences: LocationPreferences,
) : LoanUtilViewModel(repo, remoteRepository, locationPreferences, appPreferences),
    ZaldeTraHelperViewModel {
    /**
     * Passed as the first argument to every repository call in this class.
     */
    private val mediaType = "application/vnd.app.resource-v1.0+json"
    /**
     * Only submitApplication calls through this reference; the other methods call loanRepositoryM.
     */
    private val loanRepository = repo
    /**
     * Transformations.map applies mapCv360Response to each value the repository's LiveData emits
     * while observed, and emits the resulting String.
     */
    override fun fetchStatus(loanAppId: Int): LiveData<String> {
        return Transformations.map(
            loanRepositoryM.cv360Call(
                mediaType,
                "ZaldeTraHelperActivity-360 API Call",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                loanAppId
            )
        ) { response ->
            mapCv360Response(this, response)
        }
    }
    /**
     * Each emission becomes a ConsentResponse: the payload when successful, otherwise one built
     * from an error message.
     */
    override fun getConsent(): LiveData<ConsentResponse> {
        return Transformations.map(
            loanRepositoryM.getAppConsent(
                mediaType,
                "ZaldeTraHelperActivity - Get User Consent ",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform
            )
        ) { response ->
            mapConsentResponse(this, response)
        }
    }
    /**
     * Sends the EULA consent update for consentInfoId and consentStatus. The emitted String
     * follows the same success, error, fallback order as fetchStatus.
     */
    override fun fetchOffers(consentInfoId: Int, consentStatus: Int): LiveData<String> {
        return Transformations.map(
            loanRepositoryM.updateNewLoanAppEulaConsent(
                mediaType,
                "ZaldeTraHelperActivity-Update User Eula Consent",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                consentInfoId,
                consentStatus
            )
        ) { response ->
            mapEulaConsentResponse(this, response)
        }
    }
    /**
     * JSONObject.put declares JSONException, which propagates before any repository call is made.
     */
    @Throws(JSONException::class)
    override fun submitConsents(
        consentJson: JSONArray,
        loanAppId: Int,
        applicantId: Int,
        jobId: Int,
        takePhotoId: Int
    ): LiveData<String> {
        // Body shape: {"id": loanAppId, "applicant": [{"id": applicantId}], "uiMap": [...],
        // LOAN_APP_TERMS: consentJson}.
        val inputRequest = JSONObject()
        val applicant = JSONObject()

        inputRequest.put("id", loanAppId)
        applicant.put("id", applicantId)
        val applicantArr = JSONArray()
        applicantArr.put(applicant)
        inputRequest.put("applicant", applicantArr)

        // Order inside uiMap: the job entry comes first as "Completed", then the photo entry as
        // "In-Progress".
        val uiMapArray = JSONArray()
        val uiMap = JSONObject()
        uiMap.put("id", jobId)
        uiMap.put("status", "Completed")
        uiMapArray.put(uiMap)
        val uiMap2 = JSONObject()
        uiMap2.put("id", takePhotoId)
        uiMap2.put("status", "In-Progress")
        uiMapArray.put(uiMap2)
        inputRequest.put("uiMap", uiMapArray)
        // consentJson is placed unchanged under ApiFeilds.LOAN_APP_TERMS.
        inputRequest.put(ApiFeilds.LOAN_APP_TERMS, consentJson)
        inputRequest.toString()
        return Transformations.map(
            loanRepositoryM.updateLoanApplication(
                mediaType,
                "CVScreen-Update T&C In Loan App",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                loanAppId,
                inputRequest
            )
        ) {
            mapTermsResponse(this, it)
        }
    }
    /**
     * The body matches submitConsents except that it has no terms field and the applicant carries
     * devicealternatedata.
     */
    override fun submitApplication(
        missingStep: Int,
        loanAppId: Int,
        applicantId: Int,
        jobId: Int,
        takePhotoId: Int,
        cvtype: Int,
        cv_registerId: String
    ): LiveData<String> {
        val inputRequest = JSONObject()
        val applicant = JSONObject()

        inputRequest.put("id", loanAppId)
        applicant.put("id", applicantId)

        // With loanAppId 12, applicantId 5, cvtype 1 and cv_registerId "r1", the body is
        // {"id":12,"uiMap":[...],"applicant":[{"id":5,"devicealternatedata":{"cvInvocationStatus":1,"cvInvocationKey":"r1"}}]}.
        val devicealternatedata = JSONObject()
        devicealternatedata.put("cvInvocationStatus", cvtype)
        devicealternatedata.put("cvInvocationKey", cv_registerId)
        applicant.put("devicealternatedata", devicealternatedata)

        val uiMapArray = JSONArray()

        val uiMap = JSONObject()
        uiMap.put("id", jobId)
        uiMap.put("status", "Completed")
        uiMapArray.put(uiMap)

        val uiMap2 = JSONObject()
        uiMap2.put("id", takePhotoId)
        uiMap2.put("status", "In-Progress")
        uiMapArray.put(uiMap2)

        inputRequest.put("uiMap", uiMapArray)
        val applicantArr = JSONArray()
        applicantArr.put(applicant)
        inputRequest.put("applicant", applicantArr)

        inputRequest.toString()
        return Transformations.map(
            loanRepository.updateLoanApplication(
                mediaType,
                "ZaldeTraHelperActivity -Update Loan App",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                loanAppId,
                inputRequest
            )
        ) { response ->
            mapLoanAppResponse(this, response)
        }
    }

    /**
     * All mappers use the same order of checks: a success with a null payload is not treated as
     * success, so it falls through to the error string or the fallback message.
     */
    companion object {
        private fun mapCv360Response(viewModel: LoanAppViewModel, response: DataResponse<*>): String {
            // The payload is cast to String, so a success carrying any other payload type throws
            // ClassCastException inside the map.
            return if (response.isSuccess && response.payload != null) {
                response.payload as String
            } else if (response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else {
                "Something went wrong !,please try again"
            }
        }
        /**
         * Errors are wrapped with ConsentResponse's single-String constructor, so observers always
         * receive a ConsentResponse, never null.
         */
        private fun mapConsentResponse(viewModel: LoanAppViewModel, response: DataResponse<*>) : ConsentResponse {
            return if (response.isSuccess && response.payload != null) {
                response.payload as ConsentResponse
            } else if (response.getErrorString().isNotEmpty()) {
                ConsentResponse(response.getErrorString())
            } else {
                ConsentResponse("Something went wrong !,please try again")
            }
        }
        private fun mapEulaConsentResponse(viewModel: LoanAppViewModel, response: DataResponse<*>) : String {
            return if (response.isSuccess && response.payload != null) {
                response.payload as String
            } else if (response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else {
                "Something went wrong !,please try again"
            }
        }
        private fun mapTermsResponse(viewModel: LoanAppViewModel, response: DataResponse<*>): String {
            return if (response.isSuccess && response.payload != null) {
                response.payload as String
            } else if (response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else {
                "Something went wrong !,please try again"
            }
        }
        /**
         * This mapper handles the result of submitApplication and works exactly like the other
         * String mappers.
         */
        private fun mapLoanAppResponse(viewModel: LoanAppViewModel, response: DataResponse<*>): String {
            return if (response.isSuccess && response.payload != null) {
                response.payload as String
            } else if (response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else {
                "Something went wrong !,please try again"
            }
        }
    }
}
