/*
 * Bridges the newsletter screen to the remote profile service. Each method gathers identifiers
 * from AppPreferences and the location string, calls RemoteRepository, and wraps the returned
 * LiveData with Transformations.map. getProfile unwraps the response payload, while fetchContent
 * builds a JSON body and reduces the update response to one message string through
 * mapUpdateResponse.
 */
package newsletter

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import org.json.JSONObject

class NewsletterProfileViewModel(
    private val loanRepositoryM: LoanRepository, private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), NewsLetterDataSource {
    /**
     * Sent as the first argument of both repository calls.
     */
    private val header = "application/vnd.app.resource-v1.0+json"



    /**
     * Checks in order: a success with a non-null payload gives the payload cast to String, then a
     * non-empty errorString, then a fixed retry message. A null response throws at the !! on
     * isSuccess.
     */
    private fun mapUpdateResponse(it: DataResponse<*>?): String? {
        return if (it?.isSuccess!! && it.payload != null) {
            it.payload as String
        } else if (it.errorString.isNotEmpty()) {
            it.errorString
        } else {
            "Something went wrong !,please try again"
        }

    }

    override fun getProfile(): LiveData<ProfileData> {
        var deviceId = ""

        // deviceId stays empty when the stored value is null or empty.
        if (appPref.deviceId.isNullOrEmpty().not()) {
            deviceId = appPref.deviceId.toString()
        }
        // userId falls back to "0" only when the stored id is empty; a missing user or auth token
        // throws at !!, so a signed-in session is required.
        var userId = "0"

        if (appPref.user?.authToken?.userId!!.isEmpty().not()) {
            userId = appPref.user?.authToken?.userId!!
        }

        return Transformations.map(
            repo.getUserProfile(
                header,
                "NewLetter-GET Profile data",
                locationPreferences.getLocationInString(),
                appPref.sessionToken, deviceId,
                appPref.wlhAppId,appPref.platform, userId
            )
        ) {
            // Emits null when the response carries no payload.
            it?.payload
        }
    }

    override fun fetchContent(
        id: String?,
        isSubscribed: String?,
        email: String?
    ): LiveData<String?> {

        // A non-null isSubscribed must be a numeric string, since toInt throws NumberFormatException
        // otherwise; "1" is sent as the integer 1, and null leaves the key out like id and email.
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("isNewsLetterSubscribed", isSubscribed?.toInt())
        jsonObject.put("newsLetterEmail", email)
        val stringResponse = jsonObject.toString()
        // The mapping runs each time the repository LiveData emits, so observers get the message
        // from mapUpdateResponse instead of the raw response.
        return Transformations.map(
            repo.updateProfile(
                header,
                "NewLetter-Update Profile Data",
                locationPreferences.getLocationInString(),
                appPref.sessionToken, appPref.deviceId,
                appPref.wlhAppId, appPref.platform,
                appPref.user?.authToken?.userId!!, jsonObject
            )
        ) {
            mapUpdateResponse(it)
        }
    }


}
