/*
 * Sends user events to a remote analytics endpoint and logs the user out through the remote
 * repository. Logout goes through RemoteRepository with the session, device and location values
 * from the preferences, and its result is reduced to a Boolean. Each analytics call builds a
 * one-element JSON events array and posts it directly with AndroidNetworking. The result comes
 * back through a LiveData that AnalyticsResponseListener fills only on failure.
 */
package app.analytics2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state of its own. Every request reads session, device and location values from the
 * preferences at call time, so it sends whatever was stored last.
 */
class UserRepositoryImpl(
    private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), BaseLoanViewModel {

    /**
     * Each DataResponse emitted by the repository's logout call becomes true only when isSuccess
     * holds, and any other state maps to false. As with any Transformations.map result, the source
     * is observed only while the returned LiveData has active observers.
     */
    fun logOut(userId: String): LiveData<Boolean> {
        return Transformations.map(
            repo.logOutUser(
                CONTENT_TYPE,
                EVENT_LOGOUT,
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform, userId
            )
        ) { toSuccess(it) }
    }

    private fun toSuccess(response: DataResponse<*>): Boolean {
        return response.isSuccess
    }

    /**
     * Returns at once with an empty LiveData. It gets a value only when an exception is thrown
     * while sending, a network error occurs, or a reply is not a success, so a successful send
     * leaves it with no value.
     */
    fun sendUserAnalytics(
        apiAlias: String,
        userId: String,
        taskName: String,
        screenId: String,
        eventState: String,
        map: HashMap<String, Any>?
    ): LiveData<DataResponse<String>> {
        val liveData =
            MutableLiveData<DataResponse<String>>()

        val finalJsonObject = JSONObject()
        val eventsArray = JSONArray()

        // The single event carries task, screen id, stored latitude and longitude, device id and
        // event state. For example, taskName "Login" and eventState "start" give
        // {"events":[{"task":"Login",...,"event":"start"}]}.
        val jsonObject = JSONObject()

        jsonObject.put("task", taskName)
        jsonObject.put("activityId", screenId)
        jsonObject.put("geoLat", locationPreferences.locationLatitude)
        jsonObject.put("geoLong", locationPreferences.locationLongitude)
        jsonObject.put("deviceId", appPref.deviceId)
        jsonObject.put("event", eventState)

        eventsArray.put(jsonObject)

        finalJsonObject.put("events", eventsArray)
        try {
            // The JSON is sent as a form body parameter named json, and the user id goes into the
            // path before /useranalytics. The listener runs later, so only failures raised while
            // building or queueing the request reach the catch below.
            AndroidNetworking.post(ANALYTICS_URL + userId + "/useranalytics")
                .addHeaders("Accept", CONTENT_TYPE)
                .addHeaders("alias", apiAlias)
                .addHeaders("Platform", appPref.platform)
                .addHeaders("Authorization", AUTHORIZATION)
                .addBodyParameter("json", finalJsonObject.toString())
                .setPriority(Priority.HIGH)
                .build().getAsJSONObject(AnalyticsResponseListener(liveData))

        } catch (ex: Exception) {
            // ex.message may be null, so ERROR_MSG stands in to keep the error string non-null.
            if (null != ex.message) {
                liveData.value = DataResponse.error(
                    ANALYTICS_ERROR_CODE,
                    ex.message!!
                )
            } else {
                liveData.value = DataResponse.error(
                    ANALYTICS_ERROR_CODE,
                    ERROR_MSG
                )
            }
        }

        return liveData
    }

    /**
     * Writes into the LiveData created by sendUserAnalytics and posts only errors, all tagged with
     * ANALYTICS_ERROR_CODE.
     */
    class AnalyticsResponseListener(private val liveData: MutableLiveData<DataResponse<String>>) : JSONObjectRequestListener {
        override fun onError(anError: ANError ?) {
            // Both anError and its message may be null, and either case falls back to ERROR_MSG.
            if (null != anError?.message) {
                liveData.value = DataResponse.error(
                    ANALYTICS_ERROR_CODE,
                    anError?.message!!
                )
            } else {
                liveData.value = DataResponse.error(
                    ANALYTICS_ERROR_CODE,
                    ERROR_MSG
                )
            }
        }

        override fun onResponse(response: JSONObject) {
            // getString throws JSONException when message is absent, so both branches need a
            // message field. With status present, the message is compared case-insensitively:
            // "Success" or "Request SUCCESSFUL" posts nothing.
            if (response.has("status")) {
                val message = response.getString("message")
                // Only a non-success message is reported
                if (!message.lowercase().contains("Success".lowercase())) {
                    liveData.value = DataResponse.error(
                        ANALYTICS_ERROR_CODE,
                        message
                    )
                }
            } else {
                // A reply without status is treated as a failure whatever its message says, even
                // "Success".
                val message = response.getString("message")
                liveData.value = DataResponse.error(
                    ANALYTICS_ERROR_CODE,
                    message
                )
            }
        }
    }

    /**
     * These constants are shared by the logout call and the analytics request. ERROR_MSG is the
     * fallback text whenever no message is available.
     */
    private companion object {
        const val CONTENT_TYPE = "application/vnd.app.resource-v1.0+json"
        const val EVENT_LOGOUT = "Logout App"
        const val ANALYTICS_URL = "https://analytics.example/api/rest/app/"
        const val AUTHORIZATION = "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA="
        const val ERROR_MSG = "Something went wrong !,please try again"
        const val ANALYTICS_ERROR_CODE = 420
    }
}
