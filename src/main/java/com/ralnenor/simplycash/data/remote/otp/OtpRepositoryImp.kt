/*
 * Sends one-time-password requests for login and registration, by email or by phone, and reports
 * each outcome through LiveData. Every method takes the same path: it builds a JSONObject body
 * from its arguments, attaches one set of headers (some from the arguments, some read from
 * AppPreferences), enqueues the request through BuilderFactory at high priority, and returns a new
 * MutableLiveData at once. The request listener later posts either DataResponse.success with the
 * response JSON as text or DataResponse.error with the ANError code and the server's message
 * field. No state is shared between calls apart from the preference values read while the headers
 * are built.
 */
package com.ralnenor.simplycash.data.remote.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.androidnetworking.common.Priority
import com.androidnetworking.interfaces.JSONObjectRequestListener
import network.BuilderFactory
import org.json.JSONObject
import app.ui.toIndianPhone

/**
 * Implements OtpRepository. appPref is read on every request for the appDetails, WlhAppId and
 * Platform headers, so a change to those preferences shows up in the next request without
 * recreating this object.
 */
class OtpRepositoryImp(
    val otpService: OtpService,
    val appPref: AppPreferences
) : OtpRepository {

    /**
     * Asks the server to send a login OTP to email. The body carries the email and the device id,
     * and the result arrives later on the returned LiveData.
     */
    override fun generateNewLoginOtpForEmailNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        email: String
    ): LiveData<DataResponse<String>> {

        // A new LiveData is made per call, so two calls never share results; it holds no value
        // until one of the listener callbacks posts.
        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        // Keys are sent exactly as written and the receiving side may treat them case-sensitively:
        // this body uses DeviceId with a capital D, while the mobile login variant uses deviceId.
        jsonData.put("email", email)
        jsonData.put("DeviceId", deviceId)
        // Only the request build and enqueue are inside the try. If either throws, the exception
        // is caught and nothing is posted, so observers of the returned LiveData never get a
        // value.
        try {
            // Accept carries the caller's versionHeader. WlhAppId and Platform come from appPref,
            // not from the method arguments of the same names. The JSON body travels as a single
            // body parameter named json, whose value is the serialized object text.
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/login/otp/email/generate")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // Builds an error result from the failed request. The server's message field
                    // is taken if the error body parses as JSON; otherwise the message is empty.
                    override fun onError(error: ANError?) {
                        val errorBody = error!!.errorBody ?: ""
                        // Worked case: a null error body becomes "", JSONObject("") throws, the
                        // catch yields an empty JSONObject, and optString("message") then returns
                        // "", so DataResponse.error gets the error code with an empty message.
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }
                        // postValue can be called from any thread and hands the value to the main
                        // thread. If several values are posted before that thread runs, observers
                        // see only the last.
                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // On success the whole response object is turned back into a string, so
                    // callers must parse the JSON themselves to read individual fields.
                    override fun onResponse(responseJSONObject: JSONObject?) {
                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // Returns before the network call finishes; callers observe this LiveData to learn the
        // outcome.
        return data
    }

    /**
     * Asks for a login OTP by phone. The number goes through toIndianPhone before it is put in the
     * body, and the device id is sent both as a header and in the body.
     */
    override fun generateNewLoginOtpForMobileNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        number: String
    ): LiveData<DataResponse<String>> {

        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        jsonData.put("phone", number.toIndianPhone())
        // This body uses lower-case deviceId, unlike the email login request, which uses DeviceId.
        jsonData.put("deviceId", deviceId)
        try {
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/login/otp/phone/generate")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // Same error mapping as the email login request: a missing or non-JSON error
                    // body leads to an empty message string.
                    override fun onError(error: ANError?) {
                        val errorBody = error!!.errorBody ?: ""
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }
                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // The raw response JSON is passed on as text inside DataResponse.success.
                    override fun onResponse(responseJSONObject: JSONObject?) {
                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // Empty until the request completes, and it stays empty if the build step threw.
        return data
    }

    /**
     * Requests a registration OTP by email. Unlike the login variant, the body holds only the
     * email; the device id travels only as a header.
     */
    override fun generateNewRegisterOtpForEmailNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        email: String
    ): LiveData<DataResponse<String>> {

        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        jsonData.put("email", email)
        try {
            // The header set matches the login requests, so the server gets the same app, device
            // and location details for registration.
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/register/otp/email/generate")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // Error bodies that do not parse as JSON are replaced with an empty object, so
                    // optString("message") gives "" instead of throwing.
                    override fun onError(error: ANError?) {
                        val errorBody = error!!.errorBody ?: ""
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }
                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // A successful response is posted as its string form without checking any
                    // field inside it.
                    override fun onResponse(responseJSONObject: JSONObject?) {
                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // Callers must observe the returned LiveData; nothing is delivered through a return value
        // or callback argument.
        return data
    }

    /**
     * Requests a registration OTP by phone. The body holds only the number after toIndianPhone,
     * with no device id field.
     */
    override fun generateNewRegisterOtpForMobileNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        number: String
    ): LiveData<DataResponse<String>> {

        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        // The normalized number is what the server receives, so the same number must be sent later
        // when verifying this OTP.
        jsonData.put("phone", number.toIndianPhone())
        try {
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/register/otp/phone/generate")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // Error handling matches every other request here: the code comes from ANError
                    // and the message from the error body's message field.
                    override fun onError(error: ANError?) {
                        val errorBody = error!!.errorBody ?: ""
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }
                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // Success posts the full response JSON as a string.
                    override fun onResponse(responseJSONObject: JSONObject?) {
                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // The LiveData is returned unset; its value is posted from the request listener.
        return data
    }

    /**
     * Verifies a phone OTP and an email OTP together in one request. It posts to the same phone
     * login verification endpoint as verifyLoginOtpForMobileNew, with email and emailOtp added
     * alongside phone and phoneOtp.
     */
    override fun verifyLoginOtpForEmailAndMobileNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        mobile: String,
        mobileOtp: String,
        email: String,
        emailOtp: String
    ): LiveData<DataResponse<String>> {

        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        jsonData.put("phone", mobile.toIndianPhone())
        // Each OTP is converted to Int, so it is sent as a JSON number, and leading zeros are
        // dropped: "004521" goes out as 4521. A non-numeric or empty OTP throws
        // NumberFormatException here, before the try, so the exception reaches the caller instead
        // of the LiveData.
        jsonData.put("phoneOtp", mobileOtp.toInt())
        jsonData.put("email", email)
        jsonData.put("emailOtp", emailOtp.toInt())
        try {
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/login/otp/phone/verify")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // The error code and the server's message become a DataResponse.error. The
                    // message is blank when the error body is absent or is not a JSON object.
                    override fun onError(error: ANError?) {

                        val errorBody = error!!.errorBody ?: ""
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }

                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // The server's JSON reply is posted whole as a string for the caller to
                    // interpret.
                    override fun onResponse(responseJSONObject: JSONObject?) {

                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // The value is posted asynchronously by the listener above.
        return data
    }

    /**
     * Verifies a login OTP sent to email, using the emailOtp key for the code.
     */
    override fun verifyLoginOtpForEmailNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        email: String,
        emailOtp: String
    ): LiveData<DataResponse<String>> {

        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        jsonData.put("email", email)
        // Converted with toInt before the try, so an OTP such as "12a4" throws to the caller, and
        // "0987" is sent as 987.
        jsonData.put("emailOtp", emailOtp.toInt())
        try {
            // Headers follow the same pattern as every other request: caller values for Accept,
            // alias, GeoTag, Authorization and DeviceId, and preference values for the rest.
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/login/otp/email/verify")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // The error body is parsed only to read its message field; any other fields in
                    // it are discarded.
                    override fun onError(error: ANError?) {

                        val errorBody = error!!.errorBody ?: ""
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }

                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // Success means only that the request did not fail; the verification outcome
                    // has to be read from the posted JSON.
                    override fun onResponse(responseJSONObject: JSONObject?) {

                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // The caller receives this immediately; the result is filled in later.
        return data

    }

    /**
     * Verifies a login OTP sent by phone. The number goes through toIndianPhone, matching how it
     * was sent when the OTP was generated.
     */
    override fun verifyLoginOtpForMobileNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        number: String,
        mobileOtp: String
    ): LiveData<DataResponse<String>> {

        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        jsonData.put("phone", number.toIndianPhone())
        // phoneOtp is sent as a JSON number, so leading zeros are lost, and text that is not an
        // integer throws before the request is built.
        jsonData.put("phoneOtp", mobileOtp.toInt())
        try {
            // Same phone login verification endpoint as the combined email and mobile
            // verification; this body simply has no email fields.
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/login/otp/phone/verify")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // ANError's code is passed through unchanged, together with whatever message
                    // the server's JSON error body carried.
                    override fun onError(error: ANError?) {

                        val errorBody = error!!.errorBody ?: ""
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }

                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // The response object is converted to a string and posted as the success
                    // value.
                    override fun onResponse(responseJSONObject: JSONObject?) {

                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // Observers of this LiveData get exactly the value posted by whichever listener callback
        // runs.
        return data

    }

    /**
     * Verifies a registration OTP sent to email. Unlike the login verify request, the code goes
     * under the key otp rather than emailOtp.
     */
    override fun verifyRegisterOtpForEmailNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        email: String,
        emailOtp: String
    ): LiveData<DataResponse<String>> {

        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        jsonData.put("email", email)
        // Integer conversion happens before the try: "000123" is sent as 123, and an empty string
        // throws NumberFormatException to the caller.
        jsonData.put("otp", emailOtp.toInt())
        try {
            // The registration email verification endpoint, with the same header set as the
            // matching generate request.
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/register/otp/email/verify")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // Builds the error result from the error code and the server's message, with
                    // "" when the body cannot be read as JSON.
                    override fun onError(error: ANError?) {

                        val errorBody = error!!.errorBody ?: ""
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }

                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // The full JSON reply is posted as the success payload.
                    override fun onResponse(responseJSONObject: JSONObject?) {

                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // Returned unset; the listener fills it in when the request finishes.
        return data

    }

    /**
     * Verifies a registration OTP sent by phone. The body holds the number after toIndianPhone and
     * the code under the key otp.
     */
    override fun verifyRegisterOtpForMobileNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        number: String,
        mobileOtp: String
    ): LiveData<DataResponse<String>> {

        val data: MutableLiveData<DataResponse<String>> = MutableLiveData()

        // Create JSON body
        val jsonData = JSONObject()
        jsonData.put("phone", number.toIndianPhone())
        // Sent as a JSON number: "0456" becomes 456, and non-numeric input throws here rather than
        // producing an error result.
        jsonData.put("otp", mobileOtp.toInt())
        try {
            // Same headers as every other request, with WlhAppId and Platform read from appPref.
            BuilderFactory.secondaryBuilder("https://hfc.wlhservices.com/api/rest/app/register/otp/phone/verify")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json", jsonData.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // The error path matches the other methods, so callers can treat every OTP
                    // error result the same way.
                    override fun onError(error: ANError?) {

                        val errorBody = error!!.errorBody ?: ""
                        val jsonObject = try { JSONObject(errorBody) } catch (e: Exception) { JSONObject() }

                        data.postValue(
                            DataResponse.error(
                                error.errorCode,
                                jsonObject.optString("message")
                            )
                        )
                    }

                    // The success value is the response JSON serialized back to text.
                    override fun onResponse(responseJSONObject: JSONObject?) {

                        data.postValue(
                            DataResponse.success(
                                responseJSONObject!!.toString()
                            )
                        )

                    }
                })
        } catch (e: Exception) {
        }
        // Returned before the request completes; observe it to receive the single posted result.
        return data

    }
}
