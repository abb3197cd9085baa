/*
 * Turns the app's remote calls into LiveData of DataResponse that callers can observe. Almost
 * every method creates a fresh MutableLiveData and starts an ApiService Rx stream. That stream
 * carries the caller's headers plus the app details JSON from AppPreferences, is retried, runs on
 * the io scheduler and delivers its outcome on the Android main thread to an observer object given
 * the LiveData. The method returns the still-empty LiveData at once. The notice list, face match
 * and profile update calls use AndroidNetworking request builders instead, with headers set one by
 * one and a listener object that holds the LiveData. No method blocks its caller, and each call
 * gets its own LiveData, so two calls never share a result holder.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.app.model.AppInitData
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel
import com.ralnenor.simplycash.data.remote.app.model.PincodeData
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.entry.AppUser
import com.ralnenor.simplycash.data.remote.loan.model.ActiveLoanDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import java.io.File
import util.ImageFileUtil

/**
 * Implements RemoteRepository on top of ApiService. appPref supplies the app details header on
 * every ApiService call, and in some methods it also supplies the app id, platform and product id
 * at the moment the call is made.
 */
class RemoteRepositoryImp(
    private val apiService: ApiService,
    val appPref: AppPreferences,
    val locationPreferences : LocationPreferences
) : RemoteRepository {

    /**
     * Builds the registration body from the two channel profile ids and the consent flags, then
     * posts it through ApiService. The returned LiveData gets its value only once
     * RegisterUserObserver handles the outcome on the main thread.
     */
    override fun registerUser(
        versionHeader: String,
        alais: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        numberClientId: String,
        emailClientId: String,
        whatsAppConsent: Boolean,
        permissionConsent: Boolean
    ): LiveData<DataResponse<AppUser>> {

        // Returned before the request finishes, so anyone observing it sees nothing until the
        // observer it is handed to sets a value; this method never sets it itself.
        val mutableLiveData = MutableLiveData<DataResponse<AppUser>>()

        val jsonObject = JsonObject()
        // toInt runs before any network work. An id such as "12a" throws NumberFormatException
        // straight to the caller and no request is sent, while "12" becomes the JSON number 12.
        jsonObject.addProperty("phoneChannelProfile", numberClientId.toInt())
        jsonObject.addProperty("emailChannelProfile", emailClientId.toInt())

        // Each true flag adds one fixed tag, so both true gives a two-entry array in the order
        // shown. With both false, an empty array is still added under the consent key rather than
        // the key being left out.
        val consentArray = JsonArray()
        if (whatsAppConsent) {
            consentArray.add("whatsapp_consent")
        }
        if (permissionConsent) {
            consentArray.add("hfcl_permission_consent")
        }
        jsonObject.add("consent", consentArray)

        // retry(3) resubscribes up to three more times after an error, so one registration can
        // reach the server up to four times before the observer sees a failure. subscribeOn keeps
        // the request off the main thread, and observeOn brings the result back to it.
        apiService.getUserRegistered(
            versionHeader, appPref.appDetailsJson, alais, geoTagHeader, authorization,
            deviceId, wlhAppId, platform, jsonObject
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegisterUserObserver(mutableLiveData))

        return mutableLiveData
    }

    /**
     * Fetches the profile for userId with the same retry, threading and early-return pattern as
     * registration. Only the endpoint, the observer and the ProfileData result type differ.
     */
    override fun getUserProfile(
        versionHeader: String,
        alais: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        userId: String
    ): LiveData<DataResponse<ProfileData>> {
        val mutableLiveData = MutableLiveData<DataResponse<ProfileData>>()
        apiService.getUserProfile(
            versionHeader, appPref.appDetailsJson, alais, geoTagHeader, authorization,
            deviceId, wlhAppId, platform, userId
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserProfileObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Requests the app start-up data and hands the outcome to AppInitDataObserver, which holds the
     * LiveData returned here.
     */
    override fun getAppInitData(
        versionHeader: String,
        alais: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String
    ): LiveData<DataResponse<AppInitData>> {
        val mutableLiveData = MutableLiveData<DataResponse<AppInitData>>()
        apiService.getAppInit(
            versionHeader, appPref.appDetailsJson, alais, geoTagHeader, authorization,
            deviceId, platform
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            AppInitDataObserver(
                mutableLiveData
            )
        )
        return mutableLiveData
    }

    /**
     * Asks for the device status after a successful login. The result type is a plain String, so
     * turning it into structured data is left to whoever reads the LiveData.
     */
    override fun getDeviceStatusPostLoginSuccess(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.getDeviceStatusPostLoginSuccess(
            versionHeader, appPref.appDetailsJson, alias, geoTagHeader, authorization,
            deviceId, wlhAppId, platform
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            DeviceStatusObserver(
                mutableLiveData
            )
        )
        return mutableLiveData
    }

    /**
     * Fetches the available KYC list, again as a raw String result, with the same retry and
     * main-thread delivery.
     */
    override fun getAvailableKYCList(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.getAvailableKYCList(
            versionHeader, appPref.appDetailsJson, alias, geoTagHeader, authorization,
            deviceId, wlhAppId, platform
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            AvailableKycListObserver(
                mutableLiveData
            )
        )
        return mutableLiveData
    }

    /**
     * Sends productId and docName together with the caller's JSON body and expects a document URL
     * back as a String.
     */
    override fun getDocumentUrl(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        productId: Int,
        docName: String,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.getDocumentUrl(
            versionHeader, appPref.appDetailsJson, alias, geoTagHeader, authorization,
            deviceId, wlhAppId, platform, productId, docName, json
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DocumentUrlObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * The loan account number is an Int here, so a caller holding it as text must convert it
     * before calling.
     */
    override fun getActiveLoanDetailsByIdForConfirm(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAccountNumber: Int,
    ): LiveData<DataResponse<ActiveLoanDetails>> {
        val mutableLiveData = MutableLiveData<DataResponse<ActiveLoanDetails>>()
        apiService.getActiveLoanDetailsById(
            versionHeader, appPref.appDetailsJson, alias, geoTagHeader, authorization,
            deviceId, wlhAppId, platform, loanAccountNumber
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            ActiveLoanDetailsObserver(
                mutableLiveData
            )
        )
        return mutableLiveData
    }

    /**
     * The retry also covers logout, so a failing logout request may be sent up to four times
     * before LogOutUserObserver reports the error.
     */
    override fun logOutUser(
        versionHeader: String,
        alais: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        userId: String
    ): LiveData<DataResponse<Boolean>> {
        val liveData = MutableLiveData<DataResponse<Boolean>>()
        apiService.getUserLoggedOut(
            versionHeader, appPref.appDetailsJson, alais, geoTagHeader, authorization,
            deviceId, wlhAppId, platform
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LogOutUserObserver(liveData))
        return liveData
    }

    /**
     * Reads the credit report for one loan account id. The String result is passed through as the
     * server returns it.
     */
    override fun getCreditReportAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAccountID: Int,
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.getCreditReportAPI(
            versionHeader, appPref.appDetailsJson, alias, geoTagHeader, authorization,
            deviceId, wlhAppId, platform, loanAccountID
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreditReportObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Sends the caller's JSON as the credit report update for the given loan account id. Because
     * of the retry, the same update body can be submitted more than once if earlier attempts fail.
     */
    override fun updateCreditReportAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAccountID: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.updateCreditReportAPI(
            versionHeader, appPref.appDetailsJson, alias, geoTagHeader, authorization,
            deviceId, wlhAppId, platform, loanAccountID, json
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateCreditReportObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * The app id and platform headers for this call are read from appPref when the call is made,
     * not from this method's arguments.
     */
    override fun saveEventAPI(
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
        apiService.saveEventAPI(versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            appPref.wlhAppId,
            appPref.platform, json)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveEventObserver(liveData))
        return liveData
    }

    /**
     * Sends only the version header: none of the other headers and no app details go with this
     * request. The ResponseBody reaches DownloadObserver on the main thread.
     */
    override fun download(versionHeader: String): LiveData<DataResponse<ResponseBody>> {
        val mutableLiveData = MutableLiveData<DataResponse<ResponseBody>>()
        apiService.downloadFile(versionHeader)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Sends the caller's modules object unchanged to the IFSC lookup endpoint.
     */
    override fun getMasterLookupIFSCData(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        modulesObject: JSONObject
    ): LiveData<DataResponse<List<PrinoNoModel>>> {
        val liveData = MutableLiveData<DataResponse<List<PrinoNoModel>>>()
        // The IFSC lookup and the module lookup below call different endpoints but return the same
        // List<PrinoNoModel> type, so their observers get the same shape.
        apiService.getPrinoNoIFSC(versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            wlhAppId,
            platform, modulesObject)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MasterLookupIfscObserver(liveData))
        return liveData
    }

    /**
     * Sends the caller's modules object unchanged to the module lookup endpoint. Its observer
     * receives the same list type as the IFSC lookup above.
     */
    override fun getPrinoNoModuleData(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        modulesObject: JSONObject
    ): LiveData<DataResponse<List<PrinoNoModel>>> {
        val liveData = MutableLiveData<DataResponse<List<PrinoNoModel>>>()
        apiService.getPrinoNo(versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            wlhAppId,
            platform, modulesObject)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PrinoNoModuleObserver(liveData))
        return liveData
    }

    /**
     * Looks up data for one pin code, passed through as the caller's string.
     */
    override fun getPincodeData(
        versionHeader: String,
        alais: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        pinCode: String
    ): LiveData<DataResponse<PincodeData>> {
        val liveData = MutableLiveData<DataResponse<PincodeData>>()
        apiService.getPincodeData(versionHeader, appPref.appDetailsJson, alais,
            geoTagHeader, authorization, deviceId,
            wlhAppId,
            platform, pinCode)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PincodeDataObserver(liveData))
        return liveData
    }

    /**
     * Fetches master data for several modules in one request and expects a list of MasterDataItem
     * back.
     */
    override fun getMasterModuleData(
        versionHeader: String,
        alais: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        modules: JSONArray
    ): LiveData<DataResponse<List<MasterDataItem>>> {
        val liveData = MutableLiveData<DataResponse<List<MasterDataItem>>>()
        // The server receives the modules array wrapped in an object. For example, an array of two
        // module names is sent as an object whose masters key holds that same two-entry array.
        val masterDataObject = JSONObject()
        masterDataObject.put("masters", modules)
        apiService.getMasterData(versionHeader, appPref.appDetailsJson, alais,
            geoTagHeader, authorization, deviceId,
            wlhAppId,
            platform, masterDataObject)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MasterModuleDataObserver(liveData))
        return liveData
    }

    /**
     * Fetches company master data. The caller's modules object is sent as given, with no wrapping.
     */
    override fun getMasterModuleCompany(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        modules: JSONObject
    ): LiveData<DataResponse<List<DataItem>>> {
        val liveData = MutableLiveData<DataResponse<List<DataItem>>>()
        modules.toString()
        apiService.getMasterCompany(versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            wlhAppId, platform,
            modules
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MasterModuleCompanyObserver(
                    liveData
                )
            )
        return liveData
    }


    /**
     * Sends a support query as a multipart request: the query text, the comments, the product id
     * and any attached files each become their own part.
     */
    override fun sendQuery(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        query: String,
        comments: String,
        files: List<File>?
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        // Starts empty. It is sent even when no files are given, so a null or empty file list
        // still produces a valid request with no file parts.
        val queryImages: MutableList<MultipartBody.Part> = ArrayList()
        val queryRequest = RequestBody.create(MultipartBody.FORM, query)
        val commentsRequest = RequestBody.create(MultipartBody.FORM, comments)
        // The !! throws NullPointerException when appPref has no product id. This line sits
        // outside the try below, so that exception reaches the caller and no request is made.
        val productIdRequest = RequestBody.create(MultipartBody.FORM,appPref.productId!!)
        try {
            // Parts are named by position, so two files go out as files[0] and files[1]. If a
            // NullPointerException is thrown while parts are being built, it is caught and the
            // parts built so far are still sent.
            if (files != null)
                for (i in files.indices) {
                    queryImages.add(ImageFileUtil.createPdfPart("files[$i]", files[i]))
                }
        }catch (e: NullPointerException){

        }
        // This call takes the app id and platform from appPref; the method has no platform
        // argument of its own.
        apiService.sendQuery(versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            appPref.wlhAppId, appPref.platform,
            productIdRequest,queryRequest,commentsRequest,queryImages)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendQueryObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Verifies a PAN number. reqType and reqSubType travel as separate arguments, apart from the
     * JSON body.
     */
    override fun getPanVerified(
        versionHeader: String,
        alais: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        reqType: Int,
        reqSubType: Int,
        panNumber: String
    ): LiveData<DataResponse<VerificationResponse>> {
        val liveData = MutableLiveData<DataResponse<VerificationResponse>>()
        // The body holds only the PAN number, under the key named by ApiFeilds.PAN_NUMBER.
        val params = JSONObject()
        params.put(ApiFeilds.PAN_NUMBER, panNumber)
        apiService.getPanVerified(versionHeader, appPref.appDetailsJson, alais,
            geoTagHeader, authorization, deviceId,
            wlhAppId, platform,
            reqType, reqSubType,params

        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PanVerifiedObserver(liveData))
        return liveData
    }

    /**
     * Posts the caller's feedback JSON for the given numeric user id.
     */
    override fun submitUserFeedbackByUserId(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        userId: Int,
        analyticsJson: JSONObject
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.submitUserFeedback(versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            wlhAppId, platform, userId, analyticsJson)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubmitUserFeedbackObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Uses AndroidNetworking directly rather than ApiService, so there is no Rx retry or scheduler
     * here. The request is built with HIGH priority and its string response goes to
     * ImportantNoticeObserver.
     */
    override fun getImportantNoticeList(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        try {
            // Every header is added one by one. The app id and platform come from appPref rather
            // than from this method's arguments.
            AndroidNetworking.get("https://services.example/api/rest/app/notice")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(ImportantNoticeObserver(mutableLiveData))
        }
        catch (e: Exception){

        }
        return mutableLiveData
    }

    /**
     * Posts a selfie and an ID face image, both as string body parameters, to an external face
     * matching service. The appId and appKey arguments are sent as headers, and the JSON response
     * goes to FaceMatchObserver.
     */
    override fun faceMatchAPI(
        appId: String,
        appKey: String,
        selfie: String,
        idFaceString: String
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        try {
            AndroidNetworking.post("https://ind-faceid.hyperverge.co/v1/photo/verifyPair")
                .addHeaders("appId",appId)
                .addHeaders("appKey",appKey)
                .addBodyParameter("selfie",selfie)
                .addBodyParameter("idFaceString",idFaceString)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(FaceMatchObserver(liveData))
        }
        catch (e: Exception){
            // An exception thrown while the request is built and queued becomes error code 420. It
            // carries the exception's message, or a fixed text when the message is null; for
            // example, an exception with message "bad" posts error(420, "bad"). postValue allows
            // this to run on any thread.
            if (e.message != null){
                liveData.postValue(DataResponse.error(420, e.message!!))
            }else{
                liveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
            }
        }
        return liveData
    }

    /**
     * Posts profile changes through AndroidNetworking, with the user id placed in the request path
     * and the whole profile JSON sent as one form field.
     */
    override fun updateProfile(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        userId: String,
        profileJson: JSONObject
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        try {
            // profileJson is serialised to a string and sent under the single body parameter json,
            // not as a JSON request body.
            AndroidNetworking.post("https://services.example/api/rest/user/$userId/profile")
                .addHeaders("Accept", versionHeader)
                .addHeaders("alias", alias)
                .addHeaders("appDetails", appPref.appDetailsJson)
                .addHeaders("GeoTag", geoTagHeader)
                .addHeaders("Authorization", authorization)
                .addHeaders("DeviceId", deviceId)
                .addHeaders("WlhAppId", appPref.wlhAppId)
                .addHeaders("Platform", appPref.platform)
                .addBodyParameter("json",profileJson.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(UpdateProfileListener(mutableLiveData))
        }
        catch (e: Exception){
            // Uses the same 420 error mapping as the face match call, so callers can handle
            // failures from both calls the same way.
            if (e.message != null){
                mutableLiveData.postValue(DataResponse.error(420, e.message!!))
            }
            else{
                mutableLiveData.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
            }
        }
        return mutableLiveData
    }

    /**
     * Looks up an employee by mobile number and channel type. Note that the two are passed to
     * employeeLookup in the reverse of this method's parameter order: channeltype first, then
     * mobile.
     */
    override fun empLookup(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        mobile: String,
        channeltype: String
    ): LiveData<DataResponse<EmployeeLookup>> {
        val mutableLiveData = MutableLiveData<DataResponse<EmployeeLookup>>()
        apiService.employeeLookup(versionHeader, appPref.appDetailsJson,
            alias, geoTagHeader, authorization,deviceId,wlhAppId,platform,channeltype, mobile)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmpLookupObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Sends the caller's distance JSON for one loan account number, with the usual retry and
     * main-thread delivery.
     */
    override fun updateDistanceMatrixAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        loanAccNo: Int,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val liveData = MutableLiveData<DataResponse<String>>()
        apiService.updateDistanceMatrixAPI(
            versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            wlhAppId,
            platform, loanAccNo,json
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateDistanceMatrixObserver(liveData))
        return liveData
    }

    /**
     * Posts the caller's referral JSON with no per-user path value; any user identity goes only in
     * the headers or the body.
     */
    override fun updateUserReferralDataAPI(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        json: JSONObject
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.updateUserReferralDataAPI(
            versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            wlhAppId, platform, json
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateUserReferralDataObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Posts an analytics event identified by eventCode along with its JSON payload. Because of the
     * retry, the same event can be recorded more than once if earlier attempts fail.
     */
    override fun sendAnalyticsData(
        versionHeader: String,
        alais: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        eventCode: Int,
        analyticsJson: JSONObject
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.sendAnalyticsData(versionHeader, appPref.appDetailsJson, alais,
            geoTagHeader, authorization, deviceId,
            wlhAppId,
            platform, eventCode,analyticsJson)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendAnalyticsDataObserver(mutableLiveData))
        return mutableLiveData
    }

    /**
     * Posts analytics JSON against a numeric user id instead of an event code, through a separate
     * ApiService method and observer from sendAnalyticsData.
     */
    override fun sendAnalyticsDataByUserId(
        versionHeader: String,
        alias: String,
        geoTagHeader: String,
        authorization: String,
        deviceId: String,
        wlhAppId: String,
        platform: String,
        userId: Int,
        analyticsJson: JSONObject
    ): LiveData<DataResponse<String>> {
        val mutableLiveData = MutableLiveData<DataResponse<String>>()
        apiService.postUserAnalyticsWithUserId(versionHeader, appPref.appDetailsJson, alias,
            geoTagHeader, authorization, deviceId,
            wlhAppId,
            platform, userId,analyticsJson)
            .retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendAnalyticsDataByUserIdObserver(mutableLiveData))
        return mutableLiveData
    }
}
