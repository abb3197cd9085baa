/*
 * Shows a failure screen for the ValbeMex verification step and offers a retry. onCreate reads the
 * app id, applicant id and message from the intent and shows the message only when it is
 * non-empty. The retry button restarts ValbeMexActivity with the same ids and closes this screen.
 * The base activity gets the injected view model and the app id through the two overrides, and
 * back opens the loan-cancel dialog.
 */
package com.ralnenor.simplycash.screens.valbeMex.verification.fail

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import app.ui.ViewUtils
import app.verification2.ValbeMexFailContract
import dagger.android.AndroidInjection
import javax.inject.Inject
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity

class ValbeMexFailActivity : LoanUtilBaseActivity() {

    companion object {
        private var appIdKey = "appId"
        private var applicantIdKey = "applicantId"
        private var showStepNoKey = "showStepNo"
        private var stepNoKey = "StepNo"
        private var messageKey = "message"
    }

    @Inject
    lateinit var viewModel: ValbeMexFailContract

    private var appId = 0;
    private var applicantId = 0;
    private var message = "";

    override fun getViewModelValue(): LoanUtilViewModel {
        // This cast throws ClassCastException if the injected ValbeMexFailContract is not also a
        // LoanUtilViewModel.
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int {
        // Stays 0 until onCreate has read the intent.
        return appId;
    }

    private fun onRetryClick(view: View) {
        ValbeMexActivity.start(this, appId, applicantId)
        finish()
    }

    override fun onBackPressed() {
        showLoanCancelDialog("valbeMexFail-Cancel Loan App");
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel is already set when base-class
        // setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valbemex_fail)
        appId = intent.extras!!.getInt(appIdKey)
        applicantId = intent.extras!!.getInt(applicantIdKey)
        var showStepNo = intent.extras!!.getInt(showStepNoKey)
        var stepNo = intent.extras!!.getInt(stepNoKey)
        // The message key is required: getString returns null when it is absent, and !! then
        // throws.
        message = intent.extras!!.getString(messageKey)!!


        if (message.length > 0) {
            findViewById<AppCompatTextView>(ViewIds.valbeMexMessageTv).setText(message);
        }

        // Retry is the only choice shown: the option button is removed from layout and the retry
        // button is made visible.
        ViewUtils.gone(findViewById<AppCompatTextView>(ViewIds.valbeMexFailOptionBt));

        ViewUtils.visible(findViewById<Button>(ViewIds.valbeMexFailRetryBt));
        findViewById<Button>(ViewIds.valbeMexFailRetryBt).setOnClickListener { onRetryClick(it) }

    }


}
