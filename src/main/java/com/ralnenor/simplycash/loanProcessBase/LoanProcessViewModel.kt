/*
 * Sends the loan-process requests for the screens and hands the results to the UI as LiveData.
 * Most methods read the location and the session, device, app and platform values from the two
 * preference stores. They call the loan or remote repository and map the returned DataResponse
 * with Transformations.map. The status-update methods first build a body of {id, uiMap[],
 * applicant[{id}]}, choosing by sequence number which steps become Completed, In-Progress or
 * Not-Started. Failures are folded into the mapped value: a String result carries the error text,
 * and an object result carries the error text in its first field. The two analytics methods
 * instead send their own request through BuilderFactory and fill a new MutableLiveData through the
 * callback classes.
 */
package com.ralnenor.simplycash.loanProcessBase

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem

import network.BuilderFactory

import com.androidnetworking.common.Priority

import org.json.JSONArray
import org.json.JSONObject

/**
 * The loan-process view model under its older name; both names are the one class.
 */
typealias LoanProcessViewModel = LoanUtilViewModel

/**
 * Implements LoanProcessRepository. The class is open, and its repositories and preferences are
 * public vals, so screen view models can extend it, reuse these calls and add their own through
 * getProductMasterList.
 */
open class LoanUtilViewModel(
        val loanRepositoryM: LoanRepository,
        @get:JvmName("remoteRepoValue") val remoteRepo: RemoteRepository,
        val locationPreferencesM: LocationPreferences,
        val appPrefM: AppPreferences
                          ) : ViewModel(), LoanProcessRepository {

    /**
     * Passed as the first argument of each repository call in this class.
     * requestLoanDetailsForFaceVerification and the two analytics requests repeat the same literal
     * instead of reading this field, so editing the field does not change them.
     */
    private val header = "application/vnd.app.resource-v1.0+json"

    /**
     * The remote repository, for subclasses that read it through the getter form.
     */
    fun getRemoteRepo(): RemoteRepository = remoteRepo

    /**
     * Every outcome becomes a LoanApplication. Success gives the payload. Failure gives a
     * placeholder whose first constructor argument is the error text, or a generic message when
     * errorString is empty, with the other eleven arguments null. Observers therefore always get
     * an object and must inspect its fields to tell a failure from a real application.
     */
    override fun requestLoanDetails(apiAlias: String, applicationId: Int): LiveData<LoanApplication> {
        return Transformations.map(
                loanRepositoryM.getLoanApplicationById(
                        header,
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        applicationId
                ),
                Function { it ->
                    when {
                        // A success flag with a null payload is not treated as success; it falls
                        // through to the error branches.
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            LoanApplication(it.errorString, null, null, null,
                                    null, null, null, null, null,
                                    null, null, null)
                        }
                        else -> {
                            LoanApplication("Something went wrong !,please try again", null, null, null,
                                    null, null, null, null, null,
                                    null, null, null)
                        }
                    }

                }
                       )
    }

    /**
     * Marks the step whose sequenceNo equals currentSeqNo as Completed and every later step as
     * Not-Started. Earlier steps are left out of the body. Entries follow the order of uiMap, not
     * of the sequence numbers. Example: steps with sequence numbers 1, 2, 3 and 4 and currentSeqNo
     * 2 give [{id of 2, Completed}, {id of 3, Not-Started}, {id of 4, Not-Started}].
     */
    fun updateStatusToCompleted(
            apiAlias: String, applicationId: Int, applicantId: Int, extraId: Int,
            currentSeqNo: Int, uiMap: List<UiMapItem>?
                                        ): LiveData<String> {
        val loanRequest = JSONObject()
        val applicant = JSONObject()
        loanRequest.put("id", applicationId)
        applicant.put("id", applicantId)
        val uiMapArray = JSONArray()
        // uiMap must not be null, because the !! throws before any request is built. An empty list
        // sends an empty uiMap array.
        for (uiMapItem in uiMap!!) {
            // An item with a null sequenceNo enters this branch and is left out of the request.
            if (uiMapItem.sequenceNo == null || uiMapItem.sequenceNo != currentSeqNo) {
                // steps after the current one are reset
                if (uiMapItem.sequenceNo != null && uiMapItem.sequenceNo!! > currentSeqNo) {
                    val uiMapItemJSON = JSONObject()
                    uiMapItemJSON.put("id", uiMapItem.id)
                    uiMapItemJSON.put("status", "Not-Started")
                    uiMapArray.put(uiMapItemJSON)
                }
            } else {
                // Reached only when sequenceNo equals currentSeqNo. If several items share that
                // number, each of them gets a Completed entry.
                val uiMapItemJSON = JSONObject()
                uiMapItemJSON.put("id", uiMapItem.id)
                uiMapItemJSON.put("status", "Completed")
                uiMapArray.put(uiMapItemJSON)
            }
        }

        loanRequest.put("uiMap", uiMapArray)
        // The applicant goes in as a one-element array that holds only its id.
        val applicantArray = JSONArray()
        applicantArray.put(applicant)
        loanRequest.put("applicant", applicantArray)

        // The reply maps to the payload string on success, otherwise to the error text, otherwise
        // to a generic message. Because all three are plain strings, the caller can tell success
        // from failure only by the content.
        return Transformations.map(
                loanRepositoryM.updateLoanApplication(
                        header,
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        applicationId, loanRequest
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            it.errorString
                        }
                        else -> {
                            "Something went wrong !,please try again"
                        }
                    }

                }
                                  )

    }

    /**
     * Sends one Completed entry for each item whose sequenceNo equals completedSeqNo and one
     * In-Progress entry for each item matching inprogressSeqNo. No step is reset, and the request
     * goes through updateLoanApplicationPostSanction. Example: completedSeqNo 5 and
     * inprogressSeqNo 6 give [{id of item 5, Completed}, {inprogressId, In-Progress}].
     */
    override fun updateStatusToCompletedPostSanction(
            apiAlias: String, applicationId: Int, applicantId: Int, extraId: Int, inprogressId: Int,
            completedSeqNo: Int, inprogressSeqNo: Int, uiMap: List<UiMapItem>?
                                                    ): LiveData<String> {
        val loanRequest = JSONObject()
        val applicant = JSONObject()
        loanRequest.put("id", applicationId)
        applicant.put("id", applicantId)
        val uiMapArray = JSONArray()
        // Two separate passes put every Completed entry before every In-Progress entry, whatever
        // order the list is in.
        for (uiMapItem in uiMap!!) {
            if (uiMapItem.sequenceNo == null || uiMapItem.sequenceNo != completedSeqNo) {
                continue
            } else {
                val uiMapItemJSON = JSONObject()
                uiMapItemJSON.put("id", uiMapItem.id)
                uiMapItemJSON.put("status", "Completed")
                uiMapArray.put(uiMapItemJSON)
            }
        }
        for (uiMapItem in uiMap!!) {
            if (uiMapItem.sequenceNo == null || uiMapItem.sequenceNo != inprogressSeqNo) {
                continue
            } else {
                val uiMapItemJSON = JSONObject()
                // The id comes from the inprogressId argument, not from the matched item. The item
                // only decides whether an entry is added, and how many times.
                uiMapItemJSON.put("id", inprogressId)
                uiMapItemJSON.put("status", "In-Progress")
                uiMapArray.put(uiMapItemJSON)
            }
        }

        loanRequest.put("uiMap", uiMapArray)
        val applicantArray = JSONArray()
        applicantArray.put(applicant)
        loanRequest.put("applicant", applicantArray)

        return Transformations.map(
                loanRepositoryM.updateLoanApplicationPostSanction(
                        header,
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        applicationId, loanRequest
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            it.errorString
                        }
                        else -> {
                            "Something went wrong !,please try again"
                        }
                    }

                }
                                  )

    }

    /**
     * Works like updateStatusToCompletedPostSanction but completes up to three sequence numbers in
     * one request. Example: completed numbers 3, 4 and 5 and inprogressSeqNo 6 over items 3 to 6
     * give three Completed entries with the items' own ids, then {inprogressId, In-Progress}.
     */
    override fun updateStatusToCompletedPostSanctionNew(
            apiAlias: String, applicationId: Int, applicantId: Int, extraId: Int, extraId1: Int, extraId2: Int, inprogressId: Int,
            completedSeqNo: Int, completedSeqNo1: Int, completedSeqNo2: Int, inprogressSeqNo: Int, uiMap: List<UiMapItem>?
                                                       ): LiveData<String> {
        val loanRequest = JSONObject()
        val applicant = JSONObject()
        loanRequest.put("id", applicationId)
        applicant.put("id", applicantId)
        val uiMapArray = JSONArray()
        for (uiMapItem in uiMap!!) {
            // The three completed checks are independent. If two of the completed numbers are
            // equal, the same item is added twice.
            if (uiMapItem.sequenceNo != null && uiMapItem.sequenceNo == completedSeqNo) {
                val uiMapItemJSON = JSONObject()
                uiMapItemJSON.put("id", uiMapItem.id)
                uiMapItemJSON.put("status", "Completed")
                uiMapArray.put(uiMapItemJSON)
            }
            if (uiMapItem.sequenceNo != null && uiMapItem.sequenceNo == completedSeqNo1) {
                val uiMapItemJSON = JSONObject()
                uiMapItemJSON.put("id", uiMapItem.id)
                uiMapItemJSON.put("status", "Completed")
                uiMapArray.put(uiMapItemJSON)
            }
            // This continue only ends the current iteration after the first two checks have
            // already run; it skips nothing else.
            if (uiMapItem.sequenceNo == null || uiMapItem.sequenceNo != completedSeqNo2) {
                continue
            } else {
                val uiMapItemJSON = JSONObject()
                uiMapItemJSON.put("id", uiMapItem.id)
                uiMapItemJSON.put("status", "Completed")
                uiMapArray.put(uiMapItemJSON)
            }
        }
        // Runs after the completed pass, so In-Progress stays last, as in
        // updateStatusToCompletedPostSanction.
        for (uiMapItem in uiMap!!) {
            if (uiMapItem.sequenceNo == null || uiMapItem.sequenceNo != inprogressSeqNo) {
                continue
            } else {
                val uiMapItemJSON = JSONObject()
                uiMapItemJSON.put("id", inprogressId)
                uiMapItemJSON.put("status", "In-Progress")
                uiMapArray.put(uiMapItemJSON)
            }
        }

        loanRequest.put("uiMap", uiMapArray)
        val applicantArray = JSONArray()
        applicantArray.put(applicant)
        loanRequest.put("applicant", applicantArray)

        return Transformations.map(
                loanRepositoryM.updateLoanApplicationPostSanction(
                        header,
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        applicationId, loanRequest
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            it.errorString
                        }
                        else -> {
                            "Something went wrong !,please try again"
                        }
                    }

                }
                                  )
    }

    /**
     * Marks only the items whose sequenceNo equals currentSeqNo as In-Progress, using their own
     * ids, and sends them through updateLoanApplication. No step is completed or reset. If no item
     * matches, an empty uiMap array is still sent.
     */
    fun updateStatusToInProgess(
            apiAlias: String, applicationId: Int, applicantId: Int, extraId: Int,
            currentSeqNo: Int, uiMap: List<UiMapItem>?
                                        ): LiveData<String> {
        val loanRequest = JSONObject()
        val applicant = JSONObject()
        loanRequest.put("id", applicationId)
        applicant.put("id", applicantId)
        val uiMapArray = JSONArray()
        for (uiMapItem in uiMap!!) {
            if (uiMapItem.sequenceNo == null || uiMapItem.sequenceNo != currentSeqNo) {
                continue
            } else {
                val uiMapItemJSON = JSONObject()
                uiMapItemJSON.put("id", uiMapItem.id)
                uiMapItemJSON.put("status", "In-Progress")
                uiMapArray.put(uiMapItemJSON)
            }
        }
        loanRequest.put("uiMap", uiMapArray)
        val applicantArray = JSONArray()
        applicantArray.put(applicant)
        loanRequest.put("applicant", applicantArray)

        return Transformations.map(
                loanRepositoryM.updateLoanApplication(
                        header,
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        applicationId, loanRequest
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            it.errorString
                        }
                        else -> {
                            "Something went wrong !,please try again"
                        }
                    }

                }
                                  )
    }

    /**
     * Builds the same body as updateStatusToInProgess for inprogressSeqNo but posts it through
     * updateLoanApplicationPostSanction. Unlike updateStatusToCompletedPostSanction, it uses each
     * matching item's own id.
     */
    fun updateStatusToInProgessPostSanction(
            apiAlias: String, applicationId: Int, applicantId: Int, extraId: Int,
            inprogressSeqNo: Int, uiMap: List<UiMapItem>?
                                                    ): LiveData<String> {
        val loanRequest = JSONObject()
        val applicant = JSONObject()
        loanRequest.put("id", applicationId)
        applicant.put("id", applicantId)
        val uiMapArray = JSONArray()
        for (uiMapItem in uiMap!!) {
            if (uiMapItem.sequenceNo == null || uiMapItem.sequenceNo != inprogressSeqNo) {
                continue
            } else {
                val uiMapItemJSON = JSONObject()
                uiMapItemJSON.put("id", uiMapItem.id)
                uiMapItemJSON.put("status", "In-Progress")
                uiMapArray.put(uiMapItemJSON)
            }
        }
        loanRequest.put("uiMap", uiMapArray)
        val applicantArray = JSONArray()
        applicantArray.put(applicant)
        loanRequest.put("applicant", applicantArray)

        return Transformations.map(
                loanRepositoryM.updateLoanApplicationPostSanction(
                        header,
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        applicationId, loanRequest
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            it.errorString
                        }
                        else -> {
                            "Something went wrong !,please try again"
                        }
                    }

                }
                                  )
    }

    /**
     * Emits only the success flag of the logout call. The user id is read from the stored user's
     * auth token. If there is no stored user, token or userId, the !! throws as soon as logoutApp
     * is called, before the repository is reached.
     */
    open fun logoutApp(): LiveData<Boolean> {
        return Transformations.map(
                remoteRepo.logOutUser(
                        header,
                        "Logout App",
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        appPrefM.getUser()?.authToken?.userId!!
                ),
                Function { it ->
                    it.isSuccess
                }
                       )
    }

    /**
     * Uses the fixed alias "LMS CUT-OFF" and takes no application id. A failure becomes an
     * LmsCutOffItem with the error text as its first argument and the other two arguments null.
     */
    fun getLmsCutOffData(): LiveData<LmsCutOffItem> {
        return Transformations.map(
                loanRepositoryM.getLmsCutOffData(
                        header,
                        "LMS CUT-OFF",
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform()
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            LmsCutOffItem(it.errorString, null, null)
                        }
                        else -> {
                            LmsCutOffItem("Something went wrong !,please try again", null, null)
                        }
                    }

                }
                       )
    }

    /**
     * Copies the arguments into one flat JSON object and sends it to the remote repository under
     * the alias "SAVE_EVENT_API". Most keys match the parameter names, except eventMessage, which
     * goes under "message". The result maps to a string in the same way as the status updates.
     */
    override fun saveEventAPI(
            appId: Int, appVersionId: Int, applicantId: Int, userId: String?, productId: String,
            wlhAppId: String, deviceId: String, screenName: String, eventName: String, eventMessage: String, imei: String,
            appsFlyerId: String, appsFlyerAdvertisingId: String, eventTime: String,
            appStore: String, lifeCycleStatus: String
                             ): LiveData<String> {
        val json = JSONObject()
        json.put("appId", appId)
        // An appVersionId of -1 leaves the key out. Any other value, including 0, is sent.
        if (appVersionId != -1) {
            json.put("appVersionId", appVersionId)
        }
        json.put("applicantId", applicantId)
        // On Android's org.json, putting a null value removes the key, so a null userId is left
        // out of the body.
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

        // A fixed string stands where the other repository calls pass the session token, so the
        // event does not depend on a stored session.
        return Transformations.map(
                remoteRepo.saveEventAPI(
                        header,
                        "SAVE_EVENT_API",
                        locationPreferencesM.locationInString, "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        json
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            it.errorString
                        }
                        else -> {
                            "Something went wrong !,please try again"
                        }
                    }

                }
                       )
    }

    /**
     * Works like saveEventAPI and adds a "cpv_action" key holding cpvAction. The other keys, the
     * alias and the fixed string are the same, so when you change the body of one method, change
     * the other to match.
     */
    fun saveEventAPIForCPVAction(
            appId: Int, appVersionId: Int, applicantId: Int, userId: String?, productId: String,
            wlhAppId: String, deviceId: String, screenName: String, eventName: String, eventMessage: String, imei: String,
            appsFlyerId: String, appsFlyerAdvertisingId: String, eventTime: String,
            appStore: String, lifeCycleStatus: String, cpvAction: String
                                ): LiveData<String> {
        val json = JSONObject()
        json.put("appId", appId)
        if (appVersionId != -1) {
            json.put("appVersionId", appVersionId)
        }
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
        json.put("cpv_action", cpvAction)
        json.put("appStore", appStore)

        return Transformations.map(
                remoteRepo.saveEventAPI(
                        header,
                        "SAVE_EVENT_API",
                        locationPreferencesM.locationInString, "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=",
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        json
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            it.errorString
                        }
                        else -> {
                            "Something went wrong !,please try again"
                        }
                    }

                }
                       )
    }

    /**
     * Passes the application id and the free-text comments straight to the repository. The result
     * is the payload, the error text or the generic message.
     */
    override fun cancelLoanApplication(
            apiAlias: String,
            applicationId: Int,
            comments: String
                                      ): LiveData<String> {
        return Transformations.map(
                loanRepositoryM.cancelLoanApplication(
                        header,
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        applicationId, comments
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            it.errorString
                        }
                        else -> {
                            "Something went wrong !,please try again"
                        }
                    }

                }
                       )
    }

    /**
     * Builds the request directly instead of going through a repository, and returns a new
     * MutableLiveData that AnalyticsCallback fills. The body is one parameter named "json" holding
     * {"events":[{activityId, task, geoLat, geoLong, deviceId, event}]}. A reply whose message
     * contains "success" leaves the LiveData without a value, so observers only hear about
     * failures.
     */
    override fun sendAnalyticsData(
            apiAlias: String, applicationId: Int, taskName: String, screenId: String,
            eventState: String, map: HashMap<String, Any>?
                                  ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        val json = JSONObject()
        val events = JSONArray()
        val subEvent = JSONObject()
        subEvent.put("activityId", screenId)
        subEvent.put("task", taskName)
        // The coordinates are read from the location preferences when the call is made, so a stale
        // stored location is sent as it is.
        subEvent.put("geoLat", locationPreferencesM.locationLatitude)
        subEvent.put("geoLong", locationPreferencesM.locationLongitude)
        subEvent.put("deviceId", appPrefM.getDeviceId())
        subEvent.put("event", eventState)
        events.put(subEvent)
        json.put("events", events)
        // Only exceptions thrown while building or starting the request are caught here. Errors
        // from the request itself arrive through the callback.
        try {

            BuilderFactory.tertiaryBuilder(
                    "https://api.lender.example/api/rest/loan/application/" + applicationId + "/useranalytics"
                                          )
                    .addHeaders("Accept", "application/vnd.app.resource-v1.0+json")
                    .addHeaders("alias", apiAlias)
                    .addHeaders("Platform", appPrefM.getPlatform())
                    .addHeaders("Authorization", appPrefM.getSessionToken())
                    .addBodyParameter("json", json.toString())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(AnalyticsCallback(mutableLiveData))
        } catch (e: Exception) {
            // Setting value directly must happen on the main thread, so this path assumes the
            // method is called from it.
            if (e.message != null) {
                mutableLiveData.value = DataResponse.error(420, e.message!!)
            } else {
                mutableLiveData.value = DataResponse.error(420, "Something went wrong !,please try again")
            }
        }

        // Returned at once. It stays empty until the callback or the catch block sets it.
        return mutableLiveData
    }

    /**
     * Sends the same event body as sendAnalyticsData, but addressed by userId instead of an
     * application id and answered through AnalyticsByUserIdCallback. It sends a fixed
     * Authorization string instead of the session token, so it works without a stored session.
     */
    override fun sendAnalyticsDataByUserId(
            apiAlias: String, userId: String, taskName: String, screenId: String, eventState: String
                                          ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        val json = JSONObject()
        val events = JSONArray()
        val subEvent = JSONObject()
        subEvent.put("task", taskName)
        subEvent.put("activityId", screenId)
        subEvent.put("geoLat", locationPreferencesM.locationLatitude)
        subEvent.put("geoLong", locationPreferencesM.locationLongitude)
        subEvent.put("deviceId", appPrefM.getDeviceId())
        subEvent.put("event", eventState)
        events.put(subEvent)
        json.put("events", events)
        try {

            BuilderFactory.tertiaryBuilder(
                    "https://api.lender.example/api/rest/app/" + userId + "/useranalytics"
                                          )
                    .addHeaders("Accept", "application/vnd.app.resource-v1.0+json")
                    .addHeaders("alias", apiAlias)
                    .addHeaders("Platform", appPrefM.getPlatform())
                    .addHeaders("Authorization", "aGZjOmFuZHJvaWQ6c2NfbW9iaWxlX2FwcDpzY19ib3Jyb3dlcl8xXzA=")
                    .addBodyParameter("json", json.toString())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(AnalyticsByUserIdCallback(mutableLiveData))
        } catch (e: Exception) {
            if (e.message != null) {
                mutableLiveData.value = DataResponse.error(420, e.message!!)
            } else {
                mutableLiveData.value = DataResponse.error(420, "Something went wrong !,please try again")
            }
        }

        return mutableLiveData
    }

    /**
     * Maps the reply the same way as requestLoanDetails, but calls getLoanApplicationByIdNew with
     * the extra argument "FULL".
     */
    override fun requestLoanDetailsNew(apiAlias: String, applicationId: Int): LiveData<LoanApplication> {
        return Transformations.map(
                loanRepositoryM.getLoanApplicationByIdNew(
                        header,
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        "FULL",
                        applicationId
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            LoanApplication(it.errorString, null, null, null,
                                    null, null, null, null, null,
                                    null, null, null)
                        }
                        else -> {
                            LoanApplication("Something went wrong !,please try again", null, null, null,
                                    null, null, null, null, null,
                                    null, null, null)
                        }
                    }

                }
                       )
    }

    /**
     * Maps the reply the same way as requestLoanDetails, but calls
     * getLoanApplicationByIdForFaceverification with two true flags. It passes the header literal
     * directly, so it does not follow changes to the header field.
     */
    override fun requestLoanDetailsForFaceVerification(apiAlias: String, applicationId: Int): LiveData<LoanApplication> {
        return Transformations.map(
                loanRepositoryM.getLoanApplicationByIdForFaceverification(
                        "application/vnd.app.resource-v1.0+json",
                        apiAlias,
                        locationPreferencesM.locationInString,
                        appPrefM.getSessionToken(),
                        appPrefM.getDeviceId(),
                        appPrefM.getWlhAppId(),
                        appPrefM.getPlatform(),
                        true,
                        true,
                        applicationId
                ),
                Function { it ->
                    when {
                        it.isSuccess && it.payload != null -> {
                            it.payload!!
                        }
                        it.errorString.isNotEmpty() -> {
                            LoanApplication(it.errorString, null, null, null,
                                    null, null, null, null, null,
                                    null, null, null)
                        }
                        else -> {
                            LoanApplication("Something went wrong !,please try again", null, null, null,
                                    null, null, null, null, null,
                                    null, null, null)
                        }
                    }

                }
                       )
    }


    /**
     * One master list of the stored product: [{"masterId":m,"filter":{"productId":[p]}}]. A failed
     * call gives null.
     */
    protected fun getProductMasterList(screenEvent: String, masterId: String): LiveData<List<MasterDataItem>?> {
        val master = JSONObject()
        master.put("masterId", masterId)
        // The product id is read from appPrefM at call time, so the filter holds whichever product
        // is stored when this method runs.
        master.put("filter", JSONObject().put("productId", JSONArray().put(appPrefM.productId)))
        // A success with a null payload also emits null. A null value therefore means there is no
        // list, not necessarily that the call failed, and the error text is never passed on.
        return Transformations.map(
            remoteRepo.getMasterModuleData(
                header,
                screenEvent,
                locationPreferencesM.locationInString,
                appPrefM.sessionToken,
                appPrefM.deviceId,
                appPrefM.wlhAppId,
                appPrefM.platform,
                JSONArray().put(master)
            )
        ) { response ->
            @Suppress("UNCHECKED_CAST")
            if (response.isSuccess) response.payload else null
        }
    }
}
