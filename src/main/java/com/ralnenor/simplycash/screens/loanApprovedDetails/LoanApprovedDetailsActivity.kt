/*
 * Shows the figures of an approved loan, lets the user collapse them, and runs a feedback and
 * store-rating flow on top of that screen. onCreate reads two stored preferences and the intent
 * extras, wires the views, then always asks the injected LoanApprovedSource for the confirmed
 * details by appId. When they arrive, bindLoanDetails fills the views, fires the tracking and
 * save-event calls, and may open a feedback dialog. The dialog's callbacks chain further source
 * calls (getLoanOffer, then getLoanSchedule) whose "Success" replies decide whether a store page
 * or a second dialog opens. The fields appId, applicantId and loanDetails are shared state: set
 * from the intent first, then overwritten by the fetched result before any feedback call reads
 * them.
 */
package com.ralnenor.simplycash.screens.loanApprovedDetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import app.feedback.FeedbackDialogFragment
import app.dortedex.LoanApprovedSource
import app.resources2.ViewIds
import app.ui.AppUtils
import app.ui.DateFormatter
import app.ui.ViewUtils
import app.ui.formatNow
import app.ui.formatRupees
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import dagger.android.AndroidInjection
import utils.AmountConverter
import javax.inject.Inject
import timber.log.Timber

class LoanApprovedDetailsActivity : LoanUtilBaseActivity(), FeedbackDialogFragment.FeedbackListener {

    @Inject
    lateinit var viewModel: LoanApprovedSource
    @Inject
    lateinit var appPreferences: AppPreferences
    private var loanDetails: ConfirmLoanDetails? = null
    private lateinit var loanConfirmDialog: AlertDialog
    /**
     * Stays -1 when the intent carries no non-zero appId; sendAnalytics only sends anything when
     * this is above 0.
     */
    private var appId: Int = -1
    private var applicantId = -1
    private var dateFormatter: DateFormatter? = null
    /**
     * Nullable copy of the stored flag; bindLoanDetails writes true back only when this is exactly
     * false, so a null value leaves the preference untouched.
     */
    private var onLoadSuccessCalled : Boolean? = false
    private var lifeCycleStatus : String =""
    /**
     * Never reassigned here, so saveEventAPI always receives -1 for it.
     */
    private var placeholderId =-1

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_approved_details)
        // Both preferences are read before loadLoanDetails, because the fetch result handler
        // passes them on to the event calls; the !! on lifeCycleStatus needs a stored value or
        // onCreate throws.
        onLoadSuccessCalled = appPreferences.isOnLoadSuccessCalled
       lifeCycleStatus= appPreferences.lifeCycleStatus!!
        fetchIntentData()
        inits()
        loadLoanDetails()

        // Falls back to an empty header when any link in the init-prefs chain is null.
        findViewById<AppCompatTextView>(ViewIds.txtHeaderConfirm).text = appPreferences.getAppInitPrefs()?.messages?.obnoVo?.subHeader ?:""
        sendAnalytics("start")
    }

    private fun fetchIntentData() {
        // getInt returns 0 for a missing key, so 0 counts as absent and the field keeps its -1
        // default; e.g. no "appId" extra leaves appId at -1.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        // The parcelable passed by start is only a first value: fetchLoanDetails replaces it with
        // the server copy.
        if (intent.extras != null && intent.extras!!.getParcelable<ConfirmLoanDetails>("loanDetails") != null) {
            loanDetails = intent.extras!!.getParcelable("loanDetails")
        }
    }

    private fun inits() {
        dateFormatter = DateFormatter()
        findViewById<Button>(ViewIds.loanConfDetailsOkBt).setOnClickListener { onOkClick(it) }
        findViewById<AppCompatTextView>(ViewIds.loanConfDetailsShowHideBt).setOnClickListener{ onShowHideClick(it) }
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener { onHelpClick(it) }
        // The details panel starts expanded with the "less" label, which is the state
        // onShowHideClick toggles from.
        ViewUtils.show(findViewById<View>(ViewIds.loanConfDetailsView) as LinearLayout)
        findViewById<AppCompatTextView>(ViewIds.loanConfDetailsShowHideBt).text = resources.getString(R.string.LessDetails)

        // The Material dialog theme exists only from API 21, so older devices get the default
        // builder theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            loanConfirmDialog = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar).create()
        } else {
            loanConfirmDialog = AlertDialog.Builder(this).create()
        }
    }


    /**
     * Whether or not details came in the intent, the details are fetched again; the dismiss only
     * runs when the intent supplied them.
     */
    private fun loadLoanDetails() {
        if (loanDetails != null) {
            loanConfirmDialog.dismiss()
        }
        fetchLoanDetails()
    }

    private fun fetchLoanDetails() {
        showLoading()
        // A null reply or one carrying error both show a toast and close the screen;
        // dismissLoading still runs afterwards in every branch.
        viewModel.getConfirmLoanDetails(appId).observe(this) {
            if (it != null) {
                if (it.error != null) {
                    Toast.makeText(this, it.error!!, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    loanDetails = it
                    bindLoanDetails()
                }
            } else {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                finish()
            }
            dismissLoading()
        }
    }


    private fun bindLoanDetails() {

        // The first applicant's id replaces whatever applicantId came from the intent, and it is
        // this value that callSaveAPI and getLoanSchedule later send.
        applicantId = loanDetails?.applicant!![0]!!.id!!

        // The event calls run on every successful bind, before any view is filled, so a later
        // failure in binding does not stop them.
        moengageEvents("LoanApprovedScreen", "61_LOAN_ONBOARD_SUCCESS", "Loan_Onboarded_Successfully",lifeCycleStatus)
        trackEvent("Loan Approved Details Screen", "LOAN_ONBOARD_SUCCESS_61", "Loan_Onboarded_Successfully")

        callSaveAPI("Loan Approved Details Screen", "61_LOAN_ONBOARD_SUCCESS", "Loan_Onboarded_Successfully")
        if(onLoadSuccessCalled == false){
            appPreferences.setIsOnLoadSuccessCalled(true)
        }
        Timber.d("applicantId : $applicantId")

        // Each field is written only when present (and non-empty for strings), so a missing field
        // keeps the layout's default text.
        if (loanDetails?.name !==null && loanDetails?.name!!.length >0) {
            findViewById<AppCompatTextView>(ViewIds.txtHeaderCongo).text = getString(R.string.congratulations) + " " + loanDetails?.name
        }

        if (loanDetails?.approvedAmount != null) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsApprovedAmountDataTv).text = formatRupees(loanDetails?.approvedAmount!!)
        }
        if (loanDetails?.lmsAppId != null) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsLoanAppNoDataTv).text = loanDetails?.lmsAppId
        }
        if (loanDetails?.loanAmount != null) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsLoanAmountDataTv).text = formatRupees(loanDetails?.loanAmount!!)
        }
        if (loanDetails?.processingFee != null) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsProcessingFeeDataTv).text = formatRupees(loanDetails?.processingFee!!)
        }
        if (loanDetails?.disbursementAmount != null) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsDisbursementAmountDataTv).text = formatRupees(loanDetails?.disbursementAmount!!)
        }


        // Both calls convert disbursementAmount to an Int with AmountConverter and are outside the
        // null check above, so they need that field to be set; the second also needs a stored
        // userId.
        logFirebaseEventForDis("LoanApprovedScreen","ROAS_DISBURSEMENT_SUCCESSFUL","ROAS_Disbursement_Successful",AmountConverter.toInt(loanDetails?.disbursementAmount!!))
        trackAppFylerEvents("LoanApprovedScreen","ROAS_DISBURSEMENT_SUCCESSFUL","ROAS_Disbursement_Successful",AmountConverter.toInt(loanDetails?.disbursementAmount!!),appPreferences.user?.authToken?.userId!!,appId)


        if (loanDetails?.emi != null) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsEmiDataTv).text = formatRupees(loanDetails?.emi!!)
        }
        if (loanDetails?.tenure != null) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsRepaymentTimeDataTv).text = loanDetails?.tenure!!.toString()
        }
        // The raw day string gets a fixed suffix, e.g. "5" is shown as "5th of every month ".
        if (loanDetails?.dueDay !=null && loanDetails?.dueDay!!.length >0) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsDueOnDataTv).text = loanDetails?.dueDay.toString() + "th of every month "
        }
        if (loanDetails?.firstInstallmentDate !=null && loanDetails?.firstInstallmentDate!!.length >0 ) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsFirstInstallationDateDataTv).text = dateFormatter?.formatDate(loanDetails?.firstInstallmentDate)
        }
        if (loanDetails?.roi != null) {
            // roi is shown as its toString plus " %", e.g. 12.5 becomes "12.5 %".
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsInterestRateDataTv).text = loanDetails?.roi.toString() + " %"
        }
        if (loanDetails?.beneficiaryBankName !=null && loanDetails?.beneficiaryBankName!!.length >0) {
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsBankNameDataTv).text = loanDetails?.beneficiaryBankName
        }
        if (loanDetails?.accountNo !=null && loanDetails?.accountNo!!.length >0) {
            // The account number is passed through AppUtils.maskAllButLastFour before it is
            // displayed.
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsTranferToAcDataTv).text = AppUtils.maskAllButLastFour(loanDetails?.accountNo)
        }

        // This first dialog gets status "false"; handleActionResult opens a second one with "true"
        // after a successful feedback submission, and neither can be cancelled.
        val fragment = FeedbackDialogFragment()
        fragment.setListener(this)
        fragment.isCancelable = false
        fragment.setStatus("false")
        // The dialog opens only when the flag is exactly 0; null or any other value skips it.
        if (loanDetails?.applicant!![0]!!.isFeedbackSubmitted != null) {
            if (loanDetails?.applicant!![0]!!.isFeedbackSubmitted == 0) {
                fragment.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * The end analytics event is sent before leaving for the home screen.
     */
    private fun onOkClick(view: View) {
        sendAnalytics("end")
        HomeActivity.start(this)
        finish()
    }

    private fun onShowHideClick(view: View) {
        // Each tap flips the panel and sets the label to the action the next tap will take.
        if (ViewUtils.isVisible(findViewById<View>(ViewIds.loanConfDetailsView) as LinearLayout)) {
            ViewUtils.hide(findViewById<View>(ViewIds.loanConfDetailsView) as LinearLayout)
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsShowHideBt).text = resources.getString(R.string.MoreDetails)
        } else {
            ViewUtils.show(findViewById<View>(ViewIds.loanConfDetailsView) as LinearLayout)
            findViewById<AppCompatTextView>(ViewIds.loanConfDetailsShowHideBt).text = resources.getString(R.string.LessDetails)

        }
    }

    private fun sendAnalytics(status: String) {
        // Both start and end events need a positive appId; any status containing "start",
        // case-insensitively, is sent as START and everything else as END.
        if (appId > 0) {
            if (status.contains("start", true))
                viewModel.sendAnalyticsData("LoanApprovedScreen", appId, "Loan Confirmation", "LOAN_CONFIRMATION_DETAILS", "START", null)
            else
                viewModel.sendAnalyticsData("LoanApprovedScreen", appId, "Loan Confirmation", "LOAN_CONFIRMATION_DETAILS", "END", null)

        }
    }

    /**
     * The help screen is opened with an empty argument and this screen is finished.
     */
    private fun onHelpClick(view: View) {
        HelpActivity.start(this, "")
        finish()
    }

    companion object {
        /**
         * The extra keys must match those read in fetchIntentData.
         */
        fun start(from: Activity, appId: Int, applicantId: Int, loanDetails: ConfirmLoanDetails?) {
            val intent = Intent(from, LoanApprovedDetailsActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            intent.putExtra("loanDetails", loanDetails)
            from.startActivity(intent)
        }
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    /**
     * The base class gets the injected source through this cast, so it only succeeds when that
     * source is also a LoanUtilViewModel.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    /**
     * The back key is routed to the base class's logOutDialog instead of the default back
     * navigation.
     */
    override fun onBackPressed() {
        logOutDialog()
    }

    private fun openPlayStore() {
        // The market URI is handled by an installed store app; when none can take it,
        // ActivityNotFoundException is caught and only a toast appears.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, " Could not find the app yor looking for on Playstore.", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * A declined dialog still triggers the getLoanSchedule call, but a success with "noWay" opens
     * nothing further.
     */
    override fun onFeedbackDeclined() {
        proceedWithAction("noWay")
    }


    override fun onRateOnStore() {
        proceedWithAction("onstarClicked")
    }

    /**
     * productId must be stored; the comment and productId go to getLoanOffer, and only a "Success"
     * reply moves on to getLoanSchedule.
     */
    override fun onFeedbackSubmitted(comment: String) {
        showLoading()
        val productId = appPreferences.productId!!
        viewModel.getLoanOffer(comment, productId.toString()).observe(this) {
            handleFeedbackResult(it)
        }

    }

    private fun handleFeedbackResult(value: String?) {
        dismissLoading()
        if (value == null) {
            debugToast("Something went wrong !,please try again")
        } else {
            // Compared without trimming, unlike handleActionResult, so only an exact
            // case-insensitive "success" proceeds; any other non-null reply does nothing.
            if (value.toLowerCase() == "Success".toLowerCase()) {
                proceedWithAction("onUserFeedback")
            }
        }
    }

    private fun proceedWithAction(comingFrom: String) {
        showLoading()
        viewModel.getLoanSchedule(appId, applicantId).observe(this) {
            handleActionResult(comingFrom, it)
        }

    }

    /**
     * comingFrom decides the follow-up only after a trimmed, case-insensitive "Success":
     * "onstarClicked" opens the store, "onUserFeedback" opens the status "true" dialog, and any
     * other value does nothing; a non-success reply is shown through debugToast.
     */
    private fun handleActionResult(comingFrom: String, value: String?) {
        dismissLoading()
        if (value == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else {
            if (value.trim().toLowerCase() == "Success".toLowerCase()) {
                if (comingFrom == "onstarClicked") {
                    openPlayStore()
                } else if (comingFrom == "onUserFeedback") {
                    val fragment = FeedbackDialogFragment()
                    fragment.isCancelable = false
                    fragment.setListener(this)
                    fragment.setStatus("true")
                    fragment.show(supportFragmentManager, "")
                }
            } else {
                debugToast(value)
            }
        }
    }

    /**
     * Nothing is sent unless an appFlyerId is stored. The IMEI is encrypted only when it is
     * non-empty and does not contain "Null". Otherwise the value read, which is never null ("Null"
     * above API 28), is sent unchanged.
     */
    private fun callSaveAPI(screenName : String, event_id : String, name : String){
        // Defaults used when a step fails: the date stays null and the IMEI stays "Null".
        var currentDateTime: String? = null
        var mEncryIMEI: String? = "Null"
        var MEncryDeviceId = ""

        try {
            // Timestamp with milliseconds, e.g. "2020-01-31 14:05:09.123" in this pattern.
            currentDateTime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")

            if (null != appPreferences.deviceIMEI && !appPreferences.deviceIMEI!!.contains(
                    "Null"
                ) && appPreferences.deviceIMEI != ""
            ) {
                mEncryIMEI = enc(appPreferences.deviceIMEI)
            } else {
                mEncryIMEI = appPreferences.deviceIMEI
            }

            // An empty or null deviceId is sent as an empty string instead of being encrypted.
            if (null == appPreferences.deviceId || appPreferences.deviceId!!.isEmpty()) {
                MEncryDeviceId = ""
            } else {
                MEncryDeviceId = enc(appPreferences.deviceId)
            }


        } catch (e: Exception) {
            // Any exception from formatting or encryption resets only the device id; the IMEI and
            // date keep whatever was already assigned.
            MEncryDeviceId = ""
        }

        if (appPreferences.appFlyerId !=null && appPreferences.appFlyerId != "") {
            // Many arguments use !!, so productId, currentAppStore, userId and a formatted date
            // must all be present for the call to be made without throwing.
            viewModel.saveEventAPI(appId,placeholderId, applicantId,appPreferences.user?.authToken?.userId!!,appPreferences.productId!!,appPreferences.wlhAppId,MEncryDeviceId,screenName,event_id,name,mEncryIMEI!!,appPreferences.appFlyerId!!,"",currentDateTime!!,appPreferences.currentAppStore!!,lifeCycleStatus).observe(this){
                dismissLoading()
                if(it==null){
                    Toast.makeText(this, "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT).show()
                }else {
                    // Any non-success reply is shown to the user as it was received, while a
                    // success reply stays silent.
                    if(it.trim().toLowerCase() != "Success".toLowerCase()){
                        Toast.makeText(this, it,
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
