/*
 * Runs the Aadhaar offline KYC step of a loan application and then the face-match check. On start
 * it reads the ids from the intent and loads the loan application, which supplies the ui-map step
 * ids later sent with each status update. The initiate button fetches offline-KYC settings, opens
 * the KYC download activity, and uploads the data it returns. After that, either the first
 * face-verification screen opens, or two stored face images are downloaded, saved to app storage
 * and posted together for matching. The server's answer then picks the next screen. Nearly every
 * failure re-enables the initiate button and shows a toast.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import dagger.android.AndroidInjection
import app.kyc.KycDataRepository
import app.ui.UiMapNavigator
import app.ui.disableButton
import app.ui.enableButton
import app.ui.formatNow
import app.ui.hide
import app.ui.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.torletec.offlinekyc.xsd.IPCData
import com.torletec.offlinekyc.zip.api.DownloadKycZipAadhaarSiteActivity
import com.torletec.offlinekyc.zip.xsd.ECSZipKycData
import com.torletec.offlinekyc.zip.xsd.OfflineKycZipApiParams
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.OkycModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationStatusActivity
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import kotlinx.android.synthetic.main.activity_new_k_y_c_instruction_activty.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The shared state is the loan application, the ui-map step ids and the file names saved along the
 * way. Server calls return observables whose handlers drive the next step, so the screen moves
 * forward one callback at a time.
 */
class NewKYCInstructionActivty : LoanUtilBaseActivity() {
    /**
     * The base class reaches this through getViewModelValue, which casts it to LoanUtilViewModel.
     * That cast throws unless the same object is also of that type.
     */
    lateinit var viewModel: KycDataRepository

    @Inject
    lateinit var appPreferences: AppPreferences
    /**
     * Holds the application fetched after the OKYC data is verified. Its first applicant is the
     * source of the liveness image URL.
     */
    private lateinit var loanApplicationNew: LoanApplication

    /**
     * Set in handleLoanApplication from the request started in inits. onBackPressed checks
     * isInitialized before reading it, because a back press can arrive before that response does.
     */
    private lateinit var loanApplication: LoanApplication

    /**
     * Loan Application id
     */
    private var appId = 0

    /**
     * Applicant's id
     */
    private var applicantId = 0

    /**
     * App Version Id
     */
    private var appVersionId = -1
    /**
     * Only the step "3" match in handleLoanApplication changes this field. Its value is passed to
     * markStepAsInProgress and to the rejection screen.
     */
    private var sequenceNo = 1
    /**
     * Id of the ui-map item with step "28". It stays -1 if the ui map has no such item. It is the
     * second id in checkKycStep and the first in checkKycStatus.
     */
    private var kycStepId = -1
    /**
     * This value never changes, unlike sequenceNo.
     */
    private val showStepNo = 2
    /**
     * Id of the first ui-map item with step "3". It is the first id sent by checkKycStep and
     * markStepAsInProgress, and it stays -1 when no item matches.
     */
    private var firstStepId = -1
    /**
     * Id of the first ui-map item with step "4". It is used only as the second id in
     * checkKycStatus.
     */
    private var fourthStepId = -1
    /**
     * Read from the "comeFrom" extra. The value "MailingAddress", in any letter case, hides the
     * loan details section.
     */
    private var comeFrom = ""
    /**
     * Saved in startOkycDownload because submitOkycData must send the same token with the
     * downloaded data.
     */
    private var okycToken = ""
    /**
     * URL of the applicant's liveness image. It is empty when the application has none, and that
     * case skips face matching.
     */
    private var liveness = ""
    /**
     * Name of the saved liveness image. It is sent as the "selfie" part of the face-match upload.
     */
    private var ckycFileName = ""
    /**
     * Name of the saved face-match image. It is sent as the "id" part, next to imageUri.
     */
    private var receivedFileName = ""

    /**
     * Points at the saved face-match image file. uploadFaceMatchImage reads its path with !!, so
     * that image must be saved before the liveness image is uploaded.
     */
    private var imageUri: Uri? = null
    private var faceMatchUrl: String = ""
    /**
     * First read from preferences in onCreate, then replaced by the loaded application's value. It
     * is sent with the screen and analytics events.
     */
    private var lifecycleStatus: String = ""

    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    /**
     * For initializing views and listeners
     *
     * @return void
     */
    private fun inits() {
        // The screen height in pixels sets how far the user must scroll before the button unlocks.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        // Starts the asynchronous loan request. Its handler fills the step ids and the lifecycle
        // status, and on a null or error response it closes the screen.
        fetchLoanAppData()

        stepProgressToolbarTitle.text = resources.getString(R.string.InititateKyc)

        // The toolbar shows a fixed progress label. Circle 1 is drawn as done and circle 2 as
        // open.
        stepProgressToolbarInfoTextTv.text = "15% completed"
        circle1.setImageDrawable(
                resources.getDrawable(
                        R.drawable.circle_with_check_first,
                        null
                )
        )
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))

        circle2.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third, null))


        stepProgressToolbarBackBt.setOnClickListener { view: View -> this.onBackButtonClicked(view) }
        initiateAdharKYCBtn.enableButton()
        // The three calls log the same screen entry to two analytics trackers and to the server.
        moengageEvents(
                "Initiate Kyc Screen",
                "21_ON_KYC_SELECTION_SCREEN",
                "On_OKYC_screen",
                lifecycleStatus
        )
        trackEvent(
                "Initiate Kyc Screen",
            "ON KYC SELECTION SCREEN_21",
            "On_OKYC_screen"
        )

        // callSaveAPI catches its own exceptions, so a missing preference value only drops this
        // event.
        callSaveAPI(
                "Initiate Kyc Screen",
            "21_ON_KYC_SELECTION_SCREEN",
            "On_OKYC_screen"
        )
        stepProgressToolbarHelpBt.setOnClickListener { view: View -> this.onHelpClicked(view) }

        // Scroll-change listeners on a view need API 23 (M). Older devices keep the button always
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Worked example: with a height of 2000 px the button unlocks once scrollY is above
            // 1000. At exactly 1000 it stays disabled and the bottom bar stays visible. Until the
            // first scroll event arrives, the button keeps the enabled state set above.
            scrollViewOKYCInstruction.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                        v: NestedScrollView,
                        scrollX: Int,
                        scrollY: Int,
                        oldScrollX: Int,
                        oldScrollY: Int
                ) {
                    // The button is only usable once the user has scrolled past half the screen height
                    if (height / 2 < scrollY) {
                        scrollViewBottomLL.hide()
                        initiateAdharKYCBtn.enableButton()
                    } else {
                        scrollViewBottomLL.show()
                        initiateAdharKYCBtn.disableButton()
                    }

                }
            })
        } else {
            initiateAdharKYCBtn.enableButton()
        }

        // The click disables the button at once, so a second tap cannot start a parallel KYC
        // request. Each failure path later re-enables it.
        initiateAdharKYCBtn.setOnClickListener { view: View? -> onInitiateClicked(view) }

    }

    /************************************************************************************************************************/
    /******************************************************* Callback ******************************************************/
    /***********************************************************************************************************************/

    /**
     * For handling back button click
     *
     * @param view The back button view.
     * @return void
     */
    private fun onBackButtonClicked(view: View?) {
        // Routes through the ui-map based back navigation in onBackPressed.
        onBackPressed()
    }

    /**
     * For handling the help button click and redirecting to HelpActivity
     *
     * @param view The help button view.
     * @return void
     */
    private fun onHelpClicked(view: View?) {
        // Help opens as a new screen and this one is finished. Returning from help therefore does
        // not come back here.
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * For initiating the oKyc process when the initiate button is clicked
     *
     * @param view The initiate button view.
     * @return void
     */
    private fun onInitiateClicked(view: View?) {
        initiateAdharKYCBtn.disableButton()
        // Starts the chain: OKYC settings, then the download activity, then onActivityResult and
        // submitOkycData.
        fetchOkycModel()
    }

    /**
     * For updating the KYC steps and moving on to the personal details screen on success
     */
    private fun checkKycStatus() {
        // Reached after a successful step update in the "next" flow. It marks the KYC step and the
        // step "4" item, then continues to personal details.
        showLoading()
        viewModel.getOkycStatus(appId, applicantId, kycStepId, fourthStepId)
            .observe(this) { s: String? -> this.handleKycStatus(s) }

    }

    /**
     * For handling the response of OKYC status check
     *
     * @param s Response from the viewmodel
     * @return void
     */
    private fun handleKycStatus(s: String?) {
        dismissLoading()
        // A null response means the request failed. The button is re-enabled so the user can
        // retry.
        if (s == null) {
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                    this,
                    "During init kyc ui map to completedSomething went wrong !,please try again",
                    Toast.LENGTH_SHORT
            ).show()
        } else if (s.toLowerCase().trim() == "Success".toLowerCase()) {
            openPersonalDetails()
        } else {
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                    this,
                    "During init kyc ui map to completed:" + s,
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * For updating the KYC step status before moving on in the face verification flow
     *
     * @param s The key to differentiate between the first flow and another one
     * @return void
     */
    private fun checkKycStep(s: String) {
        showLoading()
        // Updates the status of the step "3" item and the KYC item. The key s decides only what
        // happens after a success.
        viewModel.getOkycStatus(appId, applicantId, firstStepId, kycStepId)
            .observe(this) { responseData -> handleKycStepResponse(s, responseData) }

    }

    /**
     * For handling the response of OKYC step check
     *
     * @param s            The key to differentiate between the first flow and another one
     * @param responseData Response from the viewmodel
     * @return void
     */
    private fun handleKycStepResponse(s: String, responseData: String?) {
        dismissLoading()
        if (responseData == null) {
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                    this,
                    "During init kyc ui map to completedSomething went wrong !,please try again",
                    Toast.LENGTH_SHORT
            ).show()
        } else if (responseData.toLowerCase().trim() == "Success".toLowerCase()) {
            // "first" opens the face-verification instructions, "retry" opens the
            // face-verification status screen, and any other key runs checkKycStatus. All three
            // keys are compared ignoring case.
            if (s.equals("first", ignoreCase = true)) {
                FaceVerificationInstructionActivity.start(this, appId, applicantId, "OKYC", false, "OKYC")
                finish()
            } else if (s.equals("retry", ignoreCase = true)) {
                FaceVerificationStatusActivity.start(this, appId, applicantId, "OKYC", 0, 0, "Facematch")
                finish()
            } else {
                checkKycStatus()
            }
        } else {
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                    this,
                    "During init kyc ui map to completed:" + responseData,
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * For navigating to the personal details screen
     *
     * @return void
     */
    private fun openPersonalDetails() {
        // This screen is finished as soon as personal details is started.
        showLoading()
        PersonalDetailsActivity.start(this, appId, applicantId, "okyc")
        finish()
        dismissLoading()
    }

    /**
     * For handling the OKYC model response from the viewmodel
     *
     * @param okycModel OKYC model data
     * @return void
     */
    private fun handleOkycModel(okycModel: OkycModel?) {
        dismissLoading()
        if (okycModel == null) {
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else {
            // A non-empty error field is treated like a null model, and the download screen is not
            // opened.
            if (okycModel.error != null && okycModel.error!!.isNotEmpty()) {
                initiateAdharKYCBtn.enableButton()
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                return
            }
            // Records the end of the terms step only when the model is usable. sendAnalytics skips
            // it when appId is 0.
            sendAnalytics("end")
            startOkycDownload(okycModel)
        }
    }

    /**
     * For starting the offline KYC download screen with the OKYC model data
     *
     * @param okycModel OKYC model data
     * @return void
     */
    fun startOkycDownload(okycModel: OkycModel) {

        // Phone and photo checks are turned off, source data is requested back in the response,
        // and the download does not go through the Aadhaar website flow. The license, token and
        // both URLs come from the server model.
        val offlineKycZipApiParams = OfflineKycZipApiParams()
        offlineKycZipApiParams.setVerifyPhoneNumber(false)
        offlineKycZipApiParams.setVerifyPhoto(false)
        offlineKycZipApiParams.setSendSourceDataInResponse(true)
        offlineKycZipApiParams.setUseAadhaarWebsiteForDownload(false)

        offlineKycZipApiParams.setLicenseKey(okycModel.license)

        okycToken = okycModel.token
        offlineKycZipApiParams.setToken(okycModel.token)
        offlineKycZipApiParams.setOkycServerUrl(okycModel.okycServerUrl)

        offlineKycZipApiParams.setAadhaarZipFileWebSiteUrl(okycModel.aadhaarZipFileWebSiteUrl)

        val intent_downloadKycZip = Intent(this, DownloadKycZipAadhaarSiteActivity::class.java)
        intent_downloadKycZip.putExtra("API_PARAMS", offlineKycZipApiParams)
        // Request code 1001 is the one onActivityResult checks to pick up the KYC result.
        startActivityForResult(intent_downloadKycZip, 1001)
    }

    /**
     * For fetching the OKYC model from the viewmodel
     *
     * @return void
     */
    fun fetchOkycModel() {
        showLoading()
        // The model is fetched fresh on every tap, so each attempt gets its own token.
        viewModel.getOkycModel(appId, applicantId)
            .observe(this) { okycModel: OkycModel? ->
                handleOkycModel(
                        okycModel
                )
            }
    }

    /**
     * For submitting the oKYC data to the server for verification and further processing
     *
     * @param okycData ECSZipKycData instance containing the oKYC details
     * @return void
     */
    fun submitOkycData(okycData: ECSZipKycData) {
        showLoading()
        val submitOkycData = buildOkycJson(okycData)

        // Posts the flattened KYC data with the token kept from startOkycDownload. The reply goes
        // to handleVerifyResponse.
        viewModel.uploadOkycData(appId, applicantId, okycToken, submitOkycData)
            .observe(this) { s: String? -> this.handleVerifyResponse(s) }

    }

    /**
     * For handling OKYC verification response from the viewmodel
     *
     * @param s ResponseData from the viewmodel
     * @return void
     */
    private fun handleVerifyResponse(s: String?) {
        dismissLoading()
        if (s == null) {
            initiateAdharKYCBtn.enableButton()
            debugToast("Something went wrong !,please try again")
        } else if (s.toLowerCase() == "Success".toLowerCase()) {

            // After a successful verification, the loan is reloaded so the latest applicant face
            // data decides the face-match flow.
            fetchFaceVerificationLoan()

        } else {
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                this,
                "failed to verify , please try again !!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * For building the OKYC data JSON object from the ECSZipKycData instance
     *
     * @param okycData The ECSZipKycData instance containing the OKYC details
     * @return JSONObject representing the OKYC data
     */
    fun buildOkycJson(okycData: ECSZipKycData): JSONObject {
        // Copies each field of the KYC data under the key the server expects. Some keys differ
        // from the source names: mobileNumber becomes "verifiedMobileNumber", emailId becomes
        // "verifiedEmailId", and postOffice becomes "postoffice". org.json's put removes a key
        // when the value is null, so absent fields are left out.
        val okycJson = JSONObject()

        okycJson.put("name", okycData.name)
        okycJson.put("address", okycData.address)
        okycJson.put("maskedAadhaarNumber", okycData.maskedAadhaarNumber)
        // The photo is stored as its toString() text, not as a nested value.
        okycJson.put("photo", okycData.photo.toString())
        okycJson.put("dob", okycData.dob)
        okycJson.put("gender", okycData.gender)
        okycJson.put("verifiedMobileNumber", okycData.mobileNumber)
        okycJson.put("verifiedEmailId", okycData.emailId)
        okycJson.put("maskedEmail", okycData.maskedEmail)
        okycJson.put("maskedMobile", okycData.maskedMobile)
        okycJson.put("faceAuthStatus", okycData.faceAuthStatus)
        okycJson.put("faceAuthScore", okycData.faceAuthScore)
        okycJson.put("faceAuthImage", okycData.faceAuthImage)
        okycJson.put("otpAuthStatus", okycData.otpAuthStatus)
        okycJson.put("transactionTimestamp", okycData.transactionTimestamp)
        okycJson.put("kycTimestamp", okycData.kycTimestamp)
        okycJson.put("rawXml", okycData.rawXml)
        okycJson.put("version", okycData.version)
        okycJson.put("transactionReferenceNumber", okycData.transactionReferenceNumber)
        okycJson.put("eAadhaarImage", okycData.geteAadhaarImage())
        okycJson.put("careOf", okycData.careOf)
        okycJson.put("district", okycData.district)
        okycJson.put("landmark", okycData.landmark)
        okycJson.put("house", okycData.house)
        okycJson.put("location", okycData.location)
        okycJson.put("pincode", okycData.pincode)
        okycJson.put("postoffice", okycData.postOffice)
        okycJson.put("state", okycData.state)
        okycJson.put("street", okycData.street)
        okycJson.put("subDistrict", okycData.subDistrict)
        okycJson.put("vtc", okycData.vtc)
        okycJson.put("country", okycData.country)
        okycJson.put("sourceData", okycData.sourceData)
        okycJson.put("sourceDataPassword", okycData.sourceDataPassword)

        return okycJson

    }

    /**
     * For uploading the face match image to the HyperVerge API for verification
     *
     * @param faceImageUri Uri of the face photo to be uploaded
     * @param fileName     Name of the file to be uploaded
     * @param s            Source tag of the upload (not used)
     * @return void
     */
    fun uploadFaceMatchImage(faceImageUri: Uri, fileName: String, s: String) {
        showLoading()

        // Both credentials come from the app-init preferences. The !! calls throw if that
        // configuration has not been loaded.
        val appid = appPreferences.appInitPrefs!!.hyperVergeSDK!!.APPID
        val appkey = appPreferences.appInitPrefs!!.hyperVergeSDK!!.APPKEY
        // All three timeouts are 60 seconds, so one attempt can take several minutes in total.
        val client = OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
        val mediaType = "multipart/form-data".toMediaTypeOrNull()!!

        val fileLocation = faceImageUri.path

        val file : File
        // A null or empty path, or a file missing on disk, ends the attempt with a toast and no
        // request.
        if (!fileLocation.isNullOrEmpty()) {
            file = File(fileLocation)
            if (file.exists()) {

                // The two image files make up the multipart form: the liveness image goes in the
                // "selfie" part and the face-match image in the "id" part. Both are sent with the
                // multipart/form-data media type.
                val body =
                    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                        "selfie",
                        fileName,
                        RequestBody.create(mediaType, file)
                    ).addFormDataPart(
                        "id",
                        receivedFileName, RequestBody.create(mediaType, File(imageUri!!.path))
                    ).build()
                body.toString()


                val request: Request = Request.Builder()
                    .url("https://ind-faceid.hyperverge.co/v1/photo/verifyPair")
                    .method("POST", body)
                    .addHeader("appId", appid!!)
                    .addHeader("appKey", appkey!!)
                    .addHeader("Content-Type", "multipart/form-data")
                    .addHeader("Content-Length", body.contentLength().toString()).build()

                // OkHttp's execute() blocks, and Android forbids network work on the main thread,
                // so the call runs on a plain worker thread.
                val thread = Thread {
                    executeFaceMatch(client, request)
                }
                thread.start()


            } else {
                Toast.makeText(this, "File not found please try again!!", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(this, "File not found please try again!!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * For executing the face match API call to HyperVerge
     *
     * @param client  The OkHttpClient instance for making the API call
     * @param request The Request instance containing the API request details
     * @return void
     */
    private fun executeFaceMatch(client: OkHttpClient, request: Request) {
        // Runs on the worker thread from uploadFaceMatchImage. A missing "result" object makes
        // getJSONObject throw, and that exception is caught like any other failure.
        try {
            val response: Response = client.newCall(request).execute()
            if (response.isSuccessful) {
                dismissLoading()
                val responseData = JSONObject(response.body!!.string())

                val result = responseData.getJSONObject("result")
                val matchScoreValue = result.optInt("match-score")
                // The whole response JSON, not only the score, is passed on as the raw face-match
                // data.
                submitKycMode("FACEMATCH", responseData)
            } else {
                val responseData = JSONObject(response.body!!.string())
                val toString = response.toString()
                showTryAgain()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showTryAgain()
        }
    }

    private fun showTryAgain() {
        // Posted to the UI thread because this is also called from the face-match worker thread,
        // and views and toasts must be touched on the main thread.
        runOnUiThread {
            dismissLoading()
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For submitting the KYC mode to the server on the UI thread
     *
     * @param mode         The KYC mode to be submitted (e.g., "FACEMATCH")
     * @param rawDataJSONO The JSON object containing the raw data related to the KYC mode
     * @return void
     */
    private fun submitKycMode(mode: String, rawDataJSONO: JSONObject) {
        showLoading()
        // The caller may be a worker thread, while the observe call in submitKycModeOnUi must run
        // on the main thread.
        runOnUiThread { submitKycModeOnUi(mode, rawDataJSONO) }
    }

    /**
     * For sending the KYC mode with its raw data to the server and observing the response
     *
     * @param mode         The KYC mode to be updated (e.g., "FACEMATCH")
     * @param rawDataJSONO The JSON object containing the raw data related to the KYC mode
     * @return void
     */
    private fun submitKycModeOnUi(mode: String, rawDataJSONO: JSONObject) {
        // Example payload for FACEMATCH:
        // {"mode":"FACEMATCH","kycType":"OKYC","data":{"raw_response":{...}}}. For any other mode,
        // data is an empty object.
        val submitOkycData = JSONObject()
        submitOkycData.put("mode", mode)
        submitOkycData.put("kycType", "OKYC")
        val data = JSONObject()
        if (mode == "FACEMATCH") {
            data.put("raw_response", rawDataJSONO)
        }
        submitOkycData.put("data", data)
        val payload = submitOkycData.toString()
        showLoading()
        viewModel.updateOkycData(appId, applicantId, mode, submitOkycData)
            .observe(this) { s: String? ->
                handleKycModeResponse(
                        mode, s
                )
            }
    }

    /**
     * For handling the response from the KYC mode submission and updating the UI accordingly
     *
     * @param mode         The KYC mode that was submitted (e.g., "FACEMATCH")
     * @param responseData The response data from the server after submitting the KYC mode
     * @return void
     */
    private fun handleKycModeResponse(mode: String, responseData: String?) {
        dismissLoading()
        // A null or empty reply, or one containing the generic error text, counts as a failure.
        if (responseData == null || responseData.isEmpty()) {
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (responseData.contains("Something went wrong !,please try again")) {
                initiateAdharKYCBtn.enableButton()
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
            } else {


                // Non-JSON text in the reply is treated as a failure instead of being parsed.
                if (isJSONValid(
                        responseData.toString()
                    )
                ) {
                    val responseDataJSONO = JSONObject(responseData)

                    if (mode == "FACEMATCH") {
                        // The flags are checked in this order: moveToOKYC, retry, reject, kycType,
                        // and the first match wins. Only reject is compared ignoring case. For
                        // example, {"retry":"true","reject":"true"} leads to the retry flow.
                        if (responseDataJSONO.has("moveToOKYC") && responseDataJSONO.optString(
                                "moveToOKYC"
                            ).equals("true")
                        ) {

                            // Restarts this screen with "FaceVeri" as its source.
                            start(this, appId, applicantId, "FaceVeri")
                            finish()
                        } else if (responseDataJSONO.optString("retry").equals("true")) {
                            checkKycStep("retry")
                        } else if (responseDataJSONO.optString("reject")
                                .equals("true", ignoreCase = true)
                        ) {
                            // showStepNo is fixed at 2 for every rejection from this screen.
                            AppRejectedActivity.start(this, appId, applicantId, sequenceNo, showStepNo, "face match reject", "Rejected")
                        } else if (responseDataJSONO.optString("kycType")
                                .equals("CKYC")
                        ) {
                            // A kycType of "CKYC" asks the server whether another KYC mode is
                            // available before the step is updated.
                            checkNextKycMode()
                        } else {
                            checkKycStep("next")
                        }
                    }
                } else {
                    initiateAdharKYCBtn.enableButton()
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * For checking the next KYC mode and handling the response
     *
     * @return void
     */
    private fun checkNextKycMode() {
        showLoading()
        // The instruction response carries message, isAvailable and nextKycMode, all read in
        // handleNextKycMode.
        viewModel.getKycInstruction(appId, applicantId)
            .observe(this) { response: String? ->
                handleNextKycMode(
                        response
                )
            }
    }

    /**
     * For handling the response from the next KYC mode check and updating the UI accordingly
     *
     * @param response The response data from the server after checking the next KYC mode
     * @return void
     */
    private fun handleNextKycMode(response: String?) {
        dismissLoading()
        val toString = response.toString()
        if (response != null && isJSONValid(response)) {
            val kcInstructionJSONO = JSONObject(response)
            // The message must be exactly "Success", including letter case. optBoolean treats a
            // missing isAvailable as false.
            if (kcInstructionJSONO.optString("message") == "Success") {
                val isAvailable = kcInstructionJSONO.optBoolean("isAvailable")
                val nextKycMode = kcInstructionJSONO.optString("nextKycMode")
                if (isAvailable) {

                    checkKycStep("next")

                } else if (nextKycMode == "Torvolin") {

                    InitTorvolinKYCActivity.start(this, appId, applicantId, "FaceVeriDown")
                    finish()

                } else {

                    // Any next mode other than "Torvolin" reopens this screen with
                    // "FaceVeriDown".
                    start(this, appId, applicantId, "FaceVeriDown")
                    finish()
                }
            } else {
                initiateAdharKYCBtn.enableButton()
                Toast.makeText(
                    this,
                    "failed & Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * For saving the screen event on the server
     *
     * @param screenName  The screen the event belongs to
     * @param eventName   The event name
     * @param eventValue  The event value
     * @return void
     */
    private fun callSaveAPI(screenName: String, eventName: String, eventValue: String) {
        try {
            val currentDate = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            // The IMEI is passed through enc only when it is non-null, non-empty and does not
            // contain "Null". Otherwise the raw value is sent. The device id is encrypted when
            // present and sent as an empty string when it is not.
            val deviceImei =
                if (appPreferences.deviceIMEI != null && !appPreferences.deviceIMEI.contains("Null")
                    && !appPreferences.deviceIMEI.equals("")
                ) enc(appPreferences.deviceIMEI) else appPreferences.deviceIMEI
            val deviceId = if (!appPreferences.deviceId.isNullOrEmpty()) enc(appPreferences.deviceId) else ""
            // The user id, product id, AppsFlyer id and app store use !!. If any of them is
            // missing, the resulting NullPointerException is caught below and no event is sent.
            viewModel.saveEventAPI(
                appId,
                appVersionId,
                applicantId,
                appPreferences.user?.authToken?.userId!!,
                appPreferences.productId!!,
                appPreferences.wlhAppId,
                deviceId,
                screenName,
                eventName,
                eventValue,
                deviceImei,
                appPreferences.appFlyerId!!,
                "",
                currentDate,
                appPreferences.currentAppStore!!,
                lifecycleStatus
            ).observe(this) { s: String? -> handleSaveEventResponse(s) }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For handling the response of the save event call
     *
     * @param s Response from the viewmodel
     * @return void
     */
    private fun handleSaveEventResponse(s: String?) {
        // A failed event save shows the server's message, but it does not change the KYC flow.
        dismissLoading()
        if (s == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else if (s.trim().toLowerCase() != "Success".toLowerCase()) {
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For reading the app id, applicant id and source screen from the intent extras
     *
     * @return void
     */
    private fun fetchIntentData() {
        // appId and applicantId change only when the extra is present and non-zero. A missing or
        // zero extra leaves them at 0.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        // Requires both an extras bundle and a "comeFrom" string. The !! calls throw if either is
        // missing.
        comeFrom = intent.extras!!.getString("comeFrom")!!
        if (comeFrom.equals("MailingAddress", ignoreCase = true)) {
            loanDetailsLL.hide()
        } else {
            loanDetailsLL.show()
        }
    }

    /**
     * For fetching the loan application details and handling the response to update the UI accordingly
     *
     * @return void
     */
    private fun fetchLoanAppData() {
        showLoading()
        // The response is handled in handleLoanApplication, which closes the screen on a null or
        // error result.
        viewModel.requestLoanDetails(
                "Initiate Kyc Screen-Get Loan App Details",
                appId
        ).observe(this) { loanApplication: LoanApplication? ->
            handleLoanApplication(
                    loanApplication
            )
        }
    }

    private fun handleLoanApplication(loanApplication: LoanApplication?) {
        dismissLoading()
        if (loanApplication == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
            finish()
        } else if (loanApplication.error != null) {
            Toast.makeText(this, loanApplication.error!!, Toast.LENGTH_SHORT).show()
            finish()
        } else {
            this.loanApplication = loanApplication
            // appVersionId and lifecycleStatus use !!, so an application without them throws here.
            appVersionId = loanApplication.appVersionId!!
            appPreferences.saveLoanAppLifeCycleStatus(this.loanApplication.lifecycleStatus)
            this.lifecycleStatus = this.loanApplication.lifecycleStatus!!
            // Each loop keeps only the first ui-map item whose stepId matches. An empty ui map
            // skips all three loops and leaves every step id at -1.
            if (!loanApplication.uiMap!!.isEmpty()) {
                for (uiMapItem in loanApplication.uiMap!!) {
                    when (uiMapItem!!.stepId!!) {
                        "3" -> {
                            firstStepId = uiMapItem.id!!
                            sequenceNo = uiMapItem.sequenceNo!!
                            break
                        }
                    }
                }
                for (uiMapItem in loanApplication.uiMap!!) {
                    if (uiMapItem!!.stepId!! == "28") {
                        kycStepId = uiMapItem.id!!
                        val sequenceNo: Int = uiMapItem.sequenceNo!!
                        break
                    }
                }
                for (uiMapItem in loanApplication.uiMap!!) {
                    if (uiMapItem!!.stepId!! == "4") {
                        fourthStepId = uiMapItem.id!!
                        val sequenceNo: Int = uiMapItem.sequenceNo!!
                        break
                    }
                }
                val size: Int = loanApplication.uiMap!!.size
            }

            // Runs whether or not any ui-map items matched, so firstStepId can still be -1 here.
            markStepAsInProgress(
                "Initiate Kyc Screen-mark step as in progress",
                appId,
                applicantId,
                firstStepId,
                sequenceNo,
                loanApplication.uiMap!!
            )
        }
    }

    /**
     * For sending analytics data to the server based on the event type (start or end)
     *
     * @param event The event type to be sent (e.g., "start" or "end")
     * @return void
     */
    private fun sendAnalytics(event: String) {
        // Nothing is sent while appId is 0. "start", in any letter case, sends START. Any other
        // value sends END.
        if (appId > 0) {
            if (event.equals("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData(
                    "Initiate Kyc Screen",
                    appId,
                    "EKYC",
                    "ACCEPT_T_C",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "Initiate Kyc Screen",
                    appId,
                    "EKYC",
                    "ACCEPT_T_C",
                    "END",
                    null
                )
            }
        }
    }



    /**
     * To handle loan app lifecycle and navigates to screens
     */
    public override fun onBackPressed() {
        // Until the loan application has loaded, the default back behaviour is used.
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            // Navigates back using the application's ui map with step "3". An exception is only
            // printed, so the back press then does nothing.
            UiMapNavigator.goBackByStepId(this, loanApplication, "3", appId, applicantId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchFaceVerificationLoan() {

        showLoading()
        // Fetches the application again through a separate request method. The result goes to
        // handleFaceVerificationLoan.
        viewModel.requestLoanDetailsForFaceVerification(
                "AadharKYC-Get Loan App Details",
                appId
        ).observe(this) { loanApplication: LoanApplication? ->
            handleFaceVerificationLoan(
                    loanApplication
            )
        }
    }

    private fun handleFaceVerificationLoan(loanApplication: LoanApplication?) {
        dismissLoading()
        // A null result ends the flow here and lets the user try again.
        if (loanApplication == null) {
            showTryAgain()
            return
        }
        // An error in the reloaded application closes the screen after showing the message.
        if (loanApplication.error != null) {
            Toast.makeText(this, loanApplication.error!!, Toast.LENGTH_SHORT).show()
            initiateAdharKYCBtn.enableButton()
            finish()
        } else {
            this.loanApplicationNew = loanApplication

            // Requires the first applicant to have kycDetails.kycData. The !! throws otherwise.
            val kycData = loanApplication.applicant!![0]?.kycDetails?.kycData!!


            // The face-match URL is read from the application loaded at screen start, not from the
            // one just fetched. Without that URL the face-verification screen opens directly.
            if (this.loanApplication.applicant!![0]?.facematch == null || this.loanApplication.applicant!![0]?.facematch.isNullOrEmpty()
            ) {

                checkKycStep("first")
            } else {
                faceMatchUrl = this.loanApplication.applicant!![0]?.facematch!!


                // The "receivedUrl" tag makes saveFaceImage store this image and then look for a
                // liveness URL in loanApplicationNew.
                downloadImageToLocal(faceMatchUrl, "receivedUrl", loanApplicationNew)
            }
        }
    }

    private fun downloadImageToLocal(imageUrl: String?, tag: String, loanApplication: LoanApplication?) {
        try {
            showLoading()
            // Glide's submit().get() blocks until the image is loaded, so it runs on the IO
            // dispatcher. The exception handler re-enables the button on the main thread.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, error ->
                error.printStackTrace()
                runOnUiThread { initiateAdharKYCBtn.enableButton() }
            }) {
                Glide.with(this@NewKYCInstructionActivty)
                        .asBitmap()
                        .load(imageUrl)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // A failed load only shows a toast. The button is re-enabled only
                                // if the exception also reaches the coroutine handler.
                                runOnUiThread {
                                    Toast.makeText(this@NewKYCInstructionActivty, "Failed to load resource,try again", Toast.LENGTH_SHORT).show()
                                }
                                return false
                            }

                            override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // Saving and the next steps run on the main thread. The tag and
                                // application are passed through unchanged.
                                runOnUiThread { saveFaceImage(resource!!, tag, loanApplication) }
                                return true
                            }
                        })
                        .submit()
                        .get()
            }
            dismissLoading()
        } catch (e: ExecutionException) {
            "Image Resource Not found: ${e.message}"
        }
    }

    /**
     * The tag picks the branch. "receivedUrl" saves the face-match image and then downloads the
     * liveness image. Any other tag saves the liveness image and starts the upload. Both save the
     * bitmap as JPEG at quality 100 under a name made of a prefix, a 12-digit minute stamp and
     * ".png". Two saves with the same prefix in the same minute get the same name, and the later
     * one overwrites the earlier file.
     */
    private fun saveFaceImage(bitmap: Bitmap, tag: String, loanApplication: LoanApplication?): String? {

        var filePath: String? = null
        if (tag == "receivedUrl") {

            val fileName = "Received_" + SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(Date()) + ".png"
            val path = File(getKycStoragePath())
            // The folder is created on first use. If it cannot be created, only a toast is shown
            // and null is returned.
            if (path.exists() || path.mkdirs()) {
                val file = File(path, fileName)
                filePath = file.absolutePath
                try {
                    val fOut: OutputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    initiateAdharKYCBtn.enableButton()
                    Toast.makeText(this, "failed to get image ", Toast.LENGTH_SHORT).show()
                    return null
                }
                // These are set only once the file was written, because the catch above returns.
                receivedFileName = fileName
                imageUri = Uri.parse(filePath)
                "$receivedFileName  ::::::   $imageUri"


                // With no liveness URL there is nothing to match against, so the flow falls back
                // to the first face-verification screen.
                if (loanApplication?.applicant!![0]?.liveness == null || loanApplication.applicant!![0]?.liveness.isNullOrEmpty()) {
                    liveness = ""
                    checkKycStep("first")
                } else {
                    liveness = loanApplication.applicant!![0]?.liveness!!

                    // Passing null is safe here, because the "facematch" branch does not read the
                    // application.
                    downloadImageToLocal(liveness, "facematch", null)
                }
            } else {
                Toast.makeText(this, "failed to get image ", Toast.LENGTH_SHORT).show()
            }

        } else {

            val fileName = "CKYC_" + SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(Date()) + ".png"
            val path = File(getKycStoragePath())
            if (path.exists() || path.mkdirs()) {
                val file = File(path, fileName)
                filePath = file.absolutePath
                try {
                    val fOut: OutputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    initiateAdharKYCBtn.enableButton()
                    Toast.makeText(this, "failed to get image ", Toast.LENGTH_SHORT).show()
                    return null
                }
                ckycFileName = fileName
                // Uploads the liveness image next to the face-match image saved earlier through
                // imageUri. The third argument is not read.
                uploadFaceMatchImage((Uri.parse(filePath)), ckycFileName, "global")

            } else {
                Toast.makeText(this, "failed to get image ", Toast.LENGTH_SHORT).show()
            }
        }

        return filePath
    }

    fun getKycStoragePath(): String {
        // The app-private files directory is used, so no storage permission is needed.
        return filesDir.absolutePath + "/SimplyCash/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that appPreferences is set before anything
        // reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_k_y_c_instruction_activty)

        appPreferences.isEmployee
        // A missing stored lifecycle status throws here. The loaded application later replaces
        // this value.
        this.lifecycleStatus = appPreferences.getLifeCycleStatus()!!

        // Intent data must be read first, because inits sends appId with the loan request and
        // events.
        fetchIntentData()
        inits()
    }

    /**
     * Called before submitting the KYC data, so the keyboard does not stay open over the loading
     * state.
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        val viewNew = view ?: View(activity)
        imm.hideSoftInputFromWindow(viewNew.windowToken, 0)
    }

    /**
     * Only request code 1001, the KYC download, is handled here. Any other code just goes to the
     * base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            data?.let {
                // An ERROR flag takes precedence over the data id. A data id of -1 with no error
                // only re-enables the button. A null intent, such as after the user backs out,
                // shows a failure toast.
                val isError = it.getBooleanExtra("ERROR", false)
                val dataId = it.getIntExtra("KYC_DATA_ID", -1)
                if (isError) {
                    initiateAdharKYCBtn.enableButton()
                    val error = it.getStringExtra("ERROR_CODE")
                    val message = it.getStringExtra("ERROR_MESSAGE")
                    Toast.makeText(this, message ?: "Response failure try again", Toast.LENGTH_SHORT).show()

                } else if (dataId != -1) {
                    // The KYC data is passed through the shared IPCData store under the returned
                    // id. The cast assumes the stored object is ECSZipKycData.
                    val kycData = IPCData.getInstance().getIPCData(dataId) as ECSZipKycData
                    Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show()
                    hideKeyboard(this)
                    submitOkycData(kycData)

                } else {
                    initiateAdharKYCBtn.enableButton()
                }
            } ?: run {

                initiateAdharKYCBtn.enableButton()
                Toast.makeText(this, "Response failure try again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Each call starts a new instance. Callers in this file finish the current one themselves.
         */
        fun start(from: Activity, appId: Int, applicantId: Int, comeFrom: String) {
            val intent = Intent(from, NewKYCInstructionActivty::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            intent.putExtra("comeFrom", comeFrom)
            from.startActivity(intent)
        }

        /**
         * Same as start, under another name.
         */
        fun launch(from: Activity, appId: Int, applicantId: Int, comeFrom: String) = start(from, appId, applicantId, comeFrom)
    }
}
