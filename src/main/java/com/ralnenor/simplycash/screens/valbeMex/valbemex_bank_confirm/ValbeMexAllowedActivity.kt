/*
 * Shows a waiting screen that loads the loan application named by the launching intent, then polls
 * a verification source on a fixed-rate timer until it reports success, failure or a retry
 * message. onCreate reads the extras and the saved poll interval, then inits wires the buttons and
 * starts the load. onLoanApplicationLoaded picks the step 18 and step 11 entries from the ui map,
 * marks step 18 in progress and starts the timer. Each tick runs on the UI thread: a success
 * response, or the fourth tick, ends polling, marks the steps complete and opens ValbeMexActivity,
 * while a failure opens BankVerificationFailedActivity.
 */
package com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.PollIntervalSec
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.verificationFailed.BankVerificationFailedActivity
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import app.verification2.ValbeMexVerificationSource
import dagger.android.AndroidInjection
import java.util.Timer
import java.util.TimerTask

class ValbeMexAllowedActivity : LoanUtilBaseActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate, so nothing may read it before that call.
     */
    lateinit var viewModel: ValbeMexVerificationSource

    companion object IntentLauncher {
        /**
         * Extra names shared by start, which writes them, and fetchIntentData, which reads them
         * back.
         */
        private var appIdKey = "appId"
        private var applicantIdKey = "applicantId"
        private var comingFromKey = "comingFrom"

        fun getAppIdKey(): String {
            return appIdKey
        }

        fun getApplicantIdKey(): String {
            return applicantIdKey
        }

        fun getComingFromKey(): String {
            return comingFromKey
        }

        // Launches this screen with the ids it needs
        fun start(from: Activity, appId: Int, applicantId: Int, comingFrom: String) {
            setStartedForResult(false);
            val intent = Intent(from, ValbeMexAllowedActivity::class.java)

            intent.putExtra(getAppIdKey(), appId)

            intent.putExtra(getApplicantIdKey(), applicantId)

            intent.putExtra(getComingFromKey(), comingFrom)

            from.startActivity(intent)
        }

        /**
         * Has an empty body, so the call in start changes no state.
         */
        fun setStartedForResult(startedForResult: Boolean) {}
    }

    var appId = 0
        private set
    var applicantId = 0
        private set
    private var comingFrom = ""
    private var defaultSequenceNo: Int = 1
    /**
     * Stays -1, with its sequence number at 1, when the ui map has no entry whose stepId is "11"
     * or "18".
     */
    private var step18Id = -1
    private var step18SequenceNo: Int = 1
    private var step11Id = -1
    private var step11SequenceNo: Int = 1
    lateinit var loanApplication: LoanApplication
    lateinit var appPreferences: AppPreferences
    private var lifecycleStatus: String = ""

    private var pollTimer: Timer? = null
    private var retryTimer: Timer? = null
    /**
     * Fallback period used when no poll interval has been saved; onCreate overwrites it otherwise.
     */
    private var pollIntervalMs: Long = 5000

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are ready for the base class
        // and for everything below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valbemex)
        fetchIntentData()
        val pollIntervalSec: PollIntervalSec? = appPreferences.getpollIntervalSeconds()
        lifecycleStatus = appPreferences.getLifeCycleStatus()!!
        // A saved value of 10 seconds gives 10 * 1000 = 10000 ms between ticks.
        pollIntervalMs =
            if (pollIntervalSec != null) (pollIntervalSec.emandateallowed.toString().toInt() * 1000).toLong() else pollIntervalMs
        inits()
        sendAnalytics("start")
    }


    private fun fetchIntentData() {
        // Bundle.getInt returns 0 for a missing key, so a missing id and an id of 0 both leave the
        // field at 0.
        appId = if (intent.extras != null && intent.extras!!.getInt(appIdKey) != 0) {
            intent.extras!!.getInt(appIdKey)
        } else {
            0
        }

        applicantId = if (intent.extras != null && intent.extras!!.getInt(applicantIdKey) != 0) {
            intent.extras!!.getInt(applicantIdKey)
        } else {
            0
        }

        // Yields an empty string when there are no extras or the stored string is empty, which
        // inits treats as having no loan to show.
        comingFrom = if (intent.extras != null && intent.extras!!
                .getString(comingFromKey) != ""
        ) {
            intent.extras!!.getString(comingFromKey)!!
        } else {
            ""
        }
    }

    private fun fetchLoanAppData() {
        // The first argument is a tag built from the screen name and comingFrom; each emitted
        // value is handled in onLoanApplicationLoaded.
        viewModel.requestLoanDetails(
            ("valbeMexAllowedPollingScreen" + "-" +
                    comingFrom + "-Get Loan App Details"), appId
        ).observe(this) { loanApplication ->
            onLoanApplicationLoaded(loanApplication)
        }
    }

    private fun onLoanApplicationLoaded(loanApplication: LoanApplication?) {
        // A null result and a result carrying an error both show a toast and close the screen
        // without polling.
        if (loanApplication != null) {
            if (loanApplication.error != null) {
                Toast.makeText(this, loanApplication.error!!, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                this.loanApplication = loanApplication
                appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                lifecycleStatus =  loanApplication.lifecycleStatus!!
                // The check ignores case, so "REJECTED" and "rejected" both lead to the rejected
                // screen. Step 18's sequence number is still its default of 1 here, because the ui
                // map has not been scanned yet.
                if (loanApplication.lifecycleStatus!!.toLowerCase() == "Rejected".toLowerCase()) {
                    AppRejectedActivity.start(this, appId, applicantId, step18SequenceNo, defaultSequenceNo,
                        resources.getString(R.string.loanRejectedMssg),lifecycleStatus)
                    finish()
                    return
                }

                loanApplication.appVersionId!!.toInt()

                if (loanApplication.uiMap!!.isNotEmpty()) {
                    // Only the first entry with a matching stepId is used; later duplicates are
                    // skipped by the break.
                    for (item in loanApplication.uiMap!!) {
                        if (item!!.stepId!! == "18") {
                            step18Id = item.id!!
                            step18SequenceNo = item.sequenceNo!!
                            break
                        }
                    }
                    for (item in loanApplication.uiMap!!) {
                        if (item!!.stepId!! == "11") {
                            step11Id = item.id!!
                            step11SequenceNo = item.sequenceNo!!
                            break
                        }
                    }

                    loanApplication.uiMap!!.size
                }

                // Step 18 is marked in progress before polling starts, with the ids found above or
                // -1 if none was found.
                markStepAsInProgressDuringPostSantion(
                    "valbeMexAllowedPollingScreen" + "-mark step as in progress",
                    appId,applicantId,step18Id,step18SequenceNo,loanApplication.uiMap)

                startPolling()
            }
        } else {
            Toast.makeText(
                this@ValbeMexAllowedActivity,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    private fun inits() {
        val valbemexWaitingMessage: AppCompatTextView = findViewById(R.id.valbeMexMessageTv)
        valbemexWaitingMessage.text = resources.getString(R.string.valbeMexWaitingMessage)

        findViewById<AppCompatButton>(R.id.valbeMexStatusCancelBt).setOnClickListener {
            onCancelClicked(
                it
            )
        }
        findViewById<MovableFloatingActionButton>(R.id.fab_help).setOnClickListener {
            onHelpClicked(
                it
            )
        }

        // With no comingFrom value the screen opens HomeActivity and loads nothing, so no polling
        // starts.
        if (comingFrom == "")
            HomeActivity.start(this)
        else
            fetchLoanAppData()
    }



    private fun onCancelClicked(view: View) {
        showLoanCancelDialog("valbeMexAllowedPollingScreen" + "-Cancel Loan App")
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        // The base class gets its view model through this method; the cast throws if the injected
        // source is not a LoanUtilViewModel.
        return viewModel as LoanUtilViewModel
    }

    private fun onHelpClicked(view: View) {
        HelpActivity.start(this, "");
        finish()
    }

    private fun startPolling() {
        // Captured by the timer task and changed only inside runOnUiThread, so all reads and
        // writes happen on the main thread.
        var count = 1
        // Cancels any earlier timer, so a second call never leaves two timers polling.
        pollTimer?.cancel()
        pollTimer = null
        pollTimer = Timer()
        pollTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    onUserInteraction()

                    // Ticks one to three each send a request while count climbs from 1 to 4. The
                    // fourth tick, at 3 * pollIntervalMs (15 s with the 5000 ms default), is
                    // treated as success whatever the responses were.
                    if (count > 3) {
                        onVerificationSuccess(resources.getString(R.string.success))
                    } else {
                        count++
                        val pollResult = viewModel.fetchVerification(appId, applicantId)
                        pollResult.observe(this@ValbeMexAllowedActivity, object : Observer<VerificationResponse?> {
                            override fun onChanged(response: VerificationResponse?) {
                            // The observer removes itself on the first value, so each request is
                            // handled once and observers do not pile up over the ticks.
                            pollResult.removeObserver(this)
                            dismissLoading()
                            response?.let {
                                // A null response, or one matching none of the three states,
                                // changes nothing, and the next tick polls again.
                                when {
                                    it.isSuccess() -> onVerificationSuccess(it.toBeShownMessage)
                                    it.isFailed() -> navigateToVerificationFailed(it.toBeShownMessage)
                                    it.isRetryRequired() -> showRetryMessage(it.toBeShownMessage)
                                }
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
        pollTimer = null
    }

    private fun stopRetryCountdown() {
        retryTimer?.cancel()
        retryTimer = null
    }

    private fun onVerificationSuccess(message: String) {
        stopPolling()
        sendAnalytics("end")

        // Marks steps 18 and 11 complete. loanApplication is set here, because polling only starts
        // after it has loaded.
        markStepAsInCompletedPostSanction("ValbeMex Allowed"+"- Mark As Complete", appId, applicantId, step18Id, step11Id,step18SequenceNo, step11SequenceNo, loanApplication.uiMap!!)

        stopRetryCountdown()
        moengageEvents(
            "Valbemex_Creation",
            "55_VALBEMEX_START",
            "Valbemex_creation_started", lifecycleStatus
        )
        trackEvent(
            "Valbemex_Creation", "VALBEMEX_START_55",
            "Valbemex_creation_started"
        )
        ValbeMexActivity.start(this, appId, applicantId)
        finish()
    }

    /**
     * Cancels both timers before leaving, so no later tick can also launch a screen.
     */
    private fun navigateToVerificationFailed(message: String) {
        stopPolling()
        stopRetryCountdown()
        BankVerificationFailedActivity.start(this, appId, applicantId,step18SequenceNo, defaultSequenceNo, message)
        finish()
    }

    private fun sendAnalytics(type: String) {
        // No analytics are sent when the intent gave no app id.
        if (appId > 0) {
            // Any type that starts with "start", in any case, sends START; every other value sends
            // END.
            if (type.startsWith("start", true))
                viewModel.sendAnalyticsData("valbeMexAllowedPollingScreen",appId,"VALBEMEX_ALLOWED","INITIATE_VALBEMEX",
                    "START",null)
            else
                viewModel.sendAnalyticsData("valbeMexAllowedPollingScreen",appId,"VALBEMEX_ALLOWED","INITIATE_VALBEMEX",
                    "END",null)
        }
    }

    private fun showRetryMessage(message: String) {
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread {
            updateRetryMessage(message)
        }
    }

    private fun updateRetryMessage(message: String) {
        val retryTv = findViewById<AppCompatTextView>(R.id.valbeMexRetryMessageTv)
        retryTv.text = message
    }

    override fun onBackPressed() {
        // Back does not close this screen; it opens the logout dialog from the base class.
        logOutDialog()
    }

    override fun onDestroy() {
        // Cancels both timers so no tick runs against a destroyed activity.
        stopPolling()
        stopRetryCountdown()
        super.onDestroy()
    }
}
