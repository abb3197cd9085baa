/*
 * Lets the user pick a KYC route for a loan application, and carries an Aadhaar result from
 * another app through two backend calls. onCreate reads the launch extras. inits then lays out the
 * cards, loads loan details to find the uiMap item for step 3, and observes kycStatus to decide
 * which cards show. A result with request code 1001 carries an id that IPCData resolves to
 * ECSZipKycData. submitOkycData sends that data as JSON; on success, welsaVia calls fetchOptions
 * with the step-3 item id and then opens personal details. A failed submission reopens this screen
 * with the error text shown above the cards.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.torletec.offlinekyc.xsd.IPCData
import com.torletec.offlinekyc.zip.xsd.ECSZipKycData
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense.DrivingLicenseActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId.VoterIdActivity
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_k_y_c_option_selection.*
import app.inject.kycoption.KYCOptionPresenter
import org.json.JSONException
import org.json.JSONObject
import app.ui.hide
import app.ui.invisible
import app.ui.show

class KYCOptionSelectionActivity : LoanUtilBaseActivity() {

    @Inject
    lateinit var viewModel: KYCOptionPresenter

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Set from the launch extras, and left at 0 when the extra is missing or zero. It goes with
     * the fetchOptions, requestLoanDetails and submitSelection calls and with every screen this
     * one opens.
     */
    private var appId = 0
    private var applicantId = 0
    private var step3ItemId = -1
    /**
     * Holds the launcher's comingForm extra. inits compares it with "kycinstruction" to choose
     * between hiding and showing the Aadhaar card and the error text.
     */
    private var kycInstruction = ""
    /**
     * Shown in errorText outside the "kycinstruction" mode. It comes from the error extra, or from
     * a failed submission that hands it to the relaunched screen.
     */
    private var error = ""
    /**
     * Passed unchanged to submitSelection; no code in this class reassigns it.
     */
    private var kycSource = ""
    private var loanApplication: LoanApplication? = null

    companion object Launcher {
        /**
         * comingForm travels under the "kycinstruction" key. A caller passing "kycinstruction"
         * gets the reduced layout; any other value shows the Aadhaar card and the error text.
         */
        fun launch(from: Activity, appId: Int, applicantId: Int, comingForm: String, error: String) {
            from.startActivity(
                Intent(from, KYCOptionSelectionActivity::class.java)
                    .putExtra("appId", appId)
                    .putExtra("applicantId", applicantId)
                    .putExtra("kycinstruction", comingForm)
                    .putExtra("error", error)
            )
        }

        fun start(from: Activity, appId: Int, applicantId: Int, comingForm: String, error: String) = launch(from, appId, applicantId, comingForm, error)
    }

/**
 * Only called after a successful submission. It asks fetchOptions about the step-3 item found in
 * onLoanAppDetails and hands the reply to onKycInitResponse.
 */
private fun welsaVia() {
    showLoading()
    viewModel.fetchOptions(appId, applicantId, step3ItemId)
        .observe(this) { onKycInitResponse(it) }
}

private fun onKycInitResponse(response: String?) {
    dismissLoading()
    // A null reply only shows a toast; the screen stays open and nothing is retried.
    if (response == null) {
        Toast.makeText(this, "During init kyc ui map to completed${"Something went wrong !,please try again"}", Toast.LENGTH_SHORT)
            .show()
    } else {

        // The reply is lowercased and trimmed before comparing, so " SUCCESS " becomes "success"
        // and counts as success. Any other text is shown in the toast and the user stays here.
        if (response.toLowerCase().trim() == "Success".toLowerCase()) {
            debugToast("Kyc Initiation successfully completed")
            proceedToPersonalDetails("http://www.google.com")
        } else {
            Toast.makeText(this, "During init kyc ui map to completed:${response}", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
    /**
     * Sends the tracking event, then opens personal details with the "okyc" marker. finish removes
     * this screen, so back from there does not return here.
     */
    private fun proceedToPersonalDetails(timeStamp: String?) {
        showLoading()
        trackEvent("TNC_AGREED", "T&C_AGREED_25", "On_tnc_agreed")
        PersonalDetailsActivity.start(this, appId, applicantId, "okyc")
        finish()
    }

    private fun onOkycSubmitResponse(response: String?) {
        dismissLoading()
        if (response == null) {
            debugToast("Something went wrong !,please try again")
        } else {
            // Compared case-insensitively without trimming: "SUCCESS" matches, but "Success " with
            // a trailing space takes the failure branch.
            if (response.toLowerCase().equals("Success".toLowerCase())) {
                welsaVia()
            } else {
                // The reply text becomes the error extra of a fresh instance of this screen. It is
                // launched with "aadhaarError", so inits shows the Aadhaar card and errorText, and
                // this instance then finishes.
                error = response
                Launcher.launch(this,appId, applicantId, "aadhaarError", error)
                finish()
            }
        }
    }

    private fun fetchIntentData() {
        // Bundle.getInt returns 0 for a missing key, so the != 0 checks leave the default 0 either
        // way. The string extras stay empty when absent.
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        if (intent.extras != null && intent.extras!!.getString("kycinstruction") != null) {
            kycInstruction = intent.extras!!.getString("kycinstruction")!!
        }
        if (intent.extras != null && intent.extras!!.getString("error") != null) {
            error = intent.extras!!.getString("error")!!
        }
    }

    private fun fetchLoanAppData() {
        // Opens a loader that onLoanAppDetails closes. loadKycOptions, started right after in
        // inits, opens its own.
        showLoading()
        viewModel.requestLoanDetails("KycOptionScreenGet Loan App Details", appId)
                .observe(this) { onLoanAppDetails(it) }
    }

    private fun inits() {
        stepProgressToolbarTitle.text=resources.getString(R.string.kyc)
        stepProgressToolbarInfoTextTv.invisible()
        circle1.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_first))


        stepProgressToolbarBackBt.setOnClickListener(::onToolbarBackClick)


        // This mode hides the Aadhaar card and the error text. applyKycOptionVisibility runs later
        // from its observer, and its show() calls can make the Aadhaar card visible again.
        if(kycInstruction.equals("kycinstruction")){
            aadhaarCV.visibility = View.GONE
            errorText.visibility = View.GONE
            titleTV.text=resources.getString(R.string.please_select_the_following_option_to_get_your_kyc_done)
        }else{
            aadhaarCV.visibility = View.VISIBLE
            errorText.visibility = View.VISIBLE
                errorText.text=error
            titleTV.text=resources.getString(R.string.please_select_any_of_the_following_option_to_get_your_kyc_done)
        }
        drivingLicenseCV.setOnClickListener(::onDrivingLicenseClick)
        aadhaarCV.setOnClickListener(::onAadhaarClick)
        // The voter-id card starts hidden and every branch of applyKycOptionVisibility hides it
        // again. Its click listener is attached, but no code here shows the card.
        voterIdCV.visibility = View.GONE
        voterIdCV.setOnClickListener(::onVoterIdClick)
        voterHideIV.setOnClickListener(::onVoterHideClick)
        dLHideIV.setOnClickListener(::onDrivingLicenseHideClick)
        aadhaarHideIV.setOnClickListener(::onAadhaarHideClick)

        fetchLoanAppData()
        loadKycOptions()
    }
    private fun onLoanAppDetails(loanApp: LoanApplication?) {
        dismissLoading()
        if (loanApp != null) {
            // An error on the loaded application shows that text and closes the screen before any
            // uiMap field is read.
            if (loanApp.error != null) {
                val errorMessage: String = loanApp.error!!
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                loanApplication = loanApp
                // appVersionId and uiMap are dereferenced with !!, so a null in either throws
                // instead of being skipped.
                val appVersionId: Int = loanApp.appVersionId!!.toInt()
                var stepId = 0
                var stepNumber = -1
                if (!loanApp.uiMap!!.isEmpty()) {
                    // The first uiMap entry with stepId "3" supplies step3ItemId, which welsaVia
                    // later sends to fetchOptions. Until this runs, or if no such entry exists,
                    // step3ItemId stays -1. The `!!` calls throw if the entry, its stepId, id or
                    // sequenceNo is null.
                    for (item in loanApp.uiMap) {
if(item!!.stepId!! !="3") continue

                            step3ItemId = item.id!!
                            stepNumber = item.sequenceNo!!.toInt()
                        break
                    }
                    // This second pass takes the first stepId "4" entry into the local stepId and
                    // overwrites stepNumber. For example, with step 3 at sequence 2 and step 4 at
                    // sequence 3, stepNumber ends as 3.
                    for (item in loanApp.uiMap) {
                        if(item!!.stepId!! !="4") continue
                            stepId = item.id!!
                            stepNumber = item.sequenceNo!!.toInt()
                            break;

                    }
                    loanApp.uiMap.size
                }
            }
        } else {
            // A null reply is handled like a loaded error: a toast, then the screen finishes.
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    }

    private fun applyKycOptionVisibility(response: String) {
        dismissLoading()
        // Using the function to check if the JSON is valid
        val isValid = isJSONValid(response)
        if (isValid) {
                // Valid JSON, proceed to parse it
                if (response.isNotEmpty() || response.isNotBlank()) {
                    val json = JSONObject(response)
                    val aadhaar = json.optString("aadhaar")
                    val dl = json.optString("driving_license")
                    // Aadhaar "0" with driving_license "1" keeps only the licence card, and "1"
                    // with "0" keeps only Aadhaar. Any other pair shows both, including missing
                    // keys, which optString turns into "".
                    if (aadhaar.equals("0") && dl.equals("1")) {
                        // hide aadhaar
                        aadhaarCV.hide()
                        voterIdCV.hide()
                        drivingLicenseCV.show()
                    } else if (aadhaar.equals("1") && dl.equals("0")) {
                        // hide dl
                        aadhaarCV.show()
                        voterIdCV.hide()
                        drivingLicenseCV.hide()
                    } else {
                        aadhaarCV.show()
                        voterIdCV.hide()
                        drivingLicenseCV.show()
                    }
                }
        } else {
            // Not valid JSON, handle error
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Routed through onBackPressed, so the toolbar button and the system back key lead to the same
     * screen.
     */
    private fun onToolbarBackClick(v: View) {
       onBackPressed()
    }

    private fun onVoterHideClick(v: View) {

    }

    /**
     * This handler does not finish, unlike onAadhaarClick, so back from the licence screen returns
     * here; onVoterIdClick behaves the same way.
     */
    private fun onDrivingLicenseClick(v: View) {

        DrivingLicenseActivity.start(this,appId,applicantId)
    }

    private fun onAadhaarClick(v: View) {

        // Takes the same path as onBackPressed: the instruction screen tagged
        // "kycoptionselection", then finish.
        NewKYCInstructionActivty.start(this,appId,applicantId,"kycoptionselection")
        finish()


    }

    private fun onDrivingLicenseHideClick(v: View) {

    }

    private fun onVoterIdClick(v: View) {
        VoterIdActivity.start(this,appId,applicantId)
    }

    private fun onAadhaarHideClick(v: View) {
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        // The cast throws ClassCastException if the injected presenter's runtime type is not a
        // LoanUtilViewModel.
        return viewModel as LoanUtilViewModel
    }


    // Function to handle aadhaar KYC and submit it to your backend
    fun submitOkycData(okycData: ECSZipKycData) {
        // The loader opened here is closed in onOkycSubmitResponse. Success there chains into
        // welsaVia, which opens a loader of its own.
        showLoading()
        val okyc = buildOkycJson(okycData)
        // The JSON goes out with appId, applicantId and kycSource, and the reply goes to
        // onOkycSubmitResponse.
        viewModel.submitSelection(appId, applicantId, kycSource, okyc)
                .observe(this) { onOkycSubmitResponse(it) }
    }

    // Handle the returned result from the other app
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is handled here; other codes reach only the superclass.
        if (requestCode == 1001) {
            if (data != null) {
                val isError = data.getBooleanExtra("ERROR", false)
                // -1 is the default when the extra is absent. A non-error result without an id is
                // dropped with no message.
                val kycDataId = data.getIntExtra("KYC_DATA_ID", -1)
                if (isError) {
                    val errorCode = data.getStringExtra("ERROR_CODE")
                    val errorMessage = data.getStringExtra("ERROR_MESSAGE")
                    Toast.makeText(this, errorMessage ?: "Response failure try again", Toast.LENGTH_SHORT).show()
                } else {
                    if (kycDataId != -1) {
                        // The object stored under that id is cast to ECSZipKycData; any other
                        // stored type throws ClassCastException here.
                        val okycData = IPCData.getInstance()
                            .getIPCData(kycDataId) as ECSZipKycData

                        submitOkycData(okycData)
                    }
                }
            }else{
                Toast.makeText(this,"Response failure try again",Toast.LENGTH_SHORT).show()
            }

        }


    }

    override fun onBackPressed() {
        NewKYCInstructionActivty.start(this,appId,applicantId,"kycoptionselection")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel and appPreferences are set before
        // anything uses them. fetchIntentData must run before inits, which reads kycInstruction
        // and error.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_k_y_c_option_selection)
        appPreferences.getIsEmployee()
        fetchIntentData()
        inits()
    }

    // Function to take the ECSZipKycData and convert it to JSON
    fun buildOkycJson(okycData: ECSZipKycData): JSONObject {
        // Some keys differ from the field names: mobileNumber becomes verifiedMobileNumber,
        // emailId becomes verifiedEmailId, and postOffice becomes postoffice. With org.json, put
        // with a null value removes the key, so null fields are left out.
        val okyc = JSONObject()
        okyc.put("name", okycData.name)
        okyc.put("address", okycData.address)
        okyc.put("maskedAadhaarNumber", okycData.maskedAadhaarNumber)
        // photo is stored as its toString() text; the other fields are stored as returned.
        okyc.put("photo", okycData.photo.toString())
        okyc.put("dob", okycData.dob)
        okyc.put("gender", okycData.gender)
        okyc.put("verifiedMobileNumber", okycData.mobileNumber)
        okyc.put("verifiedEmailId", okycData.emailId)
        okyc.put("maskedEmail", okycData.maskedEmail)
        okyc.put("maskedMobile", okycData.maskedMobile)
        okyc.put("faceAuthStatus", okycData.faceAuthStatus)
        okyc.put("faceAuthScore", okycData.faceAuthScore)
        okyc.put("faceAuthImage", okycData.faceAuthImage)
        okyc.put("otpAuthStatus", okycData.otpAuthStatus)
        okyc.put("transactionTimestamp", okycData.transactionTimestamp)
        okyc.put("kycTimestamp", okycData.kycTimestamp)
        okyc.put("rawXml", okycData.rawXml)
        okyc.put("version", okycData.version)
        okyc.put("transactionReferenceNumber", okycData.transactionReferenceNumber)
        okyc.put("eAadhaarImage", okycData.geteAadhaarImage())
        okyc.put("careOf", okycData.careOf)
        okyc.put("district", okycData.district)
        okyc.put("landmark", okycData.landmark)
        okyc.put("house", okycData.house)
        okyc.put("location", okycData.location)
        okyc.put("pincode", okycData.pincode)
        okyc.put("postoffice", okycData.postOffice)
        okyc.put("state", okycData.state)
        okyc.put("street", okycData.street)
        okyc.put("subDistrict", okycData.subDistrict)
        okyc.put("vtc", okycData.vtc)
        okyc.put("country", okycData.country)
        okyc.put("sourceData", okycData.sourceData)
        okyc.put("sourceDataPassword", okycData.sourceDataPassword)
        return okyc
    }

    fun loadKycOptions(){
        showLoading()
        try {
            // kycStatus is observed with this activity as lifecycle owner. Each value it delivers
            // closes a loader and reapplies the card visibility.
            viewModel.kycStatus.observe(
                this
            ) { response ->
                applyKycOptionVisibility(
                    response
                )
            }
        } catch (e: IllegalStateException) {
        } catch (e: JSONException) {
        }
    }

}
