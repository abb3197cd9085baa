/*
 * Collects a bank, an IFSC code and an account number from the user, verifies the account through
 * the injected BankVerificationContract and moves to the next loan screen based on the reply.
 * onCreate reads appId and applicantId from the intent. inits then sets up the fixed progress
 * toolbar and the listeners, and starts fetchLoanAppData. That call loads the loan application,
 * remembers the ui map ids and sequence numbers for steps "34", "35" and "25", checks the penny
 * drop status and logs events. The bank and IFSC pickers return through onActivityResult. On Next,
 * validateInputs gates submitBankDetails, whose reply leads to a polling screen, a manual-decision
 * screen or the verification-failed screen.
 */
package com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import bankverification.BankVerificationContract
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity
import com.ralnenor.simplycash.screens.bankdetails.selectBank.activities.SelectBankActivity
import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity
import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.Account_IFSCVerificationFailedActivity
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import com.ralnenor.simplycash.views.NewMultiView
import com.rengwuxian.materialedittext.MaterialEditText
import app.ui.formatNow
import app.resources2.ViewIds
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.json.JSONObject

class BankAccountDetailsActivity : LoanUtilBaseActivity() {
    /**
     * appId and applicantId keep -1 when the intent lacks the extra or carries 0, because
     * fetchIntentData only overwrites them with non-zero values.
     */
    private var appId = -1
    private var selectedBank: DataItem? = null
    private var ifscCode: String? = null
    private var applicantId = -1
    private var appVersionId = -1
    /**
     * Fixed step number passed to AppRejectedActivity and updateStatusToCompletedPostSanction; it
     * is never read from the loan application.
     */
    private val stepNo = 4
    /**
     * Ui map entry ids for steps "34", "35" and "25"; each stays -1 if the ui map has no entry for
     * that step, and is then sent to the mark-complete calls as -1.
     */
    private var stepId34 = -1
    private var stepId35 = -1
    private var stepId25 = -1
    /**
     * Sequence numbers default to 1, not -1, so a step missing from the ui map still sends 1.
     */
    private var stepSequenceNo34 = 1
    private var stepSequenceNo35 = 1
    private var stepSequenceNo25 = 1
    /**
     * Empty until fetchLoanAppData succeeds; callSaveAPI and the event calls send whatever value
     * it holds at that moment.
     */
    private var lifecycleStatus = ""

    @Inject
    lateinit var viewModel: BankVerificationContract
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Set only in the success branch of fetchLoanAppData; submitBankDetails reads its uiMap, so it
     * relies on that load having finished.
     */
    private lateinit var loanApplication: LoanApplication

    /**
     * start and launch are the same entry point; both put appId and applicantId as Int extras,
     * which fetchIntentData reads back.
     */
    companion object Launcher {
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, BankAccountDetailsActivity::class.java).apply {
                putExtra("applicantId", applicantId)
                putExtra("appId", appId)
            }
            from.startActivity(intent)
        }
        fun launch(from: Activity, appId: Int, applicantId: Int) = start(from, appId, applicantId)
    }

    override fun getAppIdValue(): Int? = appId
    /**
     * The injected BankVerificationContract must also be a LoanUtilViewModel; otherwise the as
     * cast throws ClassCastException.
     */
    override fun getViewModelValue(): LoanUtilViewModel? = viewModel as LoanUtilViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so both @Inject fields are set before anything else in onCreate
        // runs.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_account_details)
        // Intent data must be read before inits, because inits starts fetchLoanAppData, which
        // sends appId.
        fetchIntentData()
        inits()
    }

    private fun fetchIntentData() {
        // getInt returns 0 for a missing key, so 0 is treated as absent and the -1 default stays.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
    }

    private fun fetchLoanAppData() {
        showLoading()
        // The observer handles three outcomes: a null reply toasts and finishes, a reply with
        // error toasts that error and finishes, and any other reply continues the flow.
        viewModel.requestLoanDetails("BankAccountDetailsActivity-Get Loan App Details",appId).observe(this) {
            dismissLoading()
            if (it != null) {
                if (it.error != null) {
                    Toast.makeText(this, it.error!!, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    loanApplication = it
                    appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                    lifecycleStatus = loanApplication.lifecycleStatus!!

                    // Both sides are lowercased, so the match ignores case. A rejected application
                    // goes to AppRejectedActivity with stepSequenceNo34, which is still its
                    // default 1 here because the ui map is only read further down.
                    if(loanApplication.lifecycleStatus!!.toLowerCase() == "Rejected".toLowerCase()) {
                        var message = resources.getString(R.string.loanRejectedMssg)
                        AppRejectedActivity.start(this,appId,applicantId,stepSequenceNo34,stepNo,message,lifecycleStatus)
                        finish()
                        // Returning from the observer skips the ui map scan, the events, the penny
                        // drop check and the save call.
                        return@observe
                    }
                    appVersionId = loanApplication.appVersionId!!

                    // Remember the ui map entry and sequence number of steps 34, 35 and 25
                    if (it.uiMap!!.isNotEmpty()) {
                        // Each loop keeps the first entry whose stepId string matches, then stops,
                        // so later duplicates are ignored. For example, with entries (stepId "34",
                        // id 7, sequenceNo 2) and (stepId "34", id 9, sequenceNo 3), stepId34
                        // becomes 7 and stepSequenceNo34 becomes 2. A null entry or null stepId
                        // throws at its !!.
                        for (i in it.uiMap) {
                            if (i!!.stepId!! == "34") {
                                stepId34 = i.id!!
                                stepSequenceNo34 = i.sequenceNo!!
                                break
                            }
                        }
                        for (i in it.uiMap) {
                            if (i!!.stepId!! == "35") {
                                stepId35 = i.id!!
                                stepSequenceNo35 = i.sequenceNo!!
                                break
                            }
                        }
                        for (i in it.uiMap) {
                            if (i!!.stepId!! == "25") {
                                stepId25 = i.id!!
                                stepSequenceNo25 = i.sequenceNo!!
                                break
                            }
                        }
                        it.uiMap.size
                    }

                    // Case-insensitive match on "waiver". When it matches, the waiver events are
                    // logged in addition to the regular events below, not instead of them. A null
                    // bureauSummary or bs_cpv_action reaches the !! and throws.
                    if(loanApplication.bureauSummary?.bs_cpv_action!!.equals("waiver",true)) {
                        moengageEvents(
                            "Bank Details Screen",
                            "41_BS_Bank_Details_Waiver",
                            "User CPV Action is Waiver",
                            lifecycleStatus,

                            )
                        trackEvent(
                            "Bank Details Screen",
                            "BS_Bank_Details_Waiver_41",
                            "User CPV Action is Waiver")
                    }

                    // Starts a separate request whose observer may open the verification-failed
                    // screen and finish. The events and the save call below are still issued
                    // either way.
                    requestPennyDropStatus()
                    moengageEvents(
                        "Bank Details Screen",
                        "41_BS_Bank_Details",
                        "Bank_Details_Screen_For_Penny_Drop",
                        lifecycleStatus,

                        )
                    trackEvent(
                        "Bank Details Screen",
                        "BS_Bank_Details_41",
                        "Bank_Details_Screen_For_Penny_Drop"
                    )
                    // Sends the same screen name, event code and description as the moengageEvents
                    // call above to the server through saveEventAPI.
                    callSaveAPI("Bank Details Screen","41_BS_Bank_Details","Bank_Details_Screen_For_Penny_Drop")
                }
            } else {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
    }

    private fun inits() {
        // The toolbar is fixed for this screen: circles 1 to 5 get the checked drawable and
        // connectors 1 to 4 turn blue.
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarHelpBt).visibility =
            View.INVISIBLE
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).text =
            "Bank Account Details"
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).text = "75% completed"

        (findViewById<ImageView>(ViewIds.circle1)).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_check_first, null)
        )
        findViewById<View>(ViewIds.view1).setBackgroundColor(resources.getColor(R.color.appBlue))
        (findViewById<ImageView>(ViewIds.circle2)).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_check_first, null)
        )
        findViewById<View>(ViewIds.view2).setBackgroundColor(resources.getColor(R.color.appBlue))
        (findViewById<ImageView>(ViewIds.circle3)).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_check_first, null)
        )
        findViewById<View>(ViewIds.view3).setBackgroundColor(resources.getColor(R.color.appBlue))
        (findViewById<ImageView>(ViewIds.circle4)).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_check_first, null)
        )
        findViewById<View>(ViewIds.view4).setBackgroundColor(resources.getColor(R.color.appBlue))
        (findViewById<ImageView>(ViewIds.circle5)).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_check_first, null)
        )


        findViewById<NewMultiView>(ViewIds.mvIfscCode).setButtonText("Search for IFSC")
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).setOnClickListener {
            onBackPressed()
        }

        // Called from inits, so the loan load starts once per onCreate.
        fetchLoanAppData()
        findViewById<NewMultiView>(ViewIds.mvBank).setSelectListener {
            // onActivityResult matches request code 100 to take the chosen bank.
            startActivityForResult(Intent(this, SelectBankActivity::class.java), 100)
        }
        findViewById<NewMultiView>(ViewIds.mvIfscCode).setSelectListener {
            // The IFSC picker needs the selected bank's institutionId, id and url, so it is
            // blocked until a bank is chosen. Its result comes back under request code 200.
            if (selectedBank != null) {
                val intent = Intent(this, IfscActivity::class.java)
                    .putExtra("FIND_IFSC", selectedBank?.institutionId)
                    .putExtra("FIND_IFSC_NAME", selectedBank?.id)
                    .putExtra("FIND_IFSC_URL",selectedBank?.url)
                startActivityForResult(intent, 200)
            } else {
                Toast.makeText(this, "Please select the bank first", Toast.LENGTH_SHORT).show()
            }


        }

        findViewById<AppCompatButton>(ViewIds.btnNext).setOnClickListener {
            // submitBankDetails reads selectedBank with !!, which validateInputs has already
            // checked is non-null.
            if (validateInputs()) {
                submitBankDetails()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The cast is to a non-null DataItem, so a RESULT_OK with no "data" extra
                    // throws instead of clearing selectedBank. Choosing another bank leaves the
                    // earlier IFSC in its field.
                    selectedBank = data?.getSerializableExtra("data") as DataItem
                    findViewById<NewMultiView>(ViewIds.mvBank).setEditTextData(selectedBank!!.id)
                }
            }

            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Validation and submission read the IFSC field's textString, not ifscCode;
                    // this branch only copies the picked code into that field.
                    ifscCode = data?.getStringExtra("Ifsc")
                    val branchDetails = data?.getStringExtra("address")
                    findViewById<NewMultiView>(ViewIds.mvIfscCode).setEditTextData(ifscCode)
                }
            }
        }

    }

    private fun submitBankDetails() {
        showLoading()
        // Both consent flags are always sent as "1". The account number is trimmed, but the IFSC
        // is sent exactly as the field holds it.
        val body = JSONObject().apply {
            put("bankId", selectedBank!!.id)
            put("accountNumber",
                findViewById<MaterialEditText>(ViewIds.edAccountNumber).text.toString().trim()
            )
            put(
                "ifsc",
                findViewById<NewMultiView>(ViewIds.mvIfscCode).textString
            )
            put("ifscConsent", "1")
            put("bankVerificationConsent", "1")
        }
        body.toString()

        viewModel.verifyBankAccount(appId, applicantId, body).observe(this) {
            dismissLoading()
            if (it == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                    .show()
            } else {
                val res = JSONObject(it)
                // A message equal to "success", ignoring case, marks the steps complete and then
                // opens polling. Any other reply is routed by the trial_count_exhaust key and the
                // poll_manual_decision flag.
                if (res.optString("message").equals("success", true)) {
                    showLoading()
                    viewModel.updateStatusToCompletedPostSanction(
                        "Bank Details - Mark Step As Complete",
                        appId,
                        applicantId,
                        stepId34, stepId35,
                        stepSequenceNo34, stepNo,
                        loanApplication.uiMap!!
                    ).observe(this) {
                        onPollingMarkCompletedResponse(it)
                    }
                } else {
                    // optBoolean gives false for a missing or non-boolean value, but this branch
                    // is entered only when the key exists. The failed screen gets the inverse, so
                    // an exhausted count of true passes false.
                    val trialCountExhausted = res.optBoolean("trial_count_exhaust")
                    if (res.has("trial_count_exhaust")) {
                        val message = res.optString("message")
                        Account_IFSCVerificationFailedActivity.start(
                            this@BankAccountDetailsActivity,
                            appId,
                            applicantId,
                            "PennyDrop",
                            message,
                            !trialCountExhausted
                        )
                        finish()
                    } else {
                        val message = res.optString("message")
                        // The flag is compared as the string "1"; a JSON number 1 also matches
                        // because optString converts it to text.
                        if (res.optString("poll_manual_decision") == "1") {
                            showLoading()
                            // This variant also marks step 25 and passes -1 in both the third step
                            // id slot and the third sequence number slot.
                            viewModel.updateStatusToCompletedPostSanctionNew(
                                "Bank Details - Mark Step As Complete",
                                appId,
                                applicantId,
                                stepId34, stepId35, -1,
                                stepId25, stepSequenceNo34,
                                stepSequenceNo35,
                                -1,
                                stepSequenceNo25,
                                loanApplication.uiMap!!
                            ).observe(this) {
                                onManualDecisionMarkCompletedResponse(it)
                            }
                        } else {
                            // With neither key present, the failed screen gets true as its last
                            // argument, the same value the exhausted branch passes when
                            // trial_count_exhaust is false.
                            Account_IFSCVerificationFailedActivity.start(
                                this@BankAccountDetailsActivity,
                                appId,
                                applicantId,
                                "PennyDrop",
                                message,
                                true
                            )
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * The reply is trimmed and lowercased before comparing with "success", so " SUCCESS " also
     * passes. Any other reply is shown raw in a toast and the user stays on this screen.
     */
    private fun onPollingMarkCompletedResponse(it: String?) {
        dismissLoading()
        if (it == null) {
            Toast.makeText(
                this,
                "During Statement Upload ui map to completedSomething went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (it.toLowerCase().trim() == "Success".toLowerCase()) {
                BankAccountDetailsPollingActivity.launch(this, appId, applicantId)
                finish()
            } else {
                Toast.makeText(
                    this,
                    "During Statement Upload ui map to completed:" + it,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Same checks as onPollingMarkCompletedResponse, but success opens the manual-decision polling
     * screen instead.
     */
    private fun onManualDecisionMarkCompletedResponse(it: String?) {
        dismissLoading()
        if (it == null) {
            Toast.makeText(
                this,
                "During Statement Upload ui map to completedSomething went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (it.toLowerCase().trim() == "Success".toLowerCase()) {
                ValbemexManualDecisionPollActivity.start(this, appId, applicantId)
                finish()
            } else {
                Toast.makeText(
                    this,
                    "During Statement Upload ui map to completed:" + it,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Checks run in order and only the first failure is toasted: bank, account number, its
     * confirmation, whether the two trimmed values match, IFSC presence, then IFSC format.
     */
    private fun validateInputs(): Boolean {
        when {
            selectedBank == null -> {
                Toast.makeText(this, "Please select bank", Toast.LENGTH_SHORT).show()
                return false
            }

            findViewById<MaterialEditText>(ViewIds.edAccountNumber).text.toString().trim()
                .isEmpty() -> {
                Toast.makeText(this, "Please enter account number", Toast.LENGTH_SHORT).show()
                return false
            }

            findViewById<MaterialEditText>(ViewIds.edConfirmAccountNumber).text.toString().trim()
                .isEmpty() -> {
                Toast.makeText(this, "Please confirm account number", Toast.LENGTH_SHORT).show()
                return false
            }

            findViewById<MaterialEditText>(ViewIds.edAccountNumber).text.toString()
                .trim() != findViewById<MaterialEditText>(ViewIds.edConfirmAccountNumber).text.toString()
                .trim() -> {
                Toast.makeText(
                    this,
                    "Confirm Account number is different",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }

            findViewById<NewMultiView>(ViewIds.mvIfscCode).textString.isEmpty() -> {
                Toast.makeText(
                    this,
                    "Please select/enter ifsc code",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            isValidIfsc(findViewById<NewMultiView>(ViewIds.mvIfscCode).textString)==false  ->{
                Toast.makeText(
                    this,
                    "Please enter valid IFSC Code and in Capital Letter",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            else -> {
                return true
            }
        }
    }

    fun isValidIfsc(IFSCCode: String): Boolean {
        // Four capital letters, a literal 0, then six capital letters or digits, 11 characters in
        // all. For example, ABCD0123456 passes, while abcd0123456 and ABCD1123456 fail. No
        // trimming or upper-casing is applied first.
        val ifscPattern = Regex("^[A-Z]{4}[0][A-Z0-9]{6}$")
        // The regex already rejects an empty string, so empty input returns false on either path.
        return if (IFSCCode.isNotEmpty()) {
            ifscPattern.matches(IFSCCode)
        } else {
            false
        }
    }


    private fun requestPennyDropStatus() {
        showLoading()
        viewModel.fetchPennyDropStatus(appId, applicantId).observe(this) {
            dismissLoading()
            if (it != null) {
                val res = JSONObject(it)
                // Any status other than "success", including a missing one, opens the failed
                // screen with false and closes this one. A null reply is ignored.
                if (!res.optString("status").equals("success", true)) {
                    val message = res.optString("message")
                    Account_IFSCVerificationFailedActivity.start(
                        this,
                        appId,
                        applicantId,
                        "PennyDrop",
                        message,
                        false
                    )
                    finish()
                }
            }
        }
    }

    private fun callSaveAPI(ScreenName:String,EventCode:String,EventDescription:String) {

        var Current_Date_Time: String? = null
        var encryptedImei = "Null"
        var Device_DeviceID = ""

        // Failures in this block are swallowed. That leaves Current_Date_Time null, which then
        // throws at its !! in the saveEventAPI call.
        try {
            Current_Date_Time = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            // IMEI values that are null, empty or contain "Null" are sent unchanged; all others go
            // through enc.
            encryptedImei = if(appPreferences.deviceIMEI== null || appPreferences.deviceIMEI.contains("Null") || appPreferences.deviceIMEI == ""){appPreferences.deviceIMEI}else{enc(appPreferences.deviceIMEI)}
            if (!appPreferences.deviceId.isNullOrEmpty()) {
                Device_DeviceID = enc(appPreferences.deviceId)
            }

        } catch (_: Exception) {
        }

        // The !! on the user id, productId, appFlyerId and currentAppStore make this call throw if
        // any of them is missing from preferences.
        viewModel.saveEventAPI(
            appId,
            appVersionId,
            applicantId,
            appPreferences.user?.authToken?.userId!!,
            appPreferences.productId!!,
            appPreferences.wlhAppId,
            Device_DeviceID,
            ScreenName,
            EventCode,
            EventDescription,
            encryptedImei,
            appPreferences.appFlyerId!!,
            "",
            Current_Date_Time!!,
            appPreferences.currentAppStore!!,
            lifecycleStatus
        ).observe(this) {
            // A null reply shows a generic toast; a reply other than "success", compared trimmed
            // and case-insensitively, is shown raw.
            dismissLoading()
            if (it == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            } else {
                if (it.trim().toLowerCase() != "Success".toLowerCase()) {
                    Toast.makeText(
                        this,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Back, from either the system or the toolbar button, always returns to the offer list with
     * "onBack" and closes this screen.
     */
    override fun onBackPressed() {
        OfferListActivity.start(this, appId, applicantId, "onBack")
        finish()
    }
}
