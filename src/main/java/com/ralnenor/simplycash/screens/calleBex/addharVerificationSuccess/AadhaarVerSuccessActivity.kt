/*
 * Shows a status screen after Aadhaar verification succeeds, built on `LoanUtilBaseActivity`,
 * which gets the app id and view model through the two overrides. Injection runs before
 * `super.onCreate`, so the injected members are set before the base class starts. `onCreate` reads
 * the ids, step number and message from the intent, toasts any non-empty message and shows the
 * step label. The forward button moves on to personal details and closes this screen. The cancel
 * button opens the base class's loan-cancel dialog.
 */
package com.ralnenor.simplycash.screens.calleBex.addharVerificationSuccess

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.loan.LoanDataSource
import app.resources2.ViewIds
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity
import dagger.android.AndroidInjection

class AadhaarVerSuccessActivity : LoanUtilBaseActivity() {

    companion object{
        private var appIdKey: String = "appId"
        private var applicantIdKey: String = "applicantId"
        private var showStepNoKey: String = "showStepNo"
        private var stepNoKey: String = "StepNo"
        private var messageKey: String = "message"
    }
    lateinit var viewModel: LoanDataSource
    private var appId = 0
    private var applicantId = 0
    /**
     * Only a default, because `onCreate` replaces it with the intent's message extra.
     */
    private var message = Constants.PLEASE_WAIT
    private var stepNo = 1
    override fun getAppIdValue() = appId

    override fun getViewModelValue(): LoanUtilViewModel {
        // The injected `LoanDataSource` must actually be a `LoanUtilViewModel`, or this cast
        // throws when the base class asks for it.
        return viewModel as LoanUtilViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.status_screen)

        appId = intent.extras!!.getInt(appIdKey)
        applicantId = intent.extras!!.getInt(applicantIdKey)
        stepNo = intent.extras!!.getInt(showStepNoKey)
        intent.extras!!.getInt(stepNoKey)
        message = intent.extras!!.getString(messageKey)!!

        if(message.isNotEmpty()){
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).text = "Step $stepNo of ${resources.getInteger(R.integer.totalSteps)}"
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).text = resources.getString(R.string.personalDetails)

        findViewById<AppCompatButton>(ViewIds.statusForwardBt).setOnClickListener {
            // Passes the ids along with an empty string. The screen then finishes, so going back
            // from personal details skips this status screen.
            PersonalDetailsActivity.start(this, appId, applicantId,"")
            finish()
        }
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).setOnClickListener {
            // The label is handed to the base class's cancel dialog along with the request to show
            // it.
            showLoanCancelDialog("aadhaarVerStatus-Cancel Loan App")
        }
        message=resources.getString(R.string.aadhaarVerification)
    }

    /**
     * Overriding without calling super makes a back press do nothing here.
     */
    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }
}
