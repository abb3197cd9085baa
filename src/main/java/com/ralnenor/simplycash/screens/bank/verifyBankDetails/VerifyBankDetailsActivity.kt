/*
 * An Android screen that asks the user to confirm their bank details before the loan continues.
 * onCreate reads the ids, sets the texts and button handlers in inits, then loads the loan
 * details. When they arrive, the first uiMap step whose stepId is "10" gives the record id and
 * sequence number passed to markStepAsInProgressDuringPostSantion. The edit button jumps to bank
 * selection and finishes this screen.
 */
package com.ralnenor.simplycash.screens.bank.verifyBankDetails

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import address.repo.BankVerificationPresenter
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity

class VerifyBankDetailsActivity : LoanUtilBaseActivity() {

    /**
     * Injected in onCreate; getViewModelValue casts it to LoanUtilViewModel.
     */
    lateinit var viewModel: BankVerificationPresenter
    private var appId: Int = 0
    private var applicantId: Int = 0
    /**
     * These defaults are sent as they are when no step "10" is found: an empty uiMap or no match
     * gives stepRecordId -1 and stepSequenceNo 1.
     */
    private var stepSequenceNo: Int = 1
    private var stepRecordId: Int = -1

    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails(
                "verifyBankDetails-Get Loan App Details",
                appId
        ).observe(this) {
            onLoanDetailsLoaded(it)
        }
    }

    private fun onLoanDetailsLoaded(loanApplication: LoanApplication?) {
        dismissLoading()
        if (loanApplication != null) {
            if (loanApplication.error != null) {
                val message = loanApplication.error!!
                Toast.makeText(this, message,
                        Toast.LENGTH_SHORT).show()
                finish()
            } else {

                if (loanApplication.uiMap!!.isNotEmpty()) {

                    // break keeps the first matching entry; a later step "10" is ignored.
                    for (stepDetails in loanApplication.uiMap!!) {


                        // A null entry or a null stepId throws here because of the !!.
                        when (stepDetails!!.stepId!!) {
                            "10" -> {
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

                // Runs whenever there is no error, even for an empty uiMap, in which case the
                // default ids above are used.
                markStepAsInProgressDuringPostSantion(
                        "verifyBankDetails-mark step as in progress-post sanction",
                        appId,
                        applicantId,
                        stepRecordId,
                        stepSequenceNo,
                        loanApplication?.uiMap!!
                )

            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Sets the static texts and wires both buttons; it runs before fetchLoanAppData.
     */
    private fun inits() {
        findViewById<AppCompatTextView>(ViewIds.verifyBankDetailsHeadlineTv).text = resources.getString(R.string.verifyBankDetailsHeadline)
        findViewById<AppCompatTextView>(ViewIds.verifyBankDetailsMessageTv).text = resources.getString(R.string.verifyBankDetailsMessage)
        findViewById<AppCompatTextView>(ViewIds.verifyBankDetailsEditBt).setOnClickListener {

            // Opens bank selection with the same ids and finishes, so this screen is not returned
            // to.
            NewBankSelectionActivity.start(this, appId, applicantId)
            finish()
        }
        findViewById<AppCompatButton>(ViewIds.verifyBankDetailsContinueBt).setOnClickListener {
            proceed()
        }
    }

    // The continue button currently does nothing
    private fun proceed() {
    }

    /**
     * The keys are private, so whoever starts this screen must put the extras under the literal
     * names "appId" and "applicantId".
     */
    companion object {

        private var appIdKey = "appId"

        private var applicantIdKey = "applicantId"

    }

    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_bank_details)
        // extras!! throws if the intent has no extras; a missing key reads as 0.
        appId = intent.extras!!.getInt(appIdKey)
        applicantId = intent.extras!!.getInt(applicantIdKey)
        inits()
        // The step is only marked in progress once this request returns a result without an error.
        fetchLoanAppData()
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }
}
