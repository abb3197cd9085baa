/*
 * Builds the home screen's data streams on top of the loan-process view model. Each public method
 * asks a repository for a LiveData of DataResponse and uses Transformations.map to turn each
 * response into a screen-level type. The three private mappers share one fallback order: the
 * payload on success, then the response's error string, then a fixed retry message, so observers
 * get a value rather than a failure. Session, device, app, platform and location values are read
 * from the preferences on every call, so a call made after they change sends the new values.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.LoanAppListResponse
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

class LoanServiceImpl(
        private val repo: RemoteRepository,
        private val loanRepository: LoanRepository,
        private val appPref: AppPreferences,
        private val locationPreferences: LocationPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref), HomeDataSource {

    companion object

    /**
     * Sent as the first argument of every repository call in this class.
     */
    private val mediaType = "application/vnd.app.resource-v1.0+json"

    override fun getLoanAppList(currentDateAndTimeInDDMMYYYHHMMSS: String): LiveData<LoanAppListResponse> {
        val loanAppListResponse = MutableLiveData<LoanAppListResponse>()

        // The four status names passed to the loan application query; the list is rebuilt on each
        // call.
        val states = ArrayList<String>()
        states.add("Active")
        states.add("In-Progress")
        states.add("Rejected")
        states.add("Closed")

        // A token that is present but empty returns early without a repository call. A null token
        // skips this branch and is passed to the repository as it is.
        if ((appPref?.sessionToken != null && (appPref?.sessionToken)!!.isEmpty())){
            // postValue delivers asynchronously, so observers receive the Unauthorized response
            // once the main thread processes it.
            loanAppListResponse.postValue(LoanAppListResponse(null,"Unauthorized"))
            return loanAppListResponse
        }
        // The mapping runs each time the repository LiveData emits while the returned LiveData is
        // being observed.
        return Transformations.map(loanRepository.getLoanApplications(
                mediaType,
                "HomeScreen- fetch loan apps filtered",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                10,
                currentDateAndTimeInDDMMYYYHHMMSS,
                states
        )) { dataResponse -> mapLoanAppListResponse(dataResponse) }
    }

    override fun getStatusMessage(statusCode: Int): LiveData<String> {
        return Transformations.map(repo.getCreditReportAPI(mediaType,
                "GenereateFreeCreditReport",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                statusCode) ) {

            dataResponse -> mapCreditReportResponse(dataResponse) }
    }

    override fun getConsentResponse(): LiveData<ConsentResponse> {
        return Transformations.map(loanRepository.getAppConsent(
            mediaType,
            "HomeScreen- Get User Consent ",
            locationPreferences.locationInString,
            appPref.sessionToken,
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform
        )) { dataResponse -> mapConsentResponse(dataResponse) }
    }

    /**
     * Expects a successful payload to be a LoanAppListResponse, because the cast throws for any
     * other type.
     */
    private fun mapLoanAppListResponse(dataResponse: DataResponse<*>): LoanAppListResponse {
        val loanAppListResponse: LoanAppListResponse
        if (dataResponse.isSuccess && dataResponse.payload != null) {
            loanAppListResponse = dataResponse.payload as LoanAppListResponse
        } else if (dataResponse.getErrorString().isNotEmpty()) {
            loanAppListResponse = LoanAppListResponse(null,dataResponse.getErrorString())
        } else {
            loanAppListResponse = LoanAppListResponse(null,"Something went wrong !,please try again")
        }
        return loanAppListResponse
    }

    private fun mapCreditReportResponse(dataResponse: DataResponse<*>): String {
        val dataResponseString: String
        if (dataResponse.isSuccess && dataResponse.payload != null) {
            dataResponseString = dataResponse.payload as String
        } else if (dataResponse.getErrorString().isNotEmpty()) {
            dataResponseString = dataResponse.getErrorString()
        } else if (dataResponse.isNotFouond) {
            dataResponse.status = "NotFound"
            dataResponseString = dataResponse.status
        } else {
            dataResponseString = "Something went wrong !,please try again"
        }
        return dataResponseString
    }
    private fun mapConsentResponse(dataResponse: DataResponse<*>): ConsentResponse {
        val consentResponse: ConsentResponse
        if (dataResponse.isSuccess && dataResponse.payload != null) {
            consentResponse = dataResponse.payload as ConsentResponse
        } else if (dataResponse.getErrorString().isNotEmpty()) {
            consentResponse = ConsentResponse(dataResponse.getErrorString())
        } else {
            consentResponse = ConsentResponse( "Something went wrong !,please try again")
        }
        return consentResponse
    }
}
