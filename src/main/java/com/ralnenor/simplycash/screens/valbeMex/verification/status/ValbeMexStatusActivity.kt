/*
 * Shows a waiting screen while a loan application's ValbeMex verification finishes, then sends the
 * user on according to the result. Each resume reloads the loan details, finds the step "12" and
 * step "5" entries in the UI map, marks the step in progress and checks today's cutoff time.
 * Polling starts only after that check. A Timer hops to the UI thread and requests verification up
 * to three times per start, passing each answer to success, rejection or retry handling. Those
 * handlers cancel the timers, open the next screen and finish this one; onPause and onDestroy also
 * cancel polling.
 */
package com.ralnenor.simplycash.screens.valbeMex.verification.status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.valbeMex.valbemexRetry.ValbemexRetryActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew.NewOtherDetailsActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_valbemex_status.*
import app.ui.UiMapNavigator
import app.ui.formatNow
import app.verification3.ValbeMexVerificationSource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class ValbeMexStatusActivity : LoanUtilBaseActivity() {

    @Inject
    lateinit var viewModel: ValbeMexVerificationSource

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Read from the "appId" extra and left at 0 when it is missing; sendAnalytics does nothing
     * unless it is positive.
     */
    var appId = 0
    var applicantId = 0
    private var lifeCycleStatus: String = ""

    /**
     * Stays -1 until the loan details load; it is sent with every saved event.
     */
    private var appVersionId: Int = -1
    /**
     * These defaults survive when the UI map has no entry with stepId "12". They are passed to the
     * in-progress, completion and rejection calls.
     */
    private var stageSequenceNo: Int = 100
    /**
     * Passed unchanged to the rejected screen.
     */
    private var showStepNo: Int = 5
    private var stepId = -1
    /**
     * Replaced by the first UI map entry with stepId "5", for the completion call.
     */
    private var retrySequenceNo: Int = 1
    private var retryStepId = -1

    /**
     * The default applies when the preference gives zero or nothing.
     */
    private var pollIntervalMillis = 5000L
    private var pollTimer: Timer? = null
    private var retryTimer: Timer? = null

    /**
     * Counts success answers, so a second success from an overlapping poll does not repeat
     * completion and navigation.
     */
    private var successCount = 0

    private lateinit var loanApplication: LoanApplication

    override fun getAppIdValue(): Int = appId
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel


    companion object {
        /**
         * Puts the two ids under the extra keys that fetchIntentData reads back.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            from.startActivity(Intent(from, ValbeMexStatusActivity::class.java).apply {
                putExtra("applicantId", applicantId)
                putExtra("appId", appId)
            })
        }
        fun launch(from: Activity, appId: Int, applicantId: Int) = start(from, appId, applicantId)
    }

    /**
     * Records a screen event with device and user details. Only failures are shown: a null answer
     * gives a generic toast, and any text other than "success" (trimmed, any case) is toasted as
     * is.
     */
    private fun callSaveAPI(screenName: String, stepName: String, eventName: String) {
        var deviceInfo: String? = "Null"
        var currentDate: String? = null
        var deviceIdE = ""
        try {
            currentDate =
                formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            // The IMEI goes through enc only when it is non-null, non-empty and free of "Null";
            // otherwise the raw value is sent.
            deviceInfo =
                if (appPreferences.getDeviceIMEI() != null && !appPreferences.getDeviceIMEI()
                        .contains("Null") && appPreferences.getDeviceIMEI() != ""
                ) enc(appPreferences.getDeviceIMEI()) else appPreferences.getDeviceIMEI()
            deviceIdE =
                if (appPreferences.getDeviceId().isNullOrEmpty()) "" else enc(appPreferences.getDeviceId())
        } catch (nullPointerException: NullPointerException) {
            // A null read from preferences leaves the device id empty instead of stopping the
            // event.
            deviceIdE = ""
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        viewModel.saveEventAPI(
            appId,
            appVersionId,
            applicantId,
            appPreferences.getUser()?.authToken?.userId ?: "",
            appPreferences.productId!!,
            appPreferences.getWlhAppId(),
            deviceIdE,
            screenName,
            stepName,
            eventName,
            deviceInfo!!,
            (appPreferences.getAppFlyerId() ?: ""),
            "",
            currentDate!!,
            (appPreferences.currentAppStore ?: ""),
            lifeCycleStatus
        ).observe(this) { saveEventAPIResponse: String? ->
            dismissLoading()
            if (saveEventAPIResponse == null) {
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (saveEventAPIResponse.trim().toLowerCase() != "Success".toLowerCase()) {
                Toast.makeText(this, saveEventAPIResponse, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModel and appPreferences are ready for
        // everything that follows.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valbemex_status)
        // Must run before sendAnalytics, which skips the call while appId is still 0.
        fetchIntentData()

        sendAnalytics("start")
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        // Runs on every resume, so returning to the screen reloads the loan details, logs the
        // events again and restarts the cutoff check and polling.
        inits()
        super.onResume()
    }

    private fun fetchIntentData() {

        // getInt returns 0 for a missing key, so a missing or zero extra leaves the field at 0.
        if(intent.extras != null) {
            if(intent.extras!!.getInt("appId") != 0) {
                appId = intent.extras!!.getInt("appId")
            }
        }

        if(intent.extras != null) {
            if(intent.extras!!.getInt("applicantId") != 0) {
                applicantId = intent.extras!!.getInt("applicantId")
            }
        }

    }

    private fun fetchLoanAppData() {
        // Everything else waits on this answer. A null answer or an error shows a toast and starts
        // no polling.
        viewModel.requestLoanDetails("E-SignAllowedScreen-Get Loan App Details", appId!!).observe(this) { loanDetailsResponse: LoanApplication? ->
            if (loanDetailsResponse != null) {
                if (loanDetailsResponse.error != null) {
                    Toast.makeText(this, loanDetailsResponse.error!!, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    loanApplication = loanDetailsResponse!!
                    appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                    lifeCycleStatus = loanApplication.lifecycleStatus ?: ""
                    appVersionId = loanApplication.appVersionId!!

                    // Each loop keeps the first matching entry. If no entry matches, the field
                    // defaults stay.
                    if (loanDetailsResponse.uiMap!!.isNotEmpty()) {
                        for (stageObject in loanDetailsResponse.uiMap!!) {
                            if (stageObject!!.stepId!! == "12") {
                                stepId = stageObject.id!!
                                stageSequenceNo = stageObject.sequenceNo!!
                                break
                            }
                        }

                        for (retryObject in loanDetailsResponse.uiMap!!) {
                            if (retryObject!!.stepId!! == "5") {
                                retryStepId = retryObject.id!!
                                retrySequenceNo = retryObject.sequenceNo!!
                                break
                            }
                        }

                        val sequenceNumber = loanDetailsResponse.uiMap.size

                    }
                    // Uses the step "12" id and sequence found above, or their defaults.
                    markStepAsInProgressDuringPostSantion(
                        "E-SignAllowedScreen-mark step as in progress",
                        appId,
                        applicantId,
                        stepId,
                        stageSequenceNo,
                        loanDetailsResponse.uiMap
                    )
                    // Called only after loanApplication is set, so handleSuccess and onBackPressed
                    // can rely on it once polling runs.
                    observeCutOff()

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

    private fun inits() {
        lifeCycleStatus = appPreferences.getLifeCycleStatus()!!

        // The e-sign interval in seconds is turned into milliseconds. For example, 10 gives 10000;
        // 0 or a missing value keeps the current interval.
        pollIntervalMillis =
            ((appPreferences.getpollIntervalSeconds()?.let { it.esignallowed.toString().toInt() } ?: 0) * 1000).toLong()
                .takeIf { it > 0 } ?: pollIntervalMillis

        valbeMexStatusCancelBt.setOnClickListener {
            showLoanCancelDialog("E-SignAllowedScreen-Cancel Loan App")
        }

        fab_help.setOnClickListener {
            HelpActivity.start(this, "")
            // Opening help closes this screen; a later return creates it again.
            this.finish()
        }

        fetchLoanAppData()

        moengageEvents(
            "E-SignAllowedScreen",
            "55.3_WAITING FOR_VALBEMEX_RESPONSE",
            "Waiting_For_Valbemex_Response",
            lifeCycleStatus
        )
        trackEvent(
            "E-SignAllowedScreen",
            "WAITING_FOR_VALBEMEX_RESPONSE_55_3",
            "Waiting_For_Valbemex_Response"
        )
        callSaveAPI(
            "E-SignAllowedScreen",
            "55.3_WAITING FOR_VALBEMEX_RESPONSE",
            "Waiting_For_Valbemex_Response"
        )
    }

    @Suppress("DEPRECATION")
    private fun showRejectedScreen(message: String) {
        stopPolling()
        stopRetryCountdown()
        // The message comes from the verification answer and is passed on with the "Rejected"
        // label.
        AppRejectedActivity.start(this, appId, applicantId, stageSequenceNo, showStepNo, message = message,"Rejected" )
        finish()
    }

    @Suppress("DEPRECATION")
    private fun handleSuccess(message: String) {
        // fails fast if the loan details were never loaded
        loanApplication
        successCount.toString()
        // Counted before the timers stop, so a success already in flight is seen as the second
        // one.
        successCount++

        stopPolling()
        stopRetryCountdown()

        // Only the first success response marks the step complete and navigates.
        if (successCount == 1) {
            sendAnalytics("end")
            // Marks the step "12" entry complete together with the step "5" retry entry, using the
            // loaded UI map.
            viewModel.updateStatusToCompletedPostSanction("E-SignAllowedScreen-Mark As Complete", appId, applicantId, stepId, retryStepId, stageSequenceNo, retrySequenceNo, loanApplication.uiMap!!)
            NewOtherDetailsActivity.start(this, appId!!, applicantId!!, message)
            finish()
        } else {
            debugLongToast("twice success called")
        }
    }

    private fun sendAnalytics(phase: String){
        if(appId!! > 0) {
            // A phase starting with "start", in any case, sends START; anything else sends END.
            if(phase.startsWith("start", true))
                viewModel.sendAnalyticsData("E-SignAllowedScreen",appId,"e-Mandate","VALBEMEX_COMPLETED","START",null)
            else viewModel.sendAnalyticsData("E-SignAllowedScreen",appId,"e-Mandate","VALBEMEX_COMPLETED","END",null)
        }
    }

    private fun startPolling() {
        var count = 1

        // Cancels any earlier timer, so repeated resumes do not stack several pollers.
        pollTimer?.cancel()
        pollTimer = null

        pollTimer = Timer()
        // First tick at once, then every pollIntervalMillis. With the default, the polls go out at
        // 0, 5 and 10 seconds.
        pollTimer?.scheduleAtFixedRate(object : TimerTask() {

            override fun run() {
                // TimerTask runs on a background thread. LiveData observation and view updates
                // need the main thread.
                runOnUiThread {
                    onUserInteraction()

                    // count belongs to this one startPolling call. After three requests the timer
                    // keeps ticking but sends nothing until it is cancelled.
                    if (count <= 3) {
                        count++
                        val pollResult = viewModel.getVerification(appId, applicantId)
                        pollResult.observe(this@ValbeMexStatusActivity, object : Observer<VerificationResponse?> {
                            override fun onChanged(response: VerificationResponse?) {
                            // The observer removes itself, so each request is handled once.
                            pollResult.removeObserver(this)
                            dismissLoading()

                            "${response!!.status}     $response"

                            valbeMexRetryMessageTv.visibility = View.VISIBLE
                            valbeMexRetryMessageTv.text = response.message

                            // Any other status only shows its message, and the next allowed tick
                            // polls again.
                            if (response.isSuccess()) {
                                stopPolling()
                                handleSuccess(response.toBeShownMessage)
                            } else if (response.isFailed()) {
                                showRejectedScreen(response.toBeShownMessage)
                            } else if (response.isRejected()) {
                                showRejectedScreen(response.toBeShownMessage)
                            } else if (response.isRetryRequired()) {
                                handleRetry(response.toBeShownMessage, "poll")
                            }

                            }
                        })

                    }
                }
            }
        }, 0, pollIntervalMillis)
    }

    private fun stopPolling() {
        // cancel stops future ticks but leaves the field set; startPolling replaces it.
        if (pollTimer != null) {
            pollTimer?.cancel()
        }
    }

    private fun stopRetryCountdown() {
        if (retryTimer != null) {
            retryTimer?.cancel()
        }
    }

    fun observeCutOff() {
        // A null answer, an error or an empty cutoff leaves polling unstarted.
        getViewModelValue()?.getLmsCutOffData()?.observe(this) {
            lmsCutOffItem ->
            if (
                lmsCutOffItem != null &&
                lmsCutOffItem.error == null &&
                lmsCutOffItem.cutOfDateTime != null &&
                lmsCutOffItem.cutOfDateTime.isNotEmpty()
            ) {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    // The cutoff string must match yyyy-MM-dd HH:mm:ss. Anything else throws
                    // ParseException.
                    val timeEnd = sdf.parse(lmsCutOffItem.cutOfDateTime).time
                    val currentCalendar = Calendar.getInstance()
                    val timeNow = currentCalendar.timeInMillis

                    // Today at 00:01. The seconds and milliseconds carry over from the current
                    // time.
                    val calendar = Calendar.getInstance()
                    calendar.set(
                        currentCalendar[Calendar.YEAR],
                        currentCalendar[Calendar.MONTH],
                        currentCalendar[Calendar.DAY_OF_MONTH], 0, 1
                    )
                    val timeStart = calendar.timeInMillis

                    // Take a cutoff at 17:00 today: at 09:00 polling starts, but at 18:00 the
                    // stage-reversal message shows instead. A cutoff on any other day starts
                    // polling without a window check.
                    if (DateUtils.isToday(timeEnd)) {
                        if (timeStart <= timeNow && timeNow <= timeEnd) {
                            //call this when verification is called
                            startPolling()
                        } else {
                            val errorMessage: String =
                                getString(R.string.stageReversal)
                            handleRetry(errorMessage, "stage")
                        }
                    } else {
                        //call this when verification is called
                        startPolling()
                    }
                } catch (pe: ParseException) {
                    // On a parse failure, no polling starts and no message is shown.
                    pe.localizedMessage
                }
            }
        }
    }

    private fun handleRetry(message: String, fromAPI: String) {
        // "stage" keeps the user here with the message. Any other source leaves for the retry
        // screen.
        if (fromAPI.equals("stage")) {
            runOnUiThread {
                showRetryMessage(message)
            }
        } else {
            // Timers stop before navigation, so no later tick acts on a finished screen.
            stopPolling()
            stopRetryCountdown()
            ValbemexRetryActivity.start(this, appId, applicantId, message)
            finish()
        }
    }

    private fun showRetryMessage(message: String) {
        valbeMexRetryMessageTv.visibility = View.VISIBLE
        valbeMexRetryMessageTv.text = message
    }

    override fun onPause() {
        // Polling stops while the screen is hidden; the next onResume starts the whole chain
        // again.
        stopPolling()
        super.onPause()
    }

    override fun onDestroy() {
        stopPolling()
        stopRetryCountdown()
        super.onDestroy()
    }

    /**
     * Back navigation uses step "12". Before the loan details have loaded, the default back
     * behaviour is used.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        // If navigation throws, the error is only printed and the back press leaves the screen as
        // it is.
        try {
            UiMapNavigator.goBackByStepId(this, loanApplication, "12", appId, applicantId)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }
}
