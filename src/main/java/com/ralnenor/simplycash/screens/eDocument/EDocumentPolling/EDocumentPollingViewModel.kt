/*
 * Polls the loan repository for an e-document status and turns each result into a
 * VerificationResponse that a screen can observe; it also exposes the poll interval kept in
 * preferences. Both methods read session, device and location values from the preference objects
 * at call time, so they use whatever those hold when the call is made.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class EDocumentPollingViewModel(
    val loanRepository: LoanRepository,
    val remoteRepoM: RemoteRepository,
    val appPref: AppPreferences,
    val locationPreferences: LocationPreferences,
) : LoanProcessViewModel(
    loanRepository, remoteRepoM, locationPreferences, appPref
), EDocumentPollingContract.ViewModel {

    /**
     * Media-type string passed as the first argument of every repository call in this class.
     */
    val header = "application/vnd.app.resource-v1.0+json"

    override fun eDocumentPolling(appId: Int, userId: Int): LiveData<VerificationResponse> {
        return Transformations.map(
            loanRepository.eDocumentAllowed(
                header,
                "StampDuty_Polling",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                userId
            )
        ) {

            // A success yields the payload unchanged; an error with text becomes a response with
            // status "error" and that text; anything else, including an error with empty text,
            // gets the generic message.
            when {
                it.isSuccess -> {
                    it.payload!!
                }

                it.isError && !TextUtils.isEmpty(it.errorString) -> {
                    VerificationResponse("error", it.errorString)
                }

                else -> {
                    VerificationResponse(
                        "error",
                        "Something went wrong !,please try again"
                    )
                }
            }
        }
    }

    /**
     * Reads the eDocumentAllowed entry of the stored poll intervals and returns it as text, so a
     * stored 5 becomes "5".
     */
    override fun getPollingInterval(): String = appPref.pollIntervalSec!!.eDocumentAllowed.toString()

    companion object {
        const val TAG = "ValbeMexConfirmDetailsViewModel"
    }
}
