/*
 * Runs the bank-details step of a loan flow. It loads the loan application, then the bank list,
 * then prefills the form from the first applicant's saved bank account. The loads are chained
 * through singleObserve callbacks, so the form's click listeners exist only after populateForm
 * runs. Submitting validates the fields and requires the disclaimer checkbox. It then verifies the
 * IFSC through the view model when that has not been done, saves the details, completes the step
 * and opens the status screen. The fields bankId, uiMapId and ifscVerified carry state between
 * these callbacks.
 */
package com.ralnenor.simplycash.screens.bank.BankDetails

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.bumptech.glide.Glide
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.bankNameSelection.BankNameSelectionActivity
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity
import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.help.HelpActivity
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bank_details.*
import org.jetbrains.anko.toast
import app.ui.UiMapNavigator
import app.ui.getTextOrEmpty
import app.ui.hideKeyboard
import app.ui.show
import com.bumptech.glide.request.target.SimpleTarget
import dagger.android.AndroidInjection
import com.bumptech.glide.request.transition.Transition
import app.bankdetails.viewmodel.BankDetailsViewState

class BankDetailsActivity : LoanUtilBaseActivity() {

    /**
     * Injected in onCreate. The data requests on this screen go through it, and their results are
     * observed once with singleObserve.
     */
    @Inject
    lateinit var viewModel: BankDetailsViewState

    /**
     * Both ids stay 0 when the launching intent lacks them or carries 0; see fetchIntentData.
     */
    private var appId = 0
    private var applicantId = 0
    private lateinit var loanApplication: LoanApplication
    /**
     * Id of the saved bank account. It stays null when none exists, and it is passed to
     * saveBankDetails either way.
     */
    private var bankAccountId: Int? = null
    /**
     * Set to true only when fetchIfscDetails returns an entry whose ifsc equals the entered code.
     * Any edit to the IFSC field resets it through the TextWatcher added in inits.
     */
    private var ifscVerified = false
    /**
     * These are filled from the uiMap entry whose stepId is "8". If none matches, they keep 1 and
     * -1 and are still sent to markStepAsInProgressDuringPostSantion, saveBankDetails and
     * completeStep.
     */
    private var sequenceNo = 1
    private var uiMapId = -1

    override fun getAppIdValue(): Int = appId

    /**
     * The injected BankDetailsViewState is cast here without a check, so it must also be a
     * LoanUtilViewModel or this call throws ClassCastException.
     */
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    private val stepNumber: Int = 4

    /**
     * Starts at 6 and is replaced by the size of the loan application's uiMap once that loads; it
     * sets the seek bar maximum.
     */
    private var totalSteps: Int = 6

    /**
     * Selected bank id, set from the picker result or from the saved account. validateInputs
     * rejects the form while it is empty.
     */
    private var bankId = ""
    private var bankOptions: ArrayList<Option> = arrayListOf()

    private var bankName = ""

    private var bankIconUrl: String = ""


    /**
     * The two request codes tell the bank picker result apart from the IFSC picker result in
     * onActivityResult.
     */
    private val bankRequestCode = 9786

    private val ifscRequestCode = 9787

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel is set before anything reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_details)

        // fetchIntentData must run first because fetchLoanAppData sends appId with its request.
        fetchIntentData()
        fetchLoanAppData()
        inits()
        sendAnalytics()
    }

    override fun onResume() {
        super.onResume()
        bankDetailsNextBt.hideKeyboard()
        bankDetailsNextBt.requestFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns a result other than RESULT_OK and leaves the form unchanged.
        // The keyboard is hidden in every case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == bankRequestCode) {
                // The bank picker must return an Option under "Option"; missing data or extras
                // throw here.
                val option = data!!.extras!!.getParcelable<Option>("Option")
                bankDetailsBankNameMv.setEditTextData(option?.id)
                bankId = option?.id!!
                bankName = option.id!!
                // A null extra becomes an empty url, which loadBankIcon ignores.
                bankIconUrl = if (option.extra != null) option.extra!! else ""
                // The IFSC field is cleared right after this, and that fires the TextWatcher,
                // which resets ifscVerified.
                loadBankIcon(bankIconUrl)
                //Clear ifsc
                bankDetailsIFSCEd.setText(null)
            } else if (requestCode == ifscRequestCode && data != null) {
                // Only a non-empty "Ifsc" string replaces the field text. Setting the text fires
                // the TextWatcher, so the new code is unverified until it is checked.
                data.extras!!.getString("Ifsc")?.let {
                    if (!TextUtils.isEmpty(it))
                        bankDetailsIFSCEd.setText(it)
                }
            }
        }
        bankDetailsIFSCEd.hideKeyboard()
    }

    private fun fetchIntentData() {
        // An absent extra reads as 0, so 0 counts as missing and the field keeps its default.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
    }

    /**
     * Flattens the data list of every master item into bankOptions, one Option per bank item built
     * from its id. A null response leaves the previous list in place, and an empty one clears it.
     * Either way populateForm runs and the loader is dismissed.
     */
    private fun onBankOptionsLoaded(response: List<MasterDataItem>?) {
        response?.let { it ->
            bankOptions = arrayListOf()
            if (it.isNotEmpty()) {
                for (masterItem in it) {
                    for (bankItem in masterItem.data!!) {
                        val option = Option(bankItem!!.id!!, bankItem.id!!, "")
                        option.extra =
                            if (option.extra != null) bankItem.url else viewModel.defaultBankIcon
                        bankOptions.add(option)
                    }
                }
            }
        }
        populateForm()
        dismissLoading()
    }

    override fun onBackPressed() {
        // loanApplication is set only after the loan details load, so before that the default back
        // behaviour applies.
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            // "8" is the same step id that onLoanDetailsLoaded looks for in the uiMap.
            val stepId = "8"
            // Exceptions from navigation are printed and swallowed, so back then does nothing.
            UiMapNavigator.goBackByStepId(this, loanApplication, stepId, appId, applicantId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendAnalytics() {
        // Sent from onCreate, before the loan details load; only appId from the intent is known by
        // then.
        viewModel.sendAnalyticsData(
            "BankDetailsScreen", appId, "Bank",
            "BANK_DETAILS", "START", null
        )
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when another activity of this app covers this one, such as a picker, so
        // the event is sent then too.
        trackEvent("Bank_Details", "EXITED_APP_BANK_DETAILS", "Exited_from_Bank_Details_screen")
    }

    /**
     * Loads the bank icon from [url] into the bank name field when the url is not empty.
     */
    private fun loadBankIcon(url: String) {
        if (url.isNotEmpty()) {
            // The request uses the application context and a 48 by 48 target, so it is not tied to
            // this activity's lifecycle.
            Glide
                .with(applicationContext)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>(48, 48) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val d = BitmapDrawable(resources, resource)
                        // The icon goes at the start (left) of the bank name field with 10 px of
                        // padding before the text.
                        bankDetailsBankNameMv.editText.compoundDrawablePadding = 10
                        bankDetailsBankNameMv.editText.setCompoundDrawablesWithIntrinsicBounds(
                            d,
                            null,
                            null,
                            null
                        )

                    }
                })
        }
    }

    private fun openBankNameSelection() {
        try {
            // Passes all loaded options and the current bankId. The choice comes back to
            // onActivityResult under bankRequestCode.
            BankNameSelectionActivity.start(
                this,
                bankRequestCode,
                OptionsList(bankOptions),
                bankId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openIfscSelection() {
        try {
            val bankText = bankDetailsBankNameMv.textString
            // The IFSC picker needs a bank first. The check reads the visible field text, not
            // bankId.
            if (bankText.isNotEmpty()) {
                IfscActivity.start(this, ifscRequestCode, bankId, bankName, bankIconUrl)
            } else {
                toast(resources.getString(R.string.noBankNameSelectedError))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onNextClick() {
        validateAndSubmit()
    }

    private fun openHelp() {
        // Because this screen is finished, returning from help does not come back to the form.
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * Needs two passes when the IFSC is unverified. The first pass calls verifyIfsc with proceed
     * set, and on a match onIfscVerified calls this method again, which then submits. An unmatched
     * IFSC ends the chain without submitting.
     */
    private fun validateAndSubmit() {
        if (validateInputs()) {
            if (bankDetailsCheckbox.isChecked) {

                if (ifscVerified) {
                    trackEvent(
                        "Bank_Details",
                        "BANK_DETAILS_ENTERED",
                        "Bank_Details_Entered"
                    )
                    submitBankDetails()
                } else {
                    verifyIfsc(bankDetailsIFSCEd.text.toString(), true)
                }
            } else {
                val mssg = resources.getString(R.string.bankDisclaimerNotCheckedErrorMssg)
                toast(mssg)
            }
        }
    }


    private fun submitBankDetails() {
        // Inputs are checked again because this can be reached later through the IFSC check
        // callback.
        if (validateInputs()) {
            showLoading()

            val bankNameValue = bankDetailsBankNameMv.textString
            val accountNumberValue = bankDetailsAccountNoEd.getTextOrEmpty()

            // Uppercased on submit as well, although the AllCaps filter already uppercases typed
            // text.
            val ifscValue = bankDetailsIFSCEd.getTextOrEmpty().toUpperCase()

            val nameValue = bankDetailsAccountHolderNameEd.getTextOrEmpty()
            val upiIdValue = bankDetailsUpiIdEd.getTextOrEmpty()

            // The returned string is handled by onBankDetailsSubmitted.
            viewModel.saveBankDetails(
                appId,
                applicantId,
                uiMapId,
                bankAccountId,
                bankId,
                bankNameValue,
                accountNumberValue,
                ifscValue,
                nameValue,
                upiIdValue
            ).singleObserve(this) {
                onBankDetailsSubmitted(it)
            }
        }
    }

    private fun onBankDetailsSubmitted(response: String?) {
        dismissLoading()
        if (response != null) {
            // Success is matched case-insensitively after trimming, so " SUCCESS " passes. Any
            // other text is shown to the user as the message.
            if (response.toLowerCase().trim() == "Success".toLowerCase()) {
                submitStep()
            } else {
                toast(response)
            }
        } else {
            toast("Something went wrong !,please try again")
        }
    }

    /**
     * Completes the uiMap step identified by uiMapId. On success, onStepSubmitted moves on to the
     * status screen.
     */
    private fun submitStep() {
        showLoading()
        viewModel.completeStep(uiMapId, appId, applicantId).singleObserve(this) {
            onStepSubmitted(it)
        }
    }

    private fun onStepSubmitted(response: String?) {
        dismissLoading()
        if (response != null) {

            // Uses the same success match as onBankDetailsSubmitted.
            if (response.toLowerCase().trim() == "Success".toLowerCase()) {
                trackEvent(
                    "Bank_Details",
                    "BANK_DETAILS_DONE",
                    "Completed_Bank_details"
                )
                VerifyBankDetailsStatusActivity.start(this, appId, applicantId)
                // The form is finished, so back from the status screen does not return here.
                finish()
            } else {
                toast(response)
            }
        } else {
            toast("Something went wrong !,please try again")
        }
    }

    private fun verifyIfsc(ifscNo: String, proceed: Boolean) {
        // Each caller here passes true as the first argument. The result goes to onIfscVerified
        // together with the code that was checked.
        viewModel.fetchIfscDetails(true, ifscNo).singleObserve(this) {
            onIfscVerified(ifscNo, proceed, it)
        }
    }

    /**
     * Marks the IFSC verified when any returned entry's ifsc equals the entered code exactly. A
     * non-empty list with no match leaves the flag as it was. An empty list clears the flag and
     * sets the field error, and a null response shows a toast. Only a verified result with proceed
     * set re-enters validateAndSubmit.
     */
    private fun onIfscVerified(ifscNo: String, proceed: Boolean, response: List<PrinoNoModel>?) {
        if (response != null) {
            if (response.isNotEmpty()) {
                for (ifscDetail in response) {
                    if (ifscDetail.ifsc == ifscNo) {
                        ifscVerified = true
                    }
                }
            } else {
                ifscVerified = false
                bankDetailsIFSCEd.error = getString(R.string.invalidIFSC)
            }
        } else {
            toast(resources.getString(R.string.somethingWentWrongError))
        }
        if (ifscVerified) {
            if (proceed) {
                validateAndSubmit()
            }
        }
    }

    /**
     * Clears old field errors, then reports only the first failing rule of the when chain. The
     * order is bank, account number, its length, confirmation, IFSC, IFSC length, holder name,
     * then account match. The UPI id is checked separately and only when non-empty, so both kinds
     * of error can show at once. Returns true only when count stays 0.
     */
    private fun validateInputs(): Boolean {
        var count = 0
        bankDetailsAccountNoEd.error = null
        bankDetailsConfirmAccountNoEd.error = null
        bankDetailsUpiIdEd.error = null
        bankDetailsAccountHolderNameEd.error = null

        // Account number, confirmation and IFSC are trimmed, so surrounding spaces neither count
        // toward length nor cause a mismatch. The holder name is not trimmed.
        val bankAccNo = if (bankDetailsAccountNoEd.text == null) {
            ""
        } else {
            bankDetailsAccountNoEd.text.toString().trim()
        }
        val confirmBankNo = if (bankDetailsConfirmAccountNoEd.text == null) {
            ""
        } else {
            bankDetailsConfirmAccountNoEd.text.toString().trim()
        }
        val ifsc = if (bankDetailsIFSCEd.text == null) {
            ""
        } else {
            bankDetailsIFSCEd.text.toString().trim()
        }
        val accountHolderName = if (bankDetailsAccountHolderNameEd.text != null) {
            bankDetailsAccountHolderNameEd.text.toString()
        } else {
            ""
        }

        var isValid = true
        when {
            bankId.isEmpty() -> {
                val str = resources.getString(R.string.bankNameEmptyError)
                toast(str)
                isValid = false
            }
            bankAccNo.isEmpty() -> {
                bankDetailsAccountNoEd.error =
                    resources.getString(R.string.bankAccountNumEmptyError)
                isValid = false
            }
            // A 7-digit number such as 1234567 fails here; 8 or more digits pass this rule.
            bankAccNo.length < 8 -> {
                bankDetailsAccountNoEd.error =
                    resources.getString(R.string.bankAccountNumValidError)
                isValid = false
            }
            confirmBankNo.isEmpty() -> {
                bankDetailsConfirmAccountNoEd.error =
                    resources.getString(R.string.bankConfirmAccountNoEmptyError)
                isValid = false
            }
            ifsc.isEmpty() -> {
                val str = resources.getString(R.string.bankDetailsIfscEmptyError)
                toast(str)
                isValid = false
            }
            ifsc.length < resources.getInteger(R.integer.minIFSClength) -> {
                val str = resources.getString(R.string.bankDetailsIFSCValidError)
                toast(str)
                isValid = false
            }
            accountHolderName.isEmpty() -> {
                val str = resources.getString(R.string.bankHolderNameEmptyError)
                toast(str)
                isValid = false
            }
            else -> {
                // Reached only when every earlier rule passed; the comparison uses the trimmed
                // values.
                if (bankAccNo != confirmBankNo) {
                    isValid = false
                    val str = resources.getString(R.string.accountNumberMismatchError)
                    toast(str)
                } else {
                    isValid = true
                }
            }
        }
        if (!isValid) {
            ++count
        }

        val upiValue = bankDetailsUpiIdEd.text
        if (upiValue != null && !TextUtils.isEmpty(upiValue.toString().trim())) {
            // Requires one @ with a non-empty part on each side. For example, "name.1@okbank"
            // matches, while "name@" and "a@b@c" do not.
            val upiPattern = Pattern.compile("^([A-Za-z,0-9,.]+)@([A-Za-z,0-9]+)$")
            val valid = upiPattern.matcher(upiValue).matches()
            if (!valid) {
                bankDetailsUpiIdEd.error = resources.getString(R.string.invalidUpiIdError)
                ++count
            } else {
                bankDetailsUpiIdEd.error = null
            }
        } else {
            bankDetailsUpiIdEd.error = null
        }
        return count == 0
    }

    /**
     * Starts the load chain: loan details, then banks, then populateForm.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("BankDetailsScreen-Get Loan App Details", appId).singleObserve(this) {
            onLoanDetailsLoaded(it)
        }
    }

    /**
     * A null response or one with an error shows a toast and finishes the screen. Otherwise it
     * stores the application, takes uiMapId and sequenceNo from the first uiMap entry with stepId
     * "8", marks that step in progress and loads the banks.
     */
    private fun onLoanDetailsLoaded(response: LoanApplication?) {
        dismissLoading()
        if (response != null) {
            if (response.error != null) {
                toast(response.error!!)
                finish()
            } else {
                loanApplication = response

                // uiMap must be non-null. An empty uiMap keeps the defaults but is still passed on
                // below.
                if (response.uiMap!!.isNotEmpty()) {
                    for (uiMapItem in response.uiMap!!) {
                        if (uiMapItem!!.stepId!! == "8") {
                            uiMapId = uiMapItem.id!!
                            sequenceNo = uiMapItem.sequenceNo!!
                            break
                        }
                    }
                    // For example, a uiMap of 7 entries sets the seek bar maximum to 7, while
                    // progress stays at stepNumber 4.
                    totalSteps = response.uiMap!!.size
                    stepProgressToolbarSeekBar.max = totalSteps
                }

                markStepAsInProgressDuringPostSantion(
                    "BankDetailsScreen-mark step as in progress", appId, applicantId,
                    uiMapId, sequenceNo, response.uiMap!!
                )

                loadBanks()
            }
        } else {
            toast("Something went wrong !,please try again")
            finish()
        }
    }

    private fun loadBanks() {
        showLoading()
        viewModel.fetchBanks().singleObserve(this) {
            onBankOptionsLoaded(it)
        }
    }

    private fun populateForm() {
        // Click listeners are attached here, so the bank field, the IFSC link and Next do nothing
        // until both loads finish.
        bankDetailsBankNameMv.setOnClickListener {
            openBankNameSelection()
        }
        findIFSCTv.setOnClickListener {
            openIfscSelection()
        }
        bankDetailsNextBt.setOnClickListener {
            onNextClick()
        }

        val applicantArr = loanApplication.applicant

        // Prefills only from the first applicant's saved bank account. Without one, the form stays
        // empty and the holder name stays editable.
        if (applicantArr != null && applicantArr.isNotEmpty()) {
            val bankAccount = applicantArr[0]!!.bankAccountEntity

            if (bankAccount != null) {
                // bankId is taken from the saved account even if no option matches it; the name
                // and icon are shown only for a match.
                if (bankOptions.isNotEmpty() && bankAccount.bankId != null) {
                    bankId = bankAccount.bankId!!
                    val selectedOption = bankOptions.find { it.id == bankId }
                    selectedOption?.run {
                        bankName = this.text
                        bankDetailsBankNameMv.editText.setText(this.text)
                        extra?.let {
                            if (it.isNotEmpty())
                                loadBankIcon(it)
                        }
                    }
                }

                if (bankAccount.accountNo != null) {
                    bankDetailsAccountNoEd.setText(bankAccount.accountNo)
                    // The confirm field gets the same number, so a prefilled form passes the
                    // mismatch check.
                    bankDetailsConfirmAccountNoEd.setText(bankAccount.accountNo)
                }

                if (bankAccount.upiId != null) {
                    bankDetailsUpiIdEd.setText(bankAccount.upiId)
                }

                if (bankAccount.ifscCode != null) {
                    bankDetailsIFSCEd.setText(bankAccount.ifscCode)
                }

                if (bankAccount.id != null) {
                    // Kept so that saveBankDetails receives this account's id instead of null.
                    bankAccountId = bankAccount.id!!
                }

                if (bankAccount.accountHolderName != null) {
                    bankDetailsAccountHolderNameEd.setText(bankAccount.accountHolderName!!)
                } else if (applicantArr[0]!!.getName().isNotEmpty()) {
                    bankDetailsAccountHolderNameEd.setText(applicantArr[0]!!.getName())
                }
                // The holder name becomes read-only only when a saved bank account exists and the
                // name was filled in.
                bankDetailsAccountHolderNameEd.isEnabled =
                    bankDetailsAccountHolderNameEd.getTextOrEmpty().isEmpty()


            }
        }
    }

    /**
     * Leaving the IFSC field with more characters than minIFSClength starts a check without
     * proceeding, which only sets ifscVerified or shows the field error. A code exactly as long as
     * the minimum is not checked here.
     */
    private fun onIfscFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            if (bankDetailsIFSCEd.length() > resources.getInteger(R.integer.minIFSClength)) {
                val ifscMessage = "IFSC Code${bankDetailsIFSCEd.text}"
                verifyIfsc(bankDetailsIFSCEd.text.toString(), false)
            }
        }
    }

    private fun inits() {
        stepProgressToolbarTitle.text = resources.getString(R.string.bankDetails)
        // The step text uses the R.integer.totalSteps resource, while the seek bar maximum follows
        // the totalSteps field.
        stepProgressToolbarInfoTextTv.text = "Step $stepNumber of ${resources.getInteger(R.integer.totalSteps)}"
        stepProgressToolbarSeekBar.max = totalSteps
        stepProgressToolbarSeekBar.progress = stepNumber
        stepProgressToolbarBackBt.show()
        // Both account number fields block the selection action mode, so their text cannot be
        // copied or pasted through it.
        bankDetailsAccountNoEd.customSelectionActionModeCallback = DisabledSelectionCallback()
        bankDetailsConfirmAccountNoEd.customSelectionActionModeCallback =
            DisabledConfirmSelectionCallback()
        bankDetailsConfirmAccountNoEd.transformationMethod = PlainTextTransformation()

        fab_help.setOnClickListener {
            openHelp()
        }
        setDefaultEditTextFocusBasedListener(bankDetailsIFSCEd) { hasFocus ->
            onIfscFocusChanged(hasFocus)
        }

        bankDetailsIFSCEd.filters = arrayOf(InputFilter.AllCaps())
        // Any edit invalidates an earlier IFSC check, so the next submit verifies the code again.
        bankDetailsIFSCEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ifscVerified = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // Shows the text as typed instead of masking it.
    private class PlainTextTransformation : PasswordTransformationMethod() {

        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return source
        }
    }

    companion object Launcher {
        /**
         * Puts appId and applicantId under the same keys that fetchIntentData reads.
         */
        fun start(
            from: Activity,
            appId: Int,
            applicantId: Int
        ) {
            val intent = Intent(from, BankDetailsActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            from.startActivity(intent)
        }
    }
}
