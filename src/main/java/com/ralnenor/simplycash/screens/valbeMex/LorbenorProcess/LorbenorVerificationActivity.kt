/*
 * Runs a verification step for one loan application inside a WebView. onCreate reads the
 * application id, applicant id and mode from the launching Intent, loads the loan application and
 * records the screen ids and sequence numbers of the UI steps with stepId "11" and "12". It then
 * draws the progress header and asks the view model for a status. A "Success" status starts a
 * countdown and loads the returned url; any other status marks the step complete and opens the
 * status screen. The step ends in one of three ways: the WebView reaches a url containing the
 * callback file name, the countdown finishes and polls the event status, or the user presses back.
 * The activity and its nested timer class share the timer state in countDownTimer and
 * timerRunning.
 */
package com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.valbeMex.valbemexRetry.ValbemexRetryActivity
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_lorbenor_verification.*
import java.net.URLDecoder
import org.json.JSONObject

class LorbenorVerificationActivity: LoanUtilBaseActivity() {

    /**
     * Must be assigned before fetchLoanAppData runs; onCreate calls AndroidInjection.inject first
     * for this reason.
     */
    lateinit var viewModel: LorbenorProcessViewModel
    lateinit var appPreferences: AppPreferences
    lateinit var loanRepository: LoanRepository
    /**
     * Stays 0 when the extra is missing or 0, and sendAnalytics sends nothing while it is 0.
     */
    var appId = 0
        private set
    var applicantId = 0
        private set
    private var mode = ""
    private var lifecycleStatus = ""
    private lateinit var loanApplication: LoanApplication
    /**
     * Keeps these defaults when uiMap has no matching step, and they are passed unchanged to
     * updateStatusToCompletedPostSanction.
     */
    var stepNo = 1
        private set
    var stepNoNext = 1
        private set
    /**
     * Passed to AppRejectedActivity as the step count shown there.
     */
    val showStepNo = 5
    /**
     * Stays -1 when no uiMap entry has stepId "11"; screenIdNext does the same for "12".
     */
    var screenId = -1
        private set
    var screenIdNext = -1
        private set

    override fun getAppIdValue(): Int? = appId


    companion object Launcher {
        /**
         * The extra keys must match the ones fetchIntentData reads: "appId", "applicantId" and
         * "MODE".
         */
        fun launch(from: Activity, appId: Int, applicantId: Int, mode: String) {
            val intent = Intent(from, LorbenorVerificationActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("MODE",mode)

            from.startActivity(intent)
        }

    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        return viewModel as LoanUtilViewModel
    }

    /**
     * Injection runs before super.onCreate so the injected fields are set before any later step
     * reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_lorbenor_verification)

        fetchIntentData()

        fetchLoanAppData()

        sendAnalytics("start")

    }

    private fun fetchIntentData() {
        // getInt returns 0 for a missing key, so a missing id and an id of 0 both leave the
        // default of 0.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        // When the MODE extra is present it must be a non-null String, because the !! throws
        // otherwise.
        if (intent.extras != null && intent.hasExtra("MODE")) {
            mode = intent.extras!!.getString("MODE")!!


        }
    }

    /**
     * The loading indicator stays up until the observer passes a response to
     * onLoanApplicationLoaded.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("Initiate Valbemex-Get Loan App Details", appId)
            .observe(this@LorbenorVerificationActivity) { response ->
                onLoanApplicationLoaded(response)
            }
    }

    /**
     * A null result, or one that carries an error, shows a toast and finishes the activity; only a
     * clean result goes on to init.
     */
    private fun onLoanApplicationLoaded(loanApplicationData:LoanApplication?) {
        dismissLoading()
        if (loanApplicationData != null) {
            if (loanApplicationData.error != null) {
                Toast.makeText(
                    this,
                    loanApplicationData.error!!,
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            } else {
                loanApplication = loanApplicationData
                appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                // lifecycleStatus is set again a few lines down from the value read back out of
                // preferences after saving.
                lifecycleStatus = loanApplication.lifecycleStatus!!

                val screenVisited = loanApplication.appVersionId!!.toInt()
                val storedLifecycleStatus =appPreferences.getLifeCycleStatus()!!
                lifecycleStatus = storedLifecycleStatus

                moengageEvents("YokieeVerification Screen", "55.3_WAITING FOR_VALBEMEX_RESPONSE","Valbemex_done_successfully",storedLifecycleStatus)

                trackEvent("YokieeVerification Screen", "WAITING_FOR_VALBEMEX_RESPONSE_55_3","Valbemex_done_successfully")


                // Takes the first entry with stepId "11". For example, entries [{stepId "10"},
                // {stepId "11", id 42, sequenceNo 4}] give screenId 42 and stepNo 4. A null entry
                // or stepId met before a match throws.
                if (loanApplication.uiMap!!.isNotEmpty()) {
                    for (step in loanApplication.uiMap!!) {
                        if (step!!.stepId!! == "11") {
                            screenId = step.id!!
                            stepNo = step.sequenceNo!!
                            break
                        }
                    }

                    // The same search for stepId "12" fills the next screen id and sequence
                    // number.
                    for (step in loanApplication.uiMap!!) {
                        if (step!!.stepId!! == "12") {
                            screenIdNext = step.id!!
                            stepNoNext = step.sequenceNo!!
                            break
                        }
                    }
                    val progressText = "${(loanApplication.uiMap?.size).toString()}"

                }

                // Runs only on the success path, so loanApplication is always set before the code
                // that later reads its uiMap.
                init()
            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
            finish()
        }

    }

    /**
     * Draws a fixed progress header: circles 1 to 5 get the check drawable with blue connectors,
     * and circle 6 gets the current-step drawable.
     */
    fun init() {
        stepProgressToolbarTitle.text = resources.getString(R.string.repayment)
        stepProgressToolbarInfoTextTv.text = "80% completed"
        stepProgressToolbarInfoTextTv.setTextColor(resources.getColor(R.color.appBlue))

        circle1.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))

        circle2.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        view2.setBackgroundColor(resources.getColor(R.color.appBlue))

        circle3.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        view3.setBackgroundColor(resources.getColor(R.color.appBlue))

        circle4.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        view4.setBackgroundColor(resources.getColor(R.color.appBlue))

        circle5.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        view5.setBackgroundColor(resources.getColor(R.color.appBlue))

        circle6.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )


        stepProgressToolbarBackBt.setOnClickListener {
            onBackPressed()
        }

        // Finishing here triggers onDestroy, which cancels any running countdown.
        fab_help.setOnClickListener {
            HelpActivity.start(this@LorbenorVerificationActivity, "")
            finish()
        }

        // Called last, so the status request starts only after the header is drawn and the click
        // listeners are set.
        generateUrl()


    }

    private fun generateUrl(){
        showLoading()
        viewModel.loadLorbenorStatus(appId,mode).observe(this@LorbenorVerificationActivity) {response ->
            onVerificationUrlResponse(response)
        }
    }

    /**
     * Ticks every 1000 ms. onFinish clears the running flag before polling, so
     * cancelCountdownTimer then leaves the timer reference alone.
     */
    private class ValbemexCountdownTimer(duration: Long, val activity: LorbenorVerificationActivity) : CountDownTimer(duration, 1000) {
        override fun onFinish() {
            activity.timerRunning = false
            activity.fetchVerificationStatus()
        }

        override fun onTick(millisUntilFinished: Long) {
            Log.e("onTick", "Current Time Left ${millisUntilFinished / 1000}")
            activity.timerRunning = true
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private var timerRunning = false

    /**
     * Cancels any running timer first, but builds a new one only when countDownTimer is null. A
     * finished timer is only dropped in onResume.
     */
    fun startCountdownTimer() {
        cancelCountdownTimer()

        timerRunning = true
        if (countDownTimer == null) {
            val duration = appPreferences.getAppInitPrefs()!!.webviewTimer!!.valbemex!!
            // The preference value is in minutes: 5 gives 5 * 60 * 1000 = 300000 ms. The 60L keeps
            // the product a Long.
            countDownTimer = ValbemexCountdownTimer(duration * 60L * 1000, this)
            countDownTimer!!.start()
        }
    }
    /**
     * Does nothing while timerRunning is false, so a finished timer stays referenced.
     */
    fun cancelCountdownTimer() {
        if (timerRunning) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Expects a JSON object with "status" and "url" fields, and compares the status without regard
     * to case.
     */
    private fun onVerificationUrlResponse(response: String?) {
        dismissLoading()

        try {
            if (response != null) {
                var responseObject = JSONObject(response)
                var status = responseObject.optString("status")
                // For example, {"status":"success","url":"..."} starts the countdown and loads
                // that url.
                if(status.equals("Success", true)){
                    startCountdownTimer()
                    debugToast("I m "+ status)
                    var mandateId = responseObject.optString("mandateId")
                    var urlString = responseObject.optString("url")


                    loadVerificationUrl(urlString)
                } else{
                    // Any other status, including a missing one (optString returns ""), marks the
                    // step complete and moves to the status screen.
                    sendAnalytics("end")
                   //update status to completed
                    viewModel.updateStatusToCompletedPostSanction("Valbemex-Mark As Complete",appId,applicantId,screenId,screenIdNext,stepNo, stepNoNext,loanApplication.uiMap!!)

                    //redirect to status screen
                    ValbeMexStatusActivity.start(this@LorbenorVerificationActivity,appId,applicantId)
                    finish()

                }
            } else {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                    .show()
            }
        }catch (e:Exception){
            // Covers malformed JSON and any exception thrown in the branches above; the activity
            // stays open after the toast.
            Log.e("LorbenorVerification", "Status response handling failed", e)
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }


    }

    private fun loadVerificationUrl(verificationUrl: String?) {

        lorbenorVerificationWebview.getSettings().setJavaScriptEnabled(true)
        lorbenorVerificationWebview.getSettings().setLoadWithOverviewMode(true)
        lorbenorVerificationWebview.getSettings().setUseWideViewPort(true)
        lorbenorVerificationWebview.getSettings().setPluginState(WebSettings.PluginState.ON)
        // Exposes MyJavaScriptInterface to page scripts under the global name "url".
        lorbenorVerificationWebview.addJavascriptInterface(MyJavaScriptInterface(), "url")
        lorbenorVerificationWebview.setWebViewClient(object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                var urlRecieved = url!!

                if(urlRecieved.contains("http")){
                    var modifiedUrl = urlRecieved.replace("http","https")


                }

                // A callback page ends the countdown, and its status query parameter chooses the
                // next screen.
                if(urlRecieved.contains("yoeki_user_callback.html")){
                    cancelCountdownTimer()

                    var urlObj = Uri.parse(urlRecieved)
                    // getQueryParameter returns null when the parameter is absent. A null status
                    // is not equal to "success" and fails the reject check, so it leads to the
                    // retry screen.
                    var status = urlObj.getQueryParameter("status")



                    if(status.equals("success",true)){
                        sendAnalytics("end")
                        //update status to completed
                        viewModel.updateStatusToCompletedPostSanction("Valbemex-Mark As Complete",appId,applicantId,screenId,screenIdNext,stepNo, stepNoNext,loanApplication.uiMap!!)

                        //redirect to status screen
                        ValbeMexStatusActivity.start(this@LorbenorVerificationActivity,appId,applicantId)
                        finish()
                    }else{
                        // For example, status=rejected contains "reject" and opens
                        // AppRejectedActivity; this branch does not finish the activity.
                        if(status?.contains("reject",true) == true){
                            AppRejectedActivity.start(this@LorbenorVerificationActivity,appId,applicantId,stepNo,showStepNo,"","Rejected")
                        }else{
                            ValbemexRetryActivity.start(this@LorbenorVerificationActivity,appId,applicantId,"Mandate registration failed either due to incorrect details or technical issue.\n\n Please validate the details entered and try again!!")
                            finish()
                        }
                    }
                }
            }


            override fun onReceivedError(web: WebView, errorCode: Int, description: String, failingUrl: String) {

            }

            @TargetApi(23)
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                // Forwards the newer error callback to the older four-argument overload.
                onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
            }

             // Loads every navigation in this same WebView instead of handing it to another app.
             override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        })

        if (verificationUrl != null) {
            lorbenorVerificationWebview.loadUrl(verificationUrl)
            var getAccUrl = URLDecoder.decode(verificationUrl, "UTF-8")
        }

    }

    /**
     * Polls the event status once when the countdown runs out; the response goes to
     * handleStatusResponse.
     */
    private fun fetchVerificationStatus() {
        showLoading()
        viewModel.getLorbenorEventStatus(appId).observe(this) {
            handleStatusResponse(it)
        }
    }

    private fun handleStatusResponse(response:String?) {
        dismissLoading()
        if(response == null){
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }else{
            // Trims and lowercases before comparing, so " SUCCESS " counts as success.
            if (response.trim().toString().toLowerCase() == "Success".toLowerCase()) {
                cancelCountdownTimer()
                sendAnalytics("end")
                //update status to completed
                viewModel.updateStatusToCompletedPostSanction("Valbemex-Mark As Complete", appId,applicantId,screenId,screenIdNext,stepNo, stepNoNext,loanApplication.uiMap!!)

                //redirect to status screen
                ValbeMexStatusActivity.start(this@LorbenorVerificationActivity,appId,applicantId)
                finish()
            } else if (response.trim().toString().toLowerCase() == "Retry".toLowerCase()) {
                cancelCountdownTimer()
                ValbeMexAllowedActivity.start(this@LorbenorVerificationActivity, appId, applicantId,"LorbenorVerifValbemexStatus_Retry")
                finish()
            }else{
                // Any other value is only shown through debugToast, and the countdown is not
                // restarted.
                debugToast(response)
            }
        }
    }

    /**
     * Its methods are called from page JavaScript through the "url" object registered in
     * loadVerificationUrl.
     */
    inner class MyJavaScriptInterface {
        @SuppressLint("SetJavaScriptEnabled")
        @JavascriptInterface
        fun onUrlChange(url: String) {
            Log.d("OverRide", "onUrlChange$url")
            Toast.makeText(this@LorbenorVerificationActivity, url, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Back always cancels the countdown and returns to ValbeMexAllowedActivity instead of the
     * previous screen.
     */
    override fun onBackPressed() {
       cancelCountdownTimer()

               ValbeMexAllowedActivity.start(this@LorbenorVerificationActivity,appId,applicantId,"LorbenorVerifOnBack")
               finish()

    }

    override fun onResume() {
        super.onResume()
        // Drops a finished timer so the next startCountdownTimer can build a new one.
        if (!timerRunning) countDownTimer = null
    }

    /**
     * Cancels the countdown before teardown so onFinish cannot poll after the activity is gone.
     */
    override fun onDestroy() {
        cancelCountdownTimer()
        super.onDestroy()
    }

    /**
     * Any type other than "start", compared without regard to case, sends the END event.
     */
    private fun sendAnalytics(type: String) {
        if (appId > 0) {
            if (type.equals("start", true)) {
                viewModel.sendAnalyticsData("LorbenorVerificationScreen", appId, "e-Mandate", "INITIATE_VALBEMEX", "START", null)
            } else {
                viewModel.sendAnalyticsData("LorbenorVerificationScreen", appId, "e-Mandate", "INITIATE_VALBEMEX", "END", null)
            }
        }
    }


}
