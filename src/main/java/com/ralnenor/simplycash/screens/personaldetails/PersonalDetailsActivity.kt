/*
 * Collects and submits an applicant's personal details during a loan application: relation and
 * care-of name, parents' names, date of birth, PAN, spoken language, and the permanent and mailing
 * addresses. onCreate reads the intent and wires the views in init. It then starts the
 * loan-application and profile requests, and the loan data fills the form through
 * showLoansExistingData. Tapping Next runs isValidation, then updateProfile, whose success calls
 * submitPersonalDetails, whose success leads to a pincode serviceability check or straight to the
 * status screen. The address state fields are shared by the click handlers, onActivityResult and
 * both JSON builders, so they must agree with what the screen shows.
 */
package com.ralnenor.simplycash.screens.personaldetails

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.ResponseItem
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity
import com.ralnenor.simplycash.screens.personaldetails.panFailed.PanFailActivity
import com.ralnenor.simplycash.screens.personaldetails.personalDetailsStatusScreen.PersonalDetailsStatusActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import com.ralnenor.simplycash.views.NewMultiView
import com.moe.pushlibrary.MoEHelper
import app.dialog.options.OptionsDialogFragment
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_personal_details.*
import org.json.JSONArray
import org.json.JSONObject
import app.ui.BoundedDatePicker
import app.ui.UiMapNavigator
import app.ui.hideKeyboard as closeKeyboard
import app.ui.disableButton as disable
import app.ui.enableButton as enable
import app.ui.formatNow as getFormattedCurrentDate
import app.ui.gone
import app.ui.hideKeyboard
import app.ui.AppUtils.containsDigit as isInvalidName
import app.ui.isVisible
import app.ui.visible
import app.personaldetails.data.AppViewModel
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.regex.Pattern

/**
 * Implements OptionSelectionListener so the OptionsDialogFragment built in init can report choices
 * to onOptionSelected at the bottom; the language and relationship dialogs get their own anonymous
 * listeners instead.
 */
class PersonalDetailsActivity : LoanUtilBaseActivity(), OptionsDialogFragment.OptionSelectionListener {
    /**
     * Starts from the stored preference in onCreate. It is replaced by the loan application's
     * status once that loads, and set to "Rejected" just before the unserviceable event is saved.
     * callSaveAPI sends whatever value it holds at the moment of the call.
     */
    private var lifeCycleStatus = ""
    /**
     * Holds the latest state/city master list returned to fetchStateCity; each response replaces
     * it.
     */
    private var masterDataList: List<MasterDataItem> = Collections.emptyList()
    /**
     * Substrings matched against each master item's masterId in fetchStateCity. The city test runs
     * first there, so an id containing both substrings would be handled as a city.
     */
    private val stateMasterKey = "state"
    private val cityMasterKey = "cityTaluka"
    lateinit var viewModel: AppViewModel
    lateinit var appPreferences: AppPreferences
    lateinit var datePickerDialog: BoundedDatePicker
    /**
     * Stays null until fetchLanguageList gets a non-empty response. Tapping the language field
     * earlier makes the !! in its listener throw, the surrounding catch prints it, and no dialog
     * opens.
     */
    private var languageOptionsList: ArrayList<Option>? = null
    /**
     * Filled in init from the careOfArray string resource, with each array index as the id.
     * fetchRelationshipTypes later replaces it with the server's relationship types, and
     * showRelationshipDialog reads whichever list is current at the tap.
     */
    private lateinit var relationOptionsList: ArrayList<Option>
    private lateinit var optionsDialogFragment: OptionsDialogFragment
    /**
     * Created at the end of onCreate, after init has wired the address buttons. Those handlers
     * read this property when tapped, not when wired, so they pass the token that exists by then.
     */
    private var sessionToken: AutocompleteSessionToken? = null
    /**
     * Both models start empty (id 0, all strings empty) in init. showLoansExistingData fills them
     * from the loan application, and onActivityResult replaces them whole with the picker's
     * result: 1201 for the permanent address, 1202 for the current one.
     */
    lateinit var currentAddressModel: TempAddressModel
    lateinit var permanentAddressModel: TempAddressModel
    /**
     * Set only when fetchLoanAppData gets a response without an error. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why onBackPressed checks isInitialized first.
     */
    private lateinit var loanApplication: LoanApplication
    /**
     * Kept so alertDialogPan can reuse or replace the PAN confirmation dialog and onDestroy can
     * dismiss it if it is still showing.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * True only after a successful verifyPan, or for employees whose stored PAN was loaded. Any
     * edit to the PAN field resets it through the TextWatcher in init, and isValidation cannot
     * pass while it is false.
     */
    var isPanVerified = false
    var relationType: String = ""
    var languageId: String = ""
    /**
     * Both come from the first identity whose name contains "pan". verifiedPan is compared with
     * the field on focus loss, so an unchanged PAN does not reopen the confirm dialog. Every
     * failed verification clears it.
     */
    private var panIdentityId: String = ""
    private var verifiedPan: String = ""
    /**
     * addressId is the id of the first stored address with a non-empty address value, and is sent
     * by submitPersonalDetails. The two ids below come from the profile and are used only by
     * updateProfile. currentAddressId starts at 0, which updateProfile reads as "no id";
     * permanentAddressId starts null.
     */
    private var addressId: Int? = null
    private var permanentAddressId: Int? = null
    private var currentAddressId: Int? = 0
    /**
     * Set from the profile response when its id is non-empty. It is passed to
     * updatePersonalDetails as is, so it stays null if the profile never returned one.
     */
    private var profileId: String? = null
    /**
     * -1 until the uiMap entry with stepId "4" is found. That entry also supplies sequenceNo, and
     * both are sent with submitPersonalDetails and markStepAsInProgress.
     */
    private var appStatusId = -1
    /**
     * Passed unchanged to the status, PAN-failure and rejected screens as their progress argument.
     */
    private val progressStep = 2
    /**
     * -1 until the uiMap entry with stepId "29" is found; submitPersonalDetails sends it with
     * appStatusId.
     */
    private var persoanlDetailId = -1
    /**
     * "" means nothing chosen yet and blocks isValidation. "yes" means a different mailing address
     * was picked on the map. "no" means the mailing address was confirmed to be the same as
     * another. "addnewaddress" means different was chosen but nothing was picked yet, which also
     * blocks isValidation. The value decides whether addressSameAs is sent and whether loan terms
     * are sent.
     */
    private var addressSelection: String = ""
    /**
     * Mirrors addressSelection at every choice so onActivityResult can put it back when the map
     * picker returns without a usable result.
     */
    private var previousAddressSelection: String = ""
    /**
     * When true, both address builders send the current model as its own entry. When false, they
     * send a copy of the permanent or communication address as the mailing entry.
     */
    private var hasDifferentCurrentAddress = false
    private var careOfDialog: OptionsDialogFragment? = null
    private var firstName: String? = null
    private var middleName: String? = null
    private var lastName: String? = null
    private var selectedStateId: String = ""
    private var selectedVtcId: String = ""
    private var comeFrom: String = ""
    /**
     * Tag sent with the mailing address. It is "CKYC_PERM" or "CKYC_COMM" from the checkboxes,
     * "KYC" for the two KYC sources fetchLoanAppData names, and the literal text "null" once a
     * different current address is loaded or picked. It also decides which JSON object the mailing
     * copy is built from.
     */
    private var addressSameAs: String = "CKYC_PERM"
    /**
     * Kept as the strings "true" and "false". showLoansExistingData sets them from the stored
     * permanent address. They decide whether the manual house and street fields show, and whether
     * the builders send the typed values instead of the stored ones.
     */
    private var isStreetMissing: String = "false"
    private var isHouseMissing: String = "false"
    /**
     * "normal" when the address question was answered with the yes/no buttons, "checkbox" when it
     * was answered through the checkbox group. changeBtn uses it to reopen the same kind of
     * choice.
     */
    private var addressChoiceMode: String = ""
    private val pincodePattern: Pattern = Pattern.compile("^[1-9][0-9]{5}$")
    /**
     * Both stay 0 unless the intent carries a non-zero value. sendAnalytics does nothing while
     * appId is not positive.
     */
    private var appId = 0
    private var applicantId = 0
    /**
     * Filled from the loan application before the first callSaveAPI; until then it is -1.
     */
    private var appVersionId = -1
    /**
     * Defaults used until the uiMap is read. sequenceNo then comes from the stepId "4" entry, and
     * totalSteps becomes the uiMap size.
     */
    private var sequenceNo = 2
    private var totalSteps = 6
    private var kycSource = ""
    private var nextKycMode = ""
    /**
     * Read from the first applicant's ckyc details with toString, so a missing value becomes the
     * text "null".
     */
    private var ckycAvailable = "0"

    /**
     * Hooks for LoanUtilBaseActivity: they hand the base class this screen's application id and
     * the injected view model.
     */
    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        // The cast succeeds only when the injected AppViewModel is a LoanUtilViewModel; otherwise
        // it throws ClassCastException.
        return viewModel as LoanUtilViewModel
    }

    /**
     * Wires every view once, before any data arrives. It sets up the toolbar and progress markers,
     * the address-choice handlers, the date picker, the option lists and dialogs, the PAN
     * listeners and the language picker. It also creates the two empty address models, so it must
     * run before fetchLoanAppData's callback fills them.
     */
    private fun init() {
        personalDetailsCareOfMv.editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        stepProgressToolbarTitle.text = resources.getString(R.string.personalDetails)
        stepProgressToolbarInfoTextTv.text = "30% completed"

        // The progress markers are fixed here: the first three circles show as done, the fourth as
        // the current step.
        circle1.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle2.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view2.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle3.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view3.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle4.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third, null))

        stepProgressToolbarHelpBt.setOnClickListener {
            HelpActivity.start(this, "")
            finish()
        }

        // The three checkboxes act only on being checked; unchecking one changes no state. The two
        // "same" boxes set addressSelection to "no", set the addressSameAs tag and relabel doneBtn
        // to Confirm. The "different" box sets "addnewaddress" and relabels doneBtn to the
        // add-new-address text.
        sameAsMentionedAboveCB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hasDifferentCurrentAddress = false
                addressSelection = "no"
                previousAddressSelection = "no"
                addressSameAs = "CKYC_COMM"
                textAfterConfirmCheck.text = resources.getString(R.string.you_have_confirmed_that_your_mailing_address_and_communication_adderess_are_same)
                doneBtn.text = resources.getString(R.string.confirm)
            }

        }

        sameAsPermanentAddressCB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hasDifferentCurrentAddress = false
                addressSelection = "no"
                previousAddressSelection = "no"
                addressSameAs = "CKYC_PERM"
                textAfterConfirmCheck.text = resources.getString(R.string.you_have_confirmed_that_your_mailing_address_and_permanent_adderess_are_same)
                doneBtn.text = resources.getString(R.string.confirm)
            }

        }

        differentCB.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                hasDifferentCurrentAddress = true
                addressSelection = "addnewaddress"
                previousAddressSelection = "addnewaddress"
                doneBtn.text = resources.getString(R.string.add_new_address)
            }

        }

        // What happens depends on doneBtn's current label, compared with the localized strings.
        // Confirm re-applies the "no" choice and collapses the block into the confirmed row. Done
        // only collapses it. Any other label, in practice the add-new-address one, opens the map
        // picker for the current address with request code 1202.
        doneBtn.setOnClickListener {
            if (doneBtn.text.equals(resources.getString(R.string.confirm))) {
                hasDifferentCurrentAddress = false
                addressSelection = "no"
                previousAddressSelection = "no"
                addressChoiceMode = "checkbox"
                linearLayoutTextViewForYes.gone()
                linearLayoutTextViewForNo.visible()
                linearLayoutCheckBoxForAllAddress.gone()
                iconForAddressIV.setImageDrawable(resources.getDrawable(R.drawable.ic_home_checked_icon, null))
                diffAddrLayout.setBackgroundColor(resources.getColor(R.color.lightBlue))
            } else if (doneBtn.text.equals(resources.getString(R.string.Done))) {
                addressChoiceMode = "checkbox"
                linearLayoutTextViewForYes.gone()
                linearLayoutTextViewForNo.visible()
                linearLayoutCheckBoxForAllAddress.gone()
                iconForAddressIV.setImageDrawable(resources.getDrawable(R.drawable.ic_home_checked_icon, null))
                diffAddrLayout.setBackgroundColor(resources.getColor(R.color.lightBlue))
            } else {
                NewOfficeMapsActivity.startForResult(this, appId, applicantId, "MailingAddress", "mailingaddress", nextKycMode, kycSource, sessionToken, currentAddressModel, 1202)
            }
        }
        // The gender text is hidden here, although showLoansExistingData still fills it from the
        // stored gender.
        personalDetailsGenderTv.gone()

        personalDetailsCareOfMv.initView()

        // The picker opens on the fixed start values and allows only years counted back from the
        // device's current year. With a current year Y, the range is Y-100 to Y-17.
        val startYear = 2000
        val startMonth = 4
        val startDay = 1
        val minYear = Calendar.getInstance().get(Calendar.YEAR) - 100
        val maxYear = Calendar.getInstance().get(Calendar.YEAR) - 17

        datePickerDialog = BoundedDatePicker(this, startYear, startMonth, startDay, minYear, maxYear)
        optionsDialogFragment = OptionsDialogFragment()
        optionsDialogFragment.setListener(this)
        // Temporary relation options: each entry of careOfArray gets its index as id, so the first
        // is "0", the next "1", and so on, until fetchRelationshipTypes replaces them.
        val cares = resources.getStringArray(R.array.careOfArray).toList()
        relationOptionsList = ArrayList()
        for (i in cares.indices)
            relationOptionsList.add(Option(cares[i], i.toString(), ""))

        // Opens the picker for the permanent address with request code 1201 and marks a different
        // address as chosen. The button is disabled straight after being wired.
        personalDetailsAddressEditBt.setOnClickListener {
            NewOfficeMapsActivity.startForResult(this, appId, applicantId, "MailingAddress", "mailingaddress", nextKycMode, kycSource, sessionToken, permanentAddressModel, 1201)
            hasDifferentCurrentAddress = true
            addressSelection = "yes"
            previousAddressSelection = "yes"
        }
        personalDetailsAddressEditBt.isEnabled = false
        // Opens the picker for the current address with request code 1202. It sets "yes" before
        // the result arrives, and onActivityResult restores the saved value if the picker returns
        // nothing usable.
        personalDetailsCurrentAddressEditBt.setOnClickListener {
            NewOfficeMapsActivity.startForResult(this, appId, applicantId, "MailingAddress", "mailingaddress", nextKycMode, kycSource, sessionToken, currentAddressModel, 1202)
            hasDifferentCurrentAddress = true
            addressSelection = "yes"
            previousAddressSelection = "yes"
        }

        // Validation may start a PAN verification and return false. Only a fully valid form
        // disables Next and starts updateProfile, and most failure branches further down re-enable
        // it.
        personalDetailsNextsBt.setOnClickListener {
            if (isValidation()) {
                personalDetailsNextsBt.disable()
                updateProfile()
            }
        }

        stepProgressToolbarBackBt.setOnClickListener {
            onBackPressed()
        }
        // Same action as the current-address edit button: it answers "yes" and opens the picker
        // with request code 1202.
        yesDiffAddBtn.setOnClickListener {
            NewOfficeMapsActivity.startForResult(this, appId, applicantId, "MailingAddress", "mailingaddress", nextKycMode, kycSource, sessionToken, currentAddressModel, 1202)
            hasDifferentCurrentAddress = true
            addressSelection = "yes"
            previousAddressSelection = "yes"
        }

        // Answering "no" hides the current address block and collapses the question into the
        // confirmed row, leaving addressSameAs at whatever the loan data or the checkboxes last
        // set.
        noDiffAddBtn.setOnClickListener {
            addressChoiceMode = "normal"
            hasDifferentCurrentAddress = false
            currentAddressLayout.gone()
            addressSelection = "no"
            previousAddressSelection = "no"
            linearLayoutTextViewForYes.gone()
            linearLayoutTextViewForNo.visible()
            linearLayoutCheckBoxForAllAddress.gone()
            iconForAddressIV.setImageDrawable(resources.getDrawable(R.drawable.ic_home_checked_icon, null))
            diffAddrLayout.setBackgroundColor(resources.getColor(R.color.lightBlue))
        }

        // Clears the answer, so isValidation fails until a new choice is made. It restores the
        // unconfirmed icon and background, and reopens either the yes/no row or the checkbox group
        // depending on addressChoiceMode.
        changeBtn.setOnClickListener {
            iconForAddressIV.setImageDrawable(resources.getDrawable(R.drawable.ic_home_icon, null))
            diffAddrLayout.setBackgroundColor(resources.getColor(R.color.lightYellow))
            addressSelection = ""
            previousAddressSelection = ""
            if (addressChoiceMode.equals("normal")) {
                linearLayoutTextViewForYes.visible()
                linearLayoutTextViewForNo.gone()
                linearLayoutCheckBoxForAllAddress.gone()
            } else {
                linearLayoutTextViewForYes.gone()
                linearLayoutTextViewForNo.gone()
                linearLayoutCheckBoxForAllAddress.visible()
            }
        }

        // Returning false lets the touch still reach the field after the keyboard is closed.
        personalDetailsCareOfMv.editText.setOnTouchListener { _, event ->
            personalDetailsCareOfMv.editText.closeKeyboard()
            false
        }

        // Built without being shown. It is used only for the findOption lookup below;
        // showRelationshipDialog replaces it with a shown instance.
        careOfDialog =
            OptionsDialogFragment.newInstance(
                supportFragmentManager, "careOfOptionsDialog", OptionsList(
                    relationOptionsList
                ), resources.getString(R.string.selectRelationship), relationType
            )
        personalDetailsCareOfMv.setSelectListener(View.OnClickListener { showRelationshipDialog() })
        personalDetailsCareOfMv.setMultiviewClickListener(View.OnClickListener { showRelationshipDialog() })

        // relationType is still at its empty default here, because onCreate calls init before
        // fetchLoanAppData. The stored relation is applied later, in fetchRelationshipTypes.
        var selectedItem = careOfDialog!!.findOption(relationType)
        if (selectedItem != null) {
            relationType = selectedItem.id
            personalDetailsCareOfMv.editText.hint = selectedItem.name
            personalDetailsCareOfMv.editText.setFloatingLabelText(selectedItem.name)
        }

        // On leaving the PAN field with more than five characters, the confirm dialog opens unless
        // the text equals the last verified PAN. For example, five characters never prompt, and
        // leaving the stored PAN unchanged does not prompt either.
        setDefaultEditTextFocusBasedListener(personalDetailsPanEt) { hasFocus ->
            if (!hasFocus) {
                if (personalDetailsPanEt.length() > 5) {
                    if (verifiedPan.isNullOrEmpty() || !verifiedPan.equals(personalDetailsPanEt.text.toString())) {
                        alertDialogPan(personalDetailsPanEt.text.toString())
                    }
                }
            }
        }

        // Enter on the PAN field moves the focus on to the father name
        val enterKeyListener = object : DialogInterface.OnKeyListener, View.OnKeyListener {
            // One object serves as both a dialog and a view key listener; only the view form is
            // attached below. Focus passes through the care-of view and settles on the father name
            // field. Returning true consumes the Enter key so it does not reach the PAN field.
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    personalDetailsCareOfMv.requestFocus()
                    personalDetailsFatherNameEd.requestFocus()
                    return true
                }
                return false
            }

            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    personalDetailsCareOfMv.requestFocus()
                    personalDetailsFatherNameEd.requestFocus()
                    return true
                }
                return false
            }
        }
        personalDetailsPanEt.setOnKeyListener(enterKeyListener)
        // Every change, including the setText calls in showLoansExistingData and verifyPan, resets
        // isPanVerified. Code that sets the PAN text must therefore set the verified flag
        // afterwards.
        personalDetailsPanEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isPanVerified = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Each picked date replaces the DOB text, and that text is what both update calls send as
        // the date of birth.
        datePickerDialog?.getDateSubject()?.subscribe { userChosenDate ->
            userChosenDate?.run {
                personalDetailsDobTv.text = this
            }
        }
        // Empty models so the address builders and the id checks have something to read before the
        // loan data arrives.
        currentAddressModel = TempAddressModel(0, "", "", "",
            "", "", "", "", "", "", "", "", "", "")
        permanentAddressModel = TempAddressModel(0, "", "", "",
            "", "", "", "", "", "", "", "", "", "")
        // Enter only hides the keyboard; returning false leaves the key to the field's normal
        // handling.
        personalDetailsCareOfMv.editText.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                personalDetailsCareOfMv.editText.hideKeyboard()
            }
            false
        })

        // Like the toolbar help button, this opens help and finishes this screen, so coming back
        // starts the step again.
        fab_help.setOnClickListener {
            HelpActivity.start(this, "")
            finish()
        }

        // Each tap builds a new dialog from languageOptionsList with the current languageId
        // preselected. A choice stores the option id for submitPersonalDetails and shows its name,
        // which isValidation checks is non-empty.
        langugaeMv.setSelectListener(
            View.OnClickListener {
                try {
                    OptionsDialogFragment.newInstanceAndShow(
                        supportFragmentManager, "languageDialog", OptionsList(
                            languageOptionsList!!
                        ), "Select Preferred Spoken Language", languageId
                    ).setListener(object :
                        OptionsDialogFragment.OptionSelectionListener {
                        override fun onOptionSelected(option: Option) {
                            languageId = option.id
                            langugaeMv.setEditTextData(option.name)
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )

        // Focus starts on the name view with the keyboard hidden, so the screen does not open with
        // an input field active.
        personalDetailsNameTv.requestFocus()
        personalDetailsNameTv.hideKeyboard()
    }

    /**
     * Builds and shows a new dialog on every tap from the current relationOptionsList, with
     * relationType preselected, and keeps it in careOfDialog. A choice stores the option id as
     * relationType, titles the care-of view with its name and enables its text field. Exceptions
     * are only printed.
     */
    private fun showRelationshipDialog() {
        try {
            careOfDialog =
                OptionsDialogFragment.newInstanceAndShow(
                    supportFragmentManager, "careOfOptionsDialog", OptionsList(
                        relationOptionsList
                    ), resources.getString(R.string.selectRelationship), relationType
                )
            careOfDialog!!.setListener(object :
                OptionsDialogFragment.OptionSelectionListener {
                override fun onOptionSelected(option: Option) {
                    relationType = option.id
                    personalDetailsCareOfMv.setViewTitle(option.name)
                    personalDetailsCareOfMv.editText.isEnabled = true
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks before leaving, because going back means redoing KYC. A yes routes on kycSource,
     * ignoring case: "ckyc" goes to WelsaViaActivity, "Torvolin" to InitTorvolinKYCActivity and
     * any other value to NewKYCInstructionActivty. Each is opened with "onBack", and this screen
     * then finishes. The dialog cannot be cancelled, so one of the two buttons must be tapped.
     */
    private fun showGoBackDialog() {
        // The Material dialog theme exists only from Lollipop on; older devices get the default
        // builder.
        val alertDialogBuilder: AlertDialog.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            AlertDialog.Builder(
                this,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar
            ) else AlertDialog.Builder(this)
        alertDialogBuilder
            .setTitle(resources.getString(R.string.genericAttentionTitle))
            .setMessage("Are you sure you would like to go back to the previous screen and re-do KYC ?")
            .setPositiveButton(android.R.string.yes,
                DialogInterface.OnClickListener { dialog, which ->
                    try {
                        // throws while the loan application is not loaded yet, so nothing happens then
                        loanApplication
                        if (kycSource.equals("ckyc", true)) {
                            WelsaViaActivity.start(this, appId, applicantId, "onBack")
                            finish()
                        } else if (kycSource.equals("Torvolin", true)) {
                            InitTorvolinKYCActivity.start(this, appId, applicantId, "onBack")
                            finish()
                        } else {
                            NewKYCInstructionActivty.start(this, appId, applicantId, "onBack")
                            finish()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                })
            .setNegativeButton(android.R.string.no,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
            .setCancelable(false)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    /**
     * A dialog that is already showing is dismissed and the same instance is shown again, with its
     * old message. A stored dialog that is not showing is dropped and rebuilt, as is a missing
     * one, so the message carries the field's current text.
     */
    private fun alertDialogPan(pan: String) {
        if (errorDialog != null) {
            if (errorDialog!!.isShowing) {
                errorDialog!!.dismiss()
            } else {
                errorDialog = null
            }
        } else {
            errorDialog = null
        }
        if (errorDialog == null) {
            val alertDialogBuilder: AlertDialog.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                AlertDialog.Builder(
                    this,
                    android.R.style.Theme_Material_Light_Dialog_NoActionBar
                ) else AlertDialog.Builder(this)
            // The message joins the localized prompt with the PAN field's text at build time.
            // Neither button closes the dialog on its own, since it is not cancellable.
            errorDialog = alertDialogBuilder
                .setTitle(resources.getString(R.string.pan_confirm))
                .setMessage(resources.getString(R.string.pan_confirm_message) + " " + personalDetailsPanEt.text)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(
                    "Proceed",
                    DialogInterface.OnClickListener { dialog, id ->
                        errorDialog!!.dismiss()
                        // Proceed sends the PAN for verification; Edit just returns focus to the
                        // PAN field.
                        verifyPan(false)
                    })
                .setNegativeButton(
                    "Edit",
                    DialogInterface.OnClickListener { dialog, id ->
                        errorDialog!!.dismiss()
                        personalDetailsPanEt.requestFocus()
                    })
                .create()
        }
        errorDialog!!.show()
    }

    /**
     * Final step for a serviceable pincode: it sends the end analytics event, opens the status
     * screen with the uiMap sequence number, progressStep and the places session token, and closes
     * this screen.
     */
    private fun onLocationServiceable(item: ResponseItem) {
        debugToast("Current Address is Serviceable")
        sendAnalytics("end")
        PersonalDetailsStatusActivity.start(this, appId, applicantId, sequenceNo, progressStep, sessionToken)
        finish()
    }

    /**
     * Stores the rejection flag first, so a later onCreate of this screen goes straight to the
     * rejected screen. lifeCycleStatus is set before callSaveAPI so the saved event carries
     * "Rejected".
     */
    private fun onLocationUnserviceable(item: ResponseItem) {
        appPreferences.saveIsAppRejected("true")
        lifeCycleStatus = "Rejected"
        callSaveAPI("PersonalDetailActivity", "34_UNSERVICEABLE_REJECT", "location_unservicable")
        AppRejectedActivity.start(this, appId, applicantId, sequenceNo, progressStep, "", "Rejected")
        finish()
    }

    /**
     * Second half of the Next flow, called only after updateProfile succeeds. It rebuilds both
     * addresses from the models, this time with the models' own ids and the city under "vtcId". It
     * then posts them with the DOB, PAN identity, parents' names, language and uiMap ids. The
     * permanent address is always the first array entry.
     */
    private fun submitPersonalDetails() {
        showLoading()
        val addressArray = JSONArray()
        val currentAddress = JSONObject()
        val permanentAddress = JSONObject()
        // An id of 0 means the model was never loaded from a stored address, so the id key is left
        // out. The current address's text fields are added only when non-empty.
        if (currentAddressModel.id != 0) {
            currentAddress.put("id", currentAddressModel.id!!)
        }
        if (currentAddressModel.house != null && currentAddressModel.house!!.isNotEmpty()) {
            currentAddress.put("house", currentAddressModel.house)
        }
        if (currentAddressModel.street != null && currentAddressModel.street!!.isNotEmpty()) {
            currentAddress.put("street", currentAddressModel.street)
        }
        if (currentAddressModel.landmark != null && currentAddressModel.landmark!!.isNotEmpty()) {
            currentAddress.put("landmark", currentAddressModel.landmark)
        }
        if (currentAddressModel.pinDropAddress != null && currentAddressModel.pinDropAddress!!.isNotEmpty()) {
            currentAddress.put("pinDropAddress", currentAddressModel.pinDropAddress)
        }
        if (currentAddressModel.locality != null && currentAddressModel.locality!!.isNotEmpty()) {
            currentAddress.put("locality", currentAddressModel.locality)
        }
        if (currentAddressModel.stateId != null && currentAddressModel.stateId!!.isNotEmpty()) {
            currentAddress.put("stateId", currentAddressModel.stateId!!.toString())
        }
        if (currentAddressModel.vtcId != null && currentAddressModel.vtcId!!.isNotEmpty()) {
            currentAddress.put("vtcId", currentAddressModel.vtcId!!.toString())
        }
        if (currentAddressModel.pincodeId != null && currentAddressModel.pincodeId!!.isNotEmpty()) {
            currentAddress.put("pincodeId", currentAddressModel.pincodeId!!.toString())
        }
        // The tag is sent only for a "no" answer. Every other selection sends the text "null".
        if (addressSelection.equals("no")) {
            currentAddress.put("addressSameAs", addressSameAs)
        } else {
            currentAddress.put("addressSameAs", "null")
        }
        currentAddress.put("addressTypeId", Constants.CURRENT_ADDRESS_TYPE)
        // The same id rule applies to the permanent model.
        if (permanentAddressModel.id != 0) {
            permanentAddress.put("id", permanentAddressModel.id!!)
        }
        // When the stored permanent address had a house (isHouseMissing "false"), the model's
        // house is sent, falling back to the typed field if the model has none. When it was
        // missing, the typed field is always used. Street follows the same rule below.
        if (isHouseMissing.equals("false")) {
            if (permanentAddressModel.house != null && permanentAddressModel.house!!.isNotEmpty()) {
                permanentAddress.put("house", permanentAddressModel.house)
            } else {
                permanentAddress.put("house", houserNumberPDEt.text.toString().trim())
            }
        }
        if (isHouseMissing.equals("true")) {
            permanentAddress.put("house", houserNumberPDEt.text.toString().trim())
        }
        if (isStreetMissing.equals("false")) {
            if (permanentAddressModel.street != null && permanentAddressModel.street!!.isNotEmpty()) {
                permanentAddress.put("street", permanentAddressModel.street)
            } else {
                permanentAddress.put("street", streetPDEt.text.toString().trim())
            }
        }
        if (isStreetMissing.equals("true")) {
            permanentAddress.put("street", streetPDEt.text.toString().trim())
        }
        if (permanentAddressModel.landmark != null && permanentAddressModel.landmark!!.isNotEmpty()) {
            permanentAddress.put("landmark", permanentAddressModel.landmark)
        }
        // Unlike the current address, these three ids are sent whenever they are non-null, so
        // empty strings go out as empty values.
        if (permanentAddressModel.stateId != null) {
            permanentAddress.put("stateId", permanentAddressModel.stateId!!.toString())
        }
        if (permanentAddressModel.vtcId != null) {
            permanentAddress.put("vtcId", permanentAddressModel.vtcId!!.toString())
        }
        if (permanentAddressModel.pincodeId != null) {
            permanentAddress.put("pincodeId", permanentAddressModel.pincodeId!!.toString())
        }
        permanentAddress.put("addressTypeId", Constants.PERMANENT_ADDRESS_TYPE)
        // Adding the permanent entry first keeps the array order the same in both builders.
        addressArray.put(permanentAddress)
        if (hasDifferentCurrentAddress) {
            addressArray.put(currentAddress)
        } else {
            // the mailing address is a copy of the address it was confirmed to be the same as
            val mailingAddress = if (addressSameAs.equals("CKYC_COMM")) {
                JSONObject(currentAddress.toString())
            } else {
                JSONObject(permanentAddress.toString())
            }
            // The copy is retyped as the current address. It then takes the current model's id, or
            // loses the id it copied, so the source address's id is never sent on the mailing
            // entry.
            mailingAddress.put("addressTypeId", Constants.CURRENT_ADDRESS_TYPE)
            if (addressSelection.equals("no")) {
                mailingAddress.put("addressSameAs", addressSameAs)
            } else {
                currentAddress.put("addressSameAs", "null")
            }
            if (currentAddressModel.id != 0) {
                mailingAddress.put("id", currentAddressModel.id!!)
            } else {
                mailingAddress.remove("id")
            }
            addressArray.put(mailingAddress)
        }
        val termsArray = JSONArray()
        // Terms are sent only for "yes", when a different mailing address was picked. Each loan
        // term is copied with its key, value and id. The mailing-consent key, matched ignoring
        // case, is forced to 1. For any other selection the array goes out empty.
        if (addressSelection.equals("yes")) {
            for (term in loanApplication.loanAppTerms!!) {
                val termObject = JSONObject()
                termObject.put("key", term!!.key!!)
                if (term.key!!.toLowerCase() == ApiFeilds.MAILING_CONSENT.toLowerCase()) {
                    termObject.put("value", 1)
                } else {
                    termObject.put("value", term.value!!)
                }
                if (term.id != null) {
                    termObject.put("id", term.id!!)
                }
                termsArray.put(termObject)
            }
        } else {
            termsArray.remove(0)
        }
        // The relation code "FTH" is always sent with the father name field, whatever relation was
        // chosen in the care-of view.
        viewModel.submitPersonalDetails(
            appId,
            applicantId,
            appStatusId,
            persoanlDetailId,
            personalDetailsMotherNameEd.text.toString(),
            personalDetailsDobTv.text.toString(),
            termsArray,
            addressArray,
            addressId,
            panIdentityId,
            personalDetailsPanEt.text.toString(),
            "FTH",
            personalDetailsFatherNameEd.text.toString().trim(),
            languageId
        ).observe(this, Observer { response ->
            dismissLoading()
            // A reply equal to "success", ignoring case and surrounding spaces, counts as success.
            // Null shows a generic toast, any other text is shown as the error message, and both
            // failures re-enable Next.
            if (response == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                personalDetailsNextsBt.enable()
            } else if (response.toLowerCase().trim() == "Success".toLowerCase()) {
                // After one second, non-employees are checked for serviceability on the current
                // address's pincode when it has one, otherwise on the permanent one. Employees
                // skip the check and go straight to the status screen. The pincode id must parse
                // as an Int.
                Handler().postDelayed({
                    if (!appPreferences.isEmployee!!) {
                        if (currentAddressModel != null && currentAddressModel.pincodeId != null && currentAddressModel.pincodeId!!.isNotEmpty()) {
                            checkPincodeServiceability(currentAddressModel.pincodeId!!.toInt())
                            return@postDelayed
                        }
                        checkPincodeServiceability(permanentAddressModel.pincodeId!!.toInt())
                    } else {
                        sendAnalytics("end")
                        PersonalDetailsStatusActivity.start(this, appId, applicantId, sequenceNo, progressStep, sessionToken)
                        finish()
                    }
                }, 1000L)
            } else {
                personalDetailsNextsBt.enable()
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * First half of the Next flow. It builds the same permanent-first address array as
     * submitPersonalDetails, but with the ids from fetchProfileData and the city under "cityId".
     * It sends the array to updatePersonalDetails with the name parts taken from the loan
     * application. Only a success there continues to submitPersonalDetails, so the two calls run
     * in that order.
     */
    private fun updateProfile() {
        showLoading()
        val addressArray = JSONArray()
        val currentAddress = JSONObject()
        val permanentAddress = JSONObject()
        // 0 is the "no id" default. A profile address without an id would leave null here, and
        // JSONObject.put with a null value removes the key instead of adding it.
        if (currentAddressId != 0) {
            currentAddress.put("id", currentAddressId)
        }
        if (currentAddressModel.house != null && currentAddressModel.house!!.isNotEmpty()) {
            currentAddress.put("house", currentAddressModel.house)
        }
        if (currentAddressModel.street != null && currentAddressModel.street!!.isNotEmpty()) {
            currentAddress.put("street", currentAddressModel.street)
        }
        if (currentAddressModel.locality != null && currentAddressModel.locality!!.isNotEmpty()) {
            currentAddress.put("locality", currentAddressModel.locality)
        }
        if (currentAddressModel.pinDropAddress != null && currentAddressModel.pinDropAddress!!.isNotEmpty()) {
            currentAddress.put("pinDropAddress", currentAddressModel.pinDropAddress)
        }
        if (currentAddressModel.landmark != null && currentAddressModel.landmark!!.isNotEmpty()) {
            currentAddress.put("landmark", currentAddressModel.landmark)
        }
        // Here the current address's ids are sent whenever they are non-null, even when empty.
        // submitPersonalDetails skips empty ones.
        if (currentAddressModel.stateId != null) {
            currentAddress.put("stateId", currentAddressModel.stateId!!.toString())
        }
        if (currentAddressModel.vtcId != null) {
            currentAddress.put("cityId", currentAddressModel.vtcId!!.toString())
        }
        if (currentAddressModel.pincodeId != null) {
            currentAddress.put("pincodeId", currentAddressModel.pincodeId!!.toString())
        }
        currentAddress.put("addressTypeId", Constants.CURRENT_ADDRESS_TYPE)
        if (permanentAddressModel.id != 0) {
            // The check uses the model's id, but the value sent is the profile's
            // permanentAddressId. When that is null, put removes the key, so no id is sent.
            permanentAddress.put("id", permanentAddressId)
        }
        if (isHouseMissing.equals("false")) {
            if (permanentAddressModel.house != null && permanentAddressModel.house!!.isNotEmpty()) {
                permanentAddress.put("house", permanentAddressModel.house)
            } else {
                permanentAddress.put("house", houserNumberPDEt.text.toString().trim())
            }
        } else {
            permanentAddress.put("house", houserNumberPDEt.text.toString().trim())
        }
        if (isStreetMissing.equals("false")) {
            if (permanentAddressModel.street != null && permanentAddressModel.street!!.isNotEmpty()) {
                permanentAddress.put("street", permanentAddressModel.street)
            } else {
                permanentAddress.put("street", streetPDEt.text.toString().trim())
            }
        } else {
            permanentAddress.put("street", streetPDEt.text.toString().trim())
        }
        if (permanentAddressModel.landmark != null && permanentAddressModel.landmark!!.isNotEmpty()) {
            permanentAddress.put("landmark", permanentAddressModel.landmark)
        }
        if (permanentAddressModel.stateId != null) {
            permanentAddress.put("stateId", permanentAddressModel.stateId!!.toString())
        }
        if (permanentAddressModel.vtcId != null) {
            permanentAddress.put("cityId", permanentAddressModel.vtcId!!.toString())
        }
        if (permanentAddressModel.pincodeId != null) {
            permanentAddress.put("pincodeId", permanentAddressModel.pincodeId!!.toString())
        }
        permanentAddress.put("addressTypeId", Constants.PERMANENT_ADDRESS_TYPE)
        addressArray.put(permanentAddress)
        if (hasDifferentCurrentAddress) {
            addressArray.put(currentAddress)
        } else {
            val mailingAddress = if (addressSameAs.equals("CKYC_COMM")) {
                JSONObject(currentAddress.toString())
            } else {
                JSONObject(permanentAddress.toString())
            }
            // As in submitPersonalDetails, the mailing copy is retyped as current and carries only
            // the profile's current address id, or none when it is 0.
            mailingAddress.put("addressTypeId", Constants.CURRENT_ADDRESS_TYPE)
            if (currentAddressId != 0) {
                mailingAddress.put("id", currentAddressId)
            } else {
                mailingAddress.remove("id")
            }
            addressArray.put(mailingAddress)
        }
        // Stops only when all four ids are exactly empty strings. A null id fails equals(""), so
        // it counts as present here.
        if (currentAddressModel.pincodeId.equals("") && currentAddressModel.stateId.equals("")
            && permanentAddressModel.pincodeId.equals("") && permanentAddressModel.stateId.equals("")) {
            dismissLoading()
            Toast.makeText(this, "Fields are missing!!", Toast.LENGTH_SHORT).show()
            personalDetailsNextsBt.enable()
        } else {
            // The update is sent only when a non-empty user id is stored. Without one, the loader
            // is closed and Next enabled again, as for missing fields.
            if (appPreferences.user?.authToken?.userId.isNullOrEmpty()) {
                dismissLoading()
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                personalDetailsNextsBt.enable()
            } else {
                if (appPreferences.user?.authToken?.userId != "") {
                    viewModel.updatePersonalDetails(
                        profileId,
                        firstName,
                        middleName,
                        lastName,
                        personalDetailsMotherNameEd.text.toString(),
                        addressArray,
                        personalDetailsDobTv.text.toString(),
                        personalDetailsPanEt.text.toString(),
                        "FTH",
                        personalDetailsFatherNameEd.text.toString().trim()
                    ).observe(this, Observer { response ->
                        dismissLoading()
                        // Same reply rules as submitPersonalDetails: null or other text re-enables
                        // Next, and "success" shows a toast and starts the second call.
                        if (response == null) {
                            personalDetailsNextsBt.enable()
                            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                        } else if (response.toLowerCase().trim() == "Success".toLowerCase()) {
                            Toast.makeText(this, "Personal Details successfully updated", Toast.LENGTH_SHORT).show()
                            submitPersonalDetails()
                        } else {
                            personalDetailsNextsBt.enable()
                            Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
                        }
                    })
                }
            }
        }
    }

    /**
     * Loads the loan application once per onCreate and drives the rest of the setup from it. An
     * error or null reply finishes the screen, and a rejected lifecycle opens the rejected screen.
     * Otherwise it stores the application and derives kycSource, addressSameAs and the uiMap ids.
     * It then sends the on-screen event, fills the form through showLoansExistingData, and
     * re-marks the step when opened with comeFrom "onBack".
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("PersonalDetailActivity-Get Loan App Details", appId).observe(
            this, Observer { loanApp ->
                if (loanApp != null) {
                    if (loanApp.error != null) {
                        Toast.makeText(this@PersonalDetailsActivity, loanApp.error!!, Toast.LENGTH_SHORT).show()
                        finish()
                        dismissLoading()

                    } else {
                        loanApplication = loanApp
                        // The status is stored in preferences before the rejected check, so other
                        // screens see it even when this one leaves at once.
                        appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                        lifeCycleStatus = loanApplication.lifecycleStatus!!
                        // The step-4 sequence number is read from uiMap here, and this activity is
                        // finished after starting the rejected screen.
                        if (loanApplication.lifecycleStatus!!.toLowerCase() == "Rejected".toLowerCase()) {
                            loanApp.uiMap?.firstOrNull { it?.stepId == "4" }?.sequenceNo?.let { sequenceNo = it }
                            AppRejectedActivity.start(this, appId, applicantId, sequenceNo, progressStep, resources.getString(R.string.loanRejectedMssg), lifeCycleStatus)
                            dismissLoading()
                            finish()
                            return@Observer
                        }
                        // nextKycMode keeps its previous value when the applicant's is null or
                        // empty; it is passed to every address picker launch.
                        if (!loanApplication.applicant!![0]?.nextKycMode.isNullOrEmpty()) {
                            nextKycMode = loanApplication.applicant!![0]?.nextKycMode!!
                        }

                        // toString on a missing source gives the text "null". That value matches
                        // none of the named sources, so it takes every default branch below and in
                        // showGoBackDialog.
                        kycSource = loanApplication.applicant!![0]?.kycDetails?.kycSource.toString()
                        // Only OKYC and Torvolin map to "KYC". Every other source, including a
                        // missing one, maps to "CKYC_PERM".
                        addressSameAs = kycSource.toUpperCase()
                        if (!addressSameAs.equals("OKYC", true) && !addressSameAs.equals("Torvolin", true)) {
                            addressSameAs = "CKYC_PERM"
                        } else {
                            addressSameAs = "KYC"
                        }
                        ckycAvailable = loanApplication.applicant!![0]?.ckycDetails?.ckycAvailable.toString()

                        // Set before callSaveAPI, which sends appVersionId with the event.
                        appVersionId = loanApplication.appVersionId!!
                        // Sent once the loan details have set the version and lifecycle status.
                        moengageEvents("Personal_Details", "32_ON_PERSONAL_DETAILS", "On_personal_details", lifeCycleStatus)
                        trackEvent("Personal_Details", "ON_PERSONAL_DETAILS_32", "On_personal_details")
                        callSaveAPI("Personal_Details", "32_ON_PERSONAL_DETAILS", "On_personal_details")
                        // The form is filled only when the first applicant has an id; otherwise
                        // the fields stay empty and Next stays disabled.
                        if (loanApplication.applicant != null && loanApplication.applicant!!.isNotEmpty()) {
                            if (loanApplication.applicant!![0]!!.id != null) {
                                showLoansExistingData()
                            }
                        }

                        // The first entry with stepId "4" gives appStatusId and sequenceNo, and
                        // the first with stepId "29" gives persoanlDetailId. showLoansExistingData
                        // has just run the same search, so these assignments repeat its result.
                        if (loanApp.uiMap!!.isNotEmpty()) {
                            for (map in loanApp.uiMap!!) {
                                if (map!!.stepId!! != "4") {
                                    continue
                                }
                                appStatusId = map.id!!
                                sequenceNo = map.sequenceNo!!
                                break
                            }
                            for (map in loanApp.uiMap!!) {
                                if (map!!.stepId!! != "29") {
                                    continue
                                }
                                persoanlDetailId = map.id!!
                                map.sequenceNo!!
                                break
                            }

                            totalSteps = loanApp.uiMap!!.size
                        }

                        // Uses the appStatusId and sequenceNo found just above, so it must stay
                        // after the uiMap loop.
                        if (comeFrom.equals("onBack", true)) {
                            showLoading()
                            markStepAsInProgress("PersonalDetailActivity-mark step as in progress",
                                appId,
                                applicantId,
                                appStatusId, sequenceNo, loanApp.uiMap!!)
                        }
                        dismissLoading()
                    }
                    dismissLoading()
                } else {
                    Toast.makeText(this@PersonalDetailsActivity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    finish()
                    dismissLoading()
                }
            }
        )
    }

    /**
     * Sends one screen event with device identifiers. The IMEI is encrypted with enc only when it
     * is present, not empty and does not contain "Null"; otherwise the stored value is passed
     * unchanged. The device id is encrypted when present and sent empty otherwise. Any exception
     * while building or sending the call, such as a missing preference hitting a !!, is caught and
     * dropped, so that event is not sent.
     */
    private fun callSaveAPI(screenName: String, eventName: String, eventMessage: String) {
        try {
            val eventTime = getFormattedCurrentDate("yyyy-MM-dd HH:mm:ss.SSS")
            var encryptedIMEI: String? = ""
            if (appPreferences.deviceIMEI != null && !appPreferences.deviceIMEI!!.contains("Null") && !appPreferences.deviceIMEI.equals("")) {
                encryptedIMEI = enc(appPreferences.deviceIMEI)
            } else {
                encryptedIMEI = appPreferences.deviceIMEI
            }

            var encryptedAaid: String = ""
            if (appPreferences.deviceId.isNullOrEmpty()) {
                encryptedAaid = ""
            } else {
                encryptedAaid = enc(appPreferences.deviceId)
            }
            viewModel.saveEventAPI(
                appId,
                appVersionId,
                applicantId,
                appPreferences.user?.authToken?.userId!!,
                appPreferences.productId!!,
                appPreferences.wlhAppId,
                encryptedAaid,
                screenName,
                eventName,
                eventMessage,
                encryptedIMEI!!,
                appPreferences.appFlyerId!!,
                "",
                eventTime!!,
                appPreferences.currentAppStore!!,
                lifeCycleStatus
            ).observe(this, Observer { response ->
                dismissLoading()
                if (response == null) {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                } else if (response.trim().toLowerCase() != "Success".toLowerCase()) {
                    Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Runs alongside fetchLoanAppData and only gathers ids for updateProfile: the profile id and
     * the ids of the permanent and current addresses. Missing device and user ids are sent as
     * empty strings. Address ids are read only when there is no error and the first address has an
     * id. If several addresses share a type, the last one wins.
     */
    private fun fetchProfileData() {
        showLoading()
        val deviceId = if (appPreferences.deviceId.isNullOrEmpty()) "" else appPreferences.deviceId
        var userId = ""
        if (!appPreferences.user?.authToken?.userId.isNullOrEmpty()) {
            userId = appPreferences.user?.authToken?.userId.toString()
        }

        viewModel.getProfileDetails(deviceId, userId).observe(
            this, Observer { data ->
                dismissLoading()
                if (data != null) {
                    if (data.id != null && data.id!!.isNotEmpty()) {
                        profileId = data.id
                    }
                    if (data.error == null && data.address != null && data.address!!.isNotEmpty() && data.address!![0]!!.id != null) {
                        for (address in data.address!!) {
                            if (address!!.addressTypeId.equals(Constants.PERMANENT_ADDRESS_TYPE)) {
                                this.permanentAddressId = address.id
                                continue
                            }
                            if (address.addressTypeId.equals(Constants.CURRENT_ADDRESS_TYPE)) {
                                this.currentAddressId = address.id
                            }
                        }
                    } else if (data.error != null) {
                        Toast.makeText(this@PersonalDetailsActivity, data.error!!, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@PersonalDetailsActivity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * getInt returns 0 for a missing key, so missing ids leave the defaults. comeFrom has no
     * default: extras must exist and carry it, as start always does.
     */
    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }

        comeFrom = intent.extras!!.getString("comeFrom")!!
    }

    /**
     * Fills the form from the first applicant and decides which blocks are shown. The layout
     * depends on kycSource and on whether the user is an employee. It then copies names,
     * addresses, relation, DOB, PAN, gender and mother's name. Finally it starts the language and
     * relationship lookups and enables Next. An empty applicant list shows an error and finishes.
     */
    private fun showLoansExistingData() {
        if (loanApplication.applicant != null && loanApplication.applicant!!.isNotEmpty()) {

            diffAddrLayout.visible()
            // For sources other than okyc and Torvolin, ignoring case, employees see the DOB, PAN
            // and permanent address with the yes/no row. Other users get the checkbox group, with
            // DOB, PAN and both address blocks hidden. For okyc and Torvolin, the yes/no row and
            // the thank-you title are shown.
            if (!kycSource.equals("okyc", true) && !kycSource.equals("Torvolin", true)) {
                if (appPreferences.isEmployee!!) {
                    loanDetailsTitleLL.gone()
                    dobLL.visible()
                    linearLayoutTextViewForYes.visible()
                    linearLayoutTextViewForNo.gone()
                    linearLayoutCheckBoxForAllAddress.gone()
                    personalDetailsPanEt.visible()
                    permanentAddressLayout.visible()
                    infoTextForCKYCTv.gone()
                } else {
                    dobLL.gone()
                    laonDetailsTvTv.text = "Below details are based on CKYC based KYC"
                    personalDetailsPanEt.gone()
                    permanentAddressLayout.gone()
                    currentAddressLayout.gone()
                    linearLayoutTextViewForYes.gone()
                    linearLayoutTextViewForNo.gone()
                    linearLayoutCheckBoxForAllAddress.visible()
                    infoTextForCKYCTv.visible()
                }

            } else {
                dobLL.visible()
                personalDetailsPanEt.visible()
                linearLayoutTextViewForYes.visible()
                linearLayoutTextViewForNo.gone()
                linearLayoutCheckBoxForAllAddress.gone()
                loanDetailsTitleLL.visible()
                laonDetailsTvTv.text = "Thank you for completing your Aadhaar KYC"
                permanentAddressLayout.visible()
                infoTextForCKYCTv.gone()
            }
            // Name parts are kept only when non-empty; otherwise they stay null and go to
            // updatePersonalDetails as null.
            if (loanApplication.applicant!![0]!!.firstName != null && loanApplication.applicant!![0]!!.firstName!!.isNotEmpty()) {
                firstName = loanApplication.applicant!![0]!!.firstName!!
            }
            if (loanApplication.applicant!![0]!!.middleName != null && loanApplication.applicant!![0]!!.middleName!!.isNotEmpty()) {
                middleName = loanApplication.applicant!![0]!!.middleName!!

            }
            if (loanApplication.applicant!![0]!!.lastName != null && loanApplication.applicant!![0]!!.lastName!!.isNotEmpty()) {
                lastName = loanApplication.applicant!![0]!!.lastName!!

            }

            // An empty full name leaves the name view blank and is not passed to MoEHelper.
            val fullName: String = if (loanApplication.applicant!![0]!!.getName()!!.length > 0) loanApplication.applicant!![0]!!.getName()!! else ""
            if (loanApplication.applicant!![0]!!.getName()!!.length > 0) {
                MoEHelper.getInstance(this).setFullName(fullName)
            }
            personalDetailsNameTv.text = fullName

            // Same uiMap search as in fetchLoanAppData; both must pick the same step ids.
            if (loanApplication.uiMap!!.isNotEmpty()) {
                for (map in loanApplication.uiMap!!) {
                    if (map!!.stepId!! != "4") {
                        continue
                    }
                    appStatusId = map.id!!
                    sequenceNo = map.sequenceNo!!
                    break
                }

                for (map in loanApplication.uiMap!!) {
                    if (map!!.stepId!! != "29") {
                        continue
                    }
                    persoanlDetailId = map.id!!
                    map.sequenceNo!!
                    break
                }
                totalSteps = loanApplication.uiMap!!.size

            }
            // Each address with a type is routed by addressTypeId. For the permanent address,
            // every non-empty field is copied into permanentAddressModel, and house and street set
            // the missing flags. State and city names are looked up only when both ids are
            // present, and the loop then moves to the next address.
            if (loanApplication.applicant!![0]!!.address != null && loanApplication.applicant!![0]!!.address!!.isNotEmpty()) {
                for (address in loanApplication.applicant!![0]!!.address!!) {
                    if (address != null && address.addressTypeId != null && address.addressTypeId!!.isNotEmpty()) {
                        if (address.addressTypeId!! == Constants.PERMANENT_ADDRESS_TYPE) {
                            if (address.addressLine1 != null && address.addressLine1!!.isNotEmpty()) {
                                permanentAddressModel.addressLine1 = address.addressLine1
                            }
                            if (address.house != null && address.house!!.isNotEmpty()) {
                                permanentAddressModel.house = address.house!!
                                isHouseMissing = "false"
                            } else {
                                isHouseMissing = "true"
                            }
                            if (address.street != null && address.street!!.isNotEmpty()) {
                                permanentAddressModel.street = address.street!!
                                isStreetMissing = "false"
                            } else {
                                isStreetMissing = "true"
                            }
                            if (address.id != null) {
                                permanentAddressModel.id = address.id
                            }
                            if (address.addressLine2 != null && address.addressLine2!!.isNotEmpty()) {
                                permanentAddressModel.addressLine2 = address.addressLine2
                            }
                            if (address.landmark != null && address.landmark!!.isNotEmpty()) {
                                permanentAddressModel.landmark = address.landmark
                            }

                            if (address.pincodeId != null && address.pincodeId!!.isNotEmpty()) {
                                permanentAddressModel.pincodeId = address.pincodeId
                            }

                            if (address.stateId != null && address.stateId!!.isNotEmpty()) {
                                permanentAddressModel.stateId = address.stateId
                                selectedStateId = address.stateId!!
                            }
                            if (address.vtcId != null && address.vtcId!!.isNotEmpty()) {
                                permanentAddressModel.vtcId = address.vtcId
                                selectedVtcId = address.vtcId!!
                            }

                            if (address.stateId.isNullOrEmpty() || address.vtcId.isNullOrEmpty()) {

                            } else
                                fetchStateCity(address.stateId!!.toString(),
                                    address.vtcId!!.toString(),
                                    true,
                                    true,
                                    true,
                                    "Permanent")
                            continue
                        }
                        // For the okyc and Torvolin sources, a stored current address counts as a
                        // different address already chosen, so the selection becomes "yes" and the
                        // tag becomes the text "null".
                        if (address.addressTypeId!! == Constants.CURRENT_ADDRESS_TYPE) {
                            if (addressSameAs.equals("KYC", true)) {
                                hasDifferentCurrentAddress = true
                                addressSameAs = "null"
                                addressSelection = "yes"
                                previousAddressSelection = "yes"
                            }
                            if (address.addressLine1 != null && address.addressLine1!!.isNotEmpty()) {
                                currentAddressModel.addressLine1 = address.addressLine1
                            }
                            if (address.house != null && address.house!!.isNotEmpty()) {
                                currentAddressModel.house = address.house!!

                            }
                            if (address.street != null && address.street!!.isNotEmpty()) {
                                currentAddressModel.street = address.street!!

                            }
                            if (address.id != null) {
                                currentAddressModel.id = address.id
                            }
                            if (address.addressLine2 != null && address.addressLine2!!.isNotEmpty()) {
                                currentAddressModel.addressLine2 = address.addressLine2
                            }
                            if (address.landmark != null && address.landmark!!.isNotEmpty()) {
                                currentAddressModel.landmark = address.landmark
                            }

                            if (address.pincodeId != null && address.pincodeId!!.isNotEmpty()) {
                                currentAddressModel.pincodeId = address.pincodeId
                            }

                            if (address.stateId != null && address.stateId!!.isNotEmpty()) {
                                currentAddressModel.stateId = address.stateId
                                selectedStateId = address.stateId!!
                            }
                            if (address.vtcId != null && address.vtcId!!.isNotEmpty()) {
                                currentAddressModel.vtcId = address.vtcId
                                selectedVtcId = address.vtcId!!
                            }

                            // The lookup uses selectedStateId and selectedVtcId, which hold the
                            // latest non-empty ids seen so far in this loop.
                            if (!selectedStateId.isNullOrEmpty() && !selectedVtcId.isNullOrEmpty()) {
                                fetchStateCity(selectedStateId,
                                    selectedVtcId,
                                    true,
                                    true,
                                    true,
                                    "Current")
                            }

                        }
                    }
                }
                // addressId comes from the first stored address only, and only when its address
                // value is non-empty.
                if (loanApplication.applicant!![0]!!.address != null && loanApplication.applicant!![0]!!.address!![0] != null && loanApplication.applicant!![0]!!.address!![0]!!.address!!.isNotEmpty()) {
                    loanApplication.applicant!![0]!!.address!![0]!!.address
                    addressId = loanApplication.applicant!![0]!!.address!![0]!!.id!!
                }

                // Each flag shows or hides its manual field, and the block around them is shown
                // when either is visible. For example, a stored house with a missing street shows
                // only the street field, inside the visible block. With no permanent address, both
                // flags stay "false" and the block is hidden.
                if (isHouseMissing == "true") {
                    houserNumberPDEt.visible()
                } else if (isHouseMissing == "false") {
                    houserNumberPDEt.gone()
                }
                if (isStreetMissing == "true") {
                    streetPDEt.visible()
                } else if (isStreetMissing == "false") {
                    streetPDEt.gone()
                }
                if (houserNumberPDEt.isVisible() || streetPDEt.isVisible()) {
                    loanDetailsLL.visible()
                } else {
                    loanDetailsLL.gone()
                }
                // A non-empty current address fills both the current-address view and the
                // communication checkbox label. For sources other than ckyc, it is shown directly
                // in the current block. For ckyc, the choice block stays, with the "same as
                // communication" box shown and the different box labelled for that case.
                if (currentAddressModel != null && currentAddressModel.fullAddress.length > 0) {

                    personalDetailsCurrentAddressTv.text = currentAddressModel.fullAddress
                    val underlineText: String = "<b>" + resources.getString(R.string.same_as_communication_address) + "</b> " + "<br>" + currentAddressModel.fullAddress
                    sameAsMentionedAboveCB.text = HtmlCompat.fromHtml(underlineText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    personalDetailsAddressCheckBox.isChecked = true
                    if (!kycSource.equals("ckyc", true)) {
                        currentAddressLayout.visible()
                        diffAddrLayout.gone()

                    } else {
                        diffAddrLayout.visible()
                        currentAddressLayout.gone()
                    }
                    if (kycSource.equals("ckyc", true) && !currentAddressModel.fullAddress.isNullOrEmpty()) {
                        sameAsMentionedAboveCB.visible()
                        differentCB.text = resources.getText(R.string.different)
                    } else {
                        sameAsMentionedAboveCB.gone()
                        differentCB.text = resources.getText(R.string.differentNew)
                    }

                } else {
                    sameAsMentionedAboveCB.gone()
                    differentCB.text = resources.getText(R.string.differentNew)
                }

            }
            if (loanApplication.applicant!![0]!!.maritalStatusId != null && loanApplication.applicant!![0]!!.maritalStatusId!!.isNotEmpty()) {
                loanApplication.applicant!![0]!!.maritalStatusId!!

            }
            // A relationshipTypeId containing "FTH" takes fatherName, and one containing "SPS"
            // takes spouseName, ignoring case. With no name, the care-of field is disabled,
            // limited to letters and whitespace, and a click on it opens the relationship dialog.
            var careOfName = ""
            if (loanApplication.applicant!![0]!!.relationshipTypeId != null && loanApplication.applicant!![0]!!.relationshipTypeId!!.isNotEmpty()) {
                relationType = loanApplication.applicant!![0]!!.relationshipTypeId!!
                if (relationType.contains("FTH", true)) {
                    careOfName = loanApplication.applicant!![0]!!.fatherName!!
                } else if (relationType.contains("SPS", true)) {
                    careOfName = loanApplication.applicant!![0]!!.spouseName!!
                }
            }

            if (careOfName != null && careOfName.length > 0) {
                personalDetailsCareOfMv.setEditTextData(careOfName)
                personalDetailsFatherNameEd.setText(careOfName)
            } else {
                personalDetailsCareOfMv.editText.isEnabled = false
                (personalDetailsCareOfMv as NewMultiView).setOnlyAlphabetsWhitespace()
                // set up click listener over NewMultiVIew
                personalDetailsCareOfMv.setMultiviewClickListener(View.OnClickListener { v -> showRelationshipDialog() })
            }
            // The stored DOB must have three dash-separated numeric parts, passed to the picker in
            // that order. The raw string also becomes the DOB text, and with no DOB the text is
            // set empty.
            var dob = ""
            if (loanApplication.applicant!![0]!!.dob != null && loanApplication.applicant!![0]!!.dob!!.isNotEmpty()) {
                dob = loanApplication.applicant!![0]!!.dob!!
                val startDate = dob.split("-")
                datePickerDialog?.setDate(startDate[0].toInt(), startDate[1].toInt(), startDate[2].toInt())
            }
            var panNumber = ""
            personalDetailsDobTv.text = dob

            // Only the first identity whose name contains "pan", ignoring case, is used. Its id
            // and value are what submitPersonalDetails sends as the PAN identity.
            if (loanApplication.applicant!![0]!!.identity != null && loanApplication.applicant!![0]!!.identity!!.isNotEmpty()) {
                for (identity in loanApplication.applicant!![0]!!.identity!!) {
                    if (identity != null && identity.identityName!!.toLowerCase().contains("pan".toLowerCase())) {
                        panNumber = identity.identityValue!!
                        panIdentityId = identity.id.toString()
                        verifiedPan = identity.identityValue!!.toString()
                        break
                    }
                }
            }

            // "m" and "f", ignoring case, map to the localized male and female strings; any other
            // id is shown as it is.
            if (loanApplication.applicant!![0]!!.genderId != null && loanApplication.applicant!![0]!!.genderId!!.isNotEmpty()) {
                if (loanApplication.applicant!![0]!!.genderId!!.toLowerCase() == "m") {
                    personalDetailsGenderTv.text = resources.getString(R.string.male)
                } else if (loanApplication.applicant!![0]!!.genderId!!.toLowerCase() == "f") {
                    personalDetailsGenderTv.text = resources.getString(R.string.female)

                } else {
                    personalDetailsGenderTv.text = loanApplication.applicant!![0]!!.genderId!!

                }
            }

            if (loanApplication.applicant!![0]!!.motherName != null) {
                personalDetailsMotherNameEd.setText(loanApplication.applicant!![0]!!.motherName)

            }

            // The text is set before any verified flag, because the TextWatcher resets it. For a
            // PAN longer than four characters, employees get the field locked and treated as
            // verified without a call. Others trigger verifyPan, which clears the field if it
            // fails.
            personalDetailsPanEt.setText(panNumber)
            if (panNumber.isNotEmpty() && panNumber.length > 4) {
                if (appPreferences.isEmployee!!) {
                    personalDetailsPanEt.isEnabled = false
                    isPanVerified = true
                } else {
                    verifyPan(false)
                }
            }

            // Both lookups start only after the applicant's data has been read. fetchLanguageList
            // reads the applicant's languageId, and fetchRelationshipTypes matches relationType
            // set just above.
            fetchLanguageList()
            fetchRelationshipTypes()
            personalDetailsNextsBt.enable()
        } else {
            Toast.makeText(this@PersonalDetailsActivity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            finish()
            personalDetailsNextsBt.disable()
        }

    }

    /**
     * Checks run in this order: an error object shows its message, a null reply shows a generic
     * toast, and then the first response item's code decides. The string "200" counts as
     * serviceable and anything else as unserviceable. A reply with neither an error nor a response
     * list only dismisses the loader.
     */
    private fun checkPincodeServiceability(pincodeId: Int) {
        showLoading()
        viewModel.checkPincode(appId, applicantId, pincodeId).observe(this, Observer { pin ->
            dismissLoading()
            if (pin?.error != null) {
                Toast.makeText(this, pin.error!!, Toast.LENGTH_SHORT).show()
                personalDetailsNextsBt.enable()
            } else if (pin == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                personalDetailsNextsBt.enable()
            } else if (pin.response != null) {
                if (pin.response!![0]!!.code == "200") {
                    onLocationServiceable(pin.response!![0]!!)
                } else {
                    onLocationUnserviceable(pin.response!![0]!!)
                    personalDetailsNextsBt.enable()
                }
            }
        })
    }

    /**
     * Non-employees must confirm and redo KYC. Employees step back from stepId "4"; before the loan
     * application has loaded, the default back behaviour is used.
     */
    override fun onBackPressed() {
        if (!appPreferences.isEmployee!!) {
            showGoBackDialog()
        } else if (!::loanApplication.isInitialized) {
            super.onBackPressed()
        } else {
            try {
                // Step "4" is the same uiMap step this screen reads appStatusId from. Exceptions
                // are only printed, so the screen stays open.
                UiMapNavigator.goBackByStepId(this, loanApplication, "4", appId, applicantId)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Flattens every data entry of every returned master item into options of name, id and code,
     * sorts them by code, then preselects the applicant's stored language. Codes compare as
     * strings, so "10" sorts before "9". An empty or null reply finishes the screen.
     */
    private fun fetchLanguageList() {
        viewModel.getMasterData("language", "PREFERRED LANGUAGE TYPE").observe(this, Observer { list ->
            if (list != null && list.isNotEmpty()) {
                languageOptionsList = ArrayList()
                for (element in list) {
                    for (data in element.data!!) {
                        languageOptionsList!!.add(Option(data!!.name!!, data.id!!, data.code!!))
                    }

                }
                Collections.sort(languageOptionsList, object : Comparator<Option?> {
                    override fun compare(
                        o1: Option?,
                        o2: Option?
                    ): Int {
                        return o1!!.code!!.compareTo(o2!!.code!!)
                    }
                })
                // The applicant's language id is read here, so this callback relies on
                // loanApplication already being set, which holds because showLoansExistingData
                // starts this call.
                languageId = if (loanApplication.applicant!![0]!!.languageId == null) {
                    ""
                } else {
                    loanApplication.applicant!![0]!!.languageId!!.toString()
                }
                if (languageId != null && languageId.isNotEmpty()) {
                    for (category in languageOptionsList!!) {
                        if (languageId == category.id) {
                            langugaeMv.setEditTextData(category.name)
                            break
                        }
                    }
                }
            } else {
                Toast.makeText(this, "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }

    /**
     * Sends the PAN field's current text and maps the outcome. Success locks the field; failed
     * opens the PAN-failure screen; rejected opens the rejected screen; errors and unknown answers
     * re-enable Next with a toast. Any outcome other than success then clears the field and
     * verifiedPan, and shows the reply's message as the field error when there is a reply.
     */
    private fun verifyPan(isBtnClick: Boolean) {
        showLoading()
        personalDetailsPanEt.error = null
        viewModel.verifyPan(personalDetailsPanEt.text.toString(),
            appId,
            applicantId).observe(this, Observer { response ->
            dismissLoading()
            if (response == null) {
                isPanVerified = false
                verifiedPan = ""
                personalDetailsNextsBt.enable()
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again please verify your pan again",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (response.isSuccess()) {
                isPanVerified = true
                personalDetailsPanEt.isEnabled = false
            } else if (response.isFailed()) {
                verifiedPan = ""
                isPanVerified = false
                PanFailActivity.start(this, appId, applicantId, sequenceNo, progressStep)
                finish()
            } else if (response.isRejected()) {
                isPanVerified = false
                verifiedPan = ""
                AppRejectedActivity.start(this, appId, applicantId, progressStep, totalSteps, resources.getString(R.string.loanRejectedMssg), "Rejected")
                finish()
            } else if (response.isError()) {
                isPanVerified = false
                verifiedPan = ""
                personalDetailsNextsBt.enable()
                Toast.makeText(
                    this, response.toBeShownMessage,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                personalDetailsNextsBt.enable()
                isPanVerified = false
                verifiedPan = ""
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again please verify your pan again",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Clearing the field makes the user enter the PAN again, and leaving the field
            // triggers the confirm dialog once more.
            if (!isPanVerified) {
                verifiedPan = ""
                isPanVerified = false
                personalDetailsPanEt.setText("")
                if (response != null) {
                    personalDetailsPanEt.error = response.toBeShownMessage
                }

            }
        })
        // Focus moves as soon as the request is sent, not when the reply arrives.
        personalDetailsCareOfMv.requestFocus()
        personalDetailsFatherNameEd.requestFocus()
    }

    /**
     * The three address checks run independently and each shows its own toast. The field checks
     * after them form one else-if chain, so only the first failing field gets an error.
     */
    private fun isValidation(): Boolean {
        var valuePass = true

        val motherName = personalDetailsMotherNameEd.text!!.trim().toString()
        val fatherNmae = personalDetailsFatherNameEd.text!!.trim().toString()

        // For example, "" shows the confirm-different toast and "addnewaddress" shows the
        // add-address toast; "yes" and "no" pass both checks.
        if (addressSelection.isNullOrEmpty() || addressSelection.equals("")) {
            val errorToastEligibility = Toast.makeText(this@PersonalDetailsActivity,
                resources.getString(R.string.errorConfirmDifferent),
                Toast.LENGTH_SHORT)
            errorToastEligibility.show()
            valuePass = false
        }
        if (addressSelection.equals("addnewaddress")) {
            val errorToastEligibility = Toast.makeText(this@PersonalDetailsActivity,
                resources.getString(R.string.addnewaddressString),
                Toast.LENGTH_SHORT)
            errorToastEligibility.show()
            valuePass = false
        }
        if (hasDifferentCurrentAddress && TextUtils.isEmpty(personalDetailsCurrentAddressTv.text.toString().trim())) {
            val errorToastEligibility = Toast.makeText(this@PersonalDetailsActivity,
                resources.getString(R.string.emptyCurrentAddrError),
                Toast.LENGTH_SHORT
            )
            errorToastEligibility.show()
            valuePass = false
        }
        if (TextUtils.isEmpty(personalDetailsPanEt.text.toString().trim())) {
            personalDetailsPanEt.error = resources.getString(R.string.emptyPanNumber)
            personalDetailsPanEt.requestFocus()
            valuePass = false
        } else if (houserNumberPDEt.isVisible() && TextUtils.isEmpty(houserNumberPDEt.text!!.trim())) {
            houserNumberPDEt.error = resources.getString(R.string.requiredHouseNoEmptyError)
            // Focus moves only when no earlier check has failed, so it lands on the first problem.
            if (valuePass) houserNumberPDEt.requestFocus()
            valuePass = false
        } else if (streetPDEt.isVisible() && TextUtils.isEmpty(streetPDEt.text!!.trim())) {
            streetPDEt.error = resources.getString(R.string.requiredStreetEmptyError)
            if (valuePass) streetPDEt.requestFocus()
            valuePass = false
        } else if (TextUtils.isEmpty(personalDetailsFatherNameEd.text!!.trim())) {
            personalDetailsFatherNameEd.error = resources.getString(R.string.requiredFatherEmptyError)
            if (valuePass) personalDetailsFatherNameEd.requestFocus()
            valuePass = false
        } else if (isInvalidName(fatherNmae)) {
            personalDetailsFatherNameEd.error = resources.getString(R.string.requiredFatherValidError)
            if (valuePass) personalDetailsFatherNameEd.requestFocus()
            valuePass = false
        } else if (TextUtils.isEmpty(personalDetailsMotherNameEd.text!!.trim())) {
            personalDetailsMotherNameEd.error = resources.getString(R.string.requiredMotherEmptyError)
            if (valuePass) personalDetailsMotherNameEd.requestFocus()
            valuePass = false
        } else if (isInvalidName(motherName)) {
            personalDetailsMotherNameEd.error = resources.getString(R.string.requiredMotherValidError)
            if (valuePass) personalDetailsMotherNameEd.requestFocus()
            valuePass = false
        } else if (TextUtils.isEmpty(langugaeMv.textString.trim().toString())) {
            val errorToastEligibility = Toast.makeText(this@PersonalDetailsActivity,
                resources.getString(R.string.emptyLanguageError),
                Toast.LENGTH_SHORT
            )
            errorToastEligibility.show()
            if (valuePass) langugaeMv.editText.requestFocus()
            valuePass = false
        } else if (TextUtils.getTrimmedLength(personalDetailsPanEt.text) < 6) {
            personalDetailsPanEt.error = resources.getString(R.string.invalidPanNumberError)
            personalDetailsPanEt.requestFocus()
            valuePass = false
        } else if (!isPanVerified) {
            verifyPan(true)
            valuePass = false
        }

        return valuePass
    }

    /**
     * Replaces the temporary relation list from init with every data entry of every returned item,
     * then titles the care-of view when one option's id equals relationType. An empty or null
     * reply finishes the screen.
     */
    private fun fetchRelationshipTypes() {
        showLoading()
        viewModel.getRelationshipTypes()
            .observe(this, Observer { list ->
                dismissLoading()
                if (list != null && list.isNotEmpty()) {
                    relationOptionsList = ArrayList()
                    for (item in list) {
                        for (category in item.data!!) {
                            relationOptionsList.add(
                                Option(
                                    category!!.name!!,
                                    category.id!!,
                                    "")
                            )
                        }
                    }

                    for (option in relationOptionsList) {
                        if (relationType == option.id) {
                            relationType = option.id
                            personalDetailsCareOfMv.setViewTitle(option.name)
                            personalDetailsCareOfMv.editText.isEnabled = true
                        }
                    }

                } else {
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    finish()
                }
            })
    }

    /**
     * Looks up names for one state id and one city id and writes them to the model named by
     * setFor: "Permanent" or "Current", ignoring case. It then refreshes that address's text and
     * checkbox label. The views change only when the reply arrives, and a null reply shows a toast
     * and leaves the models unchanged.
     */
    private fun fetchStateCity(stateIds: String,
                               cityIds: String,
                               isAdd: Boolean,
                               isVtcCall: Boolean,
                               isStateCall: Boolean,
                               setFor: String) {
        viewModel.getStateCityMasterData(stateIds, cityIds).observe(this, Observer { master ->
            if (master != null) {
                masterDataList = master
                for (i in 0 until master.size) {
                    if (master[i].masterId!!.contains(cityMasterKey)) {
                        if (isVtcCall) {
                            setCityName(master[i], setFor, cityIds)
                        }
                    } else if (master[i].masterId!!.contains(stateMasterKey) && isAdd) {
                        setStateName(master[i], setFor, stateIds)
                    }
                }

                if (setFor.equals("Permanent", true)) {
                    personalDetailsAddressTv.text = permanentAddressModel.fullAddress
                    val underlineText: String = "<b>" + resources.getString(R.string.same_as_permanent_address) + "</b> " + "<br>" + permanentAddressModel.fullAddress
                    sameAsPermanentAddressCB.text = HtmlCompat.fromHtml(underlineText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else if (setFor.equals("Current", true)) {
                    personalDetailsCurrentAddressTv.text = currentAddressModel.fullAddress
                    val underlineText: String = "<b>" + resources.getString(R.string.same_as_communication_address) + "</b> " + "<br>" + currentAddressModel.fullAddress
                    sameAsMentionedAboveCB.text = HtmlCompat.fromHtml(underlineText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            } else {
                Toast.makeText(this@PersonalDetailsActivity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Scans every entry, and each one whose id equals cityValue writes its name, so with duplicate
     * ids the last match wins. A null or empty cityValue or an empty list writes nothing.
     */
    private fun setCityName(master: MasterDataItem, setFor: String, cityValue: String?) {
        if (master.data != null && master.data!!.isNotEmpty() && cityValue != null && !TextUtils.isEmpty(cityValue)) {
            for (j in master.data!!.indices) {
                if (master.data!![j]!!.id == cityValue) {

                    if (setFor.equals("Permanent", true)) {
                        permanentAddressModel.cityName = master.data!![j]!!.name
                    } else if (setFor.equals("Current", true)) {
                        currentAddressModel.cityName = master.data!![j]!!.name

                    }

                }
            }
        }
    }

    /**
     * Same rules as setCityName, but for the state name: the last matching id wins, and an empty
     * value writes nothing.
     */
    private fun setStateName(master: MasterDataItem, setFor: String, stateValue: String?) {
        if (master.data != null && master.data!!.isNotEmpty() && stateValue != null && !TextUtils.isEmpty(stateValue)) {
            for (j in master.data!!.indices) {
                if (master.data!![j]!!.id == stateValue) {
                    if (setFor.equals("Permanent", true)) {
                        permanentAddressModel.stateName = master.data!![j]!!.name
                    } else if (setFor.equals("Current", true)) {
                        currentAddressModel.stateName = master.data!![j]!!.name

                    }
                }
            }
        }
    }

    /**
     * Called for choices made in the OptionsDialogFragment created in init. The name goes to both
     * the care-of title and the father name field, but relationType is left unchanged.
     */
    override fun onOptionSelected(option: Option) {

        personalDetailsCareOfMv.setViewTitle(option.name)
        personalDetailsFatherNameEd.setText(option.name)
    }

    /**
     * Request 1201 replaces the permanent model and 1202 the current model, each from the
     * "AddressModel" extra. A new current address also sets the tag to the text "null" and swaps
     * the choice block for the current-address block.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The keyboard is hidden first, whatever the result.
        personalDetailsAddressTv.hideKeyboard()
        if (data != null && requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            permanentAddressModel = data.extras!!.getParcelable<TempAddressModel>("AddressModel")!!
            personalDetailsAddressTv.text = permanentAddressModel.fullAddress

        } else if (data != null && requestCode == 1202 && resultCode == Activity.RESULT_OK) {
            addressSameAs = "null"
            val addressModelCurrent = data.extras?.getParcelable<TempAddressModel>("AddressModel")
            currentAddressModel = addressModelCurrent!!
            personalDetailsCurrentAddressTv.text = currentAddressModel.fullAddress
            diffAddrLayout.gone()
            currentAddressLayout.visible()

        } else {
            // Any other outcome, such as a cancelled picker or missing data, marks a different
            // current address and puts back the selection saved before the picker opened.
            hasDifferentCurrentAddress = true
            addressSelection = previousAddressSelection
        }
    }

    /**
     * Does nothing unless appId is positive. "start", ignoring case, sends START, and any other
     * action sends END.
     */
    private fun sendAnalytics(action: String) {
        if (appId > 0) {
            if (action.equals("start", true)) {
                viewModel.sendAnalyticsData(
                    "PersonalDetailActivity",
                    appId,
                    "KYC",
                    "PERSONAL_DETAILS",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "PersonalDetailActivity",
                    appId,
                    "KYC",
                    "PERSONAL_DETAILS",
                    "END",
                    null
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so appPreferences and viewModel exist before
        // anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_details)
        lifeCycleStatus = appPreferences.lifeCycleStatus!!

        // Next stays disabled until showLoansExistingData has filled the form.
        personalDetailsNextsBt.disable()

        // The intent is read first, because init and both requests use appId, applicantId and
        // comeFrom. The two requests then run at the same time and share the loader.
        fetchIntentData()
        init()
        fetchLoanAppData()
        fetchProfileData()
        sendAnalytics("start")
        sessionToken = AutocompleteSessionToken.newInstance()
        if (!appPreferences.isAppRejected.isNullOrEmpty() || appPreferences.isAppRejected.equals("true")) {
            AppRejectedActivity.start(this, appId, applicantId, sequenceNo, progressStep, "", "Rejected")
            finish()
        }

    }

    /**
     * A PAN dialog still showing is dismissed so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Start the activity
         * @param from The activity to be launched from
         * @param appId The application ID
         * @param applicantId The applicant ID
         * @param comeFrom The source of the call
         */
        fun start(from: Activity, appId: Int, applicantId: Int, comeFrom: String) {
            val intent = Intent(from, PersonalDetailsActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("comeFrom", comeFrom)
            from.startActivity(intent)
        }

        /**
         * Alias of start: it opens the screen with the same three extras.
         */
        fun launch(from: Activity, appId: Int, applicantId: Int, comeFrom: String) = start(from, appId, applicantId, comeFrom)
    }
}
