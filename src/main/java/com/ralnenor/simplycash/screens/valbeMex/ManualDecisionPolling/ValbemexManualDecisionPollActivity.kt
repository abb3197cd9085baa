/*
 * Shows a screen that waits for a manual decision on a loan application and polls the server until
 * one arrives. onCreate reads the ids from the intent. Each onResume reads the poll interval,
 * loads the loan details and finds the ui-map steps "25" and "18". It then marks step "25" in
 * progress and starts a fixed-rate Timer, whose tasks hop to the UI thread to call
 * pollManualDecision. A success stops polling, marks the step complete and opens an allowed or
 * non-allowed screen based on valbemexAllow; a rejection opens AppRejectedActivity. onPause
 * cancels the timer, so polling runs only while the screen is in the foreground.
 */
package com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer

import app.branetix.ValbemexManualDecisionContract
import dagger.android.AndroidInjection
import app.ui.UiMapNavigator

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_valbemex_manual_decision_poll.*

class ValbemexManualDecisionPollActivity : LoanUtilBaseActivity() {

    // Both ids stay 0 unless the intent carries a non-zero extra under the matching key.
    var appId: Int = 0
        private set
    var applicantId = 0
        private set
    // Replaced on each startPolling and cancelled in onPause, onDestroy and on success or
    // rejection.
    private var pollTimer: Timer? = null
    private var retryTimer: Timer? = null
    private lateinit var loanApplication: LoanApplication
    // Stays -1, with stepNo at 1, when the ui map has no step "25"; those defaults are then passed
    // on unchanged.
    var screenId: Int = -1
        private set
    // Filled from ui-map step "18" and sent with the primary ids when the step is marked complete.
    private var retryScreenId: Int = -1
    var stepNo: Int = 1
        private set
    private var retrySequenceNo: Int = 1
    // Overwritten in inits from the preference value in seconds, e.g. 10 becomes 10000 ms.
    private var pollIntervalMs: Long = 5000L
    lateinit var viewModel: ValbemexManualDecisionContract
    lateinit var appPreferences: AppPreferences

    // Passed to AppRejectedActivity as the step count to show.
    private var showStepNo: Int = 5

    companion object {
        /**
         * The extra keys "appId" and "applicantId" must match the ones fetchIntentData reads.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, ValbemexManualDecisionPollActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            from.startActivity(intent)
        }
        fun launch(from: Activity, appId: Int, applicantId: Int) = start(from, appId, applicantId)
    }

    override fun getAppIdValue(): Int = appId

    // Throws ClassCastException if the injected contract is not also a LoanUtilViewModel.
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so appPreferences and viewModel are set before
        // anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valbemex_manual_decision_poll)

        fetchIntentData()

        val pollSeconds = appPreferences.getpollIntervalSeconds()
        val cachedLifecycle = appPreferences.lifeCycleStatus!!

        if (pollSeconds != null) {
            pollSeconds.manualdecision.toString().toInt()
        }

    }

    // Because onPause stops the timer, every resume reloads the loan details and starts polling
    // again.
    override fun onResume() {
        inits()
        super.onResume()
    }

    override fun onPause() {
        stopPolling()
        super.onPause()
    }

    override fun onDestroy() {
        stopPolling()
        stopRetryCountdown()
        super.onDestroy()
    }

    private fun fetchIntentData() {
        // getInt returns 0 for a missing key, so 0 is treated as absent.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
    }


    private fun inits() {

        val pollSeconds = appPreferences.getpollIntervalSeconds()
        // Throws if the preferences hold no poll settings or the manualdecision value is not an
        // integer.
        pollIntervalMs = (pollSeconds!!.manualdecision.toString().toInt() * 1000).toLong()

        valbeMexStatusCancelBt.setOnClickListener {
            showLoanCancelDialog("ValbemexManualDecisionScreen-Cancel Loan App")
        }
        fab_help.setOnClickListener {
            // Help replaces this screen rather than stacking on top of it.
            HelpActivity.start(this, "")
            finish()
        }
        fetchLoanAppData()
    }


    private fun fetchLoanAppData() {
        // A null result shows a generic toast and an error result shows its message; in both cases
        // polling does not start.
        viewModel.requestLoanDetails("ValbemexManualDecisionScreen-Get Loan App Details", appId).observe(this) {
            if (it != null) {
                if (it.error != null) {
                    Toast.makeText(this, it.error!!, Toast.LENGTH_SHORT).show()
                } else {
                    loanApplication = it
                    val version = loanApplication.appVersionId!!
                    // Throws if uiMap is null; in each loop only the first matching step is used
                    // because of the break.
                    if (loanApplication.uiMap!!.isNotEmpty()) {
                        val steps = loanApplication.uiMap
                        for (step in steps!!) {
                            if (step!!.stepId!! == "25") {
                                screenId = step.id!!
                                stepNo = step.sequenceNo!!
                                break
                            }
                        }
                        for (step in steps) {
                            if (step!!.stepId!! == "18") {
                                retryScreenId = step.id!!
                                retrySequenceNo = step.sequenceNo!!
                                break
                            }
                        }
                        steps.size
                    }

                    // If step "25" was not found, this uses screenId -1 and stepNo 1.
                    markStepAsInProgressDuringPostSantion(
                        "ValbemexManualDecisionScreen-mark step as in progress",
                        appId,
                        applicantId,
                        screenId,
                        stepNo,
                        loanApplication.uiMap!!
                    )
                    // Polling starts only after a successful load, so loanApplication is
                    // initialized whenever a timer task reads its uiMap.
                    startPolling()
                }
            } else {
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }



    private fun startPolling() {
        val intCount = 1
        // Cancels any earlier timer so repeated resumes do not leave several timers polling at
        // once.
        pollTimer?.cancel()
        pollTimer = null
        pollTimer = Timer()
        // With a delay of 0 the first poll runs at once, then every pollIntervalMs on the timer
        // thread. runOnUiThread is needed because LiveData must be observed on the main thread.
        pollTimer?.scheduleAtFixedRate(object :  TimerTask() {
            override fun run() {
                runOnUiThread {
                    onUserInteraction()
                    if (intCount <= 3) {
                        val pollResult = viewModel.pollManualDecision(appId.toInt(), applicantId)
                        // Each tick creates a new LiveData. The observer removes itself after the
                        // first value, so each tick handles exactly one response.
                        pollResult.observe(
                            this@ValbemexManualDecisionPollActivity, object : Observer<VerificationResponse> {
                            override fun onChanged(response: VerificationResponse) {
                            pollResult.removeObserver(this)
                            dismissLoading()
                            // A response that is neither success nor rejected leaves the timer
                            // running, so the next tick polls again.
                            if(response.isSuccess()){
                                stopPolling()
                                response.valbemexAllow
                                // The allow flag is sent as text; a null flag becomes "null",
                                // which leads to ValbeMexActivity.
                                updateStatusPostSanction(
                                    "ValbemexManualDecisionScreenMark Step Complete",
                                    appId,
                                    applicantId,
                                    screenId,
                                    stepNo,
                                    loanApplication.uiMap!!, "",
                                    response.valbemexAllow.toString()
                                )
                            } else if(response.isRejected()){
                                navigateToRejected(response.toBeShownMessage)
                            }
                            }
                        })
                    }
                }
            }

        }, 0, pollIntervalMs)
    }

    private fun stopPolling() {
        pollTimer?.cancel()
    }

    // Both timers are stopped before leaving, so no tick fires after finish.
    private fun navigateToRejected(message: String) {
        stopPolling()
        stopRetryCountdown()
        AppRejectedActivity.start(
            this,
            appId.toInt(),
            applicantId,
            stepNo,
            showStepNo,
            message,
            "Rejected"
        )
        finish()
    }

    private fun stopRetryCountdown() {
        retryTimer?.cancel()
    }


    fun updateStatusPostSanction(
        alias: String,
        appIdVal: Int,
        applicantIdVal: Int,
        screenIdVal: Int,
        stepNoVal: Int,
        uiMapVal: List<UiMapItem>?,
        message: String,
        isValbemexAllowed: String,

        ) {
        if (getViewModelValue() == null || getAppIdValue() == null) {
            return
        }
        // Matched by dismissLoading as soon as the status update returns.
        showLoading()
        // Sends the primary step ids from step "25" and the retry ids from step "18" together.
        getViewModelValue()?.updateStatusToCompletedPostSanction(
            alias,
            appIdVal.toInt(),
            applicantIdVal,
            screenIdVal,
            retryScreenId,
            stepNoVal,
            retrySequenceNo,
            uiMapVal,

            )?.observe(this) {
            dismissLoading()
            it.toString() + "     " + isValbemexAllowed
            // On a null result the screen stays open with polling already stopped, and it restarts
            // only on the next resume.
            if (it == null) {
                debugToast(
                    "During status update in ui map to completed :Something went wrong !,please try again"
                )
                return@observe
            }
            // Only the string "1" leads to ValbeMexAllowedActivity. Any other value leads to
            // ValbeMexActivity.
            if (isValbemexAllowed == "1") {
                ValbeMexAllowedActivity.start(
                    this,
                    appIdVal.toInt(),
                    applicantIdVal,
                    "ValbemexManual"
                )
                finish()

            } else {
                ValbeMexActivity.launch(this, appIdVal.toInt(), applicantIdVal)
                finish()

            }
        }
    }

    // Until loan data has loaded, back takes LoanUtilBaseActivity's default, the cancel dialog.
    // After that super is not called, so back navigates by step "25" in the ui map instead.
    // Exceptions here are only printed.
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            UiMapNavigator.goBackByStepId(this, loanApplication, "25", appId, applicantId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
