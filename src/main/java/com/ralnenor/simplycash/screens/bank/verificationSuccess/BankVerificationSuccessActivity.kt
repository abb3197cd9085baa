/*
 * An Android screen shown after bank details are verified. It reuses the status_screen layout and
 * rewrites it as an approval notice with a repayment button, with the back and cancel buttons
 * hidden. onCreate reads the application and applicant ids that the companion start() functions
 * put into the intent, fills the views, then requests the loan details; onLoanDetailsLoaded closes
 * the screen with a toast when the result is null or carries an error. The repayment and help
 * actions each open another activity and finish this one, and the back key shows the logout dialog
 * instead of leaving.
 */
package com.ralnenor.simplycash.screens.bank.verificationSuccess

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.injection.bank.BankVerificationSuccessComponent
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import androidx.core.content.res.ResourcesCompat

class BankVerificationSuccessActivity : LoanUtilBaseActivity() {

    /**
     * Filled by Dagger injection at the top of onCreate; getViewModelValue casts it to
     * LoanUtilViewModel, so the injected component has to be one or that cast throws.
     */
    lateinit var viewModel: BankVerificationSuccessComponent
    /**
     * Both ids stay 0 until onCreate reads the intent extras, and Bundle.getInt also gives 0 when
     * a key is absent.
     */
    private var appId: Int = 0
    private var applicantId: Int = 0

    private fun fetchLoanAppData() {
        // showLoading is paired with the dismissLoading at the start of onLoanDetailsLoaded, which
        // clears the spinner whatever the result.
        showLoading()
        // The label string is passed through to the request as is; the request is keyed by appId,
        // so appId must already be read from the intent.
        viewModel.requestLoanDetails(
                "ValbeMexScreen-Get Loan App Details",
                appId
        ).observe(this) { loanApplication ->
            onLoanDetailsLoaded(loanApplication)
        }
    }

    /**
     * Handles three outcomes: null shows a generic toast and finishes, a non-null error shows that
     * error text and finishes, and anything else leaves the screen open.
     */
    private fun onLoanDetailsLoaded(loanApplication: LoanApplication?) {
        dismissLoading()
        if (loanApplication != null) {
            if (loanApplication.error != null) {
                val message = loanApplication.error!!
                Toast.makeText(this, message,
                        Toast.LENGTH_SHORT).show()
                finish()
            } else {

                // uiMap must be non-null when there is no error; the !! throws otherwise.
                if (loanApplication.uiMap!!.isNotEmpty()) {

                    var stepRecordId = 0
                    var stepSequenceNo = 0
                    for (stepDetails in loanApplication.uiMap!!) {


                        when (stepDetails!!.stepId!!) {
                            "18" -> {
                                stepRecordId = stepDetails.id!!
                                    stepSequenceNo = stepDetails.sequenceNo!!
                                break
                            }
                            else -> {
                            }
                        }
                    }
                    val numberOfSteps = loanApplication.uiMap!!.size
                }

            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Passes both ids and a source string on to the next screen, then finishes so this screen is
     * not left on the back stack.
     */
    private fun onRepaymentClicked(activity: BankVerificationSuccessActivity, v: View) {

        com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity.start(
                activity,
                appId = appId,
                applicantId = applicantId,
            "bankverifysuccess"
        )

        finish()
    }

    private fun onHelpClicked(activity: BankVerificationSuccessActivity, view: View) {
        // Finishing right after starting help means returning from help does not land on this
        // screen.
        HelpActivity.start(this, "")
        finish()
    }

    private fun onCancelClicked(activity: BankVerificationSuccessActivity, view: View) {
        showLoanCancelDialog("bankDetailsStatus-Cancel Loan App")
    }

    /**
     * The keys are shared by the start() functions, which write the extras, and by onCreate, which
     * reads them.
     */
    companion object {

        var appIdKey = "appId"
        var applicantIdKey = "applicantId"
        var stepNoKey = "stepNo"
        var showStepNoKey = "showStepNo"
        var messageKey = "message"

        /**
         * This overload writes no stepNo or message, so onCreate reads stepNo as 0 in that case.
         */
        fun start(context: Context, appId: Int, applicantId: Int, showStepNo: Int) {
            val intent = Intent(context, BankVerificationSuccessActivity::class.java)
            intent.putExtra(appIdKey, appId)
            intent.putExtra(applicantIdKey, applicantId)
            intent.putExtra(showStepNoKey, showStepNo)
            context.startActivity(intent)
        }

        fun start(
                context: Context,
                appId: Int,
                applicantId: Int,
                stepNo: Int,
                showStepNo: Int,
                message: String
        ) {
            val intent = Intent(context, BankVerificationSuccessActivity::class.java)
            intent.putExtra(appIdKey, appId)
            intent.putExtra(applicantIdKey, applicantId)
            intent.putExtra(stepNoKey, stepNo)
            intent.putExtra(showStepNoKey, showStepNo)
            intent.putExtra(messageKey, message)
            context.startActivity(intent)
        }
        /**
         * Same as the four-argument start.
         */
        fun launch(context: Context, appId: Int, applicantId: Int, showStepNo: Int) = start(context, appId, applicantId, showStepNo)

    }

    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    /**
     * The back key never closes this screen directly; it only opens the logout dialog.
     */
    override fun onBackPressed() {
        logOutDialog()
    }

    /**
     * Injection runs before super.onCreate, so viewModel is set before anything else in this
     * method or the base class can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.status_screen)
        val headline = resources.getString(R.string.bankDetailsStatusSuccessMssg)

        // extras!! throws if the activity was started without extras, so callers should go through
        // start() or launch().
        appId = intent.extras!!.getInt(appIdKey)
        applicantId = intent.extras!!.getInt(applicantIdKey)
        val stepNo = intent.extras!!.getInt(stepNoKey)
        val showStepNo = intent.extras!!.getInt(showStepNoKey)
        // The step-details view is shown and reused as a "Congratulations!" heading: 18sp, bold
        // Montserrat, black.
        ViewUtils.hide(findViewById(ViewIds.statusBackBt))
        ViewUtils.hide(findViewById(ViewIds.statusCancelBt))
        ViewUtils.show(findViewById(ViewIds.statusStepDetailsTv))
        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv)
                .text = resources.getString(R.string.congratulations) + "!"
        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                18f
        )
        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).typeface=
                ResourcesCompat.getFont(applicationContext,R.font.montserrat_bold)
        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).setTextColor(
                resources
                        .getColor(
                                R.color.black
                        )
        )
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).text =
                resources.getString(R.string.repayment)

        findViewById<AppCompatTextView>(ViewIds.statusMessageTv).text =
                resources.getString(R.string.bankDetailsStatusSuccessMssg)

        // API 24 and up use the two-argument fromHtml with compact mode; older versions fall back
        // to the one-argument form. Both render the same markup, with "APPROVED" in bold green.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


            findViewById<AppCompatTextView>(ViewIds.statusMessageTv).text =
                    Html.fromHtml(
                            "<br/>Your loan request is <b><font color='#0BA544'> APPROVED</font> </b> & cash in bank is only few clicks away <br/><br/><br/> Thank you for verifying your bank details with us",
                            FROM_HTML_MODE_COMPACT
                    )
        } else {


            findViewById<AppCompatTextView>(ViewIds.statusMessageTv).text =
                    Html.fromHtml(
                            "<br/>Your loan request is <b><font color='#0BA544'> APPROVED</font></b> & cash in bank is only few clicks away <br/><br/><br/> Thank you for verifying your bank details with us"
                    )
        }

        // GONE also removes the cancel button from the layout, not just from sight.
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).visibility = View.GONE

        fetchLoanAppData()

        // The forward button, relabelled "repayment" above, leads to the repayment flow.
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).setOnClickListener { v ->
            onRepaymentClicked(
                    this,
                    v
            )
        }

        // The floating help button opens the help screen.
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener { v ->
            onHelpClicked(this,
                    v
            )
        }
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).setOnClickListener { v ->
            onCancelClicked(this,
                    v
            )
        }

    }

}
