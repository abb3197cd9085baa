/*
 * Shows a waiting screen while an e-document verification is checked. onCreate reads the app and
 * applicant ids from the intent and loads the loan application. It also starts a one-shot retry
 * countdown. Once the loan loads, a Timer polls the verification status every pollingTimeInterval.
 * A success, failure or retry-required answer sends the user to the success screen, the fail
 * screen or ValbeMexActivity, and then this activity finishes. Both timers are cancelled in onStop
 * and started again in onRestart, and polling restarts only after the loan application has
 * arrived.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer

import app.resources2.ViewIds

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailActivity
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton

import java.util.Timer
import java.util.TimerTask

import dagger.android.AndroidInjection

class EDocumentStatusActivity : LoanUtilBaseActivity(), EDocumentStatusContracts.View {
    /**
     * The cast succeeds only when the injected contract implementation extends LoanUtilViewModel,
     * as EDocumentStatusViewModel does.
     */
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel  // return  your view model
    override fun getAppIdValue(): Int = appId     // return Appid

    /**
     * Set by AndroidInjection.inject at the start of onCreate, so every later step can use it.
     */
    lateinit var viewModel: EDocumentStatusContracts.ViewModel

    /**
     * Stays 0 when the intent carries no usable appId.
     */
    var appId = 0
    /**
     * These defaults are replaced from the loan's uiMap when it holds an item whose stepId is
     * "14".
     */
    var stepNo: Int = 1
    var applicantId = 0
    var screenId: Int = -1
    var totalStepNo: Int = 6
    var showStepNo: Int = 5
    private var loanApplication: LoanApplication? = null

    var timer: Timer? = null
    /**
     * Poll period in milliseconds: 5000 ms is one request every 5 seconds.
     */
    var pollingTimeInterval: Long = 5000
    /**
     * 2 * 60 * 1000 = 120000 ms, so the retry countdown fires once after two minutes.
     */
    var retryTimeInterval: Long = 2 * 60 * 1000
    var retryTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so viewModel is set before anything in the
        // screen touches it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valbemex_status)

        // The intent ids must be read first because fetchLoanAppData and sendAnalytics send appId.
        fetchIntentData()
        inits()

        fetchLoanAppData()
        // The countdown starts at once and does not wait for the loan load or the first poll.
        startEDocumentStatusRetryCountdown()
        sendAnalytics()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        // If the loan load has not answered yet, its observer starts polling when it does, so the
        // check avoids starting polling early.
        if (loanApplication != null)
            startPolling()
        startEDocumentStatusRetryCountdown()
    }

    override fun onDestroy() {
        // This cancels the polling timer, so no tick runs against a destroyed activity.
        stopPolling()
        super.onDestroy()
    }

    /**
     * Back presses are ignored, so the screen is left only through its buttons or a poll outcome;
     * the retry countdown also calls this method.
     */
    override fun onBackPressed() {

    }

    /**
     * Both timers stop when the screen leaves the foreground, and onRestart starts them
     * again.
     */
    override fun onStop() {
        stopPolling()
        stopRetryCountdown()
        super.onStop()
    }

    private fun markStepAsCompleted() {
    }


    private fun inits() {
        // The cancel button opens the shared loan-cancel dialog and tags it with this screen's
        // name.
        findViewById<AppCompatButton>(ViewIds.valbeMexStatusCancelBt).setOnClickListener {
            showLoanCancelDialog("EDocumentStatusScreen-Cancel Loan App")
        }
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            // Help opens with an empty argument, and this status screen is closed rather than kept
            // underneath.
            HelpActivity.start(
                    this,
                    ""
            )
            finish()
        }
    }

    private fun fetchIntentData() {

        // getInt returns 0 for a missing key, so 0 is treated as absent and the default is kept;
        // the keys match APP_ID and APPLICANT_ID used by start.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0)
            appId = intent.extras!!.getInt("appId")

        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0)
            applicantId = intent.extras!!.getInt("applicantId")
    }

    private fun fetchLoanAppData() {
        // The loading indicator stays up until the observer below receives the loan result.
        showLoading()
        viewModel.requestLoanDetails("EDocumentStatusScreen-Get Loan App Details", appId)
            .observe(this) { loanApp: LoanApplication? ->

                dismissLoading()
                // A null result or a result carrying an error both end with a toast and finish, so
                // polling never starts for them.
                if (loanApp != null) {
                    if (loanApp.error != null) {
                        Toast.makeText(this, loanApp.error!!, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        loanApplication = loanApp
                        // uiMap is asserted non-null. Example: a map of 6 items where the item
                        // with stepId "14" has id 31 and sequenceNo 4 gives screenId 31, stepNo 4
                        // and totalStepNo 6.
                        if (loanApp.uiMap!!.isNotEmpty()) {
                            for (uiMapItem in loanApp.uiMap!!) {
                                if (uiMapItem!!.stepId!! == "14") {
                                    screenId = uiMapItem.id!!
                                    stepNo = uiMapItem.sequenceNo!!
                                    break
                                }
                            }
                            // The total counts every uiMap item, even when no item matched step
                            // "14".
                            totalStepNo = loanApp.uiMap.size
                        }
                        // Polling begins only after a loan application has loaded without error,
                        // which is why onRestart checks loanApplication.
                        startPolling()
                    }
                } else {
                    Toast.makeText(
                        this@EDocumentStatusActivity,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            }
    }

    private fun sendAnalytics() {
        viewModel.sendAnalyticsData(
            TAG,
            appId,
            "eDocument",
            "EDOCUMENT_COMPLETED",
            "START",
            null
        )
    }


    private fun startPolling() {
        // Any earlier timer is cancelled first, so a restart never leaves two timers polling at
        // once.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }

        timer = Timer()
        // With delay 0 the first poll runs at once and then every pollingTimeInterval. TimerTask
        // runs on the Timer's own thread, so the UI work below is posted with runOnUiThread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread { onUserInteraction() }
                runOnUiThread {
                    // Each tick sends a new request, and its observer is removed when the answer
                    // arrives.
                    val pollResult = viewModel.getEDocumentVerificationStatus(
                        appId
                    )
                    // The observer is bound to the activity lifecycle, so an answer that arrives
                    // while the screen is stopped is held until it is started again.
                    pollResult.observe(this@EDocumentStatusActivity, object : Observer<VerificationResponse?> {
                            override fun onChanged(emanateMandateStatusResponse: VerificationResponse?) {
                            pollResult.removeObserver(this)
                            // An answer that is none of the three outcomes is ignored, and the
                            // next tick sends a fresh request; the response itself is asserted
                            // non-null.
                            when {
                                emanateMandateStatusResponse!!.isSuccess() -> {
                                    valbeMexSuccessfullyVerified(emanateMandateStatusResponse.toBeShownMessage)
                                    return
                                }
                                emanateMandateStatusResponse.isFailed() -> {
                                    valbeMexVerificationFailed(emanateMandateStatusResponse.toBeShownMessage)
                                    return
                                }
                                // In the retry case the timers are not cancelled here; onStop
                                // cancels them when this activity leaves the foreground.
                                emanateMandateStatusResponse.isRetryRequired() -> {
                                    Toast.makeText(this@EDocumentStatusActivity, emanateMandateStatusResponse.message!!, Toast.LENGTH_SHORT)
                                        .show()
                                    ValbeMexActivity.start(
                                        this@EDocumentStatusActivity,
                                        appId,
                                        applicantId
                                    )
                                    finish()
                                    return
                                }
                            }


                            }
                        })
                }
            }
        }, 0, pollingTimeInterval)
    }

    private fun valbeMexSuccessfullyVerified(message: String?) {
        // Both timers stop before navigating, so a later tick or the countdown cannot act after
        // the outcome is handled.
        stopPolling()
        stopRetryCountdown()
        EDocumentSuccessActivity.start(
            this@EDocumentStatusActivity,
            appId,
            applicantId,
            message!!
        )
        finish()
    }

    private fun valbeMexVerificationFailed(message: String?) {
        stopPolling()
        stopRetryCountdown()
        EDocumentFailActivity.start(this@EDocumentStatusActivity, appId, applicantId, message!!)
        finish()
    }


    private fun stopPolling() {
        // Timer.cancel may be called more than once. The reference is kept, and startPolling
        // replaces it.
        if (timer != null)
            timer!!.cancel()
    }

    private fun startEDocumentStatusRetryCountdown() {
        if (retryTimer != null) {
            retryTimer?.cancel()
            retryTimer = null
        }

        retryTimer = Timer()
        // A one-shot task that runs once on the timer thread after retryTimeInterval.
        retryTimer!!.schedule(object : TimerTask() {
            override fun run() {
                onBackPressed()
            }
        }, retryTimeInterval)
    }

    private fun stopRetryCountdown() {
        if (retryTimer != null)
            retryTimer!!.cancel()
    }

    companion object {
        const val TAG = "EDocumentStatusScreen"
        const val APPLICANT_ID = "applicantId"
        const val APP_ID = "appId"
        /**
         * start puts the ids into the extras under the same keys that fetchIntentData reads.
         */
        fun start(
            from: Activity, appId: Int,
            applicantId: Int
        ) {
            val intent = Intent(from, EDocumentStatusActivity::class.java)
            intent.putExtra(APPLICANT_ID, applicantId)
            intent.putExtra(APP_ID, appId)
            from.startActivity(intent)
        }
    }
}
