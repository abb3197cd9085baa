/*
 * Shows a loan application's conditional-approval status and polls a verification result until it
 * reports success or rejection. onCreate injects dependencies, loads the layout and reads the ids
 * from the launching intent. Each onResume logs analytics, reads the poll interval from
 * preferences and requests the loan details. The details observer either hands off to the
 * rejection screen or fills in the offer fields and starts a Timer that posts each tick to the UI
 * thread. onPause, onStop and onDestroy cancel that timer, so polling runs only while the screen
 * is in front, and a success reveals a button that leads on to the bank verification success
 * screen.
 */
package com.ralnenor.simplycash.screens.bank.PelsaNo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import dagger.android.AndroidInjection
import java.util.Timer
import java.util.TimerTask
import app.ui.formatRupees
import app.ui.hide
import app.ui.show
import app.verification.PelsaNoViewModel

class PelsaNoActivity : LoanUtilBaseActivity(), View.OnClickListener {
    lateinit var appPreferences: AppPreferences
    lateinit var viewModel: PelsaNoViewModel

    private var appId = 0
    private var applicantId = 0
    private lateinit var loanApplication: LoanApplication
    /**
     * Replaced in inits by the configured interval in seconds times 1000, so a setting of 10 gives
     * 10000 ms between polls.
     */
    private var pollingMilliSecond = 5000L
    private var lifeCycleStatus: String = ""
    /**
     * Starts at 4 and becomes the sequence number of the ui map step "31" when the loan details
     * include one; it is passed to the rejection screen.
     */
    private var sequenceNo: Int = 4
    private val defaultSequenceNo: Int = 4
    var verificationId: String = ""
        private set
    /**
     * Kept so the running timer can be cancelled on pause, stop and destroy, and before a new one
     * is started.
     */
    private var pollTimer: Timer? = null
    private var retryTimer: Timer? = null

    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    override fun getAppIdValue(): Int = appId

    fun getAppId(): Int {
        return appId

    }

    /**
     * A missing extra reads as 0 from getInt, so 0 is treated as absent and the id keeps its
     * current value.
     */
    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt(appIdKey) != 0)
            appId = intent.extras!!.getInt(appIdKey)
        if (intent.extras != null && intent.extras!!.getInt(applicantIdKey) != 0)
            applicantId = intent.extras!!.getInt(applicantIdKey)
    }

    /**
     * Stopping also cancels the retry timer, which pause and destroy leave alone.
     */
    override fun onStop() {
        stopPolling()
        stopRetryCountdown()
        super.onStop()
    }

    override fun onPause() {
        stopPolling()
        super.onPause()
    }

    override fun onDestroy() {
        stopPolling()
        super.onDestroy()
    }

    /**
     * Back opens the logout dialog instead of leaving the screen.
     */
    override fun onBackPressed() {
        logOutDialog()
    }

    companion object {
        var appIdKey: String = "appId"
            private set
        var applicantIdKey: String = "applicantId"
            private set

        /**
         * Puts the ids under the companion keys that fetchIntentData reads back.
         */
        fun start(
            context: Context,
            appId: Int,
            applicantId: Int,
        ) {
            val intent = Intent(context, PelsaNoActivity::class.java)
            intent.putExtra(appIdKey, appId)
            intent.putExtra(applicantIdKey, applicantId)
            context.startActivity(intent)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tvr_cpv)
        // The !! throws if no status is stored; this value is what inits sends with its analytics
        // events before any loan details arrive.
        lifeCycleStatus = appPreferences.lifeCycleStatus!!
        fetchIntentData()
    }


    private fun fetchLoanAppData() {
        // Called from every onResume, so the screen re-reads the loan details each time it comes
        // to the front.
        viewModel.requestLoanDetails("PelsaNoStatus-Get Loan App Details", appId).observe(this, {
            if (it != null) {
                if (it.error != null) {
                    // On an error the toast is the only result, and polling is not started.
                    Toast.makeText(this, it.error!!, Toast.LENGTH_SHORT).show()
                } else {
                    loanApplication = it
                    // Storing the status keeps the preference in step with the server's latest
                    // value.
                    appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                    lifeCycleStatus = loanApplication.lifecycleStatus!!
                    loanApplication.appVersionId!!
                    // Compares without regard to case, and finishes this screen on a rejection.
                    if (loanApplication.lifecycleStatus!!.toLowerCase() ==
                        "Rejected".toLowerCase()
                    ) {
                        // Falls back to the current sequence number when no step "31" exists or
                        // the ui map is null.
                        sequenceNo = it.uiMap?.firstOrNull { item -> item?.stepId == "31" }?.sequenceNo ?: sequenceNo
                        AppRejectedActivity.start(
                            this, appId, applicantId, sequenceNo, defaultSequenceNo,
                            resources.getString(R.string.loanRejectedMssg), lifeCycleStatus
                        )
                        // Finishing and returning here keeps polling from starting for a rejected
                        // application.
                        finish()
                        return@observe
                    }
                    // The !! throws if the ui map is null; an empty map skips the offer fields but
                    // still reaches startPolling below.
                    if (it.uiMap!!.isNotEmpty()) {
                        for (item: UiMapItem? in it.uiMap) {

                            // The first step "31" sets the sequence number, and the loop stops
                            // there.
                            if (item!!.stepId!! == "31") {
                                item.id!!
                                sequenceNo = item.sequenceNo!!
                                break
                            }
                        }
                        for (item: UiMapItem? in it.uiMap) {

                            // The step "18" values are not kept; the !! throws if its id or
                            // sequence number is null.
                            if (item!!.stepId!! == "18") {
                                item.id!!
                                item.sequenceNo!!
                                break
                            }
                        }

                        // The offer fields are filled only when an offer entity exists; a sanction
                        // tenure of 12 displays as "12 Months".
                        if (loanApplication.loanOfferEntity != null) {
                            findViewById<AppCompatTextView>(R.id.currentStatusTv).setText(R.string.loan_offer_conditionally_approved)
                            findViewById<AppCompatTextView>(R.id.loanAmountTv).setText(
                                formatRupees(loanApplication.loanOfferEntity!!.sanctionLoanAmount!!)
                            )
                            findViewById<AppCompatTextView>(R.id.loanEmiAmountTv).setText(
                                formatRupees(loanApplication.loanOfferEntity!!.sanctionEmi!!)
                            )
                            findViewById<AppCompatTextView>(R.id.loanTenureTv).setText(
                                loanApplication.loanOfferEntity!!.sanctionTenure.toString() + " Months"
                            )
                            findViewById<AppCompatTextView>(R.id.interestTV).text =
                                loanApplication.loanDetail!!.rate.toString() + " " + "%"
                            findViewById<AppCompatTextView>(R.id.processingTV).text =
                                loanApplication.loanDetail!!.processingFee.toString() + " +GST {as applicable}"
                            // The two-argument Html.fromHtml needs API 24 (N), so older devices
                            // use the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                findViewById<AppCompatTextView>(R.id.statusMsgTv).text =
                                    Html.fromHtml(
                                        appPreferences.getAppInItMessages()!!.conditionalApproval!!.title,
                                        Html.FROM_HTML_MODE_LEGACY
                                    )
                            } else {
                                findViewById<AppCompatTextView>(R.id.statusMsgTv).text =
                                    Html.fromHtml(appPreferences.getAppInItMessages()!!.conditionalApproval!!.title)
                            }
                            findViewById<AppCompatTextView>(R.id.currentStatusTv).text =
                                resources.getString(R.string.loan_offer_conditionally_approved)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                findViewById<AppCompatTextView>(R.id.bottomWaitingMSgTv).text =
                                    Html.fromHtml(
                                        appPreferences.getAppInItMessages()!!.conditionalApproval!!.footer,
                                        Html.FROM_HTML_MODE_LEGACY
                                    )
                            } else {
                                findViewById<AppCompatTextView>(R.id.bottomWaitingMSgTv).text =
                                    Html.fromHtml(appPreferences.getAppInItMessages()!!.conditionalApproval!!.footer)
                            }

                        }
                        it.uiMap.size
                    }
                    startPolling()
                }
            }
        })

    }

    private fun inits() {
        moengageEvents(
            "PelsaNoStatus", "44.1_CONDITIONALLY_APPROVED",
            "On_TVR_CPV_Details_Polling_Screen", lifeCycleStatus
        )
        trackEvent(
            "PelsaNoStatus", "44.1_CONDITIONALLY_APPROVED",
            "On_TVR_CPV_Details_Polling_Screen"
        )
        // The value goes through a string before toInt, which throws if it is not a whole number.
        pollingMilliSecond = (appPreferences.getpollIntervalSeconds()!!.tvr_cpv.toString().toInt() * 1000).toLong()
        fetchLoanAppData()
    }

    override fun onResume() {
        inits()
        super.onResume()
    }

    /** ---------------- Polling lifecycle ---------------- **/

    private fun startPolling() {
        var count = 1
        // Cancelling first keeps repeated resumes from stacking timers that would each poll.
        pollTimer?.cancel()
        pollTimer = null

        pollTimer = Timer()
        // A delay of 0 runs the first check at once, then again every pollingMilliSecond.
        pollTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {

                // The timer ticks on a background thread, while observing LiveData and touching
                // views need the main thread.
                runOnUiThread {
                    onUserInteraction()
                    if (count <= 3) {
                        val verificationResult = viewModel.getVerificationResult(getAppId(), verificationId)
                        // The observer removes itself on its first value, so each tick's request
                        // is handled only once.
                        verificationResult.observe(this@PelsaNoActivity, { response ->
                            verificationResult.removeObservers(this@PelsaNoActivity)
                            response!!
                            if (response.retriesRemaining.isNullOrEmpty()) {

                            } else {
                                response.retriesRemaining
                            }
                            // Success updates this screen, and rejection opens the rejection
                            // screen with the server's message; any other response waits for the
                            // next tick.
                            if (response.isSuccess()) {
                                showSuccess(response.toBeShownMessage)

                            } else if (response.isRejected()) {
                                showRejected(response.toBeShownMessage)

                            }
                        })
                    } else {
                        showSuccess(resources.getString(R.string.bankDetailsStatusSuccessMssg))
                    }
                }
            }
        }, 0, pollingMilliSecond)
    }

    /**
     * Clearing the reference lets startPolling tell that no timer is running.
     */
    private fun stopPolling() {
        pollTimer?.cancel()
        pollTimer = null
    }

    private fun stopRetryCountdown() {
        retryTimer?.cancel()
    }


    override fun onClick(v: View?) {
        // Matches the clicked view to the button by comparing it with the view findViewById
        // returns.
        if (v == findViewById<AppCompatButton>(R.id.repaymentSetupBtn)) {
            // Passes a fixed sequence number of 4 and finishes, so back from the next screen does
            // not return here.
            BankVerificationSuccessActivity.start(
                this,
                appId, applicantId, 4
            )

            finish()
        }
    }

    /**
     * The title comes from the final-approval messages in preferences, and the click listener is
     * attached only here, so the button acts only after a success.
     */
    private fun showSuccess(message: String?) {
        findViewById<AppCompatTextView>(R.id.bottomWaitingMSgTv).hide()
        findViewById<AppCompatButton>(R.id.repaymentSetupBtn).show()
        findViewById<AppCompatTextView>(R.id.icon5).setBackgroundDrawable(
            resources!!.getDrawable(R.drawable.circle_with_check_first, null)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<AppCompatTextView>(R.id.statusMsgTv).text =
                Html.fromHtml(
                    appPreferences.getAppInItMessages()!!.finalApproval!!.title,
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            findViewById<AppCompatTextView>(R.id.statusMsgTv).text =
                Html.fromHtml(appPreferences.getAppInItMessages()!!.finalApproval!!.title)
        }
        findViewById<AppCompatTextView>(R.id.currentStatusTv).text =
            resources.getString(R.string.loan_offer_sanctioned)
        findViewById<AppCompatButton>(R.id.repaymentSetupBtn).setOnClickListener(this@PelsaNoActivity)

    }

    /**
     * The !! throws if the response carried no message; this activity is not finished, so onStop
     * stops the polling once the rejection screen covers it.
     */
    private fun showRejected(message: String?) {
        AppRejectedActivity.start(
            this, appId, applicantId, sequenceNo,
            defaultSequenceNo, message!!, lifeCycleStatus
        )
    }

}
