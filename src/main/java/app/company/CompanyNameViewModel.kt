/*
 * Looks up company master data for the loan flow. fetchCompanies sends a JSON object holding the
 * product id and the given company id and name, together with the location, session, device, app
 * and platform values. It maps the repository's LiveData to a list of DataItem, or to null. The
 * class extends LoanProcessViewModel with the same repositories and preferences, so it also
 * carries that shared loan-process behaviour.
 */
package app.company

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONObject

class CompanyNameViewModel(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPref: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref),
    CompanyDataSource {
    /**
     * Media type sent as the accept header on the company master request.
     */
    private val ACCEPT_HEADER = "application/vnd.app.resource-v1.0+json"

    override fun fetchCompanies(companyId: String, companyName: String):
            LiveData<List<DataItem>?> {
        // For companyId "12" and companyName "abc", the object is {"productId":
        // <appPref.productId>, "id": "12", "name": "abc"}.
        var payload = JSONObject()
        payload.put("productId", appPref.productId)
        payload.put("id", companyId)
        payload.put("name", companyName)
        payload.toString()


        // The repository request carries a fixed label naming this view model and its purpose next
        // to the request values.
        return Transformations.map(
            repo.getMasterModuleCompany(
                ACCEPT_HEADER,
                "CompanyNameViewModel-Get Company masters",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                payload
            )
        ) { response -> response.extractData() }


    }

    /**
     * Any response that is not a success maps to null rather than to an empty list, so observers
     * must handle null.
     */
    companion object {
        /**
         * The cast checks only that the payload is a List. A success carrying items of another
         * type fails later, when they are read as DataItem.
         */
        private fun DataResponse<*>.extractData(): List<DataItem>? {
            return if (isSuccess) {
                payload as List<DataItem>
            } else null
        }
    }
}
