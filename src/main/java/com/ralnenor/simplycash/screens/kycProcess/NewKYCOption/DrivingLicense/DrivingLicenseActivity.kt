/*
 * Collects a driving-licence number, date of birth and gender for a loan applicant's KYC step and
 * sends them for validation. If validation succeeds, it marks UI-map steps "3" and "4" complete
 * and opens personal details. onCreate reads appId and applicantId from the intent and installs
 * the date-of-birth formatter. Each onResume reloads the loan application, records the step ids
 * and then calls inits, which wires the form and loads the gender options. inits must run only
 * after loanApplication is assigned, because loadGenderOptions reads it. Back presses and
 * non-success validation results return to KYCOptionSelectionActivity with the key
 * "drivingLicenseError" and a reason string.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_driving_license.*

import app.dialog.options.OptionsDialogFragment
import app.drivinglicense.DrivingLicenseApi
import dagger.android.AndroidInjection
import app.ui.BoundedDatePicker
import app.ui.hide

class DrivingLicenseActivity : LoanUtilBaseActivity() {

    companion object {
        /**
         * Starts Activity
         * @param from Reference from which is starting this activity
         * @param appId Application ID in App
         * @param applicantId User application ID in App
         */
        fun start(
            from: Activity,
            appId: Int,
            applicantId: Int
        ) {
            // The extra keys "appId" and "applicantId" must match the keys read in
            // fetchIntentData.
            from.startActivity(
                Intent(from, DrivingLicenseActivity::class.java).apply {
                    putExtra("applicantId", applicantId)
                    putExtra("appId", appId)
                }
            )
        }
    }

    /**
     * The injected instance is replaced in inits by a picker built with explicit year bounds.
     */
    @Inject
    lateinit var datePickerDialog: BoundedDatePicker

    @Inject
    lateinit var viewModel: DrivingLicenseApi

    @Inject
    lateinit var appPreferences: AppPreferences

    // Inserts '-' separators while the date of birth is typed
    private var dateOfBirthWatcher: TextWatcher? = null

    // Declare variables for valid date pattern
    private val DATE_PATTERN = "^(3[01]|[12][0-9]|0[1-9])-(1[0-2]|0[1-9])-([0-9]{4})$"

    /**
     * Stays 0 when the extra is missing or is 0, and is then sent as is to every view-model call.
     */
    private var appId: Int = 0
    private var applicantId: Int = 0
    private lateinit var loanApplication: LoanApplication
    /**
     * Keeps -1 when no uiMap entry has stepId "3", and that -1 is then passed to completeKycUiMap
     * (step4ItemId works the same way for stepId "4").
     */
    private var step3ItemId: Int = -1
    private var step4ItemId: Int = -1

    /**
     * An empty string means no gender is chosen, and the Next button rejects the form in that
     * case; it is filled either from the applicant's saved genderId or from the options dialog.
     */
    private var genderId: String = ""
    /**
     * Stays null until the master data arrives, so a gender tap before then throws inside the try
     * and does nothing.
     */
    private var genderOptions: ArrayList<Option>? = null

    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        // The cast succeeds only if the injected DrivingLicenseApi object is also a
        // LoanUtilViewModel; otherwise it throws ClassCastException.
        return viewModel as LoanUtilViewModel
    }

    override fun onBackPressed() {
        // Leaving this screen is reported to the selection screen as "CANCELLED" under the same
        // error key that failed validations use.
        KYCOptionSelectionActivity.start(
            this,
            appId,
            applicantId,
            "drivingLicenseError",
            "CANCELLED"
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the @Inject fields are already set when the
        // base class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driving_license)

        fetchIntentData()

        dateOfBirthWatcher = object : TextWatcher {
            // setText below fires onTextChanged again, so this flag makes that nested call return
            // at once instead of reformatting without end.
            private var ignoreChange = false
            private val separator = "-"

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (ignoreChange) {
                    ignoreChange = false
                    return
                }

                fun currentDateText(): String {
                    // Text is capped at 10 characters, the length of "dd-mm-yyyy", and anything
                    // typed past that is dropped on the next rewrite.
                    return if (dateOfBirthEt.text!!.length >= 10) {
                        dateOfBirthEt.text.toString().substring(startIndex = 0, endIndex = 10)
                    } else {
                        dateOfBirthEt.text.toString()
                    }
                }

                fun appendSeparator(s: String, position: Int): String {
                    var ss = s
                    // Only acts when the text length lands exactly on a separator position. Typing
                    // the second digit ("12", start 1, before 0) gives "12-". Deleting the '-'
                    // from "12-05-" leaves "12-05" with start 5, so start < 5 fails and the last
                    // digit is dropped, giving "12-0".
                    if (s.length == position) {
                        ss = if (before <= position && start < position) {
                            s + separator
                        } else {
                            s.dropLast(1)
                        }
                    }
                    return ss
                }

                var newStr = currentDateText()

                newStr = appendSeparator(newStr, 2)
                newStr = appendSeparator(
                    newStr,
                    5
                )       // adding '-' character

                // The whole field is rewritten on every change, and the cursor is moved to the
                // end, so edits in the middle of the date always leave the cursor at the end.
                ignoreChange = true
                dateOfBirthEt.setText(newStr)
                dateOfBirthEt.setSelection(dateOfBirthEt.text!!.length)
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        }

        dateOfBirthEt?.setAllCaps(false)
        // A date chosen in the picker also passes through this watcher; a full value such as
        // "12-05-1990" has length 10, matches neither separator position and stays unchanged.
        dateOfBirthEt?.addTextChangedListener(dateOfBirthWatcher)
    }

    override fun onResume() {
        super.onResume()
        // The loan data is refetched on every resume, and each successful fetch runs inits again.
        fetchLoanAppData()
    }

    private fun inits() {

        stepProgressToolbarTitle.text = resources.getString(R.string.drivinglicense)

        stepProgressToolbarInfoTextTv.hide()


        circle1.setImageDrawable(resources!!.getDrawable(R.drawable.circle_with_holes_first))//for first screen.

        stepProgressToolbarBackBt.setOnClickListener {
            onBackPressed()
        }

        //date of birth datepicker
        datePickerDialog = BoundedDatePicker(
            this,
            2000,
            12,
            12,
            Calendar.getInstance().get(Calendar.YEAR) - 100,
            Calendar.getInstance().get(Calendar.YEAR) - 17
        )

        birthDatePickerIV.setOnClickListener {
            datePickerDialog.show()
        }

        datePickerDialog.getDateSubject()?.subscribe {
            it?.let {
                // Parsing and re-formatting with the same pattern normalises the picked string, so
                // "1-2-1990" becomes "01-02-1990". SimpleDateFormat is lenient by default, so an
                // out-of-range day rolls into the next month, and an unparseable string throws
                // ParseException.
                val sdf = SimpleDateFormat("dd-MM-yyyy")
                val selectedDate = SimpleDateFormat("dd-MM-yyyy").format(sdf.parse(it))
                dateOfBirthEt.setText(selectedDate.toString())
            }
        }

        loadGenderOptions()

        // Opens the options dialog with the current genderId preselected; choosing an option
        // stores its id and shows its name in the field.
        genderMv.setSelectListener {
            try {
                OptionsDialogFragment.newInstanceAndShow(
                    supportFragmentManager,
                    "genderDialog",
                    OptionsList(genderOptions!!),
                    "Gender",
                    genderId
                ).setListener(object : OptionsDialogFragment.OptionSelectionListener {
                    override fun onOptionSelected(option: Option) {
                        genderId = option.id
                        genderMv.setEditTextData(option.name)
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Next is enabled only when three things hold together: the box is ticked, the trimmed
        // licence number has at least 10 characters, and the date of birth is not blank. The same
        // rule is checked again in the licence-number watcher below.
        kycDLCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && drivingLicenseNoEt.text.toString().trim().length >= 10 && dateOfBirthEt.text.toString()
                    .trim().isNotEmpty()
            ) {
                kycDLNextBtn.isEnabled = true
                kycDLNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))

            } else {
                kycDLNextBtn.isEnabled = false
                kycDLNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))

            }
        }

        drivingLicenseNoEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Runs on every edit, as onTextChanged does, so the button always reflects the
                // latest text, for example 9 characters disabled and 10 enabled.
                if (s.toString().trim().length >= 10 && kycDLCheckbox.isChecked && dateOfBirthEt.text.toString()
                        .trim().isNotEmpty()
                ) {
                    kycDLNextBtn.isEnabled = true
                    kycDLNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))

                } else {
                    kycDLNextBtn.isEnabled = false
                    kycDLNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s.toString().trim().length >= 10 && kycDLCheckbox.isChecked && dateOfBirthEt.text.toString()
                        .trim().isNotEmpty()
                ) {
                    kycDLNextBtn.isEnabled = true
                    kycDLNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))

                } else {
                    kycDLNextBtn.isEnabled = false
                    kycDLNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))

                }
            }
        })

        kycDLNextBtn.setOnClickListener(View.OnClickListener {

            // The checks run in order: licence, date present, date valid, gender. The first one
            // that fails shows a toast, focuses its field and stops the submit.
            if (drivingLicenseNoEt.text!!.trim().equals("") || drivingLicenseNoEt.text!!.length == 0) {
                val drivingLicenseError =
                    resources.getString(R.string.emptydrivinglicense)
                Toast.makeText(this, drivingLicenseError, Toast.LENGTH_SHORT).show()
                drivingLicenseNoEt.requestFocus()
                return@OnClickListener
            }

            if (dateOfBirthEt.text!!.trim().isEmpty()) {
                val msg = getString(R.string.ic_select_dob_error)
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                dateOfBirthEt.requestFocus()
                return@OnClickListener
            }

            // Checks the dd-mm-yyyy format and the day count for the month; the 17/100-year picker
            // bounds are not applied to typed dates.
            if (!isValidDate(dateOfBirthEt.text!!.trim().toString())) {
                val msg = getString(R.string.ic_dob_error)
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                dateOfBirthEt.requestFocus()
                return@OnClickListener
            }

            // Both checks are needed, because a saved genderId that matches no loaded option
            // leaves genderId set while the field stays empty.
            if (TextUtils.isEmpty(genderMv.textString.trim().toString()) || genderId.isEmpty()
            ) {
                val emptyGenderError =
                    resources.getString(R.string.emptyGenderError)
                Toast.makeText(this, emptyGenderError, Toast.LENGTH_SHORT).show()
                genderMv.editText.requestFocus()
                return@OnClickListener
            }
            submitDrivingLicense()
        })
    }

    private fun fetchIntentData() {
        // getInt returns 0 for a missing key, so the 0 check keeps the default when an extra is
        // absent.
        if (null != intent.extras && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (null != intent.extras && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
    }

    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("DrivingLicenseKYCScreenGet Loan App Details", appId)
            .observe(this) {
                dismissLoading()
                // A null result or a result carrying an error shows a toast and closes the screen;
                // inits then never runs.
                if (null != it) {
                    if (it.error != null) {
                        Toast.makeText(this, it.error!!, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        loanApplication = it
                        val oAppVersionId = it.appVersionId!!

                        if (it.uiMap!!.isNotEmpty()) {
                            // Only the first entry with stepId "3" and the first with stepId "4"
                            // are kept; later duplicates are ignored.
                            for (uiMapItem in it.uiMap!!) {
                                if (uiMapItem!!.stepId!! == "3") {
                                    step3ItemId = uiMapItem.id!!
                                    uiMapItem.sequenceNo!!
                                    break
                                }
                            }
                            for (uiMapItem in it.uiMap!!) {
                                if (uiMapItem!!.stepId!! == "4") {
                                    step4ItemId = uiMapItem.id!!
                                    uiMapItem.sequenceNo!!
                                    break
                                }
                            }
                            it.uiMap!!.size
                        }
                        // Runs only after loanApplication is assigned, which loadGenderOptions
                        // needs when it reads the applicant's genderId.
                        inits()
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

            }
    }

    private fun loadGenderOptions() {
        viewModel.getMasterData("gender", "GENDER").observe(this) { res ->
            if (res != null && res.isNotEmpty()) {
                res.toString()

                val allGenderList = ArrayList<MasterDataItem>()
                allGenderList.addAll(res)

                genderOptions = ArrayList()
                // Flattens the data list of every MasterDataItem into one Option per entry; any
                // null name or id throws because of the !! operators.
                allGenderList.forEachIndexed { _, masterDataItem ->
                    masterDataItem.data!!.forEachIndexed { _, opt ->
                        genderOptions!!.add(Option(opt!!.name!!, opt.id!!, ""))
                    }
                }

                // Prefills from the first applicant's genderId, where both null and empty give "".
                genderId =
                    if (loanApplication.applicant!![0]!!.genderId == null || loanApplication.applicant!![0]!!.genderId!!.isEmpty())
                        ""
                    else
                        loanApplication.applicant!![0]!!.genderId!!.toString()

                // Shows the name of the first option whose id equals genderId; if none matches,
                // the field stays empty.
                if (genderId.isNotEmpty()) {
                    for (option in genderOptions!!) {
                        if (genderId == option.id) {
                            genderMv.setEditTextData(option.name)
                            break
                        }
                    }
                }

            } else {
                // A null or empty master-data response shows a toast and closes the screen.
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
            dismissLoading()
        }
    }

    private fun submitDrivingLicense() {
        showLoading()

        // The values are sent trimmed; the date is sent exactly as shown, in dd-mm-yyyy form.
        viewModel.validateDrivingLicense(
            appId,
            applicantId,
            drivingLicenseNoEt.text.toString().trim(),
            dateOfBirthEt.text.toString().trim(),
            this@DrivingLicenseActivity.genderId
        )
            .observe(this) {
                dismissLoading()
                if (it == null) {
                    debugToast("Something went wrong !,please try again")
                } else if (it.toLowerCase() == "Success".toLowerCase()) {
                    verifyDrivingLicense()
                } else {
                    KYCOptionSelectionActivity.start(
                        this,
                        appId,
                        applicantId,
                        "drivingLicenseError",
                        it
                    )
                    finish()
                }
            }

    }

    private fun verifyDrivingLicense() {
        showLoading()

        // Uses the step ids found in fetchLoanAppData, which are -1 if the uiMap had no matching
        // entry.
        viewModel.completeKycUiMap(appId, applicantId, step3ItemId, step4ItemId)
            .observe(this) {
                dismissLoading()
                if (null == it) {
                    Toast.makeText(
                        this,
                        "During init kyc ui map to completed" + "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (it.toLowerCase().trim() == "Success".toLowerCase()) {
                    PersonalDetailsActivity.start(
                        this,
                        appId,
                        applicantId,
                        "dl"
                    )
                    finish()
                } else {
                    Toast.makeText(
                        this,
                        "During init kyc ui map to completed:$it",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    fun isValidDate(input: String?): Boolean {
        // The regex already limits the day to 01-31, the month to 01-12 and the year to four
        // digits, so the branches below only check how many days the month has.
        val pattern: Pattern = Pattern.compile(DATE_PATTERN)
        val matcher: Matcher = pattern.matcher(input)
        if (matcher.matches()) {
            matcher.reset()
            // After matches(), reset and find run the match again so groups 1-3 hold the day,
            // month and year.
            if (matcher.find()) {
                val day = matcher.group(1)
                val month = matcher.group(2)
                val year = matcher.group(3).toInt()
                // A day of 31 is rejected for April, June, September and November, so "31-04-2000"
                // returns false.
                if (day == "31" &&
                    (month == "4" || month == "6" || month == "9" ||
                            month == "11" || month == "04" || month == "06" ||
                            month == "09")
                ) {
                    return false // only 1,3,5,7,8,10,12 has 31 days
                } else if (month == "2" || month == "02") {
                    //leap year
                    if (year % 4 == 0) {
                        if (day == "30" || day == "31") {
                            return false
                        } else {
                            return true
                        }
                    } else {
                        if (day == "29" || day == "30" || day == "31") {
                            return false
                        } else {
                            return true
                        }
                    }
                } else {
                    // Every other month accepts any day from 01 to 31 that the regex allows.
                    return true
                }
            } else {
                return false
            }
        } else {
            return false
        }
    }
}
