/*
 * Runs the loan e-document signing screen: it loads the loan application, finds the
 * "document_esign" term and fetches the document URL, then shows the PDF through a pager. Signing
 * proceeds in a fixed chain: the user ticks the checkbox; the sign button (with location on)
 * accepts the term and requests an OTP. An SmsRetriever receiver may fill in the code. Verifying
 * it yields a token, and submitESign sends that token with the stored location and local IP.
 * Fields such as appId, documentId, termId, token, lifeCycleStatus and appVersionId are filled by
 * earlier steps and read by later ones, so onCreate's order matters.
 */
package com.ralnenor.simplycash.screens.GarreMexESign

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.MySMSBroadcastReceiver
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity
import com.ralnenor.simplycash.util.RemotePDFViewPagerC

import viewmodel.ClickWrapESignViewModel

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import dagger.android.AndroidInjection
import app.ui.UiMapNavigator
import app.ui.formatNow
import app.ui.hide
import app.ui.show
import download.Downloader
import kotlinx.android.synthetic.main.activity_click_wrap_e_sign.*
import pdf.RemotePdfHandler
import pdf.PdfPagerAdapter
import pdfutil.PageParser
import org.json.JSONObject
import org.json.JSONException

/**
 * Implements Downloader.DownloadListener to receive the PDF download results, and
 * MySMSBroadcastReceiver.SmsListener2 to receive the OTP code read from SMS.
 */
class GarreMexESignActivity : LoanUtilBaseActivity(),
    Downloader.DownloadListener,
    MySMSBroadcastReceiver.SmsListener2 {

    @Inject
    lateinit var viewModel: ClickWrapESignViewModel

    @Inject lateinit var appPreferences: AppPreferences

    /**
     * Stays -1 unless the intent carries a nonzero "appId"; sendAnalytics sends nothing while it
     * is not positive.
     */
    private var appId = -1
    /**
     * Stays 0 unless the intent carries a nonzero "applicantId".
     */
    private var applicantId = 0
    /**
     * Created only in fetchDocumentUrl once the server returns a valid URL; onSuccess and
     * refreshPdfView read it afterwards.
     */
    private var pdfViewPager: RemotePDFViewPagerC? = null
    /**
     * Set in onSuccess and released in onDestroy.
     */
    private var pdfAdapter: RemotePdfHandler? = null

    @Inject
    lateinit var locationPreferences: LocationPreferences

    /**
     * Set only by fetchLoanAppData; onBackPressed checks isInitialized before using it.
     */
    private lateinit var loanApplication: LoanApplication


    companion object {
        /**
         * The extra keys written here must match the ones fetchIntentData reads back.
         */
        fun start(from: Activity, appId: Int, applicantId: Int, documentId: String, email: String) {
            val intent = Intent(from, GarreMexESignActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("documentId", documentId)
            intent.putExtra("email", email)
            from.startActivity(intent)
        }
    }

    /**
     * Registers the SMS receiver before sending the OTP request, so it is already listening when a
     * reply SMS can arrive. An "Accepted" reply swaps the sign card for the OTP card. Any other
     * reply or null shows a toast and re-enables the sign button.
     */
    private fun requestOtp() {

        val CLICKRAP_ACCEPTED = "Accepted"
        registerSmsReceiver()

        showLoading()
        viewModel.requestGarreMexOtp("").observe(this)
        { response ->

            dismissLoading()
            if (response == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                garreMexESignBtn.isEnabled = true
            } else {
                // Trimmed and case-insensitive, so a reply such as " ACCEPTED " also counts as
                // accepted.
                if (response.trim().lowercase() == CLICKRAP_ACCEPTED.lowercase()) {
                    et_otp.setText("")
                    ESignMCV.visibility = View.GONE
                    otpMCV.visibility = View.VISIBLE
                    // Resend stays greyed and disabled until startResendTimer fires.
                    reSendOTP.isEnabled = false
                    reSendOTP.setTextColor(resources.getColor(R.color.ashGrey))
                    startResendTimer()
                } else {
                    Toast.makeText(this, response.toString(), Toast.LENGTH_SHORT).show()
                    garreMexESignBtn.isEnabled = true
                }
            }

        }

    }

    /**
     * Walks every interface and returns the first non-loopback address of the requested family; an
     * address with no ':' counts as IPv4. For IPv6, any zone suffix after '%' is dropped and the
     * rest uppercased, e.g. "fe80::1%wlan0" becomes "FE80::1". No match, or any exception while
     * listing interfaces, yields "".
     */
    private fun getLocalIpAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.getInetAddresses())
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress()) {
                        val sAddr: String = addr.getHostAddress()
                        val isIPv4: Boolean = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim: Int = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase() else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase()
                            }
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
        }
        return ""
    }

    private fun fetchDocumentUrl() {
        showLoading()
        // The reply must be JSON with a "url" key. A missing key gives "", which fails isValidUrl
        // and shows the toast. Parse errors also show a toast.
        viewModel.getDocumentUrl(appId,documentId).observe(this) {

            it.toString()
            dismissLoading()
            try {
                val data = JSONObject(it)
                val url = data.optString("url")
                if (URLUtil.isValidUrl(url)) {
                    // The activity is passed both as context and as the download listener, so the
                    // downloaded file later reaches onSuccess.
                    pdfViewPager = RemotePDFViewPagerC(this, url, this)
                    pdfViewPager!!.id = R.id.pdfViewPager
                } else {
                    Toast.makeText(
                        this,
                        "Invalid URL, please logout and try again!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Injection runs before super.onCreate, the order dagger-android expects, so appPreferences
     * and viewModel are ready for the lines below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_click_wrap_e_sign)
        // This stored status is only a starting value; fetchLoanAppData overwrites it with the
        // server's lifecycle status.
        lifeCycleStatus = appPreferences.lifeCycleStatus!!
        // The return value is ignored: with location off the dialog is shown, but setup continues
        // anyway.
        ensureLocationEnabled()
        fetchIntentData()
        inits()
        sendAnalytics("start")
    }

    private fun inits() {
        // Back Button
        stepProgressToolbarBackBt.setOnClickListener {
            onBackPressed()
        }

        // Read once at startup, IPv4 only, and later sent with submitESign; it is "" when no
        // matching address is found.
        ipAddress = getLocalIpAddress(true)
        stepProgressToolbarTitle.text = resources.getString(R.string.eDocument1)
        // Progress header: steps one to six are drawn as completed, and step seven as the current
        // step.
        stepProgressToolbarInfoTextTv.text = "90% completed"
        stepProgressToolbarInfoTextTv.setTextColor(resources.getColor(R.color.appBlue))
        circle1.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle2.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view2.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle3.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view3.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle4.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view4.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle5.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view5.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle6.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view6.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle7.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third, null))


        // Help opens HelpActivity and finishes this screen, so returning from help does not come
        // back here.
        stepProgressToolbarHelpBt.setOnClickListener {
            HelpActivity.start(this, "")
            finish()
        }

        // On Lollipop and later the failure dialog uses the Material light dialog theme; its retry
        // button opens ValbeMexStatusActivity.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(
                this,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar
            )
        } else {
            AlertDialog.Builder(this)
        }
        builder.setTitle(resources.getString(R.string.valbeMexSigningFailedAlertTitle))
            .setMessage(resources.getString(R.string.eSignFailedAlertMessage))
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(R.string.retry) { _, _ ->
                ValbeMexStatusActivity.launch(this@GarreMexESignActivity, appId, applicantId)
            }
            .setCancelable(false).create()

        // Starting state: the sign card is visible, the OTP card hidden, and the sign button
        // disabled until the terms checkbox is ticked.
        ESignMCV.visibility = View.VISIBLE
        otpMCV.visibility = View.GONE
        garreMexESignBtn.isEnabled = false
        // Enabled state and background drawable are switched together, so the button's look always
        // matches whether it can be pressed.
        eSignTermCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                garreMexESignBtn.isEnabled = true
                garreMexESignBtn.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.btn_selected_grad_new))
            } else {
                garreMexESignBtn.isEnabled = false
                garreMexESignBtn.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.btn_unselected_grad_new))
            }
        }

        // The button is disabled at once so repeated taps cannot start parallel accept requests;
        // only the null or non-"Success" replies turn it back on.
        garreMexESignBtn.setOnClickListener {
            garreMexESignBtn.isEnabled = false
            if (isLocationEnabled()) {
                showLoading()
                // termId comes from fetchLoanAppData and is still -1 if no "document_esign" term
                // was found. A "Success" reply (trimmed, case-insensitive) goes on to requestOtp.
                viewModel.acceptGarreMexTerm(appId, termId).observe(this) { response ->
                    dismissLoading()
                    if (response == null) {
                        Toast.makeText(
                            this,
                            "Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        garreMexESignBtn.isEnabled = true
                    } else if (response.trim().lowercase() == "Success".lowercase()) {
                        et_otp.setText("")
                        requestOtp()
                    } else {
                        Toast.makeText(this, response.toString(), Toast.LENGTH_SHORT).show()
                        garreMexESignBtn.isEnabled = true
                    }
                }
            } else {
                showLocationDialog()
            }

        }



        // Verify is enabled only when the field holds exactly six characters; any other length
        // disables it and hides the OTP error text.
        et_otp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (et_otp.length() == 6) {
                    verifyOTP.let {
                        verifyOTP.isEnabled = true
                        verifyOTP.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
                    }
                } else {
                    otpErrorTv.hide()
                    verifyOTP.let {
                        verifyOTP.isEnabled = false
                        verifyOTP.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Verify is disabled before the call so it cannot be sent twice; only verifyOtp's
        // exception path re-enables it.
        verifyOTP.setOnClickListener {
            if (et_otp.text.toString().trim() == "") {
                Toast.makeText(this, "Enter OTP", Toast.LENGTH_SHORT).show()
            } else {
                verifyOTP.isEnabled = false
                verifyOTP.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))
                verifyOtp()
            }
        }

        // Resend clears the field and requests a new OTP; the button comes back only after an
        // "Accepted" reply restarts the timer.
        reSendOTP.setOnClickListener {
            reSendOTP.isEnabled = false
            reSendOTP.setTextColor(resources.getColor(R.color.ashGrey))
            et_otp.setText("")
            requestOtp()
        }
        fetchLoanAppData()
        moengageEvents("GarreMexESignActivity", "ON_EDOCUMENT_58", "On_GarreMex_Document_Signing_Screen", lifeCycleStatus)
        trackEvent("GarreMexESignActivity", "ON_EDOCUMENT_58", "GarreMex_Document_Screen")

    }

    /**
     * True when either the GPS or the network provider is on; the double negation is the same as
     * an OR of the two checks.
     */
    private fun isLocationEnabled(): Boolean {
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return !(!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager!!.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        ))
    }

    // Asks the user to enable location when it is off
    private fun ensureLocationEnabled(): Boolean {
        if (!isLocationEnabled()) {
            showLocationDialog()
        }
        // The dialog does not block, so this second check usually gives the same answer as the
        // first.
        return isLocationEnabled()
    }

    /**
     * The positive button opens the system location settings; the negative button only closes the
     * dialog.
     */
    private fun showLocationDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Enable Location")
            .setMessage("In order to proceed further, we need your current location. Please enable the location from settings.")
            .setPositiveButton("Location Settings") { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { _, _ -> }
        builder.show()
    }

    /**
     * Non-null only while a receiver is registered; unregisterSmsReceiver clears it, so extra
     * unregister calls do nothing.
     */
    private var mySMSBroadcastReceiver: MySMSBroadcastReceiver? = null

    private fun unregisterSmsReceiver() {
        if (mySMSBroadcastReceiver != null) {
            unregisterReceiver(mySMSBroadcastReceiver)
            mySMSBroadcastReceiver = null
        }
    }

    /**
     * Function to start SMS receiver
     */
    private fun registerSmsReceiver() {
        try {
            // Any earlier receiver is removed first, so repeated OTP requests leave at most one
            // receiver registered.
            unregisterSmsReceiver()
            mySMSBroadcastReceiver = MySMSBroadcastReceiver()

            mySMSBroadcastReceiver!!.setListener(this, "Garremex")

            //intent filter for incoming SMS
            val intentFilter = IntentFilter()
            // Only the SmsRetriever SMS_RETRIEVED action is listened for; the receiver is
            // registered with SmsRetriever.SEND_PERMISSION as the broadcast permission.
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

            //register the receiver and start SMS listener
            registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            // startSmsRetriever starts the Play services wait for a matching SMS. Both task
            // listeners are empty, and any exception in this block is swallowed, so on failure the
            // user simply types the code.
            val client: SmsRetrieverClient = SmsRetriever.getClient(this)
            val task: Task<Void> = client.startSmsRetriever()
            task.addOnSuccessListener {

            }
            task.addOnFailureListener {

            }
        } catch (e: Exception) {
        }

    }

    /**
     * Filled by verifyOtp from the "token" field of the reply and sent by submitESign.
     */
    private var token: String = ""

    /**
     * Sends the token, documentId, stored latitude/longitude and ipAddress. A stage-reversal
     * message is checked first. Success records the END analytics event, opens
     * ObnoVoStatusActivity and finishes. A failed or null reply shows a toast and opens
     * ValbeMexStatusActivity without finishing this screen.
     */
    @Throws(JSONException::class)
    private fun submitESign() {
        showLoading()
        viewModel.updateESign(
            appId,
            documentId,
            token,
            locationPreferences.locationLatitude,
            locationPreferences.locationLongitude,
            ipAddress
        ).observe(this) {
            dismissLoading()
            if (it != null) {
                // This match is case-sensitive, unlike the other reply checks here.
                if (it.toBeShownMessage.contains(
                        Constants.STAGE_REVERSAL_REQUESTED,
                        ignoreCase = false
                    )
                ) {
                    showStageReversalDialog(this, appId, applicantId)
                } else {
                    if (it.isSuccess()) {
                        sendAnalytics("end")
                        ObnoVoStatusActivity.launch(this@GarreMexESignActivity, appId, applicantId)
                        finish()
                    } else {
                        Toast.makeText(this, "e-Sign updated failed", Toast.LENGTH_SHORT).show()
                        ValbeMexStatusActivity.launch(this@GarreMexESignActivity, appId, applicantId)
                    }
                }
            } else {
                Toast.makeText(this, "e-Sign updated failed", Toast.LENGTH_SHORT).show()
                ValbeMexStatusActivity.launch(this@GarreMexESignActivity, appId, applicantId)
            }
        }
    }

    // Verifies the entered OTP; a returned token submits the e-sign
    private fun verifyOtp() {
        showLoading()
        viewModel.verifyGarreMexOtp(
            "",
            et_otp.text.toString().trim()
        ).observe(this)
        {
            dismissLoading()

            // A null reply is ignored apart from dismissing the loader.
            it?.let {
                try {
                    // INVALID_OTP is matched before any JSON parsing because that reply is plain
                    // text, and JSONObject would throw on it and reach the catch. The
                    // contains check alone covers the startsWith case. Either way the user is sent
                    // to the e-mandate status screen and this one finishes.
                    if (it.startsWith("INVALID_OTP", true) || it.contains("INVALID_OTP", true)) {
                        et_otp.setText("")
                        debugToast(it)
                        otpErrorTv.show()
                        ValbeMexStatusActivity.launch(this@GarreMexESignActivity, appId, applicantId)
                        finish()
                    } else {
                        // optString gives "" for a missing "token" key, which takes the same
                        // failure route as INVALID_OTP.
                        val data = JSONObject(it)
                        token = data.optString("token")
                        if (token.isNullOrEmpty()) {
                            et_otp.setText("")
                            debugToast(it)
                            otpErrorTv.show()
                            ValbeMexStatusActivity.launch(this@GarreMexESignActivity, appId, applicantId)
                            finish()
                        } else {
                            // Submission starts before the error text is hidden; submitESign shows
                            // its own loader.
                            submitESign()
                            otpErrorTv.hide()
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    verifyOTP.isEnabled = true
                    verifyOTP.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
                }
            }
        }
    }

    /**
     * Records a screen event. The IMEI is encrypted only when it is non-null, non-empty and does
     * not contain "Null"; otherwise the raw value is sent. The device id is encrypted only when
     * non-empty, else "" is sent. Exceptions while building these values are swallowed.
     */
    private fun callSaveAPI(eventScreenName: String, eventName: String, extraInfo: String) {
        var encryptedIMEI = "Null"
        var encryptedDeviceId = ""
        var onDateTime: String? = null
        try {
            onDateTime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
                encryptedIMEI =   if (appPreferences.deviceIMEI!=null && !appPreferences.deviceIMEI.contains("Null") && appPreferences.deviceIMEI!="")enc(
                appPreferences.deviceIMEI
            )
                else appPreferences.deviceIMEI
            if (appPreferences.deviceId=="" || appPreferences.deviceId==null) {
            } else {
                encryptedDeviceId = enc(appPreferences.deviceId)
            }
        } catch (e: Exception) {
        }
        // Called only from fetchLoanAppData after appVersionId and lifeCycleStatus are set. The !!
        // calls make a missing user id, product id, AppsFlyer id or app store throw here.
        viewModel.saveEventAPI(appId,appVersionId,applicantId,appPreferences.user?.authToken?.userId!!,appPreferences.productId!!,appPreferences.wlhAppId,encryptedDeviceId,eventScreenName, eventName, extraInfo, encryptedIMEI, appPreferences.appFlyerId!!, "", onDateTime!!, appPreferences.getCurrentAppStore()!!, lifeCycleStatus).observe(
            this@GarreMexESignActivity
        ) {
            dismissLoading()
            if (it == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            } else {
                // Any reply other than "Success" (trimmed, case-insensitive) is shown to the user
                // as a toast.
                if (it.trim().lowercase() != "Success".lowercase()) {
                    Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
                }
            }

        }
    }


    /**
     * Zero ids in the extras are ignored, so appId and applicantId keep their defaults (-1 and 0).
     * documentId falls back to the stored esignDocId when no extra is given.
     */
    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        if (intent.extras != null && intent.extras!!.getString("documentId") != null) {
            documentId = intent.extras!!.getString("documentId").toString()
        } else if (appPreferences.esignDocId != null) {
            documentId = appPreferences.esignDocId!!
        }
        if (intent.extras != null && intent.extras!!.getString("email") != null) {
            intent.extras!!.getString("email")
        } else if (appPreferences.esignEmail != null) {
            appPreferences.esignEmail!!
        }
    }


    /**
     * Starts from preferences in onCreate and is replaced with the loan application's status once
     * that loads.
     */
    private var lifeCycleStatus: String = ""

    /**
     * Fetches the loan application details from the server.
     */
    private fun fetchLoanAppData() {
        // A response carrying an error, or a null response, shows a toast and finishes the screen.
        // Otherwise it stores the application and its lifecycle status, logs the screen event,
        // finds the e-sign term id, and only then fetches the document URL. The sign button
        // therefore needs this response before it has a real termId.
        showLoading()
        viewModel.requestLoanDetails("GarreMexESignActivity-Get Loan App Details", appId).observe(this)
        { application: LoanApplication? ->
            dismissLoading()
            if (application != null) {
                if (application.error != null) {
                    customToast(application.error!!)
                    finish()
                } else {
                    loanApplication = application
                    appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                    lifeCycleStatus = loanApplication.lifecycleStatus!!
                    appVersionId = loanApplication.appVersionId!!
                    callSaveAPI("GarreMexESignActivity", "58_ON_EDOCUMENT", "GarreMex_Document_Screen")
                    if (!application.uiMap!!.isEmpty()) {
                        var stepThirteenUiMapId = 0
                        var stepThirteenSequenceNo = 0
                        for (uiMapItem in application.uiMap!!) {
                            if (uiMapItem!!.stepId!! == "13") {
                                stepThirteenUiMapId = uiMapItem.id!!.toInt()
                                stepThirteenSequenceNo = uiMapItem.sequenceNo!!.toInt()
                                break
                            }
                        }
                        if (stepThirteenUiMapId != 0) {
                            if (stepThirteenSequenceNo != application.uiMap.size) {

                            }
                        }
                    }

                    // termId takes the id of the first term keyed "document_esign"; with no such
                    // term it stays -1.
                    if (!application.loanAppTerms!!.isEmpty()) {
                        for (terms in application.loanAppTerms!!) {
                            if (terms!!.key!! == "document_esign") {
                                termId = terms.id!!
                                break
                            }
                        }
                    }
                    fetchDocumentUrl()
                }
            } else {
                customToast("Something went wrong !,please try again")
                finish()
            }
        }
    }

    /**
     * Before the loan application loads, back behaves normally. Afterwards navigation goes through
     * UiMapNavigator from step "13", and an exception there is only printed, leaving the user on
     * this screen.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            UiMapNavigator.goBackByStepId(this, loanApplication, "13", appId, applicantId)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Replaces whatever mLLView holds with the PDF pager, stretched to fill it.
     */
    fun refreshPdfView() {
        mLLView.removeAllViewsInLayout()
        mLLView.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onProgress(progress: Int, total: Int) {
    }

    /**
     * Parses the downloaded file named by fileName into pages and wraps them in a PdfPagerAdapter.
     * The adapter is kept so onDestroy can release it, then the pager is placed in the layout.
     */
    override fun onSuccess(destinationPath: String?, fileName: String?) {

        pdfAdapter = PdfPagerAdapter(this, PageParser.parse(fileName))
        pdfViewPager!!.adapter = pdfAdapter
        refreshPdfView()
    }

    override fun onFailure(error: Exception?) {
        error!!.message
    }

    /**
     * Filling the field fires the text watcher, which enables Verify for a six-character code; the
     * user still taps Verify. The receiver is removed after the first code.
     */
    override fun onCodeReceived(code: String?) {
        if (code!!.isNotEmpty()) {
            et_otp.setText(code)
        }
        unregisterSmsReceiver()
    }

    /**
     * Only informs the user; the field stays open for manual entry.
     */
    override fun onTimeout() {
        Toast.makeText(this, "OTP Time out", Toast.LENGTH_SHORT).show()
    }

    /**
     * Gives the base class the app id and view model it works with.
     */
    override fun getAppIdValue(): Int = appId

    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    override fun onFailure2(error: String?) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stops the SMS receiver, cancels the pending resend timer so its task cannot touch views
     * after destruction, and releases the PDF adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterSmsReceiver()
        resendTimer?.cancel()
        resendTimer = null
        if (pdfAdapter != null) {
            pdfAdapter!!.release()
            pdfAdapter = null
        }
    }

    private var locationManager: LocationManager? = null
    /**
     * Taken from the loan application; callSaveAPI sends it with each event.
     */
    private var appVersionId: Int = -1
    /**
     * Stays -1 until fetchLoanAppData finds the "document_esign" term.
     */
    private var termId: Int = -1
    /**
     * Comes from the intent or, failing that, from the stored esignDocId.
     */
    private var documentId: String = ""
    private var ipAddress: String = ""
    private var resendTimer: Timer? = null


    /**
     * Sends nothing while appId is not positive. Any type starting with "start" (case-insensitive)
     * sends START, anything else sends END; e.g. "end" sends END.
     */
    private fun sendAnalytics(type: String) {
        if (appId > 0) {
            if (type.startsWith("start", true)) {
                viewModel.sendAnalyticsData(
                    "GarreMexESignActivity",
                    appId,
                    "eDocument",
                    "INITIATE_EDOCUMENT",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "GarreMexESignActivity",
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
     * The delay is configured in seconds, e.g. resendOtpDelay 30 gives 30000 ms. Any running timer
     * is cancelled first, so only one is pending at a time. The one-shot task runs on the timer's
     * own thread, which is why the view changes go through runOnUiThread.
     */
    private fun startResendTimer() {
        val delayMs = appPreferences.appInitPrefs!!.resendOtpDelay!!.toLong()* 1000
        resendTimer?.cancel()
        resendTimer = Timer()
        resendTimer!!.schedule(object : TimerTask() {
            override fun run() {
                this@GarreMexESignActivity.runOnUiThread {
                    reSendOTP.isEnabled = true
                    reSendOTP.setTextColor(resources.getColor(R.color.iconblue))
                }
            }
        }, delayMs)
    }


}
