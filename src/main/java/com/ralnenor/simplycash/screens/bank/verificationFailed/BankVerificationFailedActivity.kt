/*
 * Shows a bank verification failure screen whose exits lead back to bank detail entry. The
 * launcher's start packs ids, step values and a message into the Intent under the companion's
 * keys, and onCreate reads them back under the same keys. inits then fills the texts and wires
 * both buttons. Each button reopens BankDetailsActivity for the same appId and applicantId and
 * finishes this screen, and back presses are ignored, so the user leaves through those buttons.
 */
package com.ralnenor.simplycash.screens.bank.verificationFailed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.bank.BankDetails.BankDetailsActivity

class BankVerificationFailedActivity : BaseActivity() {

    /**
     * Both start and onCreate read the keys through these getters, so changing a key value keeps
     * the writer and the reader matched.
     */
    companion object Launcher {

        private var appIdKey = "appId"
        private var applicantIdKey = "applicantId"

        private var stepNoKey = "stepNo"
        private var showStepNoKey = "showStepNo"
        private var messageKey = "message"

        fun getAppIdKey() = appIdKey

        fun getApplicantIdKey() = applicantIdKey


        fun getStepNoKey() = stepNoKey
        fun getShowStepNoKey() = showStepNoKey

        fun getMessageKey() = messageKey

        /**
         * message must not be null. An empty message keeps the default failure text, because inits
         * only replaces that text when the message is non-empty.
         */
        fun start(context: Context, appId: Int, applicantId: Int, stepNo: Int, showStepNo: Int, message: String) {
            val intent = Intent(context, BankVerificationFailedActivity::class.java)
            intent.putExtra(getAppIdKey(), appId)
            intent.putExtra(getApplicantIdKey(), applicantId)

            intent.putExtra(getStepNoKey(), stepNo)
            intent.putExtra(getShowStepNoKey(), showStepNo)
            intent.putExtra(getMessageKey(), message)

            context.startActivity(intent)
        }
    }

    private var message: String = ""

    private var appId = 0
    private var applicantId = 0

    private val bankVerificationDetailTv by lazy { findViewById<AppCompatTextView>(ViewIds.bankVerificationDetailTv) }
    private val bankVerificationMessageTv by lazy { findViewById<AppCompatTextView>(ViewIds.bankVerificationMessageTv) }
    private val bankVerificationRetryBt by lazy { findViewById<Button>(ViewIds.bankVerificationRetryBt) }
    private val bankVerificationEditBankDetailsBt by lazy { findViewById<AppCompatTextView>(ViewIds.bankVerificationEditBankDetailsBt) }

    // on child interaction

    private fun onRetryClick(v: View) {
        // Retry and edit do the same thing: they reopen bank detail entry for the same application
        // and finish this screen, so it does not stay on the back stack.
        BankDetailsActivity.start(this, appId, applicantId)
        finish()
    }

    private fun onEditBankDetailsClick(v: View) {
        BankDetailsActivity.start(this, appId, applicantId)
        finish()
    }

    // initializers

    private fun inits() {
        bankVerificationDetailTv.text = resources.getString(R.string.bankVerificationFailedHeadline)
        bankVerificationMessageTv.text = resources.getString(R.string.bankVerificationFailedMessage)
        // For example, "" keeps the string resource text, while "Name mismatch" replaces it.
        if (message.isNotEmpty()) {
            bankVerificationMessageTv.text = message
        }

        bankVerificationRetryBt.setOnClickListener { onRetryClick(it) }
        bankVerificationEditBankDetailsBt.setOnClickListener { onEditBankDetailsClick(it) }
    }

    // activity lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bank_verification_failed)

        // extras!! and getString(...)!! throw if the activity was not started through start.
        // getInt returns 0 for a missing key.
        appId = intent.extras!!.getInt(getAppIdKey())
        applicantId = intent.extras!!.getInt(getApplicantIdKey())

        val stepNo = intent.extras!!.getInt(getStepNoKey())
        val showStepNo = intent.extras!!.getInt(getShowStepNoKey())
        message = intent.extras!!.getString(getMessageKey())!!

        inits()
    }

    /**
     * The empty body means the system back button does nothing here.
     */
    override fun onBackPressed() {
        // override for skipping functionality
    }

}
