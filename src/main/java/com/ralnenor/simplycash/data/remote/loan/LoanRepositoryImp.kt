/*
 * Turns each loan-related call into one asynchronous request and returns a LiveData that is filled
 * later with a DataResponse. Most methods build a small JSONObject body where needed and call the
 * RxJava-based ApiService with the shared headers plus the appDetails JSON from AppPreferences.
 * Those calls retry up to three times, subscribe on the IO scheduler, and hand a new
 * MutableLiveData to a per-endpoint observer on the main thread. The remaining methods go through
 * BuilderFactory and AndroidNetworking listeners, posting the raw or parsed body on success, or an
 * error code and message. Every call builds its own LiveData, so nothing is cached.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.androidnetworking.interfaces.StringRequestListener
import com.google.gson.Gson
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.OkycModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.local.UserPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.ApiService
import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse
import com.ralnenor.simplycash.data.remote.app.model.ResponsePreCheckPin
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails
import com.ralnenor.simplycash.data.remote.loan.model.CreateLoanAppResponse
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem
import com.ralnenor.simplycash.data.remote.loan.model.LoanAppListResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations
import com.ralnenor.simplycash.data.remote.loan.model.OfferListData
import com.ralnenor.simplycash.data.remote.offerResponseModel.OffersResponse
import network.BuilderFactory
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.androidnetworking.common.Priority
import util.ImageFileUtil
import java.io.File

/**
 * The constructor values are shared by every method and no per-call state is kept on the instance.
 * appPref is read during each call for the appDetails header, and in the builder-based methods
 * also for the WlhAppId and Platform headers, so a change to those preferences shows up from the
 * next request onward. apiService supplies the Rx sources that most methods subscribe to, and each
 * method pairs one service call with its own observer.
 */
class LoanRepositoryImp(
    val gson: Gson,
    val apiService: ApiService,
    val appPref: AppPreferences,
    val locationPreferences: LocationPreferences,
    userPreferences: UserPreferences,
) : LoanRepository {

    /**
     * Posts a filter query straight through the secondary builder rather than apiService. There is
     * therefore no retry and no Rx scheduling, and parsing happens in the AndroidNetworking
     * listener through getAsObject. The returned LiveData stays empty until either the listener or
     * the catch block below posts into it, so observers must tolerate a delay and possibly a
     * missing value.
     */
    override fun getLoanApplications(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        limit: Int,
        offset: String,
        statusFilters: List<String>
    ): LiveData<DataResponse<LoanAppListResponse>> {

        val liveData = MutableLiveData<DataResponse<LoanAppListResponse>>()
        // For limit 10 and statusFilters ["A","B"] the body becomes
        // {"limit":10,"filter":{"status":["A","B"]}}. An empty statusFilters list still sends
        // "status":[] rather than leaving the key out, so the server always receives a filter
        // object with a status array.
        val jsonObject = JSONObject()
        jsonObject.put("limit", limit)
        val filter = JSONObject()
        val statusesArray = JSONArray()
        // Statuses are appended in list order and duplicates are kept, because JSONArray.put only
        // appends. A list ["A","A"] therefore sends the value twice.
        for (status in statusFilters) {
            statusesArray.put(status)
        }
        filter.put("status", statusesArray)
        jsonObject.put("filter", filter)
        jsonObject.toString()

        try {
            // The serialized object travels as a single form field named json, not as a raw JSON
            // request body, so the receiving side must read that field. Header values are captured
            // when the builder runs. WlhAppId and Platform are read from appPref here, and the
            // appDetails JSON is fetched fresh for each call.
            BuilderFactory.secondaryBuilder("https://api.loanservice.example/api/rest/loan/application/filter")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", jsonObject.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsObject(LoanAppListResponse::class.java, object : ParsedRequestListener<Any> {
                    // getAsObject hands over an instance parsed into the class given above but
                    // typed as Any. This cast therefore depends on that class argument: if the two
                    // drift apart, the cast fails with a ClassCastException inside the callback
                    // instead of producing an error value.
                    override fun onResponse(response: Any) {
                        val dataResponse = DataResponse.success(response as LoanAppListResponse)
                        liveData.postValue(dataResponse)
                    }

                    // Every failure after enqueueing comes through here, whether an HTTP error
                    // status or a connection problem, and never through the catch block. errorBody
                    // becomes the message when present, otherwise the fixed fallback text is used.
                    // errorCode is passed on exactly as the library reports it.
                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            // Only synchronous failures reach this block, meaning something thrown while the
            // request is built or enqueued, such as an exception from appPref or the builder.
            // These are reported with code 420 and the exception message, or the fallback text
            // when the message is null. The value still arrives asynchronously, since postValue is
            // used here too.
            if (null != e.message)
                liveData.postValue(
                    DataResponse.error(
                        420,
                        e.message!!
                    )
                )
            else
                liveData.postValue(
                    DataResponse.error(
                        420,
                        "Something went wrong !,please try again"
                    )
                )
        }
        // Returned before any result exists. The value arrives later through postValue, and if two
        // values were posted before the main thread ran, observers would see only the last one.
        return liveData
    }

    /**
     * Fetches one application by its id and parses it as LoanApplication. It is the plain form of
     * the by-id family; the New, ForConfirm and ForFaceverification variants change the arguments,
     * the parsed type or the observer.
     */
    override fun getLoanApplicationById(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<LoanApplication>> {
        val liveData = MutableLiveData<DataResponse<LoanApplication>>()
        // This chain is the template for every Rx-based method in this class. The appDetails JSON
        // from appPref is inserted right after versionHeader. retry(3) resubscribes after up to
        // three errors, so a failing source is subscribed at most four times before the observer
        // sees the error. subscribeOn runs the subscription on the IO scheduler, and observeOn
        // moves the observer callbacks to the main thread.
        apiService.getLoanApplicationById(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LoanApplicationByIdObserver(liveData))
        // The instance passed into the observer is the one returned here. That observer is the
        // only path by which the network result reaches the caller.
        return liveData
    }

    /**
     * Differs from getLoanApplicationById only in two ways. responseType is forwarded to the
     * service between platform and loanAppId, and a different observer is used. The parsed type
     * stays LoanApplication.
     */
    override fun getLoanApplicationByIdNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        responseType: String,
        loanAppId: Int
    ): LiveData<DataResponse<LoanApplication>> {
        val liveData = MutableLiveData<DataResponse<LoanApplication>>()
        apiService.getLoanApplicationByIdNew(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            responseType,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LoanApplicationByIdNewObserver(liveData))
        return liveData
    }

    /**
     * Fetches the application by id but parses it as ConfirmLoanDetails.
     * getObnoVoDetails returns the same type through a different service call.
     */
    override fun getLoanApplicationByIdForConfirm(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<ConfirmLoanDetails>> {
        val liveData = MutableLiveData<DataResponse<ConfirmLoanDetails>>()
        // The chain is split over several lines but behaves like the one-line versions: three
        // retries, subscription on the IO scheduler, and delivery on the main thread into
        // LoanApplicationByIdForConfirmObserver.
        apiService.getLoanApplicationByIdForConfirm(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        )
            .retry(3)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LoanApplicationByIdForConfirmObserver(liveData))
        return liveData
    }

    /**
     * The two Boolean flags dashboardRequest and isPollingRequest are forwarded as given, after
     * platform and before loanAppId. The reply is parsed as LoanApplication, the same type
     * getLoanApplicationById yields, so the screens consuming either method see one model.
     */
    override fun getLoanApplicationByIdForFaceverification(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        dashboardRequest: Boolean,
        isPollingRequest: Boolean,
        loanAppId: Int
    ): LiveData<DataResponse<LoanApplication>> {
        val liveData = MutableLiveData<DataResponse<LoanApplication>>()
        apiService.getLoanApplicationByIdForFaceverification(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            dashboardRequest,
            isPollingRequest,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LoanApplicationByIdForFaceverificationObserver(liveData))
        return liveData
    }

    /**
     * Sends the loan figures as one flat JSONObject to getNewLoanAppCreated and expects a
     * CreateLoanAppResponse. The body is built inside the argument list before the service call
     * starts. A JSONException from put, for instance a NaN or infinite Double for loanAmount, emi
     * or a fee, is therefore thrown to the caller and is not posted into the LiveData.
     */
    override fun getNewLoanAppCreated(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        sourceId: String,
        productId: String,
        loanEntityId: String,
        loanAmount: Double,
        emi: Double,
        tenure: Int,
        totalRepaymentAmount: Double,
        processingFeeType: String,
        processingFeeRate: Double,
        processingFeeAmount: Double
    ): LiveData<DataResponse<CreateLoanAppResponse>> {
        val liveData = MutableLiveData<DataResponse<CreateLoanAppResponse>>()
        apiService.getNewLoanAppCreated(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            JSONObject().apply {
                // Worked example: sourceId "s", loanEntityId "e", productId "p", loanAmount
                // 50000.0, emi 4500.0 and tenure 12, together with the three processing-fee
                // values, become one object with exactly these keys. No values are rounded or
                // converted here; the Doubles go in as passed.
                put("sourceId", sourceId)
                put("loanEntityId", loanEntityId)
                put("productId", productId)
                put("loanAmount", loanAmount)
                put("emi", emi)
                put("tenure", tenure)
                put("totalRepaymentAmount", totalRepaymentAmount)
                put("processingFeeRate", processingFeeRate)
                put("processingFeeType", processingFeeType)
                put("processingFeeAmount", processingFeeAmount)
                // sourcingSystemId is the only value not taken from a parameter.
                // submitNewLoanAppConsent writes the same constant, so the two bodies share every
                // key except roi and isConsentAccepted.
                put("sourcingSystemId", "Client")
            }
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(NewLoanAppCreatedObserver(liveData))
        return liveData
    }

    @Throws(JSONException::class)
    override fun getBankSubmitStatus(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        // The body is {"type":"BANK"}. getBankSubmitStatusNew calls the same service method with
        // type BANKASVERI plus a subType. Apart from subType, the type value is therefore the only
        // request difference between the two checks.
        jsObj.put(
            "type",
            "BANK"
        )
        apiService.getBankSubmitStatusVerified(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(BankSubmitStatusObserver(liveData))
        return liveData
    }

    /**
     * No body is sent, and loanAppId is the only request-specific argument. The declared result
     * type is String, so any parsing of the history happens outside this class.
     */
    override fun getPaymentHistoryListAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.getPaymentHistoryListAPI(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PaymentHistoryListObserver(liveData))
        return liveData
    }

    @Throws(JSONException::class)
    override fun getAadharVerified(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        // The body is {"type":"AADHAAR"}. getPollVerificationStatus calls this same
        // apiService.getAadharVerified with type SANCTION. A change to that service signature or
        // its parameter order affects both methods.
        jsObj.put(
            "type",
            "AADHAAR"
        )
        apiService.getAadharVerified(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(GetAadharVerifiedObserver(liveData))
        return liveData
    }

    /**
     * Forwards only loanAppId with no type body. The reply is returned as a raw String, unlike
     * getDocumentVerificationStatus, which posts a type and parses a VerificationResponse.
     */
    override fun getValbemexStatusNewAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.getValbemexStatusNewAPI(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ValbemexStatusNewApiObserver(liveData))
        return liveData
    }

    /**
     * documentId is forwarded as its own argument right after loanAppId. This method only reads;
     * verifyGarreMexESignDocument takes the same pair of identifiers plus a caller-built JSON
     * body.
     */
    override fun getGarreMexESignDocument(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        documentId: String
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.getGarreMexESignDocument(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            documentId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(GarreMexESignDocumentObserver(liveData))
        return liveData
    }

    /**
     * The caller's json is handed to the service untouched, so its keys and shape are entirely the
     * caller's responsibility. The reply is kept as a raw String.
     */
    override fun verifyGarreMexESignDocument(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        documentId: String,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.verifyGarreMexESignDocument(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            documentId,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(VerifyGarreMexESignDocumentObserver(liveData))
        return liveData
    }


    /**
     * loanAppId and applicantId go to the service as given. The insurance details come back as a raw
     * String.
     */
    override fun getInsuranceDetails(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        // Every call starts a fresh request with its own LiveData; nothing is cached between
        // calls. Calling twice for the same loanAppId and applicantId produces two independent
        // requests and two separate results.
        apiService.getInsuranceDetails(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(InsuranceDetailsObserver(liveData))
        return liveData
    }


    /**
     * statusKey is forwarded as given after loanAppId, and this class applies no range or validity
     * check to it. The reply is a raw String.
     */
    override fun getInitBankPennyDropAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        statusKey: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.getInitBankPennyDropAPI(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            statusKey
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(InitBankPennyDropApiObserver(liveData))
        return liveData
    }

    /**
     * Same shape as getInitBankPennyDropAPI, with applicantId forwarded unchanged and a raw String
     * result.
     */
    override fun getEAadhaarFromTorvoLinAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.getEAadhaarFromTorvoLinAPI(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(EAadhaarFromTorvoLinApiObserver(liveData))
        return liveData
    }


    /**
     * Builds a three-field body and sends it with loanAppId and methodId to
     * generateVerifyBankStatementUrlLink. For example, bankId "B1", accountCategory "c" and
     * serviceProvider "p" give {"bankId":"B1","accountCategory":"c","serviceProvider":"p"}. Empty
     * strings are sent as empty values rather than dropped. uploadBankStatementPdf carries the
     * same three values, as multipart text parts instead.
     */
    override fun getBankStatmentVerificationUrl(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        methodId: Int,
        bankId: String,
        accountCategory: String,
        serviceProvider: String
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        val jsObj = JSONObject()
        jsObj.put(
            "bankId",
            bankId
        )
        jsObj.put(
            "accountCategory",
            accountCategory
        )
        jsObj.put(
            "serviceProvider",
            serviceProvider
        )
        apiService.generateVerifyBankStatementUrlLink(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            methodId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(BankStatmentVerificationUrlObserver(liveData))
        return liveData
    }

    /**
     * Sends {"type":"VALBEMEX"} through getValbemexStatusVerification.
     * getValbemexVerificationStatus builds exactly the same request, so the two methods are
     * interchangeable for the same loanAppId.
     */
    @Throws(JSONException::class)
    override fun getDocumentVerificationStatus(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "type",
            "VALBEMEX"
        )
        // Only the observer differs from getValbemexVerificationStatus:
        // DocumentVerificationStatusObserver here, and ValbemexVerificationStatusObserver there.
        apiService.getValbemexStatusVerification(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(DocumentVerificationStatusObserver(liveData))
        return liveData
    }

    /**
     * The body combines a fixed type TVR_CPV with the caller's subType. For example, subType "x"
     * gives {"type":"TVR_CPV","subType":"x"}. The call goes to getPelsaNoStatusApi and is parsed
     * as VerificationResponse.
     */
    override fun getPelsaNoStatus(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        subType: String
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "type",
            "TVR_CPV"
        )
        jsObj.put(
            "subType",
            subType
        )
        apiService.getPelsaNoStatusApi(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PelsaNoStatusObserver(liveData))
        return liveData
    }

    /**
     * Reuses apiService.getAadharVerified with type SANCTION; only the body and the observer
     * separate it from getAadharVerified. Each call is one request plus up to three retries on
     * error, so any repeated polling has to be driven by the caller.
     */
    override fun getPollVerificationStatus(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "type",
            "SANCTION"
        )
        apiService.getAadharVerified(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PollVerificationStatusObserver(liveData))
        return liveData
    }

    /**
     * Identical request to getDocumentVerificationStatus: the same service call and the same
     * {"type":"VALBEMEX"} body.
     */
    override fun getValbemexVerificationStatus(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "type",
            "VALBEMEX"
        )
        apiService.getValbemexStatusVerification(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ValbemexVerificationStatusObserver(liveData))
        return liveData
    }

    /**
     * Sends type BANKASVERI together with the caller's subType through
     * getBankSubmitStatusVerified, the same endpoint getBankSubmitStatus uses with type BANK. For
     * example, subType "y" gives {"type":"BANKASVERI","subType":"y"}.
     */
    override fun getBankSubmitStatusNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        subType: String
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "type",
            "BANKASVERI"
        )
        jsObj.put(
            "subType",
            subType
        )
        apiService.getBankSubmitStatusVerified(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(BankSubmitStatusNewObserver(liveData))
        return liveData
    }

    /**
     * Sends {"type":"OBNOVO"} to obnoVoAllowed. The result is parsed as
     * VerificationResponse like the other type-keyed checks.
     */
    override fun obnoVoAllowed(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "type",
            "OBNOVO"
        )
        apiService.obnoVoAllowed(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ObnoVoAllowedObserver(liveData))
        return liveData
    }

    /**
     * Calls initateValbeMex with loanAppId and no body. The reply is posted as a raw String, with
     * no parsed model.
     */
    override fun getValbemexInititated(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.initateValbeMex(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ValbemexInititatedObserver(liveData))
        return liveData
    }

    /**
     * allowedKey is forwarded after loanAppId. initiateCentralKYCDataAPI takes the identical
     * argument list, and nothing in this class enforces an order between the two calls.
     */
    override fun downloadCentralKYCDataAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.downloadCentralKYCDataAPI(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            allowedKey
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(DownloadCentralKycObserver(liveData))
        return liveData
    }

    /**
     * Same argument list as downloadCentralKYCDataAPI, but sent through the initiate service call
     * and delivered to its own observer.
     */
    override fun initiateCentralKYCDataAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.initiateCentralKYCDataAPI(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            allowedKey
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(InitiateCentralKycDataObserver(liveData))
        return liveData
    }

    override fun getBankAccountVerificationStatus(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        // The body is {"type":"VERIFYBANKACC"}, sent through getBankAccountVerificationStatus and
        // parsed as VerificationResponse like the other type-keyed checks.
        jsObj.put(
            "type",
            "VERIFYBANKACC"
        )
        apiService.getBankAccountVerificationStatus(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(BankAccountVerificationStatusObserver(liveData))
        return liveData
    }

    /**
     * type is passed to initateESign as its own argument, while isInsuranceRejected is the only
     * body field. Because that field is a String, passing "true" yields
     * {"isInsuranceRejected":"true"}, a quoted string rather than a JSON boolean. The reply is
     * parsed as InitESignResponse.
     */
    override fun getEsignInititated(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int,
        type: String,
        isInsuranceRejected: String
    ): LiveData<DataResponse<InitESignResponse>> {
        val liveData = MutableLiveData<DataResponse<InitESignResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "isInsuranceRejected",
            isInsuranceRejected
        )
        apiService.initateESign(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            type,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(EsignInititatedObserver(liveData))
        return liveData
    }

    /**
     * The reply is parsed as OffersResponse. getOfferListData reads offers through getTelnoNix
     * instead and yields a List<OfferListData>, so the two methods deliver different models.
     */
    override fun getOffersList(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<OffersResponse>> {
        val liveData = MutableLiveData<DataResponse<OffersResponse>>()
        apiService.getOffersList(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(OffersListObserver(liveData))
        return liveData
    }

    /**
     * The two configuration methods send identical arguments, including productId. They differ
     * only in the service call and the observer. This variant still forwards whatever
     * authorization value the caller holds.
     */
    override fun getLoanConfigurationsWithoutLogin(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        productId: String
    ): LiveData<DataResponse<LoanConfigurations>> {
        val liveData = MutableLiveData<DataResponse<LoanConfigurations>>()
        apiService.getLoanConfigurationsWithoutLogin(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            productId
        ).retry(3)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LoanConfigurationsWithoutLoginObserver(liveData))
        return liveData
    }

    /**
     * Mirrors getLoanConfigurationsWithoutLogin argument for argument and also yields
     * LoanConfigurations. Only the service call and the observer change.
     */
    override fun getLoanConfigurationsWithLogin(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        productId: String
    ): LiveData<DataResponse<LoanConfigurations>> {
        val liveData = MutableLiveData<DataResponse<LoanConfigurations>>()
        apiService.getLoanConfigurationsWithLogin(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            productId
        ).retry(3)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LoanConfigurationsWithLoginObserver(liveData))
        return liveData
    }


    /**
     * offerId travels with loanAppId and no body is sent. updateLoanOfferSelectedNew takes the
     * same pair and adds a caller JSON after offerId.
     */
    override fun updateLoanOfferSelected(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        offerId: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.updateLoanOfferSelected(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            offerId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UpdateLoanOfferSelectedObserver(liveData))
        return liveData
    }

    /**
     * The caller's json is forwarded after offerId, unchanged. The reply is kept as a raw String,
     * as in updateLoanOfferSelected.
     */
    override fun updateLoanOfferSelectedNew(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        offerId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.updateLoanOfferSelectedNew(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            offerId,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UpdateLoanOfferSelectedNewObserver(liveData))
        return liveData
    }

    /**
     * No body is sent, and loanAppId is the only request-specific value. The result reaches the
     * caller through ObnoVoDetailsObserver.
     */
    override fun getObnoVoDetails(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<ConfirmLoanDetails>> {
        val liveData = MutableLiveData<DataResponse<ConfirmLoanDetails>>()
        apiService.getConfirmLoanDetails(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ObnoVoDetailsObserver(liveData))
        return liveData
    }

    /**
     * Sends {"type":"EMANDATEALLOWED"} to valbeMexAllowed.
     */
    override fun allowedValbemex(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "type",
            "EMANDATEALLOWED"
        )
        // valbeMexAllowed is a separate service method from obnoVoAllowed, eDocumentAllowed and
        // eSignAllowed. Each of these posts its own fixed type string and parses a
        // VerificationResponse.
        apiService.valbeMexAllowed(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AllowedValbemexObserver(liveData))
        return liveData
    }

    /**
     * Unlike the type-keyed allowed checks, this sends no body. allowedKey is forwarded after
     * loanAppId, and the reply stays a raw String.
     */
    override fun getOKYCListAllowed(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.getOKYCListAllowed(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            allowedKey
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(OkycListAllowedObserver(liveData))
        return liveData
    }

    override fun eDocumentAllowed(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        // The body is {"type":"STAMPDUTY"}, sent to eDocumentAllowed and parsed as
        // VerificationResponse.
        jsObj.put(
            "type",
            "STAMPDUTY"
        )
        apiService.eDocumentAllowed(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(EDocumentAllowedObserver(liveData))
        return liveData
    }

    override fun eSignAllowed(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        // The body is {"type":"ESIGNALLOWED"}, sent to eSignAllowed. Only the type string and the
        // service method distinguish it from eDocumentAllowed.
        jsObj.put(
            "type",
            "ESIGNALLOWED"
        )
        apiService.eSignAllowed(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ESignAllowedObserver(liveData))
        return liveData
    }

    /**
     * Sends {"type":"MANUALDECISION"} to valbemexManualDecisionPoll. Each call is a single
     * request; any repeat polling belongs to the caller.
     */
    override fun valbemexManualDecisionPoll(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        jsObj.put(
            "type",
            "MANUALDECISION"
        )
        // retry(3) applies here as well. A failing attempt is resubscribed up to three times
        // before the error reaches ValbemexManualDecisionPollObserver.
        apiService.valbemexManualDecisionPoll(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ValbemexManualDecisionPollObserver(liveData))
        return liveData
    }

    /**
     * allowedKey and json are forwarded in that order after loanAppId. The json is built by the
     * caller and is not inspected or altered here.
     */
    override fun paytmGenerateTokenAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey : Int,json : JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.paytmGenerateTokenAPI(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            allowedKey,json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PaytmGenerateTokenObserver(liveData))
        return liveData
    }

    /**
     * The caller's json is forwarded after loanAppId. Because retry(3) applies, a failed
     * submission is resubscribed up to three times.
     */
    override fun submitPaytmPaymentStatusAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        json : JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.submitPaytmPaymentStatusAPI(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitPaytmPaymentStatusObserver(liveData))
        return liveData
    }

    /**
     * Takes neither a loanAppId nor a body; only the common headers accompany the request. The
     * reply is a raw String.
     */
    override fun getMasterServiceableStateCities(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.getMasterServiceableStateCities(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(MasterServiceableStateCitiesObserver(liveData))
        return liveData
    }

    /**
     * Calls fetchOKYCData and parses the result into OkycModel.
     */
    override fun okycGenerateDetails(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int
    ): LiveData<DataResponse<OkycModel>> {
        val liveData = MutableLiveData<DataResponse<OkycModel>>()
        // allowedKey is forwarded after loanAppId. updateOKYCData takes the same pair followed by
        // a token and a JSON object.
        apiService.fetchOKYCData(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            allowedKey
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(OkycGenerateDetailsObserver(liveData))
        return liveData
    }

    /**
     * Uploads bank statement files as multipart parts, together with text parts for the bank
     * details, through uploadstatement. This method has no platform parameter: the wlhAppId and
     * platform values handed to the service come from appPref.
     */
    override fun uploadBankStatementPdf(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        loanAppId: Int,
        methodId: Int,
        bankId: String,
        password: String,
        files: List<File>?,
        accountCategory: String,
        serviceprovider: String
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        // Each text value becomes an OkHttp RequestBody with the multipart/form-data media type
        // and UTF-8 bytes. An empty password still produces a part, just with empty content.
        val bankIdBody = bankId.toRequestBody(MultipartBody.FORM)
        val passwordBody = password.toRequestBody(MultipartBody.FORM)
        val accountCategoryBody = accountCategory.toRequestBody(MultipartBody.FORM)
        val serviceProviderBody = serviceprovider.toRequestBody(MultipartBody.FORM)
        val documentSpecList: MutableList<MultipartBody.Part> = ArrayList()
        // A null files list leaves the part list empty. The upload is still sent, carrying only
        // the text parts.
        if (files != null) {
            for (i in files.indices) {
                "File Size ${files[i].length()}"
                // Parts are named by position, so two files produce accountStatements[0] and
                // accountStatements[1] in list order. ImageFileUtil.prepareFilePart turns each
                // File into the MultipartBody.Part that is added here.
                documentSpecList.add(
                    ImageFileUtil.prepareFilePart(
                        "accountStatements[$i]",
                        files[i]
                    )
                )
            }
        }
        "$methodId"
        // loanAppId and methodId go as plain arguments. bankId, password, the file parts,
        // accountCategory and serviceprovider follow as RequestBody and Part values in exactly
        // that order, so the order must match the service signature.
        apiService.uploadstatement(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            appPref.getWlhAppId(),
            appPref.getPlatform(),
            loanAppId,
            methodId,
            bankIdBody,
            passwordBody,
            documentSpecList,
            accountCategoryBody,
            serviceProviderBody
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UploadBankStatementPdfObserver(liveData))
        return liveData
    }

    @Throws(JSONException::class)
    override fun getPanVerified(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int,
        panNumber: String
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        val jsObj = JSONObject()
        // The body has one entry, whose key is the ApiFeilds.PAN_NUMBER constant and whose value
        // is panNumber as given. No format check happens here, so an empty or lowercase value is
        // sent unchanged.
        jsObj.put(
            ApiFeilds.PAN_NUMBER,
            panNumber
        )
        apiService.getPanVerified(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            allowedKey, jsObj
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PanVerifiedObserver(liveData))
        return liveData
    }

    /**
     * applicantId is an Int, forwarded as given.
     * json is forwarded unchanged.
     */
    override fun submitInsuranceUserDetail(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.submitInsuranceUserDetail(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitInsuranceUserDetailObserver(liveData))
        return liveData
    }

    /**
     * Takes no loanAppId; the caller's json is the only request-specific input and is forwarded
     * unchanged. The reply is a raw String.
     */
    override fun addBankToMaster(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.addBankToMaster(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AddBankToMasterObserver(liveData))
        return liveData
    }

    /**
     * Same shape as submitInsuranceUserDetail: loanAppId, applicantId and a caller JSON, with a raw
     * String result.
     */
    override fun submitDrivingLicenseToFetchUserDetail(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.submitDrivingLicenseToFetchUserDetail(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitDrivingLicenseObserver(liveData))
        return liveData
    }

    /**
     * Same argument order as submitDrivingLicenseToFetchUserDetail: loanAppId, then applicantId,
     * then json. Only the service call and the observer differ.
     */
    override fun submitVoterIdToFetchUserDetail(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.submitVoterIdToFetchUserDetail(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitVoterIdToFetchUserDetailObserver(liveData))
        return liveData
    }

    /**
     * Takes no loanAppId. The reply from getLmsCutOff is parsed as a single LmsCutOffItem, not as
     * a list.
     */
    override fun getLmsCutOffData(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String
    ): LiveData<DataResponse<LmsCutOffItem>> {
        val liveData = MutableLiveData<DataResponse<LmsCutOffItem>>()
        apiService.getLmsCutOff(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LmsCutOffDataObserver(liveData))
        return liveData
    }

    /**
     * productKey and json follow loanAppId in the call to precheckPincode.
     * getPrecheckPincodeWithoutApp sends only the json and needs no loanAppId; both parse a
     * ResponsePreCheckPin.
     */
    override fun getPrecheckPincode(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        productKey: Int,
        json: JSONObject
    ): LiveData<DataResponse<ResponsePreCheckPin>> {
        val liveData = MutableLiveData<DataResponse<ResponsePreCheckPin>>()
        apiService.precheckPincode(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,productKey,json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PrecheckPincodeObserver(liveData))
        return liveData
    }

    /**
     * Same parsed type as getPrecheckPincode, but it goes through precheckPincodeWithoutApp with
     * the caller's json as the only request-specific value.
     */
    override fun getPrecheckPincodeWithoutApp(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,json: JSONObject
    ): LiveData<DataResponse<ResponsePreCheckPin>> {
        val liveData = MutableLiveData<DataResponse<ResponsePreCheckPin>>()
        apiService.precheckPincodeWithoutApp(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PrecheckPincodeWithoutAppObserver(liveData))
        return liveData
    }

    /**
     * okycToken and okycJSONObject are passed to updateOkycResponse after allowedKey, in that
     * order. The JSON object is forwarded without changes.
     */
    override fun updateOKYCData(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int,
        okycToken: String,
        okycJSONObject: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.updateOkycResponse(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,allowedKey,okycToken,okycJSONObject
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UpdateOkycDataObserver(liveData))
        return liveData
    }

    /**
     * This is the only method here whose declared return type is MutableLiveData, so callers can
     * also post into the same instance the observer writes to. mode is forwarded after loanAppId
     * to generateLorbenorVerificationUrlLink.
     */
    override fun getLorbenorVerifyUrl(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        mode : String
    ): MutableLiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.generateLorbenorVerificationUrlLink(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,mode
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LorbenorVerifyUrlObserver(liveData))
        return liveData
    }

    /**
     * Sent through postUserAnalytics with loanAppId and the caller's json. Like every Rx method in
     * this class, it is resubscribed up to three times on error.
     */
    override fun submitUserLoanAnalytics(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.postUserAnalytics(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId, json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitUserLoanAnalyticsObserver(liveData))
        return liveData
    }

    /**
     * Reads from getTelnoNix and yields a List<OfferListData>. getOffersList, by contrast, yields
     * one OffersResponse.
     */
    override fun getOfferListData(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<List<OfferListData>>> {
        val liveData = MutableLiveData<DataResponse<List<OfferListData>>>()
        apiService.getTelnoNix(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(OfferListDataObserver(liveData))
        return liveData
    }

    /**
     * Sends the same fields as getNewLoanAppCreated plus roi and isConsentAccepted, through
     * submitNewLoanAppConsent. The body is built before the call, so a NaN or infinite Double
     * makes put throw JSONException to the caller, and no request starts.
     */
    override fun submitNewLoanAppConsent(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        sourceId: String,
        productId: String,
        loanEntityId: String,
        loanAmount: Double,
        emi: Double,
        tenure: Int,
        totalRepaymentAmount: Double,
        processingFeeType: String,
        processingFeeRate: Double,
        processingFeeAmount: Double,
        roi: Double,
        isConsentAccepted: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        // For roi 12.5 and isConsentAccepted 1 the body ends with
        // "roi":12.5,"isConsentAccepted":1. isConsentAccepted is sent as an integer, not as a JSON
        // boolean.
        val jsonObject = JSONObject().apply {
            put("sourceId", sourceId)
            put("loanEntityId", loanEntityId)
            put("productId", productId)
            put("loanAmount", loanAmount)
            put("emi", emi)
            put("tenure", tenure)
            put("totalRepaymentAmount", totalRepaymentAmount)
            put("processingFeeRate", processingFeeRate)
            put("processingFeeType", processingFeeType)
            put("processingFeeAmount", processingFeeAmount)
            put("sourcingSystemId", "Client")
            put("roi", roi)
            put("isConsentAccepted", isConsentAccepted)
        }
        jsonObject.toString()
        apiService.submitNewLoanAppConsent(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            jsonObject
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitNewLoanAppConsentObserver(liveData))
        return liveData
    }

    /**
     * Takes no loanAppId; the reply is parsed into ConsentResponse.
     */
    override fun getAppConsent(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String
    ): LiveData<DataResponse<ConsentResponse>> {
        val liveData = MutableLiveData<DataResponse<ConsentResponse>>()
        apiService.getAppConsent(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(GetAppConsentObserver(liveData))
        return liveData
    }

    /**
     * methodId and json follow loanAppId in the call to verifyBankAccountNumber. The reply stays a
     * raw String.
     */
    override fun verifyBankAccountNumber(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        methodId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.verifyBankAccountNumber(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            methodId, json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(VerifyBankAccountNumberObserver(liveData))
        return liveData
    }

    /**
     * Wraps comments as {"comments":comments}, so an empty string is still sent as "comments":"".
     * retry(3) applies here too, so a failed cancel is resubscribed up to three times before the
     * error is delivered.
     */
    override fun cancelLoanApplication(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        comments: String
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.cancelLoanApp(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId, JSONObject().apply {
                put("comments", comments)
            }
        ).retry(3)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(CancelLoanApplicationObserver(liveData))
        return liveData
    }

    /**
     * updateStatus is an Int forwarded as given, with no range check here. No body is sent.
     */
    override fun updateApplicantFeedbackStatus(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        updateStatus: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.updateApplicantFeedbackStatus(
            versionHeader, appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            updateStatus
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UpdateApplicantFeedbackStatusObserver(liveData))
        return liveData
    }

    /**
     * Shares apiService.submitNewLoanAppConsent with submitNewLoanAppConsent but sends only two
     * fields. For example, id 42 and isEulaAccepted 1 give {"id":42,"isEulaAccepted":1}. Here the
     * id travels in the body, not in a path.
     */
    override fun updateNewLoanAppEulaConsent(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        id : Int,
        isEulaAccepted: Int
    ) : LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        val jsonObject = JSONObject().apply {
            put("id", id)
            put("isEulaAccepted", isEulaAccepted)
        }
        jsonObject.toString()
        apiService.submitNewLoanAppConsent(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            jsonObject
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UpdateNewLoanAppEulaConsentObserver(liveData))
        return liveData
    }

    /**
     * applicantId and json are forwarded unchanged.
     */
    override fun submitAadhaarRegisteredMobileAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.submitAadhaarRegisteredMobileAPI(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitAadhaarRegisteredMobileObserver(liveData))
        return liveData
    }

    /**
     * applicantId and json follow loanAppId, the same argument pattern as the identity-document
     * submissions above. The reply stays a raw String.
     */
    override fun submitHypervergeDataAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int, json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.submitHypervergeDataAPI(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId,json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitHypervergeDataObserver(liveData))
        return liveData
    }

    /**
     * Sends no body; loanAppId is the only request-specific value, and the reply is a raw String.
     */
    override fun cv360Call(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.cv360Call(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Cv360CallObserver(liveData))
        return liveData
    }

    /**
     * applicantId is forwarded. The link comes back inside a raw String that the caller extracts.
     */
    override fun fetchAddharVerificationLink(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.fetchAddharVerificationLink(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(FetchAddharVerificationLinkObserver(liveData))
        return liveData
    }

    /**
     * Same arguments as fetchAddharVerificationLink, using the TorvoLin service call.
     */
    override fun generateTorvoLinUrlLink(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        applicantId: Int
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.generateTorvoLinUrlLink(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            loanAppId,
            applicantId
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(GenerateTorvoLinUrlLinkObserver(liveData))
        return liveData
    }

    /**
     * channel precedes json in the call to generateOTPForESign, and this method passes no
     * loanAppId. verifyOTPForESign takes an identical argument list.
     */
    override fun generateOTPForESign(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        channel: String,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.generateOTPForESign(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            channel,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(GenerateOtpForESignObserver(liveData))
        return liveData
    }

    /**
     * Same arguments and order as generateOTPForESign, delivered to its own observer, with a raw
     * String reply.
     */
    override fun verifyOTPForESign(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        channel: String,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.verifyOTPForESign(
            versionHeader,
            appPref.getAppDetailsJson(),
            alias,
            geoTagHeader,
            authorization,
            deviceId,
            wlhAppId,
            platform,
            channel,
            json
        ).retry(3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(VerifyOtpForESignObserver(liveData))
        return liveData
    }

    /**
     * Uses the tertiary builder directly instead of apiService, so there is no retry and no Rx
     * scheduling. The listener receives the response body as an unparsed String.
     */
    override fun confirmLoanApp(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        confirmLoanAppJson: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            // For loanAppId 42 the path ends in /postsanction/loan/application/42/confirm.
            // confirmLoanAppJson is serialized once here and travels in the json form field.
            BuilderFactory.tertiaryBuilder("https://api.loanservice.example/api/rest/postsanction/loan/application/$loanAppId/confirm")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", confirmLoanAppJson.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    // The raw body string is posted as the success value without any parsing;
                    // callers interpret it themselves.
                    override fun onResponse(response: String) {
                        liveData.postValue(DataResponse.success(response))
                    }

                    // The code from ANError is kept.
                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            // Reached only when building or enqueueing throws. 420 is the fixed code this class
            // uses for such local failures, as opposed to codes reported by the library.
            if (null != e.message)
                liveData.postValue(DataResponse.error(420, e.message!!))
            else
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
        return liveData
    }

    /**
     * Submits before sanction. The URL differs from submitLoanApplicationPostSanction only in the
     * alnotro segment, for example /alnotro/loan/application/42/submit.
     */
    override fun submitLoanApplication(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            // Uses the same headers and the same json form field as the other builder-based
            // methods; only the path differs.
            BuilderFactory.tertiaryBuilder("https://api.loanservice.example/api/rest/alnotro/loan/application/$loanAppId/submit")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", json.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        liveData.postValue(DataResponse.success(response))
                    }

                    // Server and connection failures are reported here with the library's
                    // errorCode, and with errorBody or the fallback text as the message.
                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            if (null != e.message)
                liveData.postValue(DataResponse.error(420, e.message!!))
            else
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
        return liveData
    }

    override fun submitLoanApplicationPostSanction(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            // The caller's json goes unchanged into the json form field; an empty JSONObject is
            // sent as {}.
            BuilderFactory.tertiaryBuilder("https://api.loanservice.example/api/rest/postsanction/loan/application/$loanAppId/submit")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", json.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        liveData.postValue(DataResponse.success(response))
                    }

                    // Failures arrive here, not in the catch block, once the request has been
                    // enqueued.
                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            if (null != e.message)
                liveData.postValue(DataResponse.error(420, e.message!!))
            else
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
        return liveData
    }

    /**
     * digiDocId and status are written into the path as given. For example, loanAppId 7, digiDocId
     * "d1" and status "s" produce a path ending in /loan/application/7/esign/d1/update/s. The json
     * body goes in the form field.
     */
    override fun updateEDocumentData(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int,
        digiDocId: String,
        status: String,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            BuilderFactory.tertiaryBuilder("https://api.loanservice.example/api/rest/loan/application/$loanAppId/esign/$digiDocId/update/$status")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", json.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        liveData.postValue(DataResponse.success(response))
                    }

                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            if (null != e.message)
                liveData.postValue(DataResponse.error(420, e.message!!))
            else
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
        return liveData
    }

    /**
     * Updates the e-mandate record. orderId and status are placed into the path as they are, and
     * must not contain "/" or "?". For loanAppId 42, orderId o1 and status s the path ends in
     * /42/valbemex/o1/update/s.
     */
    override fun updateValbemexData(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        allowedKey: Int,
        orderId: String,
        paymentId: String,
        status: String,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            // The json body is serialized into the json form field, as in the other builder-based
            // calls.
            BuilderFactory.tertiaryBuilder("https://api.loanservice.example/api/rest/loan/application/$loanAppId/valbemex/$orderId/update/$status")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", json.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        liveData.postValue(DataResponse.success(response))
                    }

                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            if (null != e.message)
                liveData.postValue(DataResponse.error(420, e.message!!))
            else
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
        return liveData
    }

    /**
     * Updates the application before sanction at /alnotro/loan/application/{loanAppId}, with
     * the caller's JSON as the body.
     */
    override fun updateLoanApplication(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            // Built from the same header list as the submit and confirm methods; only this shorter
            // path differs.
            BuilderFactory.tertiaryBuilder("https://api.loanservice.example/api/rest/alnotro/loan/application/$loanAppId")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", json.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        liveData.postValue(DataResponse.success(response))
                    }

                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            if (null != e.message)
                liveData.postValue(DataResponse.error(420, e.message!!))
            else
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
        return liveData
    }

    /**
     * Same path and body as updateLoanApplication, plus a screenName header carrying newParam.
     * newParam is the second parameter, right after versionHeader, so callers passing arguments by
     * position must keep that order.
     */
    override fun updateLoanApplicationNew(
        versionHeader: String,
        newParam: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            BuilderFactory.tertiaryBuilder("https://api.loanservice.example/api/rest/alnotro/loan/application/$loanAppId")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("screenName", newParam)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", json.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        liveData.postValue(DataResponse.success(response))
                    }

                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            if (null != e.message)
                liveData.postValue(DataResponse.error(420, e.message!!))
            else
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
        return liveData
    }

    /**
     * Same request as updateLoanApplication, but under the postsanction path; for loanAppId 42 the
     * path ends in /postsanction/loan/application/42.
     */
    override fun updateLoanApplicationPostSanction(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAppId: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            BuilderFactory.tertiaryBuilder("https://api.loanservice.example/api/rest/postsanction/loan/application/$loanAppId")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.getAppDetailsJson())
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.getWlhAppId())
                .addHeaders("Platform", appPref.getPlatform())
                .addBodyParameter("json", json.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        liveData.postValue(DataResponse.success(response))
                    }

                    override fun onError(anError: ANError) {
                        liveData.postValue(
                            DataResponse.error(
                                anError.errorCode,
                                anError.errorBody ?: "Something went wrong !,please try again"
                            )
                        )
                    }
                })
        } catch (e: Exception) {
            if (null != e.message)
                liveData.postValue(DataResponse.error(420, e.message!!))
            else
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
        // As in every method here, the LiveData is returned at once and receives its single result
        // later from the listener or the catch block.
        return liveData
    }
}
