/*
 * Fetches reference data for the address editing screen. getMasterData builds a JSON array holding
 * two master queries: states filtered by product, and city/taluka filtered by product and the
 * given state id. getPincodeDetails looks up a single pincode. Both calls send the current
 * location string and the session, device, app and platform values from preferences to the
 * repository, then map the resulting LiveData of DataResponse into typed values.
 */
package app.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PincodeData
import org.json.JSONArray
import org.json.JSONObject

class AddressDataViewModel(
    private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), AddressDataSource {
    /**
     * Media type sent as the accept header on every request made by this view model.
     */
    private val ACCEPT_HEADER = "application/vnd.app.resource-v1.0+json"

    /**
     * The payload sent is
     * [{"masterId":"state","filter":{"productId":[p]}},{"masterId":"cityTaluka","filter":{"productId":[p],"stateId":[stateIdFilter]}}].
     * Both filters share the same productIds array object.
     */
    override fun getMasterData(stateIdFilter: String, cityIdFilter: String): LiveData<List<MasterDataItem>?> {
        val payload = JSONArray()
        val productIds = JSONArray()
        productIds.put(appPref.productId)

        val jsonObject = JSONObject()
        jsonObject.put("masterId", "state")
        val object1 = JSONObject()
        object1.put("productId", productIds)
        jsonObject.put("filter", object1)

        val jsonObject2 = JSONObject()
        jsonObject2.put("masterId", "cityTaluka")

        val object2 = JSONObject()
        val jsonArray = JSONArray()
        jsonArray.put(stateIdFilter)
        object2.put("productId", productIds)
        object2.put("stateId", jsonArray)

        jsonObject2.put("filter", object2)

        payload.put(jsonObject)
        payload.put(jsonObject2)

        payload.toString()


        // The mapped LiveData emits null for any response that is not a success, so observers must
        // treat null as "no data".
        return Transformations.map(
            repo.getMasterModuleData(
                ACCEPT_HEADER,
                "Edit-Address-address data masters",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                payload
            )
        ) { response -> response.extractData() }

    }

    /**
     * This always yields a PincodeData and never null, so observers read any failure text from the
     * object itself.
     */
    override fun getPincodeDetails(pincode: String): LiveData<PincodeData> {
        return Transformations.map(
            repo.getPincodeData(
                ACCEPT_HEADER,
                "Get Pincode data in edit address",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                pincode
            )
        ) { response ->
            if (response.isSuccess && response.payload != null) {
                // A successful response with a payload is returned as is; the cast assumes the
                // repository delivered PincodeData.
                response.payload as PincodeData
            } else if (response.isError && response.getErrorString().isNotEmpty()) {
                // The server error text goes in the first constructor argument, and every other
                // field is null. When no error text exists, the next branch substitutes a fixed
                // message in the same position.
                PincodeData(response.getErrorString(), null, null, null, null, null, null, null)
            } else
                PincodeData("Something went wrong !,please try again", null, null, null, null, null, null, null)
        }
    }

    companion object {
        /**
         * Success is the only check made here. The cast tests only that the payload is a List, not
         * its element type, so a wrongly typed payload fails later, when the elements are read.
         */
        private fun DataResponse<*>.extractData(): List<MasterDataItem>? {
            return if (isSuccess) {
                payload as List<MasterDataItem>
            } else null
        }


    }
}
