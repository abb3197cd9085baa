/*
 * Runs the Aadhaar verification step of the loan flow as a web page in a WebView, under a step
 * progress toolbar. onCreate reads the page URL and the application and applicant ids from the
 * intent, reads the poll interval from preferences, asks the view model for max progress, sets up
 * views and the WebView, loads the page and sends a start analytics event. The proceed button
 * moves on to personal details and finishes this screen. Back and destroy handling depend on the
 * companion-level isVerified flag and on whether loanApplication was assigned. Both timers are
 * cancelled on stop and polling again on destroy.
 */
package com.ralnenor.simplycash.screens.calleBex

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import aadhar.inject.AadharVerificationDependencies
import app.resources2.ViewIds
import app.ui.UiMapNavigator
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity
import java.util.Timer
import dagger.android.AndroidInjection
import javax.inject.Inject

class AadharVerificationActivity : LoanUtilBaseActivity() {
    @Inject
    lateinit var viewModel: AadharVerificationDependencies

    @Inject
    lateinit var appPreferences: AppPreferences
    private lateinit var loanApplication: LoanApplication
    /**
     * Both timers are nullable and cancelled through ?., so stopping or destroying does nothing to
     * them while they are null.
     */
    private var pollingTimer: Timer? = null
    private var delayTimer: Timer? = null
    /**
     * Used as the page URL when the intent has no "url" extra.
     */
    private var url = "http://www.google.com"
    private var appId = 0
    private var applicantId = 0
    /**
     * These set the toolbar seek bar to a progress of 2 on a maximum of 6.
     */
    private var initialProgress = 2
    private var maxProgress = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aadhar_verification)
        if (intent != null && intent.extras != null && intent.hasExtra("url")) {
            // A string template renders a null extra as the text "null", so a "url" key holding
            // null loads that text as the URL.
            url = "${intent.extras!!.getString("url")}"
            appId = intent.extras!!.getInt("appId")
            applicantId = intent.extras!!.getInt("applicantId")
        } else {
            // Without a "url" extra only a toast is shown. Setup still continues and loads the
            // default URL.
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
        val pollIntrval = appPreferences.getpollIntervalSeconds()!!
        // The poll interval object must be non-null. Its aadhaar value is turned into text and
        // parsed, so a non-numeric value throws NumberFormatException.
        val interval = "${pollIntrval.aadhaar}".toInt()
        viewModel.getMaxProgress()
        fetchIntentData()
        init()
        sendAnalytics()
    }

    private fun fetchIntentData() {
        // Only non-zero ids replace the fields. getInt returns 0 for a missing key, so absent ids
        // leave the current values unchanged.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0)
            appId = intent.extras!!.getInt("appId")

        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0)
            applicantId = intent.extras!!.getInt("applicantId")
    }

    private fun init() {
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).text =
            resources.getString(R.string.aadhaarVerification)
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).text = "Step 1 of 6"
        findViewById<AppCompatSeekBar>(ViewIds.stepProgressToolbarSeekBar).max = maxProgress
        findViewById<AppCompatSeekBar>(ViewIds.stepProgressToolbarSeekBar).progress =
            initialProgress

        // Overview mode with a wide viewport fits the page to the screen width. Built-in zoom
        // controls allow zooming. JavaScript is turned on for the page.
        findViewById<WebView>(ViewIds.aadharVerificationWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(ViewIds.aadharVerificationWebView).settings.loadWithOverviewMode = true
        findViewById<WebView>(ViewIds.aadharVerificationWebView).settings.useWideViewPort = true
        findViewById<WebView>(ViewIds.aadharVerificationWebView).settings.builtInZoomControls = true

        // The client is set before loadVerificationPage, so the first load and all later
        // navigation go through it.
        findViewById<WebView>(ViewIds.aadharVerificationWebView).webViewClient =
            AadharVerificationWebViewClient()
        loadVerificationPage()
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).setOnClickListener {
            onBackClicked(this@AadharVerificationActivity, it)

        }
        findViewById<Button>(ViewIds.proceedBt).setOnClickListener {
            onProceedClicked(this@AadharVerificationActivity, it)
        }
    }

    private fun sendAnalytics() {
        // Logs the start of this step with the screen tag, stage names, a "START" status and the
        // current appId.
        viewModel.sendAnalyticsData("CalleBexScreen", appId, "EKYC", "AADHAAR_COMPLETED", "START", null)

    }

    private fun loadVerificationPage() {
        findViewById<WebView>(ViewIds.aadharVerificationWebView).loadUrl(url)
    }

    /**
     * The request-based error callback forwards the error code, description and failing URL to the
     * older overload. That overload has an empty body, so load errors cause no reaction here.
     */
    class AadharVerificationWebViewClient : WebViewClient() {
        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            req: WebResourceRequest,
            rerr: WebResourceError
        ) {
            onReceivedError(
                view, rerr.errorCode, rerr.description.toString(),
                req.url.toString()
            )
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {}

        /**
         * Every navigation is loaded back into the same WebView. Returning true tells the WebView
         * the app has handled it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }


    companion object {
        /**
         * Held in the companion object, so one value is shared by every instance of this activity
         * for the life of the process.
         */
        private var isVerified = false
        private fun onBackClicked(activity: AadharVerificationActivity, it: View) {
            activity.onBackPressed()
        }

        /**
         * Opens personal details with the current ids and an empty fourth argument, then finishes
         * so this screen is not left on the back stack.
         */
        private fun onProceedClicked(activity: AadharVerificationActivity, it: View) {
            PersonalDetailsActivity.start(
                activity,
                activity.appId,
                activity.applicantId,
                ""
            )
            activity.finish()
        }
    }

    override fun onStop() {
        this.stopPolling()
        cancelDelayTimer()
        super.onStop()
    }

    private fun cancelDelayTimer() {
        delayTimer?.cancel()
    }

    private fun stopPolling() {
        pollingTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getAppIdValue(): Int = appId

    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    /**
     * When isVerified is set, the caller receives RESULT_OK with "result" = true before the
     * activity finishes.
     */
    override fun onDestroy() {
        stopPolling()
        if (isVerified) {
            val data = Intent()
            data.putExtra("result", true)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        super.onDestroy()

    }

    /**
     * Any exception from navigation is caught and printed. Without an assigned loanApplication,
     * the default back behaviour is used.
     */
    override fun onBackPressed() {
        try {
            // Checked in order: a verified flag finishes directly. An assigned loanApplication
            // goes back by screen name. Otherwise the default back behaviour runs.
            if (isVerified)
                finish()
            else if (::loanApplication.isInitialized) {
                UiMapNavigator.goBackByScreenName(this@AadharVerificationActivity,loanApplication,"AADHAAR VERIFICATION",appId,applicantId)
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
