/*
 * Starts an e-sign request for a loan application and turns the repository's LiveData reply into
 * one InitESignResponse. The request carries a fixed content type and label, location, session,
 * device, app and platform values from preferences, and the caller's ids, type and insurance flag.
 * The result reports a stage reversal, the server payload, the error string or a generic message,
 * checked in that order.
 */
package valbemex.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

class EsignViewModel constructor(
    loanRepository: LoanRepository,
    private val remoteRepoM: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : LoanUtilViewModel(
    loanRepository, remoteRepoM, locationPreferences,
    appPref
), ESignSource {
    private val loanRepository: LoanRepository = loanRepository;
    private val contentType = "application/vnd.app.resource-v1.0+json"
    override fun requestESign(
        appId: Int,
        applicantId: Int,
        type : String,
        isInsuranceRejected: String
    ): LiveData<InitESignResponse?> {

        val initiateEsign = loanRepository.getEsignInititated(
            contentType,
            "Initiate E-Document-Init ESign",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            appId,
            applicantId,
            type,
            isInsuranceRejected
        )

        // Transformations.map runs the lambda on each emission of initiateEsign, and only while
        // the returned LiveData is observed.
        return Transformations.map(
            initiateEsign
        ) { value ->
            // A stage reversal takes precedence over any payload
            if (value != null && value.statusCode == Constants.STAGE_REVERSAL_CODE) {
                return@map InitESignResponse(null, null, Constants.STAGE_REVERSAL_REQUESTED)
            }
            if (value?.payload != null) {
                return@map value.payload!!
            }
            // Reached only when the reply has no payload. The error string goes into the third
            // field, otherwise a fixed fallback message does.
            if (value.isError) {
                InitESignResponse(null, null, value.errorString)
            } else {
                InitESignResponse(null, null, "Something went wrong !,please try again")
            }
        }
    }

    companion object
}
