/*
 * Fetches the important-notice list from the remote repository and reduces each response to a
 * single String. That String is the payload on success, otherwise the server's error text,
 * otherwise a fixed fallback message.
 */
package app.notice.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository

class ImportantNoticeViewModel2(private val repo: RemoteRepository, private val appPref: AppPreferences, private val locationPreferences: LocationPreferences) : BaseViewModel(),
ImportantNoticeViewModel{
    companion object {
        private val contentType: String = "application/vnd.app.resource-v1.0+json"
    }


    /**
     * Payload and error text share one String stream, so observers must tell them apart by
     * content. The request also carries the stored location, device id, app id and platform.
     */
    override fun getImportantNotices(): LiveData<String> {
        return Transformations.map(
            repo.getImportantNoticeList(
                contentType,
                "Get_Important_Notice_List",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform()

            )
        ) { response ->
            if (response.isSuccess && response.payload != null) {
                return@map response.payload!!
            } else if (response.getErrorString().isNotEmpty()) {
                return@map response.getErrorString()
            }
            "Something went wrong !,please try again"
        }
    }

}
