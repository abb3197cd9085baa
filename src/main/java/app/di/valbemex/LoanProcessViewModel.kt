/*
 * Submits a loan application for the retry flow behind ValbemexRetryPresenter. It builds the JSON
 * request body in memory and exposes the outcome as LiveData. Request values come from
 * locationPreferencesM and appPrefM, which are handed to LoanUtilViewModel through its
 * constructor.
 */
package app.di.valbemex

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import org.json.JSONArray
import org.json.JSONObject

class LoanProcessViewModel(
    private val loanRepository: LoanRepository,
    private val remoteRepoM: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) :
    LoanUtilViewModel(
        loanRepositoryM = loanRepository,
        remoteRepo = remoteRepoM,
        locationPreferencesM = locationPreferences,
        appPrefM = appPref
    ) , ValbemexRetryPresenter {

    /**
     * Submits the application before sanction: the uiMap item of step 6 (this submit) goes as
     * Completed and the one of step 9 (the submit status check) as In-Progress. Observers get the
     * server's reply on success and null on any failure.
     */
    fun submitAlnoTro(step6ItemId: Int, step9ItemId: Int, applicationId: Int, applicantId: Int): LiveData<String?> {
        // With step6ItemId 6 and step9ItemId 9 this builds
        // [{"id":6,"status":"Completed"},{"id":9,"status":"In-Progress"}]. The JSONArray keeps
        // insertion order.
        val uiMap = JSONArray()
            .put(JSONObject().put("id", step6ItemId).put("status", "Completed"))
            .put(JSONObject().put("id", step9ItemId).put("status", "In-Progress"))
        // applicationId appears both in the body and as a call argument. The applicant goes in as
        // a one-element array, e.g. {"id":12,"uiMap":[...],"applicant":[{"id":34}]}.
        val loanRequest = JSONObject().put("id", applicationId).put("uiMap", uiMap)
            .put("applicant", JSONArray().put(JSONObject().put("id", applicantId)))
        // Each call sends a new request. The map passes the payload through on success and gives
        // null otherwise, so no error text reaches observers.
        return Transformations.map(
            loanRepository.submitLoanApplication(
                "application/vnd.app.resource-v1.0+json",
                "alnoTroSubmit-Submit Loan App",
                locationPreferencesM.locationInString,
                appPrefM.getSessionToken(),
                appPrefM.getDeviceId(),
                appPrefM.getWlhAppId(),
                appPrefM.getPlatform(),
                applicationId, loanRequest
            )
        ) { if (it.isSuccess) it.payload else null }
    }

    companion object
}
