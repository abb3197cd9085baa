/*
 * Exposes the ValbeMex verification polling result as a LiveData of VerificationResponse.
 * fetchVerification sends the polling event through LoanRepository, using session, device and
 * location values from the preferences. pollVerification then turns every response, failures
 * included, into a VerificationResponse. That response carries "error" as its first value whenever
 * the call did not succeed.
 */
package app.verification2

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class ValbeMexRepositoryImpl(
    private val loanRepository: LoanRepository, private val remoteRepoM: RemoteRepository,
    private val appPref: AppPreferences, private val locationPreferences: LocationPreferences
) : LoanProcessViewModel(loanRepository, remoteRepoM, locationPreferences, appPref),
    ValbeMexVerificationSource {

    /**
     * Each emission of the polling call is mapped, so observers only ever receive a
     * VerificationResponse. appId and applicantId are forwarded unchanged.
     */
    override fun fetchVerification(appId: Int, applicantId: Int): LiveData<VerificationResponse> {
        return Transformations.map(
            loanRepository.allowedValbemex(
                CONTENT_TYPE,
                EVENT_VALBEMEX_POLLING,
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform, appId, applicantId
            )
        ) { pollVerification(it) }
    }

    /**
     * On success the payload is returned through a cast, which throws ClassCastException if the
     * payload is of another type.
     */
    private fun pollVerification(response: DataResponse<*>): VerificationResponse {
        when {
            response.isSuccess -> {
                return response.payload as VerificationResponse
            }
            response.isError -> {
                // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to
                // ERROR_MSG.
                return if (!TextUtils.isEmpty(response.getErrorString())) {
                    VerificationResponse("error", response.getErrorString())
                } else {
                    VerificationResponse("error", ERROR_MSG)
                }
            }
            else -> {
                // A response that is neither success nor error also reaches observers as an error,
                // so they only ever see a payload or an error result.
                return VerificationResponse("error", ERROR_MSG)
            }
        }
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.app.resource-v1.0+json"
        const val EVENT_VALBEMEX_POLLING = "ValbeMex Allowed Polling"
        const val ERROR_MSG = "Something went wrong !,please try again"
    }
}
