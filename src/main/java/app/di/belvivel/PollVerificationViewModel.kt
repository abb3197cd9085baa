package app.di.belvivel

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
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

/**
 * Same dependencies as LoanUtilViewModel, exposed to callers through BelviVelPresenter.
 */
class PollVerificationViewModel(private val repo: RemoteRepository, private val loanRepository: LoanRepository, loanPref: LoanPreferences,
                                     private val appPref: AppPreferences, private val locationPreferences: LocationPreferences,
                                     userPreferences: UserPreferences) : LoanUtilViewModel(loanRepository,repo,locationPreferences,appPref), BelviVelPresenter{

    /**
     * Sent as the content type on every verification poll.
     */
    private val  contentType="application/vnd.app.resource-v1.0+json";

    companion object



    // Falls back to an error response when the call did not succeed.
    private fun mapToVerificationResponse(response: DataResponse<*>): VerificationResponse {
        when {
            // Success wins over any error text. The payload must be a VerificationResponse, or the
            // cast throws.
            response.isSuccess() -> return response.payload as VerificationResponse
            // A null or empty error string falls through to the generic message. Any non-success
            // always yields status "error".
            response.isError && !TextUtils.isEmpty(response.errorString) -> return (VerificationResponse("error", response.errorString))
            else -> return (VerificationResponse("error", "Something went wrong !,please try again"))
        }
    }

    override fun getVerificationResponse(appId: Int): LiveData<VerificationResponse> {

        // Every call starts a new request with a new LiveData. appId passes through
        // unchanged, and the session and device values are read at call time.
        return Transformations.map(loanRepository.getPollVerificationStatus(contentType,"Alnotro -status poll",
                locationPreferences.getLocationInString(), appPref.getSessionToken(),
                appPref.getDeviceId(), appPref.getWlhAppId(), appPref.getPlatform(),appId)) {
            // Runs on the main thread once for each value the source LiveData emits.
            mapToVerificationResponse(it)
        }

    }

}
