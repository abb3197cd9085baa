/*
 * Fetches loan-related details through LoanRepository and turns each response into a single
 * display string. fetchValbemexDetails passes a fixed content type, a label, and values read from
 * the location and app preference stores to the repository. It then maps the resulting LiveData so
 * observers receive a String. All loan-process behaviour shared with other screens comes from
 * LoanProcessViewModel.
 */
package app.viewmodel.repaymentdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class RepaymentDetailsViewModel(
    private val loanRepository: LoanRepository,
    private val remoteRepoM: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : LoanProcessViewModel(loanRepository,remoteRepoM,locationPreferences,appPref), ValbeMexViewModel {

    companion object {
        /**
         * Collapses a response into one String: the payload on success, otherwise the error text,
         * otherwise a fixed fallback. A successful payload that is not a String makes the cast
         * throw.
         */
        private fun DataResponse<*>.payloadOrError() = if (this.isSuccess && this.payload != null) {
            this.payload as String
        } else if (this.getErrorString().isNotEmpty()){
            this.getErrorString()
        } else {
            "Something went wrong !,please try again"
        }
    }

    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * Session token, device id and app id are read from preferences on each call, so calls after a
     * preference change use the new values. Success and failure both reach observers as plain text
     * that they cannot tell apart.
     */
    override fun fetchValbemexDetails(loanApplicationId: Int,custId:Int): LiveData<String> =
        Transformations.map(
            loanRepository.getValbemexInititated(
                contentType,
                "RepaymentDetails -Get ValbeMex Details",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                loanApplicationId,
                custId
            )
        ) { response -> response.payloadOrError() }
}
