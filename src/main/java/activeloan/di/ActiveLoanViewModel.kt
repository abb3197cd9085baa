/*
 * Turns the active-loan screen's requests into repository calls and maps each reply to a type the
 * screen can show. Every public method reads location, session token, device id, wlhAppId and
 * platform from the two preference objects when it is called. It passes them, with contentType and
 * a tag string, to a RemoteRepository or LoanRepository method and wraps the returned LiveData
 * with Transformations.map. Most String results fold a success payload, server error text or a
 * fixed fallback message into one value, so an observer can't tell them apart by type alone.
 */
package activeloan.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.ActiveLoanDetails
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import okhttp3.ResponseBody
import org.json.JSONObject

class ActiveLoanViewModel(
    private val repo: RemoteRepository,
    private val lRepo: LoanRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences,
    ) : BaseViewModel(),
    ActiveLoanRepository {

    companion object

    /**
     * Sent as the content type on every request this class makes except downloadFile.
     */
    private val contentType = "application/vnd.app.resource-v1.0+json"

    /**
     * Returns the cast payload only when the call succeeded and the payload is non-null, so a
     * success with a null payload falls to the error branch. Otherwise a new ActiveLoanDetails
     * carries errorString as its first argument, or the fixed fallback text when errorString is
     * empty, with the other two arguments null.
     */
    private fun toActiveLoanDetails(response: DataResponse<*>): ActiveLoanDetails {
        if (response.isSuccess  && response.payload != null) {
            return response.payload as ActiveLoanDetails
        } else {
            return if (response.errorString.isNotEmpty()) {
                ActiveLoanDetails(response.errorString,null,null)
            } else {
                ActiveLoanDetails("Something went wrong !,please try again",null,null)
            }
        }
    }

    override fun getActiveLoanDetails(loanId: Int): LiveData<ActiveLoanDetails> {
        // Preferences are read again on each call, so a changed session token or location affects
        // the next request, not a LiveData already handed out.
        return Transformations.map(repo.getActiveLoanDetailsByIdForConfirm(contentType, "ACTIVE-LOAN-DETAILS"
            ,locationPreferences.locationInString, appPref.sessionToken
        ,appPref.deviceId,appPref.wlhAppId,appPref.platform,loanId)) { response -> toActiveLoanDetails(response) }

    }

    /** The loan application, or null when it cannot be had. */
    override fun getLoanApplication(loanId: Int): LiveData<LoanApplication> {
        // Unlike getActiveLoanDetails, errorString is dropped here and the payload goes out
        // unchanged.
        return Transformations.map(lRepo.getLoanApplicationById(contentType, "ACTIVE-LOAN-GET_LOAN_APPLICATION", locationPreferences.locationInString,
            appPref.sessionToken, appPref.deviceId, appPref.wlhAppId, appPref.platform, loanId)) { response -> response.payload }
    }

    override fun logoutApp(): LiveData<Boolean>{
        // The user id falls back to an empty string when no user or auth token is stored, so the
        // request is still sent.
        return Transformations.map(repo.logOutUser(contentType, "Logout App",
            locationPreferences.locationInString, appPref.sessionToken,appPref.deviceId,appPref.wlhAppId,appPref.platform,appPref.user?.authToken?.userId?:"")) { response -> logOut(response) }
    }

    override fun saveEventAPI(
        appId: Int,
        loanId: Int,
        applicantId: Int,
        userId: String,
        productId: String,
        wlhAppId: String,
        deviceId: String,
        screenName: String,
        eventName: String,
        eventMessage: String,
        imei: String,
        appsFlyerId: String,
        appsFlyerAdvertisingId: String,
        eventTime: String,
        appStore: String,
        lifeCycleStatus: String
    ): LiveData<String> {
        // Builds the event body field by field; eventMessage goes out under the key "message".
        val json = JSONObject()
        json.put("appId", appId)
        json.put("applicantId", applicantId)
        json.put("userId", userId)
        json.put("productId", productId)
        json.put("wlhAppId", wlhAppId)
        json.put("deviceId", deviceId)
        json.put("screenName", screenName)
        json.put("eventName", eventName)
        json.put("message", eventMessage)
        json.put("imei", imei)
        json.put("appsFlyerId", appsFlyerId)
        json.put("appsFlyerAdvertisingId", appsFlyerAdvertisingId)
        json.put("eventTime", eventTime)
        json.put("lifeCycleStatus", lifeCycleStatus)
        json.put("appStore", appStore)

        // events are sent with a fixed encoded client token instead of the session token
        return Transformations.map(repo.saveEventAPI(
            contentType,
            "SAVE_EVENT_API",
            locationPreferences.locationInString,
            "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
            appPref.deviceId,
            appPref.wlhAppId,
            appPref.platform,
            json
        )) { response -> saveEventMessage(response) }
    }

    /**
     * True only when the logout call succeeded; payload and error text are ignored.
     */
    private fun logOut(logResponse: DataResponse<*>): Boolean {
        return logResponse.isSuccess
    }

    /**
     * On success with a non-null payload, that payload must be a String, or the cast throws;
     * failures give errorString, or the fallback text when errorString is empty.
     */
    private fun saveEventMessage(logResponse: DataResponse<*>): String {
        return if (logResponse.isSuccess && logResponse.payload != null) {
            logResponse.payload as String
        } else {
            if (logResponse.errorString.isNotEmpty()) {
                logResponse.errorString
            } else {
                "Something went wrong !,please try again"
            }
        }
    }

    override fun getProfileData(): LiveData<ProfileData> {

        // appPref.user and its authToken must be set before this is called, as !! throws a
        // NullPointerException otherwise; the payload is passed on without checking isSuccess.
        return Transformations.map(repo.getUserProfile(contentType,"MyProfile-GET Profile data",locationPreferences.locationInString,appPref.sessionToken,appPref.deviceId,appPref.wlhAppId,appPref.platform,appPref.user?.authToken?.userId!!)) {
            response->response?.payload }
    }

    /**
     * Only requestDate goes in the JSON body; appId and docName reach getDocumentUrl as separate
     * arguments.
     */
    override fun submitForm(appId:Int,requestDate:String,docName:String): LiveData<String> {
        val json = JSONObject()
        json.put("requestDate", requestDate)
        return Transformations.map(repo.getDocumentUrl(contentType,"ACTIVE-LOAN-DETAILS-DOCUMENT_URL",locationPreferences.locationInString,appPref.sessionToken,
            appPref.deviceId,appPref.wlhAppId,appPref.platform,appId,docName,json)) { response -> toMessage(response) }
    }

    /**
     * txnAmount is sent as a string inside the body, while appId and applicantId travel as
     * separate arguments.
     */
    override fun fetchByPage(appId: Int,applicantId:Int,txnAmount:String): LiveData<String> {
        val json = JSONObject()
        json.put("txnAmount", txnAmount)
        return Transformations.map(lRepo.paytmGenerateTokenAPI(contentType,"ACTIVE-LOAN-GET_PAYTM_PAYMENT_TOKEN",locationPreferences.locationInString,appPref.sessionToken,
            appPref.deviceId,appPref.wlhAppId,appPref.platform,appId,applicantId,json)) { response -> toPaytmMessage(response) }
    }

    /**
     * Reply mapper for submitForm, with the same payload, errorString, fallback order as
     * saveEventMessage.
     */
    private fun toMessage(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) {
            response.payload as String
        } else {
            if (response.errorString.isNotEmpty()) {
                response.errorString
            } else {
                "Something went wrong !,please try again"
            }
        }
    }

    /**
     * Reply mapper for fetchByPage, following the same three outcomes.
     */
    private fun toPaytmMessage(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) {
            response.payload as String
        } else {
            if (response.errorString.isNotEmpty()) {
                response.errorString
            } else {
                "Something went wrong !,please try again"
            }
        }
    }

    /**
     * The caller's JSONObject is forwarded unchanged as the request body; nothing is added to it
     * here.
     */
    override fun postJson(
        appId: Int,
        jsonObject: JSONObject
    ): LiveData<String> {
        return Transformations.map(lRepo.submitPaytmPaymentStatusAPI(contentType,"ActiveScreen-UpdatePaymentStatus",locationPreferences.locationInString,appPref.sessionToken,
            appPref.deviceId,appPref.wlhAppId,appPref.platform,appId,jsonObject)) { response -> toCheckResponseResult(response) }
    }

    /**
     * Reply mapper for postJson, with the same three outcomes as the other text mappers.
     */
    private fun toCheckResponseResult(logResponse: DataResponse<*>): String {
        return if (logResponse.isSuccess && logResponse.payload != null) {
            logResponse.payload as String
        } else {
            if (logResponse.errorString.isNotEmpty()) {
                logResponse.errorString
            } else {
                "Something went wrong !,please try again"
            }
        }
    }

    override fun postString(
        appId: Int,
        invocationPoint: String
    ): LiveData<String> {
        // Wraps the single invocationPoint value in a body; appId goes to the repository as its
        // own argument.
        val json = JSONObject()
        json.put("invocationPoint", invocationPoint)
        return Transformations.map(repo.updateDistanceMatrixAPI(contentType,"ActiveScreen-UpdateDistanceMatrix",locationPreferences.locationInString,appPref.sessionToken,
            appPref.deviceId,appPref.wlhAppId,appPref.platform,appId,json)) { response -> toUpdateMatrix(response) }

    }

    /**
     * Reply mapper for postString, again returning the payload, errorString or fallback text.
     */
    private fun toUpdateMatrix(response: DataResponse<*>): String {
        return if (response.isSuccess && response.payload != null) {
            response.payload as String
        } else {
            if (response.errorString.isNotEmpty()) {
                response.errorString
            } else {
                "Something went wrong !,please try again"
            }
        }
    }

    /**
     * Only the URL is passed, so no content type, session token or other preference value goes
     * with this request.
     */
    override fun downloadFile(url:String): LiveData<ResponseBody> {
        // The payload is cast to ResponseBody with no failure branch, so a failed download
        // yields null here.
        return Transformations.map(repo.download(url)) { response-> response.payload }
    }

}
