/*
 * Shows an in-progress screen while bank account verification is polled. onCreate reads the ids
 * from the launching intent, takes the poll interval from preferences and starts a one-shot
 * countdown that opens the logout dialog after retryTimeoutMs. On each resume the loan application
 * is loaded. Unless it returns an error or is rejected, the ids and sequence numbers of steps 35
 * and 18 are picked from its ui map and a fixed-rate poll starts. A successful poll marks the
 * steps, opens the success screen and finishes; onPause stops polling and onDestroy stops both
 * timers.
 */
package com.ralnenor.simplycash.screens.bankdetails.polling.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import dagger.android.AndroidInjection
import app.bankdetails.MelroVioViewModel
import app.resources2.ViewIds

class BankAccountDetailsPollingActivity : LoanUtilBaseActivity() {

    @Inject
    lateinit var viewModel: MelroVioViewModel

    @Inject
    lateinit var appPreferences: AppPreferences

    companion object{
        /**
         * Both ids go under the keys that fetchIntentData reads back, so the key strings must stay
         * in step with it.
         */
        fun launch(from : Activity ,appId : Int ,  applicantId : Int){
                val intent  = Intent(from ,BankAccountDetailsPollingActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            from.startActivity(intent)
        }
    }

    private var appId = 0
    private var applicantId = 0
    /**
     * Repeats the verification request at a fixed rate while the screen is in the foreground.
     */
    private var pollTimer: Timer? = null
    /**
     * Fires once to leave the screen through the logout dialog.
     */
    private var retryTimer: Timer? = null

    fun getAppId(): Int = appId

    override fun getAppIdValue(): Int = appId

    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    private lateinit var loanApplication: LoanApplication
    private var lifecycleStatus: String = ""

    /**
     * These defaults stay in use until fetchLoanAppData finds the step in the ui map;
     * stepSequenceNo35 is also passed to the rejected and success screens.
     */
    private var stepSequenceNo35: Int = 4
    private var stepSequenceNo18: Int = 1

    /**
     * These stay -1 if no ui map entry has stepId "35" (or "18" for the next field).
     */
    private var stepItemId35: Int = -1
    private var stepItemId18: Int = -1
    private val showStepNo:Int = 4

    /**
     * onCreate overwrites this from preferences, so this 5 s value is replaced before any polling
     * starts.
     */
    private  var pollIntervalMs  = 1000L * 5

    /**
     * 120 s after onCreate the retry timer opens the logout dialog, unless onDestroy or a failed
     * poll cancels it first.
     */
    private var retryTimeoutMs = 1000L * 120



    /**
     * The retry timer calls this from its background thread, so the dialog is posted to the UI
     * thread.
     */
    override fun onBackPressed() {
        runOnUiThread {
            logOutDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel and appPreferences are set before
        // anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_process)
        fetchIntentData()

        val pollIntervalSeconds = appPreferences.getpollIntervalSeconds()
        lifecycleStatus = appPreferences.lifeCycleStatus!!

        // Falls back to "12" when no interval is stored, giving 12 * 1000 = 12000 ms; a stored "8"
        // gives 8000 ms.
        val interval = pollIntervalSeconds?.verifyBankAcc ?: "12"
        pollIntervalMs = (interval.toInt()*1000).toLong()
        // The countdown starts only at creation and does not depend on polling, so it keeps
        // running across pause and resume.
        startInProcessRetryCountdown()

    }

    override fun onDestroy() {
        stopPolling()
        stopRetryCountdown()
        super.onDestroy()
    }

    override fun onPause() {
        // Polling halts in the background; onResume restarts it only after the loan details are
        // fetched again.
        stopPolling()
        super.onPause()
    }

    override fun onResume() {
        fetchLoanAppData()
        super.onResume()
    }

    private fun fetchIntentData() {
        // getInt returns 0 for a missing key, so 0 counts as absent and the field keeps its
        // default.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0)
            appId = intent.extras!!.getInt("appId")
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0)
            applicantId = intent.extras!!.getInt("applicantId")
    }
    private fun fetchLoanAppData() {
        // Each resume registers a new observer on the returned data; polling starts only when the
        // data arrives with no error and a status other than rejected.
        viewModel.requestLoanDetails("BankAccountDetailsPollingActivity-Get Loan App Details", appId)
            .observe(this) {
                if (it != null){
                    if (it.error != null){
                        Toast.makeText(this, it.error!!, Toast.LENGTH_SHORT).show()
                        return@observe
                    }

                    loanApplication = it
                    appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                    lifecycleStatus = loanApplication.lifecycleStatus!!
                    val appVersionId = loanApplication.appVersionId!!
                    // The comparison ignores case, so "REJECTED" and "rejected" both open the
                    // rejected screen before any polling starts.
                    if (loanApplication.lifecycleStatus!!.toLowerCase() == "Rejected".toLowerCase()) {
                        val rejectedMssg = resources.getString(R.string.loanRejectedMssg)
                        AppRejectedActivity.start(this,appId,applicantId,stepSequenceNo35,showStepNo,rejectedMssg,lifecycleStatus)
                        return@observe
                    }
                    if (it.uiMap!!.isNotEmpty()) {
                        // take the first ui map entry of step 35 and of step 18
                        for (item in it.uiMap!!) {
                            // Only the first entry with this step id is used; break skips any
                            // later duplicates.
                            if (item!!.stepId!! == "35") {
                                stepItemId35 = item.id!!
                                stepSequenceNo35 = item.sequenceNo!!
                                break
                            }
                        }
                        for (item in it.uiMap!!) {
                            if (item!!.stepId!! == "18") {
                                stepItemId18 = item.id!!
                                stepSequenceNo18 = item.sequenceNo!!
                                break
                            }
                        }
                        it.uiMap!!.size
                    }
                    // startPolling cancels any running poll timer first, so repeated deliveries do
                    // not stack timers.
                    startPolling()
                }
            }
    }

    private fun retryMessage(message:String){
        runOnUiThread{
            findViewById<AppCompatTextView>(ViewIds.retryMessageTv).text = message
        }
    }

    private fun handleVerificationSuccess(response: VerificationResponse ) {
        // This relies on fetchLoanAppData having set loanApplication, since that is the only path
        // that starts polling.
        val uiMap = loanApplication.uiMap!!
        markStepAsInCompletedPostSanction(
            "Bank verification complete",
            appId,
            applicantId,
            stepItemId35,
           stepItemId18,
            stepSequenceNo35,
           stepSequenceNo18,
            uiMap
        )

        // finish removes this screen from the back stack; onDestroy then cancels both timers.
        BankVerificationSuccessActivity.start(this, appId, applicantId, stepSequenceNo35, showStepNo, "successfull");
        finish()

    }

    private fun startInProcessRetryCountdown() {
        // Cancelling first keeps at most one countdown pending.
        retryTimer?.cancel()
        retryTimer = null
        retryTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                onBackPressed()
            }
        }
        retryTimer?.schedule(task, retryTimeoutMs)
    }


    private fun startPolling() {
        pollTimer?.cancel()
        pollTimer = null
        pollTimer = Timer()
        // TimerTask runs on the timer thread, so the work is moved to the UI thread, where
        // LiveData observe must be called.
        val task = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    onUserInteraction()
                    val pollResult = viewModel.pollBankVerification(appId)
                    // The observer removes itself on the first value, so each tick handles exactly
                    // one response and observers do not pile up.
                    pollResult.observe(this@BankAccountDetailsPollingActivity, object : Observer<VerificationResponse> {
                        override fun onChanged(response: VerificationResponse) {
                        pollResult.removeObserver(this)
                        if (response.isSuccess()) {
                            handleVerificationSuccess(response)
                        } else if (response.isFailed()) {
                            // A failed verification stops both the polling and the countdown.
                            stopPolling()
                            stopRetryCountdown()
                        } else if (response.isError()) {
                            debugToast(response.toBeShownMessage)
                        } else if (response.isRejected()) {
                            // a rejected response needs no action here
                        } else if (response.isRetryRequired()) {
                            retryMessage(response.toBeShownMessage)
                        }
                        }
                    })
                }
            }
        }
        // With an initial delay of 0 the first request goes out at once and then every
        // pollIntervalMs, e.g. every 12000 ms with the fallback interval.
        pollTimer?.scheduleAtFixedRate(task, 0, pollIntervalMs)
    }

    private fun stopPolling() {
        // Cancelling stops future ticks; the field is cleared so the timer is rebuilt on the next
        // start.
        pollTimer?.cancel()
        pollTimer = null
    }

    private fun stopRetryCountdown() {
        retryTimer?.cancel()
        retryTimer = null
    }
}
