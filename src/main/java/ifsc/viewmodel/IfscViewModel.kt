/*
 * Runs the IFSC screen's bank lookups through one private helper. Each public method builds only
 * the lookup object, and lookup wraps it with externalSearch, adds session headers from
 * preferences and maps the repository's LiveData. Only the branch search passes the caller's
 * externalSearch, while the state and city lookups always send false.
 */
package ifsc.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.prinono.api.IfscBaseViewModel
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel
import org.json.JSONObject

/**
 * The IFSC screen's bank lookups: states of a bank, cities of a state, branch areas of a city,
 * each through the IFSC master lookup with a body {"externalSearch":..,"lookup":{..}}.
 */
class IfscViewModel(
    private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), IfscBaseViewModel {

    private val contentType = "application/vnd.app.resource-v1.0+json"

    override fun getPrinoNoList(bankName: String): LiveData<List<PrinoNoModel>?> =
        lookup("IFSC - states masters", false, JSONObject().put("bank", bankName))

    /**
     * For bank "X" and state "Y" the body sent is
     * {"externalSearch":false,"lookup":{"bank":"X","state":"Y"}}.
     */
    override fun getPrinoNoByPair(bankName: String, stateName: String): LiveData<List<PrinoNoModel>?> =
        lookup("IFSC - cities masters", false, JSONObject().put("bank", bankName).put("state", stateName))

    override fun searchPrinoNo(
        externalSearch: Boolean,
        bankName: String,
        stateName: String,
        cityName: String
    ): LiveData<List<PrinoNoModel>?> =
        lookup(
            "IFSC - Bank branches masters",
            externalSearch,
            JSONObject().put("bank", bankName).put("state", stateName).put("city", cityName)
        )

    /**
     * Preference values are read on each call, so a renewed session token or location is picked up
     * by the next lookup.
     */
    private fun lookup(alias: String, externalSearch: Boolean, lookup: JSONObject): LiveData<List<PrinoNoModel>?> {
        val body = JSONObject()
        body.put("externalSearch", externalSearch)
        body.put("lookup", lookup)
        // Transformations.map applies extractPayload each time the repository's LiveData emits,
        // and only while the returned LiveData is observed.
        return Transformations.map(
            repo.getMasterLookupIFSCData(
                contentType,
                alias,
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                body
            )
        ) { response -> extractPayload(response) }
    }

    /**
     * A failed response becomes null, so observers get null instead of an error.
     */
    private fun extractPayload(response: DataResponse<*>): List<PrinoNoModel>? {
        // The cast checks only the List itself, and its elements are assumed to be PrinoNoModel.
        @Suppress("UNCHECKED_CAST")
        return if (response.isSuccess) response.payload as List<PrinoNoModel>? else null
    }
}
