/*
 * Turns repository LiveData for starting an e-signature and for updating an e-document's status
 * into response objects the screen can use. Each call passes the media-type header, an action
 * label, the location string and the session, device, app id and platform values from
 * AppPreferences, plus the application ids. Transformations.map converts each raw result, and it
 * only runs while the returned LiveData is observed. In both mappings, a status code equal to
 * Constants.STAGE_REVERSAL_CODE is checked first. That case produces a response carrying
 * Constants.STAGE_REVERSAL_REQUESTED, whatever else the result contains.
 */
package com.ralnenor.simplycash.screens.eDocument

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONObject

class EDocumentViewModel(
    val loanRepository: LoanRepository,
    val remoteRepoM: RemoteRepository,
    val appPref: AppPreferences,
    val locationPreferences: LocationPreferences
) :
    LoanProcessViewModel(
        loanRepository, remoteRepoM,
        locationPreferences, appPref
    ),
    EDocumentContract.ViewModel {
    /**
     * Media-type header sent as the first argument of both repository calls.
     */
    val header = "application/vnd.app.resource-v1.0+json"

    companion object {
        const val TAG = "ValbeMexViewModel"
    }

    override fun initEsign(appId: Int, applicantId: Int): LiveData<InitESignResponse?> {
        return map(
            loanRepository
                .getEsignInititated(
                    header,
                    "initiate Edocument ",
                    locationPreferences.getLocationInString(),
                    appPref.sessionToken,
                    appPref.deviceId,
                    appPref.wlhAppId,
                    appPref.platform,
                    appId,
                    applicantId,
                    "",
                    ""
                )
        ) {
            // Cases are checked top to bottom. A result with the reversal status code and a
            // payload yields the reversal response, not the payload. A result with both a payload
            // and an error yields the payload.
            when {
                it?.statusCode == Constants.STAGE_REVERSAL_CODE -> {
                    InitESignResponse(
                        null, "", "", null,
                        null, null, Constants.STAGE_REVERSAL_REQUESTED
                    )
                }
                it?.payload != null -> {
                    it.payload!!
                }
                it.isError -> {
                    // The error text goes into the third constructor argument, the same position
                    // the generic message uses below.
                    InitESignResponse(null, null, it.errorString)
                }
                else -> {
                    InitESignResponse(null, null, "Something went wrong !,please try again")
                }
            }
        }
    }

    override fun updateEDocument(
        appId: Int,
        applicantId: Int,
        digiDocId: String,
        status: String,
        message: String
    ): LiveData<VerificationResponse?> {
        // The JSON body repeats status and message, and status is also passed separately to the
        // repository.
        val body = JSONObject()
        body.put("status", status)
        body.put("message", message)
        return map(
            loanRepository
                .updateEDocumentData(
                    header,
                    "EdocumentScreen -Update E-Document Data",
                    locationPreferences.getLocationInString(),
                    appPref.sessionToken,
                    appPref.deviceId,
                    appPref.wlhAppId,
                    appPref.platform,
                    appId,
                    applicantId,
                    digiDocId,
                    status,
                    body
                )
        ) {
            when {
                it?.statusCode == Constants.STAGE_REVERSAL_CODE -> {
                    VerificationResponse("failed", Constants.STAGE_REVERSAL_REQUESTED)
                }

                // The error check comes before the payload check, so errorString is used even when
                // the payload is null or empty; otherwise a missing payload gives the generic message.
                it?.isError == true -> {
                    VerificationResponse(
                        status = "failed",
                        message = it.errorString
                    )
                }

                // Reached only when there is no reversal and no error, so an empty payload here
                // means the call gave nothing usable.
                it?.payload.isNullOrEmpty() -> {
                    VerificationResponse("failed", "Something went wrong !,please try again")
                }
                // The match ignores case, so a payload of "upload success" gives status "Success"
                // with that payload as the message. A payload like "pending" falls through to the
                // generic failure.
                it.payload != null && it.payload?.contains("Success", true) == true -> {
                    VerificationResponse(status = "Success", message = it.payload)
                }
                else -> {
                    VerificationResponse("failed", "Something went wrong !,please try again")
                }
            }
        }
    }
}
