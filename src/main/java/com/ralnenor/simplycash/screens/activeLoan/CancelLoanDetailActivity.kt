/*
 * Shows a loan's key terms before the user confirms cancelling it. The companion `start` packs ten
 * strings into intent extras. `onCreate` inflates the layout, then `fetchIntentData` copies each
 * extra into its field and calls `inits`, which reads those fields to fill the views and wire the
 * buttons. Because `inits` reads the fields, it must run after they are copied. Confirming
 * cancellation opens a `CancelLoanDialogFragment` with four of those values. Both the back icon
 * and the continue button simply finish the screen.
 */
package com.ralnenor.simplycash.screens.activeLoan

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import activeloan.di.CancelLoanDialogFragment
import app.resources2.ViewIds
import app.ui.DateFormatter
import app.ui.formatRupees
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseFragmentActivity
import java.text.SimpleDateFormat

class CancelLoanDetailActivity : BaseFragmentActivity() {

    private var lanNumber: String = ""
    private var loanDetailMessage: String = ""
    private var cancelLoanDetailsTop: String = ""
    private var cancelLoanDetailsPopUp: String = ""
    private var loanAmountTaken: String = ""
    private var roi: String = ""
    private var emiStartDate: String = ""
    private var totalLoanAmountToPay: String = ""
    private var lastDateToCancel: String = ""
    private var emailId: String = ""
    /**
     * Created in `onCreate` before `fetchIntentData`, so it is set by the time `inits` converts
     * the EMI start date.
     */
    private var dateHelper: DateFormatter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_loan_detail)
        dateHelper = DateFormatter()
        fetchIntentData()
    }

    private fun fetchIntentData() {
        // Each block keeps the field's empty-string default when the intent has no extras or lacks
        // that key, so a missing value never leaves a field null.
        if (intent.extras != null && intent.extras!!.getString("lanNumber") != null) {
            lanNumber = intent.extras!!.getString("lanNumber").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("loanDetailMessage") != null) {
            loanDetailMessage = intent.extras!!.getString("loanDetailMessage").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("cancelLoanDetailsTop") != null) {
            cancelLoanDetailsTop = intent.extras!!.getString("cancelLoanDetailsTop").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("cancelLoanDetailsPopUp") != null) {
            cancelLoanDetailsPopUp = intent.extras!!.getString("cancelLoanDetailsPopUp").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("loanAmountTaken") != null) {
            loanAmountTaken = intent.extras!!.getString("loanAmountTaken").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("roi") != null) {
            roi = intent.extras!!.getString("roi").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("emiStartDate") != null) {
            emiStartDate = intent.extras!!.getString("emiStartDate").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("totalLoanAmountToPay") != null) {
            totalLoanAmountToPay = intent.extras!!.getString("totalLoanAmountToPay").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("lastDateToCancel") != null) {
            lastDateToCancel = intent.extras!!.getString("lastDateToCancel").toString()
        }
        if (intent.extras != null && intent.extras!!.getString("emailId") != null) {
            emailId = intent.extras!!.getString("emailId").toString()
        }
        // Called only after every field is copied, since `inits` reads all of them to fill the
        // views.
        inits()
    }

    private fun inits() {
        findViewById<AppCompatImageView>(ViewIds.backBtnIv).setOnClickListener {
            finish()
        }
        findViewById<Button>(ViewIds.continueWithLoanBtn).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(ViewIds.cancelLoanBtn).setOnClickListener {
            val cancelLoanDialogFragment = CancelLoanDialogFragment()
            // The dialog gets only the LAN, the two cancel texts and the email. The amounts and
            // dates shown here are not passed on.
            cancelLoanDialogFragment.setDialogArguments(lanNumber, cancelLoanDetailsTop, cancelLoanDetailsPopUp, emailId)
            cancelLoanDialogFragment.setCancelable(true)
            cancelLoanDialogFragment.show(supportFragmentManager, "")
        }
        // Android N and later take a mode flag for HTML parsing. Older versions only have the
        // deprecated one-argument form, so the message is rendered as HTML on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(ViewIds.loanDetailTitle).text = Html.fromHtml(loanDetailMessage, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            findViewById<TextView>(ViewIds.loanDetailTitle).text = Html.fromHtml(loanDetailMessage)
        }
        findViewById<TextView>(ViewIds.loanAmountTakenTv).text =
            loanAmountTaken.toDouble().formatRupees()
        // The rate is shown as given with a spaced percent sign, so "12.5" displays as "12.5 %".
        findViewById<AppCompatTextView>(ViewIds.roiTv).text = "$roi %"

        // The two sources use different day/month/year orders: the converted EMI date is
        // dd-MM-yyyy and the cancel deadline is yyyy-MM-dd. Both are printed as day, full month
        // name and year. These formats use the device's default locale, so month names follow it.
        val inputDateFormat = SimpleDateFormat("dd-MM-yyyy")
        val cancelDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputDateFormat = SimpleDateFormat("dd MMMM yyyy")

        // `convertDate`'s result must be in dd-MM-yyyy form, or `inputDateFormat.parse` fails.
        val emiDateFormatted = outputDateFormat.format(inputDateFormat.parse(dateHelper?.convertDate(emiStartDate)))
        val lastDateFormatted = outputDateFormat.format(cancelDateFormat.parse(lastDateToCancel))

        findViewById<AppCompatTextView>(ViewIds.emiTv).text = emiDateFormatted
        findViewById<AppCompatTextView>(ViewIds.loanAmounToPayTv).text =
            totalLoanAmountToPay.toDouble().formatRupees()
        findViewById<AppCompatTextView>(ViewIds.lastDateOfCancelTv).text = lastDateFormatted
    }

    companion object {
        /**
         * Each extra key must match the one read in `fetchIntentData`. The parameter `emailIdd` is
         * stored under "emailId".
         */
        fun start(from: Activity, lanNumber: String, loanDetailMessage: String, cancelLoanDetailsTop: String, cancelLoanDetailsPopUp: String, loanAmountTaken: String, roi: String,
                  emiStartDate: String, totalLoanAmountToPay: String, lastDateToCancel: String, emailIdd: String) {
            val intent = Intent(from, CancelLoanDetailActivity::class.java)
            intent.putExtra("lanNumber", lanNumber)
            intent.putExtra("loanDetailMessage", loanDetailMessage)
            intent.putExtra("cancelLoanDetailsTop", cancelLoanDetailsTop)
            intent.putExtra("cancelLoanDetailsPopUp", cancelLoanDetailsPopUp)
            intent.putExtra("loanAmountTaken", loanAmountTaken)
            intent.putExtra("roi", roi)
            intent.putExtra("emiStartDate", emiStartDate)
            intent.putExtra("totalLoanAmountToPay", totalLoanAmountToPay)
            intent.putExtra("lastDateToCancel", lastDateToCancel)
            intent.putExtra("emailId", emailIdd)
            from.startActivity(intent)
        }
    }
}
