/*
 * Drives a loan calculator screen hosted by LoanActivity. The fragment reads its mode from the
 * arguments and requests the loan configuration. When the configuration arrives, init wires the
 * views, and applyLoanConfigurations copies the limits into fields that the amount and tenure
 * seek-bars read and write. Every amount change flows through buildEmiOptions, which rebuilds the
 * per-tenure EMI list, the processing fee and the net disbursement label, so the fields sent in
 * requests match the figures on screen. Create, update, cancel and consent requests return
 * LiveData observed with this fragment as owner, and each result handler hides the progress bar,
 * then navigates or shows a toast.
 */
package app.loan2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.appsflyer.AppsFlyerLib
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.base.BaseFragment2
import com.ralnenor.simplycash.base.CryptoAlgorithm
import com.ralnenor.simplycash.base.CryptographyAdapter
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.model.CreateLoanAppResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import com.ralnenor.simplycash.screens.loan.LoanActivity
import com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList.ServiceableStateAndCitiesListActivity
import com.ralnenor.simplycash.screens.loanPreRequisites.LoanPreRequisitesActivity
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity
import com.rengwuxian.materialedittext.MaterialEditText

import app.inject.FragmentInjector
import app.keyboard.KeyboardSubscription
import app.keyboard.KeyboardWatcher
import app.resources2.ViewIds
import app.ui.FormatUtils
import app.ui.JsonValidator
import app.ui.UiMapNavigator
import app.ui.ViewUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Fragment that lets the user adjust loan amount and tenure, see the resulting
 * EMI/repayment figures, and either apply for a new loan ([ARG_APPLY_LOAN]) or
 * update an existing application ([ARG_APP_ID]).
 */
class LoanCalcFragment : BaseFragment2() {

    // ── Injected dependencies (set in onCreate via FragmentInjector) ──────────
    lateinit var viewModel: LoanCalcViewModel
    /**
     * Holds the locally saved configuration: saveLoanConfigLocally writes it, and
     * loadSavedLoanConfig reads its default amount and tenure back.
     */
    lateinit var loanPref: LoanPreferences
    lateinit var appPreferences: AppPreferences

    // ── State flags ───────────────────────────────────────────────────────────
    // applyLoanMode   → new loan application flow
    // hasExistingLoan → update flow for an existing application
    private var applyLoanMode = false
    /**
     * When readArguments matches neither argument, both flags stay false, and init hides the apply
     * button, update row, info block, disclaimer and serving-city link.
     */
    private var hasExistingLoan = false

    // ── Loan financial state ──────────────────────────────────────────────────
    private var loanConfigurations: LoanConfigurations? = null
    /**
     * Set only by onLoanApplicationLoaded after a successful details fetch; readArguments and
     * setExistingLoan clear it.
     */
    private var loanApplication: LoanApplication? = null

    /**
     * Current amount in rupees; the amount seek-bar, the EditText, and every EMI, fee and
     * deduction calculation read this one field.
     */
    private var loanAmount = 0.0
    /**
     * Fallback limits used until applyLoanConfigurations replaces them with server values; with
     * these, the amount seek-bar would have (125000 − 10000) / 1000 = 115 steps.
     */
    private var minLoanAmount = 10000.0
    private var maxLoanAmount = 125000.0
    private var loanAmountStepSize = 1000.0

    /**
     * Selected tenure in months; buildEmiOptions looks up its EMI, and updateEmiDisplay multiplies
     * that EMI by it for the total repayment.
     */
    private var currentTenure = 11
    private var minTenure = 1
    private var maxTenure = 12
    /**
     * Shown in place of the month count whenever currentTenure equals maxTenure, so the last
     * tenure position reads as this text rather than as a number.
     */
    private var maxTenureDisplay = "11.29" // display label for last tenure position
    private var tenureStepSize = 1

    /**
     * Annual rate in percent; calculateEmi divides it by 1200 for a monthly fraction, and
     * updateDeductionInfo divides it by 100.
     */
    private var interestRate = 3.0
    private var processingFeeAmount = 0.0
    private var processingFeeValue = 2.0
    /**
     * Matched case-insensitively with contains("rate"): a matching type makes processingFeeValue a
     * percentage of the amount, and any other type makes it a flat amount.
     */
    private var processingFeeType = "Rate"

    /**
     * Float copy of the EMI picked for currentTenure; requests send it as a Double and multiply it
     * by the tenure for the total repayment.
     */
    private var emiAmount = 0.02f
    private var emiDueDay = 5
    /**
     * computeBrokenPeriodDays sets only 0 or 31, and updateDeductionInfo charges interest for the
     * days above 30, so 31 means one day of interest.
     */
    private var brokenPeriodDays = 0          // broken-period days used for the deduction

    // ── Dialogs ───────────────────────────────────────────────────────────────
    private var cancelDialog: AlertDialog? = null
    /**
     * Rebuilt on each failed configuration fetch, and dismissed in onDestroy so that a showing
     * dialog does not outlive the activity window.
     */
    private var configErrorDialog: AlertDialog? = null

    // ── Lifecycle status ──────────────────────────────────────────────────────
    private var lifeCycleStatus = ""

    // ── Application identifiers ───────────────────────────────────────────────
    private var appId = -1
    /**
     * -1 marks that there is no application yet; sendApplyLoanAnalytics sends nothing while appId
     * is not positive.
     */
    private var applicantId = -1
    private var loanDetailId = -1
    /**
     * Taken from the loaded application and sent with each saved screen event; it stays -1 in the
     * apply flow.
     */
    private var appVersionId = -1

    // ── Step collections from the active app lifecycle ────────────────────────
    private var inProgressSteps: List<UiMapItem?>? = null
    /**
     * Filled from the loaded application's ui map after sorting by sequence number; onLoanUpdated
     * navigates to the first in-progress step, else to the first not-started one.
     */
    private var notStartedSteps: List<UiMapItem?>? = null

    // ── Keyboard state ────────────────────────────────────────────────────────
    private var keyboardVisible = false
    /**
     * Created in onResume and released in onPause, so keyboard callbacks arrive only while the
     * fragment is resumed.
     */
    private var keyboardSubscription: KeyboardSubscription? = null

    // ── Consent checkbox ──────────────────────────────────────────────────────
    private var consentState = -1            // -1 = not set, 0 = unchecked, 1 = checked

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle callbacks
    // ─────────────────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel, loanPref and appPreferences are set
        // before any later callback uses them; the !! below requires a stored lifecycle status.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
        appPreferences.isEmployee
        lifeCycleStatus = appPreferences.getLifeCycleStatus()!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_loan_calc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the configuration is requested, because init runs when the
        // configuration arrives and chooses the buttons and the data source from the mode flags.
        readArguments()

        loadLoanConfigurations()

        // The profile request runs alongside the configuration request; both show the progress
        // bar, and each result handler hides it.
        fetchProfile()
        view.findViewById<AppCompatTextView>(ViewIds.updateAppTV).setOnClickListener { onUpdateAppClick(it) }
    }

    override fun onResume() {
        // The banner is refreshed on every resume, and the keyboard subscription made here is the
        // one released in onPause.
        updateOptionalUpdateBanner()

        view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.let { ViewUtils.hideKeyboard(it) }
        keyboardSubscription = KeyboardWatcher.watch(activity) { open -> onKeyboardVisibilityChanged(open) }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        keyboardSubscription?.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        configErrorDialog?.let { if (it.isShowing) it.dismiss() }
    }

    override fun onDetach() {
        super.onDetach()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Initialisation helpers
    // ─────────────────────────────────────────────────────────────────────────

    /** Reads fragment arguments to determine whether to show the apply or update UI. */
    private fun readArguments() {
        loanApplication = null
        appId = -1
        applicantId = -1

        // The apply flag wins when both arguments are present. The update branch needs a positive
        // app id, so 0 or a missing id leaves both flags false.
        if (arguments != null && requireArguments().getBoolean(ARG_APPLY_LOAN)) {
            applyLoanMode = true
            hasExistingLoan = false
            appId = -1
            applicantId = -1
            appPreferences.saveIsAppRejected("")
        } else if (arguments != null && requireArguments().getInt(ARG_APP_ID, -1) > 0) {
            applyLoanMode = false
            hasExistingLoan = true
            appId = requireArguments().getInt(ARG_APP_ID)
            applicantId = requireArguments().getInt(ARG_APPLICANT_ID)
        }
    }

    /** Fetches the user profile. */
    private fun fetchProfile() {
        // Missing device or user ids become empty strings before the request; the user id is
        // registered with AppsFlyer as the customer id only when it is non-empty.
        val deviceId = appPreferences.deviceId
        val deviceIdStr = if (deviceId.isNullOrEmpty()) "" else appPreferences.deviceId
        val userIdRaw = appPreferences.user?.authToken?.userId
        val userId = if (userIdRaw.isNullOrEmpty()) "" else appPreferences.user?.authToken?.userId.toString()

        if (userId.isNotEmpty()) {
            AppsFlyerLib.getInstance().setCustomerUserId(userId)
        }

        showProgressBar()
        // Observed with the fragment as lifecycle owner, so the callback stops arriving once the
        // fragment is destroyed.
        viewModel.getProfileDetails(deviceIdStr, userId).observe(this, { profile ->
            onProfileLoaded(profile)
        })
    }

    private fun onProfileLoaded(profile: ProfileData?) {
        hideProgressBar()
        if (profile == null) return

        // A "NotFound" error shows the API error dialog and skips the header update; a missing or
        // empty profile id also skips it.
        if (profile.error == "NotFound") {
            showApiErrorDialog()
            return
        }

        if (profile.id == null || profile.id!!.isEmpty()) return

        // Name parts are joined with single spaces and missing parts become empty, so first "F",
        // no middle and last "L" give "F  L" with two spaces; a missing first name leaves the name
        // empty.
        var fullName = ""
        if (!profile.firstName.isNullOrEmpty()) {
            fullName = "${profile.firstName ?: ""} ${profile.middleName ?: ""} ${profile.lastName ?: ""}"
        }

        profile.isFirstLaunch == "1"
        // The cast requires the host activity to be LoanActivity; any other host throws
        // ClassCastException.
        val loanActivity = activity as LoanActivity
        loanActivity.updateProfileHeader(profile.profilePhoto.toString(), fullName)
    }

    /** Fetches the loan configuration from the server. */
    private fun loadLoanConfigurations() {
        showProgressBar()
        viewModel.getLoanConfigurations().observe(this, { configs ->
            onConfigurationsLoaded(configs)
        })
    }

    private fun onConfigurationsLoaded(configs: LoanConfigurations?) {
        hideProgressBar()
        // A null result means the fetch failed; the retry button of the error dialog comes back
        // here through loadLoanConfigurations.
        if (configs != null) {
            loanConfigurations = configs
            init()
        } else {
            showConfigErrorDialog()
        }
    }

    /** Wires up views, adds listeners, and triggers the initial data load. */
    private fun init() {
        // ── Colour the tagline ───────────────────────────────────────────────
        val tagline = SpannableString(getString(R.string.loanCalcSpanString))
        // Colour and bold cover the nine characters from length − 24 up to length − 15, counted
        // from the end, so a 60-character string highlights indexes 36 to 44; the string must be
        // at least 24 characters long.
        tagline.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.charcoalBlack)),
            tagline.length - 24, tagline.length - 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tagline.setSpan(
            StyleSpan(Typeface.BOLD),
            tagline.length - 24, tagline.length - 15,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view?.findViewById<AppCompatTextView>(ViewIds.loanCalTagLineTv)?.text = tagline

        // Give the amount EditText focus on open
        view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.requestFocus()
        // Losing focus finishes the edit and validates the typed amount, which also clamps or
        // rounds it and syncs the seek-bar.
        view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onAmountFocusChanged(v, hasFocus) }

        view?.findViewById<AppCompatTextView>(ViewIds.listOfServingCityTV)?.setOnClickListener { onServingCityClick(it) }

        view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.setOnKeyListener { v, keyCode, event ->
            onAmountKey(v, keyCode, event)
        }
        view?.findViewById<AppCompatImageView>(ViewIds.loanCalEditAmtBt)?.setOnClickListener { onEditAmountClick(it) }

        // ── Show/hide buttons depending on mode ─────────────────────────────
        if (applyLoanMode) {
            // Apply mode shows the apply button and the serving-city link; update mode hides both
            // and shows the update and cancel row instead.
            view?.findViewById<Button>(ViewIds.loanCalApplyForLoanBt)?.let { ViewUtils.show(it) }
            view?.findViewById<LinearLayout>(ViewIds.loanCalUpdateLoanLL)?.let { ViewUtils.hide(it) }
            view?.findViewById<LinearLayout>(ViewIds.loanCalInfoLL)?.let { ViewUtils.show(it) }
            view?.findViewById<AppCompatTextView>(ViewIds.loanCalDisclaimerTv)?.let { ViewUtils.show(it) }
            view?.findViewById<AppCompatTextView>(ViewIds.listOfServingCityTV)?.let { ViewUtils.show(it) }
        } else if (hasExistingLoan) {
            view?.findViewById<Button>(ViewIds.loanCalApplyForLoanBt)?.let { ViewUtils.hide(it) }
            view?.findViewById<LinearLayout>(ViewIds.loanCalUpdateLoanLL)?.let { ViewUtils.show(it) }
            view?.findViewById<AppCompatTextView>(ViewIds.loanCalDisclaimerTv)?.let { ViewUtils.show(it) }
            view?.findViewById<LinearLayout>(ViewIds.loanCalInfoLL)?.let { ViewUtils.show(it) }
            view?.findViewById<AppCompatTextView>(ViewIds.listOfServingCityTV)?.let { ViewUtils.hide(it) }
        } else {
            // Neither existing loan nor apply mode → hide everything
            view?.findViewById<Button>(ViewIds.loanCalApplyForLoanBt)?.let { ViewUtils.hide(it) }
            view?.findViewById<LinearLayout>(ViewIds.loanCalUpdateLoanLL)?.let { ViewUtils.hide(it) }
            view?.findViewById<AppCompatTextView>(ViewIds.loanCalDisclaimerTv)?.let { ViewUtils.hide(it) }
            view?.findViewById<LinearLayout>(ViewIds.loanCalInfoLL)?.let { ViewUtils.hide(it) }
            view?.findViewById<AppCompatTextView>(ViewIds.listOfServingCityTV)?.let { ViewUtils.hide(it) }
        }

        // ── Suppressed loan journey: show the consent request card instead ──
        if (appPreferences.getIsSuppressLoanJourney()) {
            // Runs after the mode block and overrides it: the apply button, serving-city link,
            // update row and disclaimer are hidden, and the consent card's submit button starts
            // disabled until onConsentChanged enables it.
            view?.findViewById<Button>(ViewIds.loanCalApplyForLoanBt)?.let { ViewUtils.hide(it) }
            view?.findViewById<AppCompatTextView>(ViewIds.listOfServingCityTV)?.let { ViewUtils.hide(it) }
            view?.findViewById<LinearLayout>(ViewIds.loanCalUpdateLoanLL)?.let { ViewUtils.hide(it) }
            view?.findViewById<AppCompatTextView>(ViewIds.loanCalDisclaimerTv)?.let { ViewUtils.hide(it) }
            view?.findViewById<LinearLayout>(ViewIds.loanCalInfoLL)?.let { ViewUtils.show(it) }
            view?.findViewById<CardView>(ViewIds.submitMCV)?.let { ViewUtils.show(it) }
            view?.findViewById<Button>(ViewIds.submitRequestBtn)?.setEnabled(false)
            // Requires stored app-init messages, since the checkbox label is their contact consent
            // text.
            view?.findViewById<CheckBox>(ViewIds.userConsentCheckbox)?.text =
                appPreferences.getAppInItMessages()!!.contactConsent
        } else {
            view?.findViewById<CardView>(ViewIds.submitMCV)?.let { ViewUtils.hide(it) }
        }

        // The listener is attached in every mode, although the consent card is visible only for a
        // suppressed loan journey.
        view?.findViewById<CheckBox>(ViewIds.userConsentCheckbox)?.setOnCheckedChangeListener { buttonView, isChecked -> onConsentChanged(buttonView, isChecked) }

        // ── Button click listeners ───────────────────────────────────────────
        view?.findViewById<Button>(ViewIds.loanCalApplyForLoanBt)?.setOnClickListener { onApplyLoanClick(it) }
        view?.findViewById<Button>(ViewIds.loanCalUpdateLoanBt)?.setOnClickListener { onUpdateLoanClick(it) }
        view?.findViewById<Button>(ViewIds.loanCalCancelLoanBt)?.setOnClickListener { onCancelLoanClick(it) }
        view?.findViewById<Button>(ViewIds.submitRequestBtn)?.setOnClickListener { onSubmitRequestClick(it) }

        // ── Load loan data ───────────────────────────────────────────────────
        if (viewModel.isRegistered()) {
            if (hasExistingLoan) {
                fetchLoanDetails()
            } else {
                loadSavedLoanConfig()
            }
        } else {
            loadSavedLoanConfig()
        }

        // ── Analytics ────────────────────────────────────────────────────────
        try {
            // Kotlin's !! throws NullPointerException, so a missing preference inside these event
            // calls is caught here and does not stop the screen from loading.
            trackLifecycleEvent(
                "Apply_Loan_Screen",
                "15_ON_APPLY_FOR_LOAN",
                "On apply for Loan Screen",
                lifeCycleStatus
            )
            trackScreenEvent(
                "Apply_Loan_Screen",
                "ON_APPLY_FOR_LOAN_15",
                "On apply for Loan Screen"
            )
            saveApplyLoanEvent(
                "Apply_Loan_Screen",
                "15_ON_APPLY_FOR_LOAN",
                "On apply for Loan Screen"
            )
        } catch (ignored: NullPointerException) {
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Data loading
    // ─────────────────────────────────────────────────────────────────────────

    /** Fetches full loan details for an existing application. */
    private fun fetchLoanDetails() {
        showProgressBar()
        viewModel.requestLoanDetails(
            "LoanCalFrag-Get Loan App Details",
            appId
        ).observe(this, { loanData ->
            onLoanApplicationLoaded(loanData)
        })
    }

    private fun onLoanApplicationLoaded(loanData: LoanApplication?) {
        if (loanData != null) {
            // On an error string, applyLoanConfigurations is not called, so the amount and tenure
            // controls are not set up for this application.
            if (loanData.error != null) {
                Toast.makeText(context, loanData.error!!, Toast.LENGTH_SHORT).show()
            } else {
                loanApplication = loanData
                // Both the stored and the in-memory lifecycle status are replaced; the !! calls
                // require the response to carry a status, a ui map and an app version id.
                appPreferences.saveLoanAppLifeCycleStatus(loanApplication!!.lifecycleStatus)
                lifeCycleStatus = loanApplication!!.lifecycleStatus!!

                // Split the steps, sorted by sequence number, by their status
                val steps = loanData.uiMap!!
                // Sorting by sequenceNo first means that index 0 of each filtered list is the
                // earliest step with that status.
                val sorted = steps.sortedWith { a, b ->
                    compareValues(a!!.sequenceNo, b!!.sequenceNo)
                }
                inProgressSteps = sorted.filter { it!!.status == "In-Progress" }
                notStartedSteps = sorted.filter { it!!.status == "Not-Started" }

                appVersionId = loanApplication!!.appVersionId!!

                // Pre-populate config with the loan detail's amount and tenure
                if (loanApplication!!.loanDetail != null) {
                    // The application's own amount and tenure go into the shared configuration
                    // object before applyLoanConfigurations reads it; a missing amount or tenure
                    // becomes 0, and the detail id is later sent by updateLoanApplication.
                    loanConfigurations?.setLoanAmount(
                        loanApplication?.loanDetail?.loanAmount ?: 0.0)
                    loanConfigurations?.setCurrentTenure(
                        loanApplication?.loanDetail?.tenure ?: 0)
                    loanDetailId = loanApplication?.loanDetail?.id ?: 0
                }

                applyLoanConfigurations()
            }
        } else {
            Toast.makeText(context, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
        hideProgressBar()
    }

    /** Applies the server-provided [LoanConfigurations] to the UI controls. */
    private fun applyLoanConfigurations() {
        // Required fields use !!, so a configuration missing any of them throws; the three
        // optional fields keep their current values when null.
        if (loanConfigurations != null) {
            minLoanAmount = loanConfigurations!!.minLoanAmount!!
            maxLoanAmount = loanConfigurations!!.maxLoanAmount!!
            currentTenure = loanConfigurations!!.defaultTenureMonths!!
            loanAmountStepSize = loanConfigurations!!.loanAmountStepSize!!

            tenureStepSize = loanConfigurations!!.tenureStepSize!!

            loanAmount = loanConfigurations!!.defaultLoanAmount!!
            maxTenure = loanConfigurations!!.maxTenureMonths!!
            minTenure = loanConfigurations!!.minTenureMonths!!
            maxLoanAmount = loanConfigurations!!.maxLoanAmount!!
            maxTenureDisplay = loanConfigurations!!.maxTenureDisplayMonths!!
            interestRate = loanConfigurations!!.roi!!

            if (loanConfigurations!!.processingFeeValue != null) {
                processingFeeValue = loanConfigurations!!.processingFeeValue!!
            }
            if (loanConfigurations!!.emiDueDay != null) {
                emiDueDay = loanConfigurations!!.emiDueDay!!
            }
            if (loanConfigurations!!.processingFeeType != null) {
                processingFeeType = loanConfigurations!!.processingFeeType!!
            }
            // Reached only with a non-null configuration, which lets the amount seek-bar listener
            // set up there read loanConfigurations with !!.
            setupLoanAmountControls()
        }
    }

    /** Loads the last locally-saved loan amount and tenure when available. */
    private fun loadSavedLoanConfig() {
        // The saved configuration becomes the whole configuration only when none was fetched;
        // otherwise only its default amount and tenure are copied into the fetched one.
        // Unregistered users go straight to applyLoanConfigurations with the fetched values.
        if (viewModel.isRegistered() && loanPref.getLocalSavedLoanConfig() != null) {
            if (loanConfigurations == null) {
                loanConfigurations =
                    loanPref.getLocalSavedLoanConfig()
            }
            loanConfigurations!!.setLoanAmount(
                loanPref.getLocalSavedLoanConfig()!!.defaultLoanAmount!!)
            loanConfigurations!!.setCurrentTenure(
                loanPref.getLocalSavedLoanConfig()!!.defaultTenureMonths!!)
        }
        applyLoanConfigurations()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Date utilities
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Sets the broken-period days: none when the 8th of the server's current
     * month is today, otherwise 31.
     */
    private fun computeBrokenPeriodDays() {
        // SimpleDateFormat uses the device's default locale and time zone, and the server time
        // string must match this pattern or parse throws ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val serverDateTime = appPreferences.appInitPrefs?.currDateTime
        val currentFullDate = simpleDateFormat.parse(serverDateTime)

        val calendar = parseCurrentDate(serverDateTime)
        // cutOffDate captures the 8th of the server's month, and DateUtils.isToday compares that
        // instant with the device's current day, not with the server time.
        calendar.set(Calendar.DAY_OF_MONTH, 8)
        println("8 " + calendar.time)
        val cutOffDate = calendar.time   // 8th of the server's month

        calendar.add(Calendar.DAY_OF_MONTH, -1)
        calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.time
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        calendar.time
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.time

        if (DateUtils.isToday(cutOffDate.time)) {
            println("Today")
            brokenPeriodDays = 0
        } else {
            println("Borken Period 31")
            brokenPeriodDays = 31
        }
    }

    /** Parses a server date-time string into a [Calendar]. */
    private fun parseCurrentDate(currentDate: String?): Calendar {
        // Returns a calendar in the default time zone set to the parsed instant; a string that
        // does not match the pattern makes parse throw ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = GregorianCalendar.getInstance()
        val date = simpleDateFormat.parse(currentDate)
        calendar.time = date
        return calendar
    }

    private fun finishActivity() {
        // The !! requires the fragment to be attached; after detach, activity is null and this
        // throws.
        activity!!.finish()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Event handlers & UI callbacks
    // ─────────────────────────────────────────────────────────────────────────

    /** Called when the amount EditText loses/gains focus. */
    private fun onAmountFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            onAmountEditFinished()
            validateLoanAmount()
            view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.let { ViewUtils.hideKeyboard(it) }
        }
    }

    private fun onAmountEditStarted() { }

    private fun onAmountEditFinished() { }

    /** Opens the serviceable state/city list screen. */
    private fun onServingCityClick(v: View) {
        startActivity(Intent(activity, ServiceableStateAndCitiesListActivity::class.java))
    }

    /** Handles the unknown and enter keys in the amount field. */
    private fun onAmountKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key so the field does not handle it further; other keys
        // return false and reach the field normally.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
            onAmountEditFinished()
            validateLoanAmount()
            view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.let { ViewUtils.hideKeyboard(it) }
            return true
        }
        return false
    }

    /** Opens the LoanAmountDialog to set the amount. */
    private fun onEditAmountClick(v: View) {
        // The dialog works in whole numbers, so the amount and limits are truncated with toInt;
        // for example, a step of 1000.0 becomes 1000.
        val amountDialog = LoanAmountDialog()
        amountDialog.setLimits(
            loanAmount.toInt(),
            minLoanAmount.toInt(),
            maxLoanAmount.toInt(),
            loanAmountStepSize.toInt()
        )
        amountDialog.setListener(object : LoanAmountDialog.AmountSelectedListener {
            override fun onAmountSelected(amount: Int) {
                // After the chosen amount is written, validateLoanAmount clamps or rounds it and
                // syncs the amount seek-bar, and buildEmiOptions refreshes the EMI figures for it.
                setLoanAmount(amount.toDouble())
                val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
                et?.let { FormatUtils.setWholeNumberText(it, getLoanAmount()) }
                validateLoanAmount()
                buildEmiOptions()
                view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.let { ViewUtils.hideKeyboard(it) }
            }
        })
        amountDialog.show(activity!!.supportFragmentManager, "")
    }

    /** Enables/disables the submit button based on the consent checkbox. */
    private fun onConsentChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // consentState is sent with submitLoanRequest; init disables the submit button and only
        // this handler enables it, so a submission follows a checked box.
        if (isChecked) {
            consentState = 1
            view?.findViewById<Button>(ViewIds.submitRequestBtn)?.setBackgroundDrawable(
                resources.getDrawable(R.drawable.btn_selected_grad_new)
            )
            view?.findViewById<Button>(ViewIds.submitRequestBtn)?.setEnabled(true)
        } else {
            consentState = 0
            view?.findViewById<Button>(ViewIds.submitRequestBtn)?.setBackgroundDrawable(
                resources.getDrawable(R.drawable.btn_unselected_grad_new)
            )
            view?.findViewById<Button>(ViewIds.submitRequestBtn)?.setEnabled(false)
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Amount & tenure controls
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Validates that the amount in the EditText is within [minLoanAmount] and
     * [maxLoanAmount], and is a multiple of [loanAmountStepSize].
     * Corrects the value automatically and shows a toast if needed.
     *
     * @return true if the amount is valid.
     */
    private fun validateLoanAmount(): Boolean {
        // Branches in order: empty text or an amount below the minimum resets to the minimum; an
        // amount above the maximum is clamped; an in-range multiple of the step is accepted;
        // anything else is rounded down to a step multiple. The text must be a plain integer,
        // since toFloat and toInt throw NumberFormatException otherwise.
        val amountStr = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.text
        if (amountStr != null && amountStr.length != 0 && !(amountStr.toString().toFloat() < minLoanAmount)) {
            if (amountStr.toString().toFloat().toDouble() > maxLoanAmount) {
                loanAmount = maxLoanAmount
                val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
                et?.let { FormatUtils.setWholeNumberText(it, loanAmount) }
                Toast.makeText(
                    context,
                    resources.getString(R.string.loanAmountCannotBeGreaterThen) + maxLoanAmount,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val enteredAmount = amountStr.toString().toInt().toDouble()
                if (enteredAmount < minLoanAmount) {
                    loanAmount = minLoanAmount
                    val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
                    et?.let { FormatUtils.setWholeNumberText(it, loanAmount) }
                } else if (enteredAmount > maxLoanAmount) {
                    loanAmount = maxLoanAmount
                    val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
                    et?.let { FormatUtils.setWholeNumberText(it, loanAmount) }
                } else {
                    when {
                        // Multiples are counted from zero, not from the minimum: with a step of
                        // 1000, 15000 passes and 15750 does not.
                        enteredAmount % loanAmountStepSize == 0.0 -> {
                            // Setting the progress triggers the amount seek-bar listener when the
                            // value changes, which rebuilds the EMI options; for example, 25000
                            // with minimum 10000 and step 1000 gives progress 15.
                            loanAmount = enteredAmount
                            // Sync seekbar progress
                            view?.findViewById<AppCompatSeekBar>(ViewIds.loanCalAmountSeekbar)?.progress =
                                if (loanAmount == minLoanAmount) {
                                    0
                                } else if (loanAmount == maxLoanAmount) {
                                    (maxLoanAmount / loanAmountStepSize).toInt()
                                } else {
                                    ((loanAmount - minLoanAmount) / loanAmountStepSize).toInt()
                                }
                            return true
                        }

                        else -> {
                            // Rounds down: 15750 with step 1000 loses 750 and becomes 15000. The
                            // re-check then accepts it as a multiple, while this call still
                            // returns false; no caller in this class uses the result.
                            loanAmount = enteredAmount - enteredAmount % loanAmountStepSize
                            val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
                            et?.let { FormatUtils.setWholeNumberText(it, loanAmount) }
                            Toast.makeText(
                                context,
                                resources.getString(R.string.loanAmountHasToBeInMultiplesOf) + loanAmountStepSize,
                                Toast.LENGTH_SHORT
                            ).show()
                            validateLoanAmount() // re-validate
                        }
                    }
                }
            }
        } else {
            // Covers empty text as well as amounts under the minimum; both reset to the minimum
            // and name it in the toast.
            loanAmount = minLoanAmount
            val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
            et?.let { FormatUtils.setWholeNumberText(it, loanAmount) }
            Toast.makeText(
                context,
                resources.getString(R.string.loanAmountCannotBeLesserThen) + minLoanAmount,
                Toast.LENGTH_SHORT
            ).show()
        }

        return false
    }

    /** Opens the Play Store to update the app when the update button is tapped. */
    private fun openPlayStoreForUpdate() {
        // Uses the market scheme for this package; when no installed app handles it,
        // ActivityNotFoundException is reported with a long toast.
        val uri = Uri.parse("market://details?id=${activity?.packageName}")
        val marketIntent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity?.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            val toast2 = Toast.makeText(
                activity!!,
                " unable to find market app",
                Toast.LENGTH_LONG
            )
            toast2.show()
        }
    }

    private fun onUpdateAppClick(v: View) { openPlayStoreForUpdate() }
    private fun onApplyLoanClick(v: View) { createLoanApplication() }
    private fun onUpdateLoanClick(v: View) { updateLoanApplication() }
    private fun onCancelLoanClick(v: View) { showCancelDialog() }
    private fun onSubmitRequestClick(v: View) { submitZaldeTraRequest() }

    private fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        // The keyboard closing counts as finishing the edit, so the amount is validated the same
        // way as on focus loss or the enter key.
        this.keyboardVisible = keyboardVisible
        if (keyboardVisible) {
            val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
            val str = et?.text
            if (str != null && str.length != 0) {
                view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)?.text.toString().toInt()
            }
            onAmountEditStarted()
        } else {
            onAmountEditFinished()
            validateLoanAmount()
        }
    }

    /**
     * These accessors let the anonymous seek-bar listeners and the amount dialog callback read and
     * write the fragment's state.
     */
    fun getLoanAmount(): Double = loanAmount
    fun getLoanAmountStepSize(): Double = loanAmountStepSize
    fun getMinLoanAmount(): Double = minLoanAmount
    fun getCurrentTenure(): Int = currentTenure
    fun getTenureStepSize(): Int = tenureStepSize

    fun setLoanAmount(loanAmount: Double) { this.loanAmount = loanAmount }
    fun setEmiAmount(emiAmount: Float) { this.emiAmount = emiAmount }
    fun setMinTenure(minTenure: Int) { this.minTenure = minTenure }
    fun setCurrentTenure(currentTenure: Int) { this.currentTenure = currentTenure }

    // ─────────────────────────────────────────────────────────────────────────
    // SeekBar & EMI calculation
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Sets up the amount seek-bar, syncs the EditText, and builds the EMI
     * tenure options.
     */
    private fun setupLoanAmountControls() {
        // Broken-period days must be set before buildEmiOptions runs at the end of this method,
        // because updateDeductionInfo reads them.
        showRepaymentMessage()
        computeBrokenPeriodDays()

        view?.findViewById<AppCompatTextView>(ViewIds.loanCalMaxAmtTv)?.text =
            "Max " + FormatUtils.formatRupees(maxLoanAmount)
        view?.findViewById<AppCompatTextView>(ViewIds.loanCalMinAmtTv)?.text =
            "Min " + FormatUtils.formatRupees(minLoanAmount)

        // interestRate is printed as Kotlin renders a Double, so 3.0 shows as 3.0%.
        val roiRatePercent = SpannableString("${interestRate}%")
        roiRatePercent.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.text_blue)),
            0, roiRatePercent.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        roiRatePercent.setSpan(
            StyleSpan(Typeface.BOLD),
            0, roiRatePercent.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        view?.findViewById<AppCompatTextView>(ViewIds.loanCalRoiTv)?.text =
            TextUtils.concat("~ ", roiRatePercent, " Rate of Interest")

        // There is one seek-bar step per loanAmountStepSize above the minimum: a minimum of 10000,
        // a maximum of 125000 and a step of 1000 give a maximum progress of 115.
        view?.findViewById<AppCompatSeekBar>(ViewIds.loanCalAmountSeekbar)?.max =
            ((maxLoanAmount - minLoanAmount) / loanAmountStepSize).toInt()

        val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
        et?.let { FormatUtils.setWholeNumberText(it, loanAmount) }

        view?.findViewById<AppCompatSeekBar>(ViewIds.loanCalAmountSeekbar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress p maps to minimum + p × step, so p = 60 gives 10000 + 60 × 1000 =
                    // 70000, which then falls in the 12-month band below.
                    val amount =
                        if (progress == 0) getMinLoanAmount() else progress * getLoanAmountStepSize() + getMinLoanAmount()
                    setLoanAmount(amount)
                    val et = view?.findViewById<MaterialEditText>(ViewIds.loanCalLoanAmountEt)
                    et?.let { FormatUtils.setWholeNumberText(it, getLoanAmount()) }
                    // This first rebuild still uses the old minimum tenure; the
                    // setupLoanAmountControls call after the bands rebuilds the list with the new
                    // minimum.
                    buildEmiOptions()
                    // Minimum tenure bands: below 50000 the configured minimum, exactly 50000 gives
                    // 6 months, above 50000 up to 100000 gives 12, up to 200000 gives 24, and up to
                    // 300000 gives 36. Amounts above 300000 leave minTenure unchanged. The minimum
                    // never exceeds maxTenure.
                    when {
                        getLoanAmount() < 50000.0   -> setMinTenure(loanConfigurations!!.minTenureMonths!!)
                        getLoanAmount() == 50000.0  -> setMinTenure(6)
                        getLoanAmount() > 50000.0   && getLoanAmount() <= 100000.0 -> setMinTenure(12)
                        getLoanAmount() > 100000.0  && getLoanAmount() <= 200000.0 -> setMinTenure(24)
                        getLoanAmount() > 200000.0  && getLoanAmount() <= 300000.0 -> setMinTenure(36)
                    }
                    if (minTenure > maxTenure) setMinTenure(maxTenure)
                    // Re-entering the setup redraws the labels and the EMI list and sets the
                    // seek-bar to the same progress, which SeekBar does not report again, so the
                    // listener does not repeat.
                    setupLoanAmountControls()
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

        // Restore saved position when re-entering the screen
        view?.findViewById<AppCompatSeekBar>(ViewIds.loanCalAmountSeekbar)?.progress =
            if (loanAmount == minLoanAmount)
                0
            else
                ((loanAmount - minLoanAmount) / loanAmountStepSize).toInt()

        buildEmiOptions()
    }

    /**
     * Builds the EMI table for every tenure in ([minTenure]..[maxTenure]),
     * sets up the tenure seek-bar, and updates all EMI labels.
     */
    private fun buildEmiOptions() {
        // Entries run from maxTenure down to minTenure, so index i holds tenure maxTenure − i;
        // with 12 and 1, the list has 12 entries and index 0 is 12 months.
        val emiList = ArrayList<EmiModel>()
        var tenure = maxTenure
        while (tenure >= minTenure) {
            val emi = calculateEmi(loanAmount, interestRate, tenure)
            emiList.add(EmiModel(tenure, emi))
            tenure -= 1
        }

        // With a tenure step of 1, the tenure seek-bar has maxTenure − minTenure positions after
        // 0, for example 11 for 12 and 1, and progress 0 selects the longest tenure.
        view?.findViewById<AppCompatSeekBar>(ViewIds.loanCalEmiSeekbar)?.max =
            (maxTenure - minTenure) / tenureStepSize

        // If currentTenure is outside the new range, for example 11 after the minimum rises to 12,
        // no entry matches, so emiAmount keeps its previous value and the seek-bar is not moved.
        for (i in emiList.indices) {
            if (emiList[i].month == currentTenure) {
                emiAmount = emiList[i].amount.toFloat()
                break
            }
        }

        view?.findViewById<AppCompatSeekBar>(ViewIds.loanCalEmiSeekbar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress p selects list index tenureStepSize × p; with a step of 2, progress
                    // 3 picks index 6, which is maxTenure − 6 months.
                    setCurrentTenure(emiList[getTenureStepSize() * progress].month)
                    for (i in emiList.indices) {
                        if (emiList[i].month == getCurrentTenure()) {
                            setEmiAmount(emiList[i].amount.toFloat())
                            break
                        }
                    }
                    updateEmiDisplay()
                    progress.toString()
                }
            })

        // Select the current tenure on the seek-bar: progress p shows list entry
        // tenureStepSize × p, so entry i is at progress i / tenureStepSize.
        if (Build.VERSION.SDK_INT >= 24) {
            for (i in emiList.indices) {
                if (emiList[i].month == currentTenure) {
                    view?.findViewById<AppCompatSeekBar>(ViewIds.loanCalEmiSeekbar)
                        ?.setProgress(i / tenureStepSize, true)
                }
            }
        } else {
            for (i in emiList.indices) {
                if (emiList[i].month == currentTenure) {
                    view?.findViewById<AppCompatSeekBar>(ViewIds.loanCalEmiSeekbar)?.progress =
                        i / tenureStepSize
                }
            }
        }

        // Recalculate processing fee using the remote type
        processingFeeAmount = if (processingFeeType.lowercase(Locale.getDefault()).contains("rate"))
            // For the rate type, 2.0 on an amount of 100000 gives 2 / 100 × 100000 = 2000; any
            // other type uses processingFeeValue itself as the fee. The deduction label below is
            // computed from this value.
            processingFeeValue / 100 * loanAmount else processingFeeValue

        updateDeductionInfo()
        updateEmiDisplay()
    }

    /**
     * Calculates the EMI using the standard reducing-balance formula.
     *
     * @param principal the loan amount
     * @param annualRate the annual interest rate (percentage)
     * @param tenure the number of months
     * @return the calculated EMI, rounded up to a whole number
     */
    private fun calculateEmi(principal: Double, annualRate: Double, tenure: Int): Double {
        // Reducing-balance formula EMI = P·r / (1 − (1 + r)^−n) with r = annualRate / 1200: 100000
        // at 3.0 for 12 months gives r = 0.0025 and about 8469.41, which rounds up to 8470.
        val monthlyRate = annualRate / 1200
        val one = 1.0
        return Math.ceil(principal * monthlyRate / (one - Math.pow(monthlyRate + one, -tenure.toDouble())))
    }

    /** Updates both EMI labels (per-month and total repayment). */
    private fun updateEmiDisplay() {
        view?.findViewById<AppCompatTextView>(ViewIds.loanCalEmiTv)?.let { FormatUtils.setFormattedNumber(it, emiAmount) }
        // The total repayment is EMI × tenure, computed in Float; for example, 8470 × 12 = 101640.
        view?.findViewById<AppCompatTextView>(ViewIds.loanCalRepayAmtTv)?.let { FormatUtils.setFormattedNumber(it, emiAmount * currentTenure) }
        // The last tenure shows maxTenureDisplay instead of its number; other tenures above 1 use
        // the plural, and a tenure of 1 reads "1 Month".
        if (currentTenure == maxTenure) {
            view?.findViewById<AppCompatTextView>(ViewIds.loanCalMonthTv)?.text = "$maxTenureDisplay Months"
        } else if (currentTenure > 1) {
            view?.findViewById<AppCompatTextView>(ViewIds.loanCalMonthTv)?.text = "$currentTenure Months"
        } else {
            view?.findViewById<AppCompatTextView>(ViewIds.loanCalMonthTv)?.text = "$currentTenure Month"
        }
    }

    /**
     * Recalculates and displays the net disbursement amount after deducting
     * the broken-period interest, the processing fee and GST on that fee.
     */
    private fun updateDeductionInfo() {
        val amount = loanAmount
        val annualRate = interestRate
        val rate = annualRate / 100
        val breakPeriodInterest: Double

        // Interest is charged for brokenPeriodDays − 30 days at the annual rate divided by 360 per
        // day: 3.0% on 100000 with 31 days gives 0.03 × 100000 / 360 × 1 ≈ 8.33.
        if (brokenPeriodDays == 0) {
            breakPeriodInterest = 0.0
        } else {
            breakPeriodInterest = rate * amount / 360 * (brokenPeriodDays - 30)
        }

        val gstPercent = appPreferences.appInitDefaults?.gst
        // GST is a percentage of the processing fee, truncated to a whole percent by toInt, and
        // the !! requires app-init defaults. With a fee of 2000 and a GST of 18 the result is 360,
        // and 100000 − 8.33 − 2000 − 360 ≈ 97631.67 is shown rounded as 97632.
        val gstAmount = processingFeeAmount * gstPercent!!.toInt() / 100
        val disbursementAmount =
            amount - breakPeriodInterest - processingFeeAmount - gstAmount

        println("Deduction Amount $disbursementAmount")
        val formattedRupees = FormatUtils.formatRupeeAmount(disbursementAmount.roundToInt())
        val amountDisplay = SpannableString(formattedRupees)
        amountDisplay.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.charcoalBlack)),
            0, amountDisplay.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        amountDisplay.setSpan(
            StyleSpan(Typeface.BOLD),
            0, amountDisplay.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        view?.findViewById<AppCompatTextView>(ViewIds.loandeductionCalTv)?.text =
            TextUtils.concat(
                resources.getString(R.string.disbursement_amount),
                " ",
                amountDisplay
            )

        // The !! calls require both the text view and the rate range to exist; the range's min and
        // max are printed as they are stored.
        view?.findViewById<AppCompatTextView>(ViewIds.rateRangeText)!!.text =
            "This information is only for illustrative purpose. Interest rate could be around " +
            appPreferences.appInitPrefs!!.rateRange!!.min +
            "% to " +
            appPreferences.appInitPrefs!!.rateRange!!.max +
            "% depending on profile.*"
    }

    /** Shows the processing-fee and EMI-day message with the correct ordinal suffix. */
    private fun showRepaymentMessage() {
        // Only 1, 21 and 31; 2 and 22; and 3 and 23 get special suffixes, so 11, 12 and 13 fall to
        // "th", while 22 gives "22nd".
        val ordinalSuffix = when (emiDueDay) {
            1, 21, 31 -> "st"
            2, 22     -> "nd"
            3, 23     -> "rd"
            else -> "th"
        }

        val repaymentDay = SpannableString("$emiDueDay$ordinalSuffix")
        repaymentDay.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.charcoalBlack)),
            0, repaymentDay.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        repaymentDay.setSpan(
            StyleSpan(Typeface.BOLD),
            0, repaymentDay.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        var message: CharSequence = ""

        if (processingFeeType.lowercase(Locale.getDefault()).contains("rate")) {
            // The percentage is formatted with two decimals in the default locale, so 2.0 shows as
            // 2.00%; a flat fee in the other branch is truncated to a whole number instead.
            val feeStr = String.format("%.02f", processingFeeValue)
            val feeSpan = SpannableString("$feeStr%")
            feeSpan.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.charcoalBlack)),
                0, feeSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            feeSpan.setSpan(
                StyleSpan(Typeface.BOLD),
                0, feeSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            message = TextUtils.concat(
                resources.getString(R.string.repaymentMssgPart1),
                feeSpan,
                " of loan amount and EMI will be processed on ",
                repaymentDay,
                " of every month"
            )
        } else {
            val feeStr = processingFeeValue.toInt().toString()
            val feeSpan = SpannableString(feeStr)
            feeSpan.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.charcoalBlack)),
                0, feeSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            feeSpan.setSpan(
                StyleSpan(Typeface.BOLD),
                0, feeSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            message = TextUtils.concat(
                resources.getString(R.string.repaymentMssgPart1),
                feeSpan,
                " and EMI will be processed on ",
                repaymentDay,
                " of every month"
            )
        }

        view?.findViewById<AppCompatTextView>(ViewIds.loanCalInfoTv)?.text = message
    }

    /**
     * Shows or hides the optional-update banner based on server preferences.
     */
    fun updateOptionalUpdateBanner() {
        // Only the status "1" shows the banner; a missing status or any other value hides it.
        if (appPreferences.appInitPrefs?.appUpdate?.optional_update?.status == null) {
            view?.findViewById<LinearLayout>(ViewIds.optionalUpdateLL)?.visibility = View.GONE
        } else if (appPreferences.appInitPrefs!!.appUpdate!!.optional_update!!.status == "1") {
            view?.findViewById<LinearLayout>(ViewIds.optionalUpdateLL)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<LinearLayout>(ViewIds.optionalUpdateLL)?.visibility = View.GONE
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Credit Vidya flow
    // ─────────────────────────────────────────────────────────────────────────

    /** Submits the loan request together with the user's consent. */
    private fun submitZaldeTraRequest() {
        showProgressBar()
        // The fee is recomputed from the current amount before sending, as in
        // createLoanApplication, and the total repayment sent is emiAmount × currentTenure.
        val isRate = processingFeeType.lowercase(Locale.getDefault()).contains("rate")
        processingFeeAmount = if (isRate) processingFeeValue / 100 * loanAmount else processingFeeValue
        viewModel.submitLoanRequest(
            loanAmount, emiAmount.toDouble(), currentTenure,
            (emiAmount * currentTenure).toDouble(), processingFeeType, processingFeeValue,
            processingFeeAmount, interestRate, consentState
        ).observe(this, { result ->
            handleZaldeTraResult(result)
        })
    }

    private fun handleZaldeTraResult(result: String?) {
        hideProgressBar()
        if (result == null) {
            Toast.makeText(context, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else if (result.trim().lowercase(Locale.getDefault()) == "success") {
            ZaldeTraHelperActivity.start(activity!!, appId, applicantId)
            activity!!.finish()
        } else {
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Loan creation & update flow
    // ─────────────────────────────────────────────────────────────────────────

    private fun navigateToAlnoTroStatus(appId: Int, applicantId: Int) {
        // Both events go out back to back before leaving, and both are skipped when appId is not
        // positive.
        sendApplyLoanAnalytics("start")
        sendApplyLoanAnalytics("end")
        BelviVelSubmitStatusActivity.start(activity!!, appId, applicantId)
        activity!!.finish()
    }

    /** Sends the APPLY_LOAN analytics event. */
    private fun sendApplyLoanAnalytics(action: String) {
        if (appId > 0) {
            // Any action other than "start", in any letter case, is sent as END.
            if (action.equals("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData(
                    "LoanCalFrag",
                    appId,
                    "Apply for loan",
                    "APPLY_LOAN",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "LoanCalFrag",
                    appId,
                    "Apply for loan",
                    "APPLY_LOAN",
                    "END",
                    null
                )
            }
        }
    }

    /** Creates a loan application on the server. */
    private fun createLoanApplication() {
        // No app or applicant id is sent here; the server's response supplies both.
        showProgressBar()
        val isRate = processingFeeType.lowercase(Locale.getDefault()).contains("rate")
        processingFeeAmount = if (isRate) processingFeeValue / 100 * loanAmount else processingFeeValue
        viewModel.createLoanApplication(
            loanAmount, emiAmount.toDouble(), currentTenure, (emiAmount * currentTenure).toDouble(),
            processingFeeType, processingFeeValue, processingFeeAmount
        ).observe(this, { response -> onLoanCreated(response) })
    }

    private fun onLoanCreated(response: CreateLoanAppResponse?) {
        hideProgressBar()
        // An error field takes priority over success handling; a null response gets only the
        // generic toast.
        if (response?.error != null) {
            Toast.makeText(context, response.error!!, Toast.LENGTH_SHORT).show()
        } else if (response == null) {
            Toast.makeText(
                context,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            viewModel.onLoanAppCreated()

            JsonValidator.showMessage(
                context!!,
                "AppId:" + response.appId!! + " ApplicantId:" + response.applicantId!!
            )

            // Navigate to pre-requisites screen
            LoanPreRequisitesActivity.start(
                activity!!, response.appId!!, response.applicantId!!
            )

            BaseApp.getInstance().logLevel = response.appId!!

            // appId is stored before the two sendApplyLoanAnalytics calls, because that method
            // sends nothing while appId is -1, as it is throughout the apply flow.
            appId = response.appId!!
            viewModel.sendAnalyticsDataByUserId(
                "LoanCalculator_sendUserAnalytics",
                appPreferences.user?.authToken?.userId.toString(),
                "Apply for loan",
                "PINCODE_CHECK",
                "END"
            )
            sendApplyLoanAnalytics("start")
            sendApplyLoanAnalytics("end")
            // The activity finishes after starting the pre-requisites screen, so going back does
            // not return to the calculator.
            finishActivity()
        }
    }

    /** Sends the changed amount and tenure of the existing application. */
    private fun updateLoanApplication() {
        // Requires app-init preferences with a screen name. The fee sent is the one
        // buildEmiOptions computed for the current amount, since, unlike the create and submit
        // paths, it is not recomputed here.
        val screenName = appPreferences.appInitPrefs?.screenName
        showProgressBar()
        viewModel.updateLoanApplication(
            screenName!!, loanAmount, emiAmount.toDouble(), currentTenure, loanDetailId, appId, applicantId,
            (emiAmount * currentTenure).toDouble(), processingFeeType, processingFeeValue, processingFeeAmount
        ).observe(this, { result -> onLoanUpdated(result) })
    }

    /** Moves on to the first open step of the application, or to the pre-sanction status. */
    private fun onLoanUpdated(result: String?) {
        // A null result only hides the progress bar. On success, the earliest in-progress step
        // takes precedence over the earliest not-started one, and with neither, the status screen
        // opens.
        hideProgressBar()
        if (result != null) {
            if (result.trim().lowercase(Locale.getDefault()) == "success") {
                if (inProgressSteps?.isNotEmpty() == true) {
                    UiMapNavigator.goBackByStepName(activity!!, inProgressSteps!![0]!!.stepId!!, appId, applicantId)
                } else if (notStartedSteps?.isNotEmpty() == true) {
                    UiMapNavigator.goBackByStepName(activity!!, notStartedSteps!![0]!!.stepId!!, appId, applicantId)
                } else {
                    navigateToAlnoTroStatus(appId, applicantId)
                }
            } else {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Sends the screen event to the server. */
    private fun saveApplyLoanEvent(screenName: String, event_name: String, message: String) {
        var deviceIMEI: String? = "Null"
        var eventTime: String? = null
        var deviceIdStr = ""

        // The IMEI is encrypted only when it is set, non-empty and does not contain "Null";
        // otherwise the stored value is sent as it is. Any exception here leaves the values at
        // their defaults.
        try {
            eventTime = FormatUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS")

            if (appPreferences.deviceIMEI != null &&
                !appPreferences.deviceIMEI.contains("Null") &&
                appPreferences.deviceIMEI != ""
            ) {
                deviceIMEI = encryptDeviceData(appPreferences.deviceIMEI)
            } else {
                deviceIMEI = appPreferences.deviceIMEI
            }

            if (!appPreferences.deviceId.isNullOrEmpty()) {
                deviceIdStr = encryptDeviceData(appPreferences.deviceId)
            }
        } catch (ignored: Exception) {
        }

        // Values read with !! must be present; when this is called from init, a missing one throws
        // NullPointerException, which init catches.
        viewModel.saveEventAPI(
            appId,
            appVersionId,
            applicantId,
            appPreferences.user?.authToken?.userId!!,
            appPreferences.productId!!,
            appPreferences.getWlhAppId(),
            deviceIdStr,
            screenName,
            event_name,
            message,
            deviceIMEI!!,
            appPreferences.appFlyerId!!,
            "",
            eventTime!!,
            appPreferences.getCurrentAppStore()!!,
            lifeCycleStatus
        ).observe(this, { result -> onSaveEventResult(result) })
    }

    private fun onSaveEventResult(saveResult: String?) {
        // Hides the progress bar even though saveApplyLoanEvent does not show it; a result other
        // than success appears as a toast.
        hideProgressBar()
        if (saveResult == null) {
            Toast.makeText(context, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else if (saveResult.trim().lowercase(Locale.getDefault()) != "success") {
            Toast.makeText(context, saveResult, Toast.LENGTH_SHORT).show()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Encryption & analytics
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Encrypts device data with the public key from the app-init preferences.
     *
     * @param data the raw device identifier to encrypt
     * @return the encrypted value, or an empty string on failure
     */
    fun encryptDeviceData(data: String): String {
        // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, for example
        // 245 bytes for a 2048-bit key; longer input or a missing key ends in the catch.
        val cryptoAlgorithm = CryptoAlgorithm("RSA/ECB/PKCS1Padding", "RSA")
        var encryptedData = ""
        try {
            val cryptographyAdapter = CryptographyAdapter(cryptoAlgorithm)
            encryptedData = cryptographyAdapter
                .encrypt(appPreferences.appInitPrefs!!.wlhPublicKey, data)
        } catch (ignored: Exception) {
            encryptedData = ""
        }
        return encryptedData
    }

    /** Records an analytics event for the given screen. */
    fun trackScreenEvent(screenName: String, event_name: String, message: String) {
        logAnalyticsEvent(screenName, event_name, message)
    }

    fun logAnalyticsEvent(screenName: String, event_name: String, message: String) {
        try {
            val bundle = Bundle()
            bundle.putString("screen", screenName)
            bundle.putString("event_name", event_name)
            bundle.putString("message", message)
            // The event name serves both as the analytics event name and as a bundle parameter;
            // failures are printed and not rethrown.
            BaseApp.getInstance().firebaseAnalytics.logEvent(event_name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Cancel flow
    // ─────────────────────────────────────────────────────────────────────────

    /** Shows a confirmation dialog before cancelling the active loan application. */
    private fun showCancelDialog() {
        // The dialog is built once and then reused; an instance that is already showing is
        // dismissed before show, and setCancelable(false) means only the two buttons close it.
        val dialog = cancelDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        if (cancelDialog == null) {
            val builder: AlertDialog.Builder = if (Build.VERSION.SDK_INT >= 21)
                AlertDialog.Builder(
                    activity as Context,
                    android.R.style.Theme_Material_Light_Dialog_NoActionBar
                )
            else
                AlertDialog.Builder(activity as Context)

            cancelDialog = builder.apply {
                setTitle(getString(R.string.cancelLoanAppTitle))
                setMessage(getString(R.string.cancelLoanAppMessage))
                setIcon(android.R.drawable.ic_dialog_alert)
                setCancelable(false)
                setPositiveButton("yes") { dialogInterface, which -> onCancelConfirmed(dialogInterface, which) }
                setNegativeButton("no") { dialogInterface, which -> onCancelDismissed(dialogInterface, which) }
            }.create()
        }
        cancelDialog!!.show()
    }

    /**
     * "yes" dismisses the dialog and sends the cancel request, while "no" only dismisses it.
     */
    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        cancelDialog!!.dismiss()
        cancelLoanApplication()
    }

    private fun onCancelDismissed(dialog: DialogInterface, which: Int) {
        cancelDialog!!.dismiss()
    }

    /** Sends the cancellation request to the server. */
    private fun cancelLoanApplication() {
        showProgressBar()
        viewModel.cancelLoanApplication(
            "LoanCalFrag-Cancel Loan App",
            appId,
            "User has cancelled loan"
        ).observe(this, { result -> onCancelLoanResult(result) })
    }

    private fun onCancelLoanResult(result: String?) {
        hideProgressBar()
        if (result == null) {
            Toast.makeText(context, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else if (result == "Success") {
            HomeActivity.start(activity as Activity)
            finishActivity()
        } else {
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Error & configuration dialogs
    // ─────────────────────────────────────────────────────────────────────────

    /** Shows a retry dialog when the loan configuration could not be fetched. */
    private fun showConfigErrorDialog() {
        // A new dialog is built on each failure and replaces the reference that onDestroy
        // dismisses.
        val builder: AlertDialog.Builder = if (Build.VERSION.SDK_INT >= 21)
            AlertDialog.Builder(
                activity!!,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar
            )
        else AlertDialog.Builder(activity!!)

        configErrorDialog = builder.apply {
            setTitle(getString(R.string.loanConfigurationFailedDialogTitle))
            setMessage(getString(R.string.loanConfigurationFailedDialogTitle))
            setPositiveButton(R.string.retry) { dialogInterface, which -> onRetryConfigClick(dialogInterface, which) }
            setNegativeButton(android.R.string.cancel) { dialogInterface, which -> onConfigErrorDismissed(dialogInterface, which) }
            setIcon(android.R.drawable.ic_dialog_alert)
        }.create()

        if (activity != null && configErrorDialog != null && !configErrorDialog!!.isShowing) {
            configErrorDialog!!.show()
        }
    }

    /**
     * Retry requests the configuration again, which leads either back to init or to this dialog.
     */
    private fun onRetryConfigClick(dialog: DialogInterface, which: Int) {
        loadLoanConfigurations()
    }

    private fun onConfigErrorDismissed(dialog: DialogInterface, which: Int) {
        // Cancelling leaves the screen, since init runs only once a configuration has arrived.
        finishActivity()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Save local config & existing loan flow
    // ─────────────────────────────────────────────────────────────────────────

    /** Persists the current amount and tenure to local storage. */
    fun saveLoanConfigLocally() {
        // Overwrites the defaults of the shared configuration object, so a later
        // applyLoanConfigurations in this fragment also starts from these values, and
        // loadSavedLoanConfig reads the same two fields back. Does nothing before a configuration
        // has loaded.
        loanConfigurations?.let {
            it.defaultLoanAmount = loanAmount
            it.defaultTenureMonths = currentTenure
            loanPref.saveLocalLoanSetData(it)
        }
    }

    /**
     * Switches the fragment into update-loan mode for an existing application.
     *
     * @param appId the existing application ID
     * @param applicantId the existing applicant ID
     */
    fun setExistingLoan(appId: Int, applicantId: Int) {
        loanApplication = null
        // init runs again after the configuration reload and replaces this listener with
        // onUpdateLoanClick; both call updateLoanApplication. The mode flags set here, not the
        // fragment arguments, decide what init shows.
        view?.findViewById<Button>(ViewIds.loanCalUpdateLoanBt)?.setOnClickListener { onUpdateLoanClickAgain(it) }
        applyLoanMode = false
        hasExistingLoan = true
        this.appId = appId
        this.applicantId = applicantId
        loadLoanConfigurations()
    }

    private fun onUpdateLoanClickAgain(v: View) { updateLoanApplication() }

    /**
     * Switches the fragment back into first-application mode.
     *
     * @param appId not used
     * @param applicantId not used
     */
    fun showApplyMode(appId: Int, applicantId: Int) {
        // The ids are reset to -1 so later analytics and helper calls carry no earlier
        // application, and the configuration reload reruns init in apply mode.
        view?.findViewById<Button>(ViewIds.loanCalUpdateLoanBt)?.let { ViewUtils.hide(it) }
        view?.findViewById<Button>(ViewIds.loanCalApplyForLoanBt)?.let { ViewUtils.show(it) }
        view?.findViewById<AppCompatTextView>(ViewIds.listOfServingCityTV)?.let { ViewUtils.show(it) }
        applyLoanMode = true
        hasExistingLoan = false
        this.appId = -1
        this.applicantId = -1
        loadLoanConfigurations()
    }

    companion object {
        /**
         * ARG_APPLY_LOAN is read as a Boolean, and ARG_APP_ID and ARG_APPLICANT_ID are read as
         * Ints; the update branch needs an app id above 0.
         */
        const val ARG_APP_ID = "appId"
        const val ARG_APPLICANT_ID = "applicantId"
        const val ARG_APPLY_LOAN = "ApplyLoan"
    }
}
