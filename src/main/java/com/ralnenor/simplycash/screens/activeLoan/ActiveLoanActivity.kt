/*
 * Shows one active loan and lets the user pay towards it. onCreate reads appId and applicantId
 * from the intent. When the applicant id is not positive, it first loads the loan application to
 * find one, then loads the loan details. The details fill the views, mark the drawer's loan rows
 * active and are kept in loanDetails. The pay and cancel buttons read that saved value, so before
 * it arrives pay sends 0.0 and cancel does nothing. A payment runs in three steps: token fetch,
 * SDK transaction, then posting the result to the server before handing over to the payment
 * details screen.
 */
package com.ralnenor.simplycash.screens.activeLoan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import activeloan.di.ActiveLoanRepository
import app.analytics2.UserRepositoryImpl
import app.resources2.ViewIds
import app.session.ConsentViewModel
import app.ui.AppUtils
import app.ui.DateFormatter
import app.ui.formatRupees
import app.ui.visible
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.baseNavigation.BaseNavigationActivity
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.ActiveLoanDetails
import com.ralnenor.simplycash.data.remote.loan.model.CancelLoanAppMessages
import com.ralnenor.simplycash.data.remote.loan.model.CustomerOS
import com.ralnenor.simplycash.data.remote.loan.model.ObnoVo
import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentDetailsActivity
import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity
import org.json.JSONObject
import za.MessageScreenConfig

import dagger.android.AndroidInjection

/**
 * The active-loan screen: the loan's figures from the server, Pay now through the payment SDK (the
 * status goes to the server, then the payment details screen shows it), the payment history and the
 * cancellation terms. Once the loan is loaded it tells the drawer that the loan is active.
 */
class ActiveLoanActivity : BaseNavigationActivity() {

    @JvmField
    var appPreferences2: AppPreferences? = null

    /**
     * Every server call uses this with !!, so it must be set before onCreate reaches its first
     * load.
     */
    @JvmField
    var viewModel: ActiveLoanRepository? = null

    /**
     * -1 marks an id the intent did not carry. onCreate replaces applicantId from the loan
     * application when it is not positive.
     */
    private var appId = -1
    private var applicantId = -1
    /**
     * Null until the first successful load. The click handlers fall back to 0.0, or return early,
     * while it is null.
     */
    private var loanDetails: ActiveLoanDetails? = null

    companion object {

        private const val PAYTM_REQUEST_CODE = 102

        /**
         * The extra keys AppId and ApplicantId must match the ones onCreate reads.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, ActiveLoanActivity::class.java)
            intent.putExtra("AppId", appId)
            intent.putExtra("ApplicantId", applicantId)
            from.startActivity(intent)
        }

        /**
         * Started from the navigation drawer, whose "active loan index" and "id" are the appId and
         * applicantId that this screen (setActiveLoanState) or LoanActivity hands it.
         */
        fun launch(from: Activity, activeLoanIndex: Int, activeLoanId: Int) = start(from, activeLoanIndex, activeLoanId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the order dagger-android expects of activities,
        // so the fields are filled before any base class setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        appId = intent.getIntExtra("AppId", -1)
        applicantId = intent.getIntExtra("ApplicantId", -1)
        setContentView(R.layout.activity_active_loan)
        findViewById<View>(ViewIds.nextInstallmentPayNowBtn).setOnClickListener {
            // The amount is read at click time, so a tap before the details load asks to pay 0.0.
            payNow(loanDetails?.customerOS?.nextEMIAmount ?: 0.0)
        }
        findViewById<View>(ViewIds.activeLoanDetailsOverDuePayNowBt).setOnClickListener {
            // overDue is a string. An empty value, or one that does not parse, falls back to 0.0.
            payNow(loanDetails?.customerOS?.overDue?.toDoubleOrNull() ?: 0.0)
        }
        findViewById<View>(ViewIds.paymentHistoryCV).setOnClickListener { PaymentHistoryActivity.start(this, appId) }
        findViewById<View>(ViewIds.cancelLoanBtnCv).setOnClickListener { onCancelLoanClick() }
        // Home hands on no applicant id: it is the loan application's applicant.
        if (applicantId > 0) fetchLoanDetails() else {
            showLoading()
            viewModel!!.getLoanApplication(appId).observe(this) {
                // Takes the first applicant's id. If the application is null or has no applicants,
                // the old value is kept and the details load anyway. Each value this LiveData
                // emits starts a fresh details load.
                applicantId = it?.applicant?.firstOrNull()?.id ?: applicantId
                fetchLoanDetails()
            }
        }
    }

    /**
     * Only the fourth flag varies, taken from the stored referral status; the others are fixed.
     */
    override fun getNavigationItems(): MessageScreenConfig = MessageScreenConfig(
        this, true, true, true, appPref1!!.referealEnableStatus, true, true, true, false, true, true, true, true, true, true
    )

    override fun getNavTitle(): String = resources.getString(R.string.ActiveLoan)

    override fun getAppIdValue(): Int? = appId

    override fun getUserRepository(): UserRepositoryImpl? = null

    override fun getAuthRepository(): ActiveLoanRepository? = viewModel

    override fun getSecondaryLogoutService(): ConsentViewModel? = null

    override fun finishActivity() {
        finish()
    }

    private fun fetchLoanDetails() {
        showLoading()
        // Each emission is either an error, shown as a toast while earlier details stay in place,
        // or new details that replace loanDetails and rebind the views.
        viewModel!!.getActiveLoanDetails(appId).observe(this) {
            dismissLoading()
            if (it.error != null) {
                Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
            } else {
                loanDetails = it
                bindLoanDetails(it)
            }
        }
    }

    private fun bindLoanDetails(details: ActiveLoanDetails) {
        // The drawer's Active loan and Loan documents rows now open this screen and the documents.
        setActiveLoanState(appId, applicantId, true)
        // A null flag is passed as "0", which ViewLoanDocumentActivity treats as no insurance and
        // hides that document.
        setInsuranceApplicable(details.isInsuranceApplicable ?: "0")
        // A missing block is replaced by a default-constructed one, so the bindings below read its
        // default fields instead of null.
        val os = details.customerOS ?: CustomerOS()
        val obnoVo = details.obnoVo ?: ObnoVo()
        findViewById<AppCompatTextView>(ViewIds.activeLoanRefNoDataTv).text = details.lmsLanNo
        findViewById<AppCompatTextView>(ViewIds.activeLoanAmtAmountTv).text = os.loanAmount.formatRupees()
        findViewById<AppCompatTextView>(ViewIds.activeLoanDetailsEmiAmountTv).text = os.nextEMIAmount.formatRupees()
        findViewById<AppCompatTextView>(ViewIds.activeLoanDetailsDueDateTv).text = DateFormatter().formatDate(os.dueDate)
        // For example, overDue "1250.5" is shown in rupees and reveals the pay button. "0", "" or
        // any text that does not parse gives 0.0.
        val overDue = os.overDue.toDoubleOrNull() ?: 0.0
        findViewById<AppCompatTextView>(ViewIds.activeLoanDetailsOverDueAmountTv).text = overDue.formatRupees()
        // The button is only ever made visible here, never hidden, so a later load with nothing
        // overdue leaves it showing from an earlier one.
        if (overDue > 0) findViewById<View>(ViewIds.activeLoanDetailsOverDuePayNowBt).visible()
        findViewById<AppCompatTextView>(ViewIds.activeLoanDetailsRemainingAmountTv).text = os.remainingAmount.formatRupees()
        // For example, a remainingTenure of 8 and a tenure of 12 read "8 of 12 months".
        findViewById<AppCompatTextView>(ViewIds.activeLoanDetailsRepaymentTimeTv).text = "${os.remainingTenure} of ${os.tenure} months"
        findViewById<AppCompatTextView>(ViewIds.ActiveLoanROITv).text = "${obnoVo.roi} %"
        findViewById<AppCompatTextView>(ViewIds.ActiveLoanBankNameTv).text = obnoVo.beneficiaryBankName
        findViewById<AppCompatTextView>(ViewIds.ActiveLoanTransferToAccTv).text = AppUtils.maskAllButLastFour(obnoVo.accountNo)
    }

    /** Gets the payment token for the amount, then runs the payment SDK on it. */
    private fun payNow(amount: Double) {
        showLoading()
        // The amount goes as its Double string, so 1500.0 is sent as "1500.0". The answer is
        // either a JSON token or a plain error text.
        viewModel!!.fetchByPage(appId, applicantId, amount.toString()).observe(this) {
            dismissLoading()
            // Any answer that is not valid JSON is treated as a message and shown as a toast.
            if (isJSONValid(it)) {
                val token = JSONObject(it)
                // optString gives "" for any missing key, so a partial token still builds an
                // order.
                val order = PaytmOrder(token.optString("orderId"), token.optString("mid"), token.optString("txnToken"),
                    token.optString("amount"), token.optString("callbackUrl"))
                TransactionManager(order, object : PaytmPaymentTransactionCallback {
                    override fun onTransactionResponse(bundle: Bundle) = sendPaymentStatus(bundle)
                }).startTransaction(this, PAYTM_REQUEST_CODE)
            } else {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Sends the payment's answer to the server and shows it on the payment details screen. */
    private fun sendPaymentStatus(bundle: Bundle) {
        val payment = JSONObject()
        // Every value is read with getString, so a value stored under another type comes back
        // null, and JSONObject.put with null leaves that key out.
        for (key in bundle.keySet()) payment.put(key, bundle.getString(key))
        showLoading()
        // The server's answer is not inspected: whatever it returns, the details screen opens with
        // the SDK's own result, and this screen closes.
        viewModel!!.postJson(appId, payment).observe(this) {
            dismissLoading()
            PaymentDetailsActivity.start(this, appId, applicantId, payment.toString())
            finish()
        }
    }

    private fun onCancelLoanClick() {
        // Taps before the details have loaded do nothing.
        val details = loanDetails ?: return
        val messages = details.cancelLoanAppMessages ?: CancelLoanAppMessages()
        // Missing values are sent as "", "0" or "0.0". Numbers go as Double strings, so a
        // loanAmount of 50000 arrives as "50000.0".
        CancelLoanDetailActivity.start(this, details.lmsLanNo ?: "", messages.cancelLoanScreen, messages.cancelLoanRequest,
            messages.popUpScreen, (details.customerOS?.loanAmount ?: 0.0).toString(), (details.obnoVo?.roi ?: 0.0).toString(),
            details.obnoVo?.firstInstallmentDate ?: "", details.totalLoanAmount ?: "0", messages.lastDatetoCancel, messages.emailId)
    }
}
