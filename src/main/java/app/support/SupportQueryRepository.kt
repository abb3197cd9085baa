/*
 * Sends a support query with a subject, a message and optional attachment files through the remote
 * repository, adding session, device, app id and location from the preferences. Unlike the loan
 * calls, it passes no platform value. The response is mapped to one display string: the payload,
 * else the server error text, else a generic retry prompt, so callers can show it without checking
 * for success.
 */
package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import java.io.File

class SupportQueryRepository(
    private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), RaiseQueryViewModel {

    /**
     * Sent as the first argument of the query request.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    override fun raiseQuery(subject: String, message: String, files: List<File>?): LiveData<String> =
        Transformations.map(
            repo.sendQuery(
                contentType,
                "Raise query send",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                subject,
                message,
                files
            )
        ) { dataResponse: DataResponse<*> ->
            if (dataResponse.isSuccess && dataResponse.payload != null) {
                // The response type is a wildcard here, so the payload is cast to String on the
                // assumption that the server returns text.
                return@map dataResponse.payload as String
            }
            if (dataResponse.getErrorString().isNotEmpty()) {
                return@map dataResponse.getErrorString()
            }

            return@map "Something went wrong !,please try again"
        }
}
