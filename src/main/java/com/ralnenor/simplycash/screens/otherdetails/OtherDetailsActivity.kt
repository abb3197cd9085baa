/*
 * Collects an applicant's work details (employment type, company, profession, education, current
 * and total experience, official email, monthly income and loan purpose) and submits them for the
 * loan application whose ids arrive in the starting intent. onCreate reads the intent and
 * preferences, wires the views in init, then starts a profile fetch and loadLoanDetails. When the
 * application arrives, loadLoanDetails fills the fields and starts the company, occupation-type,
 * profession, purpose and education loaders. Each loader observes a view-model call and matches a
 * saved id against the fetched options. The chosen ids live in fields shared by the pickers,
 * onActivityResult and the submit path. Next runs validateForm, then updateOccupation, then
 * submitLoanDetails, which opens the office address screen on success.
 */
package com.ralnenor.simplycash.screens.otherdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.loanpurpose.LoanPurposeActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import com.ralnenor.simplycash.views.NewMultiView
import com.rengwuxian.materialedittext.MaterialEditText
import app.dialog.options.OptionsDialogFragment
import dagger.android.AndroidInjection
import app.ui.AppUtils
import app.ui.UiMapNavigator
import app.ui.ViewUtils
import app.otherdetails.di.OtherDetailsViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * Extends LoanUtilBaseActivity. getAppIdValue and getViewModelValue hand that base class this
 * screen's appId and view model. The loaders, dialogs and submit steps below communicate only
 * through the mutable fields declared here, so changing when a field is assigned can change what
 * later callbacks send.
 */
class OtherDetailsActivity : LoanUtilBaseActivity() {
    /**
     * lateinit, so any read before assignment throws UninitializedPropertyAccessException.
     * onCreate calls AndroidInjection.inject(this) first and reads appPreferences right after it.
     */
    lateinit var viewModel: OtherDetailsViewModel

    lateinit var preferences: LoanPreferences
    lateinit var appPreferences: AppPreferences

    /**
     * Set only by onProfileLoaded, and only when the profile carries a non-empty id. Until then it
     * stays null and is passed to submitCustomerDetails as it is.
     */
    private var profileId: String? = null
    /**
     * Filled once in onCreate from the app init preferences, with null entries dropped. While it
     * is null, isUnofficialEmailDomain answers false for every domain.
     */
    private var unofficialEmailDomains: List<String>? = null
    private var autocompleteSessionToken: AutocompleteSessionToken? = null

    private lateinit var annualOptions: ArrayList<Option>

    /**
     * Null until loadOccupationTypes receives a non-empty response. onEmploymentClicked returns
     * early while it is null or empty, so no dialog opens.
     */
    private var employmentOptions: ArrayList<Option>? = null

    /**
     * Assigned in loadPurposeOptions. onPurposeClicked builds its OptionsList from it inside a try
     * block, so a tap before the options load only prints the exception.
     */
    private lateinit var loanPurposeOptions: ArrayList<Option>

    /**
     * Either set to an empty list by loadLoanDetails when no company is saved, or rebuilt by
     * loadCompanyNames from the fetched items. onCompanyNameClicked sends it to the company
     * picker.
     */
    private lateinit var companyNameOptions: ArrayList<Option>

    /**
     * professionOptions and educationOptions stay null until their loaders finish. Their click
     * handlers dereference them with !! inside try blocks, so an early tap prints the exception
     * and shows no dialog.
     */
    private var professionOptions: ArrayList<Option>? = null

    private var educationOptions: ArrayList<Option>? = null

    /**
     * Assigned in loadLoanDetails only when a response arrives without an error. Every loader
     * callback and onBackPressed read it, and onBackPressed checks isInitialized before using it.
     */
    private lateinit var loanApplication: LoanApplication

    /**
     * Taken from preferences in onCreate, then replaced with the status of the loaded application.
     * callSaveAPI sends it with every save event.
     */
    private var lifecycleStatus: String =""
    private var appId: Int = 0
    private var applicantId: Int = 0
    /**
     * Stays -1 until loadLoanDetails reads it from the application. The first callSaveAPI call
     * comes after that assignment, so the events it sends carry the loaded value.
     */
    private var appVersionId = -1
    /**
     * Defaults to 3. It is replaced by the sequenceNo of the first uiMap entry whose stepId is
     * "29". It is passed to AppRejectedActivity and markStepAsInProgress.
     */
    private var stepSequence = 3
    /**
     * stepId and nextStepId stay -1 unless uiMap holds entries with stepId "29" and "30". Both are
     * sent unchanged to submitLoanDetails.
     */
    private var stepId = -1
    private var nextStepId: Int = -1
    private var occupationId: String = ""
    private var loanDetailId: String = ""
    /**
     * A fixed value that is only passed to AppRejectedActivity.start.
     */
    private val showStepNo = 3
    /**
     * Set from the company picker result: the picked name, or null when that name is empty. It is
     * sent alongside companyId in submitLoanDetails.
     */
    private var selectedCompanyName: String? = null
    /**
     * Read from preferences in onCreate. When true, init locks the company and employment fields,
     * and the loaders default the employment type to "5".
     */
    private var isEmployee : Boolean? = false
    /**
     * Starts as an empty string and changes only when an option is picked in the income dialog.
     * submitLoanDetails sends it with !!.
     */
    private var incomeSlab: String? = ""
    private var employmentType: String? = ""
    private var loanPurposeId: String? = ""
    private var companyId: String? = ""
    private var educationId: String = ""
    private var professionId: String = ""

    /**
     * The "comeFrom" intent extra. A value equal to "onBack", ignoring case, makes loadLoanDetails
     * mark this step as in progress again.
     */
    private var comeFrom: String = ""

    /**
     * Case-insensitive linear scan of the preference list. For example, "Example.COM" matches an
     * entry "example.com". When the list was never loaded, it returns false.
     */
    private fun isUnofficialEmailDomain(domain: String): Boolean {
        if (unofficialEmailDomains != null) {
            for (i in unofficialEmailDomains!!) {
                if (domain.lowercase(Locale.getDefault()) == i.lowercase(Locale.getDefault())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns false when the applicant list is empty or the first applicant has no dob. Otherwise
     * it compares the age from AppUtils.getAgeFromDob with a float built from the total-experience
     * fields. validateForm calls it only after both of those fields are confirmed to hold
     * integers, so toFloat does not meet an empty string.
     */
    private fun isExperienceValidForAge(): Boolean {
        // A null applicant list skips this check. It then reaches the dob lookup, where the safe
        // call yields null and the elvis returns false.
        if (loanApplication.applicant != null && loanApplication.applicant!!.size == 0)
            return false
        val dob = loanApplication.applicant?.get(0)?.dob
            ?: return false
        val age = dob.let { AppUtils.getAgeFromDob(it) }
        // The years and months texts are joined with a dot, not added. For example, years "5" and
        // months "6" become the string "5.6" and then the float 5.6.
        val agePlusExp: Float =
            (findViewById<MaterialEditText>(R.id.otherDetailsTotalExpYearsEt).text.toString()
                .trim() +
                    "." + findViewById<MaterialEditText>(R.id.otherDetailsTotalExpMonthsEt).text.toString()
                .trim()).toFloat()
        // Strictly greater: an age equal to the combined value fails the check, and validateForm
        // then shows invalidOverallExperienceError.
        return age > agePlusExp
    }

    /**
     * Fetches company items for the saved company id and search text, and rebuilds
     * companyNameOptions from them. The field then shows the option whose id matches the saved
     * company id. If none matches, it shows the free-text otherCompany. If that is null, the field
     * is left alone. An empty or null response shows a toast but leaves the screen open.
     * dismissLoading runs on both paths.
     */
    private fun loadCompanyNames(occupationCompanyId: String, searchText: String) {
        viewModel.fetchDataItems(occupationCompanyId, searchText).observe(this) { it: List<DataItem?>? ->
            if (it != null && it.isNotEmpty()) {
                // A new list replaces the old one on each emission, so repeated emissions do not
                // accumulate duplicates.
                companyNameOptions = ArrayList()

                for (i in it)
                    companyNameOptions.add(Option(i!!.name!!, i.id!!, ""))
                // The saved company id from the loaded application takes priority here over any
                // company picked before this response arrived.
                companyId = if (loanApplication.applicant!![0]!!.occupation!!.companyId == null) {
                    ""
                } else {
                    loanApplication.applicant!![0]!!.occupation!!.companyId
                }
                if (!companyId.isNullOrEmpty()) {
                    var companyNameStr = ""
                    for (option in companyNameOptions) {
                        if (companyId!! == option.id) {
                            companyNameStr = option.name
                            break
                        }
                    }
                    // Reached when the fetched list holds no option with the saved id.
                    if (companyNameStr.isEmpty()) {
                        companyNameStr =
                            if (loanApplication.applicant!![0]!!.occupation!!.otherCompany == null) {
                                ""
                            } else {
                                loanApplication.applicant!![0]!!.occupation!!.otherCompany!!
                            }
                    }
                    if (companyNameStr.isNotEmpty()) {
                        findViewById<NewMultiView>(R.id.companyNameMv).setEditTextData(
                            companyNameStr
                        )
                    }
                    // Uses the same rule as loadOccupationTypes: "5" for an employee, otherwise
                    // the saved occupation type id, or an empty string when it is null. Whichever
                    // loader callback runs last sets the final value, and for an employee both set
                    // "5".
                    employmentType = if (isEmployee!!) {
                        "5"
                    } else {
                        if (loanApplication.applicant!![0]!!.occupation!!.occupationTypeId != null)
                            loanApplication.applicant!![0]!!.occupation!!.occupationTypeId.toString() else ""
                    }

                }
            } else {
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs for both empty and non-empty responses, so the spinner shown by loadLoanDetails
            // is cleared even on failure.
            dismissLoading()
        }
    }

    /**
     * Flattens the data of every master item into educationOptions and sorts them. It then shows
     * the option matching the saved education id. Every non-empty response ends by dismissing the
     * loader and enabling the next button. onCreate disables that button, and this is its first
     * enable. An empty or null response shows a toast and finishes the screen.
     */
    private fun loadEducationOptions() {
        viewModel.fetchMasterData("education","EDUCATION").observe(this) { it: List<MasterDataItem>? ->
            if (it != null && it.isNotEmpty()) {
                educationOptions = ArrayList()

                for (i in it)
                    for (j in i.data!!) {
                        educationOptions!!.add(Option(j!!.name!!, j.id!!, j.sequence!!))
                    }
                // Sorted by code, which was filled from each item's sequence, so the dialog lists
                // options in that order rather than in response order.
                educationOptions!!.sortWith(Comparator { t: Option?, t2: Option? ->
                    t!!.code.compareTo(t2!!.code)
                })
                // The saved id is converted to a string so it can be compared with option ids,
                // which are strings.
                educationId = if (loanApplication.applicant!![0]!!.educationId == null) {
                    ""
                } else {
                    loanApplication.applicant!![0]!!.educationId!!.toString()
                }
                // The button is enabled once the options are loaded, whether or not the saved
                // education matches one of them.
                if (!educationId.isNullOrEmpty()) {
                    for (option in educationOptions!!) {
                        if (educationId == option.id) {
                            findViewById<NewMultiView>(R.id.otherDetailsEducationMv).setEditTextData(
                                option.name
                            )
                            // return@observe ends only this observer callback. It keeps the
                            // dismiss-and-enable steps below from running a second time.
                            dismissLoading()

                            val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
                            AppUtils.enableButton(nextButton)
                            return@observe
                        }
                    }
                    // No option matches the saved education: the user picks one from the list
                    dismissLoading()
                    AppUtils.enableButton(findViewById<AppCompatButton>(R.id.nextBt))
                    return@observe
                }
                // Reached only when no education is saved, so the field stays empty until the user
                // picks one.
                dismissLoading()

                val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
                AppUtils.enableButton(nextButton)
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

    /**
     * Flattens every master item's data into employmentOptions with an empty code. It recomputes
     * employmentType and shows the matching option's name, stopping at the first match. An empty
     * or null response shows a toast and finishes. dismissLoading runs either way.
     */
    private fun loadOccupationTypes() {
        viewModel.fetchMasterData("occupationType","OCCUPATION")
            .observe(this) { it: List<MasterDataItem>? ->
                if (it != null && it.isNotEmpty()) {
                    employmentOptions = ArrayList()

                    for (k in it)
                        for (i in k.data!!)
                            employmentOptions!!.add(Option(i!!.name!!, i.id!!, ""))

                    employmentType = if (isEmployee!!) {
                        "5"
                    } else {
                        if (loanApplication.applicant!![0]!!.occupation?.occupationTypeId != null)
                            loanApplication.applicant!![0]!!.occupation!!.occupationTypeId.toString() else ""
                    }

                    if (!employmentType.isNullOrEmpty()) {
                        for (option in employmentOptions!!) {
                            if (employmentType!! == option.id) {
                                findViewById<NewMultiView>(R.id.employmentTypeMv).setEditTextData(
                                    option.name
                                )
                                break
                            }
                        }
                    }
                } else {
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

    /**
     * Requests the loan application for appId and drives the rest of the screen's setup from it. A
     * response with an error, or no response at all, shows a toast and finishes. A rejected
     * application is sent to AppRejectedActivity. Otherwise the method records events, fills ids
     * and fields from the application and uiMap, and starts the option loaders. Those loaders read
     * loanApplication, so they start only after it is assigned.
     */
    private fun loadLoanDetails() {
        showLoading()
        viewModel.requestLoanDetails(
            "WorkDetailScreen-Get Loan App Details", appId
        )
            .observe(this) { localLoanApplication: LoanApplication? ->
                if (localLoanApplication != null) {
                    if (localLoanApplication.error != null) {
                        Toast.makeText(this, localLoanApplication.error!!, Toast.LENGTH_SHORT).show()
                        finish()

                    } else {

                        loanApplication = localLoanApplication

                        // The status is saved to preferences before the rejection check, so a
                        // rejected status is stored as well.
                        appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)

                        lifecycleStatus = loanApplication.lifecycleStatus!!

                        // The comparison ignores case. The step-29 sequence number is read from uiMap
                        // here, and this screen is finished after starting the rejected screen.
                        if(loanApplication.lifecycleStatus!!.lowercase(Locale.getDefault()) == "Rejected".lowercase(Locale.getDefault())){
                            localLoanApplication.uiMap?.firstOrNull { it?.stepId == "29" }?.sequenceNo?.let { stepSequence = it }
                            AppRejectedActivity.start(this@OtherDetailsActivity,appId, applicantId, stepSequence, showStepNo, resources.getString(R.string.loanRejectedMssg),lifecycleStatus)
                            dismissLoading()
                            finish()
                            return@observe
                        }
                        // Assigned before callSaveAPI below, so the first save event carries the
                        // loaded version id instead of -1.
                        appVersionId = loanApplication.appVersionId!!
                        moengageEvents("WorkDetailScreen", "35_ON_OTHER_DETAILS", "On_Work_Detail_Screen",lifecycleStatus)
                        trackEvent("WorkDetailScreen", "ON_OTHER_DETAILS_35", "On_Work_Detail_Screen")
                        // The event is actually sent only when preferences hold a non-empty user
                        // id and appFlyerId.
                        callSaveAPI("Work_Details", "35_ON_OTHER_DETAILS", "On_Work_Detail_Screen")

                        // For an employee, occupationId, the office-address button text and the
                        // company title change only when the saved occupation has an id. Otherwise
                        // occupationId keeps its previous value. For others, occupationId falls
                        // back to an empty string.
                        if(isEmployee!!){
                            if (loanApplication.applicant!![0]!!.occupation != null && localLoanApplication.applicant!![0]!!.occupation!!.id != null) {
                                occupationId = localLoanApplication.applicant!![0]!!.occupation!!.id!!.toString()
                                findViewById<AppCompatButton>(R.id.nextBt).setText(R.string.continue_to_office_address)
                                findViewById<NewMultiView>(R.id.companyNameMv).setViewTitle(resources.getString(
                                    R.string.CompanyNameNew))
                            }
                        }else{
                            occupationId =
                                if (loanApplication.applicant!![0]!!.occupation != null && localLoanApplication.applicant!![0]!!.occupation!!.id != null) {
                                    localLoanApplication.applicant!![0]!!.occupation!!.id!!.toString()
                                } else {
                                    ""
                                }
                        }

                        // An employee defaults to "5", but a saved occupation type overrides that
                        // default. For example, a saved type 3 gives "3", and no saved type gives
                        // "5". The occupation-type and company-name callbacks later reset it to
                        // "5" for an employee.
                        if(isEmployee!!){
                            employmentType = "5"
                            if (loanApplication.applicant!![0]!!.occupation != null && localLoanApplication.applicant!![0]!!.occupation!!.occupationTypeId != null) {
                                employmentType = loanApplication.applicant!![0]!!.occupation!!.occupationTypeId!!.toString()
                            }
                        }else{
                            employmentType =
                                if (loanApplication.applicant!![0]!!.occupation != null && localLoanApplication.applicant!![0]!!.occupation!!.occupationTypeId != null) {
                                    loanApplication.applicant!![0]!!.occupation!!.occupationTypeId!!.toString()
                                } else {
                                    ""
                                }
                        }

                        // Prefills each experience field only when its saved value is non-null.
                        // setText fires the month watchers added in init, so a saved month above
                        // 11 is shown as 11.
                        if (loanApplication.applicant!![0]!!.occupation != null) {
                            if (localLoanApplication.applicant!![0]!!.occupation!!.currentOccupationYrs != null) (findViewById<View>(
                                R.id.otherDetailsCurrentExpYearsEt
                            ) as MaterialEditText).setText(
                                localLoanApplication.applicant!![0]!!.occupation!!.currentOccupationYrs.toString()
                            )

                            if (localLoanApplication.applicant!![0]!!.occupation!!.currentOccupationMonths != null) (findViewById<View>(
                                R.id.otherDetailsCurrentExpMonthsEt
                            ) as MaterialEditText).setText(
                                localLoanApplication.applicant!![0]!!.occupation!!.currentOccupationMonths.toString()
                            )

                            if (localLoanApplication.applicant!![0]!!.occupation!!.prevOccupationYrs != null) (findViewById<View>(
                                R.id.otherDetailsTotalExpYearsEt
                            ) as MaterialEditText).setText(
                                localLoanApplication.applicant!![0]!!.occupation!!.prevOccupationYrs.toString()
                            )

                            if (localLoanApplication.applicant!![0]!!.occupation!!.prevOccupationMonths != null) (findViewById<View>(
                                R.id.otherDetailsTotalExpMonthsEt
                            ) as MaterialEditText).setText(
                                localLoanApplication.applicant!![0]!!.occupation!!.prevOccupationMonths.toString()
                            )
                        }
                        // Empty when there is no loan detail or the detail has no id. It is sent
                        // in submitLoanDetails.
                        loanDetailId =
                            if (loanApplication.loanDetail != null && localLoanApplication.loanDetail!!.id != null) {
                                localLoanApplication.loanDetail!!.id!!.toString()
                            } else {
                                ""
                            }
                        // This first value is replaced when the purpose options arrive, and
                        // loadPurposeOptions trims the id before matching it.
                        loanPurposeId =
                            if (loanApplication.loanDetail != null && localLoanApplication.loanDetail!!.purposeOfLoanId != null) {
                                loanApplication.loanDetail!!.purposeOfLoanId.toString()
                            } else {
                                ""
                            }

                        // The first entry with stepId "29" supplies this step's id and sequence.
                        // The first entry with stepId "30" supplies nextStepId. Later duplicates
                        // are ignored because of the breaks.
                        if (localLoanApplication.uiMap!!.isNotEmpty()) {
                            for (item in localLoanApplication.uiMap!!) {
                                if (item!!.stepId!! == "29") {
                                    stepId = item.id!!
                                    stepSequence = item.sequenceNo!!
                                    break
                                }
                            }
                            for (item in localLoanApplication.uiMap!!) {
                                if (item!!.stepId!! == "30") {
                                    nextStepId = item.id!!
                                    val nextSequence = item.sequenceNo!!
                                    break
                                }
                            }
                        }
                        // showLoading runs again because marking the step is a separate request
                        // made through the base class with the full uiMap.
                        if (comeFrom.equals("onBack", ignoreCase = true)) {
                            showLoading()
                            markStepAsInProgress(
                                "WorkDetailScreen-mark step as in progress",
                                appId,
                                applicantId,
                                stepId,
                                stepSequence,
                                localLoanApplication.uiMap!!
                            )
                        }
                        // Without a saved company, the options become an empty list, so
                        // onCompanyNameClicked can still build an OptionsList. With one, the names
                        // are fetched using an empty search text.
                        if (loanApplication.applicant!![0]!!.occupation?.companyId == null) {
                            companyNameOptions = ArrayList()
                        } else {
                            loadCompanyNames(
                                loanApplication.applicant!![0]!!.occupation!!.companyId.toString(),
                                ""
                            )
                        }
                        // The four master-data requests start together. Their callbacks may finish
                        // in any order, and each one writes only its own options and field, except
                        // that two of them both set employmentType.
                        loadOccupationTypes()
                        (findViewById<View>(R.id.otherDetailsIncomeEt) as MaterialEditText).setHint(
                            resources.getString(R.string.netMonthlyIncome)
                        )
                        loadProfessionOptions()
                        loadPurposeOptions()
                        loadEducationOptions()

                        // The email is prefilled only when it is non-empty. validateForm requires
                        // it only when the employment text is "SALARIED".
                        if (loanApplication.applicant!![0]!!.occupation?.officialEmailId != null
                                && loanApplication.applicant!![0]!!.occupation!!.officialEmailId!!.isNotEmpty())
                        {
                            val emailEt = findViewById<EditText>(R.id.otherDetailsEmailEt)
                            emailEt.setText(loanApplication.applicant!![0]!!.occupation!!.officialEmailId!!.toString())

                        }

                        // The income is prefilled as text. submitLoanDetails later parses this
                        // field with toFloat.
                        if (loanApplication.applicant!![0]!!.monthlyNetIncome != null && loanApplication.applicant!![0]!!.monthlyNetIncome!!.isNotEmpty() ){
                            val monthlyNetIncomeEt = findViewById<EditText>(R.id.otherDetailsIncomeEt)
                            monthlyNetIncomeEt.setText(loanApplication.applicant!![0]!!.monthlyNetIncome!!.toString())
                        }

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



    /**
     * Only the first master item's data becomes loanPurposeOptions, while the occupation and
     * education loaders flatten all items. The matching option's name is then shown. An empty or
     * null response shows a toast and finishes. dismissLoading runs either way.
     */
    private fun loadPurposeOptions() {
        viewModel.fetchMasterData("purposeOfLoan","PURPOSE")
            .observe(this) { masterDataItems: List<MasterDataItem>? ->
                if (masterDataItems != null && masterDataItems.isNotEmpty()) {
                    loanPurposeOptions = ArrayList()
                    val masterDataItem = masterDataItems[0]
                    val data = masterDataItem.data
                    for (i in data!!) {
                        loanPurposeOptions.add(Option(i!!.name!!, i.id!!, ""))
                    }
                    // A missing loanDetail leaves the purpose empty. The saved
                    // purpose id is trimmed before it is matched against option ids.
                    loanPurposeId =
                        if (loanApplication.loanDetail?.purposeOfLoanId == null) {
                            ""
                        } else {
                            loanApplication.loanDetail!!.purposeOfLoanId.toString().trim()
                        }

                    if (!loanPurposeId.isNullOrEmpty()) {
                        for (option in loanPurposeOptions) {
                            if (loanPurposeId == option.id) {
                                findViewById<NewMultiView>(R.id.purposeMv).setEditTextData(option.name)
                                // When the matched option's name contains "Other", ignoring case,
                                // and a free-text purpose is saved, the field shows that text
                                // instead of the option name.
                                if (option.name.contains("Other",ignoreCase = true )) {
                                    if (loanApplication.loanDetail!!.purposeOfLoanOther != null) {
                                        val pLoanOther =  loanApplication.loanDetail!!.purposeOfLoanOther!!
                                        findViewById<NewMultiView>(R.id.purposeMv).setEditTextData(pLoanOther)
                                    }
                                }
                                break
                            }
                        }
                    }

                } else {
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



    /**
     * Builds professionOptions from the first master item only and shows the option whose id
     * matches the saved empTypeId. An empty or null response shows a toast and finishes. This
     * callback does not call dismissLoading.
     */
    private fun loadProfessionOptions() {
        viewModel.fetchMasterData("employmentType","PROFESSION").observe(this) { list: List<MasterDataItem>? ->
            if (list != null && list.isNotEmpty()) {
                professionOptions = ArrayList()

                for (i in list[0].data!!)
                    professionOptions!!.add(Option(i!!.name!!, i.id!!, ""))
                professionId = if (loanApplication.applicant!![0]!!.occupation?.empTypeId == null) {
                    ""
                } else {
                    loanApplication.applicant!![0]!!.occupation!!.empTypeId!!.toString()
                }
                if (!professionId.isNullOrEmpty()) {
                    for (option in professionOptions!!) {
                        if (professionId == option.id) {
                            findViewById<NewMultiView>(R.id.otherDetailsProfessionMv).setEditTextData(
                                option.name
                            )
                            break
                        }
                    }
                }
            } else {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
    }

    /**
     * Clears the loader. It then stores the profile id when one is present, or shows the profile's
     * error message, leaving profileId unchanged. A null profile changes nothing else.
     */
    private fun onProfileLoaded(profileData: ProfileData?) {
        dismissLoading()
        if (profileData != null) {
                dismissLoading()

                if (profileData.id != null && !profileData.id.isNullOrEmpty()) {
                    profileId = profileData.id

                } else {
                    Toast.makeText(this, profileData.error!!, Toast.LENGTH_SHORT).show()
                }

        }
    }

    private fun extractEmailDomain(email: String): String {
        return email.substring(email.indexOf("@") + 1)
    }

    /**
     * Opens the help screen and finishes this one, so backing out of help does not return here.
     */
    private fun onHelpClicked(view: View) {
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * Only wired for non-employees in init. The dialog preselects the current employmentType.
     * Picking an option stores its id and name. Id "5" switches the button to the office-address
     * text and the company title to CompanyNameNew. Any other id switches to the business-address
     * text and CompanyName.
     */
    private fun onEmploymentClicked(view: View) {
        if (employmentOptions == null || employmentOptions!!.size == 0) {
            return
        }
        val fragmentManager = this.supportFragmentManager
        val optionsList = OptionsList(employmentOptions!!)
        val optionSelectionDialog = OptionsDialogFragment.newInstanceAndShow(
            fragmentManager, "employmentSelDialog", optionsList,
            "Employment Type", employmentType
        )
        optionSelectionDialog.setListener(object : OptionsDialogFragment.OptionSelectionListener {
            override fun onOptionSelected(option: Option) {
                employmentType = option.id
                findViewById<NewMultiView>(R.id.employmentTypeMv).setEditTextData(option.name)
                if(option.id == "5"){
                    findViewById<AppCompatButton>(R.id.nextBt).setText(R.string.continue_to_office_address)
                    findViewById<NewMultiView>(R.id.companyNameMv).setViewTitle(resources.getString(
                        R.string.CompanyNameNew))
                }else{
                    findViewById<AppCompatButton>(R.id.nextBt).setText(R.string.continue_to_business_address)
                    findViewById<NewMultiView>(R.id.companyNameMv).setViewTitle(resources.getString(
                        R.string.CompanyName))
                }
            }
        })
    }

    /**
     * Opens the company picker with request code 101. onActivityResult handles the picked option.
     * Any exception while starting the picker is printed and the tap does nothing more.
     */
    private fun onCompanyNameClicked(view: View) {
        try {
            CompanyNameActivity.start(
                this@OtherDetailsActivity,
                101,
                OptionsList(
                    companyNameOptions
                ),
                appPreferences.getOtherMasterId(),
                companyId!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The chosen option id goes into incomeSlab, which submitLoanDetails sends, and its name is
     * shown in the income view. Exceptions while showing the dialog are printed.
     */
    private fun onIncomeClicked(view: View) {
        try {
            val dialog = OptionsDialogFragment.newInstanceAndShow(
                supportFragmentManager,
                "inclomeSlabSelDialog",
                OptionsList(annualOptions),
                "Net Monthly Income",
                incomeSlab
            )

            dialog.setListener(object : OptionsDialogFragment.OptionSelectionListener {
                override fun onOptionSelected(option: Option) {
                    incomeSlab = option.id
                    findViewById<NewMultiView>(R.id.annualIncomeMv).setEditTextData(option.name)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Preselects the current educationId. A pick updates both the id sent on submit and the
     * displayed name.
     */
    private fun onEducationClicked(view: View) {
        try {
            val dialog = OptionsDialogFragment.newInstanceAndShow(
                supportFragmentManager,
                "educationDialog",
                OptionsList(educationOptions!!),
                "Education",
                educationId
            )
            dialog.setListener(object : OptionsDialogFragment.OptionSelectionListener {
                override fun onOptionSelected(option: Option) {
                    educationId = option.id
                    findViewById<NewMultiView>(R.id.otherDetailsEducationMv).setEditTextData(option.name)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Preselects the current professionId. A pick updates both the id sent on submit and the
     * displayed name.
     */
    private fun onProfessionClicked(view: View) {
        try {
            val dialog = OptionsDialogFragment.newInstanceAndShow(
                supportFragmentManager,
                "professionDialog",
                OptionsList(professionOptions!!),
                "Profession",
                professionId
            )
            dialog.setListener(object : OptionsDialogFragment.OptionSelectionListener {
                override fun onOptionSelected(option: Option) {
                    professionId = option.id
                    findViewById<NewMultiView>(R.id.otherDetailsProfessionMv).setEditTextData(
                        option.name
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the purpose picker with request code 100, passing the current purpose id.
     * onActivityResult case 100 stores the result.
     */
    private fun onPurposeClicked(view: View) {
        try {
            LoanPurposeActivity.start(
                this@OtherDetailsActivity,
                100,
                OptionsList(loanPurposeOptions),
                loanPurposeId!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The button is disabled before the first request, so a second tap cannot start a parallel
     * submission. Every failure path in updateOccupation and submitLoanDetails enables it again.
     */
    private fun onNextClicked(view: View) {
        if (validateForm()) {
            val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
            AppUtils.disableButton(nextButton)
            updateOccupation()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Builds a millisecond timestamp and prepares the device fields. A usable IMEI (non-null,
     * non-empty and not containing "Null") is passed through enc, and any other value is sent raw.
     * A non-empty device id is passed through enc. The event is posted only with a non-empty user
     * id and appFlyerId. A null reply shows a generic toast, and any reply other than "Success" is
     * shown as a toast.
     */
    private fun callSaveAPI(screenName: String, eventName: String, eventType: String) {
        var deviceId = ""
        var imei: String? = "Null"
        var dateTime: String? = null
        try {
            // yyyy-MM-dd HH:mm:ss.SSS gives, for example, 2000-01-31 09:05:07.042.
            dateTime = AppUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            imei = if (appPreferences.deviceIMEI != null && !appPreferences.deviceIMEI!!.contains("Null")
                && appPreferences.deviceIMEI!! != ""){
                enc(appPreferences.deviceIMEI!!)

            } else {
                appPreferences.deviceIMEI
            }
            deviceId = if (appPreferences.deviceId.isNullOrEmpty()) {
                ""
            } else {
                enc(appPreferences.deviceId!!)
            }
        } catch (e: Exception) {
            // the device id is then sent empty
        }

        // Without a user id, or without an appFlyerId, the method returns without sending
        // anything.
        if (appPreferences.user?.authToken?.userId != null) {
            if (appPreferences.user?.authToken?.userId != "" && appPreferences.appFlyerId != null && appPreferences.appFlyerId != "") {
                viewModel.saveEventAPI(
                    appId,
                    appVersionId,
                    applicantId,
                    appPreferences.user?.authToken?.userId!! ?: "0",
                    appPreferences.productId!!,
                    appPreferences.wlhAppId,
                    deviceId,
                    screenName,
                    eventName,
                    eventType,
                    imei!!,
                    appPreferences.appFlyerId!!,
                    "",
                    dateTime!!,
                    appPreferences.currentAppStore!!,
                    lifecycleStatus
                ).observe(this) { s: String? ->
                    dismissLoading()
                    if (s == null) {
                        Toast.makeText(this,"Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    } else {
                        // Compared after trimming and lowercasing, so " SUCCESS " counts as
                        // success and shows no toast.
                        if (s.trim().lowercase(Locale.getDefault()) != "Success".lowercase(Locale.getDefault())) {
                            Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs the checks in a fixed order, and the first failing check shows its message and returns
     * false. The email checks run first but do not return. They set hasEmailError, which blocks
     * later checks from moving focus away from the email field and makes the final result false.
     * Each numeric check relies on the empty checks before it, so toInt never sees an empty
     * string.
     */
    private fun validateForm(): Boolean {
        val emailIdEt =
            findViewById<View>(R.id.otherDetailsEmailEt) as MaterialEditText
        val emailId = emailIdEt.text.toString()
        val domain = extractEmailDomain(emailId).lowercase(Locale.getDefault())
        val incomeEt =
            findViewById<View>(R.id.otherDetailsIncomeEt) as MaterialEditText
        val incomeStr = incomeEt.text.toString().trim()
        // The email is only checked for salaried employment
        val employmentMv =
            findViewById<View>(R.id.employmentTypeMv) as NewMultiView
        val employmentTypeStr = employmentMv.textString.trim()
        // An email error does not stop the other checks, but keeps the focus on the email field
        var hasEmailError = false
        // Trimmed and matched exactly, so an employment type displayed as "Salaried" skips the
        // email checks.
        if (employmentTypeStr.isNotEmpty() && employmentTypeStr == "SALARIED") {
            if (TextUtils.isEmpty((findViewById<View>(R.id.otherDetailsEmailEt) as MaterialEditText).text.toString())
            ) {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.emptyEmailAddress),
                    Toast.LENGTH_SHORT
                ).show()
                (findViewById<View>(R.id.otherDetailsEmailEt) as MaterialEditText).requestFocus()
                hasEmailError = true
            } else {
                val enteredEmail = (findViewById<View>(R.id.otherDetailsEmailEt) as MaterialEditText).text.toString()
                // The email must match Android's Patterns.EMAIL_ADDRESS. A well-formed address can
                // still fail the next branch when its domain is in the unofficial list.
                if (!(!TextUtils.isEmpty(enteredEmail) &&
                            Patterns.EMAIL_ADDRESS.matcher(enteredEmail).matches())
                ) {
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string.invalidEmailError),
                        Toast.LENGTH_SHORT
                    ).show()
                    (findViewById<View>(R.id.otherDetailsEmailEt) as MaterialEditText).requestFocus()
                    hasEmailError = true
                }  else if(isUnofficialEmailDomain(domain)){
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string.invalidEmailError),
                        Toast.LENGTH_SHORT
                    ).show()
                    (findViewById<View>(R.id.otherDetailsEmailEt) as MaterialEditText).requestFocus()
                    hasEmailError = true
                }
            }
        }
        // From here on, the checks are chained, so only the first problem is reported per tap.
        if (TextUtils.isEmpty(employmentMv.textString.trim())) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyEmploymentTypeError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) employmentMv.editText.requestFocus()
            return false
        } else if (TextUtils.isEmpty((findViewById<View>(R.id.companyNameMv) as NewMultiView).textString.trim())) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyCompanyNameError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) employmentMv.editText.requestFocus()
            return false
        }else if (((findViewById<View>(R.id.companyNameMv) as NewMultiView).textString.trim()).equals("Other",ignoreCase = true)
            || ((findViewById<View>(R.id.companyNameMv) as NewMultiView).textString.trim()).equals("Others",ignoreCase = true)) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyCompanyNameErrorNew),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) employmentMv.editText.requestFocus()
            return false
        } else if (TextUtils.isEmpty((findViewById<View>(R.id.otherDetailsProfessionMv) as NewMultiView).textString.trim())) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyProfessionError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsProfessionMv) as NewMultiView).editText.requestFocus()
            return false
        } else if (TextUtils.isEmpty((findViewById<View>(R.id.otherDetailsEducationMv) as NewMultiView).textString.trim())) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyEductionError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsEducationMv) as NewMultiView).editText.requestFocus()
            return false
        } else if ((TextUtils.isEmpty((findViewById<View>(R.id.otherDetailsCurrentExpYearsEt) as MaterialEditText).text.toString().trim()))
        ) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyCurrentYearsExperienceError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsCurrentExpYearsEt) as MaterialEditText).requestFocus()
            return false
        } else if (TextUtils.isEmpty((findViewById<View>(R.id.otherDetailsCurrentExpMonthsEt) as MaterialEditText).text.toString().trim())) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyCurrentMonthsExperienceError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsCurrentExpMonthsEt) as MaterialEditText).requestFocus()
            return false
        } else if (TextUtils.isEmpty((findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).text.toString().trim())) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyOverallYearsExperienceError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).requestFocus()
            return false
        } else if (TextUtils.isEmpty((findViewById<View>(R.id.otherDetailsTotalExpMonthsEt) as MaterialEditText).text.toString().trim())) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyOverallMonthsExperienceError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsTotalExpMonthsEt) as MaterialEditText).requestFocus()
            return false
        } else if (((findViewById<View>(R.id.otherDetailsCurrentExpYearsEt) as MaterialEditText).text.toString().trim().toInt() == 0
                    && (findViewById<View>(R.id.otherDetailsCurrentExpMonthsEt) as MaterialEditText).text.toString().trim().toInt() == 0)
        ) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.invalidCurrentExperienceError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsCurrentExpYearsEt) as MaterialEditText).requestFocus()
            return false
        } else if (((findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).text.toString().trim().toInt() == 0
                    && (findViewById<View>(R.id.otherDetailsTotalExpMonthsEt) as MaterialEditText).text.toString().trim().toInt() == 0)
        ) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.invalidOverallExperienceError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).requestFocus()
            return false
        } else if ((findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).text.toString().trim().toInt()
            < (findViewById<View>(R.id.otherDetailsCurrentExpYearsEt) as MaterialEditText).text.toString()
                .trim().toInt()
        ) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.invalidOverallExperienceError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).requestFocus()
            return false
        } else if ((((findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).text.toString()
                .trim().toInt() * 12
                    + (findViewById<View>(R.id.otherDetailsTotalExpMonthsEt) as MaterialEditText).text.toString()
                .trim().toInt())
                    < ((findViewById<View>(R.id.otherDetailsCurrentExpYearsEt) as MaterialEditText).text.toString()
                .trim().toInt() * 12
                    + (findViewById<View>(R.id.otherDetailsCurrentExpMonthsEt) as MaterialEditText).text.toString()
                .trim().toInt()))
        ) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.overallExpLesserThenCurrentError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).requestFocus()
            return false
        } else if (!isExperienceValidForAge()) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.invalidOverallExperienceError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).requestFocus()
            return false
        } else if (TextUtils.isEmpty((findViewById<View>(R.id.otherDetailsIncomeEt) as MaterialEditText).text.toString().trim())) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.emptyMonthlyIncomeError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsIncomeEt) as MaterialEditText).requestFocus()
            return false
        } else if (incomeStr == ""){
            Toast.makeText(
                this,
                this.resources.getString(R.string.invalidIncomeError),
                Toast.LENGTH_SHORT
            ).show()
            if (!hasEmailError) (findViewById<View>(R.id.otherDetailsIncomeEt) as MaterialEditText).requestFocus()
            return false
        }

        // The form passes only when no check returned early and no email error was recorded.
        return !hasEmailError
    }

    /**
     * First network step after a valid form. Without a user id, it undoes the loading state and
     * enables the button again. Otherwise it sends profileId, employmentType and companyId.
     * "Success", trimmed and ignoring case, chains to submitLoanDetails, which keeps the spinner
     * running. Any other reply is shown as a toast, and a null reply shows a generic one. Both
     * re-enable the button.
     */
    private fun updateOccupation() {
        showLoading()
        if (appPreferences.user?.authToken?.userId.isNullOrEmpty()) {
            dismissLoading()
            AppUtils.enableButton(findViewById<AppCompatButton>(R.id.nextBt))
            return
        }
        if (appPreferences.user?.authToken?.userId != null) {
            if (appPreferences.user?.authToken?.userId != "") viewModel.submitCustomerDetails(
                profileId, employmentType, companyId
            ).observe(this) { s: String? ->
                if (s == null) {
                    dismissLoading()
                    Toast.makeText(this,"Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
                    AppUtils.enableButton(nextButton)
                } else {
                    if (s.trim().lowercase(Locale.getDefault()) == "Success".lowercase(Locale.getDefault())) {
                        submitLoanDetails()
                    } else {
                        dismissLoading()
                        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
                        val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
                        AppUtils.enableButton(nextButton)
                    }
                }
            }
        }
    }

    /**
     * Shows the loader and observes the profile only when a non-empty user id exists. Otherwise it
     * shows a generic toast and fetches nothing.
     */
    private fun fetchProfileData() {
        if (appPreferences.user?.authToken?.userId != null) {
            if (appPreferences.user?.authToken?.userId != "") {

                showLoading()

                viewModel.fetchProfileData().observe(this) { profileData: ProfileData? ->
                    onProfileLoaded(profileData)
                }
                return
            }
        }
        Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends every collected id and field. The four experience fields are parsed as Int and the
     * income as Float. On "Success" it sends the "end" analytics event, opens the office address
     * screen with the autocomplete token, and finishes. Any other reply is shown as a toast and
     * the button is enabled again.
     */
    private fun submitLoanDetails() {
        val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
        AppUtils.disableButton(nextButton)
        showLoading()

        viewModel.submitLoanDetails(
            appId,
            applicantId,
            stepId,
            nextStepId,
            occupationId,
            employmentType!!,
            companyId,
            selectedCompanyName,
            incomeSlab!!,
            loanDetailId,
            (findViewById<View>(R.id.otherDetailsCurrentExpYearsEt) as MaterialEditText).text.toString()
                .toInt(),
            (findViewById<View>(R.id.otherDetailsCurrentExpMonthsEt) as MaterialEditText).text.toString()
                .toInt(),
            (findViewById<View>(R.id.otherDetailsTotalExpYearsEt) as MaterialEditText).text.toString()
                .toInt(),
            (findViewById<View>(R.id.otherDetailsTotalExpMonthsEt) as MaterialEditText).text.toString()
                .toInt(),
            educationId,
            (findViewById<View>(R.id.otherDetailsIncomeEt) as MaterialEditText).text.toString()
                .toFloat(),
            (findViewById<View>(R.id.otherDetailsEmailEt) as MaterialEditText).text.toString(),
            professionId
        ).observe(this) { s: String? ->
            if (s == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                    .show()
                val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
                AppUtils.enableButton(nextButton)
            } else {
                if (s.trim().lowercase(Locale.getDefault()) == "Success".lowercase(Locale.getDefault())) {
                    sendAnalytics("end")
                    // This extra event is sent only for these three educationId values, compared
                    // ignoring case.
                    if (educationId.equals("POSTGRAD", ignoreCase = true)
                        || educationId.equals("BELOW HIGH SCHOOL", ignoreCase = true)
                        || educationId.equals("DOCTRATE", ignoreCase = true))
                    {
                        trackEvent("Other_Details","Education_Level_37_1", "Education Details Submitted")
                        callSaveAPI("Other_Details","37_1_Education_Level", "Education Details Submitted")
                    }
                    OfficeAddressActivity.start(
                        this@OtherDetailsActivity,
                        appId,
                        applicantId,
                        "workdetails",
                        autocompleteSessionToken
                    )
                    finish()
                } else {
                    Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
                    val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
                    AppUtils.enableButton(nextButton)
                }
            }
        }
    }

    /**
     * Sets the toolbar title and progress text. It marks the first three step circles and their
     * connectors in appBlue and gives the fourth circle a different drawable. Employees get locked
     * company and employment fields with no employment listener. Everyone gets the company,
     * income, education, profession, purpose, next, back and help listeners, and both month fields
     * get watchers.
     */
    private fun init() {
        (findViewById<View>(R.id.stepProgressToolbarTitle) as AppCompatTextView).text =
            resources.getString(R.string.workDetails)
        (findViewById<View>(R.id.stepProgressToolbarInfoTextTv) as AppCompatTextView).text = "40% completed"
        (findViewById<View>(R.id.stepProgressToolbarInfoTextTv) as TextView).setTextColor(resources.getColor(R.color.appBlue))
        (findViewById<View>(R.id.circle1) as ImageView).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view1)
            .setBackgroundColor(resources.getColor(R.color.appBlue))
        (findViewById<View>(R.id.circle2) as ImageView).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view2)
            .setBackgroundColor(resources.getColor(R.color.appBlue))
        (findViewById<View>(R.id.circle3) as ImageView).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view3)
            .setBackgroundColor(resources.getColor(R.color.appBlue))
        (findViewById<View>(R.id.circle4) as ImageView).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )
        (findViewById<View>(R.id.stepProgressToolbarHelpBt) as AppCompatImageView).setOnClickListener { view: View ->
            onHelpClicked(
                view
            )
        }
        if(isEmployee!!){
            (findViewById<View>(R.id.companyNameMv) as NewMultiView).disableEditing()
            (findViewById<View>(R.id.employmentTypeMv) as NewMultiView).disableEditing()
            (findViewById<View>(R.id.employmentTypeMv) as NewMultiView).isEnabled = false
        }else{
            (findViewById<View>(R.id.companyNameMv) as NewMultiView).enableEditing()
            (findViewById<View>(R.id.employmentTypeMv) as NewMultiView).enableEditing()
            (findViewById<View>(R.id.employmentTypeMv) as NewMultiView).isEnabled = true
            (findViewById<View>(R.id.employmentTypeMv) as NewMultiView).setSelectListener { view: View ->
                onEmploymentClicked(view) }
        }
        (findViewById<View>(R.id.companyNameMv) as NewMultiView).setSelectListener { view: View ->
            onCompanyNameClicked(view)
        }
        (findViewById<View>(R.id.annualIncomeMv) as NewMultiView).setSelectListener { view: View ->
            onIncomeClicked(view)
        }
        (findViewById<View>(R.id.otherDetailsEducationMv) as NewMultiView).setSelectListener { view: View ->
            onEducationClicked(view)
        }
        (findViewById<View>(R.id.otherDetailsProfessionMv) as NewMultiView).setSelectListener { view: View ->
            onProfessionClicked(view)
        }
        (findViewById<View>(R.id.purposeMv) as NewMultiView).setSelectListener { view: View ->
            onPurposeClicked(
                view
            )
        }
        (findViewById<View>(R.id.nextBt) as AppCompatButton).setOnClickListener { view: View ->
            onNextClicked(
                view
            )
        }
        (findViewById<View>(R.id.stepProgressToolbarBackBt) as AppCompatImageView).setOnClickListener { view: View ->
            onBackClicked(
                view
            )
        }
        (findViewById<View>(R.id.fab_help) as MovableFloatingActionButton).setOnClickListener { view: View ->
            onFabHelpClicked(
                view
            )
        }
        (findViewById<View>(R.id.otherDetailsCurrentExpMonthsEt) as MaterialEditText).addTextChangedListener(
            object : TextWatcher {
                // beforeTextChanged and onTextChanged do nothing here. Only afterTextChanged acts.
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Caps the current-experience months at 11. Typing "15" becomes "11". The
                    // setText call triggers this watcher again, but "11" is not above 11, so it
                    // stops there.
                    if (editable != null && editable.toString().isNotEmpty() && editable.toString().toInt() > 11) {
                        (findViewById<View>(R.id.otherDetailsCurrentExpMonthsEt) as MaterialEditText).setText(
                            11.toString()
                        )
                    }
                }
            })
        (findViewById<View>(R.id.otherDetailsTotalExpMonthsEt) as MaterialEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Applies the same cap of 11 to the total-experience months, so validateForm's
                    // month arithmetic never sees more than 11 in either months field.
                    if (editable != null && editable.toString().isNotEmpty() && editable.toString().toInt() > 11) {
                        (findViewById<View>(R.id.otherDetailsTotalExpMonthsEt) as MaterialEditText).setText(
                            11.toString()
                        )
                    }
                }
            })
        (findViewById<View>(R.id.stepProgressToolbarBackBt) as AppCompatImageView).requestFocus()
        // Focus goes to the back button first, so no edit text starts focused, and then the
        // keyboard is hidden.
        ViewUtils.hideKeyboard((findViewById<View>(R.id.stepProgressToolbarBackBt) as AppCompatImageView))
    }

    /**
     * Behaves like onHelpClicked: it opens help and finishes this screen.
     */
    private fun onFabHelpClicked(view: View) {
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * Nothing is sent while appId is 0 or negative. "start", ignoring case, sends START, and any
     * other value sends END.
     */
    private fun sendAnalytics(timeLine: String) {
        if (appId > 0) {
            if (timeLine.equals("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData(
                    "WorkDetailScreen",
                    appId,
                    "KYC",
                    "OTHER_DETAILS",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "WorkDetailScreen",
                    appId,
                    "KYC",
                    "OTHER_DETAILS",
                    "END",
                    null
                )
            }
        }
    }

    /**
     * Lets the base class read the appId loaded from the intent. It is 0 when the extras were
     * missing.
     */
    override fun getAppIdValue(): Int {
        return appId
    }

    /**
     * Hands the base class this screen's view model, cast to LoanUtilViewModel.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    /**
     * Only RESULT_OK results change state. Code 100 comes from the purpose picker: it shows the
     * picked name and stores its id in loanPurposeId. Code 101 comes from the company picker: it
     * shows the picked name, sets selectedCompanyName to that name, or null when it is empty, and
     * stores the option id in companyId. The keyboard is hidden for every result, including
     * cancelled ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    val purposeOption = data!!.extras!!.getParcelable<Option>("Option")
                    (findViewById<View>(R.id.purposeMv) as NewMultiView).setEditTextData(purposeOption?.name)
                    loanPurposeId = purposeOption?.id
                    if (data.extras!!.getBoolean("Other")) {
                        if (purposeOption?.name!!.isNotEmpty()) {
                            purposeOption!!.name
                        }
                    }
                    loanPurposeId = purposeOption?.id
                }

                101 -> {
                    val companyNameOption = data?.extras!!.getParcelable<Option>("Option")
                    (findViewById<View>(R.id.companyNameMv) as NewMultiView).setEditTextData(
                        companyNameOption?.name
                    )
                    companyId = companyNameOption?.name
                    if (companyNameOption?.name!!.isNotEmpty()) selectedCompanyName =
                        companyNameOption!!.name else selectedCompanyName = null
                    companyId = companyNameOption!!.id
                }
            }
        }
        ViewUtils.hideKeyboard(findViewById<View>(R.id.purposeMv))
    }

    /**
     * Back navigation goes through the uiMap from step "29" instead of the default back behaviour.
     * Before loanApplication has loaded, the default back behaviour is used.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            // Navigation goes through UiMapNavigator with the loaded application and step "29". An
            // exception is printed and nothing else happens here.
            UiMapNavigator.goBackByStepId(this, loanApplication, "29", appId, applicantId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before appPreferences is read below.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_other_details)
        val nextButton = findViewById<AppCompatButton>(R.id.nextBt)
        // The next button stays disabled until loadEducationOptions receives its options.
        AppUtils.disableButton(nextButton)
        // appId and applicantId are read only when both extras exist. Without them, a toast is
        // shown, but setup continues with both ids at 0.
        if (intent != null && intent.extras != null
            && intent.hasExtra("appId")
            && intent.hasExtra("applicantId")
        ) {
            appId = intent.extras!!.getInt("appId")
            applicantId = intent.extras!!.getInt("applicantId")
            comeFrom = intent.extras!!.getString("comeFrom")!!
            // The token is read under the same key that start writes. When that extra is absent,
            // the token is null and is later passed on as null to OfficeAddressActivity.
            if (intent != null && intent.extras != null && intent.hasExtra("")) {

                autocompleteSessionToken =
                    intent.extras!!.getParcelable<AutocompleteSessionToken?>("")
            } else {
                autocompleteSessionToken = null
            }
            autocompleteSessionToken.toString()
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
        // These preferences must be read before init, because init locks or unlocks the employment
        // fields using isEmployee.
        isEmployee = appPreferences.getIsEmployee()
        lifecycleStatus = appPreferences.getLifeCycleStatus()!!
        unofficialEmailDomains = appPreferences.getAppInitPrefs()?.unofficialEmailDomain?.filterNotNull()
        // Views are wired before any request starts, so every loader callback finds its listeners
        // and fields in place.
        init()
        fetchProfileData()
        loadLoanDetails()
        sendAnalytics("start")
    }

    companion object {
        /**
         * Writes the extras that onCreate reads: appId, applicantId, comeFrom and the token.
         * onCreate needs both id extras before it reads any of them.
         */
        fun start(
            context: Context,
            appId: Int,
            applicantId: Int,
            comeFrom: String,
            token: AutocompleteSessionToken?
        ) {
            val starter = Intent(context, OtherDetailsActivity::class.java)
            starter.putExtra("appId", appId)
            starter.putExtra("applicantId", applicantId)
            starter.putExtra("comeFrom", comeFrom)
            starter.putExtra("", token)
            context.startActivity(starter)
        }

        /**
         * Forwards every argument unchanged to start.
         */
        fun launch(context: Context, appId: Int, applicantId: Int, comeFrom: String, token: AutocompleteSessionToken?) = start(context, appId, applicantId, comeFrom, token)

    }
}
