/*
 * Shows a status screen at step five of the loan flow with a caller-supplied message, and offers
 * Retry, Cancel and help. start writes appId, applicantId and message under the keys returned by
 * the companion getters, and onCreate reads them back with the same getters, so writer and reader
 * stay in step. Retry starts ValbeMexAllowedActivity with the ids and the tag "valbemexRetry" and
 * then finishes. Cancel opens the base class loan cancel dialog and leaves this screen open, and
 * help opens HelpActivity and finishes.
 */
package com.ralnenor.simplycash.screens.valbeMex.valbemexRetry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.di.valbemex.ValbemexRetryPresenter
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import dagger.android.AndroidInjection

/**
 * Status screen with Retry and Cancel. Retry restarts from ValbeMexAllowedActivity and closes this
 * screen.
 */
class ValbemexRetryActivity : LoanUtilBaseActivity() {


    /**
     * The extra key names are private and reachable only through these getters, so start and
     * onCreate always use the same strings.
     */
    companion object {
        private var appIdKey = "appId"
        fun getAppIdKey(): String {
            return appIdKey
        }

        private var applicantIdKey = "applicantId"
        fun getApplicantIdKey(): String {
            return applicantIdKey
        }

        private var messageKey = "message"
        fun getMessageKey(): String {
            return messageKey
        }

        fun start(context: Context, appId: Int, applicantId: Int, message: String) {
            val intent = Intent(context, ValbemexRetryActivity::class.java)
            intent.apply {
                putExtra(getAppIdKey(), appId)
                putExtra(getApplicantIdKey(), applicantId)
                putExtra(getMessageKey(), message)
            }
            context.startActivity(intent)
        }
    }

    lateinit var viewModel: ValbemexRetryPresenter
    private var appId: Int = 0
    private var applicantId: Int = 0
    /**
     * Fixed at 5; the header reads, for example, "Step 5 of 7" if R.integer.totalSteps is 7.
     */
    private var currentStep: Int = 5
    private lateinit var messageString: String

    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    override fun onBackPressed() {
        logOutDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection runs before super.onCreate, the order Dagger Android expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.status_screen)

        messageString = resources.getString(R.string.bankDetailsStatusRetryMssg)
        // All three extras are read with !!, so the intent must have extras and a non-null
        // message, or onCreate throws.
        appId = this.intent.getExtras()!!.getInt(getAppIdKey())
        applicantId = this.intent.getExtras()!!.getInt(getApplicantIdKey())
        messageString = this.intent.getExtras()!!.getString(getMessageKey())!!

        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).setText(
            "Step $currentStep of " + resources.getInteger(
                R.integer.totalSteps
            )
        )
        // The back button is hidden, so back press goes only to the logout dialog.
        ViewUtils.hide((findViewById<AppCompatTextView>(ViewIds.statusBackBt)))
        // An empty message leaves the message view with whatever text the layout gives it.
        if (messageString.length > 0) findViewById<AppCompatTextView>(ViewIds.statusMessageTv).setText(
            messageString
        )
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).setText(resources.getString(R.string.retry))
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).setOnClickListener { onRetryClick(it) }
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).setText(resources.getString(R.string.cancel))
        ViewUtils.show(findViewById<AppCompatTextView>(ViewIds.statusCancelBt))
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).setOnClickListener { onCancelClick(it) }
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener { onHelpClick(it) }


    }

    private fun onRetryClick(view: View?) {
        ValbeMexAllowedActivity.start(this, appId, applicantId,"valbemexRetry")
        finish()
    }

    private fun onHelpClick(it: View?) {
        HelpActivity.start(this, "")
        finish()
    }

    private fun onCancelClick(it: View?) {
        // The base class dialog gets a fixed string naming this screen and action.
        showLoanCancelDialog("ValbeMexRetry-Cancel Loan App")

    }

}
