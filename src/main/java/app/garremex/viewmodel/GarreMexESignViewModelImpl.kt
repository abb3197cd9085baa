/*
 * Each method builds a JSON body and passes it to LoanRepository or RemoteRepository. Along with
 * it go the same session token, device id, app id and platform from AppPreferences, plus the
 * location string. Each call's LiveData is mapped with Transformations.map, which runs only while
 * the result is observed. Four methods reduce the reply to a String through reply, whereas
 * updateESign wraps it in a VerificationResponse.
 */
package app.garremex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import org.json.JSONArray
import org.json.JSONObject
import viewmodel.ClickWrapESignViewModel

/**
 * The click-wrap e-sign step: the document link, accepting the e-sign term, the e-sign OTP and
 * signing the document with the token the OTP check returns.
 */
class GarreMexESignViewModelImpl(
    private val loanRepository: LoanRepository,
    private val remoteRepository: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : LoanUtilViewModel(loanRepository, remoteRepository, locationPreferences, appPref), ClickWrapESignViewModel {

    /**
     * Sent as the content type on every call in this class.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * The second argument is a fixed label that differs for each call; here the body is an empty
     * JSON object.
     */
    override fun getDocumentUrl(appId: Int, documentId: String): LiveData<String?> =
        Transformations.map(
            remoteRepository.getDocumentUrl(
                contentType,
                "GarreMexESign-Document URL",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                documentId,
                JSONObject()
            )
        ) { reply(it) }

    /**
     * Body: {"id":appId,"loanAppTerms":[{"id":termId,"key":"document_esign","value":1}]}.
     */
    override fun acceptGarreMexTerm(appId: Int, termId: Int): LiveData<String?> {
        // Builds the single term object first, then wraps it in a one-element array under
        // LOAN_APP_TERMS. The request repeats appId as "id", although appId is also passed
        // separately.
        val term = JSONObject()
        term.put("id", termId)
        term.put("key", "document_esign")
        term.put("value", 1)
        val request = JSONObject()
        request.put("id", appId)
        request.put(ApiFeilds.LOAN_APP_TERMS, JSONArray().put(term))
        // The mapping uses reply, so a failure with empty error text yields null.
        return Transformations.map(
            loanRepository.updateLoanApplication(
                contentType,
                "GarreMexESign-Accept Term",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                request
            )
        ) { reply(it) }
    }

    /**
     * The channel is passed straight through, and the body is empty.
     */
    override fun requestGarreMexOtp(channel: String): LiveData<String?> =
        Transformations.map(
            loanRepository.generateOTPForESign(
                contentType,
                "GarreMexESign-Generate OTP",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                channel,
                JSONObject()
            )
        ) { reply(it) }

    /**
     * Body: {"otp":otp}.
     */
    override fun verifyGarreMexOtp(channel: String, otp: String): LiveData<String?> =
        Transformations.map(
            loanRepository.verifyOTPForESign(
                contentType,
                "GarreMexESign-Verify OTP",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                channel,
                JSONObject().put(ApiFeilds.OTP, otp)
            )
        ) { reply(it) }

    /**
     * Body: {"token":..,"latitude":..,"longitude":..,"ipAddress":..}. A success becomes status
     * "Success" with the server's reply as message; a failure status "error".
     */
    override fun updateESign(
        appId: Int,
        documentId: String,
        token: String,
        latitude: String,
        longitude: String,
        ipAddress: String
    ): LiveData<VerificationResponse?> {
        // The four values are put as the strings given, with no check on the format of latitude,
        // longitude or IP.
        val body = JSONObject()
        body.put("token", token)
        body.put("latitude", latitude)
        body.put("longitude", longitude)
        body.put("ipAddress", ipAddress)
        return Transformations.map(
            loanRepository.verifyGarreMexESignDocument(
                contentType,
                "GarreMexESign-Sign Document",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                documentId,
                body
            )
        ) { response ->
            if (response.isSuccess) {
                // If the payload is null, the message is null even though the status is "Success".
                VerificationResponse("Success", response.payload?.toString())
            } else {
                // The failure message is the server's error text as is, even when it is empty,
                // unlike reply, which turns empty text into null.
                VerificationResponse("error", response.errorString)
            }
        }
    }

    /**
     * The reply on success, the server's error text on failure, or null when there is none.
     */
    private fun reply(response: DataResponse<*>): String? = when {
        // A success with a null payload yields null, not the error text.
        response.isSuccess -> response.payload?.toString()
        // For example, a failure whose errorString is "Invalid OTP" yields that text, while one
        // with "" falls through to null.
        response.errorString.isNotEmpty() -> response.errorString
        else -> null
    }
}
