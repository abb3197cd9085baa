/*
 * Waits for a loan confirmation verification result by polling the view model, then moves to the
 * matching next screen. On every resume it reads the poll interval and loads the loan application.
 * It then marks the uiMap step with id "24" as in progress and starts a timer that requests the
 * verification status up to three times. A success opens ObnoVoNewActivity, and either failure
 * state opens the ValbeMex status screen. onPause cancels the timer and the next onResume starts
 * the whole sequence again, so the three-attempt count starts over each time the screen returns.
 */
package com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.loanprocess.confirmation.ObnoVoStatus
import app.ui.UiMapNavigator
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoNewActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import dagger.android.AndroidInjection
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class ObnoVoStatusActivity : LoanUtilBaseActivity() {

    @Inject
    lateinit var viewModel: ObnoVoStatus
    var appId: Int = 0
        private set
    var applicantId: Int = 0
        private set
    /**
     * These defaults are what the progress call receives when uiMap has no step "24".
     */
    private var stepSequence: Int = 100
    private var stepId: Int = -1

    /**
     * Overwritten in inits from preferences before any timer is scheduled.
     */
    private var pollIntervalMs = 5000L
    private var pollTimer: Timer? = null
    private var retryTimer: Timer? = null
    private var loanApplication: LoanApplication? = null

    @Inject
    lateinit var appPreferences: AppPreferences


    override fun onCreate(savedInstanceState: Bundle?) {

        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loan_confirmation_status)
        fetchIntentData()
        sendAnalytics("start")
    }

    override fun onPause() {

        stopPolling()
        super.onPause()
    }

    override fun onResume() {

        super.onResume()
        inits()
    }

    /**
     * Back navigates through uiMap relative to step "24"; before the loan application has loaded,
     * the thrown exception is caught and printed, so back does nothing.
     */
    override fun onBackPressed() {
        try {

            val activeLoan = loanApplication ?: throw IllegalStateException("loanApplication")
            UiMapNavigator.goBackByStepId(this, activeLoan, "24", appId, applicantId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        stopPolling()
        stopRetryCountdown()
        super.onDestroy()
    }

    private fun fetchIntentData() {

        // A missing or zero extra leaves the field at 0, which also makes sendAnalytics skip.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }

        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
    }

    private fun inits() {
        // the configured interval is in seconds
        pollIntervalMs = (appPreferences.getpollIntervalSeconds()!!.obnovo.toString().toInt() * 1000).toLong()

        findViewById<AppCompatButton>(R.id.obnoVoStatusCancelBt).setOnClickListener { onCancelClicked(it) }
        findViewById<MovableFloatingActionButton>(R.id.fab_help).setOnClickListener { onHelpClicked(it) }
        // Because inits runs from onResume, every return to the screen re-reads the interval,
        // reloads the application and restarts polling.
        fetchLoanAppData()
    }

    private fun fetchLoanAppData() {

        viewModel.requestLoanDetailsNew("ObnoVoStatusScreen-Get Loan App Details",
            appId).observe(this@ObnoVoStatusActivity, { loanDetails ->
            onLoanDetailsLoaded(loanDetails)
        })
    }

    private fun onLoanDetailsLoaded(loanDetails: LoanApplication?) {

        if (loanDetails != null) {
            // An application carrying an error only shows a toast; no step is marked and polling
            // does not start.
            if (loanDetails.error != null) {
                val error = loanDetails.error!!
                Toast.makeText(this@ObnoVoStatusActivity, error, Toast.LENGTH_SHORT).show()
            } else {
                loanApplication = loanDetails
                // Takes the first entry whose stepId is "24"; an entry with id 7 and sequenceNo 3
                // gives stepId 7 and stepSequence 3. A null uiMap throws through the !!.
                if (loanDetails.uiMap!!.isNotEmpty()) {
                    for (i in loanDetails.uiMap!!) {
                        if (i!!.stepId!! == "24") {
                            stepId = i.id!!
                            stepSequence = i.sequenceNo!!
                            break
                        }
                    }

                    val size = loanDetails.uiMap!!.size
                }

                // Runs even when no step "24" was found, then with stepId -1 and stepSequence 100.
                markStepAsInProgressDuringPostSantion("ObnoVoStatusScreen-mark step as in progress",
                    appId, applicantId, stepId, stepSequence, loanDetails.uiMap)
                startPolling()
            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }


    private fun onCancelClicked(view: View) {
        showLoanCancelDialog("ObnoVoStatusScreen-Cancel Loan App")
    }

    private fun onHelpClicked(view: View) {
        HelpActivity.start(this, "")
        finish()
    }

    private fun stopPolling() {
        pollTimer?.cancel()

    }

    private fun startPolling() {

        // count is local to this call, so each startPolling allows three fresh requests.
        var count = 1

        // Cancels any earlier timer so two timers never poll at once.
        if (pollTimer != null) {
            pollTimer?.cancel()
            pollTimer = null
        }

        pollTimer = Timer()
        pollTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Timer callbacks run on a background thread; LiveData observe must be called on
                // the main thread.
                runOnUiThread {
                    // Called on every tick, including ticks after the three requests have been
                    // used up.
                    onUserInteraction()
                    if (count <= 3) {
                            count++
                            val pollResult = viewModel.getVerificationStatus(appId, applicantId)
                            pollResult.observe(this@ObnoVoStatusActivity, object : Observer<VerificationResponse?> {
                                override fun onChanged(pollResponse: VerificationResponse?) {
                                // The observer removes itself after the first value, so each
                                // request is handled exactly once.
                                pollResult.removeObserver(this)
                                dismissLoading()
                                // A null response throws; a response that is neither success,
                                // failed nor failure leaves the screen waiting for the next tick.
                                if (pollResponse!!.isSuccess()) {
                                    openObnoVo(pollResponse.toBeShownMessage)
                                } else if (pollResponse.isFailed()){
                                    openValbeMexStatus(pollResponse.toBeShownMessage)
                                }
                                else if(pollResponse.isFailure()){
                                    openValbeMexStatus(pollResponse.toBeShownMessage)
                                }
                                }
                            })
                    }
                }
            }
        }, 0, pollIntervalMs)
    }

    private fun stopRetryCountdown() {
        retryTimer?.cancel()
    }

    private fun sendAnalytics(action: String) {
        // No analytics are sent unless appId is positive.
        if (appId > 0) {
            if (action.equals("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData("ObnoVoStatusScreen", appId, "Loan Confirmation",
                    "LOAN_CONFIRMATION_POLL", "START", null)
            } else {
                viewModel!!.sendAnalyticsData("ObnoVoStatusScreen", appId, "Loan Confirmation",
                    "LOAN_CONFIRMATION_POLL", "END", null)
            }
        }
    }

    private fun openObnoVo(toBeShownMessage: String?) {
        val intent = Intent(this, ObnoVoNewActivity::class.java)
        // Lowercase keys match the ones ObnoVoNewActivity reads.
        intent.putExtra("appId", appId)
        intent.putExtra("applicantId", applicantId)
        startActivity(intent)
    }

    private fun openValbeMexStatus(toBeShownMessage: String?) {
        ValbeMexStatusActivity.launch(this, appId, applicantId)
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        // Throws ClassCastException if the injected ObnoVoStatus is not a LoanUtilViewModel.
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    companion object {

        /**
         * Uses the same lowercase keys that fetchIntentData reads.
         */
        fun launch(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, ObnoVoStatusActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            from.startActivity(intent)
        }
    }
}
