/*
 * Collects a borrower's insurance nominee details, shows the insurance quote, and hands off to an
 * e-sign screen. Launcher.start passes the loan app and applicant ids as extras, and onCreate
 * reads them together with the e-sign type from preferences. Each onResume re-runs inits, which
 * logs entry events, wires the views and fetches the loan app. A successful fetch then loads the
 * relation options and the quote, and a valid quote starts a countdown whose expiry shows
 * InsuranceTimeoutDialog. Saving the nominee, or declining insurance in that dialog, yields a doc
 * id and email that are stored before the matching e-sign activity opens.
 */
package com.ralnenor.simplycash.screens.Insurance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import app.dialog.options.OptionsDialogFragment
import app.ui.BirthDatePicker
import app.ui.formatNow
import app.ui.formatRupees
import app.ui.isJSONValid
import insurance.InsuranceDataSource
import kotlin.Pair as KeyPair
import dagger.android.AndroidInjection

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity
import com.ralnenor.simplycash.screens.eDocument.InsuranceTimeoutDialog
import com.ralnenor.simplycash.screens.help.HelpActivity

import kotlinx.android.synthetic.main.activity_insurance_detail.*

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Implements the timeout dialog's listener, so the dialog's two buttons either restart the
 * countdown or continue without insurance.
 */
class InsuranceDetailActivity : LoanUtilBaseActivity(), InsuranceTimeoutDialog.InsuranceTimerListener{
    @Inject
    lateinit var viewModel: InsuranceDataSource
    @Inject
    lateinit var appPreferences: AppPreferences
    /**
     * appId and applicantId stay 0 unless the launching intent carries non-zero extras.
     */
    private var appId = 0
    private var applicantId = 0
    /**
     * Stays -1 until the loan app loads, so the entry event logged by the first inits call sends
     * -1.
     */
    private var appVersionId = -1
    /**
     * Filled only by loadRelationOptions; tapping the relation field before that throws inside
     * onRelationClick's try block, and no dialog opens.
     */
    private lateinit var relationOptions: ArrayList<Option>
    private var esignServiceNames: List<String?>? = null
    private lateinit var loanApplication: LoanApplication
    lateinit var datePickerDialog: BirthDatePicker
    /**
     * Seeded from preferences in onCreate, then replaced by the loaded loan app's status and
     * passed with every logged event.
     */
    private var lifecycleStatus: String = ""
    /**
     * esignDocId and esignEmail are written only by saveEsignAndProceed and read by
     * navigateToEsign.
     */
    private var esignDocId = ""
    private var esignEmail = ""
    /**
     * Holds the id of the chosen relation option and is sent with the nominee; an empty string
     * means nothing has been chosen yet.
     */
    var selectedRelationId = ""
    private var esignType = ""
    /**
     * timer is also cleared by the countdown's own onFinish, and startTimer builds a new countdown
     * only when timer is null.
     */
    private var timerActive = false
    private var timer: TimeoutCountDownTimer? = null



    companion object Launcher {
        /**
         * The extra keys must match the ones fetchIntentData reads.
         */
        fun start(from: Activity, loanAppId: Int, applicantId: Int) {
            val intent = Intent(
                from,
                InsuranceDetailActivity::class.java
            )
            intent.putExtra("appId", loanAppId)
            intent.putExtra("applicantId", applicantId)
            from.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so appPreferences and viewModel are set before the rest of
        // onCreate reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_detail)
        appPreferences.isEmployee
        // Throws if no lifecycle status has been saved in preferences.
        lifecycleStatus = appPreferences.lifeCycleStatus!!
        esignServiceNames = appPreferences.appInitPrefs!!.esignServiceName
        // This throws if the configured list is null or empty. Only the first configured name is
        // used. A name containing "garremex" wins over "digio"; any other name stays as it is.
        esignType = esignServiceNames!![0].toString()
        if(esignType.contains("garremex")){
            esignType = "garremex"
        }else if(esignType.contains("digio")){
            esignType = "digio"
        }

        // The ids are read once per creation, not on each resume.
        fetchIntentData()
    }

    override fun onResume() {
        super.onResume()
        // Dropping the reference lets a valid quote start a fresh countdown after the screen comes
        // back to the front.
        timer = null
        // Because this runs on every resume, events are logged again and the loan app, relations
        // and quote are fetched again each time.
        inits()

    }

    override fun onBackPressed() {
        // Back only finishes the screen; the running countdown is cancelled by onPause and onStop.
        finish()
    }

    override fun getAppIdValue(): Int = appId
    /**
     * The cast throws ClassCastException if the injected data source is not also a
     * LoanUtilViewModel.
     */
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    /**
     * Bundle.getInt returns 0 for a missing key, so 0 is treated as absent and the field keeps its
     * default of 0.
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
     * A null reply or a reply with an error shows a toast and finishes the screen. A successful
     * reply records the status and version, then starts the relation-options and quote loads.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails(
            "InsuranceDetailsScreen-Get Loan App Details",
            appId
        ).observe(this) {
            dismissLoading()
            if (it == null) {
                Toast.makeText(
                    this, "Something went wrong !," + "please" +
                            " try again", Toast.LENGTH_SHORT
                ).show()
                finish()
            } else {
                if (it.error != null) {
                    Toast.makeText(this, it.error!!, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    loanApplication = it
                    // Persisting the status means the next onCreate reads this value from
                    // preferences.
                    appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                    lifecycleStatus = loanApplication.lifecycleStatus!!
                    appVersionId = loanApplication.appVersionId!!
                    // Finds the first ui map entries with step ids "13" and "33" and keeps each
                    // one's id and sequence; a step with no match leaves both values at 0.
                    if (loanApplication.uiMap!!.isNotEmpty()) {
                        var contactDetailUIId = 0
                        var contactDetailUISequence = 0
                        for (i in loanApplication.uiMap!!.indices) {
                            if (loanApplication.uiMap!![i]!!.stepId!! == "13") {
                                contactDetailUIId = loanApplication.uiMap!![i]!!.id!!
                                contactDetailUISequence = loanApplication.uiMap!![i]!!.sequenceNo!!
                                break
                            }
                        }
                        var bankDetailUIId = 0
                        var bankDetailUISequence = 0
                        for (i in loanApplication.uiMap!!.indices) {
                            if (loanApplication.uiMap!![i]!!.stepId!! == "33") {
                                bankDetailUIId = loanApplication.uiMap!![i]!!.id!!
                                bankDetailUISequence = loanApplication.uiMap!![i]!!.sequenceNo!!
                                break
                            }
                        }
                    }
                    loadRelationOptions()
                    loadInsuranceQuote()
                }
            }
        }
    }

    /**
     * Logs the screen-entry event three ways, starts the loan-app fetch, and then sets up the
     * toolbar, the progress indicator, the listeners and the birth-date picker.
     */
    private fun inits() {
        moengageEvents(
            "InsuranceDetailsScreen",
            "ON_INSURANCE_DETAILS_55_5", "On_Insurance_Details_Screen", lifecycleStatus
        )
        trackEvent(
            "InsuranceDetailsScreen",
            "ON_INSURANCE_DETAILS_55_5", "On_Insurance_Details_Screen"
        )
        callSaveAPI(
            "InsuranceDetailsScreen", "55.5_ON_INSURANCE_DETAILS",
            "On_Insurance_Details_Screen"
        )
        fetchLoanAppData()
        stepProgressToolbarBackBt.setOnClickListener { view -> onBackButtonClick(view) }
        stepProgressToolbarTitle.text = resources.getString(R.string.insurancedetail)
        stepProgressToolbarInfoTextTv.text = "90% completed"
        stepProgressToolbarInfoTextTv.setTextColor(resources.getColor(R.color.appBlue))
        // Steps one to six are drawn as done, and step seven is drawn as the current step.
        circle1.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle2.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view2.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle3.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view3.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle4.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view4.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle5.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,null))
        view5.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle6.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,null))
        view6.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle7.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third,null))
        stepProgressToolbarHelpBt.setOnClickListener { view -> onHelpClick(view) }
        cancelInsuranceBtn.setOnClickListener { view -> onCancelClick(view) }
        relationShipMv.setSelectListener { view -> onRelationClick(view) }
        fab_help.setOnClickListener { view -> onFabHelpClick(view) }

        proceedToEDocumentBtn.setOnClickListener { view -> onProceedClick(view) }
        // Opens at 2000, 12, 12, and with current year Y it allows only years from Y-100 to Y-18.
        datePickerDialog = BirthDatePicker(
            this,
            2000,
            12,
            12,
            Calendar.getInstance()[Calendar.YEAR] - 100,
            Calendar.getInstance()[Calendar.YEAR] - 18
        )
        insuranceDobTV.setOnClickListener { view -> onDobClick(view) }
        dobIV.setOnClickListener { view -> onDobIconClick(view) }
        // Each date string the picker emits is passed to onDobFetched.
        datePickerDialog.getDateSubject()?.subscribe { s -> onDobFetched(s) }
    }

    private fun onBackButtonClick(view: View?) {
        onBackPressed()
    }

    private fun onHelpClick(view: View?) {
        // Opening help also closes this screen, so returning from help does not come back here.
        HelpActivity.start(this,"")
        finish()
    }

    private fun onCancelClick(view: View?) {
        onBackPressed()
    }

    private fun onRelationClick(view: View?) {
        try {
            // The dialog is given the current selectedRelationId, so a previously chosen option
            // can be marked.
            val optionsDialogFragment = OptionsDialogFragment.newInstanceAndShow(
                supportFragmentManager,
                "relationWithOptionsDialog",
                OptionsList(relationOptions),
                resources.getString(R.string.selectRelationship),
                selectedRelationId
            )
            optionsDialogFragment.setListener(object : OptionsDialogFragment.OptionSelectionListener {
                override fun onOptionSelected(option: Option) {
                    // Only the id is stored; validation in onProceedClick checks the field's text,
                    // not this id.
                    selectedRelationId = option.id
                    relationShipMv.setEditTextData(option.text)
                }
            })
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
    }

    private fun onFabHelpClick(view: View?) {
        HelpActivity.start(this,"")
        finish()
    }

    /**
     * On tap, it moves the selection to position 0 so the tapped text is not left highlighted,
     * redraws the view, then calls the listener from the pair.
     */
    class LinkClickSpan(private val link: KeyPair<String, View.OnClickListener>) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            (widget as TextView).text.apply { Selection.setSelection(this as Spannable, 0) }
            widget.invalidate()

            link.second.onClick(widget)
        }
    }

    /**
     * Each pair's string gets a span over its first occurrence in the current text. The text must
     * contain every string, because a missing one makes indexOf return -1 and setSpan throw.
     */
    fun TextView.applyClickableLinks(vararg links: KeyPair<String, View.OnClickListener>) {
        val spannableString = SpannableString(text)
        links.forEach { link ->
            spannableString.setSpan(
                LinkClickSpan(link),
                text.indexOf(link.first),
                text.indexOf(link.first) + link.first.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, the TextView would not deliver taps to the clickable spans.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun onPremiumLinkClick(view: View?) {

    }


    /**
     * Checks run in a fixed order: name, birth date, relation, mobile present, then mobile length.
     * The first failure shows a toast, focuses that field and returns. For example, "98765" has 5
     * characters, so it gets the invalid-number toast; only a minimum length of 10 is checked.
     */
    private fun onProceedClick(view: View?) {
        if (nomineNameEdt.text.toString().trim().isEmpty()) {
            Toast.makeText(this, resources!!.getString(R.string.emptynominename), Toast.LENGTH_SHORT)
                .show()
            nomineNameEdt.requestFocus()
            return
        }
        if (insuranceDobTV.text.toString().trim().isEmpty()) {
            val toast = Toast.makeText(
                this,
                "Please Select Nominee's DOB", Toast.LENGTH_SHORT
            )
            toast.show()
            insuranceDobTV.requestFocus()
            return
        }
        if (TextUtils.isEmpty(relationShipMv.textString.trim())) {
            Toast.makeText(
                this,
                resources!!.getString(R.string.selectRelationship),
                Toast.LENGTH_SHORT
            ).show()
            relationShipMv.editText.requestFocus()
            return
        }
        if (nomineeeMobileEt.text.toString().trim().isEmpty()) {
            Toast.makeText(
                this,
                resources!!.getString(R.string.emptynominemobile),
                Toast.LENGTH_SHORT
            ).show()
            nomineeeMobileEt.requestFocus()
            return
        }
        if (nomineeeMobileEt.text.toString().trim().isNotEmpty() &&
            nomineeeMobileEt.text.toString().trim().length < 10) {
            Toast.makeText(
                this,
                resources!!.getString(R.string.invalidMobileNumberError),
                Toast.LENGTH_SHORT
            ).show()
            nomineeeMobileEt.requestFocus()
            return
        }

        saveNominee()
    }

    private fun onDobClick(view: View?) {
        datePickerDialog.show()
    }

    private fun onDobIconClick(view: View?) {
        datePickerDialog.show()
    }

    /**
     * A null string is ignored. The string is parsed and formatted with the same pattern, so
     * "1-2-2000" comes out as "01-02-2000". A string that does not fit the pattern makes parse
     * throw ParseException.
     */
    private fun onDobFetched(s: String?) {
        if (s != null) {
            val inputFormat = SimpleDateFormat("dd-MM-yyyy")
            val outputFormat = SimpleDateFormat("dd-MM-yyyy")
            val dateObj: Date = inputFormat.parse(s)
            val dob = outputFormat.format(dateObj)
            dobTitleTv.visibility = View.VISIBLE
            insuranceDobTV.text = dob
        }
    }


    /**
     * A null or empty reply shows a toast and finishes the screen. Otherwise the entries of every
     * master-data group are flattened into one option list with an empty code.
     */
    private fun loadRelationOptions() {
        showLoading()
        viewModel.getMasterData().observe(this) {
            dismissLoading()
            if (it == null || it.isEmpty()) {
                Toast.makeText(
                    this,
                    "Something went wrong !," + "please" +
                            " try again", Toast.LENGTH_SHORT
                ).show()
                finish()
            } else {
                // The list is rebuilt from scratch, so reloading on each resume does not duplicate
                // options.
                relationOptions = arrayListOf()
                for (index in it.indices) {
                    val data = it[index].data!!
                    for (j in data.indices) {
                        relationOptions.add(
                            Option(
                                text = data[j]!!.name!!,
                                id = data[j]!!.id!!,
                                code = ""
                            )
                        )
                    }
                }

                    // After a resume, a relation id kept from earlier matches its option again,
                    // which restores the field's title and enables editing.
                    for (i in relationOptions.indices) {
                        if (selectedRelationId == relationOptions[i].id) {
                            selectedRelationId = relationOptions[i].id
                            relationShipMv.setViewTitle(relationOptions[i].text)
                            relationShipMv.editText.isEnabled = true
                        }
                    }

            }
        }
    }

    /**
     * Sends the trimmed form values, with the birth date as the displayed dd-MM-yyyy string. A
     * null reply shows a toast. Navigation happens only when the reply is valid JSON whose
     * "status" equals "Success" ignoring case; any other reply only dismisses loading.
     */
    private fun saveNominee() {

        showLoading()
        viewModel.submitInsurance(
            appId,
            applicantId,
            esignType,
            nomineNameEdt.text.toString().trim(),
            insuranceDobTV.text.toString().trim(),
            selectedRelationId,
            nomineeeMobileEt.text.toString().trim()
        ).observe(this) {
            dismissLoading()
            if (it == null) {
                Toast.makeText(
                    this, "Something went wrong !," + "please" +
                            " try again", Toast.LENGTH_SHORT
                ).show()
                return@observe
            } else {
                if (it.length > 0 && it.isJSONValid()) {
                    val jsonObj = JSONObject(it)
                    if (jsonObj.optString("status").equals("Success", true)) {
                        // optString returns an empty string for a missing key, so a success
                        // without these fields still navigates, using empty values.
                        val docId = jsonObj.optString("esignDocId")
                        val email = jsonObj.optString("email")
                        saveEsignAndProceed(docId, email)
                    }
                }
            }
        }
    }


    /**
     * Called when insurance is declined; quoteStatus comes from the timeout dialog's listener, and
     * the reply goes to onESignResponse.
     */
    private fun submitWithoutInsurance(quoteStatus: String) {
        viewModel.initESign(appId, applicantId, esignType, quoteStatus)
            .observe(this) { res -> onESignResponse(res) }
    }

    private fun onESignResponse(response: InitESignResponse?) {
        dismissLoading()
        if (response == null) {
            Toast.makeText(
                this, "Something went wrong !," + "please" +
                        " try again", Toast.LENGTH_SHORT
            ).show()
            return
        }
        // This throws if the response's doc id or its email is null.
        val docId = response.esignDocId!!
        val email = response.email!!
        saveEsignAndProceed(docId, email)
    }

    /**
     * Both values are stored in preferences and in the fields before navigating, because
     * navigateToEsign reads the fields.
     */
    private fun saveEsignAndProceed(docId: String, email: String) {
        appPreferences.saveEsignDocId(docId)
        appPreferences.saveEsignEmail(email)
        esignDocId = docId
        esignEmail = email
        navigateToEsign(esignType)
    }

    /**
     * A null reply or a reply that is not JSON disables the proceed button, so the nominee cannot
     * be submitted without a quote.
     */
    private fun loadInsuranceQuote() {
        showLoading()
        viewModel.fetchInsuranceStatus(appId, applicantId).observe(this) {
            dismissLoading()
            if (it == null) {
                proceedToEDocumentBtn.isEnabled = false
                Toast.makeText(
                    this, "Something went wrong !," + "please" +
                            " try again Null", Toast.LENGTH_SHORT
                ).show()
            } else {
                if (it.length > 0 && it.isJSONValid()) {
                    proceedToEDocumentBtn.isEnabled = true
                    val jsonObj = JSONObject(it)
                    premiumAmountDataTv.text = jsonObj.optString("premium").toDouble().formatRupees()
                    // optDouble returns NaN for a missing or non-numeric value, and NaN is then
                    // shown as text.
                    gstDataTv.text = jsonObj.optDouble("gst").toString()
                    sumAssuredAmountDataTv.text = jsonObj.optString("sumAssured").toDouble().formatRupees()
                    coverEndDateDataTv.text = jsonObj.optString("coverEndDate")
                    totalPremiumAmountDataTv.text = jsonObj.optString("totalPremium").toDouble().formatRupees()

                    // With premium "1500", the banner reads "Get life insurance for just" followed
                    // by a rupee sign and "1500", and the rupee-sign-and-amount part becomes the
                    // clickable link.
                    val dianamicPremiumStr = "Get life insurance for just \u20B9 " + jsonObj.optString(
                        "premium")
                    dianamicPremiumText.text = dianamicPremiumStr
                    dianamicPremiumText.applyClickableLinks(
                        KeyPair("\u20B9 " + jsonObj.optString("premium"),
                            View.OnClickListener { s -> onPremiumLinkClick(s) }))

                   // The countdown starts only once a valid quote is shown.
                   startTimer()
                } else {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                    proceedToEDocumentBtn.isEnabled = false
                }
            }
        }
    }

    /**
     * The timer is cancelled first, so the timeout dialog cannot appear after this screen is left.
     * Both branches finish this screen.
     */
    fun navigateToEsign(eSignType:String) {
        cancelTimer()
        // This branches on the esignType field. Anything not containing "garremex", including
        // "digio", goes to EDocumentActivity.
        if (esignType.contains("garremex")) {
            GarreMexESignActivity.start(
                this@InsuranceDetailActivity, appId, applicantId, esignDocId, esignEmail
            )
            finish()
        }else {
            EDocumentActivity.start(
                this@InsuranceDetailActivity, appId, applicantId, esignDocId, esignEmail)
            finish()

        }

    }
    /**
     * Declining passes quote status "1" to initESign.
     */
    override fun onNoGoWithoutInsuranceClicked() {
        submitWithoutInsurance("1")
    }

    /**
     * Choosing to wait restarts the countdown from the full configured time.
     */
    override fun onYesWaitWantInsuranceClicked() {
         startTimer()
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one of the two listener callbacks.
     * Building its message throws if any level of the configured message path is null.
     */
    fun showTimeoutDialog() {
        val ft = supportFragmentManager.beginTransaction()
        val dialog = InsuranceTimeoutDialog()
        dialog.setInsuranceTimerListener(this)
        dialog.setData(appId, applicantId,appPreferences.appInitPrefs!!.messages!!.INSURANCE!!.dialogBox2!!.POINT1.toString())
        dialog.isCancelable = false
        dialog.show(ft, "insurance_to_dialog")
    }

    /**
     * For example, a configured value of 5 gives 5 * 60 * 1000 = 300000 ms.
     */
    fun startTimer() {
        stopTimer()
        timerActive = true
        if (timer == null) {
            // configured timeout is in minutes, converted to milliseconds
            val time = appPreferences.appInitPrefs!!.insuranceDialogTimer!!.toInt().toLong() *60 * 1000
            // The timer holds this activity so it can update timerActive and timer and show the
            // dialog.
            timer = TimeoutCountDownTimer(time, this)
            timer!!.start()
        }
    }

    /**
     * Acts only while timerActive is true; once the countdown has finished, onFinish has already
     * cleared timer.
     */
    fun cancelTimer() {
        if (timerActive) {
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
        }
    }
    /**
     * Ticks once per second, and each tick keeps timerActive set.
     */
    private class TimeoutCountDownTimer(
        millisInFuture: Long,
        private val activity: InsuranceDetailActivity
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds=millisUntilFinished / 1000
            StringBuilder().append("insuranceDetail ").append(seconds)
            activity.timerActive = true
        }

        /**
         * State is cleared before the dialog opens, so a "wait" choice makes startTimer build a
         * new countdown.
         */
        override fun onFinish() {
            activity.timerActive = false
            activity.timer = null

                activity.showTimeoutDialog()

        }
    }

    /**
     * onPause and onStop both cancel, and the second call does nothing because timer is already
     * null.
     */
    override fun onStop() {
        super.onStop()
        cancelTimer()
    }

    override fun onPause() {
        super.onPause()
        cancelTimer()
    }


    /**
     * A reply other than "success", compared after trimming and ignoring case, is shown as a
     * toast.
     */
    private fun onEventSaved(result: String?) {
        dismissLoading()
        if (result == null) {
            Toast.makeText(
                this, "Something went wrong !," + "please" +
                        " try again", Toast.LENGTH_SHORT
            ).show()
        } else {
            if (result.trim().toLowerCase() != "Success".toLowerCase()) {
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Sends one analytics event with the device, user and app identifiers. Anything that fails
     * inside the try block leaves deviceId empty and imeiVal as "Null". The event time includes
     * milliseconds.
     */
    private fun callSaveAPI(eventName: String, eventCode: String, eventDetail: String) {
        var deviceId = ""
        var imeiVal: String? = "Null"
        var userId: String? = null
        var eventTime: String? = null
        try {
            eventTime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            imeiVal = appPreferences.deviceIMEI
            imeiVal = if (imeiVal == null || imeiVal.contains("Null") || imeiVal == "") imeiVal else enc(imeiVal)
            if (appPreferences.deviceId.isNullOrEmpty()) {
                deviceId = ""
            } else {
                deviceId = enc(appPreferences.deviceId)
            }
        } catch (e: Exception) {
        }
        // The non-null assertions below throw if the user id, product id, appFlyerId, event time
        // or current app store is missing.
        userId = appPreferences.user?.authToken?.userId
        viewModel.saveEventAPI(
            appId,
            appVersionId,
            applicantId,
            userId!!,
            appPreferences.productId!!,
            appPreferences.wlhAppId,
            deviceId,
            eventName,
            eventCode,
            eventDetail,
            imeiVal!!,
            appPreferences.appFlyerId!!,
            "",
            eventTime!!,
            appPreferences.currentAppStore!!,
            lifecycleStatus
        ).observe(this) {
            onEventSaved(it)
        }

    }

}
