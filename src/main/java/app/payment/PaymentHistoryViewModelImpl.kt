/*
 * Fetches the payment history for an application and turns each repository response into a single
 * string for the screen. The request carries a fixed media type and an operation name. It also
 * sends the stored location and the session, device, app and platform values from preferences,
 * plus the given application id.
 */
package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository

class PaymentHistoryViewModelImpl(private val lRepo: LoanRepository,private val repo: RemoteRepository,
                                  private val appPref: AppPreferences,private val locationPreferences: LocationPreferences
) : BaseViewModel(), PaymentHistoryProvider {
    private val mediaType: String = "application/vnd.app.resource-v1.0+json"

    override fun getPaymentHistory(appId:Int): LiveData<String> {
        return lRepo.getPaymentHistoryListAPI(mediaType,
                "PaymentStatus-GetPaymentHistory",
                locationPreferences.locationInString, appPref.sessionToken, appPref.deviceId, appPref.wlhAppId
                ,appPref.platform,appId).map { response ->
            when {
                // The cases are tried in order, so a successful response with no payload falls
                // through to the error-text check. Callers receive the payload, the error text,
                // "NotFound" or a fixed message as one String and must tell these apart.
                response.isSuccess && response.payload != null -> {
                    response.payload as String
                }
                response.getErrorString().isNotEmpty() -> {
                    response.getErrorString()
                }
                response.isNotFouond -> {
                    response.status = "NotFound"
                    response.status
                }
                else -> {
                    ("Something went wrong !,please try again")
                }
            }
        }
    }

    companion object
}
