/*
 * Runs one step of a loan flow in which the user supplies a 16-character ID. On create it reads
 * the app and applicant ids from the intent and loads the loan application through the injected
 * view model. From the response it pre-fills the field with the applicant's matching identity
 * value, finds the "AADHAAR VID" step in the UI map and marks that step in progress. The user can
 * open an external link to generate the ID; a valid entry is then submitted, and a "Success" reply
 * moves on to WelsaViaActivity. While the screen is resumed, an SMS receiver feeds incoming values
 * into the same field.
 */
package com.ralnenor.simplycash.screens.virtualId

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.helpers.SmsListener
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.ApiFeilds
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.Locale
import app.ui.UiMapNavigator
import app.ui.ViewUtils
import app.ui.disableButton
import app.ui.enableButton
import app.injection.virtualid.VirtualIdApi

class VirtualIdActivity : LoanUtilBaseActivity() {

    /**
     * Both ids stay 0 when the extra is missing, because Bundle.getInt returns 0 for an absent
     * key.
     */
    private var appId = 0
    private var applicantId = 0
    /**
     * Set to the id of the applicant identity whose name matches ApiFeilds.AADHAR_REFERENCE_ID; it
     * stays empty if none matches, and is sent with the submitted value.
     */
    private var identityItemId = ""
    lateinit var viewModel: VirtualIdApi
    lateinit var appPreferences : AppPreferences
    // Id and sequence number of the "AADHAAR VID" step in the loan's UI map
    private var stepId = -1
    private var sequenceNo = 1
    /**
     * Built once and reused across resumes, while smsObserver is replaced on each resume and
     * disposed on each pause.
     */
    private var smsObservable: Observable<String>? = null
    private lateinit var loanApplication: LoanApplication
    private var smsObserver: DisposableObserver<String>? = null

    /**
     * The injected VirtualIdApi must also be a LoanUtilViewModel, or this cast throws.
     */
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    override fun getAppIdValue(): Int {
        return appId
    }

    /**
     * Navigation goes through the UI map. If the loan has not loaded yet, the default back
     * behaviour is used.
     */
    override fun onBackPressed() {
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
            UiMapNavigator.goBackByScreenName(
                this,
                loanApplication,
                "AADHAAR VID",
                appId,
                applicantId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * start and launch do the same thing; the extra keys match those read back in fetchIntentData.
     */
    companion object Launcher {
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, VirtualIdActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            from.startActivity(intent)
        }

        fun launch(from: Activity, appId: Int, applicantId: Int) = start(from, appId, applicantId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills viewModel and appPreferences, which fetchLoanAppData and sendAnalytics
        // use later in this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_vid)
        fetchIntentData()
        setupViews()
        // setupViews runs first, so the text listener is already attached when the loaded ID is
        // written into the field and can enable the proceed button.
        fetchLoanAppData()
        sendAnalytics()
    }

    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
    }

    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("VID-get loan details",appId)
            .observe(
                this
            ) { handleLoanResponse(it) }
    }

    /**
     * A null response or one carrying an error shows a toast and closes the screen; only an
     * error-free response is stored and processed.
     */
    private fun handleLoanResponse(loanDetails: LoanApplication?) {
        dismissLoading()
        if (loanDetails != null) {
            if (loanDetails.error == null) {
                loanApplication = loanDetails
                val applicants = loanDetails.applicant
                if (applicants != null && !applicants.isEmpty()) {
                    if (applicants[0]!!.identity != null) {
                        val identities = applicants[0]!!.identity!!
                        if (!identities.isEmpty()) {
                            // The loop never breaks, so the last matching identity wins: with
                            // matching values "A" then "B", the field gets "B" and identityItemId
                            // the second entry's id. Names compare case-insensitively in the
                            // default locale, and empty values are skipped.
                            var id = ""
                            for (identity in applicants[0]!!.identity!!) {
                                if (identity != null) {
                                    if (identity.identityName != null && identity.identityName
                                            .lowercase(Locale.getDefault())
                                            .equals(ApiFeilds.AADHAR_REFERENCE_ID.lowercase(Locale.getDefault())) && identity.identityValue != null && identity.identityValue.length > 0
                                    ) {
                                        id = identity.identityValue!!
                                        identityItemId = identity.id.toString()
                                    }
                                }
                            }
                            // With no match the field is set to empty text, which leaves the
                            // proceed button disabled because onIdTextChanged requires a non-empty
                            // value.
                            findViewById<MaterialEditText>(R.id.genVidIDEt).setText(id)
                        }
                    }
                }

                // uiMap must be non-null or this throws. The first entry named exactly "AADHAAR
                // VID" supplies stepId and sequenceNo; if none matches, -1 and 1 are passed on.
                val uiMaps = loanDetails.uiMap!!
                if (!uiMaps.isEmpty()) {
                    val uiSize = loanDetails.uiMap!!.size
                    for (uiMap in loanDetails.uiMap!!) {
                        if (uiMap!!.stepName!! == "AADHAAR VID") {
                            stepId = uiMap.id!!
                            sequenceNo = uiMap.sequenceNo!!
                            break
                        }
                    }
                }
                // Runs for every error-free response, whether or not the step was found.
                markStepAsInProgress("virtualIdScreen-mark step as in progress",appId,applicantId, stepId, sequenceNo,loanDetails.uiMap!!)
            } else {
                Toast.makeText(this, loanDetails.error!!, Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun openVirtualIdLink() {
        // A non-empty link opens in whatever app handles ACTION_VIEW; a null or empty link shows a
        // toast and closes the screen.
        val virtualIdLink = appPreferences!!.virtualIdLink
        if (virtualIdLink != null && virtualIdLink.length > 0) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(virtualIdLink))
            startActivity(intent)
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    private fun setupViews() {
        // The proceed button starts disabled and is enabled by onIdTextChanged once the field
        // holds text.
        findViewById<Button>(R.id.genVidBackProceedBt).disableButton()
        findViewById<ImageView>(R.id.genVidForwardBt).setOnClickListener(this::onForwardClicked)
        findViewById<Button>(R.id.genVidBackProceedBt).setOnClickListener(this::onBackProceedClicked)
        findViewById<Button>(R.id.genVidGenerateBt).setOnClickListener(this::onGenerateClicked)
        setDefaultThrottleTextChangeListener(findViewById<MaterialEditText>(R.id.genVidIDEt), this::onIdTextChanged)
        findViewById<ImageView>(R.id.genVidBackBt).setOnClickListener(this::onBackClicked)
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        // Focus goes to the generate button, not the text field.
        findViewById<Button>(R.id.genVidGenerateBt).requestFocus()
        ViewUtils.focusView(findViewById<Button>(R.id.genVidGenerateBt))
    }

    private fun onForwardClicked(view: View?) {
        validateAndSubmit()
    }

    /**
     * Both the forward arrow and the proceed button run the same validation and submit.
     */
    private fun onBackProceedClicked(view: View?) {
        validateAndSubmit()
    }

    private fun onGenerateClicked(view: View?) {
        openVirtualIdLink()
    }

    private fun onIdTextChanged(s: CharSequence?) {
        if (s != null && s.toString().length > 0) {
            findViewById<Button>(R.id.genVidBackProceedBt).enableButton()
        }
    }

    private fun sendAnalytics() {
        viewModel.sendAnalyticsData("virtualIdScreen",appId,"EKYC", "AADHAAR_VID", "START", null)
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    private fun validateAndSubmit() {
        // Only the length is checked, and it must be exactly 16. Input of 15 or 17 characters
        // shows invalidVirtualIdError and sends no request.
        if (findViewById<MaterialEditText>(R.id.genVidIDEt).text!!.length == 16) {
            submitVid()
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.invalidVirtualIdError),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Fills the VID field with values emitted by the SMS listener
    private fun registerSmsReceiver() {
        if (smsObservable == null) {
            // Results are delivered on the main thread, so onNext can touch the view directly.
            smsObservable = SmsListener.getInstance().vidStream().observeOn(AndroidSchedulers.mainThread())
        }
        // Registered on every resume and undone in onPause, so the receiver is active only while
        // the screen is in front.
        registerReceiver(SmsListener.getInstance(), IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
        smsObserver = smsObservable!!.subscribeWith(object : DisposableObserver<String>() {
            override fun onNext(s: String) {
                // Each SMS value replaces the whole field, which in turn triggers the throttled
                // text listener.
                findViewById<MaterialEditText>(R.id.genVidIDEt).setText(s)
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    private fun unregisterSmsReceiver() {
        // unregisterReceiver throws if the receiver is not registered; onPause always follows a
        // matching onResume, so the pairing holds.
        unregisterReceiver(SmsListener.getInstance())
        if (smsObserver != null) {
            smsObserver!!.dispose()
        }
    }

    private fun submitVid() {
        showLoading()
        // Sends the stepId and identityItemId captured from the loan response. If no response has
        // been handled yet, these are still -1 and "".
        viewModel.getVerificationStatus(appId,applicantId,stepId,identityItemId,findViewById<MaterialEditText>(R.id.genVidIDEt).text.toString())
            .observe(
                this
            ) { handleVidResponse(it) }
    }

    private fun handleVidResponse(s: String?) {
        dismissLoading()
        if (s == null) {
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The reply is trimmed and compared case-insensitively, so " SUCCESS " also matches.
            // Any other non-null text is shown to the user as a toast.
            if (s.lowercase(Locale.getDefault()).trim() == "Success".lowercase(Locale.getDefault())) {
                WelsaViaActivity.start(this,appId, applicantId, "")
                // Finishing removes this screen, so back from the next screen does not return
                // here.
                finish()
            } else {
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after every super.onResume, including the first one after onCreate.
        registerSmsReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }
}
