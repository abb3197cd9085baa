/*
 * Looks up bank branches. searchBranches sends a lookup request through RemoteRepository with the
 * location string and the session, device and app identifiers from AppPreferences. It maps each
 * response the repository emits to a branch list, or to null when the response is not successful.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel
import org.json.JSONObject

class BankBranchViewModel(
    private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), BankBranchSource {

    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * Casts the payload to a branch list only for a successful response, and observers receive
     * null for any other response.
     */
    private fun extractPayload(response: DataResponse<*>): List<PrinoNoModel>? {
        if (response.isSuccess) {
            return response.payload as List<PrinoNoModel>?
        }
        return null
    }

    override fun searchBranches(
        externalSearch: Boolean,
        bankId: String,
        stateId: String,
        cityId: String,
        searchAread: String
    ): LiveData<List<PrinoNoModel>?> {
        return Transformations.map(
            repo.getMasterLookupIFSCData(
                contentType,
                "IFSC - Bank branches masters",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                JSONObject().apply {
                    // The body takes the form {"externalSearch": ..., "lookup": {"bank": ...,
                    // "state": ..., "city": ..., "address": ...}}, with searchAread sent as the
                    // address.
                    put("externalSearch", externalSearch)
                    put("lookup", JSONObject().apply {
                        put("bank", bankId)
                        put("state", stateId)
                        put("city", cityId)
                        put("address", searchAread)

                    })
                }
            )
        ) { response ->
            extractPayload(response)
        }
    }

    companion object
}
