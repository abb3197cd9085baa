/*
 * Sends a user's app-rating feedback to the remote repository and turns the reply into a single
 * message for display. submitFeedback packs the comment and product id into a JSON object and
 * sends it with request headers read from the app and location preferences. It then maps the
 * resulting LiveData through toFeedbackMessage, so observers receive a String rather than a
 * DataResponse.
 */
package feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import org.json.JSONObject

class RateAppFeedbackViewModel(
    private val loanRepositoryM: LoanRepository,
    private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), FeedbackSource {
    companion object {}

    private val mediaType = "application/vnd.app.resource-v1.0+json"

    /**
     * Picks the message by priority: a successful response with a payload gives that payload as a
     * String; otherwise a non-empty error string; otherwise a fixed fallback text.
     */
    private val DataResponse<*>.toFeedbackMessage: String
        get() = when {
            this.isSuccess && this.payload != null -> (this.payload as String)
            this.errorString.isNotEmpty() -> this.errorString
            else -> "Something went wrong !,please try again"
        }

    override fun submitFeedback(
        comment:String,
        productId: String
    ): LiveData<String> {
        val jsonObject = JSONObject()
        jsonObject.put("comment", comment)
        jsonObject.put("productId", productId)
        val json = jsonObject.toString()

        // This needs a stored user whose auth token has a numeric userId. A missing one throws at
        // !! and a non-numeric one throws at toInt, both before any request is sent.
        return Transformations.map(
            repo.submitUserFeedbackByUserId(
                mediaType,
                "RateOurApp_Submit_UserFeedback_Rating",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appPref.getUser()?.authToken?.userId!!.toInt(),
                jsonObject
            )
        ) {
            it.toFeedbackMessage
        }
    }
}
