/*
 * Turns the loan repository's bank verification calls into LiveData of a single message string.
 * Each public method passes a fixed content type, an action name, the location, and the session,
 * device, app and platform values from preferences, plus the loan and section ids. It then maps
 * the repository's DataResponse stream through a handler that yields either the payload or an
 * error text, and the two handlers treat a null or payload-less response differently.
 */
package app.loan.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import bankverification.BankVerificationContract
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONObject

class BankAccountVerifier constructor(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), BankVerificationContract {

    private val remoteRepository: RemoteRepository = repo
    private val repository: LoanRepository = loanRepository
    private val appPreferences: AppPreferences = appPref
    private val locationPreferences: LocationPreferences = locationPreferences
    /**
     * Sent as the content type on both verification requests.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"


    /**
     * A success with a non-null payload returns that payload cast to String, and a success without
     * a payload falls through to the error branch. Otherwise the response's error string is used,
     * or the fixed fallback message when that string is empty.
     */
    private fun handleNullPayload(dataResponse: DataResponse<*>): String? {
        return if (dataResponse.isSuccess && dataResponse.payload != null) {
            dataResponse.payload as String?
        } else {
            if (dataResponse.getErrorString().isNotEmpty()) {
                dataResponse.getErrorString()
            } else "Something went wrong !,please try again"
        }
    }
    /**
     * A null response yields the fallback message, and a successful one must carry a payload,
     * because the payload is asserted non-null here.
     */
    private fun handleNullPayloadWithDataResonse(dataResponse: DataResponse<String>?): String? {
        return if (dataResponse!=null && dataResponse.isSuccess) {
            dataResponse.payload!!
        } else {
            if (dataResponse!=null && dataResponse.getErrorString().isNotEmpty()) {
                dataResponse.getErrorString()
            } else "Something went wrong !,please try again"
        }
    }
    /**
     * Transformations.map converts each emission of the repository's LiveData with
     * handleNullPayload while the result is observed.
     */
    override fun fetchPennyDropStatus(loanId: Int, sectionID: Int): LiveData<String?> {
        return Transformations.map(
            repository.getInitBankPennyDropAPI(
                contentType,
                "Initiate_Bank_Verification_Penny_Drop",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                loanId,
                sectionID
            )
        ) { input ->  handleNullPayload(input) }
    }

    /**
     * Unlike the penny-drop call, this one forwards the JSON body, and its mapper accepts a null
     * response.
     */
    override fun verifyBankAccount(loanId: Int, sectionID: Int, jsonObject: JSONObject): LiveData<String?> {
        jsonObject.toString()
        return Transformations.map(
            repository.verifyBankAccountNumber(
                contentType,
                "VerifyAccountNumber-Request",
                locationPreferences.locationInString,
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                loanId,
                sectionID,
                jsonObject
            )
        ) { input -> handleNullPayloadWithDataResonse(input) } }


}
