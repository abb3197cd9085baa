/*
 * Shows a waiting screen while a bank verification runs, polls its status and sends the user to
 * the screen that matches the outcome. onCreate reads the intent extras, picks the loading
 * animation and logs a pending event. Each onResume runs inits, which reads the poll interval,
 * wires the buttons and fetches the loan application. When the application arrives, the code reads
 * step ids "20" and "21" from its uiMap and then either leaves for the rejected screen or starts
 * the poll timer. Each poll result goes to a success, failure, rejection, retry or bank-selection
 * path, and the lifecycle callbacks cancel the timers.
 */
package com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity
import com.ralnenor.simplycash.screens.bank.verificationFailed.BankVerificationFailedActivity
import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import app.loan.bankstatement.BankVerificationViewModel
import app.resources2.ViewIds
import app.ui.UiMapNavigator
import app.ui.ViewUtils
import app.ui.formatNow
import dagger.android.AndroidInjection

class VerifyBankDetailsStatusActivity : LoanUtilBaseActivity() {

    // ── Inner state ──────────────────────────────────────────────────────────

    lateinit var appPreferences: AppPreferences

    /**
     * getViewModelValue casts this to LoanUtilViewModel for the base class, so the base class
     * works on this same instance.
     */
    lateinit var viewModel: BankVerificationViewModel

    /**
     * Stays 0 when the extra is absent or 0. sendAnalytics sends nothing unless this is above 0.
     */
    var appId = 0
        private set

    var applicantId = 0
        private set

    /**
     * Set only when loan details arrive without an error. onBackPressed checks isInitialized
     * before reading it, and handleSuccess can run only after it is set because polling starts
     * after it.
     */
    private lateinit var loanApplication: LoanApplication

    /**
     * Null when no poll is scheduled. startPolling replaces it, and stopPolling cancels it and
     * clears it.
     */
    private var pollTimer: Timer? = null

    private var retryTimer: Timer? = null

    /**
     * Starts from preferences in onCreate, is replaced by the loan application's value, and
     * becomes "Rejected" in handleRejection. saveEventAPI and moengageEvents receive it.
     */
    private var lifecycleStatus: String = ""

    /**
     * Stays -1 until loan details arrive. It is sent with saved events and to the retry screen.
     */
    private var appVersionId: Int = -1

    /**
     * Taken from the first uiMap entry whose stepId is "20". The defaults -1 and 4 stay when no
     * entry matches.
     */
    private var stepId20: Int = -1

    private var stepSequenceNo20: Int = 4

    /**
     * Taken in the same way from the first uiMap entry with stepId "21". updateCompletedStatus
     * passes it on as the next step.
     */
    private var stepId21: Int = -1

    private var stepSequenceNo21: Int = 1

    private val loanAppList: MutableList<LoanApplication> = mutableListOf()

    /**
     * Passed unchanged to the rejected and failed screens.
     */
    private val showStepNo = 4

    /**
     * "UploadStatement" selects the upload animation. The value is also sent with every poll
     * request.
     */
    var subType: String = ""
        private set

    private var bankId: String = ""

    private var accountCategory: String = ""

    private var serviceProvider: String = ""

    /**
     * inits overwrites this default. For example, a stored bankasveri of 10 seconds becomes 10 *
     * 1000 = 10000 ms.
     */
    private var pollIntervalMs: Long = 5000L

    /**
     * These overrides give the base class the current appId and view model.
     */
    override fun getAppIdValue(): Int = appId
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    // ── Polling ───────────────────────────────────────────────────────────────

    /**
     * Polls the verification status every [pollIntervalMs] ms on the UI thread.
     */
    private fun startPolling() {
        // Each resume calls this again, so any earlier timer is cancelled first to keep only one
        // poll schedule.
        pollTimer?.cancel()
        pollTimer = null

        // The first delay of 0 polls at once, and later polls follow every pollIntervalMs.
        // TimerTask runs on a background thread, so the task hops to the UI thread, where LiveData
        // must be observed.
        pollTimer = Timer().also { timer ->
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        onUserInteraction()
                        // Each tick creates a new LiveData. If a response takes longer than the
                        // interval, several requests can be waiting at once.
                        val liveData = viewModel.fetchVerificationResponse(appId, subType)
                        liveData.observe(this@VerifyBankDetailsStatusActivity) { response ->
                            liveData.removeObservers(this@VerifyBankDetailsStatusActivity)
                            // The observer removes itself first, so each request's response is
                            // handled once.
                            onPollResponse(response)
                        }
                    }
                }
            }, 0, pollIntervalMs)
        }
    }

    /**
     * Routes a poll response to the matching outcome handler.
     */
    private fun onPollResponse(response: VerificationResponse) {
        // An empty string is used when the value is null or prints as empty. For example, 2
        // becomes "2".
        val retryCount = response.retriesRemaining
            ?.takeIf { it.toString().isNotEmpty() }
            ?.toString()
            ?: ""

        // The checks run in order and the first match wins. A response that matches none does
        // nothing, and polling goes on.
        when {
            response.isSuccess() ->
                handleSuccess(response.toBeShownMessage, response)
            response.isNotInitiated() ->
                NewBankSelectionActivity.start(this, appId, applicantId)
            response.isFailed() ->
                handleFailure(response.toBeShownMessage)
            response.isRejected() ->
                handleRejection(response.toBeShownMessage)
            // The three retry kinds differ only in the reason string passed to the retry screen.
            response.isError() ->
                openRetry(response.toBeShownMessage, "error", retryCount)
            response.isDocumentRetry() ->
                openRetry(response.toBeShownMessage, "documentretry", retryCount)
            response.isRetryRequired() ->
                openRetry(response.toBeShownMessage, "retry", retryCount)
        }
    }

    /**
     * Sends a screen event, but only when the stored user id and appFlyerId are both non-null and
     * non-empty. Otherwise nothing is sent.
     */
    private fun callSaveAPI(screenName: String, eventCode: String, eventDescription: String) {
        var imeiEncrypted: String? = "Null"
        var eventTime: String? = null
        var deviceId: String

        try {
            eventTime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            val imei = appPreferences.deviceIMEI
            // The IMEI is encrypted only when it is non-null, non-empty and does not contain
            // "Null". Otherwise the stored value is forwarded as it is.
            if (imei?.contains("Null") == false && imei != "") {
                imeiEncrypted = enc(appPreferences.deviceIMEI)
                "encrypted:$imeiEncrypted"
            } else {
                imeiEncrypted = appPreferences.deviceIMEI
            }
            // Empty when the stored device id is null or empty, or when encryption throws.
            deviceId = if (appPreferences.deviceId.isNullOrEmpty()) ""
            else enc(appPreferences.deviceId)
        } catch (e: NullPointerException) {
            deviceId = ""
        } catch (e: Exception) {
            e.printStackTrace()
            deviceId = ""
        }

        if (appPreferences.user?.authToken?.userId != null
            && appPreferences.user?.authToken?.userId != ""
            && appPreferences.appFlyerId != null
            && appPreferences.appFlyerId != ""
        ) {
            viewModel.saveEventAPI(
                appId,
                appVersionId,
                applicantId,
                appPreferences.user?.authToken?.userId ?: "",
                appPreferences.productId ?: "",
                appPreferences.wlhAppId,
                deviceId,
                screenName,
                eventCode,
                eventDescription,
                imeiEncrypted!!,
                appPreferences.appFlyerId ?: "",
                "",
                eventTime!!,
                appPreferences.currentAppStore ?: "",
                lifecycleStatus
            ).observe(this) {
                // A null reply shows a generic toast. Any reply other than "success", compared
                // case-insensitively after trimming, is shown as a toast.
                dismissLoading()
                if (it == null) {
                    val toast = Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                    toast.show()
                    return@observe
                }
                if (it.trim().toString().lowercase(Locale.getDefault()) != "Success".lowercase(Locale.getDefault())) {
                    val toast = Toast.makeText(this, it, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }

    // ── Intent handling ───────────────────────────────────────────────────────

    private fun fetchIntentData() {
        // getInt returns 0 for a missing key, so this one check covers both a missing value and a
        // zero value.
        if (intent.extras != null && intent.extras!!.getInt(appIdKey) != 0) {
            appId = intent.extras!!.getInt(appIdKey)
        }
        if (intent.extras != null && intent.extras!!.getInt(applicantIdKey) != 0) {
            applicantId = intent.extras!!.getInt(applicantIdKey)
        }
        // Each string field keeps its empty default when its extra is absent.
        if (intent.extras != null && intent.hasExtra("BANK_ID")) {
            bankId = intent.extras!!.getString("BANK_ID")!!
        }
        if (intent.extras != null && intent.hasExtra(subTypeKey)) {
            subType = intent.extras!!.getString(subTypeKey)!!
        }
        if (intent.extras != null && intent.hasExtra("accountCategory")) {
            accountCategory = intent.extras!!.getString("accountCategory")!!
        }
        if (intent.extras != null && intent.hasExtra(serviceProviderKey)) {
            serviceProvider = intent.extras!!.getString(serviceProviderKey)!!
        }

        // Show the correct loading animation based on the chosen flow.
        if (subType == "UploadStatement") {
            // The views must exist, which is why onCreate calls this only after setContentView.
            ViewUtils.show(findViewById<LottieAnimationView>(ViewIds.inProcessLoadingUploadDocGif))
            ViewUtils.hide(findViewById<LottieAnimationView>(ViewIds.inProcessLoadingNetBankingGif))
        } else {
            ViewUtils.hide(findViewById<LottieAnimationView>(ViewIds.inProcessLoadingUploadDocGif))
            ViewUtils.show(findViewById<LottieAnimationView>(ViewIds.inProcessLoadingNetBankingGif))
        }
    }

    // ── Loan details ──────────────────────────────────────────────────────────

    private fun fetchLoanAppData() {
        // The LiveData is observed with this activity as owner. A null result is ignored and no
        // polling starts.
        appId.toString().let { appIdStr ->
            viewModel.requestLoanDetails("VerifyBankDetailsStatus-Get Loan App Details", appId)
                .observe(this) { loanApp ->
                    if (loanApp != null) {
                        // On an error the toast is shown and polling does not start for this
                        // resume.
                        if (loanApp.error != null) {
                            val toast = Toast.makeText(this, loanApp.error!!, Toast.LENGTH_SHORT)
                            toast.show()
                            return@observe
                        }

                        loanApplication = loanApp
                        // The status is stored in preferences so other screens read the same
                        // value.
                        appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                        lifecycleStatus = loanApplication.lifecycleStatus!!
                        appVersionId = loanApplication.appVersionId!!

                        val uiMapList = loanApplication.uiMap!!

                        if (uiMapList.isNotEmpty()) {
                            // Two separate scans each stop at their first match. For example, with
                            // entries 20, 21, 20, the first "20" and the only "21" are used.
                            val iterator1 = uiMapList.iterator()
                            while (true) {
                                if (!iterator1.hasNext()) break
                                val next = iterator1.next()
                                if (next.stepId!! == "20") {
                                    stepId20 = next.id!!
                                    stepSequenceNo20 = next.sequenceNo!!
                                    break
                                }
                            }
                            val iterator2 = uiMapList.iterator()
                            while (true) {
                                if (!iterator2.hasNext()) break
                                val next = iterator2.next()
                                if (next.stepId!! == "21") {
                                    stepId21 = next.id!!
                                    stepSequenceNo21 = next.sequenceNo!!
                                    break
                                }
                            }
                            uiMapList.size
                        }

                        // Rejection starts AppRejectedActivity and finishes this screen before
                        // polling starts.
                        if (loanApp.lifecycleStatus!!.lowercase(Locale.getDefault())
                            == "Rejected".lowercase(Locale.getDefault())
                        ) {
                            // Any case of "Rejected" matches, for example "REJECTED". The screen
                            // gets the step sequence found above, or the default 4.
                            AppRejectedActivity.start(
                                this,
                                appId,
                                applicantId,
                                stepSequenceNo20,
                                showStepNo,
                                resources.getString(R.string.loanRejectedMssg),
                                lifecycleStatus
                            )
                            finish()
                            return@observe
                        }

                        // Kick off polling only after we have the loan app data (stepSequenceNo20).
                        startPolling()
                    }
                }
        }
    }

    // ── UI setup ──────────────────────────────────────────────────────────────

    private fun inits() {
        // inits runs on every onResume, so these events fire and loan details are fetched again
        // each time the screen comes back.
        moengageEvents(
            "VerifyBankDetailsStatus",
            "43_ON_BANKVERIFICATION_PENDING",
            "On_Verify_Bank_Details_Polling_Screen", lifecycleStatus
        )
        trackEvent(
            "VerifyBankDetailsStatus",
            "ON_BANKVERIFICATION_PENDING_43",
            "On_Verify_Bank_Details_Polling_Screen"
        )
        // The stored value must parse as an Int, or toInt throws.
        pollIntervalMs = (appPreferences.getpollIntervalSeconds()!!.bankasveri.toString().toInt() * 1000).toLong()

        // Glide plays the animated progress drawable in the image view.
        Glide.with(this).load(R.drawable.progressgif)
            .into(findViewById<AppCompatImageView>(ViewIds.verifyBankDetailsStatusLoadingIv))

        // The cancel dialog is handled by the base class under this alias.
        findViewById<AppCompatButton>(ViewIds.verifyBankDetailsStatusCancelBt)
            .setOnClickListener { showLoanCancelDialog("VerifyBankDetailsStatus-Cancel Loan App") }

        // Opening help also finishes this screen, which stops polling through onPause and
        // onDestroy.
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help)
            .setOnClickListener { HelpActivity.start(this, "");finish() }

        fetchLoanAppData()
    }

    // ── Outcome handlers ──────────────────────────────────────────────────────

    private fun openRetry(message: String, reason: String, retriesRemaining: String) {
        // The retries count is passed as a string, and it can be empty.
        BankVerificationRetryActivity.start(
            this,
            appId,
            applicantId,
            appVersionId,
            message,
            reason,
            bankId,
            retriesRemaining,
            accountCategory,
            serviceProvider
        )
        // Finishing removes this screen from the back stack, and the lifecycle callbacks stop
        // polling.
        finish()
    }

    private fun handleSuccess(message: String, response: VerificationResponse) {
        // The timers are stopped right away so a later tick cannot run the success path a second
        // time.
        debugToast(message)
        stopPolling()
        stopRetryCountdown()

        // Log avg-balance/avg-salary analytics if present.
        if (!response.avgBalance.isNullOrEmpty() && !response.avgSalary.isNullOrEmpty()) {
            "${response.avgBalance.toString().toDouble().toInt()}   ${response.avgSalary!!.toDouble().toInt()}".let {
                // The thresholds compare the full double values. For example, "4999.9" does not
                // log the balance event, but "5000" does. Both values must parse as doubles.
                if (response.avgBalance.toString().toDouble() >= 5000) {
                    trackEvent("Bank_Details_Polling_Screen", "BANKING_AVGBAL_45_2", "AVERAGE BALANCE IS 5000 and ABOVE")
                }
                if (response.avgSalary!!.toDouble() >= 20000) {
                    trackEvent("Bank_Details_Polling_Screen", "BANKING_AVGSAL_45_3", "AVERAGE BALANCE IS 20000 and ABOVE")
                }
            }
        }

        // The success events are logged before the status update and navigation.
        moengageEvents("Bank_Details_Polling_Screen", "45_DRANENIA_APPROVED", "Bank_details_approved", lifecycleStatus)
        trackEvent("Bank_Details_Polling_Screen", "DRANENIA_APPROVED_45", "Bank_details_approved")
        callSaveAPI("Bank_Details_Polling_Screen", "45_DRANENIA_APPROVED", "Bank_details_approved")

        val button = findViewById<MovableFloatingActionButton>(ViewIds.fab_help)
        // The help button is hidden while the completion call runs.
        ViewUtils.hide(button)

        // Update status and navigate to the next screen.
        val uiMap = loanApplication.uiMap!!
        // Marks step "20" done and passes the step "21" pair, then opens the offer list.
        updateCompletedStatus(
            "Bank verification complete", appId, applicantId,
            stepId20, stepSequenceNo20, uiMap, message
        )
    }

    private fun handleFailure(message: String) {
        // The timers are stopped before leaving so no poll fires during the transition.
        stopPolling()
        stopRetryCountdown()
        BankVerificationFailedActivity.start(this, appId, applicantId, stepSequenceNo20, showStepNo, message)
        finish()
    }

    private fun handleRejection(message: String) {
        stopPolling()
        stopRetryCountdown()
        // This is set before callSaveAPI so the saved event carries "Rejected".
        lifecycleStatus = "Rejected"
        moengageEvents("Bank_Details_Polling_Screen", "53_DRANENIA_REJECT", "Bank_Details_Rejected", "Rejected")
        trackEvent("Bank_Details_Polling_Screen", "DRANENIA_REJECT_53", "Bank_Details_Rejected")
        callSaveAPI("Bank_Details_Polling_Screen", "53_DRANENIA_REJECT", "Bank_Details_Rejected")
        AppRejectedActivity.start(this, appId, applicantId, stepSequenceNo20, showStepNo, message, "Rejected")
        finish()
    }

    private fun sendAnalytics(value: String) {
        if (appId > 0) {
            // Any value that starts with "start", in any case, sends START. Every other value
            // sends END.
            if (value.startsWith("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData("VerifyBankDetailsStatus", appId, "Bank", "BANK_DETAILS", "START", null)
            } else {
                viewModel.sendAnalyticsData("VerifyBankDetailsStatus", appId, "Bank", "BANK_DETAILS", "END", null)
            }
        }
    }

    // ── Timer helpers ─────────────────────────────────────────────────────────

    private fun stopPolling() {
        pollTimer?.cancel()
        pollTimer = null
    }

    /**
     * Cancels the countdown but keeps the reference.
     */
    private fun stopRetryCountdown() {
        retryTimer?.cancel()
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    /**
     * Called from the outcome handlers. Shows loading overlay, updates status,
     * then transitions to the next screen.
     */
    fun updateCompletedStatus(
        alias: String,
        appId: Int,
        applicantId: Int,
        stepId: Int,
        stepSequenceNo: Int,
        uiMapList: List<UiMapItem>?,
        message: String
    ) {
        if (getViewModelValue() == null || getAppIdValue() == null) return
        // The loading overlay stays up until the update responds.
        showLoading()
        getViewModelValue().updateStatusToCompletedPostSanction(
            alias, appId, applicantId, stepId, stepId21, stepSequenceNo, stepSequenceNo21, uiMapList
        )?.observe(this) { response ->
            dismissLoading()
            response.toString()
            OfferListActivity.start(this, appId, applicantId, "Dranenia")
            finish()
        }
    }

    /**
     * The keys live in private vars behind getters. Both start overloads and fetchIntentData use
     * the same keys.
     */
    companion object {
        private var appIdKeyValue = "appId"
        private var subTypeKeyValue = "subType"
        private var applicantIdKeyValue = "applicantId"
        private var serviceProviderKeyValue = "serviceProvider"

        /**
         * Only the ids are sent. The bank fields and subType stay empty, so the net-banking
         * animation shows.
         */
        fun start(context: Context, appId: Int, applicantId: Int) {
            val intent = Intent(context, VerifyBankDetailsStatusActivity::class.java)
            intent.putExtra(appIdKey, appId)
            intent.putExtra(applicantIdKey, applicantId)
            context.startActivity(intent)
        }

        fun start(
            context: Context,
            appId: Int,
            applicantId: Int,
            bankId: String,
            subType: String,
            accountCategory: String,
            serviceProvider: String
        ) {
            val intent = Intent(context, VerifyBankDetailsStatusActivity::class.java)
            intent.putExtra(appIdKey, appId)
            intent.putExtra(applicantIdKey, applicantId)
            intent.putExtra("BANK_ID", bankId)
            intent.putExtra(subTypeKey, subType)
            intent.putExtra("accountCategory", accountCategory)
            intent.putExtra(serviceProviderKey, serviceProvider)
            context.startActivity(intent)
        }

        val appIdKey get() = appIdKeyValue
        val applicantIdKey get() = applicantIdKeyValue
        val subTypeKey get() = subTypeKeyValue
        val serviceProviderKey get() = serviceProviderKeyValue
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because appPreferences is read a few lines later.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_bank_details_poll)
        // This must be non-null. fetchLoanAppData later replaces it with the loan application's
        // value.
        lifecycleStatus = appPreferences.lifeCycleStatus!!
        fetchIntentData()
        // onCreate sends START analytics once per creation.
        sendAnalytics("start")
        callSaveAPI(
            "Verify_Bank_Details_Polling_Screen",
            "43_ON_BANKVERIFICATION_PENDING",
            "On_Verify_Bank_Details_Polling_Screen"
        )
    }

    override fun onResume() {
        // inits runs before super.onResume, and it restarts loan fetching and polling on every
        // resume.
        inits()
        super.onResume()
    }

    /**
     * Before loan data arrives, back behaves as the default. Afterwards UiMapNavigator handles it
     * for step "20". Exceptions are printed and the screen stays.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        (try {
            // Once the loan data has arrived, back moves only through UiMapNavigator.
            UiMapNavigator.goBackByStepId(this, loanApplication, "20", appId, applicantId)
        } catch (e: Exception) {
            e.printStackTrace()
        })
    }

    /**
     * stopPolling is idempotent, so calling it again after onPause does no harm.
     */
    override fun onDestroy() {
        stopPolling()
        super.onDestroy()
    }

    override fun onStop() {
        stopPolling()
        stopRetryCountdown()
        super.onStop()
    }

    /**
     * Polling stops whenever the screen loses focus. It comes back only through onResume, then
     * inits, then fetchLoanAppData, then startPolling.
     */
    override fun onPause() {
        stopPolling()
        super.onPause()
    }
}
