/*
 * Serves the address screens with LiveData backed by remote and loan repository calls. It builds
 * JSON bodies for state and city masters, company lookups, profile reads and writes, pincode
 * lookups and loan address submission. Every request sends the same accept header, a descriptive
 * tag string, the current location and values read from app preferences at call time. Each
 * repository LiveData is wrapped with Transformations.map, and a private converter turns the
 * DataResponse into the screen's type. Failures become an error-text object, a message string or
 * null. The class keeps no response state: each public method builds a fresh body and returns a
 * freshly mapped LiveData.
 */
package address.dialog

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
 * Passes the same four dependencies up to LoanProcessViewModel in that constructor's own order,
 * and implements OfficeAddressRepository.
 */
class AddressViewModelImpl(
    loanRepository: LoanRepository,
    remoteRepository: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : LoanProcessViewModel(loanRepository, remoteRepository, locationPreferences, appPref),
    OfficeAddressRepository {
    /**
     * Constructor parameters are copied into private properties so member functions can reach
     * them; loanRepo is used only by submitAddress.
     */
    private val loanRepo: LoanRepository = loanRepository
    private val appPrefs: AppPreferences = appPref
    private val locationPrefs: LocationPreferences = locationPreferences
    companion object

    /**
     * Sent as the accept header on every request made from this class.
     */
    private val acceptHeader: String = "application/vnd.app.resource-v1.0+json"

    /**
     * Success with a payload returns the payload cast to PincodeData. An error with non-empty text
     * yields a PincodeData holding that text as its first argument and null in the other seven, so
     * observers get an object either way. Any other case, such as success with a null payload,
     * carries a generic retry message instead.
     */
    private fun toPincodeData(response: DataResponse<*>): PincodeData {
        if (response.isSuccess && response.payload != null)
            return response.payload as PincodeData
        else if (response.isError && response.errorString.isNotEmpty())
            return PincodeData(
                response.errorString,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        else
            return PincodeData(
                "Something went wrong !,please try again",
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
    }

    /**
     * An error is wrapped with its text even when that text is empty; only a response that is
     * neither success nor error gets the generic message. The text goes in the first of eighteen
     * constructor arguments, and all the others are null.
     */
    private fun toProfileData(response: DataResponse<*>): ProfileData {
        if (response.isSuccess) return response.payload as ProfileData
        else if (response.isError)
            return ProfileData(
                response.errorString, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null
            )
        else
            return ProfileData(
                "Something went wrong !,please try again", null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null
            )
    }


    /**
     * On success the payload is returned as the master list, and on anything else null, so
     * observers of getMasterData must handle a null list.
     */
    private fun toStateCityList(response: DataResponse<*>): List<MasterDataItem>? {
        return if (response.isSuccess) return response.payload as List<MasterDataItem>
        else
            return null
    }

    /**
     * Uses the same rule for company lookups: the payload list on success, null otherwise.
     */
    private fun toCompanyList(response: DataResponse<*>): List<DataItem>? {
        return if (response.isSuccess) return response.payload as List<DataItem>
        else
            return null
    }

    /**
     * Any result other than success with a payload falls back to errorString without checking
     * isError. For example, success with a null payload and empty error text gives the generic
     * retry message.
     */
    private fun toLoanUpdateResult(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) return response.payload as String
        else if (response.errorString.isNotEmpty()) response.errorString
        else "Something went wrong !,please try again"
    }

    /**
     * Maps profile update responses the same way toLoanUpdateResult maps loan updates.
     */
    private fun toProfileUpdateResult(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) return response.payload as String
        else if (response.errorString.isNotEmpty()) response.errorString
        else "Something went wrong !,please try again"
    }

    /**
     * Requests two masters in one call: states for the stored product, and the cityTaluka master
     * for that product limited to stateIdFilter. With product P and stateIdFilter "12" the body is
     * [{"masterId":"state","filter":{"productId":[P]}},{"masterId":"cityTaluka","filter":{"productId":[P],"stateId":["12"]}}].
     */
    override fun getMasterData(
        stateIdFilter: String,
        cityIdFilter: String
    ): LiveData<List<MasterDataItem>> {
        val masterIdArray = JSONArray()
        // One array instance goes into both filters, so both masters share the identical product
        // id list.
        val prodIdArray = JSONArray()
        prodIdArray .put(appPrefs.productId)
        val masterStateObject = JSONObject()
        masterStateObject.put("masterId", "state")
        val masterStateFilterData = JSONObject()
        masterStateFilterData.put("productId", prodIdArray)
        masterStateObject.put("filter", masterStateFilterData)
        val masterCityObject = JSONObject()
        masterCityObject.put("masterId", "cityTaluka")
        val masterCityFilterData = JSONObject()
        val stateIdArray = JSONArray()
        stateIdArray.put(stateIdFilter)//stateid
        masterCityFilterData.put("productId", prodIdArray)
        masterCityFilterData.put("stateId", stateIdArray)
        masterCityObject .put("filter", masterCityFilterData)
        masterIdArray .put(masterStateObject)
        masterIdArray .put(masterCityObject)

        // Transformations.map runs the converter on the main thread each time the repository
        // LiveData emits, and only while the returned LiveData has an active observer.
        return Transformations.map(
            getRemoteRepo()
                .getMasterModuleData(
                    acceptHeader,
                    "MapsAddressViewModel-address data masters",
                    locationPrefs.getLocationInString(),
                    appPrefs .getSessionToken(),
                    appPrefs .getDeviceId(),
                    appPrefs .getWlhAppId(),
                    appPrefs .getPlatform(),
                    masterIdArray
                )
        ) { response ->
            return@map toStateCityList(response)
        }
    }

    /**
     * Sends one object holding the stored product id and the given company id and name, e.g.
     * {"productId":P,"id":"C1","name":"abc"}. The reply is mapped to the company list, or to null
     * on failure.
     */
    override fun getDataItems(
        companyId: String,
        companyName: String
    ): LiveData<List<DataItem>> {

        val companyObject = JSONObject()
        companyObject.put("productId", appPrefs .getProductId())
        companyObject.put("id", companyId)
        companyObject.put("name", companyName)
        companyObject.toString()
        return Transformations.map(
            getRemoteRepo().getMasterModuleCompany(
                acceptHeader,
                "MapsAddressViewModel-Get Company masters",
                locationPrefs.getLocationInString(),
                appPrefs .getSessionToken(),
                appPrefs .getDeviceId(),
                appPrefs .getWlhAppId(),
                appPrefs .getPlatform(),
                companyObject
            )
        ) { response ->
            return@map toCompanyList(response)
        }
    }

    /**
     * An empty status becomes "0" and an empty user stays empty; non-empty values pass through
     * unchanged. For example, user "" and status "" send "" and "0".
     */
    override fun getProfileDetails(
        user: String?,
        status: String?
    ): LiveData<ProfileData> {
        val u = if (user?.length == 0) "" else user
        val s = if (status?.length == 0) "0" else status
        // The user value sits in the argument position where the other requests send the device
        // id.
        return Transformations.map(
            getRemoteRepo()
                .getUserProfile(
                    acceptHeader,
                    "MapsAddressViewModel-GET Profile data",
                    locationPrefs.getLocationInString(),
                    appPrefs .getSessionToken(),
                    u!!,
                    appPrefs .getWlhAppId(),
                    appPrefs .getPlatform(),
                    s!!
                )
        ) { response ->
            return@map toProfileData(response)
        }
    }

    /**
     * Sends the pincode as given; a failure arrives as a PincodeData carrying the error text
     * rather than as null.
     */
    override fun getPincodeData(pincode: String): LiveData<PincodeData> {
        return Transformations.map(
            remoteRepo
                .getPincodeData(
                    acceptHeader,
                    "MapsAddressViewModelGet Pincode data in edit address",
                    locationPrefs.getLocationInString(),
                    appPrefs .getSessionToken(),
                    appPrefs .getDeviceId(),
                    appPrefs .getWlhAppId(),
                    appPrefs .getPlatform(),
                    pincode
                )
        ) { response ->
            return@map toPincodeData(response)
        }
    }

    /**
     * Typical body:
     * {"id":loanId,"uiMap":[{"id":completedMapId,"status":"Completed"},{"id":progressMapId,"status":"In-Progress"}],"applicant":[{"id":applicantId,"address":[...]}]}.
     */
    override fun submitAddress(
        loanId: Int,
        applicantId: Int,
        completedMapId: Int,
        progressMapId: Int,
        addressModel: JSONArray,
        companyId: Int?,
        updateFor: String
    ): LiveData<String> {
        // loanApplication is the request body; application is its single applicant entry, which
        // holds the new address array.
        val loanApplication = JSONObject()
        val application = JSONObject()
        loanApplication.put("id", loanId)
        application.put("id", applicantId)
        application.put("address", addressModel)
        // uiMap, marking completedMapId as Completed and progressMapId as In-Progress, is added
        // only when updateFor is not exactly "mailingaddress". The comparison is case-sensitive,
        // so "MailingAddress" still adds it. A mailing address update therefore changes the
        // address without changing any step status.
        if (!updateFor.equals("mailingaddress")) {
            val uIMapData = JSONArray()
            val mapCompleted = JSONObject()
            mapCompleted.put("id", completedMapId)
            mapCompleted.put("status", "Completed")
            uIMapData.put(mapCompleted)
            val mapInProgress = JSONObject()
            mapInProgress.put("id", progressMapId)
            mapInProgress.put("status", "In-Progress")
            uIMapData.put(mapInProgress)
            loanApplication.put("uiMap", uIMapData)
        }
        // The applicant is sent as a one-element array, matching the body shape in the doc
        // comment.
        val applicants = JSONArray()
        applicants.put(application)
        loanApplication.put("applicant", applicants)
        loanApplication.toString()
        // loanId is sent both inside the body and as a separate argument to updateLoanApplication.
        return Transformations.map(
            loanRepo.updateLoanApplication(
                acceptHeader,
                "MapsAddressViewModel-Update Loan App",
                locationPrefs.getLocationInString(),
                appPrefs .getSessionToken(),
                appPrefs .getDeviceId(),
                appPrefs .getWlhAppId(),
                appPrefs .getPlatform(),
                loanId,
                loanApplication
            )
        ) { response ->
            return@map toLoanUpdateResult(response)
        }
    }

    /**
     * Builds {"id":userId,"address":[...]} and sends it as a profile update. The address key is
     * left out for an empty array, and org.json's put drops the id key when userId is null. The
     * user id passed as a separate argument comes from the stored user's auth token, not from
     * userId.
     */
    override fun updateAddress(userId: String?, address: JSONArray): LiveData<String> {
        val object_edit = JSONObject()
        object_edit.put("id", userId)
        if (address.length() > 0) object_edit.put(
            "address",
            address
        )
        object_edit.toString()
        return Transformations.map(
            getRemoteRepo()
                .updateProfile(
                    acceptHeader,
                    "MapsAddressViewModel-Update Profile Data",
                    locationPrefs.getLocationInString(),
                    appPrefs .getSessionToken(),
                    appPrefs .getDeviceId(),
                    appPrefs .getWlhAppId(),
                    appPrefs.getPlatform(),
                    appPrefs .getUser()?.authToken?.userId!!,
                    object_edit
                )
        ) { response ->
            return@map toProfileUpdateResult(response)
        }
    }


}
