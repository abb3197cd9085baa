/*
 * Turns two repository calls for a loan application into LiveData strings: a status and a
 * verification URL. Both calls send the same versioned accept header, plus session, device, app
 * and platform values read from the preferences at call time. Each DataResponse is mapped so that
 * success yields the payload, and failure yields the error text or a fixed retry message.
 */
package com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class LorbenorProcessViewModel2(
    repo: RemoteRepository,
    loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences,
    userPreferences: UserPreferences) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), LorbenorProcessViewModel{

    private val remoteRepository: RemoteRepository
    private val loanRepository: LoanRepository
    private val appPreferences: AppPreferences
    private val locationPreferences: LocationPreferences

    /**
     * Versioned media type sent as the accept header with both repository calls.
     */
    private val acceptHeader = "application/vnd.app.resource-v1.0+json"

    companion object {}

    /**
     * The constructor parameters are not properties, so they are copied into private fields here
     * for the methods below to use.
     */
    init {
        this.remoteRepository = repo
        this.loanRepository = loanRepository
        appPreferences = appPref
        this.locationPreferences = locationPreferences
    }

    /**
     * A failed response, or one with a null payload, gives its errorString; for example, isSuccess
     * false with an empty errorString gives the caller the fixed retry message instead.
     */
    private fun mapValbemexStatusResponse(response: DataResponse<*>): String {
        return if (!response.isSuccess || response.payload == null) {
            var error = response.errorString
            if (error.isNotEmpty()) {
                error
            } else {
                "Something went wrong !,please try again"
            }
        } else {
            response.payload as String
        }
    }

    /**
     * Goes through loanRepositoryM rather than the private loanRepository field, and builds a new
     * mapped LiveData on every call.
     */
    override fun getLorbenorEventStatus(loanAppId: Int): LiveData<String> {
        return Transformations.map(
            loanRepositoryM!!.getValbemexStatusNewAPI(
                acceptHeader, "YokieeVerificationActivity-Get_Valbemex_Status",
                locationPreferences.getLocationInString(), appPreferences.sessionToken,
                appPreferences.deviceId, appPreferences.wlhAppId, appPreferences.platform, loanAppId
            )
        ) { response: DataResponse<*>? -> mapValbemexStatusResponse(response!!) }
    }

    /**
     * Same mapping as mapValbemexStatusResponse, but it accepts a nullable response and returns
     * the payload as a nullable String.
     */
    private fun mapVerificationUrlResponse(response: DataResponse<*>?): String? {
        return if (!response!!.isSuccess || response.payload == null) {
            var error = response.errorString
            if (error.isNotEmpty()) {
                error
            } else {
                "Something went wrong !,please try again"
            }
        } else {
            response.payload as String?
        }
    }

    /**
     * Uses the loanRepository passed to the constructor, unlike getLorbenorEventStatus. The mapping
     * runs again each time the source emits.
     */
    override fun loadLorbenorStatus(loanAppId: Int, mode: String): LiveData<String?> {
        return Transformations.map(
            loanRepository.getLorbenorVerifyUrl(
                acceptHeader, "Genereate Lorbenor Verification URL",
                locationPreferences.getLocationInString(), appPreferences.sessionToken,
                appPreferences.deviceId, appPreferences.wlhAppId, appPreferences.platform, loanAppId, mode
            )
        ) { response: DataResponse<*>? -> mapVerificationUrlResponse(response) }
    }
}
