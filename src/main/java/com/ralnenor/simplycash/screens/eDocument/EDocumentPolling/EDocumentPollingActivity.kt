/*
 * Waits for an e-signature document to become ready by polling the view model on a background
 * timer while the screen is resumed. When the document is ready, it marks the post-sanction step
 * completed and opens the signing screen for the configured provider. onCreate reads the ids from
 * the intent, picks the provider from preferences, loads the loan details and starts a one-shot
 * countdown that opens the logout dialog when it expires. Each poll response is routed to success,
 * failure, rejection, retry or error handling, and the success, failure and rejection outcomes
 * stop both timers. Completion needs the loan details, so a success that arrives before they load
 * sets completionPending and is finished by fetchLoanAppData.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import app.ui.formatNow
import app.ui.hide
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import dagger.android.AndroidInjection

class EDocumentPollingActivity : LoanUtilBaseActivity() {

    private var emailId = ""
    /**
     * Polling timer. Null means polling has stopped, and the poll observer checks this to drop
     * late responses.
     */
    var timer: Timer? = null
    /**
     * One-shot countdown scheduled for retryTimeInterval.
     */
    var retryTimer: Timer? = null
    lateinit var viewModel: EDocumentPollingContract.ViewModel
    lateinit var appPreferences: AppPreferences

    var appId = 0
    var applicantId = 0
    var backPress: Long = 0
    var counter = 0
    var eDocumentId: String = ""
    var lifeCycleStatus = ""

    var appVersionId = -1
    var stepNo = 1
    /**
     * Both values are passed only to AppRejectedActivity.
     */
    var showStepNo = 4
    var totalStepNo = 2
    var screenId = -1
    /**
     * Defaults to 5000 ms and is replaced in onCreate when a usable stored value exists.
     */
    var pollingTimeInterval = TimeUnit.SECONDS.toMillis(5)
    var retryTimeInterval = TimeUnit.MINUTES.toMillis(2)

    /**
     * stepNoNext and screenIdNext are never changed here, so the status update always gets 1 and
     * -1.
     */
    var stepNoNext = 1
    var screenIdNext = -1
    var loanApplication: LoanApplication? = null
    var eSignTypeList: List<String?>? = null
    var eSignType = ""
    /**
     * Set when a successful poll arrives before the loan details. fetchLoanAppData clears it and
     * runs the completion.
     */
    private var completionPending = false

    /**
     * A missing extra reads as 0 and is treated as absent, so the id keeps its previous value.
     * With appId left at 0, sendAnalytics sends nothing.
     */
    private fun fetchIntentData() {
        if (intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.getInt(APP_ID) != 0) {
                appId = bundle.getInt(APP_ID)
            }
        }

        if (intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.getInt(APPLICANT_ID) != 0) {
                applicantId = bundle.getInt(APPLICANT_ID)
            }
        }
    }
    private fun fetchLoanAppData() {
        // Cleared first so that markStepAsCompleted defers until this response has been applied.
        loanApplication = null
        viewModel.requestLoanDetails("$TAG-Get Loan App Details", appId).observe(this) { loanAppResponse ->
            if (loanAppResponse != null) {
                if (loanAppResponse.error != null) {
                    Toast.makeText(this, loanAppResponse.error!!, Toast.LENGTH_SHORT).show()
                   finish()
                }else{
                    loanApplication = loanAppResponse
                    appPreferences.saveLoanAppLifeCycleStatus(loanAppResponse.lifecycleStatus)
                    lifeCycleStatus = loanAppResponse.lifecycleStatus!!
                    appVersionId = loanAppResponse.appVersionId!!
                    val uiMapList = loanAppResponse.uiMap!!
                    if (uiMapList.isNotEmpty()) {
                        // If no ui map entry has step id "33", screenId and stepNo keep their
                        // current values, which start at -1 and 1.
                        val currentStep: UiMapItem? = uiMapList.find { item -> item!!.stepId!! == "33" }
                        if (currentStep != null) {
                            screenId = currentStep.id!!
                            stepNo = currentStep.sequenceNo!!
                        }
                    }
                    // Uses whatever screen and step values were resolved above.
                    markStepAsInProgressDuringPostSantion("${TAG}MarkInProgress", appId, applicantId, screenId, stepNo, uiMapList)

                    // Sent once the loan details have set the version and lifecycle status.
                    moengageEvents("Pre_Sanction_Submit","37_ON_ALNOTRO_SUBMIT","On_Pre_Sanction_Submit_Screen",lifeCycleStatus)
                    trackEvent("Pre_Sanction_Submit","ON_ALNOTRO SUBMIT_37","On_Pre_Sanction_Submit_Screen")
                    //Save Api
                    callSaveAPI("Pre_Sanction_Submit","37_ON_ALNOTRO_SUBMIT","On_Pre_Sanction_Submit_Screen")

                    // Runs a completion that arrived from polling before the loan details.
                    if (completionPending) {
                        completionPending = false
                        markStepAsCompleted()
                    }
                }
            } else {
                // A null response, like an error response, ends the screen.
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Both timers stop first, so no later poll response or countdown can act after success. The
     * document id and email are stored for the signing screen.
     */
    private fun getDocumentSuccessfullyVerified(eDocUrlResponse: VerificationResponse) {
        stopPolling()
        stopRetryCountdown()

        eDocumentId = eDocUrlResponse.esignDocId!!
        emailId = eDocUrlResponse.email!!
        markStepAsCompleted()
    }

    private fun getDocumentVerificationFailed() {
        stopPolling()
        stopRetryCountdown()
        // Failure just closes this screen.
        finish()
    }

    private fun getDocumentVerificationRejected() {
        stopPolling()
        stopRetryCountdown()
        val description = resources.getString(R.string.loanRejectedMssg)
        AppRejectedActivity.start(this, appId, applicantId, showStepNo, totalStepNo, description, "Rejected")
        finish()
    }

    private fun inits() {
        // The cancel button is hidden, but its listener is still attached.
        findViewById<AppCompatButton>(ViewIds.inProcessCancelBt).hide()
        findViewById<AppCompatButton>(ViewIds.inProcessCancelBt).setOnClickListener {
            showLoanCancelDialog("${TAG}-Cancel Loan App")
        }

        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            // Opening help also closes this screen.
            HelpActivity.start(this, "")
            finish()
        }

    }

    private fun markStepAsCompleted() {
        // Needs the loan details from fetchLoanAppData. Until they arrive, the status update
        // waits and is sent when they do.
        if (loanApplication != null && loanApplication!!.uiMap != null) {
            viewModel.updateStatusToCompletedPostSanction(
                "${TAG}-Update status to completed post sanction", appId, applicantId, screenId, screenIdNext, stepNo, stepNoNext, loanApplication!!.uiMap!!).observe(this) { getDocStatusResponse ->
                    if (getDocStatusResponse == null) {
                        Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                        return@observe
                    }
                    // The check trims and ignores case, so " SUCCESS " also counts as success. Any
                    // other text is shown as a toast, and the screen stays open.
                    if (getDocStatusResponse.toLowerCase().trim() == "Success".toLowerCase()) {
                        sendAnalytics("end")
                        // eSignType was reduced to "garremex" or "digio" in onCreate. Anything
                        // other than garremex opens EDocumentActivity.
                        if (eSignType.contains("garremex")){
                            GarreMexESignActivity.start(this, appId, applicantId, eDocumentId, emailId)
                            finish()
                        }else{
                            EDocumentActivity.start(this, appId, applicantId, eDocumentId, emailId)
                            finish()
                        }

                    } else {
                        Toast.makeText(this, getDocStatusResponse, Toast.LENGTH_SHORT).show()
                    }
                }
        } else {
            completionPending = true
        }
    }

    /**
     * Cancels any earlier countdown so only one runs. After 120000 ms it calls onBackPressed from
     * the timer thread, which is why onBackPressed posts its work to the UI thread.
     */
    private fun startInProcessRetryCountdown() {
        retryTimer?.let {
            it.cancel()
            retryTimer = null
        }
        retryTimer = Timer()
        // Once the retry interval elapses, run the back handling
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                onBackPressed()
            }
        }, retryTimeInterval)
    }

    /**
     * Any earlier timer is cancelled first. A delay of 0 makes the first poll happen at once, then
     * one poll runs every pollingTimeInterval.
     */
    private fun startPolling() {
        timer?.let {
            it.cancel()
            timer = null
        }
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The work is posted to the UI thread because LiveData observers must be
                // registered on the main thread. Each tick registers a new observer on a new
                // LiveData.
                runOnUiThread {
                    onUserInteraction()
                    viewModel.eDocumentPolling(appId, applicantId).observe(this@EDocumentPollingActivity) { response ->
                        // Responses arriving after polling has stopped are ignored.
                        if (timer == null) return@observe
                        // The server message replaces the retry text whenever it is non-empty,
                        // whatever the status.
                        if (!response!!.message.isNullOrEmpty()) {
                            findViewById<AppCompatTextView>(ViewIds.retryMessageTv).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(ViewIds.retryMessageTv).text = response.message
                        }
                        // The statuses are checked in this order, and only the first match is
                        // handled.
                        if (response.isSuccess()) {
                            getDocumentSuccessfullyVerified(response)
                        } else if (response.isFailed()) {
                            getDocumentVerificationFailed()
                        } else if (response.isError()) {
                            debugToast(response.toBeShownMessage)
                        } else if (response.isRejected()) {
                            getDocumentVerificationRejected()
                        } else if (response.isRetryRequired()) {
                            retryMessage(response.toBeShownMessage)
                        }
                    }
                }
            }
        }, 0, pollingTimeInterval)
    }

    private fun stopPolling() {
        // Setting timer to null is what makes observers that are still waiting ignore their
        // responses.
        timer?.cancel()
        timer = null
    }

    private fun stopRetryCountdown() {
        retryTimer?.cancel()
        retryTimer = null
    }

    private fun sendAnalytics(status: String){
        if (appId > 0){
            // Any status starting with "start", in any case, sends START. Anything else sends END.
            if (status.startsWith("start",true)) {
                viewModel.sendAnalyticsData(TAG, appId, "Alnotro Submit",
                    "ALNOTRO_DECISION", "START", null)
            }else{
                viewModel.sendAnalyticsData(TAG, appId, "Alnotro Submit",
                    "ALNOTRO_DECISION", "END", null)
            }
        }
    }

    private fun retryMessage(retryMessage: String) {

        runOnUiThread {
            // Posted to the UI thread so callers on any thread can update the text.
            findViewById<AppCompatTextView>(ViewIds.retryMessageTv).text = retryMessage
        }
    }

    /**
     * super is never called, so back never closes the screen directly. It always shows the logout
     * dialog, and the countdown reuses this path.
     */
    override fun onBackPressed() {
        runOnUiThread {
            logOutDialog()
        }
    }

    override fun onPause() {
        // Polling runs only while the screen is resumed.
        stopPolling()
        super.onPause()
    }

    override fun onResume() {
        // Restarting also triggers an immediate poll. The retry countdown is not restarted here.
        startPolling()
        super.onResume()
    }

    override fun onDestroy() {
        // Both timers are cancelled so no task outlives the activity.
        stopPolling()
        stopRetryCountdown()
        super.onDestroy()
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        // The cast assumes the injected view model also implements LoanUtilViewModel.
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    companion object {
        const val TAG = "eDocumentStatusPollingScreen"
        const val APP_ID = "appId"
        const val APPLICANT_ID = "applicantId"

        /**
         * The ids are sent as int extras that fetchIntentData reads back.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val starter = Intent(from, EDocumentPollingActivity::class.java)
            starter.putExtra(APPLICANT_ID, applicantId)
            starter.putExtra(APP_ID, appId)
            from.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger requires injection before super.onCreate, because viewModel and appPreferences
        // are used right after.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edocument_polling)
        fetchIntentData()
        eSignTypeList = appPreferences.getAppInitPrefs()!!.esignServiceName

        // Only the first configured entry is used. A null entry becomes the string "null".
        eSignType = eSignTypeList!![0].toString()

        // Any value containing "garremex" or "digio" is reduced to that word. Other values are
        // kept as they are and are later routed to EDocumentActivity.
        if (eSignType.contains("garremex")){
            eSignType = "garremex"
        }else if ( eSignType.contains("digio")){
            eSignType = "digio"
        }
        val pollIntervalSec = appPreferences.getpollIntervalSeconds()
        lifeCycleStatus= appPreferences.getLifeCycleStatus()!!
        // Keep the default interval when no usable value is stored
        pollingTimeInterval = pollIntervalSec?.eDocumentAllowed?.toString()
            ?.toIntOrNull()?.times(1000L) ?: pollingTimeInterval
        inits()
        sendAnalytics("start")
        // The loan details load asynchronously, and polling only begins in onResume.
        fetchLoanAppData()
        startInProcessRetryCountdown()
    }

    /**
     * Save API
     */
    private fun callSaveAPI(screenName: String, eventName: String, eventMessage: String) {
        // Records a screen event. If any step in the try block throws, the exception is swallowed
        // and the values set before it remain.
        var currentDate: String? = null
        var deviceIMEI:String?="Null"
        var userId: String? = null
        var deviceID = ""
        try {
            currentDate = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            // The IMEI goes through enc only when it is non-null, non-empty and does not contain
            // "Null". Otherwise the raw value is sent.
            deviceIMEI = if (null != appPreferences.deviceIMEI && !appPreferences.deviceIMEI.contains("Null"))
                if (appPreferences.deviceIMEI != null && (appPreferences.deviceIMEI != "")) enc(appPreferences.deviceIMEI) else appPreferences.deviceIMEI
            else appPreferences.deviceIMEI
            deviceID = if (appPreferences.deviceId.isNullOrEmpty()) "" else enc(appPreferences.deviceId)
        } catch (e: Exception) {
        }
        // Nothing is sent when no app store is stored.
        if (appPreferences.currentAppStore != null && appPreferences.currentAppStore!!.isNotEmpty()) {
            if (appPreferences.user != null) {
                userId = appPreferences.user?.authToken?.userId
            }

            viewModel.saveEventAPI(appId, appVersionId, applicantId,
                userId, appPreferences.productId!!, appPreferences.wlhAppId, deviceID,
                screenName, eventName, eventMessage, deviceIMEI!!, appPreferences.appFlyerId?:"", "", currentDate!!,
                appPreferences.currentAppStore!!, lifeCycleStatus).observe(
                this
            ) { saveEventResponse ->
                dismissLoading()
                // A null result and a non-success text both end up as toasts. A case-insensitive
                // "success" is silent.
                if (saveEventResponse == null) {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                }else{
                    if(saveEventResponse.trim().toLowerCase() != "Success".toLowerCase()){
                        Toast.makeText(this, saveEventResponse, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }



}
