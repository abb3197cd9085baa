/*
 * Shows a loan's confirmation details before e-document signing, offers optional insurance under a
 * countdown, and checks a same-day cut-off before moving on. Each onResume requests the loan
 * application, then requests e-sign data with an insurance-rejected flag of "0".
 * handleEsignResponse records whether insurance applies and passes the loan data to bindObnoVo,
 * which fills the views and enables the action buttons. Tapping OK, or declining insurance (which
 * re-requests with "1" and clicks OK itself), runs observeLmsCutOff and handleLmsCutOff, which
 * lead to proceedToEDocument, a stage-reversal prompt or re-enabled buttons. saveEsignData must
 * fill esignDocId and esignEmail before proceedToEDocument hands them on, and a fused-location
 * client connected in onStart stores each fix.
 */
package com.ralnenor.simplycash.screens.valbeMex.verification.success

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.SpannableString
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.loan.model.InitESignResponse
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.ObnoVo
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity
import com.ralnenor.simplycash.screens.Insurance.InsuranceDetailActivity
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity
import com.ralnenor.simplycash.screens.eDocument.InsuranceConfirmationDialog
import com.ralnenor.simplycash.screens.eDocument.InsuranceTimeoutDialog
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton

import app.ui.AppUtils
import app.ui.DateFormatter
import app.ui.UiMapNavigator
import app.ui.ViewUtils
import app.ui.formatRupees
import valbemex.inject.ESignSource
import kotlin.Pair as KeyPair
import dagger.android.AndroidInjection

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random
import javax.inject.Inject

/**
 * Implements the Google API connection callbacks, the fused location listener and the listeners of
 * both insurance dialogs, so the location client and those dialogs report back to this activity.
 */
class ValbeMexSuccessActivity : LoanUtilBaseActivity(),

    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener,
InsuranceConfirmationDialog.InsuranceConfirmationListener,
InsuranceTimeoutDialog.InsuranceTimerListener{

    /**
     * Set by startInsuranceTimer and on every tick, and cleared only in onFinish;
     * cancelInsuranceTimer does nothing while it is false.
     */
    private var isCountingDown = false


    /**
     * The running insurance countdown; startInsuranceTimer builds a new one only while this is
     * null, and onResume and onFinish reset it to null.
     */
    private var insuranceTimer: CountDownTimer? = null


    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; the fused location calls
     * use it with !! and need it connected.
     */
    private var googleApiClient: GoogleApiClient? = null


    // location
    private var lastLocation: Location? = null

    /**
     * Rebuilt on each requestLocationUpdates call.
     */
    private var locationRequest: LocationRequest? = null

    /**
     * Reassigned on every isLocationEnabled call.
     */
    private var locationManager: LocationManager? = null

//    - The desired interval for location updates. Inexact. Updates may be more or less frequent.

    private val updateInterval = (2000).toLong()


    //   Fastest rate for active location updates. Updates will never be more frequent than this value.


    private val fastestInterval = (2000).toLong()



    /**
     * Injected as ESignSource, but getViewModelValue casts it to LoanUtilViewModel, so the
     * injected object has to be both.
     */
    @Inject lateinit var viewModel:ESignSource
    /**
     * Created in onCreate and used only to format the first installment date in bindObnoVo.
     */
    private var dateFormatter:DateFormatter?=null

    /**
     * Supplies the init prefs (dialog texts, timer minutes, e-sign service names) and stores the
     * e-sign doc id and email.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Read from the init prefs in onCreate; only the element at index 0 is ever used.
     */
    private var esignServiceNames: List<String?>? = null
    /**
     * Normalised in onCreate, sent with every requestESign call, and checked by proceedToEDocument
     * to pick the next activity.
     */
    private var esignServiceType:String = ""




    /**
     * Stays 0 until onCreate reads the extra; sendAnalytics sends nothing while it is not
     * positive.
     */
    private var appId: Int = 0    // get from bundle
    private var applicantId: Int = 0     // get fom bundle
    /**
     * Assigned in handleLoanApplication; onBackPressed checks isInitialized before using it.
     */
    private lateinit var loanApplication: LoanApplication
    /**
     * Loan confirmation data taken from the e-sign response and rendered by bindObnoVo.
     */
    private var obnoVo: ObnoVo? =null

    /**
     * Starts as the resource string, then onCreate replaces it with the required message extra.
     */
    private var waitingMessage:String = ""

    private var esignEmail:String="" // set in handle esign response
    /**
     * Empty until the first e-sign response; in bindObnoVo and handleEsignResponse only "0" counts
     * as no insurance.
     */
    private var insuranceApplicable:String=""    //isInsuranceApplicable called
    private var esignDocId:String=""  // set in handleesignresponse



    /**
     * Gives the base class this screen's application id.
     */
    override fun getAppIdValue(): Int {
        return appId
    }

    fun getLoanViewModel(): ESignSource {
        return viewModel
    }

    /**
     * Unchecked cast; throws ClassCastException if the injected ESignSource is not a
     * LoanUtilViewModel.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return getLoanViewModel() as LoanUtilViewModel
    }


    /**
     * Opens help with an empty argument and finishes this activity, so it is no longer on the back
     * stack.
     */
    private fun openHelp(view:View) {
        HelpActivity.start(this, "")
    finish()
}

    /**
     * True when either the GPS or the network provider is enabled; either one is enough.
     */
    private fun isLocationEnabled(): Boolean {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager!!.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    /**
     * Same behaviour as the toolbar help button: open help, then finish.
     */
    private fun onFabHelpClick(view:View) {
        HelpActivity.start(this, "")
    finish()
    }

    /**
     * Starts the cut-off check; handleLmsCutOff then decides whether to continue to the e-document
     * step.
     */
    private fun onOkClicked(view:View) {
        observeLmsCutOff()

    }

    /**
     * Does not cancel the countdown itself; onPause and onStop cancel it when this screen leaves
     * the foreground.
     */
    private fun onProceedWithInsuranceClick(view: View) {
        InsuranceDetailActivity.start(this@ValbeMexSuccessActivity, appId, applicantId)
    }

    /**
     * All three dialog texts come from the init prefs through !!, so a missing entry throws before
     * the dialog shows. The dialog reports back through onNoWithoutInsuranceClicked,
     * onYesWantInsuranceClicked or onCancelDialogCalled.
     */
    private fun onProceedWithoutInsuranceClick(view: View) {
        val insuranceConfirmationDialog = InsuranceConfirmationDialog()

        insuranceConfirmationDialog.setInsuranceConfirmationListener(this@ValbeMexSuccessActivity)

        insuranceConfirmationDialog.setData(appId,
            applicantId,
            appPreferences.getAppInitPrefs()!!.messages!!.INSURANCE!!.dialogBox1!!.TITLE!!,
            appPreferences.getAppInitPrefs()!!.messages!!.INSURANCE!!.dialogBox1!!.POINT1!!,
            appPreferences.getAppInitPrefs()!!.messages!!.INSURANCE!!.dialogBox1!!.POINT2!!
        )

        // Not cancelable, so the dialog can only close through its listener callbacks; the
        // countdown is stopped while it is open and onCancelDialogCalled restarts it.
        insuranceConfirmationDialog.isCancelable = false
        insuranceConfirmationDialog.show(supportFragmentManager, "")

        // Stopping Insurance count Down Timer
        cancelInsuranceTimer()
    }








    /**
     * Writes the doc id and email to preferences and keeps copies in the fields that
     * proceedToEDocument passes to the next activity.
     */
    private fun saveEsignData( docId: String, email: String)
    {
        appPreferences.saveEsignDocId(docId)
        appPreferences.saveEsignEmail(email)
        this.esignDocId = docId
        this.esignEmail = email
    }



    /**
     * Function to show the "Location is not enabled, Do you want to enable it?" alert dialog
     */
    private fun showLocationSettingsDialog() {
        // The positive button opens system location settings and the negative one re-enables the
        // action buttons.
        val dialog = AlertDialog.Builder(this)
            .setTitle("Enable Location")
            .setMessage(
                "In order to proceed further, we need your" +
                        " current location. Please enable the location from settings."
            )
            .setPositiveButton(
                "Location Settings"
            ) { paramDialogInterface, which ->  onLocationSettingsClick(paramDialogInterface,which) }
            .setNegativeButton("Cancel") { paramDialogInterface, which ->  onLocationCancelClick(paramDialogInterface,which) }
        dialog.show()
    }

    /**
     * Opens the system location source settings; returning from there triggers onResume, which
     * reloads the details and enables the buttons again through bindObnoVo.
     */
    private fun onLocationSettingsClick(paramDialogInterface: DialogInterface,i:Int) {
        val intent = Intent(
            Settings.ACTION_LOCATION_SOURCE_SETTINGS
        )
        startActivity(intent)
    }

    /**
     * Re-enables the buttons that the cut-off check disabled, so the user can tap OK again.
     */
    private fun onLocationCancelClick(paramDialogInterface: DialogInterface,i:Int) {
        enableActionButtons()
    }

    private fun promptStageReversal() {
        showStageReversalDialog(this,appId,applicantId)
    }


    /**
     * Shows the loader and observes the request with this activity as lifecycle owner;
     * handleLoanApplication receives each emission. Because onResume calls this, every resume
     * starts a new request.
     */
    private fun fetchLoanAppData() {
        showLoading()
        getLoanViewModel().requestLoanDetails(
            "Initiate E-Document Screen-Get Loan App Details",
            appId
        ).observe(
            this
        ) { loanApplication: LoanApplication? ->
            handleLoanApplication(loanApplication)
        }
    }

    /**
     * Sets up the step-progress toolbar: hides back, sets the title and a fixed "90% completed",
     * marks circles 1 to 6 and their connectors in the blue style, and wires the help button.
     */
    private fun inits(){

        var toolbarBackButton: AppCompatImageView = findViewById(R.id.stepProgressToolbarBackBt)
        ViewUtils.hide(toolbarBackButton)
        val title: AppCompatTextView = findViewById(R.id.stepProgressToolbarTitle)
        title.text = resources.getString(R.string.eDocument)
        val progress: AppCompatTextView = findViewById(R.id.stepProgressToolbarInfoTextTv)
        progress.text = "90% completed"
        progress.setTextColor(getResources().getColor(R.color.appBlue))


        val circle1Img:ImageView = findViewById(R.id.circle1)
        circle1Img.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        val View1: View = findViewById(R.id.view1)
        View1.setBackgroundColor(getResources().getColor(R.color.appBlue))
        val circle2Img: ImageView = findViewById(R.id.circle2)
        circle2Img.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view2Img: View = findViewById(R.id.view2)
        view2Img.setBackgroundColor(getResources().getColor(R.color.appBlue))
        val circle3Img:ImageView = findViewById(R.id.circle3)
        circle3Img.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view3Img: View = findViewById(R.id.view3)
        view3Img.setBackgroundColor(getResources().getColor(R.color.appBlue))
        val circle4Img:ImageView = findViewById(R.id.circle4)
        circle4Img.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view4Img: View = findViewById(R.id.view4)
        view4Img.setBackgroundColor(getResources().getColor(R.color.appBlue))
        val circle5Img:ImageView = findViewById(R.id.circle5)
        circle5Img.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view5Img: View = findViewById(R.id.view5)
        view5Img.setBackgroundColor(getResources().getColor(R.color.appBlue))
        val circle6Img:ImageView = findViewById(R.id.circle6)
        circle6Img.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        val view6Img: View = findViewById(R.id.view6)
        view6Img.setBackgroundColor(getResources().getColor(R.color.appBlue))
        val circle7Img:ImageView = findViewById(R.id.circle7)
        // The seventh circle gets a different drawable from the six before it.
        circle7Img.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third, null))
        val stepProgressToolbarHelpBt:AppCompatImageView = findViewById(R.id.stepProgressToolbarHelpBt)
        stepProgressToolbarHelpBt.setOnClickListener { view ->
            openHelp(
                view
            )
        }
    }

    /**
     * Null input shows a generic toast and re-enables the buttons. Any error shows that error and
     * re-enables them, and a stage-reversal error first opens the reversal dialog. A parsed
     * cut-off that is not today proceeds. A cut-off that is today proceeds only between 00:01 and
     * that time, and otherwise prompts reversal. An empty or missing cut-off only re-enables the
     * buttons.
     */
    private fun handleLmsCutOff(lmsCutOffItem: LmsCutOffItem?) {
        if(lmsCutOffItem==null)
        {
            val toast = Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
            enableActionButtons()
            return
        }else if(lmsCutOffItem!!.error!=null && lmsCutOffItem!!.error!!.contains(Constants.STAGE_REVERSAL_REQUESTED))
        {
            // No return follows, so the error block below still shows the error toast and
            // re-enables the buttons after this prompt.
            promptStageReversal()
        }

        if(lmsCutOffItem.error!=null)
        {
            enableActionButtons()
            val toast = Toast.makeText(this, lmsCutOffItem.error.toString(), Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        // Expected as local "yyyy-MM-dd HH:mm:ss".
        val cutOffTime = lmsCutOffItem.cutOfDateTime
        if (lmsCutOffItem.error == null && cutOffTime != null && cutOffTime!!.length > 0) {
            // Parses in the device's default time zone, the same zone that DateUtils.isToday uses
            // below.
            val dateFormat =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


            try {
                val mDate = dateFormat.parse(cutOffTime)
                val later = mDate.time
                val now = Calendar.getInstance()
                val currentTime = now.timeInMillis

                // Calendar.set changes only year, month, day, hour and minute, so this is 00:01
                // today with the current seconds and milliseconds kept.
                val beginEodInWholeTime = Calendar.getInstance()
                beginEodInWholeTime.set(
                    now[Calendar.YEAR],
                    now[Calendar.MONTH],
                    now[Calendar.DAY_OF_MONTH],
                    0,
                    1
                )
                val beginEodTime = beginEodInWholeTime.timeInMillis

                // Example: a cut-off today at 15:30:00 with the time now 14:00 proceeds; at 16:00,
                // or at 00:00:30, the stage-reversal dialog appears. A cut-off on any other day
                // proceeds at once.
                if (DateUtils.isToday(later)) {
                    // cutoffMessage must be non-null whenever the cut-off falls on today.
                    customLongToast(this,lmsCutOffItem.cutoffMessage!!)
                    if (beginEodTime <= currentTime && currentTime <= later) {
                        proceedToEDocument()
                    } else {
                        promptStageReversal()
                    }
                } else {
                    proceedToEDocument()
                }

            } catch (e: ParseException) {
                e.localizedMessage
            }

        } else {
            // Reached when the cut-off time is null or empty.
            enableActionButtons()
        }
    }

    /**
     * The dialog does not block, so the second check runs before the user can act on it and almost
     * always gives the same result as the first.
     */
    private fun ensureLocationEnabled(): Boolean {
        if (!isLocationEnabled()) {
            showLocationSettingsDialog()
        }
        return isLocationEnabled()
    }

    /**
     * Sends nothing unless appId is positive. An event starting with "start" in any case, such as
     * "Start", is sent as START; anything else, such as "stop", is sent as END.
     */
    private fun sendAnalytics(event: String) {
        if (appId > 0) {

            if (event.startsWith("start",true)) {
                getLoanViewModel().sendAnalyticsData(
                    "Initiate E-Document Screen",
                    appId,
                    "eDocument",
                    "INITIATE_EDOCUMENT",
                    "START",
                    null
                )
            } else {
                getLoanViewModel().sendAnalyticsData(
                    "Initiate E-Document Screen",
                    appId,
                    "eDocument",
                    "INITIATE_EDOCUMENT",
                    "END",
                    null
                )
            }
        }
    }

    /**
     * Copies each present field into its view: money through formatRupees, string fields only when
     * non-empty, and the account number through AppUtils.maskAllButLastFour. It then enables the
     * three action controls, shows either the OK button alone or the insurance panel with both
     * choices, and swaps the wait panel for the details.
     */
    private fun bindObnoVo() {
        var loanConf: ObnoVo? = obnoVo
        // The header becomes the congratulations string, a space, and the name.
        if (loanConf?.name != null && loanConf?.name!!.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.txtHeaderCongo).text =getString(R.string.congratulations) + " " +loanConf?.name
        }
        if (loanConf?.approvedLoanAmount != null) {
            findViewById<AppCompatTextView>(R.id.loanConfDetailsApprovedAmountDataTv).text = formatRupees(loanConf.approvedLoanAmount!!)
        }
        if (loanConf?.lmsAppId!=null) {
            findViewById<AppCompatTextView>(R.id.loanConfDetailsLoanAppNoDataTv).setText(loanConf.lmsAppId)
        }
        if (loanConf?.loanAmount != null) {
            findViewById<AppCompatTextView>(R.id.loanConfDetailsLoanAmountDataTv).setText(
                formatRupees(loanConf.loanAmount!!)
            )
        }

        if (loanConf?.processingFee != null) {
            findViewById<AppCompatTextView>(R.id.loanConfDetailsProcessingFeeDataTv).setText(
                formatRupees( loanConf.processingFee!!)
            )
        }
        if (loanConf?.disbursementAmount != null) {
            findViewById<AppCompatTextView>(R.id.loanConfDetailsDisbursementAmountDataTv).setText(
                formatRupees(loanConf.disbursementAmount!!)
            )
        }
        if ( loanConf?.emi != null) {
            findViewById<AppCompatTextView>(R.id.loanConfDetailsEmiDataTv).setText(
                formatRupees(loanConf.emi!!)
            )
        }

        if (loanConf?.tenure != null) {
            findViewById<AppCompatTextView>(R.id.loanConfDetailsRepaymentTimeDataTv).setText(
                loanConf.tenure.toString()
            )
        }
        if (loanConf?.dueDay != null) {
            if (loanConf.dueDay!!.length>0){
                findViewById<AppCompatTextView>(R.id.loanConfDetailsDueOnDataTv).setText(loanConf.dueDay)
            }

        }

        if (loanConf?.firstInstallmentDate != null) {
            if (loanConf.firstInstallmentDate!!.length>0){
                // The raw date string is passed through dateFormatter before display.
                findViewById<AppCompatTextView>(R.id.loanConfDetailsFirstInstallationDateDataTv).setText(dateFormatter?.format(loanConf.firstInstallmentDate))            }

        }


        if (loanConf?.roi != null) {
            // The rate's string form gets a percent sign appended, so 12.5 shows as "12.5%".
            findViewById<AppCompatTextView>(R.id.loanConfDetailsInterestRateDataTv).setText(loanConf.roi.toString()+'%')
        }

        if (loanConf?.beneficiaryBankName != null) {
            if (loanConf.beneficiaryBankName!!.length>0){
                findViewById<AppCompatTextView>(R.id.loanConfDetailsBankNameDataTv).setText(loanConf.beneficiaryBankName)
            }
        }

        if (loanConf?.accountNo != null) {
            if (loanConf.accountNo!!.length>0){
                findViewById<AppCompatTextView>(R.id.loanConfDetailsTranferToAcDataTv).setText(
                    AppUtils.maskAllButLastFour(
                    loanConf.accountNo))
            }

        }

        // The buttons disabled in onCreate become usable here, once the details are on screen.
        findViewById<Button>(R.id.loanConfDetailsOkBt).setEnabled(true)
        findViewById<Button>(R.id.proceedWithInsuranceBtn).setEnabled(true)
        findViewById<TextView>(R.id.proceedWithOutInsuranceBtn).setEnabled(true)

        // Only the exact string "0" selects the OK-only layout; any other value, including an
        // empty one, shows the insurance choices.
        if (insuranceApplicable == "0") {

            findViewById<LinearLayout>(R.id.insuranceInfoLL).visibility = View.GONE
            findViewById<Button>(R.id.loanConfDetailsOkBt).visibility = View.VISIBLE
            findViewById<Button>(R.id.proceedWithInsuranceBtn).visibility = View.GONE
            findViewById<TextView>(R.id.proceedWithOutInsuranceBtn).visibility = View.GONE

        } else {

            findViewById<LinearLayout>(R.id.insuranceInfoLL).visibility = View.VISIBLE
            findViewById<Button>(R.id.loanConfDetailsOkBt).visibility = View.GONE
            findViewById<Button>(R.id.proceedWithInsuranceBtn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.proceedWithOutInsuranceBtn).visibility = View.VISIBLE
        }

        // The wait panel shown by fetchObnoVo is swapped back for the details panel.
        findViewById<RelativeLayout>(R.id.rl_please_wait).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.detailsLayout).visibility = View.VISIBLE
    }


    /**
     * Dismisses the loader. A null result or an error shows a toast and finishes the screen.
     * Otherwise it stores the application and moves on to the e-sign request.
     */
    private fun handleLoanApplication(loanApplication: LoanApplication?) {
        dismissLoading()
        if (loanApplication != null) {
            if (loanApplication.error != null) {
                val toast =
                    Toast.makeText(this, loanApplication.error, Toast.LENGTH_SHORT)
                toast.show()
                finish()
                return
            } else {
                this.loanApplication = loanApplication
                val uiMapData = loanApplication.uiMap

                // uiMap is read with !!, so a null map throws here.
                if (uiMapData!!.isNotEmpty()) {


                    for (uiMapItem in uiMapData) {

                        if (uiMapItem!!.stepId!! == "13") {

                            val id = uiMapItem.id!!.toInt()
                            val sequenceNumber = uiMapItem.sequenceNo!!.toInt()
                            break
                        }
                    }
                    for (uiMapItem in uiMapData) {
                        if (uiMapItem!!.stepId!! == "33") {

                            val id = uiMapItem.id!!.toInt()
                            val sequenceNumber = uiMapItem.sequenceNo!!.toInt()
                            break
                        }
                    }
                    uiMapData.size-1

                }
                // "0" means insurance has not been declined, so handleEsignResponse goes on to
                // show the details.
                fetchObnoVo("0")



            }


        } else {
            val toast =
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
            finish()
        }
    }
    /**
     * Shows the wait panel with its message and hides the details, then requests e-sign data. The
     * flag is sent to the request and also passed to handleEsignResponse; "1" marks the
     * declined-insurance path. Each call adds another observer.
     */
    private fun fetchObnoVo( isInsuranceRejected: String) {
        findViewById<AppCompatTextView>(R.id.messageTv).setText("Please wait while loading details")
        findViewById<RelativeLayout>(R.id.rl_please_wait).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.detailsLayout).visibility = View.GONE



        getLoanViewModel().requestESign(appId,applicantId,esignServiceType,isInsuranceRejected).observe(this){
            initESignResponse ->
            handleEsignResponse(isInsuranceRejected,initESignResponse)
        }


    }

    // Marks each given piece of this view's text as a clickable link
        fun TextView.setClickableLinks(vararg links: KeyPair<String, View.OnClickListener>) {
            // Works on a spannable copy of the current text, so the text must already be set
            // before this is called.
            val spannableString = SpannableString(this.text)
            for (link in links) {
                val span = LinkClickSpan(link)
                // Only the first case-sensitive match gets a span, and the link text must occur in
                // the view's text: indexOf returns -1 otherwise, and setSpan rejects the negative
                // start. Example: in "Get life insurance for just X 499", with X one character,
                // the link "X 499" spans 28 to 33.
                val start = this.text.toString().indexOf(link.first, 0, false)
                spannableString.setSpan(span, start,start + link.first.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span
            // never receives clicks.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    private fun onEmptyClick(view: View?) {

    }

    /**
     * Expects the clicked widget to be a TextView holding Spannable text, which setClickableLinks
     * ensures by setting the text with BufferType.SPANNABLE.
     */
    private inner class LinkClickSpan internal constructor(private val link: KeyPair<String, View.OnClickListener>) : ClickableSpan() {

        /**
         * Collapses the selection to position 0 and redraws before calling the pair's listener, so
         * the tapped link does not stay highlighted.
         */
        override fun onClick(widget: View) {
            var textView: TextView? = null
            var text: CharSequence? = null
                textView =  widget as TextView?
            text = textView!!.text
            Selection.setSelection(  text as Spannable, 0)
            widget.invalidate()
            link.second.onClick(widget)
        }
    }
    /**
     * A response without loan data shows a toast and finishes. With "1", the doc data is saved and
     * OK is clicked in code, which skips bindObnoVo and runs the cut-off check. With "0" and no
     * insurance, the doc data is saved. With insurance on offer, the countdown starts and the
     * premium link is set, but no doc data is saved. The last two cases then bind the loan
     * details.
     */
    private fun handleEsignResponse(isInsuranceRejected: String, eSignResponse: InitESignResponse){
        dismissLoading()
        if (eSignResponse.obnoVo != null) {
            // isInsuranceApplicable() must not return null here; its string form decides the
            // layout in bindObnoVo, where only "0" hides the insurance choices.
            insuranceApplicable = eSignResponse.isInsuranceApplicable!!.toString()
            // The random value from 0 to 999 only marks the debug toast text.
            val random = Random()
            val next = random.nextInt(1000)
            if (isInsuranceRejected == "1") {
                saveEsignData(eSignResponse.esignDocId!!,eSignResponse.email!!
                )
                // Starts the same path as a tap on OK: the cut-off check, then the e-document
                // step.
                findViewById<Button>(R.id.loanConfDetailsOkBt).performClick()
            } else {

                debugToast("e-Sign API Success$next")

                if (insuranceApplicable == "0") {
                    saveEsignData(eSignResponse.esignDocId!!,eSignResponse.email!!
                    )


                } else {
                    startInsuranceTimer()

                    // The same prefix and premium make up both the text and the link, so the link
                    // covers the premium amount in the sentence.
                    val premium = "Get life insurance for just \u20B9 " + eSignResponse.insurancePremium
                    findViewById<TextView>(R.id.dianamicPremiumText).text = premium
                    findViewById<TextView>(R.id.dianamicPremiumText).setClickableLinks(
                        KeyPair("\u20B9 " + eSignResponse.insurancePremium,View.OnClickListener{view -> onEmptyClick(view) })
                    )
                }

                obnoVo = eSignResponse.obnoVo!!
                bindObnoVo()

            }
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    /**
     * Cancels any running countdown, then builds a new one only if the reference is null. The
     * length is the init-prefs timer value in minutes: a value of 2 gives 2 * 60 * 1000 = 120000
     * ms, ticking once per second.
     */
    private fun startInsuranceTimer() {
        cancelInsuranceTimer()
        isCountingDown = true

        if (insuranceTimer == null) {
            val time = appPreferences.getAppInitPrefs()!!.insuranceDialogTimer!!.toInt()
            insuranceTimer = InsuranceCountDownTimer(
                time.toLong() * 60 * 1000,
                this
                ).also {
                    it.start()
                }

        }
    }

    /**
     * Stops the countdown first. For "garremex" with location off, it shows the settings dialog
     * and stays on this screen; with location on, it opens the GarreMex e-sign screen and
     * finishes. Every other service type opens EDocumentActivity and finishes. Both targets
     * receive the doc id and email saved by saveEsignData.
     */
    fun proceedToEDocument() {
        cancelInsuranceTimer()
        if (esignServiceType.contains("garremex")) {
            if (!isLocationEnabled()) {
                showLocationSettingsDialog()
            } else {
                GarreMexESignActivity.start(this, appId, applicantId,esignDocId, esignEmail)
                finish()
            }
        } else {
            EDocumentActivity.start(this, appId, applicantId,esignDocId, esignEmail)
            finish()
        }
    }





    /**
     * Called from the countdown's onFinish; the message comes from the init prefs, and the dialog
     * can only close through its listener callbacks.
     */
    fun showInsuranceTimeoutDialog() {
        val transaction = supportFragmentManager.beginTransaction()
        val insuranceTimeoutDialog = InsuranceTimeoutDialog()

        insuranceTimeoutDialog.setInsuranceTimerListener(this@ValbeMexSuccessActivity)

        insuranceTimeoutDialog.setData(appId, applicantId, appPreferences.getAppInitPrefs()!!.messages!!.INSURANCE!!.dialogBox2!!.POINT1.toString())

        insuranceTimeoutDialog.isCancelable = false
        insuranceTimeoutDialog.show(transaction, "insurance_to_dialog")
    }


    /**
     * Acts only while isCountingDown is true, and leaves that flag as it is after cancelling.
     */
    fun cancelInsuranceTimer() {
        if (isCountingDown) {
            insuranceTimer?.cancel()
            insuranceTimer = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the injected viewModel and appPreferences before anything below reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_esign_loan_confirm)

        dateFormatter = DateFormatter()

        // location


        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()

        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager


        // Any dialog shown here appears on top of the screen as it is being built.
        ensureLocationEnabled()
        inits()


        waitingMessage = resources.getString(R.string.valbeMexWaitingMessage)

        // esignServiceName and its first element are used through !! and [0], so a missing or
        // empty list throws.
        esignServiceNames = appPreferences.getAppInitPrefs()!!.esignServiceName
        // Only the first configured e-sign service is used. Names containing "garremex" or
        // "digio" are reduced to that word, and any other name is kept as it is.
        this.esignServiceType = esignServiceNames!![0].toString()

        if (esignServiceType.contains("garremex")) {
            esignServiceType = "garremex"
        } else if (esignServiceType.contains("digio")) {
            esignServiceType = "digio"
        }

        // The extras bundle must exist; a missing int extra reads as 0.
        appId = intent.getExtras()!!.getInt(ValbeMexSuccessActivity.Companion.getAppIdKey())


        applicantId =
            intent.getExtras()!!.getInt(ValbeMexSuccessActivity.Companion.getApplicantIdKey())

        // The message extra must be present, since it is read with !!.
        waitingMessage =
            intent.getExtras()!!.getString(ValbeMexSuccessActivity.Companion.getMessageKey())!!
        if(waitingMessage.isNotEmpty()) {
            findViewById<Button>(R.id.loanConfDetailsOkBt).setText(waitingMessage)
        }

        findViewById<MovableFloatingActionButton>(R.id.fab_help).setOnClickListener(
            View.OnClickListener { onFabHelpClick(it) })

        findViewById<Button>(R.id.loanConfDetailsOkBt).setText( resources.getString(R.string.EDocument))
        // The action buttons stay disabled until bindObnoVo has filled in the loan
        // details.
        findViewById<Button>(R.id.loanConfDetailsOkBt).setEnabled(false)
        // Disabled here and enabled again by bindObnoVo.
        findViewById<Button>(R.id.proceedWithInsuranceBtn).setEnabled(false)

        findViewById<TextView>(R.id.proceedWithOutInsuranceBtn).setEnabled(false)

        findViewById<Button>(R.id.loanConfDetailsOkBt).setOnClickListener(
            View.OnClickListener { onOkClicked(it) })

        findViewById<Button>(R.id.proceedWithInsuranceBtn).setOnClickListener({ onProceedWithInsuranceClick(it)} )

        findViewById<TextView>(R.id.proceedWithOutInsuranceBtn).setOnClickListener({onProceedWithoutInsuranceClick(it)} )




        // appId has already been read above, so the positive-id check inside sendAnalytics can
        // pass.
        sendAnalytics("start")
        checkForLmsCutOff()


    }





    /**
     * Asks for high-accuracy fixes every 2000 ms, and never more often. It registers only when
     * coarse location is granted, and fixes arrive in onLocationChanged. It is called from
     * onConnected, where the client is connected as the fused API needs.
     */
    @SuppressLint("MissingPermission")
    protected fun requestLocationUpdates() {
        locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(updateInterval)
            .setFastestInterval(fastestInterval)

        val permissionState =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissionState == PackageManager.PERMISSION_GRANTED) {

            LocationServices.FusedLocationApi.requestLocationUpdates(
                googleApiClient!!,
                locationRequest!!,
                this
            )
        }

    }

    @SuppressLint("MissingPermission")
    override fun onConnected(bundle: Bundle?) {
        // Gets the most recent location currently available, which may be null.
        val permissionState =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Without coarse location permission, nothing is requested and lastLocation stays
        // unchanged.
        if (permissionState == PackageManager.PERMISSION_GRANTED) {

            requestLocationUpdates()

            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient!!)

            if (lastLocation == null) {

                requestLocationUpdates()
            }

            // Only a debug toast reports a missing fix; nothing else depends on lastLocation here.
            if (lastLocation == null) {
                debugToast("Location not Detected")
            }



        }
    }

    @SuppressLint("LongLogTag")
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    @SuppressLint("LongLogTag")
    override fun onConnectionSuspended(cause: Int) {
        // Reconnects straight away after any suspension.
        googleApiClient!!.connect()
    }




    override fun onLocationChanged(location: Location) {
        // Every fix is stored through LocationPreferences.instance, and nothing else is kept here.
        LocationPreferences.instance.saveLocation(location)
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown when the screen leaves the foreground; onResume later reloads
        // everything and starts it again.
        cancelInsuranceTimer()
    }

    override fun onResume() {
        super.onResume()

        // Clearing the reference lets startInsuranceTimer build a fresh countdown, so after each
        // resume the offer restarts from its full length.
        insuranceTimer = null
        fetchLoanAppData()
    }

    override fun onStart() {
        super.onStart()
        if (googleApiClient != null) {
            googleApiClient!!.connect()
        }
    }

    override fun onStop() {
        super.onStop()
        cancelInsuranceTimer()
        // googleApiClient is used with !!, relying on onCreate having built it.
        if (googleApiClient!!.isConnected()) {
            googleApiClient!!.disconnect()
        }
    }

    override fun onBackPressed() {
        // Before the loan application loads, back behaves as the default.
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            // Back goes to the screen mapped for step "13".
            UiMapNavigator.goBackByStepId(
                this@ValbeMexSuccessActivity,
                loanApplication,
                "13", appId, applicantId
            )
        } catch (e: Exception) {
            // Navigation errors are only printed, and the user stays on this screen.
            e.printStackTrace()
        }
    }

    override fun onNoWithoutInsuranceClicked() {
        // The user declined insurance in the confirmation dialog; re-requesting with "1" saves the
        // doc data and clicks OK automatically.
        fetchObnoVo("1")
    }

    override fun onYesWantInsuranceClicked() {
        InsuranceDetailActivity.start(this@ValbeMexSuccessActivity, appId, applicantId)
    }

    /**
     * Closing the confirmation dialog restarts the countdown from its full length.
     */
    override fun onCancelDialogCalled() {
        startInsuranceTimer()
    }

    /**
     * Timeout dialog choice: stop the countdown and open insurance details.
     */
    override fun onYesWaitWantInsuranceClicked() {
        cancelInsuranceTimer()
        InsuranceDetailActivity.start(this@ValbeMexSuccessActivity, appId, applicantId)
    }

    /**
     * Timeout dialog choice: stop the countdown and go on without insurance along the "1" path.
     */
    override fun onNoGoWithoutInsuranceClicked() {
        cancelInsuranceTimer()
        fetchObnoVo("1")
    }

    fun observeLmsCutOff() {
        // Disables the actions first so repeated taps cannot start a second check while this one
        // runs; the error and empty paths in handleLmsCutOff enable them again.
        disableActionButtons()
        val viewModel: LoanUtilViewModel? = getViewModelValue()
        if (viewModel != null) {
            val lmsCutOffItemMutableLiveData : LiveData<LmsCutOffItem>? = viewModel.getLmsCutOffData()

            if (lmsCutOffItemMutableLiveData != null) {
                lmsCutOffItemMutableLiveData.observe(
                    this
                ) { lmsCutOffItem: LmsCutOffItem? ->
                    handleLmsCutOff(
                        lmsCutOffItem
                    )
                }
            }
        }
    }


    /**
     * The OK button and both insurance choices are always switched together.
     */
    fun disableActionButtons() {
        findViewById<Button>(R.id.loanConfDetailsOkBt).setEnabled(false)
        findViewById<Button>(R.id.proceedWithInsuranceBtn).setEnabled(false)
        findViewById<TextView>(R.id.proceedWithOutInsuranceBtn).setEnabled(false)
    }

    fun enableActionButtons() {
        findViewById<Button>(R.id.loanConfDetailsOkBt).setEnabled(true)
        findViewById<Button>(R.id.proceedWithInsuranceBtn).setEnabled(true)
        findViewById<TextView>(R.id.proceedWithOutInsuranceBtn).setEnabled(true)
    }
    /**
     * Holds the extra keys that start3 writes and onCreate reads back.
     */
    companion object {

    private var APP_ID_KEY = "appId"
    private var APPLICANT_ID_KEY = "applicantId"
    private var MESSAGE_KEY = "message"

    fun getApplicantIdKey(): String {
        return APPLICANT_ID_KEY
    }

    fun getAppIdKey(): String{
        return APP_ID_KEY
    }

    fun getMessageKey(): String{
        return  MESSAGE_KEY
    }


    /**
     * message must be a non-null string, because onCreate reads it back with !!.
     */
    fun start3(context: Context,appId: Int, applicantId: Int, message: String) {
        val intent = Intent(context, ValbeMexSuccessActivity::class.java)
        intent.putExtra(getAppIdKey(), appId)
        intent.putExtra(getApplicantIdKey(), applicantId)
        intent.putExtra(getMessageKey(),message)
        context.startActivity(intent)
    }

}



    /**
     * Ticks every 1000 ms. onTick ignores the remaining time and only keeps isCountingDown set, so
     * nothing on screen counts down.
     */
    private inner class InsuranceCountDownTimer internal constructor(
        millisInFuture: Long, val activity: ValbeMexSuccessActivity
    ) : CountDownTimer(
        millisInFuture,
        1000
    ) {
        override fun onTick(millisUntilFinished: Long) {
           activity.isCountingDown = true
        }

        /**
         * When the countdown ends, the flag and the timer reference are cleared before the
         * timeout dialog is shown.
         */
        override fun onFinish() {
            activity.isCountingDown = false
            activity.insuranceTimer = null
            activity.showInsuranceTimeoutDialog()
        }
    }

}
