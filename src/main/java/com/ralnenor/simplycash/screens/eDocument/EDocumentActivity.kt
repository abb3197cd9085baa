/*
 * Runs the e-sign step of a loan application through the Digio SDK. onCreate reads the app and
 * applicant ids and the document id and email from intent extras, falling back to preferences for
 * the last two. It then requests the loan application, sets up the SDK, the progress toolbar and
 * the failure dialog, and logs analytics. When the loan details arrive, it records this step's
 * position from the ui map and calls digio.esign. Digio reports back through onSigningSuccess or
 * onSigningFailure. A confirmed success opens ObnoVoStatusActivity, while any failure shows a
 * dialog that cannot be cancelled.
 */
package com.ralnenor.simplycash.screens.eDocument

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import dagger.android.AndroidInjection
import app.resources2.ViewIds
import app.ui.UiMapNavigator
import app.ui.formatNow
import com.digio.`in`.esign2sdk.Digio
import com.digio.`in`.esign2sdk.DigioConfig
import com.digio.`in`.esign2sdk.DigioEnvironment
import com.digio.`in`.esign2sdk.DigioResponseListener
import com.digio.`in`.esign2sdk.DigioServiceMode
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity
import javax.inject.Inject

/**
 * Acts as its own Digio listener, so the SDK's signing callbacks land directly on this activity.
 */
class EDocumentActivity : LoanUtilBaseActivity(), DigioResponseListener {

    /**
     * appId and applicantId keep 0 unless the intent carries a non-zero extra, so 0 means "not
     * supplied".
     */
    var applicantId = 0
    var appId: Int = 0
    var documentId = ""
    var email = ""
    /**
     * Assigned only when the loan request returns without an error; onBackPressed checks
     * isInitialized before it uses this field.
     */
    private lateinit var loanApplication: LoanApplication

    @Inject
    lateinit var viewModel: EDocumentContract.ViewModel

    @Inject
    lateinit var appPreferences: AppPreferences

    var digioStart = false

    var appVersionId = -1
    var lifeCycleStatus: String = ""
    /**
     * screenId and stepNo keep these defaults unless the ui map has a node with stepId "13";
     * totalStepNo becomes the ui map size only when the map is non-empty.
     */
    var screenId = -1;
    var stepNo = 5
    var totalSteps = 6
    var totalStepNo = 2
    var showStepNo = 6

    private lateinit var eDocumentFailedAlertDialog: AlertDialog

    val digio = Digio()
    val digioConfig = DigioConfig()
    override fun getViewModelValue() = viewModel as LoanUtilViewModel
    override fun getAppIdValue() = appId
    /**
     * Before the loan details load, back behaves normally. After that, the ui map decides the
     * previous screen for step "13", the same step id that fetchLoanAppData looks up. Any
     * exception is printed and swallowed, so back then does nothing.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            UiMapNavigator.goBackByStepId(
                this,
                loanApplication,
                "13",
                appId,
                applicantId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is already set when the base class
        // calls getViewModelValue.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edocument)
        // The stored lifecycle status must be non-null here, or the !! throws.
        lifeCycleStatus = appPreferences.lifeCycleStatus!!
        // fetchIntentData must run first because the loan request uses appId. The observer
        // registered in fetchLoanAppData is only called once the activity is started, so init()
        // has already created the failure dialog before esign can run.
        fetchIntentData()
        fetchLoanAppData()
        initDigioSdk()
        init()
        sendAnalytics("start")
        checkForLmsCutOff()
    }

    private fun fetchIntentData() {
        if (null != intent.extras) {
            // getInt returns 0 for a missing key, so an absent extra and an explicit 0 both leave
            // the default.
            if (intent.extras!!.getInt(APP_ID) != 0) {
                appId = intent.extras!!.getInt(APP_ID)
            }
        }
        if (null != intent.extras) {
            if (intent.extras!!.getInt(
                    APPLICANT_ID
                ) != 0
            ) {
                applicantId =
                    intent.extras!!.getInt(
                        APPLICANT_ID
                    )
            }
        }
        // The preference fallback is used only when the extra is missing. If the screen is opened
        // through the three-argument start, documentId comes from esignDocId, and it stays empty
        // when that preference is null too.
        intent.extras?.getString(DOCUMENT_ID)?.let { documentId = it }
            ?: appPreferences.esignDocId?.let {
                documentId = it
            }
        intent.extras?.getString(EMAIL)?.let { email = it }
            ?: appPreferences.esignEmail?.let {
                this.email = it
            }
    }

    private fun fetchLoanAppData() {
        showLoading()
        // Every emission handles its own loading state. An error or a null result ends the
        // activity after a toast.
        viewModel.requestLoanDetails("EDocumentScreen-Get Loan App Details", appId)
            .observe(this) {
            dismissLoading()

            if (null != it) {
                if (null != it.error) {
                    customToast(it.error!!)
                    finish()

                } else {
                    loanApplication = it
                    appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                    // Both !! here require the loan response to carry a lifecycle status and an
                    // app version id.
                    lifeCycleStatus = loanApplication.lifecycleStatus!!
                    appVersionId = loanApplication.appVersionId!!
                    val loanAppUiMap = it.uiMap!!
                    if (loanAppUiMap.isNotEmpty()) {
                        // Stops at the first node whose stepId is "13". For example, a node with
                        // id 40 and sequenceNo 5 sets screenId to 40 and stepNo to 5.
                        for (uiMapNode in loanAppUiMap) {
                            if ("13" == uiMapNode!!.stepId!!) {
                                screenId = uiMapNode.id!!
                                stepNo = uiMapNode.sequenceNo!!
                                break
                            }
                        }
                        totalStepNo = it.uiMap.size
                    }

                    // Signing starts only after the loan data has loaded successfully, and it
                    // starts again on each such emission.
                    initESignCall()
                }
            } else {
                customToast("Something went wrong !,please try again")
                finish()
            }
        }
    }


    private fun init() {
        moengageEvents("EDocumentScreen", "58_ON_EDOCUMENT","On_Digion_Document_Signing_Screen", "${lifeCycleStatus}")
        trackEvent("EDocument Screen", "ON_EDOCUMENT_58", "EDocument_Screen")
        callSaveAPI("EDocument Screen","58_ON_EDOCUMENT","EDocument_Screen")
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).text =
            resources.getString(R.string.eDocument1)
        // The progress label is fixed text and is not computed from stepNo or totalStepNo.
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).text =
            "90% completed"
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).setTextColor(
            resources.getColor(
                R.color.appBlue
            )
        )

        // Circles 1 to 6 and their connectors are drawn as completed; circle 7 gets a different
        // drawable to mark the current step.
        findViewById<ImageView>(ViewIds.circle1).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first, null
            )
        )
        findViewById<View>(ViewIds.view1).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle2).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first, null
            )
        )
        findViewById<View>(ViewIds.view2).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle3).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first, null
            )
        )
        findViewById<View>(ViewIds.view3).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle4).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first, null
            )
        )
        findViewById<View>(ViewIds.view4).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle5).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first, null
            )
        )
        findViewById<View>(ViewIds.view5).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle6).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first, null
            )
        )
        findViewById<View>(ViewIds.view6).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle7).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third, null
            )
        )



        // Opening help also finishes this screen, so returning from help does not resume signing.
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarHelpBt).setOnClickListener {
            HelpActivity.start(this, "")
            finish()
        }
        findViewById<AppCompatTextView>(ViewIds.eSignMessageTv).text =
            resources.getString(R.string.eSignWaitingMessage)

        // From Lollipop on, the builder uses the Material light dialog theme; on older versions it
        // uses the default theme.
        val builder: AlertDialog.Builder =
            if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) AlertDialog.Builder(
                this,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar
            ) else AlertDialog.Builder(this)
        // The only way out of the dialog is Retry, which opens ValbeMexStatusActivity.
        eDocumentFailedAlertDialog = builder.setTitle(resources.getString(R.string.valbeMexSigningFailedAlertTitle))
            .setMessage(resources.getString(R.string.eSignFailedAlertMessage))
            .setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(
                R.string.retry
            ) { dialog, _ ->
                ValbeMexStatusActivity.start(this@EDocumentActivity, appId, applicantId)
            }
            .setCancelable(false).create()
    }


    private fun initDigioSdk() {
        // The logo URL comes from the app-init branding link and may be null when those
        // preferences are absent.
        digioConfig.setLogo(appPreferences.appInitPrefs?.webLink?.brandingUrl)

        digioConfig.environment = DigioEnvironment.PRODUCTION

        digioConfig.serviceMode =
            DigioServiceMode.OTP

        // If init throws, the exception is only printed. The later esign call may then throw, and
        // performEsign turns that into the failure dialog.
        try {
            digio.init(this, digioConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Sends one screen event with device, user and product identifiers. The !! operands passed to
     * saveEventAPI require userId, deviceId, imei and timeStamp to be non-null at that point.
     */
    private fun callSaveAPI(screenName: String, eventCode: String, eventGroup: String) {
        var deviceId: String? = ""
        var imei: String? = "Null"
        var timeStamp: String? = null
        var userId: String? = null

        try {
            timeStamp = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            // device identifiers are sent encrypted
            imei = if (appPreferences.deviceIMEI != null && appPreferences.deviceIMEI
                    ?.contains("Null") != true && appPreferences.deviceIMEI != ""
            ) {
                enc(appPreferences.deviceIMEI)
            } else {
                appPreferences.deviceIMEI
            }
            deviceId = if (!appPreferences.deviceId.isNullOrEmpty()) {
                enc(appPreferences.deviceId)
            } else {
                ""
            }


        } catch (ex: java.lang.NullPointerException) {
            // A NullPointerException in this block is ignored silently, and the fields keep their
            // initial values, such as imei "Null".
            ex
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        userId = appPreferences.user?.authToken?.userId

        val productId = appPreferences.productId!!
        val wlhAppId = appPreferences.wlhAppId
        val appsFlyerId = appPreferences.appFlyerId!!
        val appStore = appPreferences.currentAppStore!!


        viewModel.saveEventAPI(
            appId,
            appVersionId,
            applicantId,
            userId!!,
            productId,
            wlhAppId,
            deviceId!!,
            screenName,
            eventCode,
            eventGroup,
            imei!!,
            appsFlyerId,
            "",
            timeStamp!!,
            appStore,
            lifeCycleStatus
        ).observe(this,
            {
                dismissLoading()
                if (it == null) {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                } else if (it.trim()
                        .lowercase() != "Success".trim().lowercase()
                ) {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Uses the documentId and email that fetchIntentData resolved.
     */
    private fun initESignCall () {
        performEsign(documentId, email)
    }

    /**
     * Digio calls this on failure. The toast shows the document id, error code and raw response
     * before the dialog appears.
     */
    override fun onSigningFailure(documentId: String, errorCode: Int, response: String) {
        customToast("$documentId failed at code $errorCode with response $response")
        showEDocumentSigningFailedDialog()
    }

    override fun onSigningSuccess(documentId: String) {
            showLoading()
            // Reports the signing to the backend with a fixed "success" status and message; only
            // the backend's reply decides where the user goes next.
            viewModel.updateEDocument(appId, applicantId, documentId, "success", "ESign is registered successfully").observe(this) {
                dismissLoading()
                if (it != null) {
                    // A stage-reversal message takes precedence over the success flag and opens
                    // the reversal dialog instead.
                    if (it.toBeShownMessage.contains(Constants.STAGE_REVERSAL_REQUESTED)) {
                        showStageReversalDialog(this,appId, applicantId)
                    } else {
                        if (it.isSuccess()) {
                            sendAnalytics("end")
                            // On success, the END analytics event is logged, the status screen
                            // opens and this activity finishes.
                            ObnoVoStatusActivity.launch(this, appId, applicantId)
                            finish()
                        } else {
                            // A false isSuccess or a null result shows the signing failed dialog.
                            showEDocumentSigningFailedDialog()
                        }
                    }
                } else {
                    showEDocumentSigningFailedDialog()
                }
            }
    }

    /**
     * Any exception thrown by esign is shown to the user as the signing-failed dialog.
     */
    private fun performEsign(documentId: String, email: String) {
        try {
            digioStart = true
            digio.esign(documentId, email)
        } catch (e: Exception) {
            e.printStackTrace()
            showEDocumentSigningFailedDialog()
        }
    }

    override fun onResume() {
        super.onResume()

    }


    /**
     * Skipped when appId is not positive. An action starting with "start" in any case sends START,
     * and anything else sends END, so "end" sends END.
     */
    private fun sendAnalytics(action: String) {
        if (appId > 0) {
            if (action.startsWith("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData(
                    "EDocumentScreen",
                    appId,
                    "eDocument",
                    "INITIATE_EDOCUMENT",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "EDocumentScreen",
                    appId,
                    "eDocument",
                    "INITIATE_EDOCUMENT",
                    "END",
                    null
                )
            }
        }
    }


    override fun onStop() {
        super.onStop()
        stopTimer()
    }

    /**
     * The isShowing guard stops several failure paths from calling show on the dialog again while
     * it is already visible.
     */
    private fun showEDocumentSigningFailedDialog() {
        if (!eDocumentFailedAlertDialog.isShowing) {
            eDocumentFailedAlertDialog.show()
        }
    }

    /**
     * These keys are shared by the start methods and fetchIntentData; URL and TAG are not read in
     * this class.
     */
    companion object {
        const val TAG = "EDocumentScreen"
        const val URL = "url"
        const val APP_ID = "appId"
        const val APPLICANT_ID = "applicantId"
        const val DOCUMENT_ID = "documentId"
        const val EMAIL = "email"
        /**
         * Held in the companion, so one value is shared by all instances, and both start methods
         * reset it to false.
         */
        var STARTED_FOR_RESULT = false

        fun start(from: Activity, appId: Int, applicantId: Int, documentId: String, email: String) {
            STARTED_FOR_RESULT = false
            Intent(
                from, EDocumentActivity::class.java
            ).apply {
                putExtra(
                    APP_ID, appId

                )
                putExtra(
                    APPLICANT_ID, applicantId

                )
                putExtra(
                    DOCUMENT_ID, documentId

                )
                putExtra(
                    EMAIL, email

                )
                from.startActivity(this)

            }

        }

        /**
         * Without document and email extras, fetchIntentData takes both from the e-sign values
         * stored in preferences.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            STARTED_FOR_RESULT = false

            Intent(
                from, EDocumentActivity::class.java
            ).apply {
                putExtra(
                    APP_ID,appId
                )
                putExtra(
                    APPLICANT_ID,applicantId
                )
                from.startActivity(this)

            }

        }
    }
}
