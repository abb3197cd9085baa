/*
 * Shows the failure screen after e-document verification, using the app id, applicant id and
 * message that start() puts in the intent. onCreate shows the message, hides the option button and
 * wires the retry button to reopen ValbeMexActivity with the same ids. The back key never simply
 * leaves; it opens the loan-cancel dialog. The view model is injected before the base activity is
 * created, and the base class receives it through getViewModelValue.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.fail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import app.ui.hide
import app.ui.show
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity
import dagger.android.AndroidInjection

class EDocumentFailActivity : LoanUtilBaseActivity() {

    companion object {
        const val TAG = "valbeMexFail"
        /**
         * These keys are mutable, and start() and onCreate() must read the same values for the
         * extras to be found.
         */
        var APP_ID = "appId"
        var APPLICANT_ID = "applicantId"
        var SHOWN_STEP_NO = "showStepNo"
        var STEP_NO = "StepNo"
        var MESSAGE = "message"

        /**
         * onCreate requires extras and a non-null message, so this is the expected way to open the
         * screen.
         */
        fun start(context: Context, appId: Int, applicantId: Int, message: String) {
            val intent = Intent(context, EDocumentFailActivity::class.java).apply {
                putExtra(APP_ID, appId)
                putExtra(APPLICANT_ID, applicantId)
                putExtra(MESSAGE, message)
            }
            context.startActivity(intent)
        }
    }

    private var messageString: String = ""
    var appId: Int = 0
    var applicantId: Int = 0
    var showStepNo: Int = 5
    var stepNo: Int = 5

    /**
     * This is set by AndroidInjection in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel : EDocumentFailContracts.ViewModel

    override fun getViewModelValue() = viewModel as LoanUtilViewModel
    override fun getAppIdValue() = appId

    override fun onBackPressed() {
        // The dialog label becomes "valbeMexFail-Cancel Loan App".
        showLoanCancelDialog(TAG + "-" + "Cancel Loan App")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before the base class's
        // onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valbemex_fail)

        messageString = resources.getString(R.string.eDocumentFailString)
        appId = intent.extras!!.getInt(APP_ID)
        applicantId = intent.extras!!.getInt(APPLICANT_ID)
        // The !! throws if the caller left out the message extra.
        messageString = intent.extras!!.getString(MESSAGE)!!

        // With an empty message, the text from the layout stays.
        if (messageString.isNotEmpty()) {
            findViewById<AppCompatTextView>(ViewIds.valbeMexFailMessageTv).text = messageString
        }

        findViewById<AppCompatTextView>(ViewIds.valbeMexFailOptionBt).hide()
        findViewById<Button>(ViewIds.valbeMexFailRetryBt).apply {
            show()
            setOnClickListener {
                // The same ids are passed on, and finish() takes this screen off the back stack.
                ValbeMexActivity.start(this@EDocumentFailActivity,appId,applicantId)
                finish()
            }
        }
    }
}
