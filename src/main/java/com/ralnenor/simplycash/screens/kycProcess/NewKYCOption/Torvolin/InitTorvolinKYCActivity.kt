/*
 * Runs a KYC screen that loads the loan application, records which ui map entries belong to steps
 * "32", "3", "28" and "4", and then lets the user start a TorvoLin session in a web view. After
 * the web view reports success, the TorvoLin result is checked through the view model and the
 * application is reloaded. The first applicant's stored facematch and liveness image URLs are then
 * downloaded with Glide, saved under the app's files directory and posted as a pair to a
 * face-match endpoint on a background thread. That endpoint's JSON is forwarded through the view
 * model, and its flags choose between OKYC, retry, rejection, a central KYC check or face
 * verification. Most async results arrive as LiveData observed by this activity, and most failure
 * paths re-enable the initiate button so the flow can be restarted.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.UiMapNavigator
import app.ui.disableButton
import app.ui.enableButton
import app.ui.formatNow
import app.ui.isJSONValid
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationStatusActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import dagger.android.AndroidInjection
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Keeps the ids taken from the loan application's ui map in mutable fields. Later network
 * callbacks read them, so they hold real values only after onLoanApplicationLoaded has run.
 */
class InitTorvolinKYCActivity : LoanUtilBaseActivity() {

    /**
     * Loan application id from the intent. It is also passed as requestCode to UiMapNavigator in
     * onBackPressed and returned by getAppIdValue.
     */
    private var appId = 0
    private var applicantId = 0
    /**
     * Path of the first saved image (the facematch download). uploadFaceMatchImage sends it as the
     * "id" part and dereferences it with !!, so the "receivedUrl" save must happen before the
     * upload.
     */
    private var faceImageUri: Uri? = null
    /**
     * Stays -1 until the loan application loads. callSaveAPI sends it with each event, which is
     * why inits, and the save call inside it, runs only after the load.
     */
    private var appVersionId: Int = -1
    /**
     * Sequence number of the first step "32" entry. It defaults to 1 when no such entry exists and
     * is passed to AppRejectedActivity.
     */
    private var faceMatchSequenceNo: Int = 1
    /**
     * Id of the first step "28" entry, sent to markTorvolinStepComplete before face verification
     * opens.
     */
    private var faceMatchUiMapId: Int = -1
    /**
     * Sequence number of the first step "4" entry. It is read only on the reject path.
     */
    private var uiMapSequenceNo: Int = 1
    /**
     * Id of the first step "3" entry, sent to markTorvolinStepComplete before the OKYC
     * instructions open.
     */
    private var uiMapId3: Int = -1
    /**
     * Id of the first step "32" entry. It is the first ui map id in both markTorvolinStepComplete
     * calls and is also passed to markStepAsInProgress.
     */
    private var uiMapId32: Int = -1
    /**
     * Liveness image URL copied from the reloaded application's first applicant, or empty when
     * there is none.
     */
    private var liveness: String = ""
    /**
     * File name of the second (CKYC_) image, used as the "selfie" part's file name.
     */
    private var ckycFileName: String = ""
    /**
     * File name of the first (Received_) image, used as the "id" part's file name.
     */
    private var faceImageFileName: String = ""
    /**
     * Face-match image URL read from the first applicant after the TorvoLin status check succeeds.
     */
    private var faceMatchId: String = ""

    @Inject
    lateinit var viewModel: TorvolinKYCViewModelBase

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Read from preferences in onCreate, then replaced with the loaded application's status. It is
     * sent with the events recorded in inits.
     */
    private var lifeCycleStatus: String = ""
    /**
     * Copy fetched by refreshLoanDetails. Its first applicant's liveness URL drives the second
     * image download.
     */
    private lateinit var loanApplicationNew: LoanApplication
    /**
     * Set by the first load. onBackPressed checks isInitialized on it, and onLoanDetailsLoaded
     * reads facematch from it.
     */
    private lateinit var loanApplication: LoanApplication


    /**
     * The companion is named so that onKycAvailabilityResponse can relaunch this screen with
     * Launcher.launch.
     */
    companion object Launcher {
        /**
         * Launch the activity with the required data
         */
        fun launch(from: Activity, appId: Int, applicantId: Int, comeFrom: String) {
            // These extra keys must match the ones fetchIntentData reads. comeFrom is read there
            // with !!, so leaving it out throws.
            val intent = Intent(from, InitTorvolinKYCActivity::class.java).apply {
                putExtra("applicantId", applicantId)
                putExtra("appId", appId)
                putExtra("comeFrom", comeFrom)
            }
            from.startActivity(intent)
        }

        fun start(from: Activity, appId: Int, applicantId: Int, comeFrom: String) = launch(from, appId, applicantId, comeFrom)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected view model and preferences exist
        // before any base-class setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init_torvolin_kycactivity)
        val isEmployee = appPreferences.getIsEmployee()
        // The !! makes a missing stored status throw here, before any request is made.
        lifeCycleStatus = appPreferences.lifeCycleStatus!!

        // Fetch and validate appId and applicantId from intent
        fetchIntentData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * getInt returns 0 for a missing key, and return@let keeps the default 0 in that case. A
     * launch without ids therefore still loads, using appId 0. The comeFrom lookup uses !!, so an
     * intent without that extra, or without extras at all, throws.
     */
    private fun fetchIntentData() {
        intent.extras?.let {
            appId = if (it.getInt("appId") != 0) it.getInt("appId") else return@let
        }

        intent.extras?.let {
            applicantId = if (it.getInt("applicantId") != 0) it.getInt("applicantId") else return@let
        }

        val comesFrom = intent.extras!!.getString("comeFrom")!!
        fetchLoanAppData()
    }

    private fun fetchLoanAppData() {
        showLoading()
        // The LiveData is observed with this activity as owner, so the callback runs only while
        // the screen is started and stops once it is destroyed.
        viewModel.requestLoanDetailsForFaceVerification("InitTorvolinKYCScreenGet Loan App Details", appId).observe(this) { loanApplication ->
            onLoanApplicationLoaded(loanApplication)
        }
    }

    /**
     * A null result, or one carrying an error, shows a toast and closes the screen. Nothing else
     * is set up in those cases.
     */
    private fun onLoanApplicationLoaded(loanApplication: LoanApplication?) {
        dismissLoading()

        // Check if the data is loaded and no error occurred
        if (loanApplication != null) {
            if (loanApplication.error != null) {
                Toast.makeText(
                    this,
                    loanApplication.error!!,
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            } else {
                this.loanApplication = loanApplication
                // These !! lookups throw on a missing version or lifecycle status, inside the
                // observer callback.
                appVersionId = loanApplication.appVersionId!!
                appPreferences.saveLoanAppLifeCycleStatus(this.loanApplication.lifecycleStatus)
                lifeCycleStatus = this.loanApplication.lifecycleStatus!!

                // Each loop keeps the first entry whose stepId string equals the target and
                // ignores later duplicates. If nothing matches, the field keeps its default.
                // Example: entries (stepId "32", id 7, seq 5) then (stepId "32", id 9, seq 6) give
                // uiMapId32 = 7 and faceMatchSequenceNo = 5. A null item or null stepId in the
                // list throws.
                loanApplication.let { LoanAppDetails ->
                    if (!LoanAppDetails.uiMap!!.isEmpty()) {
                        // Take the id and sequence number of the first ui map item of each KYC step
                        for (item in LoanAppDetails.uiMap!!) {
                            if (item!!.stepId!! != "32") {
                                continue
                            }
                            uiMapId32 = item.id!!
                            faceMatchSequenceNo = item.sequenceNo!!
                            break
                        }
                        for (item in LoanAppDetails.uiMap!!) {
                            if (item!!.stepId!! != "3") {
                                continue
                            }
                            uiMapId3 = item.id!!
                            item.sequenceNo!!
                            break
                        }
                        for (item in LoanAppDetails.uiMap!!) {
                            if (item!!.stepId!! != "28") {
                                continue
                            }
                            faceMatchUiMapId = item.id!!
                            item.sequenceNo!!
                            break
                        }
                        for (item in LoanAppDetails.uiMap!!) {
                            if (item!!.stepId!! != "4") {
                                continue
                            }
                            item.id!!
                            uiMapSequenceNo = item.sequenceNo!!
                            break
                        }

                        val size = LoanAppDetails.uiMap?.size
                    }
                }
                // Runs after the scan so it receives step "32"'s id and sequence. With no step
                // "32" entry it receives -1 and 1.
                markStepAsInProgress(
                    "InitTorvolinKYCScreen-mark step as in progress",
                    appId,
                    applicantId,
                    uiMapId32,
                    faceMatchSequenceNo,
                    loanApplication.uiMap!!
                )
                // UI wiring waits for the load so the recorded events carry the loaded
                // appVersionId and lifecycle status.
                inits()
            }
        } else {
            // Handle error scenario when some data is missing or loading fails
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    /**
     * Marks the first progress circle as done with a blue connector and shows a fixed "15%
     * completed" text. It records the screen visit through three separate calls, then wires the
     * toolbar buttons and both action buttons.
     */
    private fun inits() {
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).text =
            resources.getString(R.string.InititateKyc)

        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).text =
            "15% completed"

        findViewById<ImageView>(R.id.circle1).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )

        findViewById<View>(R.id.view1).apply {
            setBackgroundColor(resources.getColor(R.color.appBlue))
        }

        findViewById<ImageView>(R.id.circle2).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third, null
            )
        )


        findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt).setOnClickListener {
            onBackClicked(it)
        }
        findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn).enableButton()
        moengageEvents(
            "InitTorvolinKYCScreen",
            "21_ON_KYC_SELECTION_SCREEN",
            "On_OKYC_screen",
            lifeCycleStatus
        )
        trackEvent("InitTorvolinKYCScreen", "ON KYC SELECTION SCREEN_21", "On_OKYC_screen")
        callSaveAPI("InitTorvolinKYCScreen", "21_ON_KYC_SELECTION_SCREEN", "On_OKYC_screen")
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt).setOnClickListener {
            onHelpClicked(it)
        }
        findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn).setOnClickListener {
            onInitiateKycClicked(it)
        }
        findViewById<AppCompatButton>(R.id.noMobileLinkBtn).setOnClickListener {
            onNoMobileLinkClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * finish removes this screen, so leaving help does not come back here.
     */
    private fun onHelpClicked(view: View) {
        HelpActivity.launch(this, "")
        finish()
    }

    private fun onInitiateKycClicked(view: View) {
        val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
        // Disabling stops a second tap from starting another TorvoLin init. Each failure path
        // re-enables the button so the user can retry.
        initiateAdharKYCBtn.disableButton()
        requestTorvolinUrl()
    }

    /**
     * Hands the user to the no-linked-mobile message and closes this screen.
     */
    private fun onNoMobileLinkClicked(view: View) {
        NoMobileNumerLinkedMessageActivity.launch(this, appId, applicantId)
        finish()
    }

    /**
     * Reloads the application after TorvoLin reports success. The button stays disabled while the
     * reload and the image steps run.
     */
    fun refreshLoanDetails() {
        val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
        initiateAdharKYCBtn.disableButton()
        showLoading()
        viewModel.requestLoanDetailsForFaceVerification("InitTorvolinKYCScreen-Get Loan App Details", appId).observe(this) { loanApplication ->
            onLoanDetailsLoaded(loanApplication)
        }
    }

    /**
     * A null result only dismisses the loader and leaves the button disabled. An error toasts,
     * re-enables the button and finishes. On success, the fresh copy goes to loanApplicationNew,
     * while the facematch URL is read from loanApplication, which the first load set.
     */
    private fun onLoanDetailsLoaded(loanApplication: LoanApplication?) {
        dismissLoading()

        // Check if the data is loaded and no error occurred
        if (loanApplication != null) {
            if (loanApplication.error != null) {
                Toast.makeText(
                    this,
                    loanApplication.error!!,
                    Toast.LENGTH_SHORT
                ).show()
                val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
                initiateAdharKYCBtn.enableButton()
                finish()
                return
            }

            loanApplicationNew = loanApplication

            loanApplication.applicant?.get(0)?.let { applicant ->
                applicant.kycDetails?.kycData
            }

            // Only a null facematch takes this branch, which marks the face-match ui map step. Any
            // other value, including an empty string, is downloaded with tag "receivedUrl".
            if (this.loanApplication.applicant!![0]?.facematch == null &&
                this.loanApplication.applicant!![0]?.facematch.isNullOrEmpty()) {
                requestFaceMatchUiMap()
            } else {
                faceMatchId = this.loanApplication.applicant!![0]?.facematch!!
                downloadImageAndSave(faceMatchId, "receivedUrl", loanApplicationNew)
            }
        }
    }

    /**
     * Runs when the web view returns status "true". It asks the view model for the TorvoLin result
     * before the application is reloaded.
     */
    private fun checkTorvolinStatus() {

        val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
        initiateAdharKYCBtn.disableButton()
        showLoading()

        viewModel.getEAadhaarFromTorvoLin(applicantId, appId).observe(this) { jsonRsp ->
            onTorvolinStatusResponse(jsonRsp)
        }


    }

    /**
     * A null, non-JSON or non-success body re-enables the button and shows a toast. A "message" of
     * "success" in any case, for example "SUCCESS", triggers refreshLoanDetails.
     */
    private fun onTorvolinStatusResponse(jsonRsp: String?) {
        dismissLoading()

        // Check if the data is loaded and no error occurred
        if (jsonRsp == null) {
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
            initiateAdharKYCBtn.enableButton()
            // Handle error scenario when some data is missing or loading fails
            Toast.makeText(
                this, "Something went wrong !,please try again", Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Print or handle the response as needed.
        debugToast(jsonRsp)

        if (jsonRsp.isJSONValid()) {
            val jsonObj = JSONObject(jsonRsp)
            if (jsonObj.optString("message").equals("success", ignoreCase = true)) {
                refreshLoanDetails()
            } else {
                val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
                initiateAdharKYCBtn.enableButton()
                // Handle error scenario when some data is missing or loading fails
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again Connect with customer support",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
            initiateAdharKYCBtn.enableButton()
            // Handle error scenario when some data is missing or loading fails
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun requestTorvolinUrl() {
        showLoading()

        viewModel.generateTorvoLinUrl(applicantId, appId).observe(this) { jsonRsp ->
            onTorvolinInitResponse(jsonRsp)
        }
    }

    /**
     * Decision order: "success" equal to "true" in any case opens the returned url. Otherwise
     * "isAvailable" equal to "true" also opens it. Otherwise "nextKycMode" equal to "OKYC" starts
     * the OKYC path, and anything else toasts. Missing keys read as empty strings, so
     * {"success":false,"nextKycMode":"okyc"} goes to OKYC.
     */
    private fun onTorvolinInitResponse(jsonRsp: String?) {

        dismissLoading()
        // A body that is not JSON makes JSONObject throw; the exception is caught below and shown
        // as a toast.
        try {
            if (jsonRsp == null) {
                // Handle error scenario when some data is missing or loading fails
                val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
                initiateAdharKYCBtn.enableButton()
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
                return

            }

            val jsonObj = JSONObject(jsonRsp)

            if (jsonObj.optString("success").equals("true", ignoreCase = true)) {
                val url: String = jsonObj.optString("url")

                // Request code 100 ties this launch to the branch in onActivityResult.
                TorvoLinWebViewActivity.launch(this, url, 100)

            } else {
                // if success is false, still open the url while the Torvolin service is available, otherwise move to OKYC

                val isAvailable = jsonObj.optString("isAvailable")
                val nextKycMode = jsonObj.optString("nextKycMode")

                if (isAvailable.equals("true", ignoreCase = true)) {
                    val url: String = jsonObj.optString("url")
                    TorvoLinWebViewActivity.launch(this, url, 100)
                } else if (nextKycMode.equals("OKYC", ignoreCase = true)) {
                    startOkycFlow("InitTorvolin")
                } else {
                    val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
                    initiateAdharKYCBtn.enableButton()
                    // Handle error scenario when some data is missing or loading fails
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
        } catch (e: Exception) {
            // showTryAgain dismisses the loader and re-enables the button on the UI thread.
            showTryAgain()
        }
    }

    /**
     * Sends step "32"'s id together with step "3"'s id. Only a "Success" reply opens the new KYC
     * instructions, and comeFrom is passed through to them.
     */
    fun startOkycFlow(comeFrom: String) {
        showLoading()
        viewModel.markTorvolinStepComplete(appId, applicantId, uiMapId32,uiMapId3)
            .observe(this) { jsonRsp ->
                onOkycUiMapResponse(comeFrom,jsonRsp)
            }
    }

    /**
     * The reply is compared after trimming and lower-casing, so " SUCCESS " counts as success. Any
     * other text is shown in the toast.
     */
    private fun onOkycUiMapResponse(comeFrom: String, jsonRsp : String?){
        dismissLoading()
        if (jsonRsp == null) {
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                this,
                "During init kyc ui map to completedSomething went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if(jsonRsp.lowercase().trim() == "Success".lowercase()) {
            NewKYCInstructionActivty.launch(this, appId, applicantId, comeFrom)
            finish()
        }else {
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                this,
                "During init kyc ui map to completed:$jsonRsp",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    /**
     * Same call as startOkycFlow but with step "28"'s id. It is reached when no facematch or
     * liveness image exists, on a face-match retry, when central KYC is available, and as the
     * default face-match outcome.
     */
    private fun requestFaceMatchUiMap() {
        showLoading()
        viewModel.markTorvolinStepComplete(appId, applicantId, uiMapId32,faceMatchUiMapId).observe(this) { jsonRsp ->
            onFaceVerificationUiMapResponse(jsonRsp)
        }
    }

    /**
     * On "Success", ignoring case and surrounding whitespace, it opens the face verification
     * instructions with "Torvolin" as the source and closes this screen.
     */
    private fun onFaceVerificationUiMapResponse(jsonRsp : String?){
        dismissLoading()
        if (jsonRsp == null) {
                val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
                initiateAdharKYCBtn.enableButton()
                Toast.makeText(
                    this,
                    "During init kyc ui map to completedSomething went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
                return
        }

        if(jsonRsp.lowercase().trim() == "Success".lowercase()) {
            FaceVerificationInstructionActivity.launch(
                this, appId, applicantId, "Torvolin", false, "Torvolin"
            )
            finish()
        }else {
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn);
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                this,
                "During init kyc ui map to completed:$jsonRsp",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    private fun saveBitmapToFile(bitmap: Bitmap, tag: String, loanApplication : LoanApplication?): String? {
        var imagePath: String? = null

        // tag is a mode flag, not a file name. "receivedUrl" saves the first image and then
        // fetches the liveness image. Any other value saves a CKYC image and uploads the pair.
        if(tag.equals("receivedUrl"))
        {
            // Names carry a minute-level timestamp. Two saves with the same prefix within one
            // minute reuse the name, and the later write replaces the earlier file.
            val uniqueImageName = "Received_" + SimpleDateFormat(
                "yyyyMMddHHmm", Locale.getDefault()
            ).format(Date()) + ".png"
            val directory = File(getImageDirectoryPath())

            // Create the directory if it doesn't exist
            if (directory.exists() || directory.mkdirs()) {
                val file = File(directory, uniqueImageName)
                imagePath = file.absolutePath

                try {
                    val fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.close()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // These two fields are what uploadFaceMatchImage later sends as the "id" part.
                faceImageFileName = uniqueImageName
                faceImageUri = Uri.parse(imagePath)

                "$faceImageFileName  ::::::   $faceImageUri"

                // The next step depends on the liveness URL. With none, the face-match ui map step
                // is marked instead. Otherwise that URL is downloaded with tag "facematch", which
                // lands in the CKYC branch below.
                if (loanApplication?.applicant!![0]?.liveness == null &&
                    loanApplication?.applicant!![0]?.liveness.isNullOrEmpty()) {
                    liveness=""
                    requestFaceMatchUiMap()
                } else {
                    liveness= loanApplication?.applicant!![0]?.liveness!!
                    downloadImageAndSave(liveness,"facematch",null)
                }
            } else {
                Toast.makeText(this, "failed to get image ", Toast.LENGTH_SHORT).show()
            }
        }
        else
        {
            val uniqueImageName = "CKYC_" + SimpleDateFormat(
                "yyyyMMddHHmm", Locale.getDefault()
            ).format(Date()) + ".png"
            val directory = File(getImageDirectoryPath())

            // Create the directory if it doesn't exist
            if (directory.exists() || directory.mkdirs()) {
                val file = File(directory, uniqueImageName)
                imagePath = file.absolutePath

                try {
                    val fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.close()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This branch runs for the second image, after faceImageUri has already been set
                // by the first.
                ckycFileName = uniqueImageName

                val uriNewx = Uri.parse(imagePath)
                // The image saved here becomes the "selfie" part, and the "id" image comes from
                // faceImageUri.
                uploadFaceMatchImage(uriNewx, ckycFileName, "global")
            } else {
                Toast.makeText(this, "failed to get image ", Toast.LENGTH_SHORT).show()
            }
        }
        return imagePath
    }


    /**
     * Carries tag and loanApplication unchanged to saveBitmapToFile. Both callbacks move to the UI
     * thread because they show toasts or start UI work.
     */
    private inner class GlideImageListener(
        private val activity: InitTorvolinKYCActivity,
        private val tag : String,
        private val loanApplication : LoanApplication?
    ) : RequestListener<Bitmap> {

        /**
         * Returning true tells Glide this listener has handled the resource.
         */
        override fun onResourceReady(
            resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            // The image has successfully been fetched
            activity.runOnUiThread {
                activity.saveBitmapToFile(resource!!,tag,loanApplication)
            }
            return true
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean
        ): Boolean {
            // Handle failure here
            activity.runOnUiThread {
                Toast.makeText(activity, "Failed to load resource,try again", Toast.LENGTH_SHORT).show()
            }
            return false
        }
    }

    /**
     * Called from the upload's worker thread. LiveData must be observed on the main thread, so the
     * request is posted there.
     */
    private fun runFaceMatchOnUi(mode: String, rawJson: JSONObject) {
        showLoading()
        runOnUiThread {
            sendFaceMatchRequest(mode, rawJson)
        }
    }


    private fun sendFaceMatchRequest(mode: String, rawJson: JSONObject) {
        // For FACEMATCH the payload is
        // {"mode":"FACEMATCH","kycType":"Torvolin","data":{"raw_response":{...}}}. Other modes
        // send an empty data object.
        val payload = JSONObject().apply {
            put("mode", mode)
            put("kycType", "Torvolin")

            val dataObj = JSONObject()
            if (mode == "FACEMATCH") {
                dataObj.put("raw_response", rawJson)
            }
            put("data", dataObj)
        }

        payload.toString()

        showLoading()

        // mode is carried into the callback so that only FACEMATCH replies are acted on.
        viewModel.submitHypervergeDetails(applicantId, appId, mode, payload).observe(this) { response ->
            onFaceMatchResponse(mode, response)
        }
    }
    /**
     * Bodies that are empty, or that contain the generic error text, count as failures before any
     * parsing. For FACEMATCH the flags are checked in the order moveToOKYC, retry, reject,
     * kycType, and the first match wins, so {"retry":"true","reject":"true"} retries. Other modes
     * end after parsing with no further action.
     */
    private fun onFaceMatchResponse(mode: String, responJson: String?) {
        dismissLoading()

        if (responJson.isNullOrEmpty() ||
            responJson.contains("Something went wrong !,please try again")) {
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn)
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                this, "Something went wrong !,please try again", Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (!responJson.toString().isJSONValid()) {
            // Handle error scenario when some data is missing or loading fails
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn)
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        var jsonObj = JSONObject(responJson)
        if (mode == "FACEMATCH") {
            // optString turns a JSON boolean true into "true", so either form matches. Other
            // values, or a missing key, fall through.
            if (jsonObj.has("moveToOKYC") && jsonObj.optString("moveToOKYC") == "true") {
                startOkycFlow("FaceVeri")
            } else {

                // retry and kycType are compared with exact case, while reject ignores case.
                if (jsonObj.optString("retry") == "true") {
                    requestFaceMatchUiMap()
                    FaceVerificationStatusActivity.launch(
                        this,
                        appId,
                        applicantId,
                        "Torvolin",
                        0,
                        0,
                        "Facematch"
                    )
                    finish()
                } else if (jsonObj.optString("reject").equals("true", ignoreCase = true)) {
                    AppRejectedActivity.launch(
                        this,
                        appId,
                        applicantId,
                        faceMatchSequenceNo,
                        uiMapSequenceNo,
                        "face match reject",
                        "Rejected"
                    )
                } else if (jsonObj.optString("kycType") == "CKYC") {
                    checkKycAvailability()
                } else {
                    requestFaceMatchUiMap()
                }
            }
        }

    }

    /**
     * Blocks on the network, so it runs on the thread started in uploadFaceMatchImage. A
     * successful body must hold a "result" object, or getJSONObject throws and the catch shows the
     * retry toast. The whole response, not just result, becomes raw_response. A non-2xx reply also
     * ends in showTryAgain.
     */
    private fun executeFaceMatchCall(client: OkHttpClient, request: Request) {
        try {
            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                dismissLoading()

                val body = response.body!!.string()
                val res = JSONObject(body)

                val result = res.getJSONObject("result")
                val score = result.optInt("match-score")

                runFaceMatchOnUi("FACEMATCH", res)

            } else {
                val errorBody = response.body!!.string()
                val errRes = JSONObject(errorBody)

                response.toString()
                showTryAgain()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showTryAgain()
        }
    }

    /**
     * Wraps its work in runOnUiThread so that both the background upload thread and the
     * main-thread callbacks can call it.
     */
    private fun showTryAgain() {
        runOnUiThread {
            dismissLoading()
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn)
            initiateAdharKYCBtn.enableButton()
            Toast.makeText(
                this, "Something went wrong !,please try again", Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Reached when the face-match reply names kycType "CKYC".
     */
    private fun checkKycAvailability() {
        showLoading()
        viewModel.downloadCentralKycStatus(applicantId, appId).observe(this) { response ->
            onKycAvailabilityResponse(response)
        }
    }

    /**
     * With message "Success": isAvailable true marks the face-match step, and optBoolean also
     * accepts the string "true". Otherwise, nextKycMode "Torvolin" relaunches this screen with
     * comeFrom "FaceVeriDown" and closes this one. Any other mode, including a missing one, starts
     * OKYC. All other replies re-enable the button and toast.
     */
    private fun onKycAvailabilityResponse(jsonRsp: String) {
        dismissLoading()

        jsonRsp.toString()
        if (jsonRsp.isJSONValid()) {
            val jsonObj = JSONObject(jsonRsp)
            // Unlike the TorvoLin status check, this compares "Success" with exact case.
            if (jsonObj.optString("message") == "Success") {
                val isAvailable = jsonObj.optBoolean("isAvailable")
                val nextKycMode = jsonObj.optString("nextKycMode")

                if (isAvailable) {
                    requestFaceMatchUiMap()
                } else if (nextKycMode == "Torvolin") {
                    Launcher.launch(this, appId, applicantId, "FaceVeriDown")
                    finish()
                } else {
                    startOkycFlow("FaceVeriDown")
                }
            } else {
                val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn)
                initiateAdharKYCBtn.enableButton()
                // Handle error scenario when some data is missing or loading fails
                Toast.makeText(
                    this, "failed & Something went wrong !,please try again", Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn)
            initiateAdharKYCBtn.enableButton()
            // Handle error scenario when some data is missing or loading fails
            Toast.makeText(
                this, "Something went wrong !,please try again", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds one event record from preferences and the loaded ids and posts it through the view
     * model. onSaveEventResponse reports only replies other than success.
     */
    private fun callSaveAPI(componentName: String, componentEvent: String, pageName: String) {
        try {
            val dateTime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")

            // The IMEI is sent encrypted unless it is missing or a "Null" placeholder
            val deviceIMEINo = if (appPreferences.getDeviceIMEI() == null || appPreferences.getDeviceIMEI().contains("Null") || appPreferences.getDeviceIMEI() == "") {
                appPreferences.getDeviceIMEI()
            } else {
                enc(appPreferences.getDeviceIMEI())
            }

            // A missing or empty device id is sent as an empty string instead of being passed to
            // enc.
            val deviceId = if (appPreferences.getDeviceId().isNullOrEmpty()) {
                ""
            } else {
                enc(appPreferences.getDeviceId())
            }


            // The !! lookups for user id, product id and the other preference values throw
            // NullPointerException when a value is missing. The catch below prints it, so that
            // event is skipped and the screen keeps running.
            viewModel.saveEventAPI(
                appId,
                appVersionId,
                applicantId,
                appPreferences.getUser()?.authToken?.userId!!,
                appPreferences.getProductId()!!, appPreferences.getWlhAppId(), deviceId, componentName, componentEvent, pageName, deviceIMEINo, appPreferences.getAppFlyerId()!!,
                "", dateTime, appPreferences.getCurrentAppStore()!!, lifeCycleStatus
            ).observe(this@InitTorvolinKYCActivity) { jsonRsp -> onSaveEventResponse(jsonRsp) }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The app-private files directory plus a SimplyCash folder. saveBitmapToFile creates the
     * folder on first use.
     */
    fun getImageDirectoryPath(): String {
        val internalStorageDir: File = filesDir
        return "${internalStorageDir.absolutePath}/SimplyCash/"
    }

    /**
     * Loads the URL as a Bitmap on an IO coroutine because get() blocks. The result reaches
     * saveBitmapToFile through GlideImageListener with the same tag and application. A failed
     * load's ExecutionException is caught inside the coroutine. The loader is dismissed as soon as
     * the coroutine is launched, not when the image arrives.
     */
    private fun downloadImageAndSave(originalImageURL: String, tag : String, loanApplication : LoanApplication?) {
        try {
            showLoading()
            // Glide's blocking get() must not run on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    Glide.with(this@InitTorvolinKYCActivity).asBitmap().load(originalImageURL)
                        .listener(
                            GlideImageListener(
                                this@InitTorvolinKYCActivity,
                                tag,
                                loanApplication
                            )
                        ).submit().get()
                } catch (e: ExecutionException) {
                    "Image Resource Not found: ${e.message}"
                }
            }
            dismissLoading()
        } catch (e: ExecutionException) {
            "Image Resource Not found: ${e.message}"
        }

    }

    /**
     * The reply is matched after trimming and lower-casing. Example: " Success\n" stays silent,
     * while "Invalid token" is shown as a toast unchanged.
     */
    private fun onSaveEventResponse(jsonRsp: String?) {
        dismissLoading()

        if (jsonRsp == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
            return
        }

        if(jsonRsp.trim().lowercase() != "Success".lowercase()) {
            Toast.makeText(this, jsonRsp, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getAppIdValue(): Int = appId

    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the TorvoLin web view result with RESULT_OK is handled.
        if (data != null && requestCode == 100 && resultCode == RESULT_OK) {
            // extras!! throws if the result intent has no extras. A status of "true" in any case
            // checks the TorvoLin result. An exact "cancel" only re-enables the button. Anything
            // else, including a null status, re-enables it and starts OKYC.
            val status: String? = data.extras!!.getString("status")
            if (status.equals("true", ignoreCase = true)) {
                checkTorvolinStatus()
            } else if (status.equals("cancel")) {
                val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn)
                initiateAdharKYCBtn.enableButton()
            } else {
                val initiateAdharKYCBtn = findViewById<AppCompatButton>(R.id.initiateAdharKYCBtn)
                initiateAdharKYCBtn.enableButton()
                startOkycFlow("InitTorvolin")
            }
        }
    }

    /**
     * Back navigates by step 32 through UiMapNavigator. Before the first load finishes, the
     * default back behaviour is used.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        // A navigation failure is printed and swallowed, leaving the user on this screen.
        try {
            UiMapNavigator.goBackByStepId(
                this,
                loanApplication,
                stepNo = "32",
                requestCode = appId,
                resultCode = applicantId
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts two images as a multipart form: fileName with ckycImageUri as "selfie", and
     * faceImageFileName with faceImageUri as "id". Each Uri is used only for its path, which must
     * be non-empty and exist on disk, or a toast is shown instead. Missing credentials in the app
     * init prefs throw at the !! lookups.
     */
    fun uploadFaceMatchImage(ckycImageUri: Uri,fileName: String,source:String) {
        showLoading()
        // hyperVergeAppId holds the face-match service credential sent as the "appId" header,
        // not the loan application id.
        val hyperVergeAppId = appPreferences.appInitPrefs!!.hyperVergeSDK!!.APPID
        val appKey = appPreferences.appInitPrefs!!.hyperVergeSDK!!.APPKEY
        // The connect, write and read timeouts are each 60 seconds, so a stalled phase can hold
        // the worker thread that long.
        val client = OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
        val mediaType = "multipart/form-data".toMediaTypeOrNull()!!
        if (ckycImageUri.path.isNullOrEmpty()) {
            Toast.makeText(
                this, "File not found please try again!!", Toast.LENGTH_SHORT
            ).show()
        } else {

            val file = File(ckycImageUri.path)

            if (file.exists()) {
                val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)

                    .addFormDataPart(
                        "selfie", fileName, file.asRequestBody(mediaType)
                    ).addFormDataPart(
                        "id", faceImageFileName, File(this.faceImageUri!!.path).asRequestBody(mediaType)
                    ).build()

                requestBody.toString()
                val request: Request = Request.Builder()
                    .url("https://ind-faceid.hyperverge.co/v1/photo/verifyPair").method("POST", requestBody)
                    .addHeader("appId", hyperVergeAppId!!).addHeader("appKey", appKey!!)
                    .addHeader("Content-Type", "multipart/form-data")
                    .addHeader("Content-Length", requestBody.contentLength().toString()).build()

                // execute() blocks, so the call runs on a new thread. Its outcome returns to the
                // UI through runFaceMatchOnUi or showTryAgain.
                Thread { executeFaceMatchCall(client, request) }.start()
            } else {
                Toast.makeText(
                    this, "File not found please try again!!", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
