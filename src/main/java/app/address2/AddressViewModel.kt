/*
 * Serves the address screens of the loan flow: it loads the user profile, fetches state, city and
 * company master lists, looks up pincode details, and submits addresses to either the loan
 * application or the profile. Each method builds a JSON body from its arguments and the stored
 * preferences, then calls a repository with the same header set: content type, a tag string,
 * location, session token, device id, app id and platform. The repository's LiveData is wrapped
 * with Transformations.map, so the UI observes a model, a list or a message string instead of the
 * raw DataResponse. Preference values are read on each call, so a changed session token or product
 * id applies to the next request.
 */
package app.address2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PincodeData
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements OfficeAddressDataRepository on top of LoanProcessViewModel and keeps its own
 * references to the constructor arguments for building requests.
 */
class AddressViewModel(
    loanRepository: LoanRepository,
    remoteRepository: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : LoanProcessViewModel(
    loanRepository, remoteRepository, locationPreferences, appPref
), OfficeAddressDataRepository {

    private val loanRepo: LoanRepository = loanRepository
    private val remoteRepository: RemoteRepository = remoteRepository
    private val appPrefs: AppPreferences = appPref
    private val locationPrefs: LocationPreferences = locationPreferences
    /**
     * Sent as the content type on every request made here.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    override fun getProfileDetails(deviceId: String?, userId: String?): LiveData<ProfileData> {
        // A null or empty deviceId becomes "", and a null or empty userId becomes "0".
        val deviceIdOrEmpty = if (deviceId.isNullOrEmpty()) "" else deviceId
        val userIdOrZero = if (userId.isNullOrEmpty()) "0" else userId

        // The mapping runs each time the repository LiveData emits, so the ProfileData reaching
        // the UI always mirrors the latest response.
        return Transformations.map(
            remoteRepo.getUserProfile(
                contentType, "OfficeAddressViewModel-GET Profile data",
                (locationPrefs.locationInString), appPrefs.sessionToken,
                deviceIdOrEmpty, appPrefs.wlhAppId, appPrefs.platform,
                userIdOrZero
            )
        ) { response: DataResponse<*> ->

            if (response.isSuccess) {
                // On success the payload is used as the profile model.
                response.payload as ProfileData// mapping with model
            } else if (response.isError) {
                // An error response gives a ProfileData whose first argument is the server's error
                // text and whose other 17 fields are null.
                ProfileData(
                    response.getErrorString(),
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null
                )// handle Error cases
            } else {
                // A response that is neither success nor error gets the generic retry message in
                // the same null-filled shape.
                ProfileData(
                    "Something went wrong !,please try again",
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null
                )// handle Error cases
            }
        }
    }

    /**
     * Asks for two masters in one call. With productId "P1" and stateIdFilter "27" the body is
     * [{"masterId":"state","filter":{"productId":["P1"]}},{"masterId":"cityTaluka","filter":{"productId":["P1"],"stateId":["27"]}}].
     * Any non-success response maps to null, so observers must handle a null list.
     */
    override fun fetchMasterData(
        stateIdFilter: String,
        cityIdFilter: String
    ): LiveData<List<MasterDataItem>?> {

        val masterDataArray = JSONArray()
        val filterArrayState = JSONArray()
        filterArrayState.put(appPrefs.productId)

        val jsonStateObject = JSONObject()
        jsonStateObject.put("masterId", "state")
        val stateObject = JSONObject()
        stateObject.put("productId", filterArrayState)
        jsonStateObject.put("filter", stateObject)

        val jsonCityObject = JSONObject()
        jsonCityObject.put("masterId", "cityTaluka")
        val filterArrayCity = JSONArray()
        filterArrayCity.put(stateIdFilter)

        val cityObject = JSONObject()
        // The product filter array is the same JSONArray instance used by the state query, so both
        // filters carry an identical productId list.
        cityObject.put("productId", filterArrayState)
        cityObject.put("stateId", filterArrayCity)

        jsonCityObject.put("filter", cityObject)

        masterDataArray.put(jsonStateObject)
        masterDataArray.put(jsonCityObject)

        masterDataArray.toString()

        return Transformations.map(
            remoteRepo.getMasterModuleData(
                contentType,
                "OfficeAddressViewModel-address data masters",
                (locationPrefs.locationInString),
                appPrefs.sessionToken,
                appPrefs.deviceId,
                appPrefs.wlhAppId,
                appPrefs.platform, masterDataArray
            )
        ) { response: DataResponse<*> ->
            if (response.isSuccess) {
                response.payload as List<MasterDataItem>//mapping with model
            } else null
        }
    }

    /**
     * Sends {"productId", "id", "name"} to the company master endpoint. A non-success response
     * maps to null instead of an empty list.
     */
    override fun fetchDataItems(companyId: String, companyName: String): LiveData<List<DataItem>?> {

        val body = JSONObject()
        body.put("productId", appPrefs.productId)
        body.put("id", companyId)
        body.put("name", companyName)

        body.toString()

        return Transformations.map(
            remoteRepo.getMasterModuleCompany(
                contentType,
                "OfficeAddressViewModel-Get Company masters",
                (locationPrefs.locationInString),
                appPrefs.sessionToken,
                appPrefs.deviceId,
                appPrefs.wlhAppId,
                appPrefs.platform, body
            )
        ) { response: DataResponse<*> ->
            if (response.isSuccess) {
                response.payload as List<DataItem>//mapping with model
            } else null
        }
    }

    /**
     * Builds {"id": loanId, "uiMap": [{"id": loanStepId, "status": "Completed"}, {"id":
     * applicantStepId, "status": "In-Progress"}], "applicant": [{"id": applicantId, "address":
     * addressModel}]}. This marks the loan step done and the applicant step in progress in the
     * same update that saves the address.
     */
    override fun submitOfficeAddress(
        loanId: Int,
        applicantId: Int,
        loanStepId: Int,
        applicantStepId: Int,
        addressModel: JSONArray,
        loanRemovedStepId: Int?
    ): LiveData<String> {

        val appBody = JSONObject()
        val applicantBody = JSONObject()

        applicantBody.put("id", applicantId)
        appBody.put("id", loanId)

        applicantBody.put("address", addressModel)

        val jsonUiArray = JSONArray()
        val jsonUiObject = JSONObject()

        jsonUiObject.put("id", loanStepId)
        jsonUiObject.put("status", "Completed")
        jsonUiArray.put(jsonUiObject)

        val jsonUiObject1 = JSONObject()
        jsonUiObject1.put("id", applicantStepId)
        jsonUiObject1.put("status", "In-Progress")
        jsonUiArray.put(jsonUiObject1)

        appBody.put("uiMap", jsonUiArray)

        val appArray = JSONArray()
        appArray.put(applicantBody)

        appBody.put("applicant", appArray)
        appBody.toString()

        return Transformations.map(
            loanRepo.updateLoanApplication(
                contentType,
                "OfficeAddressViewModel-Update Loan App",
                (locationPrefs.locationInString),
                appPrefs.sessionToken,
                appPrefs.deviceId,
                appPrefs.wlhAppId,
                appPrefs.platform,
                loanId,
                appBody
            )
        ) { response: DataResponse<*> ->
            toLoanUpdateMessage(this, response)
        }
    }

    /**
     * The "address" key is added only when the array has entries, so an empty array sends just the
     * id. A null profileId adds no "id" key, because JSONObject.put with a null value removes the
     * mapping. The user id path value falls back to "" when the stored user or its auth token is
     * missing.
     */
    override fun submitJsonArray(profileId: String?, address: JSONArray): LiveData<String> {

        val bodyProfile = JSONObject()
        bodyProfile.put("id", profileId)
        if (address.length() > 0) {
            bodyProfile.put("address", address)
        }
        bodyProfile.toString()

        return Transformations.map(
            remoteRepo.updateProfile(
                contentType,
                "OfficeAddressViewModel-Update Profile Data",
                (locationPrefs.locationInString),
                appPrefs.sessionToken,
                appPrefs.deviceId,
                appPrefs.wlhAppId,
                appPrefs.platform,
                (appPrefs.user?.authToken?.userId ?: ""),
                bodyProfile
            )
        ) { response: DataResponse<*> ->
            toProfileUpdateMessage(this, response)
        }
    }

    /**
     * Unlike the other calls, this one goes through the class's own remoteRepository reference.
     */
    override fun fetchPincodeData(pincode: String): LiveData<PincodeData> {

        return Transformations.map(
            remoteRepository.getPincodeData(
                contentType, "OfficeAddressViewModelGet Pincode data in edit address",
                (locationPrefs.locationInString), appPrefs.sessionToken, appPrefs.deviceId,
                appPrefs.wlhAppId, appPrefs.platform, pincode
            )
        ) { response: DataResponse<*> ->
            toPincodeData(this, response)
        }
    }

    companion object {
        /**
         * Uses the payload only when the response is a success and the payload is non-null. An
         * error with non-empty text carries that text as the first field, and every other case
         * carries the generic retry message.
         */
        private fun toPincodeData(viewModel: AddressViewModel, response: DataResponse<*>): PincodeData {
            return if (response.isSuccess && response.payload != null) response.payload as PincodeData // mapping data
            else if (response.isError && response.getErrorString().isNotEmpty()) // handle Error
                PincodeData(
                    response.getErrorString(),
                    null, null, null, null, null, null, null
                )
            else // handle Error
                PincodeData(
                    "Something went wrong !,please try again",
                    null, null, null, null, null, null, null
                )
        }
        /**
         * Returns the payload string on success with a payload. Otherwise it returns the error
         * text when there is any, without checking isError, and falls back to the generic message
         * when the text is empty.
         */
        private fun toLoanUpdateMessage(
            viewModel: AddressViewModel,
            response: DataResponse<*>
        )
                : String {
           return if (response.isSuccess && response.payload != null)
                response.payload as String
                else if (response.getErrorString().isNotEmpty())
                    response.getErrorString()
                else
                    "Something went wrong !,please try again"
               // handle Error
        }

        /**
         * Follows the same three-way rule as toLoanUpdateMessage, for profile updates.
         */
        private fun toProfileUpdateMessage(
            viewModel: AddressViewModel,
            response: DataResponse<*>
        )
                : String {
            return if (response.isSuccess && response.payload != null)
                response.payload as String
            else if (response.getErrorString().isNotEmpty())
                response.getErrorString()
            else
                "Something went wrong !,please try again"
            // handle Error
        }

    }
}
