/*
 * Loads the available KYC options, marks a chosen KYC step complete on a loan application and
 * submits OKYC data, each as a LiveData<String>. Every public method passes a remote or loan
 * repository call the shared media type, a request label and values read from the location and app
 * preferences. It then maps each emitted DataResponse through its own parser. The three parsers
 * share one rule: a successful response with a non-null payload gives that payload as a String,
 * otherwise a non-empty error string, otherwise a generic retry message.
 */
package app.inject.kycoption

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

class KycRepository(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) :  LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), KYCOptionPresenter {

    /**
     * Media type sent as the first argument of every request in this class.
     */
    private val apiContentType = "application/vnd.app.resource-v1.0+json"


    /**
     * Fetches the list of available KYC options.
     */

    override fun getKycStatus(): LiveData<String> {
        // Takes no loan or applicant id. Transformations.map runs parseKycStatus on the main
        // thread for each response while the result is observed.
        return Transformations.map(
            repo.getAvailableKYCList(
                apiContentType,
                "Get_KYC_Alternate_List",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId, appPref.wlhAppId, appPref.platform
            )
        ) { response -> parseKycStatus(response) }
    }



    private fun parseKycStatus(response: DataResponse<*>): String {
        // A success with a null payload is not treated as success and falls through to the
        // error-string check. For example, isSuccess true, a null payload and an empty errorString
        // give the generic message.
        return if (response.isSuccess && response.payload != null) {
            response.payload as String
        } else if (response.getErrorString().isNotEmpty()) {
            response.getErrorString()
        } else {
            "Something went wrong !,please try again"
        }
    }




    /**
     * Marks the selected KYC step as completed on the loan application.
     *
     * @param loanApplicationId
     * @param selectedId
     * @return the payload on success, otherwise the error message
     */
    override fun fetchOptions( loanApplicationId:Int, applicantId: Int,selectedId:Int): LiveData<String> {
        // Body for the update. For example, loanApplicationId 12, applicantId 7 and selectedId 3
        // give {"id":12,"uiMap":[{"id":3,"status":"Completed"}],"applicant":[{"id":7}]}.
        // loanApplicationId is also passed separately to updateLoanApplication.
        val json=JSONObject()
        val applicantJson=JSONObject()
        json.put("id",loanApplicationId)
        applicantJson.put("id",applicantId)
        val uiMapArray=JSONArray()
        val uiMAp=JSONObject()
        uiMAp.put("id",selectedId)
        uiMAp.put("status", "Completed")
        uiMapArray.put(uiMAp)
        json.put("uiMap",uiMapArray)
        val applicantJsonArray=JSONArray()
        applicantJsonArray.put(applicantJson)
        json.put("applicant",applicantJsonArray)
        return Transformations.map(
            loanRepository.updateLoanApplication(
                apiContentType,
                "Init KYC-Mark Step Complete",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId, appPref.wlhAppId,
                appPref.platform, loanApplicationId,
                json,
            )
        ) { response -> parseUpdateResult(response) }
    }

    private fun parseUpdateResult(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) {
            response.payload as String
        } else if (response.getErrorString().isNotEmpty()) {
            response.getErrorString()
        } else {
            "Something went wrong !,please try again"
        }
    }

    /**
     * Sends the OKYC data for the applicant.
     *
     * @param loanApplicationId
     * @param applicantId
     * @param okycToken
     * @param okycJsonObject
     * @return the payload on success, otherwise the error message
     */
    override fun submitSelection(
        loanApplicationId: Int,
        applicantId: Int,
        okycToken: String,
        okycJsonObject: JSONObject
    ): LiveData<String> {
        // okycToken and okycJsonObject are passed through unchanged with no local checks, and the
        // result goes through parseOkycResult.
        return Transformations.map(
            loanRepository.updateOKYCData(
                apiContentType,
                "WelsaViaActivity -Update OKYC Data",
                locationPreferences.locationInString,
                appPref.sessionToken, appPref.deviceId, appPref.wlhAppId,
                appPref.platform, loanApplicationId, applicantId,
                okycToken,
                okycJsonObject,
            )
        ) { response -> parseOkycResult(response) }
    }

    private fun parseOkycResult(response: DataResponse<*>?): String {
        // Accepts a null response, which yields the generic message. Success requires
        // isSuccess and a non-null payload.
        return if (response != null && response.isSuccess && response.payload != null) {
            response.payload as String
        } else if (response != null && response.getErrorString().isNotEmpty()) {
            response.getErrorString()
        } else {
            "Something went wrong !,please try again"
        }
    }

    companion object
}
