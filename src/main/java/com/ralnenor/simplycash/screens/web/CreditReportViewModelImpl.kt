/*
 * Turns two credit-report API calls into LiveData<String> values for the screen. Both methods send
 * the same content type, location string and session, device, app id and platform values from
 * preferences; they differ in the operation name and in whether a JSON body is sent. Each response
 * is reduced to a single string: the payload on success, otherwise the error text, otherwise
 * "NotFound", otherwise a generic retry message. The mapping runs on each emission of the
 * repository LiveData, so nothing happens until a caller observes the result.
 */
package com.ralnenor.simplycash.screens.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import org.json.JSONObject

class CreditReportViewModelImpl(repo: RemoteRepository,
                                loanRepository: LoanRepository,
                                loanPreferences: LoanPreferences,
                                appPref: AppPreferences,
                                locationPreferences: LocationPreferences,
                                userPreferences: UserPreferences) :
    LoanUtilViewModel(loanRepository, repo, locationPreferences, appPref), CreditReportSource {

    private val remoteRepository = repo
    private val loanRepo = loanRepository
    private val appPref = appPref
    private val locationPrefs = locationPreferences
    /**
     * Versioned media type passed as the first argument of both repository calls.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    companion object {}

    /**
     * Posts the caller's JSON under the "Update-FreeCreditReport" operation;
     * FreeCreditReportActivity uses it to record that the report page was visited.
     */
    override fun requestReport(appid: Int, jsonObject: JSONObject): LiveData<String> {
        return Transformations.map(remoteRepo.updateCreditReportAPI(
            contentType,"Update-FreeCreditReport",locationPrefs.locationInString,appPref.getSessionToken(),
            appPref.getDeviceId(),appPref.getWlhAppId(),appPref.getPlatform(),appid,jsonObject)) { response ->
            when {
                // Branch order matters: a successful response with a payload wins even if
                // errorString is non-empty, and the cast throws ClassCastException if the payload
                // is not a String.
                response.isSuccess && response.payload != null -> {
                    response.payload as String
                }

                // Checked before the not-found flag, so a not-found response that carries error
                // text returns that text instead of "NotFound".
                response.errorString.isNotEmpty() -> {
                    response.errorString
                }

                response.isNotFouond -> {
                    // Writes "NotFound" (no space) into the response object's status and returns
                    // it.
                    response.status = "NotFound"
                    response.status
                }

                else -> {
                    "Something went wrong !,please try again"
                }

            }
        }
    }

    /**
     * Fetches the report under the "GenereateFreeCreditReport" operation with no body; the
     * activity expects the payload to be JSON containing a creditReport object with url and id.
     */
    override fun getReportLiveData(appId:Int): LiveData<String> {
        return Transformations.map(remoteRepo.getCreditReportAPI(contentType,"GenereateFreeCreditReport",locationPrefs.locationInString,
            appPref.getSessionToken(),appPref.getDeviceId(),appPref.getWlhAppId(),appPref.getPlatform(),appId)) { response ->
            when {
                response.isSuccess && response.payload != null -> {
                    response.payload as String
                }

                response.errorString.isNotEmpty() -> {
                    response.errorString
                }

                response.isNotFouond -> {
                    response.status = "NotFound"
                    response.status
                }

                else -> {
                    "Something went wrong !,please try again"
                }

            }
        }
    }
}
