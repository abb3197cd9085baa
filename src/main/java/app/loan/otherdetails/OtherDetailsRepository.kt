/*
 * Builds JSON request bodies for the loan application's other-details step and sends them through
 * LoanRepository and RemoteRepository. Each returned LiveData is turned into a message string or a
 * master-data list for the caller. Every request passes the same contentType, plus the location,
 * session token, device id, app id and platform read from the preference objects at call time. The
 * two submit methods reduce a response to its payload, its error text or a fixed retry message,
 * while the two master-list methods return the payload on success and null otherwise.
 */
package app.loan.otherdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONArray
import org.json.JSONObject

class OtherDetailsRepository(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPreferences: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences,
) : LoanProcessViewModel(
    loanRepository,
    repo,
    locationPreferences,
    appPref,

    ),
    NewOtherDetailsPresenter {
    companion object {
    }

    /**
     * Media type sent as the first argument of every remote call in this class.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"
    /**
     * Forwards the caller's JSON unchanged and maps the result lazily, so the mapping runs only
     * while the returned LiveData is observed. A successful non-null response yields its payload,
     * a non-empty error string comes next, and anything else yields the fixed retry message.
     */
    override fun submitAadhaarDetails(
        loanAppId: Int,
        applicantId: Int,
        json: JSONObject
    ): LiveData<String> = Transformations.map(
        loanRepository.submitAadhaarRegisteredMobileAPI(
            contentType,
            "FaceVerificationViewModelUpdate_Aadhaar_Details",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            loanAppId,
            applicantId,
            json
        )
    ) { value ->
        if (null != value && value.isSuccess) {
            value.payload!!
        } else if (null != value && value.getErrorString()?.isNotEmpty() == true) {
            value.getErrorString()!!
        } else {
            "Something went wrong !,please try again"
        }
    }

    /**
     * Posts a loan-application body holding the loan id, a one-element applicant array with id and
     * marital status, a loanDetail object and a two-entry uiMap. For example, completedModuleId 3
     * and inProgressModuleId 4 give uiMap
     * [{"id":3,"status":"Completed"},{"id":4,"status":"In-Progress"}].
     */
    override fun submitOtherDetails(
        loanAppId: Int,
        applicantId: Int,
        completedModuleId: Int,
        inProgressModuleId: Int,
        loanDetailsId: String,
        purposeOfLoanId: String,
        purposeOfLoanOther: String?,
        maritalStatusId: String,
    ): LiveData<String> {
        val loanAppBody = JSONObject()
        val jsonObjectApplicant = JSONObject()
        loanAppBody.put("id", loanAppId)
        jsonObjectApplicant.put("id", applicantId)
        jsonObjectApplicant.put("maritalStatusId", maritalStatusId)
        val jsonObjectLoanDetail = JSONObject()
        // Empty inputs leave their keys out, so loanDetail is sent as {} when all three are blank.
        if (purposeOfLoanId.isNotEmpty()) {
            jsonObjectLoanDetail.put("purposeOfLoanId", purposeOfLoanId)
        }
        if (loanDetailsId.isNotEmpty()) {
            // A non-empty loanDetailsId must parse as an Int, or toInt throws
            // NumberFormatException before any request is sent.
            jsonObjectLoanDetail.put("id", loanDetailsId.toInt())
        }
        if (!purposeOfLoanOther.isNullOrEmpty()) {
            jsonObjectLoanDetail.put("purposeOfLoanOther", purposeOfLoanOther)
        }
        val applicantArray = JSONArray()
        applicantArray.put(jsonObjectApplicant)
        val jsonArrayUimap = JSONArray()
        val jsonObjectUiMap = JSONObject()
        jsonObjectUiMap.put("id", completedModuleId)
        jsonObjectUiMap.put("status", "Completed")
        jsonArrayUimap.put(jsonObjectUiMap)
        val jsonObjectUiMap1 = JSONObject()
        jsonObjectUiMap1.put("id", inProgressModuleId)
        jsonObjectUiMap1.put("status", "In-Progress")
        jsonArrayUimap.put(jsonObjectUiMap1)

        loanAppBody.put("loanDetail", jsonObjectLoanDetail)
        loanAppBody.put("applicant", applicantArray)
        loanAppBody.put("uiMap", jsonArrayUimap)
        // The string built here is discarded; the JSONObject itself is what gets posted.
        loanAppBody.toString()
        return Transformations.map(
            loanRepository.updateLoanApplicationPostSanction(
                contentType,
                "OtherDetailsViewModel-Update In Loan App",
                locationPreferences.locationInString, appPref.sessionToken,
                appPref.deviceId, appPref.wlhAppId, appPref.platform,
                loanAppId, loanAppBody
            )
        ) { message ->
            // Handle the response
            if (message.isSuccess && message.payload != null) {
                // Throws ClassCastException if a successful payload is not a String.
                message.payload as String
            } else {
                // Unlike submitAadhaarDetails, this branch assumes message is non-null.
                if (message.getErrorString().isNotEmpty()) {
                    message.getErrorString()
                } else {
                    "Something went wrong !,please try again"
                }
            }
        }
    }

    /**
     * Requests the "maritalStatus" master list filtered to the current product, giving the body
     * [{"masterId":"maritalStatus","filter":{"productId":[productId]}}]. It matches
     * getMasterList("maritalStatus", alias) except for the label string.
     */
    override fun getMaritalStatusList(): LiveData<List<MasterDataItem>?> {
        val jsonArray = JSONArray()
        // Holds one element, so the filter always carries exactly one product id.
        val productArray = arrayOf(appPref.productId)
        val filterProduct = JSONArray()

        for (item in productArray) {
            filterProduct.put(item)
        }

        val masterJobj1 = JSONObject()
        masterJobj1.put("masterId", "maritalStatus")
        val filter = JSONObject()
        filter.put("productId", filterProduct)
        masterJobj1.put("filter", filter)
        jsonArray.put(masterJobj1)

        return Transformations.map(
            repo.getMasterModuleData(
                contentType,
                "OtherDetailsViewModel-Marital Master List",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                jsonArray
            )
        ) { response ->
            if (response.isSuccess) {
                // A successful response with a null payload also reaches the observer as null.
                response.payload
            } else
                null
        }
    }

    /**
     * Uses key as the masterId in the same body shape as getMaritalStatusList; alias only changes
     * the label passed with the request.
     */
    override fun getMasterList(key: String, alias: String):
            LiveData<List<MasterDataItem>?> {
        val jsonArray = JSONArray()
        val productArray = arrayOf(appPref.productId)
        val filterProduct = JSONArray()

        for (item in productArray) {
            filterProduct.put(item)
        }

        val masterJobj1 = JSONObject()
        masterJobj1.put("masterId", key)
        val filter = JSONObject()
        filter.put("productId", filterProduct)
        masterJobj1.put("filter", filter)
        jsonArray.put(masterJobj1)

        return Transformations.map(
            repo.getMasterModuleData(
                contentType,
                "OtherDetailsViewModel-Get $alias Masters",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                jsonArray
            )
        ) { response ->
            if (response.isSuccess) {
                response.payload
            } else
                null
        }
    }
}
