/*
 * Screen where an applicant picks bank statement PDFs, reviews them and sends them for
 * verification as one step of a loan flow. onCreate reads the intent extras, builds the empty file
 * list and then loads the loan application, which may close the screen on an error or a rejection.
 * Picked files are copied to local storage and added to two parallel lists that the adapter
 * shares, and every add or removal resyncs the count label, the add card and the Next button. Next
 * opens a password dialog whose answer starts uploadStatement, either straight away or after a
 * password screen returns through onActivityResult.
 */
package com.ralnenor.simplycash.screens.bank.UploadStatement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity

import upload.BankStatementUploader
import upload.PasswordConfirmDialog
import upload.PdfAttachmentAdapter

import app.ui.UriFileCopier
import app.ui.formatNow
import app.ui.hide
import app.ui.invisible
import app.ui.show

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_upload_statement.*

import java.io.File
import javax.inject.Inject

/**
 * Acts as the adapter's removal listener and the dialog's yes/no listener, so both call back into
 * this activity.
 */
class UploadStatementActivity : LoanUtilBaseActivity(), PdfAttachmentAdapter.RemoveUploadedPdfListener,
    PasswordConfirmDialog.PasswordConfirmListener {

    /**
     * Zero means no id was passed; fetchIntentData keeps the default in that case and
     * sendAnalytics sends nothing while it stays zero.
     */
    private var appId: Int = 0
    private var applicantId: Int = 0
    /**
     * This code and passwordRequestCode tell onActivityResult which of the two launched screens is
     * returning.
     */
    private val pickPdfRequestCode = 5789
    private val passwordRequestCode = 1230
    /**
     * Set in inits from the stored statement range and split around the word "from" for the two
     * heading labels.
     */
    private var statementRange: String? = null

    @Inject
    lateinit var viewModel: BankStatementUploader

    @Inject
    lateinit var appPreferences: AppPreferences
    /**
     * pdfFiles and pdfNames are kept in step, index for index, because onRemove deletes the same
     * position from both.
     */
    private var pdfFiles: ArrayList<File>? = null
    private var pdfNames: ArrayList<String>? = null
    private lateinit var loanApplication: LoanApplication
    private var pdfAdapter: PdfAttachmentAdapter? = null
    private var lifeCycleStatus: String = ""
    /**
     * Defaults to 1 and is replaced by the sequence number of step 19 once loan details arrive; it
     * is only passed to the rejection screen.
     */
    private var stepNo = 1
    private val showStepNo = 4
    private var bankId = ""
    private var accountCategory: String = ""
    private var serviceProvider: String = ""
    /**
     * Stays -1 until loan details load, and is sent with the saved event.
     */
    private var appVersionId = -1
    private var userTypeId: String = ""

    companion object {
        /**
         * The extra keys written here must match the ones fetchIntentData reads; serviceProvider
         * and accountCategory are required there.
         */
        fun start(from:Activity, appId:Int, applicantId:Int,selectedBankId:String,accountCategory:String,serviceprovider:String) {
            val intent = Intent(from, UploadStatementActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            intent.putExtra("BANK_ID", selectedBankId)
            intent.putExtra("accountCategory", accountCategory)
            intent.putExtra("serviceProvider", serviceprovider)
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel and appPreferences are set before any
        // use below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_statement)
        // The not-null assertion throws if no lifecycle status has been stored yet.
        lifeCycleStatus = appPreferences.getLifeCycleStatus()!!
        // Intent data must come first, because fetchLoanAppData and sendAnalytics both depend on
        // appId.
        fetchIntentData()
        inits()
        fetchLoanAppData()
        sendAnalytics("start")
    }

    private fun fetchIntentData() {

        if (intent.extras != null) {
            // getInt returns 0 for a missing key, so a 0 leaves appId at its default.
            if (intent.extras!!.getInt("appId") != 0) {
                appId = intent.extras!!.getInt("appId")
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.getInt("applicantId") != 0) {
                applicantId = intent.extras!!.getInt("applicantId")
            }
        }
        if (intent != null && intent.hasExtra("BANK_ID")) {
            bankId = intent.extras!!.getString("BANK_ID")!!
        }
        // Unlike BANK_ID these two extras have no presence check, so a missing one throws here.
        serviceProvider= intent.extras!!.getString("serviceProvider")!!
        accountCategory= intent.extras!!.getString("accountCategory")!!

    }
    /**
     * Builds one event record from stored device and user data and posts it; only a reply other
     * than "success" (ignoring case and spaces) or a null reply is shown to the user.
     */
    private fun callSaveAPI(screensName:String,eventName:String,eventDetails:String){
        var deviceId = ""
        var encryptedImei: String? = "Null"
        var userId: String? =null
        var datetime: String? = null

        // A NullPointerException is dropped without a trace; any other exception is printed, and
        // in both cases the values not yet assigned keep their defaults.
        try {
            datetime = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            val deviceImei = appPreferences.deviceIMEI
            // The encryptedImei argument carries the device IMEI. It is sent as stored when null,
            // empty or containing "Null", and encrypted otherwise.
            encryptedImei = if (deviceImei == null || deviceImei.contains("Null") || deviceImei.equals("")) deviceImei else enc(deviceImei)
            val deviceIdValue = appPreferences.deviceId
            if (!deviceIdValue.isNullOrEmpty()) {
                // The id is re-read from preferences here rather than reusing deviceIdValue.
                deviceId = enc(appPreferences.deviceId)
            }
        } catch (e: NullPointerException) {
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With no logged-in user the id is sent as "0".
        userId = appPreferences.user?.authToken?.userId
        viewModel.saveEventAPI(
            appId, appVersionId, applicantId, userId?:"0",
            appPreferences.productId!!, appPreferences.wlhAppId, deviceId,screensName, eventName, eventDetails, encryptedImei!!,
            appPreferences.appFlyerId!!, "", datetime!!,appPreferences.currentAppStore!!,lifeCycleStatus)
            .observe(this@UploadStatementActivity, { result: String? ->
                dismissLoading()
                if (result == null) {
                    Toast.makeText(this,"Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                } else {
                    if (result.trim().toLowerCase() != "Success".toLowerCase()) {
                        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
                    }
                }
            })

    }
    /**
     * Shows the loader and observes the loan details; an error field or a null result shows a
     * toast and closes the screen, otherwise the application is stored and the screen's tracking
     * events are sent. It is also called again after a failed upload.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("UploadStatementScreen-Get Loan App Details",appId)
            .observe(this@UploadStatementActivity, { result: LoanApplication? ->
                dismissLoading()
                if (result != null) {
                    if (result.error!=null){
                        val message = result.error!!
                        Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
                        finish()
                    }else{
                        this.loanApplication = result
                        // The lifecycle status is both saved to preferences and kept locally, so
                        // the later save event sends the fresh value.
                        appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                        lifeCycleStatus = loanApplication.lifecycleStatus!!
                        appVersionId =  loanApplication.appVersionId!!
                        val list = result.uiMap!!

                        // This loop runs before the rejection check, so that screen gets the
                        // current stepNo. The first entry with stepId
                        // "19" wins; if none matches, stepNo keeps its value.
                        if (list.isNotEmpty()) {
                            // the step number comes from the UI map entry of step 19
                            for (item in list) {
                                if (item!!.stepId!! == "19") {
                                    val itemId: Int = item.id!!
                                    stepNo = item.sequenceNo!!

                                    break
                                }
                            }
                            list.size
                        }
                        // Rejection opens its own screen and closes this one.
                        if(loanApplication.lifecycleStatus!!.toLowerCase() == "Rejected".toLowerCase()){
                            // stepNo here is the value found by the loop above, or 1 when no step
                            // 19 entry exists.
                            AppRejectedActivity.start(this,appId,applicantId, stepNo,showStepNo,resources.getString(R.string.loanRejectedMssg),lifeCycleStatus)
                            finish()
                            return@observe
                        }
                        // The id passed in the intent is replaced by the first applicant's id from
                        // the server, and that id is used by the dialog and the upload.
                        applicantId = loanApplication.applicant!![0]!!.id!!
                        // The same screen event goes to three trackers; callSaveAPI must run after
                        // appVersionId was set above.
                        moengageEvents(
                            "UploadStatementScreen",
                            "41_ON_STATEMENT_UPLOAD_OPTION",
                            "On Upload Statment Screen",
                            lifeCycleStatus
                        )
                        trackEvent(
                            "UploadStatementScreen",
                            "ON_STATEMENT_UPLOAD_41",
                            "On Upload Statment Screen"
                        )
                        callSaveAPI(
                            "UploadStatementScreen",
                            "41_ON_STATEMENT_UPLOAD_OPTION",
                            "On Upload Statment Screen"
                        )
                    }
                } else {
                    Toast.makeText(this,"Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
    }


    /**
     * Sets the empty-list state, picks the statement range text, wires the list to the adapter and
     * sets the toolbar, buttons and headings.
     */
    private fun inits() {

        // Start state: count label and empty panel visible, list hidden.
        noOfPdfUploadedTV.visibility = View.VISIBLE
        noPDFUploadedUIRL.visibility = View.VISIBLE
        attachedPdfListRv.visibility = View.GONE
        val datePeriod = appPreferences.getAccountStatementRange()
        // A missing user or profile turns into the text "null" here, which falls to the second
        // range below.
        userTypeId =   appPreferences.getUser()?.profile?.userTypeId.toString()
        // user type "1" gets the first statement range, every other type the second
        if(userTypeId.equals("1")){
            statementRange = datePeriod!!.s1
        }else{
            statementRange = datePeriod!!.s2
        }

        // The adapter gets these same list objects, so adding or removing items and calling
        // refreshPdfAdapter updates the shown list.
        pdfFiles = java.util.ArrayList()
        pdfNames = java.util.ArrayList()
        attachedPdfListRv.setLayoutManager(
            LinearLayoutManager(
                getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        );
        pdfAdapter = PdfAttachmentAdapter(
            this@UploadStatementActivity,
            pdfFiles!!,
            pdfNames!!
        )
        attachedPdfListRv.setAdapter(pdfAdapter);


        stepProgressToolbarTitle.setText(resources.getString(R.string.uploadpdf))
        // Steps 1 to 4 are drawn as done and step 5 as the current one.
        stepProgressToolbarInfoTextTv.setText("70% completed")
        stepProgressToolbarInfoTextTv.setTextColor(resources.getColor(R.color.appBlue))
        circle1.setImageDrawable(resources.getDrawable( R.drawable.circle_with_check_first, null))
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle2.setImageDrawable(resources.getDrawable( R.drawable.circle_with_check_first, null))
        view2.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle3.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view3.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle4.setImageDrawable(resources.getDrawable( R.drawable.circle_with_check_first, null))
        view4.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle5.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third, null))
        stepProgressToolbarBackBt.setOnClickListener {
            finish()

        }
        stepProgressToolbarHelpBt.setOnClickListener {


            // Opening help also closes this screen, so picked files are lost.
            HelpActivity.start(this, "")
            finish()
        }
        // PDFs, one or several: onActivityResult reads data.data or clipData.
        uploadPdfCV.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), pickPdfRequestCode)
        }
        // Stays disabled until onActivityResult or onRemove sees at least one file.
        uploadStatementNextBt.setEnabled(false)
        fab_help.setOnClickListener {
            HelpActivity.start(this, "")
            finish()
        }
        uploadStatementNextBt.setOnClickListener {
            // The dialog calls onYes when the PDFs need a password and onNo when they do not.
            val  passwordConfirmDialog =  PasswordConfirmDialog()
            passwordConfirmDialog.setListener(this)
            passwordConfirmDialog.setDimensions(appId,applicantId)
            passwordConfirmDialog.show(supportFragmentManager, "")

        }
        // For "Upload 3 months from A to B" the label reads "Upload 3 months  from" and the period
        // " A to B"; without "from" both labels get the whole text.
        uploadBankStatementTV.setText(statementRange!!.substringBefore("from")+" from")
        uploadBankStatementPeriodTV.setText(statementRange!!.substringAfter("from"))
    }

    private fun refreshPdfAdapter() {
        pdfAdapter!!.notifyDataSetChanged()
    }
    /**
     * Sends the END analytics event, opens the verification screen marked as coming from
     * "UploadStatement", then closes this one.
     */
    private fun proceedToVerification() {
        sendAnalytics("end")
        VerifyBankDetailsStatusActivity.start(this,appId,applicantId,bankId,"UploadStatement",accountCategory,serviceProvider)
        finish()
    }
    /**
     * Does nothing when no files are picked; otherwise uploads all files with the given password,
     * which is empty when the user said the files are not protected.
     */
    private fun uploadStatement(passwordValue :String) {
        if (pdfFiles != null) {
            if (pdfFiles!!.size != 0) {

                showLoading()
                // Strips quote characters, so a stored "\"12\"" becomes "12" before it is sent.
                bankId = bankId.replace("\"", "")
                viewModel.uploadBankStatements(appId,applicantId,bankId,passwordValue,pdfFiles,accountCategory,
                    serviceProvider
                )
                    .observe(this, {
                            result: String? ->
                        dismissLoading()
                        if (result == null) {
                            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                                .show()
                            fetchLoanAppData()
                        } else {
                            // Only a reply containing "Accepted" (case-sensitive) counts as
                            // success; any other text is shown as the error.
                            if (result.trim().toString().contains("Accepted")) {
                                val message = resources.getString(R.string.succesfullyuploaded)
                                Toast.makeText(
                                    this,
                                    message,
                                    Toast.LENGTH_SHORT
                                ).show()

                                // The lists are emptied before moving on, so the adapter shows
                                // nothing if the screen is seen again.
                                pdfNames?.clear()
                                pdfFiles?.clear()
                                noOfPdfUploadedTV.show()
                                noOfPdfUploadedTV.setText("")
                                noPDFUploadedUIRL.invisible()
                                refreshPdfAdapter()
                                proceedToVerification()

                            } else {
                                // After a failure the loan details are reloaded, which may close
                                // the screen if the application is now rejected.
                                fetchLoanAppData()
                                Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
                            }

                        }
                    })
            }
        }
    }
    override fun onYes() {
        try{
            // The password screen's reply comes back in onActivityResult under
            // passwordRequestCode.
            PdfPasswordActivity.start(this,passwordRequestCode)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    override fun onNo() {
        uploadStatement("")
    }
    override fun getAppIdValue(): Int? {
        return appId

    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        // Hands the injected uploader to the base activity as its LoanUtilViewModel, so the cast
        // fails if that type is not a LoanUtilViewModel.
        return viewModel as LoanUtilViewModel
    }

    /**
     * Looks up the MIME type from the file extension; when that gives nothing it falls back to the
     * text from the first dot to the end, so "statement.pdf" yields ".pdf".
     */
    fun getMimeType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        if (type == null || type == "") {
            type = url.substring(url.indexOf("."), url.length)
        }
        return type
    }

    /**
     * Only RESULT_OK replies are handled; a cancelled picker or password screen leaves the state
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == pickPdfRequestCode) {
                try {
                    if (data != null) {
                        // without a single data uri the picked files come as clip data
                        if (data.data == null) {
                            val pdfCount = data.clipData!!.itemCount
                            if (pdfCount != 0) {
                                for (i in 0 until pdfCount) {
                                    val pdfUri: Uri =
                                        data.clipData!!.getItemAt(i).uri
                                    val file: File =
                                        File(UriFileCopier.copyContentToFile(this@UploadStatementActivity, pdfUri) ?: continue)
                                    val pdf_name: String = file.getName()
                                    pdfNames?.add(pdf_name)
                                    pdfFiles?.add(file)
                                    refreshPdfAdapter()
                                }
                                attachedPdfListRv.show()
                                noOfPdfUploadedTV.show()
                                noPDFUploadedUIRL.hide()
                                // For example three files give "3 file uploaded".
                                noOfPdfUploadedTV.setText("" + pdfFiles?.size + " file uploaded")
                            }
                        } else {

                            val path: String =
                                UriFileCopier.copyContentToFile(this, data.data!!).toString()
                            val file: File = File(path)

                            // Accepted when the type is "application/pdf" or the fallback gives
                            // ".pdf" in any case; clip data picks above are not checked this way.
                            if (!getMimeType(path).equals("application/pdf")
                                && !getMimeType(path)
                                    .equals(
                                        ".pdf",
                                        ignoreCase = true
                                    )
                            ) {
                                Toast.makeText(
                                    this,
                                    "Only Pdf file are allowed",
                                    Toast.LENGTH_SHORT
                                ).show()

                            } else {
                                if (pdfFiles != null) {

                                    pdfNames?.add(file.getName())
                                    pdfFiles?.add(file)
                                    attachedPdfListRv.show()
                                    noOfPdfUploadedTV.show()
                                    noPDFUploadedUIRL.hide()
                                    noOfPdfUploadedTV.setText("" + pdfFiles?.size + " file uploaded")

                                }
                                refreshPdfAdapter()
                                // Shows the local path of the copied file.
                                Toast.makeText(this, "" + path, Toast.LENGTH_SHORT).show()
                            }
                        }
                        // Runs after both branches and sets the same UI state as onRemove: with 1
                        // to 5 files the add card stays visible, and at 6 or more it is hidden.
                        if (pdfFiles != null && pdfFiles!!.size != 0) {
                            attachedPdfListRv.show()
                            noOfPdfUploadedTV.show()
                            noPDFUploadedUIRL.hide()
                            if (pdfFiles!!.size < 6) {
                                uploadPdfCV.show()
                            } else {
                                uploadPdfCV.hide()
                            }
                            uploadStatementNextBt.setEnabled(true)
                            uploadStatementNextBt.setBackgroundDrawable(
                                resources.getDrawable(
                                    R.drawable.btn_selected_grad_new,
                                    null
                                )
                            )

                        } else {
                            attachedPdfListRv.hide()
                            noOfPdfUploadedTV.setText("")
                            noPDFUploadedUIRL.show()
                            uploadPdfCV.show()
                            uploadStatementNextBt.setEnabled(false)
                            uploadStatementNextBt.setBackgroundDrawable(
                                resources.getDrawable(
                                    R.drawable.btn_unselected_grad_new,
                                    null
                                )
                            )

                        }
                    }
                } catch (ex:Exception){
                    // Any failure while copying or reading the pick is printed and shown as a
                    // generic toast, and files added before the failure stay in the lists.
                    ex.printStackTrace()
                    Toast.makeText(this,"Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                }

            }
            else if (requestCode == passwordRequestCode) {
                if( data != null) {
                    // A null or empty password starts no upload.
                    val password = data.extras!!.getString("password")
                    if (password != null && !TextUtils.isEmpty(password)) {
                        uploadStatement(password)
                    }
                }

            }

        }
    }

    /**
     * Back closes the screen without a confirmation, dropping any picked files.
     */
    override fun onBackPressed() {
        finish()
    }
    /**
     * The adapter passes the row position, which must be valid in both lists because each is
     * trimmed at the same index.
     */
    override fun onRemove(position: Int) {
        pdfFiles!!.removeAt(position)
        pdfNames!!.removeAt(position)
        // The count is written first; when it reaches zero the else branch clears the label again.
        noOfPdfUploadedTV.setText("" + pdfFiles?.size + " file uploaded")
        if (pdfFiles != null && pdfFiles!!.size != 0) {
            attachedPdfListRv.show()
            noOfPdfUploadedTV.show()
            noPDFUploadedUIRL.hide()
            if (pdfFiles!!.size < 6) {
                uploadPdfCV.show()
            } else {
                uploadPdfCV.hide()
            }
            uploadStatementNextBt.setEnabled(true)
            uploadStatementNextBt.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
            refreshPdfAdapter()
        } else {
            attachedPdfListRv.hide()
            noOfPdfUploadedTV.setText("")
            noPDFUploadedUIRL.show()
            uploadPdfCV.show()
            uploadStatementNextBt.setEnabled(false)
            uploadStatementNextBt.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.btn_unselected_grad_new
                )
            )
            refreshPdfAdapter()
        }
    }
    /**
     * Sends nothing until a non-zero appId is known; "start" in any case maps to START, and any
     * other step text maps to END.
     */
    private fun sendAnalytics(step: String) {
        if (appId > 0)
            if (step.equals("start", true))
                viewModel.sendAnalyticsData("UploadStatementScreen", appId,
                    "Bank", "BANK_DETAILS", "START", null)
            else
                viewModel.sendAnalyticsData("UploadStatementScreen", appId,
                    "Bank", "BANK_DETAILS", "END", null)
    }
}
