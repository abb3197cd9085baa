/*
 * Shows an in-process screen while the underwriting decision for a loan application is polled,
 * then sends the user on to the next screen. onCreate reads the ids from the intent and the poll
 * interval from preferences, asks the presenter for loan details, and starts a one-shot countdown.
 * When the details arrive, the ids and sequence numbers of UI map steps 9, 19, 20 and 21 are
 * stored, and a Timer starts asking for a verification response on every tick. An approved answer
 * marks the steps completed, then opens the offer list or bank selection; a rejected answer opens
 * the rejection screen. Polling stops in onPause and onDestroy and restarts in onResume; the
 * completion calls read the stored loanApplication, so the details must load first.
 */
package com.ralnenor.simplycash.screens.belviVelStatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.di.belvivel.BelviVelPresenter
import app.ui.formatNow
import app.ui.hide
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.PollIntervalSec
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_in_process.*
import java.util.Timer
import java.util.TimerTask

class BelviVelSubmitStatusActivity : LoanUtilBaseActivity() {
    lateinit var viewModel: BelviVelPresenter

    lateinit var appPreferences: AppPreferences
    /**
     * Stays 0 unless the intent carries a non-zero applicantId; appId below follows the same rule.
     */
    private var applicantId = 0

    var appId = 0
    /**
     * Stays -1 until loan details load, so any event saved before then is sent with -1.
     */
    private var appVersionId = -1
    /**
     * The step ids stay -1 and the sequence numbers stay 1 when the UI map has no entry for that
     * step; these defaults are then passed to the status update as they are.
     */
    private var step9SequenceNo = 1
    /**
     * Fixed values handed to AppRejectedActivity on rejection.
     */
    private var rejectStepCode = 4
    private var showStepNo = 2
    private var step9Id = -1
    /**
     * Counts handled approvals; handleApproved returns early once it is above 0.
     */
    private var approvalCount = 0

    private var pollTimer: Timer? = null
    private var retryTimer: Timer? = null

    private var loanApplication: LoanApplication? = null
    private var loanStatus = ""
    /**
     * Replaced in onCreate by the sanction interval from preferences.
     */
    private var pollIntervalMs = 5000L
    /**
     * 2 * 60 * 1000 = 120000 ms; when it runs out, the retry timer calls onBackPressed.
     */
    private var retryCountdownMs = 2 * 60 * 1000L

    private var step19SequenceNo = 1
    private var step20SequenceNo = 1
    private var step21SequenceNo = 1
    private var step19Id = -1
    private var step20Id = -1
    private var step21Id = -1

    private fun handleApproved(bureauOffer: Int?) {
        // Both polls may answer approved: only the first answer after the application is loaded goes on.
        if (approvalCount > 0 || loanApplication == null) return
        moengageEvents("alnoTroSubmitStatusCheck","38_LOAN_APPROVED", "Underwriting_Approved", this.loanStatus)

        trackEvent("Pre_Sanction_Submit", "LOAN_APPROVED_38", "Underwriting_Approved")
        callSaveAPI("Pre_Sanction_Submit", "38_LOAN_APPROVED", "Underwriting_Approved")
        // Counting before the status update starts means a later approved answer returns at the
        // guard, even while that update is still pending.
        approvalCount++
        stopPolling()
        stopRetryCountdown()

        // Only exactly 1 takes the bureau offer path; null, 0 or any other value goes to bank
        // selection.
        if (bureauOffer != null && bureauOffer == 1) {
            completeWithBureauOffer()
        } else {
            completeWithoutBureauOffer(bureauOffer)
        }
    }

    /**
     * Stops both timers but neither navigates nor finishes, so the screen stays open with nothing
     * polling.
     */
    private fun handleFailed() {
        stopPolling()
        stopRetryCountdown()
        moengageEvents("Pre_Sanction_Submit", "39_LOAN_REJECTED", "Underwriting_Rejected", this.loanStatus)
    }

    private fun handleRejected() {
        // Both polls may answer rejected: only the first opens the rejection screen, which finishes this one.
        if (isFinishing) return
        callSaveAPI("Pre_Sanction_Submit", "39_LOAN_REJECTED", "Underwriting_Rejected")
        stopPolling()
        stopRetryCountdown()
        // Set before the events and the rejection screen so that both carry "Rejected".
        this.loanStatus = "Rejected"
        moengageEvents("Pre_Sanction_Submit", "39_LOAN_REJECTED", "Underwriting_Rejected", this.loanStatus)
        trackEvent("Pre_Sanction_Submit", "LOAN_REJECTED_39", "Underwriting_Rejected")
        val mssgR = resources.getString(R.string.loanRejectedMssg)
        AppRejectedActivity.start(this, appId, applicantId, rejectStepCode, showStepNo, mssgR,this.loanStatus)
        finish()
    }

    private fun showRetryMessage(message: String) {
        retryMessageTv.text = message
    }

    /**
     * Builds an event record and sends it through the presenter; nothing is sent when the current
     * app store preference is null or empty.
     */
    private fun callSaveAPI(eventName: String, eventCode: String, eventStatus: String) {

        var deviceIMEI: String? = "Null"
        var userId: String? = null
        var dateTime: String? = null
        var deviceID = ""
        try {
            dateTime = "yyyy-MM-dd HH:mm:ss.SSS".formatNow()

            // Only a present, non-empty value without "Null" is encrypted; otherwise the raw
            // preference is sent.
            if(appPreferences.deviceIMEI != null && !appPreferences.deviceIMEI!!.contains("Null") && appPreferences.deviceIMEI != ""){
                deviceIMEI = enc(appPreferences.deviceIMEI!!)
            }
            else{
                deviceIMEI = appPreferences.deviceIMEI
            }
            val deviceIdLocal = appPreferences.deviceId
            if (deviceIdLocal != null && deviceIdLocal.isNotEmpty()) {
                deviceID = enc(deviceIdLocal)
            }
        } catch (encEx: Exception) {
            deviceID = ""
        }
        if(this.appPreferences.currentAppStore != null && this.appPreferences.currentAppStore != ""){
            userId = this.appPreferences.user?.authToken?.userId
            viewModel.saveEventAPI(
                appId, appVersionId, applicantId, userId, appPreferences.productId!!,
                appPreferences.wlhAppId, deviceID, eventName, eventCode,
                eventStatus, deviceIMEI!!,
                appPreferences.appFlyerId?:"", "",
                dateTime!!, appPreferences.currentAppStore!!,loanStatus
            )
                .observe(this) {
                    onSaveEventResponse(it)
                }
        }
    }

    /**
     * getInt gives 0 for a missing key, and a 0 extra leaves the field unchanged.
     */
    private fun fetchIntentData() {
        if (intent.extras != null) {
            val extraAppId = intent.extras!!.getInt("appId")
            if (extraAppId != 0) {
                appId = intent.extras!!.getInt("appId")
            }
        }
        if (intent.extras != null) {
            val extraApplicantId = intent.extras!!.getInt("applicantId")
            if (extraApplicantId != 0) {
                applicantId = intent.extras!!.getInt("applicantId")
            }
        }
    }

    private fun fetchLoanAppData() {
        // Cleared so that handleApproved ignores approvals until these details arrive; polling may
        // already be running because onResume starts it.
        this.loanApplication = null
        viewModel.requestLoanDetails("alnoTroSubmitStatusCheck-Get Loan App Details",appId).observe(this) {
            onLoanDetailsLoaded(it)
        }

        moengageEvents("Pre_Sanction_Submit", "37_ON_ALNOTRO_SUBMIT", "On_Pre_Sanction_Submit_Screen", this.loanStatus)
        trackEvent("Pre_Sanction_Submit", "ON_ALNOTRO SUBMIT_37", "On_Pre_Sanction_Submit_Screen")
        callSaveAPI("Pre_Sanction_Submit", "37_ON_ALNOTRO_SUBMIT", "On_Pre_Sanction_Submit_Screen")
    }

    private fun inits() {
        // The button is hidden, yet its listener is still set, so it works if the button is shown
        // again.
        inProcessCancelBt.hide()
        inProcessCancelBt.setOnClickListener {
            onCancelClicked(it)
        }

        fab_help.setOnClickListener {
            onHelpClicked(it)
        }
    }

    /**
     * Trims and lower-cases the reply, so "Success" in any case passes silently; any other text is
     * toasted.
     */
    private fun onSaveEventResponse(response: String?) {
        dismissLoading()
        if (response == null) {
            toastL("Something went wrong !,please try again")
        } else if (response.trim().toLowerCase() != "Success".toLowerCase()) {
            toastL(response)
        }

    }

    /**
     * A null result or one that carries an error toasts and finishes; otherwise the details are
     * stored and polling starts.
     */
    private fun onLoanDetailsLoaded(application: LoanApplication?) {
        if (application != null) {
            if (application.error != null) {
                toastL(application.error!!)
                finish()
            } else {
                this.loanApplication = application
                appPreferences.saveLoanAppLifeCycleStatus(application.lifecycleStatus)
                this.loanStatus = loanApplication?.lifecycleStatus!!
                appVersionId = loanApplication!!.appVersionId!!
                // Remember id and sequence number of the first UI map entry for steps 9, 19, 20 and 21
                if (application.uiMap!!.isNotEmpty()) {
                    for (each in application.uiMap) {
                        if (each!!.stepId!! == "9") {
                            this.step9Id = each.id!!
                            this.step9SequenceNo = each.sequenceNo!!
                            "$step9Id   $step9SequenceNo"
                            break
                        }
                    }
                    for (each in application.uiMap) {
                        if (each!!.stepId!! == "19") {
                            this.step19Id = each.id!!
                            this.step19SequenceNo = each.sequenceNo!!
                            "$step19Id   $step19SequenceNo"
                            break
                        }
                    }
                    for (each in application.uiMap) {
                        if (each!!.stepId!! == "20") {
                            this.step20Id = each.id!!
                            this.step20SequenceNo = each.sequenceNo!!
                            "$step20Id   $step20SequenceNo"
                            break
                        }
                    }
                    for (each in application.uiMap) {
                        if (each!!.stepId!! == "21") {
                            this.step21Id = each.id!!
                            this.step21SequenceNo = each.sequenceNo!!
                            "$step21Id   $step21SequenceNo"
                            break
                        }
                    }
                }


                // Started only after loanApplication is set, so approvals from these ticks pass
                // handleApproved's guard.
                startPolling()
            }
        } else {
            toastL("Something went wrong !,please try again")
            finish()
        }
    }

    /**
     * Posts to the UI thread, so the text view is only ever changed there.
     */
    private fun retryMessage(s: String) = runOnUiThread {
        showRetryMessage(s)
    }

    /**
     * Any string that starts with "start", in any case, sends START; anything else sends END.
     * Nothing is sent while appId is 0 or negative.
     */
    private fun sendAnalytics(start :String) {
        if (this.appId > 0) {
            if(start.startsWith("start",true)){
                viewModel.sendAnalyticsData("alnoTroSubmitStatusCheck",this@BelviVelSubmitStatusActivity.appId,
                    "Alnotro Submit","ALNOTRO_DECISION","START",null)
            }else{
                viewModel.sendAnalyticsData("alnoTroSubmitStatusCheck",this@BelviVelSubmitStatusActivity.appId,
                    "Alnotro Submit","ALNOTRO_DECISION","END",null)
            }
        }
    }

    /**
     * One-shot timer, started only in onCreate. onPause does not stop it; only approval, failure,
     * rejection or onDestroy do.
     */
    private fun startInProcessRetryCountdown() {
        retryTimer?.cancel()
        retryTimer = null
        retryTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread; onBackPressed posts its work to the UI thread.
                    onBackPressed()
                }
            }, retryCountdownMs)
        }
    }

    private fun startPolling() {
        // Cancelling first keeps a single poll timer, since both onResume and onLoanDetailsLoaded
        // start polling; an answer already asked for still arrives, and handleApproved or handleRejected takes one.
        pollTimer?.cancel()
        pollTimer = null
        pollTimer = Timer().apply {
            // The first tick comes at once, then one every pollIntervalMs; for example, a sanction
            // value of "12" gives a tick every 12000 ms.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // LiveData must be observed on the main thread, so each tick moves there
                    // before asking for a response.
                    runOnUiThread {
                        onUserInteraction()
                        val pollResult = viewModel.getVerificationResponse(appId)
                        pollResult.observe(this@BelviVelSubmitStatusActivity, object : Observer<VerificationResponse> {
                            override fun onChanged(it: VerificationResponse) {
                            // Removed on the first value, so each tick handles exactly one
                            // response and observers do not pile up across ticks.
                            pollResult.removeObserver(this)
                            // The checks run in order and only the first match acts; a response
                            // that matches none is ignored.
                            when {
                                it.isSuccess() -> handleApproved(it.bureauOffer)
                                it.isFailed() -> handleFailed()
                                it.isError() -> debugToast(it.toBeShownMessage)
                                it.isRejected() -> handleRejected()
                                it.isRetryRequired() -> retryMessage(it.toBeShownMessage)
                            }
                            }
                        })
                    }
                }
            }, 0, pollIntervalMs)
        }
    }

    /**
     * Cancelling and clearing the field makes a second call do nothing; stopRetryCountdown follows
     * the same pattern.
     */
    private fun stopPolling() {
        pollTimer?.cancel()
        pollTimer = null
    }

    private fun stopRetryCountdown() {
        retryTimer?.cancel()
        retryTimer = null
    }

    private fun onCancelClicked(view: View) {
        showLoanCancelDialog("alnoTroSubmitStatusCheck-Cancel Loan App")
    }

    /**
     * Finishes after opening help, so going back from help does not return to this screen.
     */
    private fun onHelpClicked(view: View) {
        HelpActivity.start(
            this,
            ""
        )
        finish()
    }

    /**
     * Marks steps 9, 19, 20 and 21 completed using the ids stored in onLoanDetailsLoaded; it does
     * nothing if the details or the UI map are null.
     */
    private fun completeWithBureauOffer() {
        loanApplication?.let {
            if (it.uiMap != null) {
                val steps = it.uiMap!!

                viewModel.updateStatusToCompletedPostSanctionNew(
                    "alnoTroSubmitStatusCheck-Update status to completed post sanction beauro offer", appId,
                    applicantId,
                    step9Id,
                    step19Id,
                    step20Id,
                    step21Id,
                    step9SequenceNo,
                    step19SequenceNo,
                    step20SequenceNo,
                    step21SequenceNo,
                    steps
                )
                    .observe(this) {
                        onBureauOfferUpdated(it)
                    }
            }
        }
    }

    /**
     * On success, ends analytics and opens the offer list with source "Beauro". Any other text is
     * toasted and the screen stays, with its timers already stopped.
     */
    private fun onBureauOfferUpdated(response: String?) {
        if (response == null) {
            toastL("Something went wrong !,please try again")
        } else if (response != null && response.toLowerCase().trim() == "Success".toLowerCase()) {
            sendAnalytics("end")
            OfferListActivity.start(this, appId, applicantId, "Beauro")
            finish()
        } else {
            toastL(response)
        }
    }

    /**
     * Marks only steps 9 and 19 completed; like the bureau path, it does nothing without details
     * or a UI map.
     */
    private fun completeWithoutBureauOffer(bureauOffer: Int?) {
        loanApplication?.let {
            if (it.uiMap != null) {
                val steps = it.uiMap!!
                viewModel.updateStatusToCompletedPostSanction(
                    "alnoTroSubmitStatusCheck-Update status to completed post sanction",
                    appId,
                    applicantId,
                    step9Id,
                    step19Id,
                    step9SequenceNo,
                    step19SequenceNo,
                    steps
                )
                    .observe(this) {
                        onBankStatusUpdated(it)
                    }
            }
        }
    }

    /**
     * On success, ends analytics and opens bank selection; any other reply is toasted.
     */
    private fun onBankStatusUpdated(response: String?) {
        if (response == null) {
            toastL("Something went wrong !,please try again")
        } else if (response != null && response.toLowerCase().trim() == "Success".toLowerCase()) {
            sendAnalytics("end")
            NewBankSelectionActivity.start(
                this,
                appId,
                applicantId,
            )
            finish()
        } else {
            toastL(response)
        }
    }

    private fun onLogoutRequested() {
        logOutDialog()
    }

    /**
     * Hooks for LoanUtilBaseActivity, which needs the view model and appId.
     */
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel
    override fun getAppIdValue(): Int = appId

    /**
     * Back does not leave the screen; it opens the logout dialog. It is posted to the UI thread
     * because the retry timer also calls it.
     */
    override fun onBackPressed() {
        this@BelviVelSubmitStatusActivity.runOnUiThread {
            onLogoutRequested()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so viewModel and appPreferences are set before any later
        // step uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_process)
        // Must run before fetchLoanAppData, which requests details for appId.
        fetchIntentData()
        val sec: PollIntervalSec? = appPreferences.getpollIntervalSeconds()

        loanStatus = appPreferences.getLifeCycleStatus()!!
        // The sanction seconds are taken as text, defaulting to "12"; for example, "5" becomes 5 *
        // 1000 = 5000 ms.
        pollIntervalMs = ((sec?.let { it.sanction } ?: "12").toInt() * 1000).toLong()
        inits()
        sendAnalytics("start")
        fetchLoanAppData()
        startInProcessRetryCountdown()
    }

    override fun onDestroy() {
        stopPolling()
        stopRetryCountdown()
        super.onDestroy()
    }

    override fun onPause() {
        // Only polling stops; the retry countdown keeps running while the screen is paused.
        stopPolling()
        super.onPause()
    }

    override fun onResume() {
        // Also runs right after onCreate, so polling begins before the details arrive; a rejection
        // can be handled then, but approvals wait for the details.
        startPolling()
        super.onResume()
    }

    /**
     * The extra keys set here are the ones fetchIntentData reads; start just delegates to launch.
     */
    companion object Launcher {
        fun launch(
            from: Activity,
            appId: Int,
            applicantId: Int
        ) {
            val intent = Intent(from, BelviVelSubmitStatusActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            from.startActivity(intent)
        }
        fun start(from: Activity, appId: Int, applicantId: Int) = launch(from, appId, applicantId)
    }
}
