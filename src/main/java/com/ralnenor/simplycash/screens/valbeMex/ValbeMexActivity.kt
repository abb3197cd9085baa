/*
 * Shows the repayment bank details for one loan application and sends the applicant to the next
 * step. onCreate reads the app and applicant ids from the intent and requests the loan
 * application. When it arrives, its lifecycle status, version id and first applicant's bank
 * account id are stored, and then the details JSON is requested. applyValbemexDetails fills in the
 * account fields and uses the JSON flags to pick the next step: one of the
 * VerifyAccountNumberActivity modes, a manual decision poll screen, an AccountVerifyDialog, or the
 * details shown here. On this screen the confirm button is enabled only once an IFSC is known.
 * Response callbacks live in the companion and receive the activity as a parameter.
 */
package com.ralnenor.simplycash.screens.valbeMex

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity
import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.VerifyAccountNumberActivity
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorVerificationActivity
import com.ralnenor.simplycash.screens.valbeMex.e_mandate_mode_selection.ValbeMexModeSelectionActivity
import com.ralnenor.simplycash.screens.help.HelpActivity

import account.AccountVerifyDialog
import app.resources2.ViewIds
import dagger.android.AndroidInjection
import app.ui.AppUtils
import app.ui.UiMapNavigator
import app.ui.ViewUtils
import app.ui.formatNow
import app.ui.formatRupees
import app.viewmodel.repaymentdetails.ValbeMexViewModel

import java.text.SimpleDateFormat

import org.json.JSONObject

/**
 * Implements AccountVerifyDialog.Listener so the retry-exceeded dialog opened from
 * applyValbemexDetails can call back into onOk and onCancel.
 */
class ValbeMexActivity : LoanUtilBaseActivity(), AccountVerifyDialog.Listener {
    /**
     * lateinit, like appPreferences, so both must be assigned before onCreate reads them; onCreate
     * calls AndroidInjection.inject before anything else.
     */
    lateinit var viewModel: ValbeMexViewModel
    /**
     * Passed to IfscActivity.start and matched in onActivityResult to pick out the IFSC lookup
     * result.
     */
    private val ifscRequestCode = 9787
    /**
     * Stays 0 when the intent has no usable id, because fetchIntentData only overwrites it with
     * nonzero extras; sendAnalytics then sends nothing.
     */
    private var appId = 0
    private var applicantId = 0
    /**
     * Holds -1 until the loan application arrives. The save event built in init reads it during
     * onCreate, before the loan response is handled.
     */
    private var appVersionId = -1
    lateinit var appPreferences: AppPreferences
    private lateinit var loanApplication: LoanApplication
    /**
     * Filled from the details JSON and passed on to IfscActivity and
     * ValbeMexModeSelectionActivity; empty until the details arrive.
     */
    private var bankName: String = ""
    /**
     * Stays null until the details arrive. proceedToVerification compares it to "NetBanking"
     * exactly, and null or any other value leads to mode selection.
     */
    private var verificationMode: String? = null
    private var bankAccountId: Int? = null
    /**
     * Taken from preferences in onCreate, then replaced by the loaded application's status;
     * callSaveAPI sends it with each event.
     */
    private var lifecycleStatus: String = ""

    companion object {
        /**
         * launch resets this to false before starting the screen.
         */
        private var STARTED_FOR_RESULT = false

        fun setStartedForResult(value: Boolean) {
            STARTED_FOR_RESULT = value
        }

        /**
         * Starts the screen with the ids under the keys "appId" and "applicantId", which
         * fetchIntentData reads back; the calling activity is left running.
         */
        fun launch(
            from: Activity,
            appId: Int,
            applicantId: Int
        ) {
            setStartedForResult(false)

            val intent = Intent(
                from,
                ValbeMexActivity::class.java
            ).apply {
                putExtra("appId", appId)
                putExtra("applicantId", applicantId)
            }
            from.startActivity(intent)
        }
        fun start(from: Activity, appId: Int, applicantId: Int) = launch(from, appId, applicantId)

        /**
         * A null response gives a generic debug toast. An empty string is passed to debugToast as
         * is. In both cases the wait layout set by loadValbemexDetails stays visible and the
         * details stay hidden.
         */
        private fun onValbemexDetailsReceived(activity: ValbeMexActivity, resp: String?) {
            activity.dismissLoading()
            if (resp == null) {
                activity.debugToast("Something went wrong !,please try again")
                return
            }
            if (resp.isNotEmpty()) activity.applyValbemexDetails(resp)
            else activity.debugToast(resp)
        }
        /**
         * Compares the trimmed response to "success" ignoring case, so " SUCCESS " shows nothing
         * while any other text is shown to the user as a toast.
         */
        private fun onSaveEventResult(activity: ValbeMexActivity, response: String?) {
            activity.dismissLoading()
            if (response == null) {
                Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            } else if (response.trim().lowercase() != "Success".lowercase()) {
                Toast.makeText(activity, response, Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * A null application or one with an error ends the screen. Otherwise its status and ids
         * are copied into the activity before the details request, so the branches in
         * applyValbemexDetails can read them.
         */
        private fun onLoanApplicationLoaded(activity: ValbeMexActivity, application: LoanApplication?) {
            activity.dismissLoading()
            if (application == null) {
                Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                activity.finish()
                return
            }
            if (application.error != null) {
                Toast.makeText(activity, application.error!!, Toast.LENGTH_SHORT).show()
                activity.finish()
                return
            }
            activity.loanApplication = application
            // The status is saved to preferences before the !! below, so a null lifecycleStatus is
            // still written there before the NullPointerException.
            activity.appPreferences.saveLoanAppLifeCycleStatus(activity.loanApplication.lifecycleStatus)
            activity.lifecycleStatus = activity.loanApplication.lifecycleStatus!!
            activity.appVersionId = activity.loanApplication.appVersionId!!
            var currentState: Int
            var nextState: Int
            // uiMap must be non-null, and entries up to the step "11" match need non-null values,
            // or the !! operators throw.
            if (application.uiMap!!.isNotEmpty()) {
                for (uiMapDatum in application.uiMap!!) {
                    if (uiMapDatum!!.stepId!! == "11") {
                        currentState = uiMapDatum.id!!
                        nextState = uiMapDatum.sequenceNo!!
                        break
                    }
                }
            }
            // bankAccountId stays null when the first applicant has no bank account entity or id.
            // The verify branches in applyValbemexDetails use bankAccountId!!, so they need it set
            // here.
            if (activity.loanApplication.applicant!![0]!!.bankAccountEntity != null && activity.loanApplication.applicant!![0]!!.bankAccountEntity!!.id != null) {
                activity.bankAccountId = activity.loanApplication.applicant!![0]!!.bankAccountEntity!!.id!!
            }
            // Details are fetched only after the loan application arrives, so loanApplication and
            // bankAccountId are assigned before applyValbemexDetails reads them.
            activity.loadValbemexDetails()
        }
        /**
         * Stops both base-class timers and disables the button to block repeat taps before leaving
         * the screen.
         */
        private fun onConfirmClick(activity: ValbeMexActivity, v: View) {
            activity.stopTimerExternally()
            activity.stopTimer()
            activity.findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).isEnabled = false
            activity.proceedToVerification()
        }

        /**
         * Finishing here means back from the help screen does not return to this one.
         */
        private fun onHelpClick(activity: ValbeMexActivity, v: View) {
            HelpActivity.start(activity, "")
            activity.finish()
        }

        /**
         * Cancel and the toolbar back button both go through onBackPressed, so both use the step
         * "11" back navigation.
         */
        private fun onCancelClick(activity: ValbeMexActivity, v: View) = activity.onBackPressed()
        private fun onToolbarBackClick(activity: ValbeMexActivity, v: View) = activity.onBackPressed()
        private fun onToolbarHelpClick(activity: ValbeMexActivity, v: View) {
            HelpActivity.start(activity, "")
            activity.finish()
        }
        /**
         * Opens the IFSC lookup only once the bank name view has text, passing the stored
         * bankName. The result comes back in onActivityResult under ifscRequestCode. Any exception
         * is printed and the screen stays as it is.
         */
        private fun onNoIfscClick(activity: ValbeMexActivity, v: View) {
            try {
                if (activity.findViewById<AppCompatTextView>(ViewIds.bankNameTv).text.toString().isNotEmpty()){
                    IfscActivity.start(activity, activity.ifscRequestCode, "", activity.bankName, "")
                }
                else{
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.noBankNameSelectedError),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends one screen event with device identifiers. Preferences must hold a userId, productId
     * and currentAppStore, or the !! operators throw.
     */
    private fun callSaveAPI(screenName: String, eventName: String, eventMessage: String) {
        var imei: String? = "Null"
        var deviceId = ""
        var dateTime: String? = null
        try {
            dateTime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            val tempIMEI = appPreferences.deviceIMEI
            // The stored IMEI goes through enc only when it is non-empty and does not contain
            // "Null"; a stored "Null" is sent unchanged. When nothing can be read, the "Null"
            // default is kept.
            imei = if (tempIMEI != null && !tempIMEI.contains("Null") && tempIMEI != ""
            ) enc(tempIMEI) else tempIMEI
            val tempDeviceId = appPreferences.deviceId
            // deviceId stays an empty string when preferences hold no id.
            if (!tempDeviceId.isNullOrEmpty()) deviceId = enc(tempDeviceId)
        } catch (ne: NullPointerException) {
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any reply other than success is shown as a toast by onSaveEventResult.
        viewModel.saveEventAPI(
            appId,
            appVersionId,
            applicantId,
            appPreferences.user?.authToken?.userId!!,
            appPreferences.productId!!,
            appPreferences.wlhAppId,
            deviceId,
            screenName,
            eventName,
            eventMessage,
            imei!!,
            appPreferences.appFlyerId ?: "",
            "",
            dateTime!!,
            appPreferences.currentAppStore!!,
            lifecycleStatus
        ).observe(this) { response ->
            onSaveEventResult(this,response)
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so 0 is treated as absent and the field keeps its
     * default.
     */
    private fun fetchIntentData() {
        if (intent.extras != null) {
            if (intent.extras!!.getInt("appId") != 0) {
                appId = intent.extras!!.getInt("appId")
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.getInt("applicantId") != 0) {
                applicantId = intent.extras!!.getInt("applicantId")
            }
        }
    }

    /**
     * The loading indicator shown here is dismissed in onLoanApplicationLoaded, whatever the
     * outcome.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails(
            "RepaymentDetailsScreen-Get Loan App Details", appId
        ).observe(this) { response ->
            onLoanApplicationLoaded(this,response)
        }
    }

    /**
     * Records screen entry through three channels, then wires the buttons and draws the step bar.
     * It runs right after the loan request is issued, so it uses the preference lifecycle status
     * and the default appVersionId.
     */
    private fun init() {
        val currentState = "RepaymentDetailsScreen"
        val nextState = "55_ON_VALBEMEX"
        val action = "On Valbemex Details Screen"
        moengageEvents(currentState, nextState, action, lifecycleStatus)
        trackEvent(
            "RepaymentDetailsScreen",
            "ON_VALBEMEX_55",
            "On Valbemex Details Screen"
        )
        callSaveAPI("RepaymentDetailsScreen", "55_ON_VALBEMEX", "On Valbemex Details Screen")

        findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).setOnClickListener { v -> onConfirmClick(this,v) }
        val helpBt = findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarHelpBt)
        helpBt.setOnClickListener { v -> onHelpClick(this,v) }
        val confirmMsg = findViewById<AppCompatTextView>(ViewIds.loanConfirmMessagetTv)
        ViewUtils.gone(confirmMsg)

        findViewById<AppCompatTextView>(ViewIds.loanConfirmCancelBt).setOnClickListener { v -> onCancelClick(this,v) }
        val toolbarBackBt = findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt)
        // The back button is hidden; its listener only matters if the view is shown again.
        ViewUtils.invisible(toolbarBackBt)
        toolbarBackBt.setOnClickListener { v -> onToolbarBackClick(this,v) }

        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).text =
            this.resources.getString(R.string.repayment)
        val toolbarInfoTv = findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv)
        toolbarInfoTv.text = "80% completed"
        toolbarInfoTv.setTextColor(this.resources.getColor(R.color.appBlue))

        // Steps one to five get the checked circle and a blue connector, and step six gets the
        // partly filled circle, which matches the fixed "80% completed" label.
        val circle1 = findViewById<ImageView>(ViewIds.circle1)
        circle1.setImageDrawable(this.resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view1 = findViewById<View>(ViewIds.view1)
        view1.setBackgroundColor(this.resources.getColor(R.color.appBlue))
        val circle2 = findViewById<ImageView>(ViewIds.circle2)
        circle2.setImageDrawable(this.resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view2 = findViewById<View>(ViewIds.view2)
        view2.setBackgroundColor(this.resources.getColor(R.color.appBlue))
        val circle3 = findViewById<ImageView>(ViewIds.circle3)
        circle3.setImageDrawable(this.resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view3 = findViewById<View>(ViewIds.view3)
        view3.setBackgroundColor(this.resources.getColor(R.color.appBlue))
        val circle4 = findViewById<ImageView>(ViewIds.circle4)
        circle4.setImageDrawable(this.resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view4 = findViewById<View>(ViewIds.view4)
        view4.setBackgroundColor(this.resources.getColor(R.color.appBlue))
        val circle5 = findViewById<ImageView>(ViewIds.circle5)
        circle5.setImageDrawable(this.resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view5 = findViewById<View>(ViewIds.view5)
        view5.setBackgroundColor(this.resources.getColor(R.color.appBlue))
        val circle6 = findViewById<ImageView>(ViewIds.circle6)
        circle6.setImageDrawable(this.resources.getDrawable(R.drawable.circle_with_holes_second_third, null))
        val toolbarHelpBt = findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarHelpBt)
        // This replaces the listener set earlier on the same view id; both handlers open help and
        // finish.
        toolbarHelpBt.setOnClickListener { v -> onToolbarHelpClick(this,v) }

        val builder: AlertDialog.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        } else {
            AlertDialog.Builder(this)
        }
    }

    /**
     * Both branches send the "end" analytics event and finish. Only an exact, case-sensitive
     * "NetBanking" goes to LorbenorVerificationActivity with "N"; everything else goes to mode
     * selection with the bank name.
     */
    private fun proceedToVerification() {
        findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).isEnabled = false
        if (verificationMode.equals("NetBanking")) {
            sendAnalytics("end")
            LorbenorVerificationActivity.launch(this, appId, applicantId, "N")
            finish()
        } else {
            sendAnalytics("end")
            ValbeMexModeSelectionActivity.start(this, appId, applicantId, bankName)
            finish()
        }
    }

    /**
     * Does nothing while appId is 0 or below. "start" matches ignoring case, and any other status
     * sends END.
     */
    private fun sendAnalytics(status: String) {
        if (appId > 0) {
            if (status.equals("start", true)) {
                viewModel.sendAnalyticsData(
                    "RepaymentDetailsScreen",
                    appId,
                    "e-Mandate",
                    "INITIATE_VALBEMEX", "START", null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "RepaymentDetailsScreen",
                    appId,
                    "e-Mandate",
                    "INITIATE_VALBEMEX", "END", null
                )
            }
        }
    }

    /**
     * Hides the details behind the wait layout until the response is handled. applyValbemexDetails
     * reveals them only in the branch that stays on this screen.
     */
    private fun loadValbemexDetails() {
        showLoading()
        findViewById<AppCompatTextView>(ViewIds.messageTv).text = "Please wait while loading valbeMex"
        findViewById<RelativeLayout>(ViewIds.rl_please_wait).visibility = View.VISIBLE
        findViewById<RelativeLayout>(ViewIds.detailsLayout).visibility = View.GONE
        showLoading()
        viewModel.fetchValbemexDetails(appId, applicantId).observe(this) { response ->
            onValbemexDetailsReceived(this,response)
        }
    }

    /**
     * Fills the views from the JSON and then chooses the next screen. Any exception, such as a
     * non-numeric emi_amount or a missing date, stops at the catch and shows the raw response.
     * Views set before the failure keep their new text.
     */
    private fun applyValbemexDetails(response: String) {
        try {
            val obj = JSONObject(response)
            findViewById<AppCompatTextView>(ViewIds.accountHolderTv).text =
                obj.optString("applicant_name")
            val str = obj.optString("bank_account_number")
            findViewById<AppCompatTextView>(ViewIds.accountNumberTv).text = AppUtils.formatAccountNumber(str)
            findViewById<AppCompatTextView>(ViewIds.bankNameTv).text = obj.optString("bank_name")
            if (obj.has("emi_amount")) {
                val emiAmount = obj.optString("emi_amount").toDouble()
                findViewById<AppCompatTextView>(ViewIds.emiAmountTv).text = formatRupees(emiAmount)
            }

            val startDate = obj.optString("emi_start_date")
            val endDate = obj.optString("emi_end_date")
            // Dates arrive as yyyy-MM-dd and are shown as dd-MM-yyyy. A missing date gives
            // optString's empty string, and parse then throws.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val outputFormat = SimpleDateFormat("dd-MM-yyyy")
            val convertedStartDate = outputFormat.format(inputFormat.parse(startDate))
            val convertedEndDate = outputFormat.format(inputFormat.parse(endDate))
            findViewById<AppCompatTextView>(ViewIds.emiEndDateTv).text =
                convertedEndDate.toString()
            findViewById<AppCompatTextView>(ViewIds.emiStartDateTv).text =
                convertedStartDate.toString()
            bankName = obj.optString("bank_name")
            verificationMode = obj.optString("verification_mode")
            // Any poll_manual_decision other than "0", including a missing key read as "", goes to
            // the manual decision poll screen.
            if (obj.optString("poll_manual_decision") == "0") {
                // With verification allowed, verify_account_no and the IFSC pick the case. Flag
                // "1" with an empty IFSC gives "verifyboth", flag "1" with an IFSC gives
                // "verifyaccount", and any other flag with an empty IFSC gives "verifyifsc". Any
                // other flag with an IFSC stays here and shows the details.
                if (obj.optString("allow_account_ifsc_verification") == "1") {
                    if (obj.optString("verify_account_no") == "1" && obj.optString("bank_account_ifsc").isEmpty()) {
                        VerifyAccountNumberActivity.launch(
                            this,
                            appId,
                            applicantId,
                            "verifyboth",
                            obj.optString("bank_account_number"),
                            obj.optString("bank_account_ifsc"),
                            bankName,
                            bankAccountId!!
                        )
                        // finish does not return from this method, so the IFSC block below still
                        // runs on the finishing activity.
                        this@ValbeMexActivity.finish()
                    } else {
                        if (obj.optString("verify_account_no") == "1" && obj.optString("bank_account_ifsc")
                                .isNotEmpty()) {
                            VerifyAccountNumberActivity.launch(
                                this,
                                appId,
                                applicantId,
                                "verifyaccount",
                                obj.optString("bank_account_number"),
                                obj.optString("bank_account_ifsc"),
                                bankName,
                                bankAccountId!!
                            )
                            this@ValbeMexActivity.finish()
                        } else {
                            if (obj.optString("verify_account_no") != "1" && obj.optString("bank_account_ifsc").isEmpty()) {
                                VerifyAccountNumberActivity.launch(
                                    this,
                                    appId,
                                    applicantId,
                                    "verifyifsc",
                                    obj.optString("bank_account_number"),
                                    obj.optString("bank_account_ifsc"),
                                    bankName,
                                    bankAccountId!!
                                )
                                this@ValbeMexActivity.finish()
                            } else {
                                // This is the only branch that reveals the details and hides the
                                // wait layout.
                                findViewById<LinearLayout>(ViewIds.bankDetailsLt).visibility =
                                    View.VISIBLE
                                findViewById<RelativeLayout>(ViewIds.rl_please_wait).visibility =
                                    View.GONE
                                findViewById<RelativeLayout>(ViewIds.detailsLayout).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                } else {
                    // When verification is not allowed, a non-cancelable dialog shows the
                    // retry-exceeded message; its buttons lead to onOk or onCancel. The wait
                    // layout stays visible behind it.
                    val dialog = AccountVerifyDialog()
                    dialog.setListener(this)
                    val errorMsg: String =
                        obj.optString("retry_exceeded_error_message")
                    dialog.setData(appId, applicantId, errorMsg)
                    dialog.isCancelable = false
                    dialog.show(
                        this@ValbeMexActivity.supportFragmentManager,
                        ""
                    )
                }
            } else {
                ValbemexManualDecisionPollActivity.launch(this, appId, applicantId)
                finish()
            }
            // With an IFSC, it is shown and confirm is enabled with the selected style. Without
            // one, the no-IFSC link is shown and confirm stays disabled until onActivityResult
            // gets a value.
            val ifscCode: String = obj.optString("bank_account_ifsc")
            if (ifscCode.isNotEmpty()) {
                val ifscCodeTv = findViewById<AppCompatTextView>(ViewIds.ifscCodeTv)
                ViewUtils.visible(ifscCodeTv)
                val noIfscLayout = findViewById<LinearLayout>(ViewIds.noIFSCLL)
                ViewUtils.gone(noIfscLayout)
                findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).isEnabled = true
                findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).background = this.resources.getDrawable(R.drawable.btn_selected_grad_new)
                val ifscCodeTv1 = findViewById<AppCompatTextView>(ViewIds.ifscCodeTv)
                ifscCodeTv1.text = obj.optString("bank_account_ifsc")
            } else {
                val ifscCodeTv = findViewById<AppCompatTextView>(ViewIds.ifscCodeTv)
                ViewUtils.gone(ifscCodeTv)
                val noIfscLayout = findViewById<LinearLayout>(ViewIds.noIFSCLL)
                ViewUtils.visible(noIfscLayout)
                findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).isEnabled = false
                findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).background = this.resources.getDrawable(R.drawable.btn_unselected_grad_new)
                findViewById<AppCompatTextView>(ViewIds.noIfscCodeTv).setOnClickListener { v -> onNoIfscClick(this,v) }
            }
        } catch (e: Exception) {
            // The raw response text is shown because it may hold a server message that was not
            // valid JSON.
            this@ValbeMexActivity.customToast(response)
            e.printStackTrace()
        }
    }
    override fun getAppIdValue(): Int {
        return appId
    }
    /**
     * Supplies the base activity with this screen's view model and app id.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }
    /**
     * The dialog's OK button opens help and closes this screen.
     */
    override fun onOk() {
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * Cancel in the dialog opens the base activity's logout dialog.
     */
    override fun onCancel() {
      logOutDialog()
    }
    /**
     * Only a RESULT_OK reply to the IFSC request with a non-empty "Ifsc" extra updates the screen,
     * the same way as an IFSC present in the details JSON. The keyboard is hidden for every
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ifscRequestCode) {
                if (data != null) {
                    val ifsc = data.extras!!.getString("Ifsc")
                    if (ifsc != null) {
                        if (!TextUtils.isEmpty(ifsc)) {
                            val ifscCodeTv = findViewById<AppCompatTextView>(ViewIds.ifscCodeTv)
                            ViewUtils.visible(ifscCodeTv)
                            val noIfscLayout = findViewById<LinearLayout>(ViewIds.noIFSCLL)
                            ViewUtils.gone(noIfscLayout)
                            val ifscCodeTv1 = findViewById<AppCompatTextView>(ViewIds.ifscCodeTv)
                            ifscCodeTv1.text = ifsc
                            findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).isEnabled = true
                            findViewById<AppCompatButton>(ViewIds.valbemexConfirmBt).background = this.resources.getDrawable(R.drawable.btn_selected_grad_new, null)
                        }
                    }
                }
            }
        }
        val ifscCodeTv = findViewById<AppCompatTextView>(ViewIds.ifscCodeTv)
        ViewUtils.hideKeyboard(ifscCodeTv)

    }

    /**
     * Navigates back relative to step "11". If loanApplication has not loaded yet, the default
     * back behaviour is used.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        // An exception from navigation is printed and the screen stays open.
        try {
            UiMapNavigator.goBackByStepId(
                this,
                loanApplication,
                "11",
                appId,
                applicantId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Injection runs first because appPreferences is read right after. Intent data is read before
     * the loan request and the start analytics, since both use appId. init runs after
     * setContentView so its view lookups find the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valbemex_confirm_details)
        // A null stored lifecycle status throws here.
        lifecycleStatus = appPreferences.lifeCycleStatus!!
        fetchIntentData()
        fetchLoanAppData()
        init()
        sendAnalytics("start")
    }
    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops the base-class timer whenever the screen is no longer visible, as the confirm tap also
     * does.
     */
    override fun onStop() {
        super.onStop()
        stopTimer()
    }
}
