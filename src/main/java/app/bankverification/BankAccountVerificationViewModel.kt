/*
 * Polls the bank account verification status through the loan repository and turns each
 * DataResponse into a VerificationResponse. pollBankVerification reads the location string,
 * session token, device id, app id and platform from preferences at call time. It then maps the
 * repository's LiveData through mapToVerificationResponse, so a failed call reaches observers as
 * an error-status VerificationResponse rather than a raw DataResponse.
 */
package app.bankverification

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import app.bankdetails.MelroVioViewModel

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

class BankAccountVerificationViewModel(private val repo: RemoteRepository,
                                       private val loanRepository: LoanRepository,
                                       loanPref: LoanPreferences,
                                       private val appPref: AppPreferences,
                                       private val locationPreferences: LocationPreferences,
                                       userPreferences: UserPreferences) : LoanUtilViewModel(loanRepository,repo,locationPreferences,appPref), MelroVioViewModel{

    /**
     * Media type sent with every status poll, kept in one field so each request uses the same
     * value.
     */
    private val  contentType="application/vnd.app.resource-v1.0+json";

    companion object

    // Falls back to an error response when the call did not succeed.
    private fun mapToVerificationResponse(response: DataResponse<*>): VerificationResponse {
        // Branches are tried top down and the first match wins. An error carrying "Timeout"
        // becomes VerificationResponse("error", "Timeout"). An error whose string is null or ""
        // falls to the generic message, as does a response that is neither success nor error.
        when {
            response.isSuccess -> return response.payload as VerificationResponse
            response.isError && !TextUtils.isEmpty(response.getErrorString()) -> return (VerificationResponse("error", response.getErrorString()))
            else -> return (VerificationResponse("error", "Something went wrong !,please try again"))
        }
    }

    /**
     * attemptsCount goes to the repository unchanged. Each call issues a new request and returns a
     * new LiveData, so the caller controls how often polling happens.
     */
    override fun pollBankVerification(attemptsCount:Int): LiveData<VerificationResponse> {

        return Transformations.map(loanRepository.getBankAccountVerificationStatus(contentType,"Alnotro -status poll",
                locationPreferences.locationInString, appPref.getSessionToken(),
                appPref.getDeviceId(), appPref.getWlhAppId(), appPref.getPlatform(),attemptsCount)) {
            // Runs once per value the repository LiveData emits, and only while the mapped
            // LiveData has active observers.
            mapToVerificationResponse(it)
        }

    }

}
