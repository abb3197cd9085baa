/*
 * Covers the driving-license step of a loan flow with three LiveData calls. They fetch a master
 * list by key, submit a licence for a detail lookup, and mark one step completed while the next
 * goes in progress. Each method builds a JSON body and passes it to remoteRepo or loanRepo,
 * together with session, device, app id, platform and location values from preferences. One of the
 * private mappers at the bottom then converts the DataResponse into a list or a message.
 */
package app.drivinglicense

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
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

class DrivingLicenseRepository(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) :
    LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref),
    DrivingLicenseApi {

    companion object {
    }

    private val loanRepo: LoanRepository = loanRepository

    private val appPref: AppPreferences = appPref

    private val locationPref = locationPreferences

    private val jsonContentType = "application/vnd.app.resource-v1.0+json"

    /**
     * key becomes masterId in the request, and alias appears only in the call's label; for
     * example, alias "State" gives "Driving License-Get State Masters".
     */
    override fun getMasterData(
        key: String,
        alias: String
    ): LiveData<List<MasterDataItem>> {

        val requestData = JSONArray()
        val productId = JSONArray().apply {
            put(appPref.productId)
        }

        val rqJson = JSONObject().apply {
            put("masterId", key)
            put("filter", JSONObject().apply {
                put("productId", productId)
            })
        }
        requestData.put(rqJson)

        return Transformations.map(
            remoteRepo.getMasterModuleData(
                jsonContentType,
                "Driving License-Get $alias Masters",
                locationPref.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                requestData
            )
        ) {
            toMasterList(it)
        }
    }

    /**
     * For loanId 10, applicantId 3 and steps 4 and 5, the body is
     * {"id":10,"uiMap":[{"id":4,"status":"Completed"},{"id":5,"status":"In-Progress"}],"applicant":[{"id":3}]}.
     * loanId is also passed to updateLoanApplication as a separate argument.
     */
    override fun completeKycUiMap(
        loanId: Int,
        applicantId: Int,
        previousStepId: Int,
        nextStepId: Int
    ): LiveData<String> {

        val requestData = JSONObject()

        val applicant = JSONObject()

        requestData.put(
            "id", loanId
        )

        applicant.put("id", applicantId)
        val uiMap = JSONArray()

        val uiMapPrevious = JSONObject()
        uiMapPrevious.put("id", previousStepId)
        uiMapPrevious.put("status", "Completed")

        uiMap.put(uiMapPrevious)

        val uiMapNext = JSONObject()
        uiMapNext.put("id", nextStepId)
        uiMapNext.put("status", "In-Progress")

        uiMap.put(uiMapNext)

        requestData.put(
            "uiMap", uiMap
        )

        val applicants = JSONArray().apply {
            put(applicant)
        }

        requestData.put(
            "applicant", applicants
        )

        return Transformations.map(
            loanRepo.updateLoanApplication(
                jsonContentType,
                "DrivingLicenseActivityKYC-Mark_Step_Complete",
                locationPref.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                loanId,
                requestData
            )
        ) {
            toUpdateMessage(it)
        }


    }

    /**
     * Only the licence number, dob and gender go in the body; loanId and applicantId are passed as
     * separate arguments. dob is sent exactly as given, so the caller must supply it in the
     * expected format.
     */
    override fun validateDrivingLicense(
        loanId : Int,
        applicantId: Int,
        drivingLicense: String,
        dob: String,
        genderId: String
    ): LiveData<String> {
        val requestData = JSONObject()
        // Upper-casing means input such as "ab12" and "AB12" sends the same number.
        requestData.put("drivingLicenseNumber", drivingLicense.toUpperCase())
        requestData.put("dob", dob)
        requestData.put("gender", genderId)

        return Transformations.map(
            loanRepo.submitDrivingLicenseToFetchUserDetail(
                jsonContentType,
                "DrivingLicenseActivityDrivingLicense_Fetch_Details",
                locationPref.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                loanId,
                applicantId,
                requestData
            )
        ) {
            toFetchMessage(it)
        }
    }

    /**
     * Returns the payload on success and null otherwise; a null response throws at the non-null
     * assertion.
     */
    private fun toMasterList(response: DataResponse<MutableList<MasterDataItem>>?): MutableList<MasterDataItem>? {
        return if (response!!.isSuccess) {
            response.payload
        } else null
    }

    /**
     * Unlike toUpdateMessage, this mapper accepts a null response and returns the fallback text
     * for it; a successful response with a null payload throws.
     */
    private fun toFetchMessage(response: DataResponse<String>?): String {
        return if (response != null && response.isSuccess) {
            response.payload!!
        } else if (response != null && response.getErrorString().isNotEmpty()) {
            response.getErrorString()
        } else {
            "Something went wrong !,please try again"
        }
    }

    /**
     * A null response throws at the assertion. A success with a null payload falls through to the
     * error string, and an empty error string gives the fallback text.
     */
    private fun toUpdateMessage(response: DataResponse<String>?): String {
        return if (response!!.isSuccess && response.payload != null) {
            response.payload!!
        } else if (response.getErrorString().isNotEmpty()) {
            response.getErrorString()
        } else {
            "Something went wrong !,please try again"
        }
    }

}
