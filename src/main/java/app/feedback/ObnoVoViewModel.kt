/*
 * Backs the loan confirmation screen with two calls through the loan repository: one fetches the
 * confirmation details, and the other marks a UI step as completed. Both send the same content
 * type and headers: location, session token, device id, app id and platform, read from
 * preferences. Both return a LiveData built with Transformations.map, so the mapping runs only
 * while it is observed and again on each repository emission. Failures become a message string or
 * a details object carrying that message.
 */
package app.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

import org.json.JSONArray
import org.json.JSONObject

class ObnoVoViewModel(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
): LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref),LoanConfirmViewModel{

    private val remoteRepository: RemoteRepository = repo
    private val loanRepository: LoanRepository = loanRepository
    /**
     * Media type passed as the first argument of every repository call in this class.
     */
    private val contentType: String =
        "application/vnd.app.resource-v1.0+json"

    override fun confirmLoan( loanId: Int,uiMapId: Int): LiveData<String> {
        // For loanId 12 and uiMapId 3, the body becomes
        // {"id":12,"uiMap":[{"id":3,"status":"Completed"}]}, and loanId is also passed on its own
        // to the repository call.
        val jsonObject=JSONObject()
        val childJSONObject= JSONObject()
        jsonObject.put("id",loanId)
        val jsonArray=JSONArray()
        val uiMapjO= JSONObject()
        uiMapjO.put("id",uiMapId)
        uiMapjO.put("status","Completed")
        jsonArray.put(uiMapjO)
        jsonObject.put("uiMap",jsonArray)

        return map(
            loanRepositoryM.confirmLoanApp(
                contentType,
                "ObnoVo - Confirm-Loan App",
                locationPreferencesM.locationInString,
                appPrefM.sessionToken,
                appPrefM.deviceId,
                appPrefM.wlhAppId,
                appPrefM.platform,
                loanId,
                jsonObject
            )
        ) {
           // Despite its name, toErrorMessage returns the payload string on success, so observers
           // receive either the server text or an error message.
           toErrorMessage(it)
        }
    }

    override fun getConfirmLoanDetails(loanId: Int): LiveData<ConfirmLoanDetails> {
        return map(
                loanRepositoryM.getObnoVoDetails(
                        contentType,
                "Get Loan Confimation Details",
                        locationPreferencesM.locationInString,
                        appPrefM.sessionToken,
                        appPrefM.deviceId,
                        appPrefM.wlhAppId,
                        appPrefM.platform,
                        loanId
                )
        ) {
            return@map toConfirmLoanDetails(it)
        }
    }

    /**
     * The checks run in order: a successful response with a payload wins, then a non-empty error
     * string, then a fixed fallback, so the result is never null.
     */
    private fun toErrorMessage(response: DataResponse<String>): String {
        return if (response.isSuccess && response.payload != null) response.payload as String
        else if (response.getErrorString().isNotEmpty()) response.getErrorString()
        else "Something went wrong !,please try again"
    }

    /**
     * On failure it builds a details object whose second argument is the message, keeps the
     * applicant from the payload when one exists, and leaves the remaining fields null.
     */
    private fun toConfirmLoanDetails(response: DataResponse<ConfirmLoanDetails>): ConfirmLoanDetails{
        return if (response.isSuccess && response.payload != null) response.payload as ConfirmLoanDetails
        else if (response.getErrorString().isNotEmpty()) ConfirmLoanDetails(response.payload?.applicant,response.getErrorString(),
            null, null, null, null, null, null, null, null, null, null, null)
        else ConfirmLoanDetails(null,"Something went wrong !,please try again",
            null, null, null, null, null, null, null, null, null, null, null)
    }

    companion object

}
