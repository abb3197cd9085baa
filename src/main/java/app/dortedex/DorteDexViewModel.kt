/*
 * Supplies the LoanApprovedSource calls: posting a comment with a product id as feedback, updating
 * an applicant's feedback status, and fetching a loan application for confirmation. Each call
 * builds a request from stored preferences and passes it to a repository that returns LiveData of
 * DataResponse. Transformations.map then runs the result through a companion helper, which turns
 * failures into an error string or into a ConfirmLoanDetails that carries the error.
 */
package app.dortedex

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONObject

class DorteDexViewModel(
    repo: RemoteRepository, loanRepository: LoanRepository,
    loanPref: LoanPreferences, appPref: AppPreferences,
    locationPreferences: LocationPreferences, userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), LoanApprovedSource {
    private val repo = repo
    private val loanRepository = loanRepository
    private val appPrefs = appPref
    private val locationPrefs = locationPreferences
    /**
     * Media type passed as the first argument in all three requests.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * Posts comment and productId as a feedback JSON body, then emits the server's string payload
     * or an error message.
     */
    override fun getLoanOffer(comment: String, productId: String): LiveData<String> {
        val json = JSONObject()
        json.put("comment", comment)
        json.put("productId", productId)
        json.toString()

        // A null user, auth token or user id throws NullPointerException, and a non-numeric id
        // throws NumberFormatException, both before any request is sent.
        val result = remoteRepo.submitUserFeedbackByUserId(
            contentType,
            "Submit_UserFeedback_Rating",
            locationPrefs.locationInString,
            "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
            appPrefs.deviceId,
            appPrefs.wlhAppId,
            appPrefs.getPlatform(),
            Integer.parseInt(appPrefs.getUser()!!.authToken!!.userId!!),
            json
        )

        // The mapper runs on each emission of the repository LiveData, so observers see a String
        // and never the raw DataResponse.
        return Transformations.map(
            result
        ) { t -> mapSubmitFeedbackResponse(t) }
    }

    /**
     * Authenticates with the session token instead of a user id.
     */
    override fun getLoanSchedule(applicantId: Int, feedbackStatus: Int): LiveData<String> {
        val result = loanRepositoryM.updateApplicantFeedbackStatus(
            contentType,
            "Loan Approved Screen-UpdateFeedbackStatus",
            locationPrefs.locationInString,
            appPrefs.sessionToken,
            appPrefs.deviceId,
            appPrefs.wlhAppId,
            appPrefs.getPlatform(),
            applicantId,
            feedbackStatus
        )

        return Transformations.map(
            result
        ) { t -> mapUpdateStatusResponse(t) }
    }

    /**
     * Failures also arrive as a ConfirmLoanDetails, with the message as the second constructor
     * argument and all later arguments null.
     */
    override fun getConfirmLoanDetails(loanApplicationId: Int): LiveData<ConfirmLoanDetails> {
        val result = loanRepositoryM.getLoanApplicationByIdForConfirm(
            contentType,
            "Loan Approved Screen- Get Loan App",
            locationPreferencesM.locationInString,
            appPrefM.sessionToken,
            appPrefM.deviceId,
            appPrefM.wlhAppId,
            appPrefM.getPlatform(),
            loanApplicationId
        )

        return Transformations.map(
            result
        ) { t -> mapConfirmLoanDetailsResponse(t) }
    }

    companion object {
        /**
         * A successful non-null payload is returned as is. Otherwise a non-empty error string is
         * wrapped, and the applicant is kept only if the payload still is a ConfirmLoanDetails. If
         * neither holds, a generic retry message is used. For example, a failure with error
         * "Timeout" and no payload gives applicant null and message "Timeout".
         */
        private fun mapConfirmLoanDetailsResponse(response: DataResponse<*>): ConfirmLoanDetails {
            if (response.isSuccess) {
                if (response.payload != null) {
                    return response.payload as ConfirmLoanDetails
                }
            }

            if (response.getErrorString().length > 0
                && null != response.getErrorString()
            ) {
                return ConfirmLoanDetails(
                    (response.payload as? ConfirmLoanDetails)?.applicant,
                    response.getErrorString(),
                    null, null, null, null, null, null, null, null, null, null, null
                )
            }
            return ConfirmLoanDetails(
                null, "Something went wrong !,please try again",
                null, null, null, null, null, null, null, null, null, null, null
            )
        }

        /**
         * A success with a null payload falls through to the error checks, and a payload that is
         * not a String makes the cast throw.
         */
        private fun mapSubmitFeedbackResponse(response: DataResponse<*>): String {
            if (response.isSuccess) {
                if (response.payload != null) {
                    return response.payload as String
                }
            }

            if (response.getErrorString().length > 0) {
                return response.getErrorString()
            }
            return "Something went wrong !,please try again"
        }

        /**
         * Follows the same rules as mapSubmitFeedbackResponse.
         */
        private fun mapUpdateStatusResponse(response: DataResponse<*>): String {
            if (response.isSuccess) {
                if (response.payload != null) {
                    return response.payload as String
                }
            }

            if (response.getErrorString().length > 0) {
                return response.getErrorString()
            }
            return "Something went wrong !,please try again"
        }
    }
}
