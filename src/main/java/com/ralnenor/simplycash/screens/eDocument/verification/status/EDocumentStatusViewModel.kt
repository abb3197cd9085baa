/*
 * Serves the e-document status screen on top of LoanUtilViewModel. Each status request is built
 * from the stored session, device, app and platform values and the current location. The
 * repository result is then reduced to its payload for the activity's observer.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

class EDocumentStatusViewModel(

        val loanRepository: LoanRepository,
        val remoteRepoM: RemoteRepository,
        val appPref: AppPreferences,
        val locationPreferences: LocationPreferences

): LoanUtilViewModel(loanRepository,remoteRepoM,locationPreferences,appPref),EDocumentStatusContracts.ViewModel {

    companion object {
        const val TAG = "ValbemexStatusViewModel"
    }
    /**
     * This media-type header goes with every status poll.
     */
    val header = "application/vnd.app.resource-v1.0+json"

    override fun getEDocumentVerificationStatus(appId: Int): LiveData<VerificationResponse> {
        // Each call builds a new repository LiveData, so every poll tick observes its own request.
        // Transformations.map passes on only result.payload each time that source emits.
        return Transformations.map(loanRepository.getValbemexVerificationStatus(
                header,
                "Valbemex-status poll",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
               appId
        )) { result ->
            result.payload
        }
    }
}
