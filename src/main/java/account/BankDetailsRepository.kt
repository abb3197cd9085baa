/*
 * Sends bank-account verification and IFSC branch-lookup requests and turns each DataResponse into
 * a value the UI can observe. Each public method passes the repository call the shared media type
 * and a label, plus the location, session token, device id, app id and platform read from the
 * preferences. It then wraps the returned LiveData in Transformations.map so that a private
 * extractor converts every emission. Verification yields a String, and the lookup yields a branch
 * list or null.
 */
package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONObject

class BankDetailsRepository constructor(
    private val loanRepository: LoanRepository,
    private val remoteRepoM: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,

    ) : LoanProcessViewModel(loanRepository, remoteRepoM, locationPreferences, appPref),
    VerifyAccountNumberPresenter {

    /**
     * Media type sent as the first argument of every request in this class; KycRepository sends
     * the same value.
     */
    private val apiContentType = "application/vnd.app.resource-v1.0+json"
    override fun verifyAccount(loanApplicationId: Int, applicantId: Int,
                               mBookBankDetailsRequest: JSONObject): LiveData<String> {
        val request = mBookBankDetailsRequest.toString()
        return Transformations.map(
            loanRepository.verifyBankAccountNumber(
                apiContentType, "VerifyAccountNumber-Request",
                locationPreferences.locationInString, appPref.sessionToken, appPref.deviceId,
                appPref.wlhAppId, appPref.platform, loanApplicationId, applicantId,
                mBookBankDetailsRequest
            )
        ) { response: DataResponse<*>? ->
            extractStringResponse(response)
        }
    }

    /**
     * Checks the cases in a fixed order. A successful response gives its payload cast to String,
     * and the !! throws if that payload is null. Otherwise a non-empty errorString is returned as
     * is, and a null response or an empty errorString gives the generic message. For example,
     * isSuccess false with errorString "Invalid IFSC" returns "Invalid IFSC".
     */
    private fun extractStringResponse(response: DataResponse<*>?): String {
        return if (response != null && response.isSuccess) {
            val payload = response.payload as String?
            payload!!
        } else if (response != null && response.errorString.isNotEmpty()) {
            response.errorString
        } else {
            "Something went wrong !,please try again"
        }
    }

    /**
     * Looks up the bank branch masters for the given IFSC code.
     */
    override fun loadMasterList(
        isExternalSearch: Boolean,
        ifscCode: String
    ): LiveData<List<PrinoNoModel>> {
        // The request body is built from the two arguments; for example, true and "ABC123" give
        // {"externalSearch":true,"lookup":{"ifsc":"ABC123"}}.
        val json = JSONObject()
        val ifscObject = JSONObject()
        json.put("externalSearch", isExternalSearch)
        ifscObject.put("ifsc", ifscCode)
        json.put("lookup", ifscObject)
        val mBody: String = json.toString()
        return Transformations.map(
            remoteRepo.getMasterLookupIFSCData(
                apiContentType, "IFSC - Bank branches masters",
                locationPreferences.locationInString, appPref.sessionToken, appPref.deviceId,
                appPref.wlhAppId, appPref.platform, json
            )
        ) { response ->
            // map the response
            extractListPayload(response)
        }
    }

    /**
     * Extracts the branch list from the response.
     *
     * @return the payload if the call was a success, otherwise null
     */
    private fun extractListPayload(response: DataResponse<*>): List<PrinoNoModel>? {
        response.toString()
        return if (response.isSuccess) {
            // Unchecked cast. It relies on the repository having already parsed the payload into
            // PrinoNoModel items.
            response.payload as List<PrinoNoModel>
        } else null
    }

    companion object
}
