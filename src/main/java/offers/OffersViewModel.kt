/*
 * Drives the loan offer step: it loads the offer list for an application and sends the chosen
 * offer back through the post-sanction update call. The two update methods build nearly the same
 * JSON body from their arguments. It holds the application id, a loanDetail object, a loanOffer
 * object and a uiMap that marks one step Completed and another In-Progress. The methods differ
 * only in which offer fields they send and in their result mapper. Every call reads location and
 * session headers from the held preferences and returns a LiveData from Transformations.map, which
 * turns the repository's DataResponse into a payload or a message.
 */
package offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map

import app.telnonix.TelnoNixApi

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.offerResponseModel.OffersResponse
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel

import org.json.JSONArray
import org.json.JSONObject

class OffersViewModel(
        repo: RemoteRepository,
        loanRepository: LoanRepository,
        loanPref: LoanPreferences,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences,
        userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository, repo, locationPreferences, appPref),TelnoNixApi{

    private val remoteRepository: RemoteRepository = repo
    private val loanRepository: LoanRepository = loanRepository
    /**
     * Held so each request reads the location string and the session, device, app id and platform
     * values when the method is called.
     */
    private val locationPreferences = locationPreferences
    private val appPreferences = appPref
    private val contentType: String =
        "application/vnd.app.resource-v1.0+json"

    /**
     * A failed response maps to null rather than to an error message, so the returned LiveData can
     * emit null and its observers have to handle that.
     */
    override fun getOffers(id: Int): LiveData<OffersResponse> {
        val offersData: LiveData<DataResponse<OffersResponse>> = loanRepository.getOffersList(
                contentType,
                "GET-OFFER-LIST",
                locationPreferences.getLocationInString(),
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                id
        )
        return map(offersData){
            if(it.isSuccess){
                return@map it.payload as OffersResponse
            }else{
              return@map null
            }
        }
    }

    override fun getLoanQuoteText(
            applicationId: Int,
            loanId: Int,
            statusUiMapId: Int,
            inProgressUiMapId: Int,
            loanDetailId: Int?,
            offerId: Int?,
            offerAccepted: Int?,
            loanAmount: Double?,
            emi: Double?,
            tenure: Double?,
            procFees: Double?,
            loanAmountPayable: Double?,
            interestAmount: Double?,
            roi: Double?
    ): LiveData<String> {
        val jsonObject=JSONObject()
        val rowJSONObject= JSONObject()
        val childJSONObject= JSONObject()
        val childJSONObjectLoanOffer= JSONObject()
        val completedEntry= JSONObject()
        // Nullable arguments go through JSONObject.put(String, Object), and org.json removes the
        // key when the value is null. So offerId = null leaves "id" out of loanOffer instead of
        // sending a null value.
        jsonObject.put("id",applicationId)
        jsonObject.put("loanDetail",childJSONObject)
        childJSONObject.put("id",loanDetailId)
        // procFeeAmount goes under loanDetail, not under loanOffer with the other amounts.
        childJSONObject.put("procFeeAmount",procFees)

        jsonObject.put("loanOffer",childJSONObjectLoanOffer)
        childJSONObjectLoanOffer.put("id",offerId)
        childJSONObjectLoanOffer.put("offerAccepted",offerAccepted)
        childJSONObjectLoanOffer.put("emi",emi)
        // Only this method sends totalRepaymentAmount, taken from loanAmountPayable.
        childJSONObjectLoanOffer.put("totalRepaymentAmount",loanAmountPayable)
        childJSONObjectLoanOffer.put("loanAmount",loanAmount)
        childJSONObjectLoanOffer.put("tenure",tenure)
        childJSONObjectLoanOffer.put("roi",roi)
        val jsonArray=JSONArray()
        // For statusUiMapId 4 and inProgressUiMapId 5, the array becomes
        // [{"id":4,"status":"Completed"},{"id":5,"status":"In-Progress"}], with the entries in
        // that order.
        completedEntry.put("id",statusUiMapId)
        completedEntry.put("status","Completed")
        val inProgressEntry= JSONObject()
        inProgressEntry.put("id",inProgressUiMapId)
        inProgressEntry.put("status","In-Progress")
        jsonArray.put(completedEntry)
        jsonArray.put(inProgressEntry)
        jsonObject.put("uiMap",jsonArray)

        JSONArray().put(rowJSONObject)
        jsonObject.toString()

        // applicationId is sent both as the body's id and as a separate argument to the repository
        // call.
        return map(
            loanRepository.updateLoanApplicationPostSanction(
                contentType,
                "OffersViewModelLoan Offer details update loan app post sanction",
                locationPreferences.getLocationInString(),
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                applicationId,
                jsonObject
            )
        ) { return@map toUpdateMessage(it) }
    }

    /**
     * Takes procFees before emi, unlike getLoanQuoteText, so positional callers must follow this
     * order. The body leaves out totalRepaymentAmount but otherwise has the same shape.
     */
    override fun getLoanQuoteSummary(
            applicationId: Int,
            loanId: Int,
            statusUiMapId: Int,
            inProgressUiMapId: Int,
            loanDetailId: Int?,
            offerId: Int?,
            offerAccepted: Int?,
            loanAmount: Double?,
            procFees: Double?,
            emi: Double?,
            tenure: Double?,
            roi: Double?
    ): LiveData<String> {
        val jsonObject=JSONObject()
        val rowJSONObject= JSONObject()
        val childJSONObject= JSONObject()
        val childJSONObjectLoanOffer= JSONObject()
        val completedEntry= JSONObject()
        jsonObject.put("id",applicationId)
        jsonObject.put("loanDetail",childJSONObject)
        // Same body layout as getLoanQuoteText: null values drop their keys, and the uiMap lists
        // the Completed entry before the In-Progress one.
        childJSONObject.put("id",loanDetailId)
        childJSONObject.put("procFeeAmount",procFees)

        jsonObject.put("loanOffer",childJSONObjectLoanOffer)
        childJSONObjectLoanOffer.put("id",offerId)
        childJSONObjectLoanOffer.put("offerAccepted",offerAccepted)
        childJSONObjectLoanOffer.put("emi",emi)
        childJSONObjectLoanOffer.put("loanAmount",loanAmount)
        childJSONObjectLoanOffer.put("tenure",tenure)
        childJSONObjectLoanOffer.put("roi",roi)

        val jsonArray=JSONArray()
        completedEntry.put("id",statusUiMapId)
        completedEntry.put("status","Completed")
        val inProgressEntry= JSONObject()
        inProgressEntry.put("id",inProgressUiMapId)
        inProgressEntry.put("status","In-Progress")
        jsonArray.put(completedEntry)
        jsonArray.put(inProgressEntry)
        jsonObject.put("uiMap",jsonArray)
        JSONArray().put(rowJSONObject)
        jsonObject.toString()

        // Uses the same repository call and label as getLoanQuoteText; only the result mapper
        // differs, and it applies the same rules.
        return map(
            loanRepository.updateLoanApplicationPostSanction(
                contentType,
                "OffersViewModelLoan Offer details update loan app post sanction",
                locationPreferences.getLocationInString(),
                appPreferences.sessionToken,
                appPreferences.deviceId,
                appPreferences.wlhAppId,
                appPreferences.platform,
                applicationId,
                jsonObject
            )
        ) { return@map toOfferSummaryMessage(it) }
    }

    /**
     * Falls back in order: the payload string on success, then the server's error string, then a
     * fixed message, so the LiveData always carries text.
     */
    private fun toOfferSummaryMessage(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) response.payload as String
        else if (response.errorString.isNotEmpty()) response.errorString
        else "Something went wrong !,please try again"
    }

    /**
     * Follows the same three-step rule as toOfferSummaryMessage. The payload is cast to String to
     * match the LiveData<String> that the update methods return.
     */
    private fun toUpdateMessage(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) response.payload as String
        else if (response.errorString.isNotEmpty()) response.errorString
        else "Something went wrong !,please try again"
    }

    companion object
}
