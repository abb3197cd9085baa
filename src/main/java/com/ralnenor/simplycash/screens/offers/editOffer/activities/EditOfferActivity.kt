package com.ralnenor.simplycash.screens.offers.editOffer.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import app.ui.formatRupees
import dagger.android.AndroidInjection
import loanprocess2.LoanProcessViewModel as LoanProcessContract
import kotlin.math.ceil
import kotlin.math.pow

/**
 * Lets the user take less than the offered amount, down to the minimum, for the offer's tenure,
 * monthly rate and processing fee. Confirm hands the chosen figures back to OfferListActivity as
 * strings (RESULT_OK); OfferListActivity submits them.
 */
class EditOfferActivity : LoanUtilBaseActivity() {

    @JvmField
    var viewModel: LoanProcessContract? = null

    private var appId = 0
    private var minimumLoanAmount = 0.0
    private var offeredLoanAmount = 0.0
    private var tenure = 0
    private var roi = 0.0
    private var procFeeType = ""
    private var procFeeValue = 0.0
    private var loanAmount = 0.0

    companion object {
        /** The seek bar moves the amount in steps of this many rupees. */
        private const val AMOUNT_STEP = 1000.0

        fun startForResult(
            from: Activity, requestCode: Int, appId: Int, applicantId: Int,
            minimumLoanAmount: Double, offeredLoanAmount: Double, tenure: Int,
            procFeeAmount: Double, roi: Double, procFeeType: String?, procFeeValue: Double
        ) {
            val intent = Intent(from, EditOfferActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("minimumLoanAmount", minimumLoanAmount)
            intent.putExtra("offeredLoanAmount", offeredLoanAmount)
            intent.putExtra("tenure", tenure)
            intent.putExtra("procFeeAmount", procFeeAmount)
            intent.putExtra("roi", roi)
            intent.putExtra("procFeeType", procFeeType)
            intent.putExtra("procFeeValue", procFeeValue)
            from.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_offer)
        appId = intent.getIntExtra("appId", 0)
        minimumLoanAmount = intent.getDoubleExtra("minimumLoanAmount", 0.0)
        offeredLoanAmount = intent.getDoubleExtra("offeredLoanAmount", 0.0)
        tenure = intent.getIntExtra("tenure", 0)
        roi = intent.getDoubleExtra("roi", 0.0)
        procFeeType = intent.getStringExtra("procFeeType") ?: ""
        procFeeValue = intent.getDoubleExtra("procFeeValue", 0.0)
        loanAmount = offeredLoanAmount

        val seekBar = findViewById<SeekBar>(R.id.seekbarOffer)
        // Step i is minimum + i * 1000; the last step is the offered amount itself.
        seekBar.max = ceil((offeredLoanAmount - minimumLoanAmount) / AMOUNT_STEP).toInt()
        seekBar.progress = seekBar.max
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                loanAmount = minOf(minimumLoanAmount + progress * AMOUNT_STEP, offeredLoanAmount)
                showOffer()
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}

            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
        findViewById<Button>(R.id.confirmOfferBtn).setOnClickListener { returnOffer() }
        showOffer()
    }

    /**
     * Reducing-balance EMI on the monthly rate roi (percent), rounded up to the next rupee.
     */
    private fun emi(): Double {
        val rate = roi / 100
        if (rate == 0.0) return ceil(loanAmount / tenure)
        return ceil(loanAmount * rate / (1 - (1 + rate).pow(-tenure.toDouble())))
    }

    /** A "Rate" fee is procFeeValue percent of the amount; any other type is the fixed procFeeValue. */
    private fun processingFee(): Double =
        if (procFeeType.lowercase().contains("rate")) procFeeValue / 100 * loanAmount else procFeeValue

    private fun showOffer() {
        findViewById<TextView>(R.id.selectedOfferAmount).text = formatRupees(loanAmount)
        findViewById<TextView>(R.id.loanMonthlyEMITV).text = formatRupees(emi())
        findViewById<TextView>(R.id.loanTenureTV).text = "$tenure Months"
        findViewById<TextView>(R.id.loanInterestRateTv).text = "$roi % per month"
        findViewById<TextView>(R.id.offerProcessingFeesTv).text = formatRupees(processingFee()) + " + GST"
        findViewById<TextView>(R.id.offerRepaymentAmountTv).text = formatRupees(emi() * tenure)
    }

    /**
     * The roi goes back as the yearly rate, ceil(monthly * 12), the form OfferListActivity submits
     * for an unedited offer.
     */
    private fun returnOffer() {
        val emi = emi()
        val data = Intent()
        data.putExtra("loanAmount", loanAmount.toString())
        data.putExtra("emi", emi.toString())
        data.putExtra("tenure", tenure.toString())
        data.putExtra("processingFeeAmount", processingFee().toString())
        data.putExtra("totalRepaymentAmount", (emi * tenure).toString())
        data.putExtra("roi", ceil(roi * 12).toString())
        setResult(RESULT_OK, data)
        finish()
    }

    override fun getAppIdValue(): Int? {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        // The injected view model is the loanprocess3 LoanProcessViewModel, a LoanUtilViewModel.
        return viewModel as LoanUtilViewModel?
    }
}
