/*
 * Fetches, updates and submits OKYC data for a loan applicant through LoanRepository, and maps
 * each LiveData result into something the caller can show directly. Every call sends the same
 * media type, an action label, and the stored location, session token, device id, app id and
 * platform from the preferences. getOkycModel turns the response into an OkycModel and carries the
 * error text in that model when the call fails. getOkycStatus and postKycData each return a plain
 * string: the payload on success, otherwise the server's error text, otherwise a fixed retry
 * message.
 */
package app.brivetra

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.OkycModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import org.json.JSONObject

class OkycRepository(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanUtilViewModel(loanRepository, repo, locationPreferences, appPref), KycRepository {

    private val repository = repo
    private val loanRepository = loanRepository
    private val appPreferences = appPref
    private val locationPreferences = locationPreferences
    /**
     * Media type sent with every request made by this class.
     */
    private val mediaType = "application/vnd.app.resource-v1.0+json"

    companion object {

        /**
         * Checks in order: the success payload, then the server error text, then a fixed message.
         * A failed response with an empty error string gives the fixed message. Callers get a
         * String in every case, so they cannot tell success from failure by type.
         */
        private fun extractPayload(owner: OkycRepository, response: DataResponse<String>): String {
            return if (response.isSuccess && response.payload != null) {
                response.payload!!
            } else if (response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else {
                "Something went wrong !,please try again"
            }
        }

        /**
         * On failure, builds a model with the error string as its first constructor argument and
         * empty strings for the other six.
         */
        private fun toOkycModel(owner: OkycRepository, response: DataResponse<OkycModel>?): OkycModel {
            return if (response != null && response.isSuccess) {
                response.payload!!
            } else {
                OkycModel(response!!.getErrorString(), "", "", "", "", "", "")
            }
        }

        /**
         * Same order of choices as extractPayload, but it also accepts a null response, which
         * falls through to the fixed message.
         */
        private fun extractPayloadOrNull(owner: OkycRepository, response: DataResponse<String>?): String {
            return if (response != null && response.isSuccess) {
                response.payload!!
            } else if (response != null && response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else {
                "Something went wrong !,please try again"
            }
        }
    }

    override fun getOkycModel(loanId: Int, applicantId: Int): LiveData<OkycModel> {

        // Transformations.map applies the lambda to each value the source LiveData emits. The
        // returned LiveData only delivers values while something observes it.
        return Transformations.map(
            loanRepository.okycGenerateDetails(
                mediaType,
                "KYC Instruction -Generate OKYC ",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                loanId,
                applicantId
            )
        ) {
            toOkycModel(this, it)
        }
    }


    override fun getOkycStatus(
        loanId: Int,
        applicantId: Int,
        uiMapId: Int
    ): LiveData<String> {
        // Builds the update body. For example, loanId 12, applicantId 5 and uiMapId 3 give
        // {"id":12,"uiMap":[{"id":3,"status":"Completed"}],"applicant":[{"id":5}]}.
        val loanObject = JSONObject()
        val applicantObject = JSONObject()
        loanObject.put("id", loanId)
        applicantObject.put("id", applicantId)
        val uiMapObject = org.json.JSONArray()

        val idObknject = org.json.JSONObject()
        idObknject.put("id", uiMapId)
        // The status is always sent as "Completed", so this call can only mark a step done.
        idObknject.put("status", "Completed")
        uiMapObject.put(idObknject)
        loanObject.put("uiMap", uiMapObject)

        val applicantArray = org.json.JSONArray()
        applicantArray.put(applicantObject)
        loanObject.put("applicant", applicantArray)

        return Transformations.map(
            loanRepository.updateLoanApplication(
                mediaType,
                "Init KYC-Mark Step Complete",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                loanId,
                loanObject
            )
        ) { extractPayload(this, it) }
    }

    /**
     * Passes the okycToken and okycJsonObject to the repository unchanged, together with both ids.
     */
    override fun postKycData(
        loanId: Int,
        applicantId: Int,
        okycToken: String,
        okycJsonObject: JSONObject
    ): LiveData<String> {

        return Transformations.map(
            loanRepository.updateOKYCData(
                mediaType,
                "KYCInstruction -Update OKYC Data",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                loanId,
                applicantId,
                okycToken,
                okycJsonObject
            )
        ) { extractPayloadOrNull(this, it) }
    }
}
