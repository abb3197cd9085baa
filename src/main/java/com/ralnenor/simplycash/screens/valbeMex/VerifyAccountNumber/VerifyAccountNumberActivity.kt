/*
 * Lets the applicant confirm a bank account number, an IFSC code or both, then submits that choice
 * for verification. The verifyStatus extra picks the mode: "verifyboth", "verifyaccount", or any
 * other value, which means IFSC only. launch packs the extras, and onCreate reads them in
 * fetchIntentData before inits uses them to set up the mode. fetchLoanAppData loads the
 * application through the injected presenter. In each mode, text watchers show or hide the consent
 * checkbox, and the checkbox listener enables the verify button only while the inputs still fit. A
 * tap validates the fields, verifyAccount posts a JSON body, and the response decides which screen
 * or dialog comes next.
 */
package com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.ui.AppUtils.disableButton
import app.ui.AppUtils.enableButton
import app.ui.hide
import app.ui.show
import app.ui.ViewUtils.show as showIcon
import account.AccountVerifyDialog
import account.VerifyAccountNumberPresenter
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import kotlinx.android.synthetic.main.activity_verify_account_number.*
import org.json.JSONObject
import java.util.regex.Pattern
import dagger.android.AndroidInjection

/**
 * Acts as the AccountVerifyDialog listener, so the dialog raised in verifyAccount can call back
 * into this screen to route the user onward.
 */
class VerifyAccountNumberActivity : LoanUtilBaseActivity(), AccountVerifyDialog.Listener {
    private var appId: Int = 0
    private var applicantId: Int = 0
    private lateinit var loanApplication: LoanApplication
    /**
     * Set by AndroidInjection in onCreate; it is lateinit, so nothing may read it before that
     * call.
     */
    lateinit var viewModel: VerifyAccountNumberPresenter
    /**
     * showStepNo and stepNo are only passed on to AppRejectedActivity when a response is a
     * rejection.
     */
    private var showStepNo: Int = 6
    private var stepNo: Int = 5
    /**
     * Account number supplied by the launcher; the typed entry is compared only with its length,
     * so a ten-character value here makes the checkbox logic react when ten trimmed characters are
     * typed.
     */
    var receivedAccNumber = ""
        private set
    private var receivedIFSC = ""
    /**
     * Request code given to IfscActivity and matched in onActivityResult; results with any other
     * request code are ignored there.
     */
    private val ifscRequestCode = 9787
    private var selectedBankName = ""
    /**
     * The default empty string, like any value other than "verifyboth" or "verifyaccount", selects
     * the IFSC-only mode everywhere below.
     */
    private var verifyStatus: String = ""

    /**
     * Called from AccountVerifyDialog: opens HelpActivity and closes this screen.
     */
    override fun onOk() {
        HelpActivity.start(this, "")
        finish()
    }

    override fun onCancel() {
        // Leaving the dialog this way leads to the same logout prompt as the back key.
        logOutDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is set before the base class or this
        // method uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_account_number)
        // Must precede inits, because inits reads verifyStatus, receivedAccNumber and receivedIFSC
        // to choose and prefill the mode.
        fetchIntentData()
        inits()
        fetchLoanAppData()

    }

    override fun getViewModelValue(): LoanUtilViewModel {
        // Hands the base class the presenter as its view model; if the presenter is not a
        // LoanUtilViewModel this cast throws ClassCastException.
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the IFSC picker started in inits is handled; a cancelled
        // pick leaves every field as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == ifscRequestCode) {
            if (data != null) {
                // The picker returns the code under "Ifsc" and the branch address under "address";
                // a missing or empty code skips the whole update.
                val fetchedIfsc = data.extras!!.getString("Ifsc")
                val fetchedAddress = data.extras!!.getString("address")
                if (!fetchedIfsc.isNullOrEmpty() && !TextUtils.isEmpty(fetchedIfsc)) {

                    if (verifyStatus.equals("verifyboth")) {
                        // In both-fields mode the checkbox is shown only when the typed account
                        // number already has the received number's length.
                        if (enteredAccNumEdt.text!!.trim().length == receivedAccNumber.length) {
                            verifyAccIfscCheckBox.show()
                        } else {
                            verifyAccIfscCheckBox.hide()
                        }

                        selectIFSC.hide()
                        fetchedIfscAddress.show()
                        fetchedIfscAddress.setText(fetchedAddress)
                        // This setText fires the IFSC watcher from inits. An 11-character code
                        // with a matching account length starts fetchMasterList. Otherwise the
                        // watcher hides the address again and re-shows selectIFSC, undoing the
                        // lines above.
                        enteredIFSCEdt.setText(fetchedIfsc)


                    } else {
                        verifyAccIfscCheckBox.show()
                        selectIFSC.hide()
                        fetchedIfscAddress.show()
                        fetchedIfscAddress.setText(fetchedAddress)
                        // In IFSC-only mode this setText fires afterTextChanged, which keeps the
                        // checkbox visible for an 11-character code; account-only mode attaches no
                        // IFSC watcher.
                        enteredIFSCEdt.setText(fetchedIfsc)


                    }


                }
            }
        }
    }

    override fun onBackPressed() {
        // Back does not pop the screen; it asks whether to log out instead.
        logOutDialog()
    }

    @SuppressLint("SetTextI18n")
    private fun inits() {
        // Marks the first five steps of the progress header as done and step six as current; the
        // percentage label is fixed text.
        showIcon(stepProgressToolbarBackBt)
        stepProgressToolbarTitle.text =
            this@VerifyAccountNumberActivity.resources.getString(R.string.bankAccountDetails)
        stepProgressToolbarInfoTextTv.text = "75% completed"
        stepProgressToolbarInfoTextTv.setTextColor(resources!!.getColor(R.color.appBlue))
        circle1.setImageDrawable(resources!!.getDrawable(R.drawable.circle_with_check_first, null))
        view1.setBackgroundColor(resources!!.getColor(R.color.appBlue))
        circle2.setImageDrawable(resources!!.getDrawable(R.drawable.circle_with_check_first, null))
        view2.setBackgroundColor(resources!!.getColor(R.color.appBlue))
        circle3.setImageDrawable(resources!!.getDrawable(R.drawable.circle_with_check_first, null))
        view3.setBackgroundColor(resources!!.getColor(R.color.appBlue))
        circle4.setImageDrawable(resources!!.getDrawable(R.drawable.circle_with_check_first, null))
        view4.setBackgroundColor(resources!!.getColor(R.color.appBlue))
        circle5.setImageDrawable(resources!!.getDrawable(R.drawable.circle_with_check_first, null))
        view5.setBackgroundColor(resources!!.getColor(R.color.appBlue))
        circle6.setImageDrawable(
            resources!!.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )

        showIcon(stepProgressToolbarHelpBt)
        receivedAccNumEdt.setText(receivedAccNumber)

        // This prefill happens before the mode's watchers are attached, so it starts no IFSC
        // lookup; the picker button is hidden whenever a code was supplied.
        if (receivedIFSC.isNotEmpty()) {
            enteredIFSCEdt.setText(receivedIFSC)
            selectIFSC.visibility = View.GONE
        } else {
            selectIFSC.visibility = View.VISIBLE
        }
        val activity = this@VerifyAccountNumberActivity
        selectIFSC.setOnClickListener {
            IfscActivity.start(activity, ifscRequestCode, "", selectedBankName, "")
        }
        // The button starts disabled in every mode; only the checkbox listeners below turn it on.
        disableButton(verifyAccNumBtn)
        verifyAccNumBtn.isEnabled = false
        // AllCaps uppercases typed letters, which isValidIfsc needs because its pattern accepts
        // only A-Z.
        enteredIFSCEdt.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        // Validation runs in a fixed order per mode and stops at the first failure, showing a
        // toast and usually focusing that field; verifyAccount runs only when every check passes.
        verifyAccNumBtn.setOnClickListener {
            if (verifyStatus.equals("verifyboth")) {
                if (receivedAccNumEdt.text.isNullOrEmpty()) {
                    Toast.makeText(
                        this@VerifyAccountNumberActivity, "Received Account Number is Blank ", Toast.LENGTH_SHORT
                    ).show()
                    receivedAccNumEdt.requestFocus()

                } else if (enteredAccNumEdt.text.isNullOrEmpty()) {
                    Toast.makeText(this@VerifyAccountNumberActivity, "Enter Valid Bank Account Number", Toast.LENGTH_SHORT).show()
                    enteredAccNumEdt.requestFocus()
                } else if (enteredIFSCEdt.text.isNullOrEmpty()) {
                    Toast.makeText(this@VerifyAccountNumberActivity, "Enter IFSC Code", Toast.LENGTH_SHORT).show()
                    enteredIFSCEdt.requestFocus()
                } else if (!isValidIfsc(enteredIFSCEdt.text.toString().trim())) {
                    Toast.makeText(this@VerifyAccountNumberActivity, "Enter Valid IFSC Code", Toast.LENGTH_SHORT).show()
                    enteredIFSCEdt.requestFocus()
                } else if (!verifyAccIfscCheckBox.isChecked) {
                    Toast.makeText(this@VerifyAccountNumberActivity, "Please accept the consent", Toast.LENGTH_SHORT).show()

                } else {
                    verifyAccount()
                }
            } else if (verifyStatus.equals("verifyaccount")) {
                if (receivedAccNumEdt.text.isNullOrEmpty()) {
                    Toast.makeText(
                        this@VerifyAccountNumberActivity, "Received Account Number is Blank ", Toast.LENGTH_SHORT
                    ).show()
                    receivedAccNumEdt.requestFocus()

                } else if (enteredAccNumEdt.text.isNullOrEmpty()) {
                    Toast.makeText(this@VerifyAccountNumberActivity, "Enter Valid Bank Account Number", Toast.LENGTH_SHORT).show()
                    enteredAccNumEdt.requestFocus()
                } else if (!verifyAccIfscCheckBox.isChecked) {
                    Toast.makeText(this@VerifyAccountNumberActivity, "Please accept the consent", Toast.LENGTH_SHORT).show()

                } else {
                    verifyAccount()
                }
            } else if (enteredIFSCEdt.text.isNullOrEmpty()) {
                Toast.makeText(this@VerifyAccountNumberActivity, "Enter IFSC Code", Toast.LENGTH_SHORT).show()
                enteredIFSCEdt.requestFocus()
            } else if (!isValidIfsc(enteredIFSCEdt.getText().toString().trim())) {
                Toast.makeText(this@VerifyAccountNumberActivity, "Enter Valid IFSC Code", Toast.LENGTH_SHORT).show()
                enteredIFSCEdt.requestFocus()

            } else if (!verifyAccIfscCheckBox.isChecked) {
                Toast.makeText(this@VerifyAccountNumberActivity, "Please accept the consent", Toast.LENGTH_SHORT).show()

            }
            else {
                verifyAccount()
            }

        }
        // Each branch chooses the visible fields and resets the checkbox to hidden and unchecked.
        // It then wires listeners that keep the button state in step with the inputs.
        if (verifyStatus.equals("verifyboth")) {
            receivedAccNumEdt.show()
            enteredAccNumEdt.show()
            ifscRL.show()
            verifyAccIfscCheckBox.hide()
            verifyAccIfscCheckBox.isChecked = false




            // At the moment of checking, the button is enabled only if the account length matches
            // and an IFSC is present. Later edits that break this uncheck the box, which fires
            // this listener again and disables the button.
            verifyAccIfscCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (enteredAccNumEdt.text!!.trim().length == receivedAccNumber.length &&
                        enteredIFSCEdt.text!!.isNotEmpty()
                    ) {
                        enableButton(verifyAccNumBtn)
                        verifyAccNumBtn.isEnabled = true
                    } else {
                        disableButton(verifyAccNumBtn)
                        verifyAccNumBtn.isEnabled = false
                    }
                } else {
                    disableButton(verifyAccNumBtn)
                    verifyAccNumBtn.isEnabled = false
                }
            }
            verifyAccIfscCheckBox.text = "${getString(R.string.i_confirm_that_the_above_mentioned_ifsc_code_and_bank_account_are_correct)}"
            enteredAccNumEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: with a ten-character received number and an IFSC present, typing
                    // the tenth character shows the checkbox. Deleting one character hides and
                    // unchecks it.
                    if (s.toString().trim().length == receivedAccNumber.length && enteredIFSCEdt.text!!.isNotEmpty()) {
                        verifyAccIfscCheckBox.show()
                    } else {
                        verifyAccIfscCheckBox.hide()
                        verifyAccIfscCheckBox.isChecked = false
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            enteredIFSCEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A full 11-character code with a matching account length triggers a
                    // master-list lookup, whose observer then shows the checkbox.
                    if (s.toString().trim().length == 11 && enteredAccNumEdt.text!!.length == receivedAccNumber.length) {
                        fetchMasterList(enteredIFSCEdt.text.toString().trim())
                    } else {
                        // Any other state hides and unchecks the consent, clears the fetched
                        // address and offers the IFSC picker again.
                        verifyAccIfscCheckBox.hide()
                        verifyAccIfscCheckBox.isChecked = false
                        fetchedIfscAddress.hide()
                        fetchedIfscAddress.setText("")
                        selectIFSC.show()

                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        } else if (verifyStatus.equals("verifyaccount")) {
            receivedAccNumEdt.show()
            enteredAccNumEdt.show()
            // Account-only mode hides the IFSC row entirely.
            ifscRL.hide()
            verifyAccIfscCheckBox.hide()
            verifyAccIfscCheckBox.isChecked = false
            verifyAccIfscCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (enteredAccNumEdt.text!!.trim().length == receivedAccNumber.length) {
                        enableButton(verifyAccNumBtn)
                        verifyAccNumBtn.isEnabled = true
                    } else {
                        disableButton(verifyAccNumBtn)
                        verifyAccNumBtn.isEnabled = false
                    }
                } else {
                    disableButton(verifyAccNumBtn)
                    verifyAccNumBtn.isEnabled = false
                }
            }
            enteredAccNumEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // onTextChanged runs before afterTextChanged. With a matching length, a
                    // checked box stays checked, while an unchecked box is first hidden here and
                    // then shown again by afterTextChanged.
                    if (s.toString().trim().length == receivedAccNumber.length && verifyAccIfscCheckBox.isChecked) {
                        verifyAccIfscCheckBox.show()

                    } else {
                        verifyAccIfscCheckBox.hide()
                        verifyAccIfscCheckBox.isChecked = false
                        fetchedIfscAddress.hide()
                        fetchedIfscAddress.setText("")
                        selectIFSC.show()

                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Trace: with a received length of 8, typing the eighth character shows the
                    // checkbox here, and ticking it then enables the button. A ninth character
                    // hides and unchecks it, which disables the button.
                    if (s.toString().trim().length == receivedAccNumber.length) {
                        verifyAccIfscCheckBox.show()
                    } else {
                        verifyAccIfscCheckBox.hide()
                        verifyAccIfscCheckBox.isChecked = false


                    }
                }
            })
            verifyAccIfscCheckBox.text = "${getString(R.string.i_confirm_that_the_above_mentioned_bank_account_is_correct)}"


        } else {
            enteredIFSCEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // IFSC-only mode shows the checkbox once the code reaches 11 characters,
                    // without a master-list lookup; the format is checked later by isValidIfsc on
                    // tap.
                    if (s.toString().trim().length == 11) {
                        verifyAccIfscCheckBox.show()


                    } else {
                        verifyAccIfscCheckBox.hide()
                        verifyAccIfscCheckBox.isChecked = false

                        fetchedIfscAddress.hide()
                        fetchedIfscAddress.setText("")
                        selectIFSC.show()

                    }
                }
            })


            verifyAccIfscCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Only non-emptiness is checked here; the pattern check happens in the click
                    // listener.
                    if (enteredIFSCEdt.text!!.isNotEmpty()) {
                        enableButton(verifyAccNumBtn)
                        verifyAccNumBtn.isEnabled = true
                    } else {
                        disableButton(verifyAccNumBtn)
                        verifyAccNumBtn.isEnabled = false
                    }
                } else {
                    disableButton(verifyAccNumBtn)
                    verifyAccNumBtn.isEnabled = false
                }
            }
            receivedAccNumEdt.hide()
            enteredAccNumEdt.hide()
            ifscRL.show()
            verifyAccIfscCheckBox.hide()
            verifyAccIfscCheckBox.isChecked = false

            verifyAccIfscCheckBox.text = "${getString(R.string.i_confirm_that_the_above_mentioned_ifsc_code_is_correct)}"
            // Setting the code again after the watcher is attached makes afterTextChanged run, so
            // a supplied 11-character code shows the checkbox straight away.
            if (receivedIFSC.isNotEmpty()) {
                enteredIFSCEdt.setText(receivedIFSC)
            }

        }

    }


    /**
     * Looks up the IFSC through the presenter behind a loading indicator. Each emission dismisses
     * the indicator and shows the consent checkbox, whatever the result holds.
     */
    private fun fetchMasterList(fetchedIfsc: String) {

        showLoading()
        viewModel.loadMasterList(true, fetchedIfsc).observe(this@VerifyAccountNumberActivity) { masterData ->
            dismissLoading()
            masterData.toString()
            verifyAccIfscCheckBox.show()

        }
    }

    /**
     * Reads the extras written by launch; an appId or applicantId of 0 leaves the field at its
     * default. A string extra that is present but null throws on the !! unwrap.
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
        if (intent != null && intent.hasExtra("receivedAccNumber")) {
            receivedAccNumber = intent.extras!!.getString("receivedAccNumber")!!
        }
        if (intent != null && intent.hasExtra("receivedIFSC")) {
            receivedIFSC = intent.extras!!.getString("receivedIFSC")!!
        }

        if (intent != null && intent.hasExtra("FIND_IFSC_NAME")) {
            selectedBankName = intent.extras!!.getString("FIND_IFSC_NAME")!!
        }

        if (intent != null && intent.hasExtra("verifyStatus")) {
            verifyStatus = intent.extras!!.getString("verifyStatus")!!
        }
        if (intent != null && intent.hasExtra("bankDetailsBlockId")) {
            // the block id is read but not used on this screen
            intent.extras!!.getInt("bankDetailsBlockId")
        }
    }

    /**
     * Loads the application for appId behind a loading indicator. A null result, or one carrying
     * an error, shows a toast and closes the screen; otherwise the result is kept in
     * loanApplication.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("VerifyAccountNumber-Get Loan App Details", appId)
            .observe(this@VerifyAccountNumberActivity) { loanApplication ->
                dismissLoading()
                if (loanApplication != null) {
                    if (loanApplication.error != null) {
                        val error_message: String = loanApplication.error!!
                        Toast.makeText(this, error_message, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        this.loanApplication = loanApplication
                        // The !! unwraps on appVersionId, uiMap and the first applicant throw if
                        // the loaded application lacks them.
                        val appVersionId: Int = loanApplication.appVersionId!!
                        if (loanApplication.uiMap!!.isNotEmpty()) {
                            for (uiMapItem: UiMapItem? in loanApplication.uiMap!!) {
                                val stepId = uiMapItem!!.stepId!!
                                if (stepId.equals("11")) {
                                    val appVersionUiMapIdd: Int = uiMapItem.id!!
                                    val sequenceNo: Int = uiMapItem.sequenceNo!!

                                    break
                                }
                            }
                            val sizze: Int = loanApplication.uiMap!!.size
                        }
                        if (loanApplication.applicant!![0]!!.bankAccountEntity != null) {
                            if (loanApplication.applicant!![0]!!.bankAccountEntity!!.id != null) {
                                val id: Int = loanApplication.applicant!![0]!!.bankAccountEntity!!.id!!
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    finish()
                }

            }
    }

    /**
     * Accepts exactly 11 characters: four capital letters, a literal 0, then six capital letters
     * or digits. "ABCD0XY1234" passes, "ABCD1XY1234" fails on the fifth character, and null
     * returns false.
     */
    fun isValidIfsc(ifsc: String?): Boolean {
        val IFSC_PATTERN = "^[A-Z]{4}0[A-Z0-9]{6}$"
        val pattern = Pattern.compile(IFSC_PATTERN)
        return ifsc?.let { pattern.matcher(it) }?.matches() ?: false
    }

    /**
     * Starts the screen with the extra keys that fetchIntentData reads; the bank name travels
     * under "FIND_IFSC_NAME" and is later handed to IfscActivity.
     */
    companion object Navigator {
        fun launch(
            activity: Activity, appId: Int, applicantId: Int, verifyStatus: String,
            receivedAccNumber: String, receivedIFSC: String, selectedBankName: String, bankDetailsBlockId: Int
        ) {
            val intent = Intent(activity, VerifyAccountNumberActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("verifyStatus", verifyStatus)
            intent.putExtra("receivedAccNumber", receivedAccNumber)
            intent.putExtra("receivedIFSC", receivedIFSC)
            intent.putExtra("FIND_IFSC_NAME", selectedBankName)
            intent.putExtra("bankDetailsBlockId", bankDetailsBlockId)
            activity.startActivity(intent)
        }
    }

    /**
     * Sends only the trimmed fields and consent flags for the current mode: account number with
     * bankVerificationConsent, IFSC with ifscConsent, or all four.
     */
    fun verifyAccount() {
        showLoading()

        val jsonParam = JSONObject()
        if (verifyStatus.equals("verifyboth")) {
            jsonParam.put("accountNumber", enteredAccNumEdt.text.toString().trim())
            jsonParam.put("ifsc", enteredIFSCEdt.text.toString().trim())
            jsonParam.put("ifscConsent", "1")
            jsonParam.put("bankVerificationConsent", "1")

        } else if (verifyStatus.equals("verifyaccount")) {
            jsonParam.put("accountNumber", enteredAccNumEdt.text.toString().trim())
            jsonParam.put("bankVerificationConsent", "1")

        } else {
            jsonParam.put("ifsc", enteredIFSCEdt.text.toString().trim())
            jsonParam.put("ifscConsent", "1")
        }

        viewModel.verifyAccount(appId, applicantId, jsonParam).observe(this@VerifyAccountNumberActivity) { saveResult ->
            dismissLoading()
            // A null result keeps the user on this screen with a toast so they can retry.
            if (saveResult == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            } else {
                // The response is parsed as JSON; text that is not valid JSON makes the
                // constructor throw JSONException.
                val jsonObj = JSONObject(saveResult)
                // A message of "success", in any letter case, moves on to ValbeMexAllowedActivity
                // and closes this screen.
                if (jsonObj.optString("message").equals("success", ignoreCase = true)) {
                    ValbeMexAllowedActivity.start(
                        this, appId, applicantId,
                        "verifyBankAcc"
                    )
                    finish()
                } else {
                    // optString returns an empty string for a missing key, so only an explicit
                    // "false" avoids the rejection screen. A missing or different reject value
                    // goes to AppRejectedActivity.
                    if (jsonObj.optString("reject") == "false") {
                        if (jsonObj.optString("poll_manual_decision") == "1") {
                            ValbemexManualDecisionPollActivity.start(this, appId, applicantId)
                            finish()
                        } else if (jsonObj.optString("allow_account_number_verification") == "0") {
                            val dialog: AccountVerifyDialog = AccountVerifyDialog()
                            dialog.setListener(this@VerifyAccountNumberActivity)
                            val message = jsonObj.optString("message")
                            dialog.setData(appId, applicantId, message!!)
                            dialog.isCancelable = false
                            dialog.show(supportFragmentManager, "")
                        } else {
                            val message = jsonObj.optString("message")

                            // Any other failure that is not a rejection opens the failure screen
                            // with the mode and message, and this screen closes.
                            Account_IFSCVerificationFailedActivity.start(this, appId, applicantId, verifyStatus, message, true)
                            finish()
                        }
                    } else {
                        // A rejection passes stepNo 5 and showStepNo 6 along with a fixed
                        // rejection message.
                        val statusMsg: String = this.getResources().getString(R.string.loanRejectedMssg)
                        AppRejectedActivity.start(
                            this, appId, applicantId, stepNo, showStepNo,
                            statusMsg, "Rejected"
                        )
                        finish()
                    }
                }
            }
        }
    }

}
