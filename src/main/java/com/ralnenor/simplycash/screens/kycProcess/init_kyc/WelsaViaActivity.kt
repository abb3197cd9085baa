/*
 * Collects a PAN and date of birth with the loan terms consent, then sends them to the server
 * through a chain of calls, each started from the previous call's success callback. The chain runs
 * updateIdentityDetails, then submitLoanTerms, then getKycStatus, then completeUiMapSteps, and
 * ends by starting the next KYC screen and finishing this one. A second entry into the same chain
 * comes from onActivityResult: request 1001 returns offline KYC data, which submitOkycData posts
 * before it calls submitLoanTerms. appId and applicantId come from the intent, and loanApplication
 * and the uiMap step ids come from fetchLoanAppData. That load must succeed before init() wires
 * the views. The start button is disabled when a submission begins and is enabled again by each
 * failure callback.
 */
package com.ralnenor.simplycash.screens.kycProcess.init_kyc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torletec.offlinekyc.xsd.IPCData
import com.torletec.offlinekyc.zip.xsd.ECSZipKycData
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty
import com.rengwuxian.materialedittext.MaterialEditText
import identity.terms.IdentityDataSource
import identity.terms.TermsAdapter
import app.ui.BoundedDatePicker
import app.ui.UiMapNavigator
import app.ui.ViewUtils
import app.ui.disableLayout
import app.ui.enableLayout
import app.ui.formatNow
import rx.functions.Action1
import dagger.android.AndroidInjection
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements TermsCheckedListener so the terms adapter can report checkbox changes, which feed
 * into whether the start button is enabled.
 */
class WelsaViaActivity : LoanUtilBaseActivity(), TermsAdapter.TermsCheckedListener {

    companion object {
        /**
         * The extra keys "appId" and "applicantId" must match the keys that fetchIntentData reads
         * back.
         */
        fun start(from: Activity, appId: Int, applicantId: Int,  comeFrom: String) {
            val intent = Intent(from, WelsaViaActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            intent.putExtra("comeFrom", comeFrom)
            from.startActivity(intent)
        }

        /**
         * Forwards to start with the same arguments.
         */
        fun launch(from: Activity, appId: Int, applicantId: Int, comeFrom: String) = start(from, appId, applicantId, comeFrom)
    }

    /**
     * Filled by AndroidInjection.inject in onCreate. getViewModelValue casts this same object to
     * LoanUtilViewModel, so the injected instance must also be of that type.
     */
    @Inject
    lateinit var viewModel: IdentityDataSource

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Stays 0 when the extra is missing or 0, and is then sent as-is in every server call.
     */
    private var appId: Int = 0
    private var applicantId: Int = 0

    /**
     * Created in setupTermsList inside init(). The PAN watcher and validateInputs call
     * areAllChecked on it, so both depend on init having run.
     */
    lateinit var termsAdapter: TermsAdapter
    /**
     * Assigned only when the loan load succeeds. onBackPressed checks isInitialized before using
     * it, while submitLoanTerms reads it directly.
     */
    private lateinit var loanApplication: LoanApplication
    lateinit var datePickerDialog: BoundedDatePicker
    private var dateWatcher: TextWatcher? = null


    /**
     * Read from preferences in onCreate, then replaced by the loan's lifecycleStatus once the loan
     * loads. It is passed to the event calls in init and callSaveAPI.
     */
    private var lifeCycleStatus = ""

    /**
     * Whole-string date in dd-MM-yyyy form: day 01 to 31, month 01 to 12, four-digit year. Groups
     * 1, 2 and 3 hold day, month and year for isValidDateOfBirth, and the escaped dollar is the
     * end anchor.
     */
    private val DATE_PATTERN = "^(3[01]|[12][0-9]|0[1-9])-(1[0-2]|0[1-9])-([0-9]{4})\$"
    private val panPattern1 = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
    /**
     * Five letters, four digits and one letter, in either case, e.g. "abcde1234f". validateInputs
     * compiles it and requires the whole text to match.
     */
    private val panPattern = "(([A-Za-z]{5})([0-9]{4})([a-zA-Z]))"
    /**
     * Every id field stays -1 until fetchLoanAppData finds a matching uiMap entry, and a -1 is
     * passed on unchanged to the server calls.
     */
    private var appVersionId: Int = -1
    /**
     * Each field is named after a uiMap stepId value ("3", "32", "28", "27") but holds the
     * matching item's id, not the step id.
     */
    private var stepId3: Int = -1
    private var stepId32: Int = -1
    private var stepId28: Int = -1
    private var stepId27: Int = -1

    /**
     * Set from preferences in onCreate and force-unwrapped in setupTermsList to choose the terms
     * list.
     */
    private var isEmployee: Boolean? = false

    /**
     * Holds the id of the applicant's PAN identity once found. submitIdentityDetails converts it
     * with toInt.
     */
    private var identityId = "0"
    private var panNumber = ""
    private var dateOfBirth = ""

    private var okycReference: String = ""

    /**
     * The start button is enabled only when every term is checked, the trimmed PAN has at least 10
     * characters and the date of birth is not blank. The PAN watcher in init repeats this same
     * condition, so changes must be made in both places.
     */
    override fun onTermsCheckedChanged(allChecked: Boolean) {
        if (allChecked && findViewById<MaterialEditText>(R.id.identityDetailsPanEt).text.toString().trim().length >= 10 && findViewById<MaterialEditText>(R.id.dateOfBirthEt).text.toString().trim().length> 0) {
            findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
            findViewById<ConstraintLayout>(R.id.welsaViaStartBt).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new,null))
        } else {
            findViewById<ConstraintLayout>(R.id.welsaViaStartBt).disableLayout()
            findViewById<ConstraintLayout>(R.id.welsaViaStartBt).setBackgroundDrawable(resources.getDrawable(
                R.drawable.btn_unselected_grad_new,null))
        }
    }

    /**
     * Submission happens only if every check in validateInputs passes.
     */
    private fun onStartClicked() {
        validateInputs()
    }

    /**
     * Employees get the list from getEmployeeTerms and everyone else gets getTerms.
     */
    private fun setupTermsList() {
        ViewUtils.setup(findViewById(R.id.welsaViaRv))

        if (isEmployee!!) {
            termsAdapter = TermsAdapter(this, viewModel.getEmployeeTerms())
        } else {
            termsAdapter = TermsAdapter(this, viewModel.getTerms())
        }
        findViewById<RecyclerView>(R.id.welsaViaRv).adapter = termsAdapter
    }


    /**
     * Asks the server to complete uiMap steps, passing stepId27 and the in-progress and completed
     * ids as given. On a "Success" reply it routes by nextKycMode: "Face" opens face verification
     * with the "CKYC" arguments, "Torvolin" opens that KYC start screen, and any other mode opens
     * the general KYC instructions. Each branch finishes this activity. A null reply or any other
     * reply enables the button again and shows a toast.
     */
    private fun openNextKycStep(stepId27: Int, inProgressId: Int, completedId: Int, completedId2: Int,nextKycMode:String) {

        showLoading()
        viewModel.completeUiMapSteps(appId,
            applicantId, stepId27, inProgressId, completedId, completedId2
        ).observe(this, { result ->
            dismissLoading()
            if(result==null)
            {
                findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                Toast.makeText(this,"During init kyc ui map to completed" + "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            }
            else
            {
                // The reply is trimmed and lowercased before comparing, so "SUCCESS " also counts
                // as success.
                if (result.toString().trim().lowercase() == "Success".lowercase()) {

                    if(nextKycMode=="Face")
                    {
                        FaceVerificationInstructionActivity.start(
                            this,
                            appId,
                            applicantId,
                            "CKYC",
                            false,
                            "CKYC"
                        )
                        finish()
                    }
                    else if(nextKycMode=="Torvolin")
                    {
                        InitTorvolinKYCActivity.start(this, appId, applicantId, "")
                        finish()
                    }

                    else
                    {
                        NewKYCInstructionActivty.start(this, appId, applicantId, "")
                        finish()
                    }
                }
                else
                {
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                    Toast.makeText(this,"During init kyc ui map to completed:" + result, Toast.LENGTH_SHORT).show()
                }

            }



        })
    }



    /**
     * matches() needs the entire string to fit the pattern, so "abcde1234fg" fails even though it
     * starts with a valid match.
     */
    private fun matchesPattern(toMatch: Pattern, s: String): Boolean {

        val matcher = toMatch.matcher(s)
        return matcher.matches()

    }

    /**
     * Sends the field texts exactly as typed, without trimming, together with identityId from the
     * loan load. Success continues to submitLoanTerms. Any other reply enables the button again
     * (validateInputs disabled it) and shows the server text.
     */
    private fun submitIdentityDetails() {
        showLoading()
        viewModel.updateIdentityDetails(
            appId,
            applicantId,
            identityId.toInt(),
            findViewById<MaterialEditText>(R.id.identityDetailsPanEt).text.toString(),
            findViewById<MaterialEditText>(R.id.dateOfBirthEt).text.toString()
        ).observe(this) { result ->
            dismissLoading()
            // Both null and empty replies reach the generic error toast in the else branch.
            if (result.isNullOrEmpty().not()) {

                if (result == null) {
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()

                } else if (result.toString().trim().lowercase() == "Success".lowercase()) {
                    debugToast("Identity Details successfully updated")
                    submitLoanTerms()

                } else {
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
                }

            } else {
                findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Posts the offline KYC JSON with okycReference. Success joins the PAN path at
     * submitLoanTerms. A null reply only produces a debug toast. Any other reply opens KYC option
     * selection with "aadhaarError" and the server message, then finishes this screen.
     */
    fun submitOkycData(okycData: ECSZipKycData) {
        //call the api to send the okyc data to the server
        showLoading()
        var okycJson = buildOkycJson(okycData)
        viewModel.submitOkycDetails(appId, applicantId, okycReference,okycJson).observe(this) { result ->
            dismissLoading()
            when {
                result == null -> {
                    debugToast("Something went wrong !,please try again")
                }
                result.lowercase() == "Success".lowercase() -> {
                    submitLoanTerms()
                }
                else -> {
                    KYCOptionSelectionActivity.start(this,appId,applicantId,"aadhaarError",result)
                    finish()
                }
            }
        }
    }

    /**
     * Records a screen event on the server with user, product, device and lifecycle data. The IMEI
     * is passed through enc only when it is non-empty and does not contain "Null", and is sent raw
     * otherwise. The device id is encoded when non-empty and becomes "" otherwise. A toast appears
     * only when the reply is null or not "Success".
     */
    private fun callSaveAPI(
        screenName1: String,
        stepName1: String,
        eventName: String
    ) {

        try {

            // Timestamp with millisecond precision in year-month-day hour:minute:second form.
            val eventTime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            val imei = if (appPreferences.getDeviceIMEI() != null && !appPreferences.getDeviceIMEI().contains("Null") && appPreferences.getDeviceIMEI() != "") {
                enc(appPreferences.getDeviceIMEI())
            } else {
                appPreferences.getDeviceIMEI()
            }
            val deviceId =
                if (appPreferences.getDeviceId() != null && appPreferences.getDeviceId()?.isNotEmpty() == true) {
                    enc(appPreferences.getDeviceId())
                } else {
                    ""
                }

            // The non-null assertions on userId, product id, the app flyer id and the app store
            // mean any of them being null throws inside the try block.
            viewModel.saveEventAPI(
                appId,
                appVersionId,
                applicantId,
                appPreferences.getUser()?.authToken?.userId!!,
                appPreferences.getProductId()!!,
                appPreferences.getWlhAppId(),
                deviceId,
                screenName1,
                stepName1,
                eventName,
                imei,
                appPreferences.getAppFlyerId()!!,
                "",
                eventTime,
                appPreferences.getCurrentAppStore()!!,
                lifeCycleStatus
            ).observe(this) { result ->
                dismissLoading()
                when (result) {
                    null -> {
                        Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    }

                    else -> {
                        if (result.trim().lowercase() != "Success".lowercase()) {
                            Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
        }
        catch (e: Exception){}
    }

    /**
     * Each extra is copied only when the bundle exists and the value is non-zero. getInt returns 0
     * for a missing key, so a missing extra keeps the field at 0.
     */
    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }

        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        intent.extras!!.getString("comeFrom")!!
    }


    /**
     * Loads the loan application. A null result or one with an error shows a toast and finishes
     * the activity. On success it caches the loan, appVersionId and lifecycle status, resolves the
     * four uiMap step ids, finds the first applicant's PAN and date of birth, renders the loan
     * summary and prefills both fields. It calls init() only at the end, so views are wired only
     * after a successful load.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("IDENTITY_DETAILS_SCREEN-Get Loan App Details", appId).observe(this) { application ->
            dismissLoading()
            when (application) {
                null -> {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    finish()
                }
                else -> {
                    if (application.error != null) {
                        Toast.makeText(this, application.error!!, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        loanApplication = application
                        appVersionId = application.appVersionId!!
                        appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                        lifeCycleStatus = loanApplication.lifecycleStatus!!
                        if(application.uiMap!!.isNotEmpty()) {

                            // Each loop keeps the id of the first uiMap item whose stepId equals
                            // the given string. For example, an item with stepId "27" and id 105
                            // sets stepId27 to 105. Later duplicates are ignored because of the
                            // break.
                            for (item in application.uiMap) {
                                if (item!!.stepId!! == "27") {
                                    stepId27 = item.id!!
                                    item.sequenceNo!!
                                    break
                                }
                            }
                            for (item in application.uiMap) {
                                if (item!!.stepId!! == "3") {
                                    stepId3 = item.id!!
                                    item.sequenceNo!!
                                    break
                                }
                            }
                            for (item in application.uiMap) {
                                if (item!!.stepId!! == "32") {
                                    stepId32 = item.id!!
                                    item.sequenceNo!!
                                    break
                                }
                            }
                            for (item in application.uiMap) {
                                if (item!!.stepId!! == "28") {
                                    stepId28 = item.id!!
                                    item.sequenceNo!!
                                    break
                                }
                            }
                            val uiMapCount = application.uiMap.size
                        }

                        // Takes the first identity of the first applicant whose name contains
                        // "pan" in any case, and copies its value and id. dateOfBirth is read only
                        // when that applicant has a non-empty identity list.
                        var pan = ""
                        if ( loanApplication.applicant!![0]!!.identity != null &&  loanApplication.applicant!![0]!!.identity!!.isNotEmpty() &&  loanApplication.applicant!![0]!!.identity!!.isNotEmpty()) {
                            for (identityItem in  loanApplication.applicant!![0]!!.identity!!) {
                                if (identityItem != null) {
                                    if (identityItem.identityName!!.lowercase()
                                            .contains("pan".lowercase())
                                    ) {
                                        pan = identityItem.identityValue!!
                                        identityId = identityItem.id.toString()
                                        panNumber = identityItem.identityValue.toString()
                                        debugToast(panNumber)
                                        break
                                    }
                                }
                            }
                            dateOfBirth =  loanApplication.applicant!![0]!!.dob.toString()

                        }

                        // Groups thousands with commas, e.g. 150000 becomes "150,000". A missing
                        // loan amount shows "0".
                        val formatter = DecimalFormat("#,###,###")
                        val amount = if (loanApplication.loanDetail?.loanAmount != null) {
                            formatter.format(loanApplication.loanDetail?.loanAmount?.toInt())
                        } else {
                            "0"
                        }
                        val tenure = loanApplication.loanDetail!!.tenure
                        // The fixed prefix "You've applied for loan of Rs " is exactly 30
                        // characters, so the amount starts at index 30. With amount "150,000" and
                        // tenure 12, the first spans cover 30 to 37. The second spans run from 42
                        // (30+7+5, the space before "12") to length-7, where the length is 60, so
                        // they end before "tenure." and cover " 12 months ".
                        val description: SpannableString?
                        description = SpannableString(
                            "You've applied for loan of Rs $amount with $tenure months tenure."
                        )
                        description.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.charcoalBlack)),
                            30,
                            30 + amount.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        description.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            30,
                            30 + amount.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        description.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.charcoalBlack)),
                            30 + amount.length + 5,
                            description.length - 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        description.setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            30 + amount.length + 5,
                            description.length - 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        findViewById<AppCompatTextView>(R.id.laonDetailsTv).text = description
                        // Prefilled text is set before init attaches the watchers, so it does not
                        // enable the start button by itself.
                        findViewById<MaterialEditText>(R.id.identityDetailsPanEt).setText(pan)
                        if (dateOfBirth.isNotEmpty()) {
                            findViewById<MaterialEditText>(R.id.dateOfBirthEt).setText(dateOfBirth)
                        }
                        init()
                    }
                }
            }
        }
    }

    /**
     * Logs the screen event through three channels and leaves the start button disabled until the
     * input conditions are met. It also sets the toolbar progress, back and help actions, and the
     * terms list. Finally it attaches the date-of-birth formatter, the date picker and the PAN
     * watcher that together control the button.
     */
    private fun init() {

        moengageEvents("IDENTITY_DETAILS_SCREEN", "20.2_PAN_AND_DOB", "On_Identity_details_screen", lifeCycleStatus)
        trackEvent("IDENTITY_DETAILS_SCREEN", "PAN_AND_DOB_20_2", "On_Identity_details_screen")
        callSaveAPI("IDENTITY_DETAILS_SCREEN", "20.2_PAN_AND_DOB", "On_Identity_details_screen")

        findViewById<ConstraintLayout>(R.id.welsaViaStartBt).disableLayout()

        findViewById<ConstraintLayout>(R.id.welsaViaStartBt).setOnClickListener {
            onStartClicked()
        }

        findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).text =
            resources.getString(R.string.InititateKyc)

        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).text =
            "15% completed"
        findViewById<ImageView>(R.id.circle1).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first, null
            )
        )
        findViewById<View>(R.id.view1).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle2).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third, null
            )
        )

        findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt).setOnClickListener {
            onBackPressed()
        }

        findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt).setOnClickListener {
            // Help opens its screen and finishes this one, so returning does not come back here.
            HelpActivity.start(this,"")
            finish()
        }

        setupTermsList()

        // Inserts "-" after the day and month while the date of birth is typed
        dateWatcher = object : TextWatcher {
            // Set just before the watcher's own setText, so the nested onTextChanged that call
            // triggers is skipped and the flag is cleared. Without this, each reformat would call
            // setText again inside itself.
            private var ignoreChange: Boolean = false
            private val separator = "-"

            // Caps the text at 10 characters, the length of "dd-MM-yyyy".
            private fun currentText(): String {
                return if (findViewById<MaterialEditText>(R.id.dateOfBirthEt).text!!.length >= 10) {
                    findViewById<MaterialEditText>(R.id.dateOfBirthEt).text.toString()
                        .substring(0, 10)
                } else {
                    findViewById<MaterialEditText>(R.id.dateOfBirthEt).text.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (ignoreChange) {
                    ignoreChange = false
                    return
                }
                val currentText = currentText()
                // Applies separator logic at length 2 and then at length 5. Typing "1" then "2"
                // gives text "12" with start 1 and before 0, so "-" is appended: "12-".
                // Backspacing that dash gives "12" with start 2 and before 1, so start is not
                // below 2 and the last digit is also dropped, leaving "1".
                val result = insertSeparator(
                    insertSeparator(currentText, 2, start, before),
                    5,
                    start,
                    before
                )
                ignoreChange = true
                findViewById<MaterialEditText>(R.id.dateOfBirthEt).setText(result)
                // Moves the cursor to the end after the rewrite, because setText resets the cursor
                // position.
                findViewById<MaterialEditText>(R.id.dateOfBirthEt).setSelection(
                    findViewById<MaterialEditText>(
                        R.id.dateOfBirthEt
                    ).text!!.length
                )
            }

            // Acts only when the text length equals position exactly. It appends the separator for
            // an edit before that position and otherwise drops the last character, and returns any
            // other text unchanged.
            private fun insertSeparator(
                text: String,
                position: Int,
                start: Int,
                before: Int
            ): String {
                if (text.length == position) {
                    return if (before <= position && start < position) text + separator else text.dropLast(
                        1
                    )
                }
                return text
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
        findViewById<EditText>(R.id.dateOfBirthEt)?.setAllCaps(false)
        findViewById<EditText>(R.id.dateOfBirthEt)?.addTextChangedListener(dateWatcher)
        // The last two arguments are computed from the current year, 100 years back and 17 years
        // back.
        datePickerDialog = BoundedDatePicker(
            this,
            2000,
            12,
            12,
            Calendar.getInstance().get(Calendar.YEAR) - 100,
            Calendar.getInstance().get(Calendar.YEAR) - 17
        )
        findViewById<AppCompatImageView>(R.id.birthDatePickerIV).setOnClickListener {
            datePickerDialog.show()
        }

        // Reparses the picked date string and formats it as dd-MM-yyyy so it fits DATE_PATTERN. A
        // full 10-character date passes through the date watcher unchanged, because neither length
        // 2 nor 5 matches.
        datePickerDialog.getDateSubject()?.subscribe(Action1 { dateString ->
            if (dateString != null) {
                val sdf: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                val formattedDate = sdf.format(sdf.parse(dateString))
                findViewById<MaterialEditText>(R.id.dateOfBirthEt).setText(formattedDate)
            }
        })

        // Both callbacks test the same condition as onTermsCheckedChanged. beforeTextChanged sees
        // the text before the edit, and afterTextChanged runs last with the final text, so the
        // button state it sets is the one that stays.
        findViewById<MaterialEditText>(R.id.identityDetailsPanEt).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().trim().length  >= 10 && termsAdapter.areAllChecked() &&  findViewById<MaterialEditText>(R.id.dateOfBirthEt).text.toString().trim().length> 0) {

                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new,null))
                } else {
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).disableLayout()
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).setBackgroundDrawable(resources.getDrawable(
                        R.drawable.btn_unselected_grad_new,null))
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                if (text.toString().trim().length >= 10 && termsAdapter.areAllChecked()&& findViewById<MaterialEditText>(R.id.dateOfBirthEt).text.toString().trim().length> 0) {

                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new,null))
                } else {
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).disableLayout()
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).setBackgroundDrawable(resources.getDrawable(
                        R.drawable.btn_unselected_grad_new,null))
                }
            }

            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })

    }




    /**
     * Reads the KYC status JSON. Only an exact, case-sensitive "Success" message continues. When
     * isAvailable is true it goes to "Face", passing stepId28 as the in-progress id and stepId3
     * and stepId32 as completed ids. A "Torvolin" nextKycMode passes stepId32 in progress and
     * stepId3 completed. Any other mode passes stepId3 in progress and stepId32 completed, with -1
     * as the second completed id in both of those cases.
     */
    private fun fetchKycStatus()
    {
        showLoading()
        viewModel.getKycStatus(appId,
            applicantId).observe(this) { result ->
            dismissLoading()
            // An invalid JSON or null reply is handled like a failure: the button is enabled again
            // and a toast is shown.
            if(result!=null && isJSONValid(result)) {
                val jsonObjectFetchKyc = JSONObject(result)
                if(jsonObjectFetchKyc.optString("message")=="Success") {
                    val isAvailabble = jsonObjectFetchKyc.optBoolean("isAvailable")
                    var nextKycMod = jsonObjectFetchKyc.optString("nextKycMode")

                    if(isAvailabble == true)
                    {
                        openNextKycStep(stepId27,stepId28,stepId3,stepId32,"Face")
                    }
                    else if(nextKycMod=="Torvolin")
                    {
                        openNextKycStep(stepId27,stepId32,stepId3,-1,nextKycMod)
                    }
                    else
                    {
                        openNextKycStep(stepId27,stepId3,stepId32,-1,nextKycMod)
                    }
                }
                else
                {
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                    Toast.makeText(this, "failed & Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                }


            } else {
                findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Does nothing while appId is 0 or less. "start" in any case sends START, and any other
     * message sends END.
     */
    private fun sendAnalytics(message: String) {
        if (appId > 0) {
            if (message.equals("start", true))
                viewModel.sendAnalyticsData(
                    "IDENTITY_DETAILS_SCREEN",
                    appId,
                    "EKYC",
                    "ACCEPT_T_C",
                    "START",
                    null
                )
            else
                viewModel.sendAnalyticsData(
                    "IDENTITY_DETAILS_SCREEN",
                    appId,
                    "EKYC",
                    "ACCEPT_T_C",
                    "END",
                    null
                )

        }
    }

    /**
     * Runs the checks in order: PAN empty, PAN format, date of birth empty, date of birth valid,
     * then all terms checked. The first failure shows its error and stops. Only when every check
     * passes does it disable the start button and submit, and the button stays disabled until a
     * failure callback later in the chain enables it again.
     */
    private fun validateInputs() {
        val parttern = Pattern.compile(panPattern)
        if (findViewById<MaterialEditText>(R.id.identityDetailsPanEt).text.toString() == "") {
            findViewById<MaterialEditText>(R.id.identityDetailsPanEt).error = "Please enter PAN Number"
            findViewById<MaterialEditText>(R.id.identityDetailsPanEt).requestFocus()
        } else if (!matchesPattern(parttern, findViewById<MaterialEditText>(R.id.identityDetailsPanEt).text.toString())) {
            findViewById<MaterialEditText>(R.id.identityDetailsPanEt).error = "Please enter valid PAN"
            findViewById<MaterialEditText>(R.id.identityDetailsPanEt).requestFocus()
        }
        else if ( findViewById<MaterialEditText>(R.id.dateOfBirthEt).text!!.trim().isNullOrEmpty()) {
            findViewById<MaterialEditText>(R.id.dateOfBirthEt).error = getString(
                R.string.ic_select_dob_error
            )
            findViewById<MaterialEditText>(R.id.dateOfBirthEt).requestFocus()
        }
        else if (!isValidDateOfBirth(findViewById<MaterialEditText>(R.id.dateOfBirthEt).text!!.trim().toString())) {
            Toast.makeText(
                this,
                getString(R.string.ic_dob_error),
                Toast.LENGTH_SHORT
            ).show()
            findViewById<MaterialEditText>(R.id.dateOfBirthEt).error = getString(
                R.string.ic_dob_error
            )
            findViewById<MaterialEditText>(R.id.dateOfBirthEt).requestFocus()
        }

       else if (!termsAdapter.areAllChecked()) {
            Toast.makeText(
                this,
                resources.getString(R.string.compulsoryChecks),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            findViewById<ConstraintLayout>(R.id.welsaViaStartBt).disableLayout()
            submitIdentityDetails()
        }
    }

    /**
     * Builds the terms array from the loan's loanAppTerms. The AADHAAR_CONSENT key, compared
     * without case, is always sent with value 1, and other values are converted with toInt. The id
     * is included when present. DATA_PERMISSION_CONSENT, compared exactly, is left out of the
     * array. For example, key K with value "0" and id "7" becomes {"key":K,"value":0,"id":7}. A
     * "Success" reply continues to fetchKycStatus.
     */
    fun submitLoanTerms() {
        val loanTerms = loanApplication.loanAppTerms!!
        showLoading()
        val terms = JSONArray()
        loanTerms.forEach {
            val term = JSONObject()
            term.put("key", it!!.key!!)
            if (it.key!!.lowercase() == ApiFeilds.AADHAAR_CONSENT.lowercase())
                term.put("value", 1)
            else
                term.put("value", it.value!!.toInt())
            if (it.id != null)
                term.put("id", it.id!!.toInt())
            if (it.key != ApiFeilds.DATA_PERMISSION_CONSENT)
                terms.put(term)
        }
        viewModel.saveLoanTerms(terms, appId, applicantId, stepId27, -1).observe(this) { result ->
            dismissLoading()
            when {
                result == null -> {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                }
                result.trim().lowercase() == "Success".lowercase() -> {
                    fetchKycStatus()
                }
                else -> {
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
                    findViewById<ConstraintLayout>(R.id.welsaViaStartBt).enableLayout()
                }
            }
        }
    }

    /**
     * The regex check runs first. The matcher is then reset and find is run again so that group
     * values can be read. "31-04-1990" fails the 31-day-month rule. February allows day 29 only
     * when the year is divisible by 4, so "29-02-2000" passes and "29-02-2001" fails. Any other
     * date that matches the pattern passes.
     */
    fun isValidDateOfBirth(date: String?): Boolean {
        val datePattern = Pattern.compile(DATE_PATTERN)
        val matcher = datePattern.matcher(date)
        if (matcher.matches()) {
            matcher.reset()
            if (matcher.find()) {
                val day = matcher.group(1)
                val month = matcher.group(2)
                val year = matcher.group(3).toInt()
                if (day == "31" && (month == "4" || month == "6" || month == "9"
                            || month == "11" || month == "04" || month == "06" || month == "09")
                ) {
                    return false // only 1,3,5,7,8,10,12 has 31 days
                } else if (month == "2" || month == "02") {
                    //leap year
                    return if (year % 4 == 0) {
                        !(day == "30" || day == "31")
                    } else !(day == "29" || day == "30" || day == "31")
                } else {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Gives the base activity the appId read from the intent.
     */
    override fun getAppIdValue(): Int {
        return appId
    }

    /**
     * Hands the base activity the injected object through a cast.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    /**
     * Handles only request code 1001. When the ERROR flag is set it shows the returned message or
     * a fallback toast. Otherwise the returned id is looked up in the IPCData instance, cast to
     * ECSZipKycData and passed to submitOkycData. A missing id (-1) does nothing, and missing
     * result data shows a failure toast.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001) {
            if (data != null) {
                val isError = data.getBooleanExtra("ERROR", false)

                if (isError) {
                    val errorCode = data.getStringExtra("ERROR_CODE")
                    val errorMessage = data.getStringExtra("ERROR_MESSAGE")
                    Toast.makeText(this, errorMessage ?: "Response failure try again", Toast.LENGTH_SHORT).show()
                } else {
                    // The KYC data is kept in memory and handed over by its id
                    val kycDataId = data.getIntExtra("KYC_DATA_ID", -1)

                    if (kycDataId != -1) {
                        val rawData =
                            IPCData.getInstance().getIPCData(kycDataId)

                        val okycData = rawData as ECSZipKycData

                        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show()

                        submitOkycData(okycData)

                    }
                }
            } else {
                Toast.makeText(this, "Response failure try again", Toast.LENGTH_SHORT).show()
            }
        }
    }




    /**
     * Maps each offline KYC field to a JSON key. Some keys differ from the property names:
     * mobileNumber goes to verifiedMobileNumber, emailId to verifiedEmailId, postOffice to
     * postoffice, and geteAadhaarImage to eAadhaarImage. photo is sent through toString. With
     * org.json, putting a null value removes the key, so null fields are absent from the output.
     */
    fun buildOkycJson(okycData: ECSZipKycData): JSONObject {
        val json = JSONObject()
        json.put("name", okycData.name)
        json.put("address", okycData.address)
        json.put("maskedAadhaarNumber", okycData.maskedAadhaarNumber)
        json.put("photo", okycData.photo.toString())
        json.put("dob", okycData.dob)
        json.put("gender", okycData.gender)
        json.put("verifiedMobileNumber", okycData.mobileNumber)
        json.put("verifiedEmailId", okycData.emailId)
        json.put("maskedEmail", okycData.maskedEmail)
        json.put("maskedMobile", okycData.maskedMobile)
        json.put("faceAuthStatus", okycData.faceAuthStatus)
        json.put("faceAuthScore", okycData.faceAuthScore)
        json.put("faceAuthImage", okycData.faceAuthImage)
        json.put("otpAuthStatus", okycData.otpAuthStatus)
        json.put("transactionTimestamp", okycData.transactionTimestamp)
        json.put("kycTimestamp", okycData.kycTimestamp)
        json.put("rawXml", okycData.rawXml)
        json.put("version", okycData.version)
        json.put("transactionReferenceNumber", okycData.transactionReferenceNumber)
        json.put("eAadhaarImage", okycData.geteAadhaarImage())
        json.put("careOf", okycData.careOf)
        json.put("district", okycData.district)
        json.put("landmark", okycData.landmark)
        json.put("house", okycData.house)
        json.put("location", okycData.location)
        json.put("pincode", okycData.pincode)
        json.put("postoffice", okycData.postOffice)
        json.put("state", okycData.state)
        json.put("street", okycData.street)
        json.put("subDistrict", okycData.subDistrict)
        json.put("vtc", okycData.vtc)
        json.put("country", okycData.country)
        json.put("sourceData", okycData.sourceData)
        json.put("sourceDataPassword", okycData.sourceDataPassword)
        return json
    }

    /**
     * Clears any loading indicator still shown when the screen comes back into view.
     */
    override fun onRestart() {
        super.onRestart()
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()

        dismissLoading()
    }

    /**
     * The default back action is used until the loan has loaded. After that, navigation goes
     * through UiMapNavigator using step "27" of the loaded loan, and any exception is only
     * printed.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            UiMapNavigator.goBackByStepId(this,loanApplication,"27",appId,applicantId)

        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Injection runs before super.onCreate so the injected fields exist, and the layout is set
     * before any findViewById. Preferences and intent extras are read before fetchLoanAppData
     * because the loan request needs appId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_init_kyc)
        isEmployee = appPreferences.getIsEmployee()
        lifeCycleStatus = appPreferences.getLifeCycleStatus()!!
        fetchIntentData()
        fetchLoanAppData()
        sendAnalytics("start")
    }
}
