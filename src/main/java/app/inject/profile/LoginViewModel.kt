/*
 * Runs the login and profile steps: an employee lookup, OTP generation and verification for mobile
 * and email, device status, profile fetch, referral-data and event uploads, and an analytics post.
 * Each repository call returns LiveData that Transformations.map turns into a plain String or
 * model, so a DataResponse error becomes its error text or a fixed fallback message.
 * AppPreferences and LocationPreferences supply the device, app, platform, location and session
 * values sent with every request. The email field is written by fetchLoanOffer and read by
 * getAppVersion, so it stays empty until a mobile OTP response has carried an address.
 * sendAnalyticsDataByUserId skips the repositories and builds its own request.
 */
package app.inject.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.entry.AppUser
import com.ralnenor.simplycash.data.remote.otp.OtpRepository

import network.BuilderFactory

import com.androidnetworking.common.Priority

import com.androidnetworking.interfaces.JSONObjectRequestListener

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements ProfileRepository by delegating to RemoteRepository and OtpRepository. The mapping
 * lambdas run only while the returned LiveData has an active observer, so nothing is saved or
 * mapped until the UI observes.
 */
class LoginViewModel(private val repo: RemoteRepository, private val otpRepo: OtpRepository,
                     private val appPref: AppPreferences, private val locationPreferences: LocationPreferences,
                     userPreferences: UserPreferences)
                                    : ViewModel(), ProfileRepository{
    /**
     * Starts empty and is replaced only when a successful mobile OTP generation payload contains
     * an email address.
     */
    private var email: String = ""
    private val accept: String

    init {
        // Passed as the first argument to every repository call in this class.
        this.accept = "application/vnd.app.resource-v1.0+json"
    }

    override fun saveAppUser(appUser: AppUser) {
        appPref.saveUser(appUser)
    }

    /**
     * Emits the lookup payload unchanged, which is null when the call returned none, and as a side
     * effect stores the lookup result in AppPreferences.
     */
    override fun lookupEmployee(mobile: String, channelType: String):
            LiveData<EmployeeLookup> {
        return Transformations.map(repo.empLookup(accept, "LoginFragment-Employee Lookup", locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=", appPref.deviceId, appPref.wlhAppId,
                appPref.platform, mobile, channelType)) { dataResponse: DataResponse<EmployeeLookup> ->
            if (dataResponse.isSuccess && dataResponse.payload != null) {
                // Preferences are written only for a successful response with a payload, so a
                // failed lookup leaves the previous flags in place.
                appPref.saveEmployeeLookupPrefs(dataResponse.payload!!)
                appPref.saveIsEmployee(dataResponse.payload!!.isEmployee)
                // Login is allowed only when both flags are true: isEmployee=true with
                // isAllowed=false saves false, and isEmployee=false saves false whatever isAllowed
                // holds.
                if (dataResponse.payload!!.isEmployee) {
                    if (dataResponse.payload!!.isAllowed) {
                        appPref.saveIsAllowedToLogin(true)
                    } else {
                        appPref.saveIsAllowedToLogin(false)
                    }
                } else {
                    appPref.saveIsAllowedToLogin(false)
                }
            }
            dataResponse.payload
        }
    }

    /**
     * Requests an email login OTP and reduces the response to "Success", the server's error text,
     * or the fallback when that text is empty.
     */
    override fun fetchLocality(email: String): LiveData<String> {
        return Transformations.map(otpRepo.generateNewLoginOtpForEmailNew(accept, "LoginFragment-Email Otp Generate", locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=", appPref.deviceId, appPref.wlhAppId, appPref.platform, email))
        { dataResponse: DataResponse<String> ->
            if (dataResponse.isSuccess) return@map "Success"
            else {
                if (dataResponse.getErrorString().isNotEmpty()) {
                    return@map dataResponse.getErrorString()
                }
            }
            "Something went wrong !,please try again"
        }
    }

    /**
     * Verifies a mobile OTP. On an error with non-empty text that text replaces the payload, so
     * observers read a single string whether or not the call succeeded.
     */
    override fun fetchBranch(number: String, otp: String): LiveData<String> {
        return Transformations.map(otpRepo.verifyLoginOtpForMobileNew(accept, "LoginFragment-Mobile Otp Verify",
                locationPreferences.locationInString, "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId, appPref.wlhAppId, appPref.platform, number, otp)) { dataResponse: DataResponse<String>? ->
            if (dataResponse != null) {
                // An error with empty error text keeps its original payload, which is then emitted
                // as it is.
                if (dataResponse.isError && dataResponse.getErrorString().isNotEmpty()) {
                    dataResponse.payload = dataResponse.getErrorString()
                }
            } else {
                // A null response yields the fallback message instead of reaching the payload read
                // below.
                return@map "Something went wrong !,please try again"
            }
            dataResponse!!.payload
        }
    }

    /**
     * Follows the same mapping as fetchBranch but verifies an email OTP for the given address.
     */
    override fun fetchPincodeDetails(email: String, otp: String): LiveData<String> {
        return Transformations.map(otpRepo.verifyLoginOtpForEmailNew(accept, "LoginFragment-Email Otp verify",
                locationPreferences.locationInString, "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId, appPref.wlhAppId, appPref.platform, email, otp)) { dataResponse: DataResponse<String>? ->
            if (dataResponse != null) {
                if (dataResponse.isError && dataResponse.getErrorString().isNotEmpty()) {
                    dataResponse.payload = dataResponse.getErrorString()
                }
            } else {
                return@map "Something went wrong !,please try again"
            }
            dataResponse!!.payload
        }
    }

    /**
     * Requests a mobile login OTP. A success whose payload mentions an email address emits
     * "verifyEmailAlso" and stores that address for getAppVersion, so the caller knows a second
     * OTP is needed.
     */
    override fun fetchLoanOffer(number: String): LiveData<String> {
        return Transformations.map(otpRepo.generateNewLoginOtpForMobileNew(accept, "LoginFragment-Mobile Otp Generate",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=", appPref.deviceId, appPref.wlhAppId,
                appPref.platform, number)) { dataResponse: DataResponse<String> ->
            if (dataResponse.isSuccess) {
                // The payload carries an email address when that address must be verified as well
                if (dataResponse.payload!!.contains("email")) {
                    // The payload is parsed as a JSON object only after the substring test, and
                    // that test matches "email" anywhere in the text.
                    val eData: JSONObject = JSONObject(dataResponse.payload)
                    // optString gives an empty string when the key is absent, so email may still
                    // be empty after this branch.
                    this.email = eData.optString("email")
                    return@map "verifyEmailAlso"
                }
            }
            // Reached on success only when the payload did not mention an email, so plain success
            // maps to "Success".
            if (dataResponse.isSuccess) return@map "Success"
            else {
                if (dataResponse.getErrorString().isNotEmpty()) {
                    return@map dataResponse.getErrorString()
                }
            }
            "Something went wrong !,please try again"
        }
    }

    /**
     * Returns the address captured by fetchLoanOffer, or an empty string if no such payload has
     * been seen.
     */
    override fun getAppVersion(): String {
        return email
    }

    /**
     * Verifies the mobile and email OTPs together in one call. Error text, when present, replaces
     * the payload so that a single string reaches the observer.
     */
    override fun uploadDocument(mobile: String, mobileOtp: String, email: String, emailOtp: String): LiveData<String> {
        return Transformations.map(otpRepo.verifyLoginOtpForEmailAndMobileNew(accept, "LoginFragment-Mobile and Email Otp verify",
                locationPreferences.locationInString, "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId, appPref.wlhAppId, appPref.platform, mobile, mobileOtp, email, emailOtp)) { dataResponse: DataResponse<String> ->
            if (dataResponse.isError && dataResponse.getErrorString().isNotEmpty()) {
                dataResponse.payload = dataResponse.getErrorString()
            } else if (dataResponse == null) {
                dataResponse.payload = "Something went wrong !,please try again"
            }
            dataResponse.payload
        }
    }

    /**
     * Unlike the OTP calls, this passes appPref.sessionToken rather than the fixed authorization
     * string.
     */
    override fun getProfileStatus(): LiveData<String> {
        return Transformations.map(repo.getDeviceStatusPostLoginSuccess(accept, "LoginFragment-GetDeviceStatus",
                locationPreferences.locationInString, appPref.sessionToken, appPref.deviceId,
                appPref.wlhAppId, appPref.platform)) {
            // Branch order matters: any error returns its text even when that text is empty, and
            // the fallback is used only when the response is neither a success nor an error and
            // has no error text.
            dataResponse: DataResponse<String> ->
            if (dataResponse.isSuccess) {
                dataResponse.payload
            } else if (dataResponse.isError) {
                dataResponse.getErrorString()
            } else if (dataResponse.getErrorString().isNotEmpty()) {
                dataResponse.getErrorString()
            } else {
                "Something went wrong !,please try again"
            }
        }

    }

    /**
     * Uses the deviceId argument rather than appPref.deviceId. Every result is a ProfileData: the
     * payload on success, otherwise a placeholder whose only set field is the status.
     */
    override fun getProfileData(deviceId: String, userId: String): LiveData<ProfileData> {
        //By default userId is coming blank and is sent as 0
        return Transformations.map (repo.getUserProfile(accept, "LoginActivity-GET Profile data",
                locationPreferences.locationInString, appPref.sessionToken,
                deviceId, appPref.wlhAppId, appPref.platform,
                when {
                    userId.isEmpty() -> {
                        "0"
                    }
                    else -> {
                        userId
                    }
                }
        )
        ) {
          dataResponse: DataResponse<ProfileData> ->
            when {
                // A success with a null payload falls through to the placeholder branch.
                dataResponse.isSuccess && dataResponse.payload != null -> {
                    dataResponse.payload
                }

                else -> {
                    when {
                        dataResponse.isNotFouond -> {
                            // Status is overwritten before the placeholder is built, so observers
                            // can tell a not-found profile apart from other failures by the status
                            // "NotFound".
                            dataResponse.status = "NotFound"
                            ProfileData(dataResponse.status, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null)
                        }
                        else -> {
                            // Any other failure keeps the status from the response, with every
                            // other field left null.
                            ProfileData(dataResponse.status, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null)
                        }
                    }
                }
            }
        }
    }
    /**
     * Sends the given JSON nested under one key, e.g. {"a":1} is sent as
     * {"conversionData":{"a":1}}.
     */
    override fun saveProfileJson(json: JSONObject): LiveData<String> {

        val payload = JSONObject()
        payload.put("conversionData", json)
        return Transformations.map(repo.updateUserReferralDataAPI(accept, "LoginFragment-UpdateDeepLinkData",
                locationPreferences.locationInString, appPref.sessionToken,
                appPref.deviceId, appPref.wlhAppId, appPref.platform,
                payload)) {
            dataResponse: DataResponse<String> ->
            if (dataResponse.isSuccess && dataResponse.payload != null) return@map dataResponse.payload
            else {
                // On failure the error text is preferred, with the fallback only when that text is
                // empty; a success with a null payload also ends here.
                if (dataResponse.getErrorString().isNotEmpty()) {
                    return@map dataResponse.getErrorString()
                }
            }
            "Something went wrong !,please try again"
        }
    }

    /**
     * Copies the eleven arguments into one flat JSON body and posts it through saveEventAPI with
     * the fixed authorization string. The wlhAppId and deviceId arguments go into the body, while
     * the request headers still use the values from AppPreferences.
     */
    override fun submitPersonalDetails(productId: String, wlhAppId: String, deviceId: String, screenName: String,
                                       eventName: String, eventMessage: String, imei: String, appsFlyerId: String,
                                       appsFlyerAdvertisingId: String, eventTime: String, appStore: String): LiveData<String> {
        val payload = JSONObject()
        payload.put("productId", productId)
        payload.put("wlhAppId", wlhAppId)
        payload.put("deviceId", deviceId)
        payload.put("screenName", screenName)
        payload.put("eventName",eventName)
        // The eventMessage argument is stored under the key "message".
        payload.put("message", eventMessage)
        payload.put("imei", imei)
        payload.put("appsFlyerId", appsFlyerId)
        payload.put("appsFlyerAdvertisingId", appsFlyerAdvertisingId)
        payload.put("eventTime", eventTime)
        payload.put("appStore", appStore)

        return Transformations.map(repo.saveEventAPI(accept, "SAVE_EVENT_API",
                locationPreferences.locationInString, "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId, appPref.wlhAppId, appPref.platform,
                payload)) {
            dataResponse: DataResponse<String> ->
            if(dataResponse.isSuccess&&dataResponse.payload!=null)
                dataResponse.payload
            else if(dataResponse.getErrorString().isNotEmpty()) {
                dataResponse.getErrorString()
            } else {
                "Something went wrong !,please try again"
            }
        }
    }

    /**
     * Reports analytics results into the LiveData handed in by sendAnalyticsDataByUserId. It uses
     * postValue, so it can be called off the main thread, and it posts only failures, always with
     * code 420.
     */
    class AnalyticsCallback internal constructor(private val liveData: MutableLiveData<DataResponse<String>>) : JSONObjectRequestListener {

        override fun onResponse(response: JSONObject?) {
            when {
                // With a "status" key, an error is posted only when the message lacks "success" in
                // any case, e.g. "Event Success" posts nothing while "Failed" posts an error.
                response!!.has("status") -> {
                    val message = response.getString("message")
                    if (!message.toLowerCase().contains("Success".toLowerCase())) {
                        liveData.postValue(DataResponse.error(420, message))
                    }
                }
                else -> {
                    // A response without "status" is always reported as an error carrying its
                    // message.
                    val message = response.getString("message")
                    liveData.postValue(DataResponse.error(420, message))
                }
            }

        }

        /**
         * Network failures post the exception message, or the fallback when the message is null.
         */
        override fun onError(e: ANError?) {
            if (e?.message != null) {
                liveData.postValue(DataResponse.error(420, e!!.message!!))
            } else {
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
            }
        }
    }

    /**
     * Builds {"events":[{...}]} holding one event with screen, task, current coordinates, device
     * id and state. It then sends that body as the form field "json" to a URL that has userId in
     * its path. Observers of the returned LiveData receive a value only for a failure or a
     * response without success.
     */
    override fun sendAnalyticsDataByUserId(apiAlias: String, userId: String, taskName: String,
                                           screenId: String, eventState: String): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        val events = JSONObject()
        val eventsArray = JSONArray()
        val dataObj = JSONObject()
        dataObj.put("activityId", screenId)
        dataObj.put("task", taskName)
        dataObj.put("geoLat", locationPreferences.locationLatitude)
        dataObj.put("geoLong", locationPreferences.locationLongitude)
        dataObj.put("deviceId", appPref.deviceId)
        dataObj.put("event", eventState)
        eventsArray.put(dataObj)
        events.put("events", eventsArray)
        // Only exceptions thrown while building or starting the request are caught here; failures
        // of the request itself arrive through AnalyticsCallback.onError.
        try {
            BuilderFactory.tertiaryBuilder("https://api.example/api/rest/app/"+userId+"/useranalytics")
                    .addHeaders("Accept", "application/vnd.app.resource-v1.0+json")
                    .addHeaders("alias", apiAlias)
                    .addHeaders("Platform",appPref.platform)
                    .addHeaders("Authorization", "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=")
                    .addBodyParameter("json", events.toString())
                    .setPriority(Priority.HIGH).build()
                    .getAsJSONObject(AnalyticsCallback(liveData))

        } catch (e: Exception) {
            if (e.message != null) {
                liveData.postValue(DataResponse.error(420, e.message!!))
            } else {
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
            }
        }
        // Returned at once, before the request completes, so any value arrives later through
        // postValue.
        return liveData
    }

    companion object
}
