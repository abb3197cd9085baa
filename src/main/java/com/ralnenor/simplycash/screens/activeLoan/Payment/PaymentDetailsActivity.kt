/*
 * Shows the outcome of a loan repayment from a JSON string passed in the launching intent, along
 * with the application and applicant ids used to return to ActiveLoanActivity. onCreate sets the
 * toolbar, then calls fetchIntentData, which copies the extras into fields and then calls
 * bindPaymentDetails. Binding therefore always happens after the fields are filled.
 * bindPaymentDetails fills in amount, date, method, transaction id and message text, then picks
 * one of three looks from the STATUS field: success, pending or failed. Both result buttons reopen
 * ActiveLoanActivity with the same ids.
 */
package com.ralnenor.simplycash.screens.activeLoan.Payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import app.ui.gone
import app.ui.visible
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.screens.activeLoan.ActiveLoanActivity
import org.json.JSONObject

class PaymentDetailsActivity : LoanUtilBaseActivity() {

    /**
     * Keeps -1 when the extra is missing or zero, since fetchIntentData skips a zero value;
     * applicantId follows the same rule.
     */
    private var appId = -1
    private var applicantId = -1
    /**
     * Raw JSON text from the "bundle" extra, parsed by bindPaymentDetails.
     */
    private var paymentJson: String = ""

    companion object PaymentDetailsLauncher {
        /**
         * Stores the ids under "AppId" and "ApplicantId" and the JSON under "bundle", the same
         * keys fetchIntentData reads.
         */
        fun start(
            from: Activity,
            appId: Int,
            applicantId: Int,
            bundle: String?
        ) {
            val intent = Intent(from, PaymentDetailsActivity::class.java)
            intent.putExtra("AppId", appId)
            intent.putExtra("ApplicantId", applicantId)
            intent.putExtra("bundle",bundle)

            from.startActivity(intent)
        }
    }

    /**
     * Exposes appId to the LoanUtilBaseActivity base; it is -1 until fetchIntentData has run.
     */
    override fun getAppIdValue(): Int? {
        return appId
    }

    /**
     * This screen uses no view model, so the base class receives null.
     */
    override fun getViewModelValue(): LoanProcessViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_details)
        findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text =
            resources.getString(R.string.payment_details)
        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener {
            onBackButtonClick(it)
        }

        // Must come after setContentView, because fetchIntentData ends by binding views that are
        // looked up in that layout.
        fetchIntentData()
    }

    private fun fetchIntentData() {
        if (intent.extras != null) {
            // Bundle.getInt returns 0 for a missing key, so a result of 0 leaves appId at -1
            // instead of storing 0.
            if (intent.extras?.getInt("AppId") != 0)
            appId = intent?.extras?.getInt("AppId")!!
        }

        if (intent.extras != null) {
            if (intent.extras?.getInt("ApplicantId") != 0)
            applicantId = intent?.extras?.getInt("ApplicantId")!!
        }

        if (intent.extras!!.getString("bundle")!! != null) {
            paymentJson = intent.extras!!.getString("bundle")!!
        }

        bindPaymentDetails()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun bindPaymentDetails() {
        findViewById<AppCompatButton>(ViewIds.goToDashboardBtn).setOnClickListener {
            onGoToDashboardClick(it)
        }

        findViewById<AppCompatButton>(ViewIds.tryAgainBtn).setOnClickListener {
            onTryAgainClick(it)
        }

        // optString returns an empty string for any missing key, so absent fields show as blank
        // text; for example, a missing TXNAMOUNT shows only the rupee sign.
        val paymentDetailRes = JSONObject(paymentJson)
        val paymentStatus =
            paymentDetailRes.optString("STATUS")

        val repayment_amount = findViewById<AppCompatTextView>(ViewIds.repayment_amount)
        repayment_amount.text = "₹ ${paymentDetailRes.optString("TXNAMOUNT")}"

        val pay_date = findViewById<AppCompatTextView>(ViewIds.pay_date)
        pay_date.text = paymentDetailRes.optString("TXNDATE")

        val pay_method = findViewById<AppCompatTextView>(ViewIds.pay_method)
        pay_method.text = "From ${paymentDetailRes.optString("BANKNAME")} by ${paymentDetailRes.optString("PAYMENTMODE")}"

        val transaction_id = findViewById<AppCompatTextView>(ViewIds.transaction_id)
        transaction_id.text = paymentDetailRes.optString("TXNID")

        val transactionMessage = findViewById<AppCompatTextView>(ViewIds.transaction_msg)
        transactionMessage.text = paymentDetailRes.optString("RESPMSG")


        // Only the exact STATUS "TXN_SUCCESS" counts as success and only "PENDING" as pending; any
        // other value, including an empty or missing STATUS, falls to the failed branch.
        if (paymentStatus == "TXN_SUCCESS") {
            val pay_status = findViewById<AppCompatTextView>(ViewIds.pay_status)
            pay_status.text = "Successful"
            // On success the response message and its container are hidden and only the dashboard
            // button remains.
            transactionMessage.gone()
            pay_status.setTextColor(resources.getColor(R.color.highGreen))
            findViewById<AppCompatImageView>(ViewIds.payStatusIv).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_payment_successful_sized,
                    null
                )
            )
            findViewById<AppCompatButton>(ViewIds.goToDashboardBtn).visible()
            findViewById<AppCompatButton>(ViewIds.tryAgainBtn).gone()

            findViewById<LinearLayout>(ViewIds.viewPaymentTransactionMsgLL).gone()
        } else if (paymentStatus == "PENDING") {
            transactionMessage.visible()
            findViewById<AppCompatTextView>(ViewIds.pay_status).text =
                "Pending"
            findViewById<AppCompatTextView>(ViewIds.pay_status).setTextColor(
                resources.getColor(
                    R.color.orange_circle
                )
            )
            findViewById<AppCompatImageView>(ViewIds.payStatusIv).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_pending_sized,
                    null
                )
            )
            // Pending shows only the dashboard button; the retry button appears only in the failed
            // branch.
            findViewById<AppCompatButton>(ViewIds.goToDashboardBtn).visible()
            findViewById<AppCompatButton>(ViewIds.tryAgainBtn).gone()
        } else {
            transactionMessage.visible()
            findViewById<AppCompatTextView>(ViewIds.pay_status).text = "Failed"
            findViewById<AppCompatTextView>(ViewIds.pay_status).setTextColor(
                resources.getColor(
                    R.color.error_red
                )
            )
            findViewById<AppCompatImageView>(ViewIds.payStatusIv).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_payment_failed_sized,
                    null
                )
            )
            findViewById<AppCompatButton>(ViewIds.goToDashboardBtn).visible()
            // Failure is the only case that shows both buttons, though each one starts
            // ActiveLoanActivity with the same arguments.
            findViewById<AppCompatButton>(ViewIds.tryAgainBtn).visible()
        }
    }

    private fun onGoToDashboardClick(view: View) {
        // Passes the stored ids back; they are -1 if the extras were missing or zero.
        ActiveLoanActivity.start(this,appId,applicantId)
    }

    private fun onTryAgainClick(view: View) {
        ActiveLoanActivity.start(this,appId,applicantId)
    }

    /**
     * The toolbar back button routes here too through onBackPressed, so both simply close the
     * screen.
     */
    override fun onBackPressed() {
        finish()
    }
}
