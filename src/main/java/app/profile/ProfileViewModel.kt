/*
 * Reads and updates the signed-in user's profile and fetches the state and city master lists used
 * by its address form, all through RemoteRepository. Each call reads the session, device, app,
 * platform and location values from the preferences when it is invoked. It wraps the repository
 * LiveData in Transformations.map, so mapping happens once per emission. updateProfile and
 * getProfileData need a stored user with a non-null userId; otherwise the assertion throws before
 * any request is made. getProfile only delegates to getProfileData.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import myprofile.ProfileDataSource
import org.json.JSONArray
import org.json.JSONObject

class ProfileViewModel(private val repo: RemoteRepository,
                       private val appPref: AppPreferences,
                       private val locationPreferences: LocationPreferences
):
        BaseViewModel(), EditProfileContract, ProfileDataSource {
      private val contentType = "application/vnd.app.resource-v1.0+json"

      /**
       * Only non-empty optional fields are sent. For example, id "u1", a null mobile number, photo
       * "p.jpg" and an empty address array give {"id":"u1","profilePhoto":"p.jpg"}.
       */
      override fun updateProfile(
        id: String?,
        alternateMobileNo: String?,
        profilePhoto: String?,
        address: JSONArray,

    ): LiveData<String> {
        val jsonObject = JSONObject()
        // JSONObject.put with a null value removes the key, so a null id leaves "id" out of the
        // body.
        jsonObject.put("id", id)
        if (!alternateMobileNo.isNullOrEmpty()) {
            jsonObject.put("alternateMobileNo", alternateMobileNo)
        }
        if (!profilePhoto.isNullOrEmpty()) {
            jsonObject.put("profilePhoto", profilePhoto)
        }
        if (address.length() > 0) {
            jsonObject.put("address", address)
        }

        jsonObject.toString()
        return Transformations.map(repo.updateProfile(
            contentType,
            "EditProfile-Update Profile Data",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            appPref.user?.authToken?.userId!!,
            jsonObject
        )) {
            mapAddressUpdateResponse(it)
        }

    }
    private fun mapAddressUpdateResponse(response: DataResponse<*>) =
        when {
            // A success with a null payload falls through to the error text; a payload that is not
            // a String throws ClassCastException.
            response.isSuccess && response.payload != null -> response.payload as String
            response.getErrorString().isNotEmpty() -> response.getErrorString()
            else -> "Something went wrong !,please try again"
        }
    /**
     * Emits null when the mapped response or its payload is null, and throws when the payload
     * is not ProfileData. Also needs a non-null userId.
     */
    override fun getProfileData(): LiveData<ProfileData> {

        return  Transformations.map(repo.getUserProfile(
            contentType,
            "EditProfile-GET Profile data",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            appPref.user?.authToken?.userId!!
        )) {
            it?.payload

        }

    }

    override fun getProfile(): LiveData<ProfileData> = getProfileData()

    /**
     * Asks for two masters in one request: "state" filtered by product, and "cityTaluka" filtered
     * by product and the given state. stateIdFilter "27" gives the city filter
     * {"productId":[product],"stateId":["27"]}.
     */
    override fun getMasterData(stateIdFilter: String, cityIdFilter: String): LiveData<List<MasterDataItem>?> {
        val masters = JSONArray()
        val productIds = JSONArray()
          // The same productIds array instance is placed in both filters.
          productIds.put(appPref.productId)
        val stateMaster = JSONObject()
        stateMaster.put("masterId", "state")
        val stateFilter = JSONObject()
        stateFilter.put("productId", productIds)
        stateMaster.put("filter", stateFilter)

        val cityMaster = JSONObject()
        cityMaster.put("masterId", "cityTaluka")
        val cityFilter = JSONObject()
        val stateIds = JSONArray()
        stateIds.put(stateIdFilter)
        cityFilter.put("productId", productIds)
        cityFilter.put("stateId", stateIds)
        cityMaster.put("filter", cityFilter)

        // States come before cities in the request array.
        masters.put(stateMaster)
        masters.put(cityMaster)



        masters.toString()
        return Transformations.map(repo.getMasterModuleData(
            contentType,
            "EditProfile-address data masters",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            masters
        )) {
            // A failure emits null. On success the cast checks only that the payload is a List, so
            // a wrong element type shows up only when items are read, and a null payload throws.
            if (it.isSuccess) {
                it.payload as List<MasterDataItem>
            } else {
                null
            }
        }

    }

    companion object
}
