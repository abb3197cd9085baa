/*
 * Runs the permissions and data-consent step of the loan journey, with a terms web page, a consent
 * checkbox and accept and reject buttons. onCreate reads appId and applicantId from the intent,
 * then init loads the loan application (or, when the loan journey is suppressed, consent info) and
 * wires the views. Accept collects the missing runtime permissions one at a time, registers with
 * the external SDK, checks status, submits the terms and then the permission result, and opens the
 * next screen. Reject skips the permissions and the SDK and goes straight to the terms submission.
 * The steps share consentStatus, permissionStatus, uniqueId, the step ids and the apiCalled guard.
 */
package com.ralnenor.simplycash.screens.zaldeTra.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.Message.MessageScreenActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity
import com.ralnenor.simplycash.screens.loan.LoanActivity
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton

import app.zaldetra.ZaldeTraHelperViewModel
import app.resources2.ViewIds
import app.ui.disableButton
import app.ui.enableButton
import app.ui.formatNow
import app.ui.hide
import app.ui.setHtmlText

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

/**
 * Extends LoanUtilBaseActivity, which supplies showLoading, dismissLoading, markStepAsInProgress,
 * moengageEvents, trackEvent, logOutDialog, enc and debugToast, and gets appId and the view model
 * through the two overrides below.
 */
class ZaldeTraHelperActivity : LoanUtilBaseActivity() {

    lateinit var viewModel: ZaldeTraHelperViewModel

    @Inject
    lateinit var appPreferences: AppPreferences
    /**
     * Comes from the "applicantId" intent extra and stays 0 when that extra is missing or 0.
     */
    private var applicantId = 0
    /**
     * Guards fetchCv360Status against running twice. A failed terms or permissions submission
     * clears it so the user can retry.
     */
    private var apiCalled = false

    @Inject
    lateinit var loanRepository: LoanRepository
    /**
     * Set only by fetchLoanAppData. While it is null, submitTerms sends nothing.
     */
    private var loanApplication: LoanApplication? = null
    /**
     * Stack of permissions not yet granted. checkRequiredPermissions fills it and
     * popPendingPermission takes from its end.
     */
    private var permissionList = ArrayList<String>()

    /**
     * 1 when the user accepts and 0 when the user rejects. It is sent as the data-consent term
     * value and passed to submitApplication and fetchOffers.
     */
    private var consentStatus = 1
    /**
     * Starts from preferences in init and is replaced by the loan application's own status once
     * that loads. Analytics and event saves send it.
     */
    private var lifecycleStatus = ""
    /**
     * -1 means no appId came in the intent. sendAnalytics sends nothing unless appId is above 0.
     */
    var appId = -1
    /**
     * Filled from the loaded loan application and sent with each saved event.
     */
    private var appVersionId = -1
    /**
     * Set by fetchConsentInfo in the suppressed journey and read by submitEula. It stays -1 if the
     * consent call has not answered.
     */
    private var consentInfoId = -1
    /**
     * Sequence number of the uiMap screen whose stepId is "17". It is passed to
     * markStepAsInProgress.
     */
    private var sequenceNo = 1
    /**
     * uiMap id of the screen with stepId "17". It stays -1 when no screen matches.
     */
    private var stepId = -1
    /**
     * uiMap id of the consent screen, which is stepId "27" for non-employees and "4" for
     * employees.
     */
    private var consentStepId = -1
    /**
     * -1 until the SDK callback sets it to 1 (success) or 0 (failure), or a reject sets it to 0.
     */
    private var permissionStatus = -1
    /**
     * Holds the zaldeTraPrefix-plus-userId id after an accept, and is blank after a reject. It is
     * sent by submitPermissions.
     */
    private var uniqueId = ""
    /**
     * Nullable and replaced from preferences in init. The `!!` reads later throw if preferences
     * give null.
     */
    private var isEmployee: Boolean? = false

    companion object {

        /**
         * Puts both ids into the extras under the keys that fetchIntentData reads back. A value of
         * 0 there counts as absent.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, ZaldeTraHelperActivity::class.java)
            intent.apply {
                putExtra("appId", appId)
                putExtra("applicantId", applicantId)
            }
            from.startActivity(intent)
        }

        /**
         * Same as start, for callers that use the launch name.
         */
        fun launch(from: Activity, appId: Int, applicantId: Int) = start(from, appId, applicantId)
    }


    /**
     * Turns on JavaScript, and overview mode with a wide viewport so the page fits the screen
     * width. When appPermissionsUrl is null, nothing is loaded and the view stays blank.
     */
    private fun setupWebView() {
        findViewById<WebView>(ViewIds.permissionsWebview).settings.javaScriptEnabled = true
        findViewById<WebView>(ViewIds.permissionsWebview).settings.loadWithOverviewMode = true
        findViewById<WebView>(ViewIds.permissionsWebview).settings.useWideViewPort = true
        findViewById<WebView>(ViewIds.permissionsWebview).webViewClient = PermissionsWebViewClient()
        val url = appPreferences.appPermissionsUrl
        if (url != null) {
            findViewById<WebView>(ViewIds.permissionsWebview).loadUrl(url)
        }

    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity.
     */
    private class PermissionsWebViewClient : WebViewClient() {
        /**
         * On API 23 and later, errors arrive here as request and error objects. They are unpacked
         * into the older four-argument overload so one handler serves every SDK level.
         */
        @TargetApi(android.os.Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            req: WebResourceRequest,
            rerr: WebResourceError
        ) {
            // Redirect to deprecated method, so you can use it in all SDK versions
            onReceivedError(
                view,
                rerr.errorCode,
                rerr.description.toString(),
                req.url.toString()
            )
        }

        /**
         * Left empty, so a failed page load shows no message and changes no state.
         */
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
        }

        /**
         * Loads every followed link inside this same WebView. Returning true stops the system from
         * opening another app for it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }


    /**
     * Ignores grantResults, so granting or denying a permission both move on to the next one.
     * Request code 1 matches requestPermission. After the last permission, requestNextPermission
     * starts the SDK registration.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1) {
            this.requestNextPermission()
        }
    }

    /**
     * Sends the END analytics event, then routes employees to personal details and everyone else
     * to the KYC screen with the tag "CV", closing this screen.
     */
    private fun proceedToNextStep() {

        sendAnalytics("end")
        if (isEmployee!!) {
            openPersonalDetails("http://www.google.com")

        } else {
            WelsaViaActivity.start(this, appId, applicantId, "CV")
            finish()
        }

    }


    /**
     * Final submission, sending consentStatus, both step ids, permissionStatus and uniqueId. On
     * "Success" it moves on. On null or any other reply it clears apiCalled so a later SDK
     * callback can run the status check again.
     */
    private fun submitPermissions() {
        showLoading()

        viewModel.submitApplication(
            consentStatus, appId, applicantId, stepId, consentStepId,
            permissionStatus, uniqueId
        ).observe(this@ZaldeTraHelperActivity) {
            dismissLoading()
            if (it == null) {
                apiCalled = false
                Toast.makeText(
                    this@ZaldeTraHelperActivity,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                // Trims and ignores case, so a reply of " SUCCESS " also counts as success.
                if (it.trim().lowercase() == "Success".lowercase()) {
                    proceedToNextStep()
                } else {
                    apiCalled = false
                    Toast.makeText(
                        this@ZaldeTraHelperActivity,
                        it,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            return@observe
        }
    }

    /**
     * Opens personal details with the source tag "cv" and finishes this screen, so the back stack
     * no longer holds it.
     */
    private fun openPersonalDetails(poaDoc: String) {
        showLoading()
        PersonalDetailsActivity.start(this@ZaldeTraHelperActivity, appId, applicantId, "cv")
        finish()
    }

    /**
     * Runs after the permission pass (accept) or right away (reject). For accept in the normal
     * journey it registers through the SDK. For reject it skips the SDK and submits the terms. In
     * the suppressed journey both buttons lead to submitEula.
     */
    @SuppressLint("LongLogTag")
    private fun requestCvRegistration() {
        if (!appPreferences.isSuppressLoanJourney) {
            try {
                var btnAccept = findViewById<Button>(ViewIds.permissionsAcceptBt)
                // Stops repeated accept taps from starting a second registration while the SDK
                // works. The callback or the catch below turns the button back on.
                btnAccept.disableButton()
                if (consentStatus == 1) {
                    // The unique id is zaldeTraPrefix followed by the user id. A missing user
                    // or token throws here, and the catch below re-enables the accept button.
                    val cvUniqueId = appPreferences.zaldeTraPrefix + appPreferences.user?.authToken?.userId!!
                    Log.d("ZaldeTraActivity", "ZaldeTra Unique Id $cvUniqueId")
                    uniqueId = cvUniqueId
                    // ZaldeTra SDK config with the unique id and a result callback
                    val config =
                        com.cv.sdk.a_2().l(cvUniqueId).b(object : com.cv.sdk.b_2.b_3 {
                            override fun a(success: Boolean, code: Int, message: String) {
                                // The callback body touches views and starts LiveData observers,
                                // which must run on the main thread, so the whole body is posted
                                // there.
                                runOnUiThread {
                                    Log.d("ZaldeTraActivity", "Status Code $code Message $message")
                                    if (success) {
                                        // Records success before the status check, so
                                        // submitPermissions later sends 1.
                                        setPermissionStatus(1)
                                        fetchCv360Status()
                                    } else {
                                        // Every failure records 0, even when the flow still goes
                                        // on to the status check below.
                                        setPermissionStatus(0)
                                        // A failure with code 1424, or a message containing
                                        // "already registered" in any case, still continues to the
                                        // status check after logging a DEVICE_ALREADY_USED alert.
                                        if (code == 1424 || message.contains(
                                                "already registered",
                                                ignoreCase = true
                                            )
                                        ) {
                                            viewModel.sendAnalyticsData(
                                                "ZaldeTraActivity",
                                                appId,
                                                "Alert",
                                                "DEVICE_ALREADY_USED",
                                                "START",
                                                null
                                            )
                                            fetchCv360Status()

                                        } else {
                                            // Any other failure with a non-empty message takes the
                                            // same alert-and-continue path. Only an empty message
                                            // stops here with a toast.
                                            if (message.isNotEmpty()) {
                                                viewModel.sendAnalyticsData(
                                                    "ZaldeTraActivity",
                                                    appId,
                                                    "Alert",
                                                    "DEVICE_ALREADY_USED",
                                                    "START",
                                                    null
                                                )

                                                fetchCv360Status()
                                            } else {
                                                Toast.makeText(
                                                    this@ZaldeTraHelperActivity,
                                                    "Something went wrong !,please try again",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    }
                                    // Re-enabled on every outcome, so the user can tap accept
                                    // again after a stopped failure.
                                    val btnAccept = findViewById<Button>(ViewIds.permissionsAcceptBt)
                                    btnAccept.isEnabled = true

                                }
                            }
                        })
                    com.cv.sdk.b_2.a_5.a(this).b(config)
                } else {
                    // On reject, the SDK is never called. permissionStatus becomes 0 and uniqueId
                    // is blanked so these values get submitted. apiCalled is not set on this path.
                    permissionStatus = 0
                    uniqueId = ""
                    submitTerms()
                }
            } catch (e: java.lang.Exception) {
                // Also reached when the user or the auth token is missing, through the `!!` above.
                // The button is restored so the user can retry.
                findViewById<Button>(ViewIds.permissionsAcceptBt).enableButton()
                e.printStackTrace()
            }
        } else {
            // In the suppressed journey both buttons are locked before the EULA call, so only one
            // submission goes out.
            findViewById<Button>(ViewIds.permissionsRejectBt).disableButton()
            findViewById<Button>(ViewIds.permissionsAcceptBt).disableButton()
            submitEula()
        }
    }

    /**
     * Asks for one permission per pass. Example: with the list [FINE_LOCATION, READ_SMS,
     * WIFI_STATE], WIFI_STATE is asked first, then READ_SMS, then FINE_LOCATION. The fourth pass
     * finds the list empty and starts registration.
     */
    private fun requestNextPermission() {
        val permission = this.popPendingPermission()
        if (permission != null && permission.isNotEmpty()) {
            this.requestPermission(permission)
        } else {
            this.requestCvRegistration()
        }
    }

    private fun requestPermission(permission: String) {
        // Request code 1 is the only code onRequestPermissionsResult acts on.
        ActivityCompat.requestPermissions(this, arrayOf(permission), 1)
    }

    private fun checkRequiredPermissions() {
        // Rebuilt on every accept tap, so permissions granted since the last tap are dropped and
        // none are asked twice.
        permissionList = ArrayList()
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_SMS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.READ_SMS)
        }
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_WIFI_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.ACCESS_WIFI_STATE)
        }
        // When all three are already granted, no dialog appears and registration starts at once.
        if (permissionList.isNotEmpty()) {
            requestNextPermission()
        } else {
            requestCvRegistration()
        }
    }

    /**
     * Suppressed-journey submission. It sends consentInfoId and consentStatus, opens the message
     * screen with "SubmitEulaConsent" on "Success" and finishes, or shows the reply as a toast.
     */
    private fun submitEula() {
        showLoading()
        viewModel.fetchOffers(consentInfoId, consentStatus).observe(this@ZaldeTraHelperActivity) {
            dismissLoading()
            if (it == null) {
                Toast.makeText(
                    this@ZaldeTraHelperActivity,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                if (it.trim().lowercase() == "Success".lowercase()) {
                    MessageScreenActivity.start(
                        this@ZaldeTraHelperActivity, appId, "SubmitEulaConsent"
                    )
                    finish()
                } else {
                    Toast.makeText(
                        this@ZaldeTraHelperActivity,
                        it,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            return@observe
        }

    }
    /**
     * Saves a screen event with a millisecond timestamp, the device identifiers and the app
     * metadata from preferences. Any exception, including those from the `!!` reads of userId,
     * productId, appFlyerId or currentAppStore, is caught and dropped, so a failed event save
     * never interrupts the screen.
     */
    private fun callSaveAPI(screenName: String, eventLabel: String, eventType: String) {
        try {
            val dateTime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            var deviceIMEIObdEnc = appPreferences.deviceIMEI
            // The IMEI is encrypted only when it is non-null, non-empty and has no "Null" text.
            // Otherwise the raw value is sent as it is.
            if (appPreferences.deviceIMEI != null
                && !appPreferences.deviceIMEI.contains("Null")
                && appPreferences.deviceIMEI != ""
            ) {
                deviceIMEIObdEnc = enc(appPreferences.deviceIMEI)
            }
            // The device id is sent encrypted, or as an empty string when preferences hold none.
            var deviceId = ""
            if (appPreferences.deviceId != null && appPreferences.deviceId.isNotEmpty()) {
                deviceId = enc(appPreferences.deviceId)
            }

            viewModel.saveEventAPI(
                appId,
                appVersionId,
                applicantId,
                appPreferences.user?.authToken?.userId!!,
                appPreferences.productId!!,
                appPreferences.wlhAppId,
                deviceId,
                screenName,
                eventLabel,
                eventType,
                deviceIMEIObdEnc,
                appPreferences.appFlyerId!!,
                "",
                dateTime!!,
                appPreferences.currentAppStore!!,
                lifecycleStatus
            )
                .observe(this@ZaldeTraHelperActivity) {
                    dismissLoading()
                    if (it == null) {
                        Toast.makeText(
                            this,
                            "Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        if (it.trim().lowercase() != "Success".lowercase()) {
                            Toast.makeText(
                                this@ZaldeTraHelperActivity,
                                it,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                    return@observe
                }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * These two overrides give the base activity the current appId and the view model, cast to
     * LoanUtilViewModel.
     */
    override fun getAppIdValue(): Int = appId
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    /**
     * Called once from onCreate after the intent is read. It starts the data fetch for the current
     * journey, logs screen-entry events, marks the first progress step done, sets the checkbox
     * text and button listeners, and loads the terms page.
     */
    fun init() {
        isEmployee = appPreferences.isEmployee
        // Throws if preferences hold no lifecycle status. In the normal journey the loaded loan
        // application replaces this value.
        lifecycleStatus = appPreferences.lifeCycleStatus!!
        if (!appPreferences.isSuppressLoanJourney) {
            fetchLoanAppData()
        } else {
            fetchConsentInfo()
        }

        moengageEvents("Profile_Permissions", "20_ON EULA", "On_Profile_permission", lifecycleStatus)
        trackEvent("Profile_Permissions", "ON_EULA_20", "On_Profile_permission")
        callSaveAPI("Profile_Permissions", "20_ON EULA", "On_Profile_permission")

        // Both buttons start disabled. Either the checkbox or the delayed handler in onCreate
        // enables them.
        findViewById<Button>(ViewIds.permissionsRejectBt).isEnabled = false
        findViewById<Button>(ViewIds.permissionsAcceptBt).isEnabled = false
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarHelpBt).hide()
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).text =
            resources.getString(R.string.profilePermissions)
        // Fixed progress label for this step, paired with the first circle drawn as checked and
        // the second as pending.
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).text =
            "10% completed"
        findViewById<ImageView>(ViewIds.circle1).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(ViewIds.view1).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle2).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).setOnClickListener {
            onBackPressed()
        }

        // The checkbox text is the HTML DATA_PERMISSION_CONSENT term from the user or employee
        // terms, chosen by isEmployee, or empty when those terms are missing.
        if (!isEmployee!!) {
            findViewById<AppCompatCheckBox>(ViewIds.cvNewTermsCheckbox).setHtmlText(
                if (appPreferences.appInitPrefs?.tnc?.userTnc != null) appPreferences.appInitPrefs?.tnc?.userTnc?.DATA_PERMISSION_CONSENT ?: "" else ""
            )
        } else {
            findViewById<AppCompatCheckBox>(ViewIds.cvNewTermsCheckbox).setHtmlText(
                if (appPreferences.appInitPrefs?.tnc?.employeeTnc != null) appPreferences.appInitPrefs?.tnc?.employeeTnc?.DATA_PERMISSION_CONSENT ?: "" else ""
            )
        }

        // Checking enables both buttons and gives accept the selected style. Unchecking disables
        // them and greys reject's text and border.
        findViewById<AppCompatCheckBox>(ViewIds.cvNewTermsCheckbox).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<Button>(ViewIds.permissionsRejectBt).enableButton()
                findViewById<Button>(ViewIds.permissionsAcceptBt).enableButton()
                findViewById<Button>(ViewIds.permissionsRejectBt).isEnabled = true
                findViewById<Button>(ViewIds.permissionsAcceptBt).isEnabled = true
                findViewById<Button>(ViewIds.permissionsAcceptBt).setBackgroundDrawable(
                    resources.getDrawable(R.drawable.btn_selected_grad_new)
                )
            } else {
                findViewById<Button>(ViewIds.permissionsRejectBt).disableButton()
                findViewById<Button>(ViewIds.permissionsAcceptBt).disableButton()
                findViewById<Button>(ViewIds.permissionsRejectBt).isEnabled = false
                findViewById<Button>(ViewIds.permissionsAcceptBt).isEnabled = false
                findViewById<Button>(ViewIds.permissionsRejectBt).setTextColor(
                    resources.getColor(
                        R.color.lightGrey
                    )
                )

                findViewById<Button>(ViewIds.permissionsRejectBt).setBackgroundDrawable(
                    resources.getDrawable(
                        R.drawable.grey_hollow_rectangle,
                        null
                    )
                )
                findViewById<Button>(ViewIds.permissionsAcceptBt).setBackgroundDrawable(
                    resources.getDrawable(
                        R.drawable.btn_unselected_grad_new,
                        null
                    )
                )
            }
        }

        findViewById<Button>(ViewIds.permissionsRejectBt).setOnClickListener {
            if (findViewById<Button>(ViewIds.permissionsRejectBt).isEnabled) {
                // Rejection records 0 before registration is requested. requestCvRegistration
                // reads consentStatus to choose the reject path.
                consentStatus = 0
                requestCvRegistration()
            } else {
                debugToast("Button Disbaled")
            }
        }

        findViewById<Button>(ViewIds.permissionsAcceptBt).setOnClickListener {
            if (findViewById<Button>(ViewIds.permissionsAcceptBt).isEnabled) {
                // Acceptance records 1 and asks for the runtime permissions first. Registration
                // starts only once the permission pass finishes.
                consentStatus = 1
                checkRequiredPermissions()
            } else {
                debugToast("Button Disbaled")
            }
        }

        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            // Leaving for help finishes this screen, so returning means starting the step again.
            HelpActivity.start(this, "")
            finish()
        }

        setupWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that appPreferences and loanRepository are set
        // before init reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_sdk_permissions)
        // Must come before init, because init and the fetches it starts use appId and applicantId.
        fetchIntentData()
        init()

        findViewById<Button>(ViewIds.permissionsRejectBt).disableButton()
        findViewById<Button>(ViewIds.permissionsAcceptBt).disableButton()
        findViewById<Button>(ViewIds.permissionsRejectBt).isEnabled = false
        findViewById<Button>(ViewIds.permissionsAcceptBt).isEnabled = false

        sendAnalytics("start")

        com.cv.sdk.b_2.a_5.a(this).a()


        // After 1000 ms, a user whose isEmployee is exactly false gets both buttons enabled and
        // the checkbox hidden. Users with true or null see the checkbox and disabled buttons until
        // they check it.
        Handler(Looper.myLooper()!!).postDelayed({
            if (appPreferences.isEmployee == false) {
                findViewById<Button>(ViewIds.permissionsRejectBt).enableButton()
                findViewById<Button>(ViewIds.permissionsAcceptBt).enableButton()
                findViewById<Button>(ViewIds.permissionsRejectBt).isEnabled = true
                findViewById<Button>(ViewIds.permissionsAcceptBt).isEnabled = true

                findViewById<AppCompatCheckBox>(ViewIds.cvNewTermsCheckbox).visibility =
                    View.GONE
            } else {
                findViewById<AppCompatCheckBox>(ViewIds.cvNewTermsCheckbox).visibility =
                    View.VISIBLE
                findViewById<Button>(ViewIds.permissionsRejectBt).disableButton()
                findViewById<Button>(ViewIds.permissionsAcceptBt).disableButton()
                findViewById<Button>(ViewIds.permissionsRejectBt).isEnabled = false
                findViewById<Button>(ViewIds.permissionsAcceptBt).isEnabled = false
            }
        }, 1000)
    }


    /**
     * Bundle.getInt gives 0 for a missing key, so 0 is treated as absent. appId then stays -1 and
     * applicantId stays 0.
     */
    private fun fetchIntentData() {
        if (intent.extras != null) {
            if (intent.extras!!.getInt("appId") != 0) {
                appId = intent.extras!!.getInt("appId")
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.getInt("applicantId") != 0) {
                applicantId = intent.extras!!.getInt("applicantId")
            }
        }

    }

    /**
     * Loads the loan application. A null result or one with an error shows a toast and closes the
     * screen. Otherwise it stores the application, saves its lifecycle status, reads appVersionId
     * and the step ids from uiMap, and marks the step as in progress.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails(
            "ZaldeTraActivity-Get Loan App Details",
            appId
        ).observe(this@ZaldeTraHelperActivity) {
            dismissLoading()
            if (it != null) {
                if (it.error != null) {
                    Toast.makeText(
                        this@ZaldeTraHelperActivity,
                        it.error!!,
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                    findViewById<AppCompatCheckBox>(ViewIds.cvNewTermsCheckbox).isEnabled = false
                } else {
                    loanApplication = it
                    appPreferences.saveLoanAppLifeCycleStatus(it.lifecycleStatus)
                    lifecycleStatus =  it.lifecycleStatus!!
                    findViewById<AppCompatCheckBox>(ViewIds.cvNewTermsCheckbox).isEnabled = true
                    appVersionId = it.appVersionId!!
                    if (it.uiMap!!.isNotEmpty()) {
                        // Takes the first match only. Example: for a non-employee with uiMap
                        // [{stepId "4", id 11}, {stepId "17", id 12, sequenceNo 3}, {stepId "27",
                        // id 13}], stepId is 12, sequenceNo is 3 and consentStepId is 13. An
                        // employee would get consentStepId 11.
                        for (screen in it.uiMap!!) {
                            if (screen!!.stepId!! == "17") {
                                stepId = screen.id!!
                                sequenceNo = screen.sequenceNo!!
                                break
                            }
                        }
                        if (!isEmployee!!) {
                            for (screen in it.uiMap!!) {
                                if (screen!!.stepId!! == "27") {
                                    consentStepId = screen.id!!
                                    screen.sequenceNo!!.toInt()
                                    break
                                }
                            }
                        } else {
                            for (screen in it.uiMap!!) {
                                if (screen!!.stepId!! == "4") {
                                    consentStepId = screen.id!!
                                    screen.sequenceNo!!.toInt()
                                    break
                                }
                            }
                        }
                        it.uiMap!!.size
                    }

                    findViewById<Button>(ViewIds.permissionsRejectBt).disableButton()
                    // Sends the full uiMap to the base activity with the step id and sequence
                    // found above. Both stay at their defaults (-1 and 1) if step "17" is missing.
                    markStepAsInProgress(
                        "ZaldeTraActivity-mark step as in progress",
                        appId, applicantId, stepId, sequenceNo, it.uiMap!!
                    )
                }
            } else {
                findViewById<AppCompatCheckBox>(ViewIds.cvNewTermsCheckbox).isEnabled = false
                Toast.makeText(
                    this@ZaldeTraHelperActivity,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }

            return@observe
        }
    }

    /**
     * Sends only when appId is above 0. A label starting with "start", in any case, is sent as
     * START and every other label as END, so "end" gives END.
     */
    private fun sendAnalytics(eventLabel: String) {
        if (appId > 0) {
            if (eventLabel.startsWith("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData(
                    "ZaldeTraActivity",
                    appId,
                    "Apply for loan",
                    "APP_PERMISSION",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "ZaldeTraActivity",
                    appId,
                    "Apply for loan",
                    "APP_PERMISSION",
                    "END",
                    null
                )
            }
        }
    }

    private fun fetchCv360Status() {
        // apiCalled allows only one fetchStatus call at a time. Several SDK outcomes lead here,
        // and a second call would start submitTerms twice. It is cleared on a non-success reply,
        // or when a later submission fails, so the user can retry.
        if (!apiCalled) {
            apiCalled = true
            showLoading()

            // Reached only from the SDK callback. On "Success", submitTerms runs with apiCalled
            // still true, so the guard holds until a submission fails.
            viewModel.fetchStatus(
                appId
            ).observe(this@ZaldeTraHelperActivity) {
                it.toString()
                dismissLoading()
                if (it.trim().lowercase() == "Success".lowercase()) {
                    submitTerms()
                } else {
                    debugToast(it)
                    apiCalled = false
                }
            }

        } else {
            debugToast("CV 360 API Already Called")
        }

    }

    /**
     * Takes from the end of the list, so no elements have to shift. It returns null once the list
     * is empty, and requestNextPermission treats that as finished.
     */
    private fun popPendingPermission(): String? {
        if (permissionList.isEmpty()) {
            return null
        }
        val lastIndex = permissionList.size - 1
        val nextElement = permissionList[lastIndex]
        permissionList.removeAt(lastIndex)
        return nextElement
    }

    /**
     * Suppressed-journey lookup of the consent info id for submitEula. A null reply leaves it at
     * -1, and a reply without Userinterestinfo or its id throws on the `!!`.
     */
    private fun fetchConsentInfo() {
        showLoading()

        viewModel.getConsent().observe(this) {
            dismissLoading()
            if (it != null) {
                consentInfoId = it.Userinterestinfo!!.id!!.toInt()

                Log.d("ZaldeTraActivity", "${it.id} id ::: $consentInfoId")

            }
        }
    }

    /**
     * Used by the SDK callback to record the registration outcome before the status check.
     */
    fun setPermissionStatus(status: Int) {
        this.permissionStatus = status
    }

    /**
     * Builds one JSON object per loan term, holding "key", an optional "id", and "value" when the
     * key matches a known consent. It then submits them and, on "Success", logs the T&C event and
     * continues to submitPermissions. With no loaded loan application or terms, nothing is sent
     * and the flow stops here.
     */
    fun submitTerms() {

        if (loanApplication?.loanAppTerms != null) {
            val validateTermsList: JSONArray = JSONArray()
            for (terms in loanApplication?.loanAppTerms!!) {
                // Keys are compared ignoring case. A term is added only when its key is not the
                // HFCL consent and isEmployee is exactly false, so employees send an empty array.
                // Example: a data-consent term with id 5 after a reject becomes {"key":…,
                // "value":0, "id":5}.
                if (terms!!.key!!.lowercase() != ApiFeilds.HFCL_PERMISSION_CONSENT.lowercase() && isEmployee == false
                ) {
                    val obj = JSONObject()
                    obj.put("key", terms.key!!)
                    if (terms.key!!.lowercase() == ApiFeilds.DATA_PERMISSION_CONSENT.lowercase()) {
                        obj.put("value", consentStatus)
                    } else if (terms.key!!
                            .lowercase() == ApiFeilds.HFCL_PERMISSION_CONSENT.lowercase()
                    ) {
                        obj.put("value", 1)
                    }

                    if (terms.id != null) {
                        obj.put("id", terms.id!!)
                    }
                    validateTermsList.put(obj)
                }
            }

            Log.d("ZaldeTraActivity", "TermsArray : $validateTermsList")

            viewModel.submitConsents(validateTermsList, appId, applicantId, stepId, consentStepId)
                .observe(this@ZaldeTraHelperActivity) {
                    dismissLoading()
                    // A null or non-success reply clears apiCalled, so the next SDK callback can
                    // run the status check and resubmit.
                    if (it == null) {
                        apiCalled = false
                        Toast.makeText(
                            this@ZaldeTraHelperActivity,
                            "Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        if (it.trim().lowercase() == "Success".lowercase()) {
                            moengageEvents(
                                "Profile_Permissions",
                                "20.1_ON T&C",
                                "On_Profile_permission",
                                lifecycleStatus
                            )
                            submitPermissions()
                        } else {
                            apiCalled = false
                            Toast.makeText(
                                this@ZaldeTraHelperActivity,
                                it,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                    return@observe
                }
        }
    }

    /**
     * Does not call super. In the normal journey it returns to the loan screen and finishes. In
     * the suppressed journey it shows the base activity's logout dialog and stays on this screen.
     */
    override fun onBackPressed() {
        if (!appPreferences.isSuppressLoanJourney) {
            LoanActivity.launch(this, appId, applicantId)
            finish()
        } else {
            logOutDialog()
        }
    }

    override fun onStop() {
        super.onStop()
    }

}
