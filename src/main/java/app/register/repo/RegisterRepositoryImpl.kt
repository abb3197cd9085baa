/*
 * Turns registration-screen requests into calls on the remote and OTP repositories: referral data
 * upload, event logging, sending and checking email and mobile OTPs, and signup. Every call
 * carries the same content type, a per-action label, the stored location, device id, app id and
 * platform. Each public method returns the repository's LiveData, mapped through a private handler
 * that reduces the DataResponse to one String: a marker, a payload or an error text. Only the
 * signup handler changes state, by saving the returned user in AppPreferences. The class is itself
 * a BaseViewModel that implements RegisterViewModel.
 */
package app.register.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.entry.AppUser
import com.ralnenor.simplycash.data.remote.otp.OtpRepository
import org.json.JSONObject

class RegisterRepositoryImpl(
    private val repo: RemoteRepository,
    private val otpRepo: OtpRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) :
    BaseViewModel(),
    RegisterViewModel {

    /**
     * Media type passed as the first argument of every repository call in this class.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    companion object {
    }

    /**
     * Success needs both the flag and a non-null payload. The user is saved before the literal
     * "true" is returned, so an observer that sees "true" can already read the stored user.
     */
    private fun handleRegisterResult(response: DataResponse<AppUser>): String? {
        return if (response.isSuccess && response.payload != null) {
            appPref.saveUser(response.payload!!)
            "true"
        } else {
            "" + response.getErrorString()
        }
    }

    /**
     * On success this returns the server's payload itself, otherwise the error text, or a generic
     * message when that text is empty. Observers can tell payload from error only by content.
     */
    private fun handleSaveEventResult(response: DataResponse<String>): String? {
        return if (response.isSuccess && response.payload != null) {
            response.payload
        } else {
            if (response.getErrorString().isNotEmpty())
                response.getErrorString()
            else
                "Something went wrong !,please try again"
        }
    }

    /**
     * The payload is ignored here; any successful response becomes the fixed marker "Success".
     */
    private fun toEmailOtpSendResult(response: DataResponse<String>): String? {
        return if (response.isSuccess) {
            "Success"
        } else {
            if (response.getErrorString().isNotEmpty())
                response.getErrorString()
            else
                "Something went wrong !,please try again"
        }
    }

    private fun toMobileOtpSendResult(response: DataResponse<String>): String? {
        // The order of checks matters: a success whose payload contains "email" is tested first.
        // For example, payload "sent, verify email" gives "verifyEmailAlso", while payload "sent"
        // gives "Success".
        return if (response.isSuccess && response.payload!!.contains("email")) {
            "verifyEmailAlso"
        } else if (response.isSuccess) {
            "Success"
        } else {
            if (response.getErrorString().isNotEmpty())
                response.getErrorString()
            else
                "Something went wrong !,please try again"
        }
    }

    /**
     * Same reduction as handleSaveEventResult, applied to the referral update response.
     */
    private fun toReferralUpdateResult(response: DataResponse<String>): String? {
        return if (response.isSuccess && response.payload != null) {
            response.payload
        } else {
            if (response.getErrorString().isNotEmpty())
                response.getErrorString()
            else
                "Something went wrong !,please try again"
        }
    }

    /**
     * Unlike the send handlers, this ignores isSuccess. Any non-null payload with empty error text
     * is the result; otherwise the raw error text is returned with no generic fallback, so it may
     * be empty.
     */
    private fun toEmailVerifyResult(response: DataResponse<String>): String? {
        return if (response.payload != null && response.getErrorString().isEmpty()) {
            response.payload
        } else {
            response.getErrorString()
        }
    }

    /**
     * Same rule as toEmailVerifyResult, for the mobile OTP check.
     */
    private fun toMobileVerifyResult(response: DataResponse<String>): String? {
        return if (response.payload != null && response.getErrorString().isEmpty()) {
            response.payload
        } else {
            response.getErrorString()
        }
    }


    /**
     * Wraps the given data under the "conversionData" key. This is the only call here that sends
     * appPref.sessionToken where the others send a fixed literal string.
     */
    override fun saveCvData(json: JSONObject): LiveData<String?> {
        val jsonObject = JSONObject()
        jsonObject.put("conversionData", json)
        jsonObject.toString()
        // Transformations.map applies the handler each time the repository LiveData emits, and
        // only while the returned LiveData has an active observer.
        return Transformations.map(
            repo.updateUserReferralDataAPI(
                contentType,
                "LoginFragment-UpdateDeepLinkData",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId, appPref.platform, jsonObject
            )
        ) { toReferralUpdateResult(it) }
    }

    override fun sendEmailOtp(email: String): LiveData<String?> {
        return Transformations.map(
            otpRepo.generateNewRegisterOtpForEmailNew(
                contentType,
                "RegisterActivity-Generate Email Otp",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId,
                appPref.wlhAppId, appPref.platform, email
            )
        ) { toEmailOtpSendResult(it) }
    }

    /**
     * The result comes from toMobileVerifyResult, so a non-null payload counts as verified even if
     * isSuccess is false.
     */
    override fun verifyMobileOtp(
        number: String,
        otp: String
    ): LiveData<String?> {
        return Transformations.map(
            otpRepo.verifyRegisterOtpForMobileNew(
                contentType,
                "RegisterActivity-Verify Mobile Otp",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",

                appPref.deviceId, appPref.wlhAppId,
                appPref.platform, number, otp
            )
        ) { toMobileVerifyResult(it) }
    }

    override fun saveEventData(
        productId: String,
        wlhAppId: String,
        deviceId: String,
        screenName: String,
        eventName: String,
        eventMessage: String,
        imei: String,
        appsFlyerId: String,
        appsFlyerAdvertisingId: String,
        eventTime: String,
        appStore: String
    ): LiveData<String?> {

        // The body is built from the arguments, not from preferences: wlhAppId and deviceId go
        // into the JSON, while the stored appPref values are still sent as separate call
        // arguments. eventMessage is written under the key "message".
        val jsonObject = JSONObject()
        jsonObject.put("productId", productId)
        jsonObject.put("wlhAppId", wlhAppId)
        jsonObject.put("deviceId", deviceId)

        jsonObject.put("screenName", screenName)
        jsonObject.put("eventName", eventName)
        jsonObject.put("message", eventMessage)
        jsonObject.put("imei", imei)
        jsonObject.put("appsFlyerId", appsFlyerId)
        jsonObject.put("appsFlyerAdvertisingId", appsFlyerAdvertisingId)
        jsonObject.put("eventTime", eventTime)
        jsonObject.put("appStore", appStore)
        jsonObject.toString()
        return Transformations.map(
            repo.saveEventAPI(
                contentType,
                "SAVE_EVENT_API",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId,
                appPref.wlhAppId, appPref.platform, jsonObject
            )
        ) { handleSaveEventResult(it) }
    }

    override fun verifyEmailOtp(email: String, otp: String): LiveData<String?> {
        return Transformations.map(
            otpRepo.verifyRegisterOtpForEmailNew(
                contentType,
                "RegisterActivity-Verify Email Otp",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId, appPref.wlhAppId,
                appPref.platform, email, otp
            )
        ) { toEmailVerifyResult(it) }
    }

    /**
     * Reduced by toMobileOtpSendResult, so observers must handle "verifyEmailAlso" as well as
     * "Success" and error text.
     */
    override fun sendMobileOtp(number: String): LiveData<String?> {
        return Transformations.map(
            otpRepo.generateNewRegisterOtpForMobileNew(
                contentType,
                "RegisterActivity-Generate Mobile Otp",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                number
            )
        ) { toMobileOtpSendResult(it) }
    }

    override fun registerUser(
        emailClientId: String,
        numberClientId: String,
        emailFlag: Boolean,
        numberFlag: Boolean,
    ): LiveData<String?> {
        // The repository receives numberClientId before emailClientId, the reverse of this
        // method's parameter order, while the two flags keep their order. Success is reported as
        // "true" only after handleRegisterResult has saved the user.
        return Transformations.map(
            repo.registerUser(
                contentType,
                "RegisterActivity-Signup user",
                locationPreferences.locationInString,
                "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform, numberClientId,
                emailClientId, emailFlag,
                numberFlag
            )
        ) { handleRegisterResult(it) }
    }

}
