/*
 * Polls the loan repository for a verification status and turns each DataResponse it emits into a
 * VerificationResponse for the screen. getVerificationStatus reads the session and device values
 * from the preferences, calls obnoVoAllowed and maps the resulting LiveData through
 * toVerificationResponse. Failures become a VerificationResponse whose status is "error" and whose
 * message is either the server's error text or a generic retry message.
 */
package app.loanprocess.confirmation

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

class ObnoVoStatusViewModel(private val loanRepository: LoanRepository,
                                      private val remoteRepoM: RemoteRepository,
                                      private val appPref: AppPreferences,
                                      private val locationPreferences: LocationPreferences)
    : LoanProcessViewModel(loanRepository, remoteRepoM, locationPreferences, appPref),
        ObnoVoStatus {

    /**
     * Sent as the content type on every obnoVoAllowed call made by this view model.
     */
    private val contentType: String = "application/vnd.app.resource-v1.0+json"

    /**
     * A success response casts its payload directly, so a payload of another type, or a null one,
     * throws instead of producing an error response.
     */
    private fun toVerificationResponse(value: DataResponse<*>): VerificationResponse {
        return when {
            value.isSuccess -> {
                value.payload as VerificationResponse
            }
            value.isError -> {
                when {
                    // TextUtils.isEmpty treats both null and "" as empty, so only a non-empty
                    // error text from the response reaches the user.
                    !TextUtils.isEmpty(value.getErrorString()) -> {
                        VerificationResponse("error", value.getErrorString())
                    }
                    else -> {
                        VerificationResponse("error", "Something went wrong !,please try again")
                    }
                }
            }
            else -> {
                // Any response that is neither a success nor an error gets the same generic
                // message as an error without text.
                VerificationResponse("error", "Something went wrong !,please try again")
            }
        }
    }

    override fun getVerificationStatus(appId: Int, applicantId: Int): LiveData<VerificationResponse> {
        // Maps each emission of the repository LiveData. Session token, device id, app id,
        // platform and location are read once, when polling starts. appId and applicantId are
        // passed on unchanged.
        return Transformations.map(
                loanRepository.obnoVoAllowed(
                        this.contentType,
                        "ObnoVoStatusViewModel Polling",
                        locationPreferences.locationInString,
                        appPref.getSessionToken(),
                        appPref.getDeviceId(),
                        appPref.getWlhAppId(),
                        appPref.getPlatform(),
                        appId,
                        applicantId

                )){
            this.toVerificationResponse(value = it)
        }

    }

    companion object
}
