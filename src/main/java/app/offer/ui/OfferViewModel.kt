/*
 * Backs the offer screen's three network calls through LoanRepository: loading the offer list for
 * an application, recording which offer was picked, and submitting the post-sanction update that
 * accepts an offer and advances the step map. Each call sends the stored location, session token,
 * device id, app id and platform. Each maps the repository's LiveData response into what the
 * screen observes: offer-list failures become null, while the two updates reduce to a String.
 */
package app.offer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.OfferListData
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import org.json.JSONArray
import org.json.JSONObject

class OfferViewModel(private val repo: RemoteRepository,
                     private val loanRepository: LoanRepository,
                     loanPref: LoanPreferences,
                     private val appPref: AppPreferences,
                     private val locationPreferences: LocationPreferences,
                     userPreferences: UserPreferences
) : LoanProcessViewModel(loanRepository,repo,locationPreferences,appPref), OfferViewModelBase {


    companion object {
        /**
         * Media type sent as the first argument of every repository call in this class.
         */
        private val contentType: String = "application/vnd.app.resource-v1.0+json"
    }



    /**
     * A successful response yields its payload even when that is null, and any failure also yields
     * null. Observers therefore see null both for an empty body and for an error.
     */
    override fun getOfferList(applicationId:Int): LiveData<List<OfferListData>> {
        return Transformations.map(
            loanRepository.getOfferListData(
                contentType,
                "GET-OFFER-LIST",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                applicationId
            )
        ) { response ->
            if (response.isSuccess ) {
                return@map response.payload
            }
            return@map null
        }
    }


    /**
     * Same result convention as submitOffer: payload, else error text, else a fixed
     * fallback message.
     */
    override fun selectOffer(applicationId:Int,offerId: Int): LiveData<String> {
        // The request label is the two literals joined with no space between them, giving
        // OfferScreenViewModelUpdate Loan Offer Selected Id.
        return Transformations.map(
            loanRepository.updateLoanOfferSelected(
                contentType, "OfferScreenViewModel"+"Update Loan Offer Selected Id",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                applicationId,
                offerId
            )
        ) { response ->
            if (response.isSuccess && response.payload != null) {
                return@map response.payload
            } else if (response.getErrorString().isNotEmpty()) {
                return@map response.getErrorString()
            }
            "Something went wrong !,please try again"
        }
    }

    /**
     * Builds the post-sanction body. Example: applicationId 12, offerId 5, isOfferAccepted 1,
     * completedStepId 3, inProgressStepId 4 gives
     * {"id":12,"loanOffer":{"id":5,"offerAccepted":1},"uiMap":[{"id":3,"status":"Completed"},{"id":4,"status":"In-Progress"}]}.
     */
    override fun submitOffer( applicationId:Int, applicantId: Int, completedStepId: Int, inProgressStepId: Int, offerId: Int?,isOfferAccepted: Int): LiveData<String> {
        val dataBody: JSONObject = JSONObject()
        val loanObject: JSONObject = JSONObject()
        dataBody.put("id", applicationId)

        val loanOffer: JSONObject = JSONObject()

        // offerId is nullable, and org.json's put drops the key for a null value. So offerId null
        // with isOfferAccepted 0 gives a loanOffer of {"offerAccepted":0} with no id field.
        loanOffer.put("id", offerId)
        loanOffer.put("offerAccepted", isOfferAccepted)



        dataBody.put("loanOffer", loanOffer)

        val uiMap = JSONArray()
        val completedStep = JSONObject()

        // completedStepId is always marked Completed and inProgressStepId In-Progress, in that order.
        completedStep.put("id", completedStepId)
        completedStep.put("status", "Completed")

        uiMap.put(completedStep)

        val inProgressStep = JSONObject()
        inProgressStep.put("id", inProgressStepId)
        inProgressStep.put("status", "In-Progress")
        uiMap.put(inProgressStep)
        dataBody.put("uiMap", uiMap)

        val jsonArrayTest = JSONArray()

        jsonArrayTest.put(loanObject)
        val jsonobjectString = dataBody.toString()
        // The JSONObject itself, not its string form, is handed to the repository. It goes along
        // with applicationId, which also appears inside the body as id.
        return Transformations.map(
            loanRepository.updateLoanApplicationPostSanction(
                contentType,
                "OfferScreenViewModel" + "Loan Offer details update loan app post sanction",
                locationPreferences.locationInString,
                appPref.getSessionToken(),
                appPref.getDeviceId(),
                appPref.getWlhAppId(),
                appPref.getPlatform(),
                applicationId,
                dataBody


            )
        )
        { response ->
            if (response.isSuccess && response.payload != null) {
                return@map response.payload
            } else if (response.getErrorString().isNotEmpty()) {
                return@map response.getErrorString()
            }
            "Something went wrong !,please try again"
        }


    }

}
