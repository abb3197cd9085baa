/*
 * Fetches document links and downloaded files through RemoteRepository. Each repository LiveData
 * is turned into a simpler LiveData with Transformations.map. fetchDocumentUrl attaches the
 * session and device values from the preferences, plus a location string, to the request. It
 * reports either the returned string or an error text, while downloadFile yields the response
 * body.
 */
package app.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import okhttp3.ResponseBody
import org.json.JSONObject

class DocumentViewModel2(
    private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), DocumentViewModel {


    private val acceptType = "application/vnd.app.resource-v1.0+json"

    override fun fetchDocumentUrl(
        documentType: Int,
        requestDate: String,
        docName: String
    ): LiveData<String> {
        val tokenData = JSONObject()
        tokenData.put("requestDate", requestDate)


        // Preferences are read on each call, so every request carries the current token, device
        // values and location.
        val accessToken = appPref.sessionToken
        val deviceID = appPref.deviceId
        val wlhAppId = appPref.wlhAppId
        val latLong = locationPreferences.locationInString
        val platform = appPref.platform


        // The result is a String either way: the payload on success, otherwise an error message.
        return map(
            repo.getDocumentUrl(
                acceptType,
                "LOAN_DOCUMENT-DETAILS-DOCUMENT_URL",
                latLong, accessToken,
                deviceID,
                wlhAppId,
                platform,
                documentType,
                docName,
                tokenData
            )
        ) { response ->
            return@map extractMessage(response)
        }

    }

    override fun downloadFile(url: String): LiveData<ResponseBody> {
        // A null payload maps to null, so observers must handle a null ResponseBody.
        return map(repo.download(url)) { response ->
            return@map if (response.payload == null) null else extractBody(response)
        }
    }

    private fun extractBody(
        response: DataResponse<*>
    ): ResponseBody {
        return response.payload as ResponseBody
    }

    private fun extractMessage(
        response: DataResponse<*>
    ): String {
        // Checks run in order: a successful response with a payload wins, then a non-empty error
        // string, then the fixed fallback text.
        return when {
            response.isSuccess && response.payload != null -> response.payload as String
            response.getErrorString().isNotEmpty() -> response.getErrorString()
            else -> "Something went wrong !,please try again"
        }
    }

    private companion object {
    }

}
