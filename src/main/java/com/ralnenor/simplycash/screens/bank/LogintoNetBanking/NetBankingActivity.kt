/*
 * Runs the net-banking step of a loan application's bank verification. It reads the loan and bank
 * choice from the launching intent, fetches the loan application to find this step's place in the
 * UI map, and records entry events. It then asks the view model for a verification URL and shows
 * it in a WebView. The result comes back in one of two ways: the WebView finishes loading a
 * return-callback URL that carries a status query parameter, or a framed page posts a message that
 * the injected script passes to the "Android" JavaScript interface. On success both paths send END
 * analytics, open VerifyBankDetailsStatusActivity and finish this screen. onCreate fixes the
 * order: injection, intent extras, the loan request, then init, which starts the URL request while
 * the loan request may still be pending.
 */
package com.ralnenor.simplycash.screens.bank.LogintoNetBanking

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import dagger.android.AndroidInjection
import app.ui.formatNow

import javax.inject.Inject

import org.jetbrains.anko.toast
import org.json.JSONObject

import java.net.URLDecoder

/**
 * Declared open because the nested JsBridge class extends it.
 */
open class NetBankingActivity : LoanUtilBaseActivity() {

    /**
     * Filled by AndroidInjection.inject at the top of onCreate, so none of the injected fields can
     * be used before that call.
     */
    @Inject
    lateinit var viewModel: NetBankingViewModel

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var loanRepository: LoanRepository

    /**
     * Assigned only in the loan-details observer; markStepAsCompleted reads its uiMap, so calling
     * it before that response arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var loanApplication: LoanApplication

    /**
     * Stays 0 when the intent carries 0 or no value; sendAnalytics then sends nothing.
     */
    var appId: Int = 0
    var applicantId: Int = 0
    /**
     * Holds -1 until the loan details arrive. init calls callSaveAPI right after the loan request
     * starts, so the entry event may still carry -1.
     */
    var appVersionId: Int = -1

    //Required For UI Map Completed API
    var stepNo = 1
    /**
     * Set to the id of the UI-map entry whose stepId is "19"; it stays -1 if there is no such
     * entry.
     */
    var screenId = -1
    /**
     * Passed as-is to AppRejectedActivity when the loan turns out to be rejected.
     */
    val showStepNo = 4
    /**
     * Replaced by the number of UI-map entries once the loan details arrive.
     */
    var totalSteps = 6
    var selectedBankId = ""
    var selectedBankName = ""
    var selectedBankUrl = ""
    var accountCategoryStr = ""
    var serviceProviderStr = ""
    /**
     * stepNoNext and screenIdNext are passed unchanged to markStepAsCompleted.
     */
    var stepNoNext = -1
    var screenIdNext = -1
    var activityEntryTime: String? = null
    /**
     * Starts from the stored preference and is replaced by the loan's own lifecycle status; it is
     * sent with every event.
     */
    var lifeCycleStatus = ""
    /**
     * Points to this screen and is reassigned in onResume. It serves as the host handed to
     * JsBridge and as the origin for navigation.
     */
    var activity: Activity? = null

    /**
     * Extra keys that start writes and fetchIntentData reads back; the two sides must keep using
     * the same constants.
     */
    companion object {
        const val APP_ID = "appId"
        const val APPLICANT_ID = "applicantId"
        const val SELECTED_BANK_ID = "BANK_ID"
        const val SELECTED_BANK_NAME = "BANK_NAME"
        const val SELECTED_BANK_ICON_URL = "BANK_ICON_URL"
        const val TAG = "NetBankingScreen"
        const val ACCOUNTCATEGORY = "accountCategory"
        const val SERVICEPROVIDER = "serviceProvider"

        /**
         * Builds an explicit intent carrying all seven extras and starts this screen from the
         * caller without finishing the caller.
         */
        fun start(
            from: Activity,
            appId: Int,
            applicantId: Int,
            selectedBankId: String,
            selectedBankName: String,
            bankIconUrl: String,
            accountCategory: String,
            serviceProvider: String
        ) {
            Intent(from, NetBankingActivity::class.java).apply {
                putExtra(APP_ID, appId)
                putExtra(APPLICANT_ID, applicantId)
                putExtra(SELECTED_BANK_ID, selectedBankId)
                putExtra(SELECTED_BANK_NAME, selectedBankName)
                putExtra(SELECTED_BANK_ICON_URL, bankIconUrl)
                putExtra(ACCOUNTCATEGORY, accountCategory)
                putExtra(SERVICEPROVIDER, serviceProvider)
                from.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the fields are ready for anything the base
        // class does during creation.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_banking)
        activity = this
        // Throws NullPointerException if no lifecycle status has been stored yet.
        lifeCycleStatus = appPreferences.lifeCycleStatus!!

        // Must run before the loan request and init, because both read appId, applicantId and the
        // bank fields.
        fetchIntentData()
        fetchLoanAppData()
        init()
        sendAnalytics("start")
    }

    /**
     * Hook that lets the base class read this screen's application id.
     */
    override fun getAppIdValue(): Int? {
        return appId
    }

    /**
     * Hands the base class this screen's view model through its shared parent type.
     */
    override fun getViewModelValue(): LoanUtilViewModel? {
        return viewModel as LoanUtilViewModel
    }

    // TODO - create an application repo to fetch the details using appId
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("$TAG-Get Loan App Details", appId).observe(this, { loanApplicationResponse ->
            dismissLoading()
            // A null response shows a generic toast and closes the screen; a response with an
            // error shows that error and closes it.
            loanApplicationResponse?.let {
                if (it.error != null) {
                    toast(it.error!!)
                    finish()
                    return@observe
                }
                loanApplication = it

                // Persists the fresh lifecycle status so that later screens read the same value.
                appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                lifeCycleStatus = loanApplication.lifecycleStatus!!
                appVersionId = loanApplication.appVersionId!!
                // Case-insensitive check, so "REJECTED" and "rejected" both route to the rejection
                // screen.
                if (loanApplication.lifecycleStatus!!.lowercase()
                        .equals("Rejected".lowercase())
                ) {
                    // Uses the sequence number of the step-"19" entry if one exists, otherwise
                    // keeps the current stepNo, which starts at 1.
                    stepNo = it.uiMap?.firstOrNull { item -> item?.stepId == "19" }?.sequenceNo ?: stepNo
                    AppRejectedActivity.start(this,appId,applicantId,stepNo,showStepNo,resources.getString(R.string.loanRejectedMssg),lifeCycleStatus)
                    finish()
                    return@observe
                }
                // The first entry whose stepId is "19" supplies screenId and stepNo. A null entry
                // or a null stepId met before that entry throws.
                if (it.uiMap!!.isNotEmpty()) {
                    for (item in it.uiMap!!) {
                        if (item!!.stepId!! == "19") {
                            screenId = item.id!!
                            stepNo = item.sequenceNo!!
                            break
                        }
                    }
                    // For example, a UI map with 6 entries leaves totalSteps at 6.
                    totalSteps = it.uiMap!!.size
                }
            } ?: run {
                toast("Something went wrong !,please try again")
                finish()
            }
        })
    }

    /**
     * Expects a JSON string with "url" and "serviceProvider" keys, and either loads the URL or
     * closes the screen.
     */
    private fun generateUrl() {
        showLoading()
        Log.v(TAG, "NetBankingActivity : $applicantId")
        viewModel.getNetBankingStatus(
            appId,
            applicantId,
            selectedBankId,
            accountCategoryStr,
            serviceProviderStr
        ).observe(this, { data ->
            Log.v(TAG, data.toString())
            dismissLoading()
            try {
                val json = JSONObject(data)
                val url = json.optString("url")
                // optString returns "" for a missing key, so a response without "serviceProvider"
                // makes the provider empty, and the page is then loaded through the iframe wrapper
                // rather than directly.
                serviceProviderStr = json.optString("serviceProvider")

                // optString never returns null, so in practice only an empty or missing "url"
                // takes the failure branch.
                if (url != null && url.isNotEmpty()) {
                    loadVerificationUrl(url)
                } else {
                    toast("Something went wrong !,please try again")
                    finish()
                }
            } catch (exception: Exception) {
                toast("Something went wrong !,please try again")
                finish()
            }
        })
    }

    /**
     * Records an app event on the server, together with device identifiers, the user, the product,
     * the store and the lifecycle status.
     */
    private fun callSaveAPI(
        screenName: String,
        eventName: String,
        event_detail_info: String
    ) {
        // Defaults used if the preferences are empty or if anything inside the try throws.
        var imei: String? = "Null"
        var deviceid = ""

        var date: String? = null
        try {
            date = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            val decodeImei = appPreferences.deviceIMEI
            // A stored IMEI that is empty or contains "Null" is sent unencoded; any other value
            // passes through enc first.
            imei =
                if (decodeImei != null && !decodeImei.contains("Null") && decodeImei != "") {
                    enc(decodeImei)
                } else decodeImei
            val decodeDeviceid = appPreferences.deviceId
            // A missing or empty device id is sent as an empty string.
            deviceid = if (!decodeDeviceid.isNullOrEmpty()) {
                enc(decodeDeviceid)
            } else {
                ""
            }
        } catch (e: Exception) {
        }
        viewModel.saveEventAPI(
            appId,
            appVersionId,
            applicantId,
            appPreferences.user?.authToken?.userId,
            appPreferences.productId!!,
            appPreferences.wlhAppId,
            deviceid,
            screenName,
            eventName,
            event_detail_info,
            imei!!,
            appPreferences.appFlyerId!!,
            "",
            date!!,
            appPreferences.currentAppStore!!,
            lifeCycleStatus
        ).observe(this) { result ->
            dismissLoading()
            // A null result shows a generic toast. Any result other than "success", after trimming
            // and ignoring case, is shown to the user verbatim.
            if (result == null) {
                toast("Something went wrong !,please try again")
            } else if (!result.trim().lowercase()
                    .equals("Success".lowercase())
            ) {
                toast(result)
            }
        }
    }

    /**
     * Fills the screen's fields from the launching intent's extras.
     */
    private fun fetchIntentData() {
        // A value of 0 counts as absent, so appId and applicantId keep their default of 0.
        if (intent.extras != null && intent.extras!!.getInt(APP_ID) != 0) {
            appId = intent.extras!!.getInt(APP_ID)
        }
        if (intent.extras != null && intent.extras!!.getInt(APPLICANT_ID) != 0) {
            applicantId = intent.extras!!.getInt(APPLICANT_ID)
        }
        // The bank fields are read only when their key exists. A key that is present but holds
        // null still throws because of the !!.
        if (intent.extras != null && intent.hasExtra(SELECTED_BANK_ID)) {
            selectedBankId = intent.extras!!.getString(SELECTED_BANK_ID)!!
        }
        if (intent.extras != null && intent.hasExtra(SELECTED_BANK_NAME)) {
            selectedBankName = intent.extras!!.getString(SELECTED_BANK_NAME)!!
        }
        if (intent.extras != null && intent.hasExtra(SELECTED_BANK_ICON_URL)) {
            selectedBankUrl = intent.extras!!.getString(SELECTED_BANK_ICON_URL)!!
        }
        // These two extras have no presence check, so launching without them throws
        // NullPointerException.
        serviceProviderStr = intent.extras!!.getString(SERVICEPROVIDER)!!
        accountCategoryStr = intent.extras!!.getString(ACCOUNTCATEGORY)!!
    }

    /**
     * Logs the entry events, draws the step-progress toolbar and then requests the verification
     * URL.
     */
    fun init() {
        moengageEvents(
            TAG,
            "44_ON_NETBANKING_ONLY_OPTION",
            "On_NetBanking_Screen",
            lifeCycleStatus
        )
        trackEvent(TAG, "ON_NETBANKING_ONLY_44", "On_NetBanking_Screen")
        callSaveAPI(TAG, "44_ON_NETBANKING_ONLY_OPTION", "On_NetBanking_Screen")
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).text =
            resources.getString(R.string.bank_account_verification)
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).text = "70% completed"
        findViewById<TextView>(R.id.stepProgressToolbarInfoTextTv).setTextColor(
            resources!!.getColor(
                R.color.appBlue
            )
        )
        // Steps 1 to 4 get the checked circle and blue connectors, and circle 5 gets a different
        // drawable that marks the current step.
        findViewById<ImageView>(R.id.circle1).setImageDrawable(
            resources!!.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view1).setBackgroundColor(resources!!.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle2).setImageDrawable(
            resources!!.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view2).setBackgroundColor(resources!!.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle3).setImageDrawable(
            resources!!.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view3).setBackgroundColor(resources!!.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle4).setImageDrawable(
            resources!!.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view4).setBackgroundColor(resources!!.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle5).setImageDrawable(
            resources!!.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )
        // Back only closes the screen, as onBackPressed does nothing else.
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt).setOnClickListener {
            onBackPressed()
        }
        // Help replaces this screen, so returning from help does not land here.
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt).setOnClickListener {
            HelpActivity.start(this, "")
            finish()
        }
        generateUrl()
    }

    /**
     * Configures the WebView, attaches the JavaScript bridge and the navigation client, and then
     * loads the verification page.
     */
    private fun loadVerificationUrl(url: String?) {
        // JavaScript must be on, because both the injected message listener and the bridge call
        // depend on it.
        findViewById<WebView>(R.id.netBankingWebview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.netBankingWebview).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.netBankingWebview).settings.useWideViewPort = true
        findViewById<WebView>(R.id.netBankingWebview).settings.supportZoom()
        findViewById<WebView>(R.id.netBankingWebview).settings.setSupportMultipleWindows(true)
        findViewById<WebView>(R.id.netBankingWebview).settings.javaScriptCanOpenWindowsAutomatically =
            true

        Button(activity).apply {
            setOnClickListener {
                toast("clcked")
            }
        }
        // The bridge is registered under the name "Android", which is the name the injected script
        // calls as Android.shareData. It receives copies of the current values, including the
        // provider returned by the server.
        findViewById<WebView>(R.id.netBankingWebview).addJavascriptInterface(
            JsBridge(
                this.activity!!,
                appId,
                applicantId,
                selectedBankId,
                "NetBanking",
                accountCategoryStr,
                serviceProviderStr
            ), "Android"
        )
        findViewById<WebView>(R.id.netBankingWebview).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.netBankingWebview).webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(view: WebView?, URL: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, URL, favicon)
                }

                // Detects the return callback page by its URL. For example, a URL containing that
                // page name with status=true moves on to the status screen, while status=false or
                // a missing status closes the screen with a toast.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    if (url!!.contains("dranenia_return_callback.html")) {
                        if (Uri.parse(url).getQueryParameter("status").equals("true")) {
                            updateAccountCategoryAPI(activity!!)
                        } else {
                            finish()
                            toast("Some Problem Occured please try again!")
                        }
                    }
                }

                // On API 23 and above, unpacks the request and error objects and forwards them to
                // the older overload.
                @TargetApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView,
                    req: WebResourceRequest,
                    rerr: WebResourceError
                ) {
                    val errorCode: Int = rerr.errorCode
                    val description = rerr.description.toString()
                    val failingUrl = req.url.toString()
                    onReceivedError(view, errorCode, description, failingUrl)
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                }

                // Returning true stops the WebView from following the link itself. Provider "PS"
                // loads the link directly; any other provider wraps it in the iframe page again so
                // that its posted messages still reach the listener.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    if (serviceProviderStr == "PS") {
                        view.loadUrl(url)
                    } else {
                        view.loadData(
                            "<!DOCTYPE html> <html> <head> <meta name=\"viewport\" " +
                                    "content=\"width=device-width, initial-scale=1.0\"> " +
                                    "<style type=\"text/css\"> html, body " +
                                    "{height: 100%; padding: 0px; margin: 0px;}" +
                                    " </style> </head> <script>" +
                                    " if (window.addEventListener) { " +
                                    "window.addEventListener(\"message\", onMessage, false); } " +
                                    "function onMessage(event) {" +
                                    " var data = event.data; Android.shareData(data.status);} " +
                                    "</script> <body> <iframe src=\"" + url + "\" frameborder=\"0\" " +
                                    "style=\"overflow:hidden; width:100%\" height=\"100%\"" +
                                    " width=\"100%\"> </iframe> </body> </html>",
                            "text/html", "UTF-8"
                        )
                    }
                    return true
                }
            }
        // Uses the same provider split for the first load. The wrapper page listens for
        // postMessage events and passes event.data.status to the bridge.
        if (url != null) {
            if (serviceProviderStr == "PS") {
                findViewById<WebView>(R.id.netBankingWebview).loadUrl(url)
            } else {
                val htmlData =
                    "<!DOCTYPE html> <html> <head> <meta name=\"viewport\" " +
                            "content=\"width=device-width, initial-scale=1.0\"> <style" +
                            " type=\"text/css\"> html, body {height: 100%; padding: 0px; margin: " +
                            "0px;} </style> </head> <script> if (window.addEventListener) { window" +
                            ".addEventListener(\"message\", onMessage, false); } function" +
                            " onMessage(event) { var data = event.data; Android.shareData" +
                            "(data.status);} </script> <body> <iframe src=\"" + url + "\"" +
                            " frameborder=\"0\" style=\"overflow:hidden; width:100%\"" +
                            " height=\"100%\" width=\"100%\"> </iframe> </body> </html>"
                findViewById<WebView>(R.id.netBankingWebview).loadData(
                    htmlData, "text/html", "UTF-8"
                )
            }
            URLDecoder.decode(url, "UTF-8")
        }
    }

    /**
     * Asks the server to mark this step complete using the screen and step positions and the
     * loan's UI map. On "success" it continues to the status screen; otherwise it shows the
     * returned text or a generic error.
     */
    private fun markStepAsCompleted(stepName: String) {
        showLoading()
        viewModel.updateStatusToCompletedPostSanction(
            "NetBanking-Mark As Complete",
            appId,
            applicantId,
            screenId,
            screenIdNext,
            stepNo,
            stepNoNext,
            loanApplication.uiMap!!
        ).observe(
            this, {
                dismissLoading()
                it?.let {
                    if (it.lowercase().trim().equals("Success".lowercase())) {
                        updateAccountCategoryAPI(activity!!)
                    } else {
                        toast("During Statement Upload ui map to completed:$it")
                    }
                } ?: run {
                    toast("During Statement Upload ui map to completedSomething went wrong !,please try again")
                }
            }
        )
    }

    /**
     * Sends nothing unless appId is positive. "start", compared ignoring case, sends START and any
     * other value sends END.
     */
    private fun sendAnalytics(eventType: String) {
        if (appId > 0) {
            if (eventType.equals("start", true)) {
                viewModel.sendAnalyticsData(
                    TAG,
                    appId,
                    "Bank",
                    "BANK_DETAILS",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    TAG,
                    appId,
                    "Bank",
                    "BANK_DETAILS",
                    "END",
                    null
                )
            }

        }
    }


    /**
     * Carries copies of the host's identifiers taken when the page was loaded, so later changes to
     * the host's fields do not reach it.
     */
    private class JsBridge(
         hostActivity:Activity, appIdNew:Int, applicantIdNew:Int, selectedBankId:String, comingFrom:String, accountCategoryStrr:String, serviceProviderStrr:String
    ) : NetBankingActivity() {

        var appIdNew:Int
        var applicantIdNew:Int
        var activityNew:Activity
        var selectedBankIdNew:String
        var comingFromNew:String
        var accountCategoryNewStr:String
        var serviceProviderNewStr:String

        init {
            activityNew = hostActivity
            this.appIdNew = appIdNew
            this.applicantIdNew = applicantIdNew
            selectedBankIdNew = selectedBankId
            comingFromNew = comingFrom
            accountCategoryNewStr = accountCategoryStrr
            serviceProviderNewStr = serviceProviderStrr

        }

        /**
         * Called from page script on a WebView thread rather than the main thread. "SUCCESS" in
         * any case continues, "LOGIN" is ignored so the page stays open, and anything else,
         * including null, which toString turns into "null", closes the host.
         */
        @JavascriptInterface
        fun shareData(data: String?) {
            val status = data.toString()
            if (status.equals("SUCCESS", true)) {
                updateAccountCategoryAPINew(
                    activityNew,
                    appIdNew,
                    applicantIdNew,
                    selectedBankIdNew,
                    comingFromNew,
                    accountCategoryNewStr,
                    serviceProviderNewStr
                )
            } else if (!status.equals("LOGIN", true)) {
                activityNew.finish()
                // the bridge itself is never attached, so the toast goes through the real screen on its UI thread
                activityNew.runOnUiThread { activityNew.toast("Some Problem Occured please try again!") }
            }
        }
    }

    /**
     * Closes the screen without setting a result.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Reassigned here so that activity refers to this instance again after the screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        activity = this
    }


    /**
     * Returns RESULT_OK to the caller with comingFrom set to "NetBanking", then closes.
     */
    fun performStartForResult() {
        val intent = Intent()
        intent.putExtra("comingFrom", "NetBanking")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Sends END analytics, opens the status screen with this screen's current values and closes
     * this screen. A NullPointerException from the analytics call is ignored so that navigation
     * still happens.
     */
    fun updateAccountCategoryAPI(
        activity: Activity
    ) {
        try {
            sendAnalytics("end")
        } catch (n: NullPointerException) {
        }
        VerifyBankDetailsStatusActivity.start(
            activity,
            appId,
            applicantId,
            selectedBankId,
            "NetBanking",
            accountCategoryStr,
            serviceProviderStr
        )
        finish()
    }

    /**
     * The bridge's success path, working from the values it copied earlier and the host activity
     * it was given.
     */
    fun updateAccountCategoryAPINew(
        activity: Activity, appId: Int,
        applicantId: Int,
        selectedBankIdStr: String,
        comingFromStr: String,
        accountCategoryStrg: String,
        serviceProviderStrg: String
    ) {
        try {
            // Sends analytics through the host when it is a NetBankingActivity, so that the host's
            // appId is checked, and posts the call to the host's UI thread.
            val screen = activity as? NetBankingActivity ?: this
            screen.runOnUiThread { screen.sendAnalytics("end") }
        } catch (n: NullPointerException) {
        }
        VerifyBankDetailsStatusActivity.start(
            activity,
            appId,
            applicantId,
            selectedBankIdStr,
            comingFromStr,
            accountCategoryStrg,
            serviceProviderStrg
        )
        // Closes the host screen, not the bridge object.
        activity.finish()
    }

}
