/*
 * Runs the offline KYC start-up step that follows the instruction screen. Next calls
 * fetchOkycModel, which loads the license, token and URLs from KycRepository, and
 * launchZipDownload uses them to start the external zip-download activity with request code 1001.
 * onActivityResult takes the downloaded ECSZipKycData from IPCData, converts it with toJson and
 * posts it with the saved token. A "success" reply then calls getOkycStatus, and a "success"
 * status opens personal details. Any other submit reply sends the user to KYC option selection.
 * Every request shows the loader before it starts, and each result handler dismisses it.
 */
package com.ralnenor.simplycash.screens.kycProcess.init_kyc.KYCInstruction

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.torletec.offlinekyc.faceapi.FaceTrackerActivity
import com.torletec.offlinekyc.xsd.IPCData
import com.torletec.offlinekyc.zip.api.DownloadKycZipAadhaarSiteActivity
import com.torletec.offlinekyc.zip.xsd.ECSZipKycData
import com.torletec.offlinekyc.zip.xsd.OfflineKycZipApiParams
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.OkycModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity
import org.json.JSONObject
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_kyc_instruction.*
import app.brivetra.KycRepository
import app.ui.ViewUtils

class KycInstructionActivity : LoanUtilBaseActivity() {
     /**
      * Injected as a KycRepository and handed to the base class as a LoanUtilViewModel by
      * getViewModelValue.
      */
     @Inject lateinit var viewModel: KycRepository
     @Inject lateinit var appPreferences: AppPreferences
     private var appId = 0
     private var applicantId = 0
     /**
      * Empty until launchZipDownload stores the server token; submitOkycData sends it back once
      * the external activity returns.
      */
     private var token = ""
     /**
      * Defaults to -1 and is passed to getOkycStatus unchanged unless a non-zero "screenId" extra
      * arrives.
      */
     private var screenId = -1

     companion object {
          private const val APP_ID = "appId"
          private const val APPLICANT_ID = "applicantId"
     }

     /**
      * Helper function used to receive parameters used for screen based operations.
      */
     private fun fetchIntentData() {
          if (intent.extras != null && intent.extras!!.getInt(APP_ID) != 0)
               appId = intent.extras!!.getInt(APP_ID)

          if (intent.extras != null && intent.extras!!.getInt(APPLICANT_ID) != 0)
               applicantId = intent.extras!!.getInt(APPLICANT_ID)

          // Uses a literal key rather than a constant, and an explicit 0 leaves the -1 default in
          // place.
          if (intent.extras != null && intent.extras!!.getInt("screenId") != 0)
               screenId = intent.extras!!.getInt("screenId")
     }
     override fun onCreate(savedInstanceState: Bundle?) {
          AndroidInjection.inject(this)
          super.onCreate(savedInstanceState)
          setContentView(R.layout.activity_kyc_instruction)
          val isEmployee=appPreferences.isEmployee
          fetchIntentData()

          inits()
     }

     private fun inits() {
          stepProgressToolbarTitle.text = resources.getString(R.string.kycInstruction)
          ViewUtils.hide(stepProgressToolbarInfoTextTv)
          circle1.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_first,theme))
          stepProgressToolbarBackBt.setOnClickListener { v: View? -> onBackClicked(v) }
          kycInstNextBtn.setOnClickListener { v: View? -> onNextClicked(v) }
     }


     private fun onBackClicked(v: View?) {
          finish()
     }

     private fun onNextClicked(v: View?) {
          fetchOkycModel()
     }

     /**
      * Third call in the chain, reached only after the KYC data submit has replied "success".
      */
     private fun startKycInit() {
          showLoading()
          viewModel.getOkycStatus(appId,applicantId,screenId).observe(this) { onKycInitResult(it) }
     }

     private fun onKycInitResult(result :String?) {
          dismissLoading()
          if(result==null){
               Toast.makeText(this, "During init kyc ui map to completed"+"Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
               return
          }else if(result.toLowerCase().trim() == "Success".toLowerCase()){
               debugToast("Kyc Initiation successfully completed")
               openPersonalDetails("http://www.google.com")
          }else{
               Toast.makeText(this, "During init kyc ui map to completed:"+result, Toast.LENGTH_SHORT).show()
          }
     }

     private fun openPersonalDetails(url:String){
          showLoading()
          // Passes "okyc" as the last argument, and finish() removes this screen so back does not
          // return to it.
          PersonalDetailsActivity.start(this,appId,applicantId,"okyc")
          finish()
     }

     /**
      * First step of the chain, started from the Next button.
      */
     fun fetchOkycModel(){
          showLoading()
          viewModel.getOkycModel(appId,applicantId).observe(this) { onOkycModelResult(it) }
     }

     private fun onOkycModelResult(model :OkycModel?) {
          dismissLoading()

          if (model == null) {
               Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
               return
          }else{
               // A model whose error is non-null and non-empty is handled like a null model; a
               // null or empty error goes on to the download.
               if(model.error!=null && model.error!!.isNotEmpty()){
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    return
               }else{
                    launchZipDownload(model)
               }

          }

     }

     private fun onKycSubmitResult(result: String?) {
          dismissLoading()

          if (result == null) {
               debugToast("Something went wrong !,please try again")
               return
          }else{
               // Only a case-insensitive exact "success" continues; any other non-null reply opens
               // option selection with "aadhaarError" and the reply text.
               if(result.toLowerCase() == "Success".toLowerCase()){
                    startKycInit()
               }else{
                    KYCOptionSelectionActivity.start(this,appId,applicantId,"aadhaarError",result)
                    finish()
               }


          }

     }


     override fun getAppIdValue(): Int {
          return this.appId
     }

     override fun getViewModelValue(): LoanUtilViewModel {
          return viewModel as LoanUtilViewModel
     }

     /**
      * Copies each downloaded field under a JSON key. Some keys differ from the property names:
      * mobileNumber becomes verifiedMobileNumber, emailId becomes verifiedEmailId and postOffice
      * becomes postoffice. The photo is stored as its toString(). org.json drops a key when its
      * value is null.
      */
     fun toJson(okycData:  ECSZipKycData): JSONObject {
          val jsonObject = JSONObject()
          jsonObject.put("name",okycData.name)
          jsonObject.put("address",okycData.address)
          jsonObject.put("maskedAadhaarNumber",okycData.maskedAadhaarNumber)
          jsonObject.put("photo",okycData.photo.toString())
          jsonObject.put("dob",okycData.dob)
          jsonObject.put("gender",okycData.gender)
          jsonObject.put("verifiedMobileNumber",okycData.mobileNumber)
          jsonObject.put("verifiedEmailId",okycData.emailId)
          jsonObject.put("maskedEmail",okycData.maskedEmail)
          jsonObject.put("maskedMobile",okycData.maskedMobile)
          jsonObject.put("faceAuthStatus",okycData.faceAuthStatus)
          jsonObject.put("faceAuthScore",okycData.faceAuthScore)
          jsonObject.put("faceAuthImage",okycData.faceAuthImage)
          jsonObject.put("otpAuthStatus",okycData.otpAuthStatus)
          jsonObject.put("transactionTimestamp",okycData.transactionTimestamp)
          jsonObject.put("kycTimestamp",okycData.kycTimestamp)
          jsonObject.put("rawXml",okycData.rawXml)
          jsonObject.put("version",okycData.version)
          jsonObject.put("transactionReferenceNumber",okycData.transactionReferenceNumber)
          jsonObject.put("eAadhaarImage",okycData.geteAadhaarImage())
          jsonObject.put("careOf",okycData.careOf)
          jsonObject.put("district",okycData.district)
          jsonObject.put("landmark",okycData.landmark)
          jsonObject.put("house",okycData.house)
          jsonObject.put("location",okycData.location)
          jsonObject.put("pincode",okycData.pincode)
          jsonObject.put("postoffice",okycData.postOffice)
          jsonObject.put("state",okycData.state)
          jsonObject.put("street",okycData.street)
          jsonObject.put("subDistrict",okycData.subDistrict)
          jsonObject.put("vtc",okycData.vtc)
          jsonObject.put("country",okycData.country)
          jsonObject.put("sourceData",okycData.sourceData)
          jsonObject.put("sourceDataPassword",okycData.sourceDataPassword)
          return jsonObject
     }

     fun  submitOkycData(okycData:  ECSZipKycData){
          showLoading()
          val result=toJson(okycData)
          result.toString()
          // Uses the token saved by launchZipDownload, so this must run after that download has
          // been launched.
          viewModel.postKycData(appId,applicantId,token,result).observe(this) { onKycSubmitResult(it) }

     }
     fun launchZipDownload(okycModel: OkycModel) {
          // Turns phone verification off and photo verification on, with FaceTrackerActivity as
          // the face-capture screen, and sets download through the website to false.
          val params = OfflineKycZipApiParams()

          params.setVerifyPhoneNumber(false)
          params.setVerifyPhoto(true)
          params.setUseAadhaarWebsiteForDownload(false)
          params.setLicenseKey(okycModel.license)
          // Kept in a field because the result comes back later through onActivityResult, where
          // submitOkycData needs the token.
          token = okycModel.token
          params.setToken(okycModel.token)
          params.setOkycServerUrl(okycModel.okycServerUrl)
          params.setAadhaarZipFileWebSiteUrl(okycModel.aadhaarZipFileWebSiteUrl)
          params.setFaceCaptureActivityClass(FaceTrackerActivity::class.java)

          val intent = Intent(this, DownloadKycZipAadhaarSiteActivity::class.java)
          intent.putExtra("API_PARAMS", params)
          // onActivityResult matches this same request code, 1001.
          startActivityForResult(intent, 1001)
     }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
          super.onActivityResult(requestCode, resultCode, data)
          // Results with any other request code, or with null data, are ignored.
          if (requestCode == 1001 && data != null) {
               val isError = data.getBooleanExtra("ERROR", false)

               if (isError) {
                    val errorCode = data.getStringExtra("ERROR_CODE")
                    val errorMessage = data.getStringExtra("ERROR_MESSAGE")
                    // Example: message "Timeout" with code "E1" shows "Timeout (E1)". With no
                    // message the generic text is shown, and the code is added only if present.
                    Toast.makeText(this, (errorMessage ?: "Something went wrong !,please try again") + (if (errorCode != null) " ($errorCode)" else ""), Toast.LENGTH_SHORT).show()


               }

               // The result carries an IPCData id rather than the data itself, and -1 means
               // nothing was stored. This check runs even after the error toast above. The cast
               // assumes the stored object is an ECSZipKycData.
               val kycDataId = data.getIntExtra("KYC_DATA_ID", -1)

               if (kycDataId != -1) {
                    val okycData = IPCData.getInstance().getIPCData(kycDataId) as ECSZipKycData

                    Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show()

                    submitOkycData(okycData)

               }
          }
     }

     /**
      * System back closes this screen, the same as the toolbar back button.
      */
     override fun onBackPressed() {
          finish()
     }

}
