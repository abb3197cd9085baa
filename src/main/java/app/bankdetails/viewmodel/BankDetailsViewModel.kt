/*
 * Backs the bank details screen: it fetches the bank master for the stored product, looks up a
 * branch by IFSC, saves the entered account on the loan application and marks the step done. Both
 * writes go through updateApplication, which wraps an applicant object in one application envelope
 * with a uiMap status and sends it with updateLoanApplication. saveBankDetails sends "In-Progress"
 * with the account; completeStep sends "Completed" with only the applicant id. Each request
 * carries this content type, the location text, and the session token, device id, app id and
 * platform from the preferences. Write results reach the screen as text through toMessage.
 */
package app.bankdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * The bank details step: the bank master, the IFSC lookup, saving the account on the application
 * and completing the step.
 */
class BankDetailsViewModel(
    private val repo: RemoteRepository,
    private val loanRepository: LoanRepository,
    loanPreferences: LoanPreferences,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences
) : LoanUtilViewModel(loanRepository, repo, locationPreferences, appPref), BankDetailsViewState {

    /**
     * Sent as the content type of both the IFSC lookup and the application update.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    override val defaultBankIcon: String
        get() = appPref.defaultBankIconUrl

    /**
     * Body: {"id":appId,"uiMap":[{"id":uiMapId,"status":"In-Progress"}],"applicant":[{"id":applicantId,
     * "bankAccountInfo":[{"id":bankAccountId,"bankId":..,"bankName":..,"accountNumber":..,"ifsc":..,
     * "accountHolderName":..,"upiId":..}]}]}; the account id is left out for a new account.
     */
    override fun saveBankDetails(
        appId: Int,
        applicantId: Int,
        uiMapId: Int,
        bankAccountId: Int?,
        bankId: String,
        bankName: String,
        accountNumber: String,
        ifsc: String,
        accountHolderName: String,
        upiId: String
    ): LiveData<String> {
        val account = JSONObject()
        if (bankAccountId != null) {
            account.put("id", bankAccountId)
        }
        account.put(ApiFeilds.BANK_ID, bankId)
        account.put(ApiFeilds.BANK_NAME, bankName)
        account.put(ApiFeilds.ACCOUNT_NUMBER, accountNumber)
        account.put(ApiFeilds.IFSC, ifsc)
        account.put(ApiFeilds.ACCOUNT_HOLDER_NAME, accountHolderName)
        account.put(ApiFeilds.UPI_ID, upiId)
        // The account goes in as the only element of bankAccountInfo.
        val accounts = JSONArray()
        accounts.put(account)

        val applicant = JSONObject()
        applicant.put("id", applicantId)
        applicant.put(ApiFeilds.BANK_ACCOUNT_INFO, accounts)
        // The step stays "In-Progress" here; only completeStep sends "Completed".
        return updateApplication("BankDetailsScreen-Save Bank Details", appId, uiMapId, "In-Progress", applicant)
    }

    /**
     * No bank account is sent, so the applicant object carries just its id.
     */
    override fun completeStep(uiMapId: Int, appId: Int, applicantId: Int): LiveData<String> {
        val applicant = JSONObject()
        applicant.put("id", applicantId)
        return updateApplication("BankDetailsScreen-Complete Step", appId, uiMapId, "Completed", applicant)
    }

    /**
     * Body: {"externalSearch":..,"lookup":{"ifsc":..}}. A failed lookup gives null.
     */
    override fun fetchIfscDetails(externalSearch: Boolean, ifsc: String): LiveData<List<PrinoNoModel>?> {
        val body = JSONObject()
        body.put(ApiFeilds.EXTERNAL_SEARCH, externalSearch)
        // JSONObject.put returns the object itself, so the lookup object is built and filled in
        // one expression.
        body.put("lookup", JSONObject().put(ApiFeilds.IFSC, ifsc))
        // Transformations.map applies the lambda to each value the repository's LiveData emits
        // while it is observed.
        return Transformations.map(
            repo.getMasterLookupIFSCData(
                contentType,
                "BankDetailsScreen-IFSC lookup",
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                body
            )
        ) { response ->
            @Suppress("UNCHECKED_CAST")
            if (response.isSuccess) response.payload else null
        }
    }

    /**
     * The bank master (karzaBank) of the stored product.
     */
    override fun fetchBanks(): LiveData<List<MasterDataItem>?> =
        getProductMasterList("BankDetailsScreen-Bank masters", ApiFeilds.PDC_BANK)

    /**
     * Example: appId 12, uiMapId 3, status "Completed" and applicant {"id":7} give
     * {"id":12,"uiMap":[{"id":3,"status":"Completed"}],"applicant":[{"id":7}]}.
     */
    private fun updateApplication(
        alias: String,
        appId: Int,
        uiMapId: Int,
        status: String,
        applicant: JSONObject
    ): LiveData<String> {
        val request = JSONObject()
        request.put("id", appId)
        val uiMapItem = JSONObject()
        uiMapItem.put("id", uiMapId)
        uiMapItem.put("status", status)
        request.put("uiMap", JSONArray().put(uiMapItem))
        request.put("applicant", JSONArray().put(applicant))
        // appId goes both into the call and into the body's id.
        return Transformations.map(
            loanRepository.updateLoanApplication(
                contentType,
                alias,
                locationPreferences.locationInString,
                appPref.sessionToken,
                appPref.deviceId,
                appPref.wlhAppId,
                appPref.platform,
                appId,
                request
            )
        ) { response -> toMessage(response) }
    }

    /**
     * The payload on success, else the server's error text, else a generic message.
     */
    private fun toMessage(response: DataResponse<*>?): String = when {
        response != null && response.isSuccess -> response.payload.toString()
        // An empty error text falls through to the generic message, as does a null response.
        response != null && response.errorString.isNotEmpty() -> response.errorString
        else -> "Something went wrong !,please try again"
    }
}
