/*
 * Wraps loan-repository calls for the KYC steps of a loan application: fetching and uploading OKYC
 * data, marking a step complete, submitting face-verification details and downloading central KYC
 * status. Each public method sends the same header values, read from app and location preferences.
 * It then maps the repository's DataResponse LiveData through a private converter. On success the
 * converter returns the payload; on failure it returns the error string, or a fixed fallback
 * message when that string is empty. The converters run only when the mapped LiveData is observed.
 */
package app.kyc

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
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

import org.json.JSONArray
import org.json.JSONObject

class KycViewModel(private val repo: RemoteRepository,
                   private val loanRepository: LoanRepository,
                   loanPref: LoanPreferences,
                   appPref: AppPreferences,
                   private val locationPreferences: LocationPreferences,
                   userPreferences: UserPreferences) :
    LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), KycDataRepository {

    private val appPreferences = appPref

    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * On failure the converter builds an OkycModel whose first field holds the error string and
     * whose other six fields are empty. Callers can therefore read that first field instead of
     * checking for null.
     */
    override fun getOkycModel(loanApplicationId: Int, applicantId: Int): LiveData<OkycModel> {
        return Transformations.map(loanRepository.okycGenerateDetails(contentType,
                "InitiateKYCViewModel-Fetch T&C List",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId, appPreferences.platform,loanApplicationId, applicantId
        )) {
            toOkycModel(it)
        }
    }

    override fun uploadOkycData(pLoanApplicationId: Int, pApplicantId: Int, okycToken: String,
                                okycJsonObject: JSONObject): LiveData<String> {
        val okcJSONString = okycJsonObject.toString()
        return Transformations.map(loanRepository.updateOKYCData(contentType,
            "InitiateKYCViewModelUpdate OKYC Data ",
            locationPreferences.locationInString,
            appPreferences.sessionToken,
            appPreferences.deviceId,
            appPreferences.wlhAppId,
            appPreferences.platform,pLoanApplicationId, pApplicantId,okycToken, okycJsonObject
            )) {
                toOkycUpdateMessage(it)
            }
    }

    /**
     * Builds the body {"id": loan id, "uiMap": [current step, next step], "applicant": [{"id":
     * applicant id}]}. For example, currentStep 3 and nextStep 4 mark step 3 "Completed" and step
     * 4 "In-Progress".
     */
    override fun getOkycStatus(pLoanApplicationId: Int, pApplicantId: Int, currentStep: Int, nextStep: Int): LiveData<String> {
        val laJson  = JSONObject()
        val appJson = JSONObject()

        laJson.put("id", pLoanApplicationId)
        appJson.put("id", pApplicantId)

        // The array order follows the insertion order: the current step first, then the next step.
        val uiMapArray = JSONArray()
        var jsonObject = JSONObject()
        jsonObject.put("id", currentStep)
        jsonObject.put("status", "Completed")
        uiMapArray.put(jsonObject)

        // A new object is needed here. Reusing the first one would overwrite its id and status,
        // and both array entries would then be the same object.
        jsonObject = JSONObject()
        jsonObject.put("id", nextStep)
        jsonObject.put("status", "In-Progress")
        uiMapArray.put(jsonObject)

        laJson.put("uiMap", uiMapArray)

        val appArray = JSONArray()
        appArray.put(appJson)
        laJson.put("applicant", appArray)

        return Transformations.map(loanRepository.updateLoanApplication(contentType,
            "InitiateKYCViewModelMark Step complete", locationPreferences.locationInString,
            appPreferences.sessionToken,
            appPreferences.deviceId,
            appPreferences.wlhAppId,
            appPreferences.platform,pLoanApplicationId, laJson
            )) {
                toStepCompleteMessage(it)
        }
    }

    /**
     * The alias is placed inside the request label, so each caller's request carries its own name.
     */
    override fun updateOkycData(loanId: Int, applicantId: Int, alias: String, jsonObject: JSONObject): LiveData<String> {
        return Transformations.map(loanRepository.submitHypervergeDataAPI(contentType, "FaceVerificationViewModel${alias}Update_Hyperverge_Details",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId, appPreferences.platform, loanId,
                applicantId, jsonObject)) {
            toHypervergeResult(it)
        }
    }

    override fun getKycInstruction(loanId: Int, applicantId: Int): LiveData<String> {
        return Transformations.map(loanRepository.downloadCentralKYCDataAPI(contentType, "FaceVerificationViewModel-downloadCentralKYCStatus",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform, loanId, applicantId)) {
            toCentralKycStatus(it)
        }
    }

    /**
     * A successful response returns its payload cast to String?, so the result can still be null.
     * A failed or null response returns the error string if it is non-empty, otherwise the fixed
     * message.
     */
    private fun toCentralKycStatus(response: DataResponse<*>?): String? {
        return if(response != null && response.isSuccess) {
            response.payload  as String?
        } else {
            if(response != null && response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else
                "Something went wrong !,please try again"
        }
    }

    /**
     * A success with a null payload falls into the error branch here. For example, success with no
     * payload and an empty error string yields the fixed message.
     */
    private fun toStepCompleteMessage(response: DataResponse<*>): String {
        return  if(response.isSuccess && response.payload != null) {
            response.payload as String
        } else {
            if(response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else
                "Something went wrong !,please try again"
        }
    }

    private fun toOkycModel(it: DataResponse<*>?): OkycModel {
        return if(it != null && it.isSuccess) {
            it.payload  as OkycModel
        } else {
            OkycModel(it!!.getErrorString(),"", "","","","","")
        }
    }

    private fun toHypervergeResult(response: DataResponse<*>): String {
        return if(response != null && response.isSuccess) {
            response.payload  as String
        } else {
            if(response != null && response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else
                "Something went wrong !,please try again"
        }
    }

    /**
     * Follows the same rule as toCentralKycStatus: the payload on success, otherwise the non-empty
     * error string, otherwise the fixed message.
     */
    private fun toOkycUpdateMessage(response: DataResponse<*>?): String? {
        return if(response != null && response.isSuccess) {
            response.payload  as String?
        } else {
            if(response != null && response.getErrorString().isNotEmpty()) {
                response.getErrorString()
            } else
                "Something went wrong !,please try again"
        }
    }

    companion object
}
