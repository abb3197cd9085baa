/*
 * Runs the loan flow screen that collects marital status, purpose of loan and, in some cases, the
 * mobile number linked to the applicant's Aadhaar KYC record. The application and applicant ids
 * arrive as intent extras. fetchLoanAppData loads the loan application and fills the ui map step
 * ids, loan detail id and preselected ids, and only then requests the marital and purpose option
 * lists, whose handlers match against those ids. Picks from the marital dialog and the purpose
 * activity update the same fields. On Next, the form is checked, the mobile number is saved first
 * when one is shown and typed, and then the details are submitted before moving to the success
 * screen.
 */
package com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.options.OptionsDialogFragment
import app.loan.otherdetails.NewOtherDetailsPresenter
import app.ui.UiMapNavigator
import app.ui.formatNow
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.isVisible
import app.ui.show
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.loan.model.AadhaarKYCDetails
import com.ralnenor.simplycash.data.remote.loan.model.ApplicantItem
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.loanpurpose.LoanPurposeActivity
import com.ralnenor.simplycash.views.NewMultiView
import com.rengwuxian.materialedittext.MaterialEditText
import org.json.JSONObject
import dagger.android.AndroidInjection
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

/**
 * Its presenter, injected in onCreate, returns LiveData for every server call, and each call is
 * observed with this activity as lifecycle owner, so results arrive only while the screen is
 * alive.
 */
class NewOtherDetailsActivity : LoanUtilBaseActivity() {
    @Inject
    lateinit var viewModel: NewOtherDetailsPresenter

    @Inject
    lateinit var loanPreferences: LoanPreferences

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Read from the "appId" extra; stays 0 when the extras are missing.
     */
    private var appId: Int = 0

    private var applicantId: Int = 0

    /**
     * Stays -1 until the loan application loads, so the screen event sent from inits always
     * carries -1.
     */
    private var appVersionId: Int = -1

    /**
     * Id of the first ui map item whose stepId is "5"; stays -1 when there is none, and is sent as
     * is in submitOtherDetails.
     */
    private var stepFiveUiMapId: Int = -1

    /**
     * Same as stepFiveUiMapId but for stepId "13".
     */
    private var stepThirteenUiMapId: Int = -1

    /**
     * Starts from the stored preference value and is replaced by the loan application's lifecycle
     * status once it loads.
     */
    private var lifeCycleStatus: String = ""

    /**
     * Empty when the loan application has no loan detail or no detail id.
     */
    private var loanDetailId: String = ""

    /**
     * Nullable because a purpose result may carry no option; submitOtherDetails asserts it
     * non-null.
     */
    private var purposeOfLoanId: String? = ""

    /**
     * Set only by a successful fetchLoanAppData; onBackPressed checks isInitialized before using
     * it.
     */
    private lateinit var loanApplication: LoanApplication

    /**
     * Empty until the applicant record has a value or the user picks one in the dialog.
     */
    private var maritalStatusId: String = ""

    /**
     * Assigned only in handleMaritalOptionsResponse; a tap before that throws inside
     * onMaritalStatusClicked, the catch prints it, and no dialog opens.
     */
    private lateinit var maritalOptionsList: ArrayList<Option>

    /**
     * Assigned only in handlePurposeOptionsResponse; onPurposeOfLoanClicked reads it the same way
     * inside a try.
     */
    private lateinit var loanPurposeOptions: ArrayList<Option>

    /**
     * Holds the option name only when the purpose activity flags the choice as "Other"; otherwise
     * null.
     */
    private var otherPurposeText: String? = null

    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads.
         */
        fun start(context: Context, appId: Int, applicantId: Int, comeFrom: String) {
            val intent = Intent(context, NewOtherDetailsActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("comeFrom", comeFrom)
            context.startActivity(intent)
        }

        /**
         * Same as start, under a second name.
         */
        fun launch(context: Context, appId: Int, applicantId: Int, comeFrom: String) = start(context, appId, applicantId, comeFrom)
    }

    /**
     * Injection runs before super.onCreate, so the presenter and preferences are ready before any
     * view setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_new_other_details)
        // The stored lifecycle status must be non-null, or this assertion throws.
        lifeCycleStatus = appPreferences.lifeCycleStatus!!
        // Both id extras are required; with either missing, a toast is shown and the screen
        // continues with ids of 0.
        if (intent != null && intent.extras != null && intent.hasExtra("appId") && intent.hasExtra(
                "applicantId"
            )
        ) {
            appId = intent.extras!!.getInt("appId")
            applicantId = intent.extras!!.getInt("applicantId")
            // The "comeFrom" extra must also be present when the ids are, or this assertion
            // throws.
            intent.extras!!.getString("comeFrom")!!
        } else {
            Toast.makeText(
                this@NewOtherDetailsActivity,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
        appPreferences.isEmployee
        // Runs only after the ids are set, because inits sends an event and fetches data using
        // them.
        inits();
    }

    fun setMaritalStatusId(value: String) {
        this.maritalStatusId = value
    }
    /**
     * Logs the screen visit, draws the progress header, wires the click and select listeners, and
     * only then starts loading the loan application.
     */
    private fun inits() {

        moengageEvents(
            "OtherDetailsActivity",
            "55.4_ON_OTHER_DETAILS2",
            "On_Other_Details_Screen",
            lifeCycleStatus
        )

        trackEvent(
            "OtherDetailsActivity",
            "ON_OTHER_DETAILS2_55_4",
            "On_Other_Details_Screen"
        )
        // Runs before fetchLoanAppData, so the event uses the preference lifecycle status and an
        // appVersionId of -1.
        callSaveAPI("OtherDetailsActivity", "55.4_ON_OTHER_DETAILS2", "On_Other_Details_Screen")

        findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt).show()
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).setText(resources.getString(R.string.otherDetails))

        // The header marks steps one to five as completed, with blue circles and connectors, and
        // step six as the current step.
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).setText("85% completed")
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).setTextColor(
            resources.getColor(
                R.color.appBlue
            )
        )
        findViewById<ImageView>(R.id.circle1).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view1).setBackgroundColor(resources.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle2).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view2).setBackgroundColor(resources.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle3).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view3).setBackgroundColor(resources.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle4).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view4).setBackgroundColor(resources.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle5).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view5).setBackgroundColor(resources.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle6).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )


        // onHelpClicked also finishes this screen.
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt).setOnClickListener {
            onHelpClicked(it)
        }
        findViewById<AppCompatButton>(R.id.nextBtn).setOnClickListener {
            onNextClicked(it)
        }
        findViewById<NewMultiView>(R.id.otherDetailsMaritalStatusMv).setSelectListener {
            onMaritalStatusClicked(it)
        }
        findViewById<NewMultiView>(R.id.otherPurposeOfLoanMv).setSelectListener {
            onPurposeOfLoanClicked(it)
        }
        // Called last, so every listener exists before the data that fills the fields comes back.
        fetchLoanAppData()

    }

    /**
     * Builds an event record and sends it through the presenter: a millisecond timestamp, the
     * stored IMEI and device id passed through enc when usable, the user id from the stored auth
     * token, and app and store ids from preferences. Any reply other than "success", ignoring case
     * and spaces, is shown as a toast.
     */
    private fun callSaveAPI(screenName: String, eventName: String, eventMessage: String) {


        var time: String? = null
        var imei: String? = "Null"
        var deviceId = ""
        var userId: String? = null

        try {
            time = formatNow("yyyy-MM-dd HH:mm:ss.SSS")

            // The IMEI is encoded only when it is non-null, not empty and does not contain "Null";
            // otherwise the raw stored value is passed, and a null one then fails the imei
            // assertion below.
            if (appPreferences.getDeviceIMEI() != null && !appPreferences.getDeviceIMEI()!!
                    .contains("Null") && appPreferences.getDeviceIMEI() != ""
            ) {
                imei = appPreferences.getDeviceIMEI()!!
                imei = enc(imei)
            } else {

                imei = appPreferences.getDeviceIMEI()
            }

            // The device id stays an empty string when nothing is stored.
            if (!appPreferences.getDeviceId().isNullOrEmpty()) {
                deviceId = appPreferences.getDeviceId()!!
                deviceId = enc(deviceId)
            }


        } catch (e: NullPointerException) {
        } catch (e: Exception) {
            // Any other failure is printed, and the values not yet assigned keep their defaults.
            e.printStackTrace()
        }

        // userId stays null without a stored user or auth token, and the assertion in the call
        // below then throws.
        if (appPreferences.getUser() != null) {
            if (appPreferences.getUser()!!.authToken != null) userId =
                appPreferences.getUser()!!.authToken!!.userId
        }

        // Every asserted argument must be non-null when this call is made, so all of these
        // preferences must already be stored.
        viewModel!!.saveEventAPI(
            appId!!,
            appVersionId!!,
            applicantId!!,
            userId!!,
            appPreferences.productId!!,
            appPreferences.getWlhAppId(),
            deviceId,
            screenName,
            eventName,
            eventMessage,
            imei!!,
            appPreferences.getAppFlyerId()!!,
            "",
            time!!,
            appPreferences.getCurrentAppStore()!!,
            lifeCycleStatus
        )
            .observe(
                this
            ) { response: String? ->
                dismissLoading()
                // A null reply shows the generic toast; a reply of " SUCCESS " trims and
                // lowercases to "success" and shows nothing.
                if (response == null) {
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!(response.trim { it <= ' ' }
                        .lowercase(Locale.getDefault()) == "Success".lowercase(Locale.getDefault()))) {
                    Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
                }
            }


    }

    /**
     * Shows the loader and requests the loan application. An error or null reply finishes the
     * screen; otherwise it stores the application and fills the ids and preselected values that
     * the option handlers need.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel!!.requestLoanDetails("OtherDetailsActivity-Get Loan App Details", appId)
            .observe(this) { loanApplicationV: LoanApplication? ->
                dismissLoading()
                if (loanApplicationV != null) {
                    if (loanApplicationV.error != null) {
                        Toast.makeText(
                            this,
                            loanApplicationV.error!!,
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    } else {
                        loanApplication = loanApplicationV
                        // Saving it to preferences lets later event calls on other screens read
                        // the updated status.
                        appPreferences.saveLoanAppLifeCycleStatus(loanApplication!!.lifecycleStatus)
                        lifeCycleStatus = loanApplication!!.lifecycleStatus!!
                        
                        // The application must carry an appVersionId, or this assertion throws.
                        appVersionId = loanApplication!!.appVersionId!!

                        // The ui map itself must be non-null, and so must every item read from it
                        // below.
                        var uiMap: List<UiMapItem?> = loanApplicationV.uiMap!!
                        if (uiMap != null && !uiMap.isEmpty()) {
                            // The first match wins. For items with stepIds "4", "5" and "13" and
                            // ids 11, 12 and 13, stepFiveUiMapId becomes 12 and
                            // stepThirteenUiMapId becomes 13.
                            for (pos in uiMap.indices) {
                                val uiMapItem: UiMapItem = uiMap[pos]!!
                                if (uiMapItem.stepId!! == "5") {
                                    stepFiveUiMapId = uiMapItem.id!!
                                    uiMapItem.sequenceNo!!
                                    break
                                }
                            }
                            // A separate pass over the same list finds the step "13" item
                            // independently of where the step "5" item was.
                            for (pos in loanApplicationV.uiMap!!.indices) {
                                val uiMapItem: UiMapItem = uiMap[pos]!!
                                if (uiMapItem.stepId!! == "13") {
                                    stepThirteenUiMapId = uiMapItem.id!!
                                    uiMapItem.sequenceNo!!
                                    break
                                }
                            }
                            val stepPos: Int = loanApplicationV.uiMap!!.size

                        }

                        // A numeric id of 42 becomes the string "42".
                        if (loanApplication?.loanDetail != null && loanApplication?.loanDetail?.id != null) {
                            loanDetailId = loanApplication?.loanDetail?.id.toString()
                        } else {
                            loanDetailId = ""
                        }

                        // Only the first applicant is used; an empty applicant list throws here.
                        var applicantItem: ApplicantItem? =
                            loanApplication?.applicant!![0]

                        if (applicantItem!!.maritalStatusId != null && applicantItem!!.maritalStatusId!!.isNotEmpty()) {
                            maritalStatusId = applicantItem!!.maritalStatusId!!
                        }
                        // Like loanDetailId, the stored purpose id becomes its string form, or ""
                        // when it is absent.
                        purposeOfLoanId = if (loanApplication?.loanDetail != null && loanApplication?.loanDetail?.purposeOfLoanId != null) {
                            loanApplication?.loanDetail?.purposeOfLoanId.toString()
                        } else {
                            ""
                        }

                        // The applicant must have KYC details, or this assertion throws.
                        val aadhaarKycDetails: AadhaarKYCDetails =
                            applicantItem!!.aadhaarKYCDetails!!
                        // The mobile field is shown only when the KYC record has a linked mobile
                        // number and the user is not an employee; its visibility later decides
                        // whether onNextClicked updates the number.
                        if (aadhaarKycDetails.linkedMobileNo == null || aadhaarKycDetails.linkedMobileNo!!.isEmpty()) {
                            findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).hide()
                        } else {
                            if (appPreferences.isEmployee!!) {
                                findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).hide()
                            } else {
                                var applicantItem2: ApplicantItem? =
                                    loanApplication?.applicant!![0]
                                var aadhaarKyc: AadhaarKYCDetails? =
                                    applicantItem2!!.aadhaarKYCDetails
                                aadhaarKyc!!.id
                                findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).show()

                            }
                        }

                       // Both lists are requested only now, after maritalStatusId and
                       // purposeOfLoanId are set, so their handlers can preselect the saved
                       // choices.
                       fetchMaritalOptions(loanApplication!!);
                        fetchPurposeOfLoanOptions(loanApplication!!);
                    }
                } else {
                    Toast.makeText(
                        this@NewOtherDetailsActivity,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            }
    }

    /**
     * The loader shown here is dismissed by handleMaritalOptionsResponse.
     */
    fun fetchMaritalOptions(loanApplicationV: LoanApplication) {
        showLoading()
        viewModel!!.getMaritalStatusList()
            .observe(this) { masterDataItems: List<MasterDataItem>? ->
                handleMaritalOptionsResponse(masterDataItems)
            }
    }

    /**
     * The application is passed on so that a saved "Other" purpose can show its free text.
     */
    private fun fetchPurposeOfLoanOptions(loanApplicationV: LoanApplication) {

        viewModel!!.getMasterList(
            "purposeOfLoan",
            "PURPOSE"
        )
            .observe(this) { masterDataItems: List<MasterDataItem>? ->
                handlePurposeOptionsResponse(loanApplicationV, masterDataItems)
            }
    }

    /**
     * An empty or null list shows a toast and finishes the screen. Otherwise it builds the purpose
     * options and shows the saved purpose, or its free text when the saved purpose is "Other".
     */
    private fun handlePurposeOptionsResponse(loanApplicationV: LoanApplication, masterDataItems: List<MasterDataItem>?) {

        if (masterDataItems == null || masterDataItems.isEmpty()) {
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
            finish()
            dismissLoading()
            return
        }

        loanPurposeOptions = ArrayList();

        // Only the first master item's data is used, unlike the marital handler, which reads all
        // of them.
        var data: List<DataItem?>? =
            masterDataItems[0].data;

        for (dataItem: DataItem? in data!!) {
            // Purpose options carry an empty code, because this list is never sorted.
            loanPurposeOptions.add(Option(dataItem!!.name!!, dataItem.id!!, ""))
        }

        // For a saved id "7" that matches an option named "Other", the field first shows "Other"
        // and then the stored free text, if any.
        purposeOfLoanId?.let { purposeId ->
            if (purposeId.isNotEmpty()) {
                loanPurposeOptions.firstOrNull { purposeId == it.id }?.let {
                    findViewById<NewMultiView>(R.id.otherPurposeOfLoanMv).setEditTextData(it.name);
                    // The name is compared ignoring case, so "other" or "OTHER" also count.
                    if (it.name.equals("Other", true)) {
                        if (loanApplicationV.loanDetail!!.purposeOfLoanOther != null) {
                            findViewById<NewMultiView>(R.id.otherPurposeOfLoanMv).setEditTextData(
                                loanApplicationV.loanDetail!!.purposeOfLoanOther!!
                            );
                        }
                    }
                }
            }
        }
        dismissLoading();

    }

    /**
     * Opens help and finishes this screen, so going back from help does not return here.
     */
    private fun onHelpClicked(view: View) {
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * Validates in a fixed order: marital status, then purpose, then the mobile field if it is
     * visible. Only the first failing field gets an error and focus.
     */
    private fun onNextClicked(view: View) {
        if (TextUtils.isEmpty(
                findViewById<NewMultiView>(R.id.otherDetailsMaritalStatusMv).textString.trim()
            )
        ) {
            findViewById<NewMultiView>(R.id.otherDetailsMaritalStatusMv).editText.error =
                resources.getString(R.string.emptyMaritialStatusError)
            findViewById<NewMultiView>(R.id.otherDetailsMaritalStatusMv).editText.requestFocus()
        } else if (TextUtils.isEmpty(findViewById<NewMultiView>(R.id.otherPurposeOfLoanMv).textString.trim())) {
            findViewById<NewMultiView>(R.id.otherPurposeOfLoanMv).editText.error = resources.getString(R.string.emptyPurposeOfLoanError)
            findViewById<NewMultiView>(R.id.otherPurposeOfLoanMv).editText.requestFocus()
        } else if (findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).isVisible()) {
            if (findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).text.toString()
                    .isNotEmpty()
            ) {
                updateMobileNumber(findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).text.toString())
            } else {
                submitOtherDetails()
            }

        } else {
            submitOtherDetails()
        }
    }

    /**
     * Opens the options dialog with the current id preselected; a pick updates both the stored id
     * and the shown text.
     */
    private fun onMaritalStatusClicked(view: View) {
        try {
            OptionsDialogFragment.newInstanceAndShow(
                supportFragmentManager,
                "maritalDialog",
                OptionsList(maritalOptionsList),
                "Select Marital Status",
                maritalStatusId
            )
                .setListener(object : OptionsDialogFragment.OptionSelectionListener {
                    override fun onOptionSelected(option: Option) {
                        setMaritalStatusId(option.id)
                        findViewById<NewMultiView>(R.id.otherDetailsMaritalStatusMv).setEditTextData(option.name);
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request code 100 must match the check in onActivityResult, which applies the chosen option.
     */
    private fun onPurposeOfLoanClicked(view: View) {
        try {
            LoanPurposeActivity.start(this, 100, OptionsList(loanPurposeOptions), purposeOfLoanId!!)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loader is dismissed first. Then the data of every master item is flattened into one
     * list, sorted by code, and the saved status is selected if its id matches an option.
     */
    private fun handleMaritalOptionsResponse(masterDataItems: List<MasterDataItem>?) {
        dismissLoading()
        if (masterDataItems == null || masterDataItems.isEmpty()) {
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }
        maritalOptionsList = ArrayList();
        for (masterDataItem: MasterDataItem? in masterDataItems) {
            var data: List<DataItem?>? =
                masterDataItem!!.data;

            for (dataItem: DataItem? in data!!) {
                // Name, id and code must all be non-null; the code is needed again for sorting.
                maritalOptionsList.add(Option(dataItem?.name!!, dataItem.id!!, dataItem.code!!))
            }

        }

        // Marital options are ordered by their code
        Collections.sort(maritalOptionsList, object : Comparator<Option> {
            // String compareTo is lexicographic, so a code of "10" sorts before "2".
            override fun compare(value1: Option?, value2: Option?): Int {
                return value1!!.code!!.compareTo(value2!!.code!!)
            }

        })

        // If the saved id matches no option, the field stays empty and Next will ask for a choice.
        if (maritalStatusId.isNotEmpty()) {
            maritalOptionsList.firstOrNull { maritalStatusId == it.id }?.let {
                findViewById<NewMultiView>(R.id.otherDetailsMaritalStatusMv).setEditTextData(it.name);
            }
        }
    }

    /**
     * The reply must be JSON: its "message" field must equal "Success" exactly, case included,
     * before the details are submitted. Any other message shows the raw reply, and a null reply
     * only clears the loader.
     */
    private fun handleMobileUpdateResponse(response: String?) {
        dismissLoading()
        if (response != null) {
            val obj = JSONObject(response.toString())
            if (obj.optString("message") == "Success") {
                submitOtherDetails();
            } else {
                Toast.makeText(
                    this,
                    response,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Sends the ids gathered by fetchLoanAppData together with the user's choices; purposeOfLoanId
     * must be non-null here.
     */
    private fun submitOtherDetails() {
        showLoading()
        viewModel.submitOtherDetails(
            this.appId,
            this.applicantId,
            stepFiveUiMapId,
            stepThirteenUiMapId,
            loanDetailId,
            this.purposeOfLoanId!!,
            otherPurposeText,
            maritalStatusId
        ).observe(this) { handleSubmitResponse(it) };
    }

    /**
     * Reads the field directly: it must have exactly 10 characters after trimming, so a ten-digit
     * entry with spaces around it passes. The trimmed text is then sent as "mobile_no".
     */
    fun updateMobileNumber(aadhaarNo: String) {

        if (findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).text!!.trim().length != 10) {
            findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).error =
                resources.getString(R.string.invalidMobileNumberError)
            findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).requestFocus()
        } else {
            showLoading()
            var obj = JSONObject()
            obj.put("mobile_no", findViewById<MaterialEditText>(R.id.aadhaarRegisteredMobileEdt).text!!.trim())
            viewModel.submitAadhaarDetails(this.appId, this.applicantId, obj).observe(
                this@NewOtherDetailsActivity
            ) { handleMobileUpdateResponse(it) };
        }
    }

    /**
     * Re-enables Next and clears the loader. A reply of "success", ignoring case and spaces, opens
     * the success screen and finishes this one; anything else is shown as a toast.
     */
    private fun handleSubmitResponse(response: String?) {
        findViewById<AppCompatButton>(R.id.nextBtn).isEnabled = true
        dismissLoading()
        if (response == null) {
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        } else if (response.trim().toString()
                .lowercase(Locale.getDefault()) == "Success".lowercase(Locale.getDefault())
        ) {
            ValbeMexSuccessActivity.start3(this, appId, applicantId, "Otherdetails")
            finish()
        } else {
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles only a successful result for request 100. It applies the returned option and keeps
     * its name as otherPurposeText when the "Other" flag is set and the name is not empty. The
     * keyboard is hidden for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 100) {
            val option: Option? = data!!.extras!!.getParcelable<Option>("Option")
            findViewById<NewMultiView>(R.id.otherPurposeOfLoanMv).setEditTextData(option?.name)
            // A result without an option sets the id to null, and submitOtherDetails will then
            // throw on it.
            purposeOfLoanId = option?.id

            otherPurposeText = if (data.extras!!.getBoolean("Other")) {
                if (option?.name!!.isNotEmpty()) option!!.name else null
            } else {
                null
            }
            purposeOfLoanId = option?.id

        }
        findViewById<NewMultiView>(R.id.otherPurposeOfLoanMv).hideKeyboard()
    }

    /**
     * Gives the base activity the same injected presenter, seen through its base type.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel;
    }

    override fun getAppIdValue(): Int {
        return appId;
    }

    /**
     * Back navigates by the ui map from step "5". Before the loan application loads, the default
     * back behaviour is used.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            // Going back follows the ui map from step "5", with the same ids this screen was
            // opened with.
            UiMapNavigator.goBackByStepId(this, loanApplication, "5", appId, applicantId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
