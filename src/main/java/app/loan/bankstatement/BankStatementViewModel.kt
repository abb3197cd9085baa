/*
 * Polls the status of an uploaded bank statement for a loan and reduces each response to a
 * VerificationResponse for the UI. The single request method forwards the loan id and sub-type
 * with the shared header values. Transformations.map passes every emission through
 * toVerificationResponse, so observers never see a raw DataResponse. Failures arrive as a
 * VerificationResponse whose first value is "error".
 */
package app.loan.bankstatement

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

/**
 * Extends LoanProcessViewModel with the repositories, location and app preferences. loanPref and
 * userPreferences are accepted but not stored here.
 */
class BankStatementViewModel(repo: RemoteRepository,
                             loanRepository: LoanRepository,
                             loanPref: LoanPreferences,
                             appPref: AppPreferences,
                             locationPreferences: LocationPreferences,
                             userPreferences: UserPreferences) :
    LoanProcessViewModel(
        loanRepository,
        repo,
        (locationPreferences),
        appPref), BankVerificationViewModel {

    private val remoteRepository: RemoteRepository = repo
    private val loanRepo: LoanRepository = loanRepository
    private val appPrefs: AppPreferences = appPref
    private val locationPrefs: LocationPreferences = locationPreferences
    private val contentType: String = "application/vnd.app.resource-v1.0+json"

    /**
     * Each call creates a new mapped LiveData for one loanId and subType pair.
     */
    override fun fetchVerificationResponse(
        loanId: Int,
        subType: String
    ): LiveData<VerificationResponse> {

        return Transformations.map(
            loanRepo.getBankSubmitStatusNew(
                contentType,
                "Bank Statement Uploads -status poll",
                (locationPrefs.locationInString),
                appPrefs.sessionToken, appPrefs.deviceId,
                appPrefs.wlhAppId, appPrefs.platform, loanId,
                subType)
        ) { dataResponse: DataResponse<*> ->
            toVerificationResponse(this, dataResponse)
        }
    }

    companion object {
        /**
         * A success response is cast straight to VerificationResponse. An error with non-empty
         * text becomes ("error", text). Anything else, including an error with empty text, becomes
         * ("error", generic retry message).
         */
        private fun toVerificationResponse(
            viewModel:
            BankStatementViewModel, response: DataResponse<*>
        )
                : VerificationResponse {
            if (response.isSuccess) {
                return (response.payload as VerificationResponse)
            } else if (response.isError && !(TextUtils.isEmpty(response.getErrorString()))) {
                return VerificationResponse(
                    "error",
                    response.getErrorString()
                )
            }
            return VerificationResponse(
                "error", "Something went wrong !,please try again"
            )
        }
    }
}
