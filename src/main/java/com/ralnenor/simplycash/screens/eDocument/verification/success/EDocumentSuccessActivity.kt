/*
 * Shows the e-document success status screen. onCreate reads the app id, applicant id and message
 * from the intent, then fetches the loan application through the injected view model. The observer
 * looks through the application's uiMap for the entry whose stepId is "14" and stores its id and
 * sequence number. The Continue button passes those values to the base class's step-marking call
 * and opens ObnoVoNewActivity. Back press and the cancel button both show the loan-cancel dialog
 * instead of leaving.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import dagger.android.AndroidInjection
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoNewActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import javax.inject.Inject

class EDocumentSuccessActivity : LoanUtilBaseActivity() {

    /**
     * It must also be a LoanUtilViewModel, since getViewModelValue casts it to that type.
     */
    @Inject
    lateinit var viewModel: EDocumentSuccessContracts.ViewModel

    private var messageString = ""
    var appId = 0
    var applicantId = 0
    var showStepNo = 6
    /**
     * Both stay -1 until the observer finds a uiMap entry with stepId "14", and are sent as -1 if
     * none matches.
     */
    var stepNo = -1
    var screenId = -1
    var totalStepNo = 6
    /**
     * This is assigned only in the observer, so Continue relies on the loan details having already
     * arrived.
     */
    private lateinit var loanApplication: LoanApplication

    override fun onBackPressed() {
        showLoanCancelDialog("eDocumentSuccess-Cancel Loan App")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is set before anything in the base
        // class can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.status_screen)

        messageString = getResources().getString(R.string.eDocumentSuccessString)
        // The extras must be present, and start supplies all three keys read here.
        appId = getIntent().getExtras()!!.getInt(APP_ID)
        applicantId = getIntent().getExtras()!!.getInt(APPLICANT_ID)
        messageString = getIntent().getExtras()!!.getString(MESSAGE)!!
        // An empty message leaves the layout's own text in the status view.
        if (messageString.length > 0) {
            findViewById<AppCompatTextView>(ViewIds.statusMessageTv).text = messageString
        }

        fetchLoanAppData()
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).setOnClickListener { onBackPressed() }
        ViewUtils.show(findViewById<AppCompatTextView>(ViewIds.statusCancelBt))

        // The label always uses the fixed showStepNo of 6, giving "Step 6 of N", where N is the
        // totalSteps resource.
        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).text =
            "Step " + showStepNo + " of " + getResources().getInteger(R.integer.totalSteps)
        ViewUtils.hide(findViewById<AppCompatTextView>(ViewIds.statusBackBt))
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            HelpActivity.start(this, "")
            finish()
        }

        findViewById<AppCompatButton>(ViewIds.statusForwardBt).text =
            resources.getString(R.string.Continue)
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).setOnClickListener {
            // The values come from the matched uiMap entry. For example, an entry with id 31 and
            // sequenceNo 5 gives screenId 31 and stepNo 5.
            markStepAsInCompletedPostSanction(
                "E-Document-Mark As Complete",
                appId, applicantId, screenId, -1, stepNo, -1,
                loanApplication.uiMap!!
            )
            val intent = Intent(this, ObnoVoNewActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            startActivity(intent)
            finish()
            finish()
        }
    }

    private fun fetchLoanAppData() {

        showLoading()
        // A null result or one that carries an error shows a toast and closes the screen.
        viewModel.requestLoanDetails(
            "eDocumentSuccess-Get Loan App Details",
            appId,
        ).observe(this, {
            dismissLoading()
            if (it != null) {
                if (it.error != null) {
                    Toast.makeText(
                        this,
                        it.error!!,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    finish()
                } else {
                    loanApplication = it
                    if (!loanApplication.uiMap!!.isEmpty()) {
                        // The first matching entry wins, and the loop stops there.
                        for (item in loanApplication.uiMap!!) {
                            // step "14" is the e-document success step in the loan flow
                            if (item!!.stepId!! == "14") {
                                screenId = item.id!!
                                stepNo = item.sequenceNo!!
                                break
                            }
                        }

                        // totalStepNo becomes the uiMap size, for example 9 for nine entries. An
                        // empty map leaves it at 6.
                        totalStepNo = loanApplication.uiMap!!.size
                    }
                }
            } else {
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                )
                    .show()
                finish()
            }
        })
    }

    /**
     * The base class uses this to find which application its shared loan calls apply to.
     */
    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    companion object {
        const val TAG = "eDocumentSuccess"
        var APP_ID = "appId"
        var APPLICANT_ID = "applicantId"
        var SHOWN_STEP_NO = "showStepNo"
        var STEP_NO = "StepNo"
        var MESSAGE = "message"
        /**
         * This puts in the APP_ID, APPLICANT_ID and MESSAGE extras that onCreate reads with
         * non-null assertions.
         */
        fun start(context: Context, appId: Int, applicantId: Int, message: String) {
            val intent = Intent(context, EDocumentSuccessActivity::class.java)
            intent.putExtra(APP_ID, appId)
            intent.putExtra(EDocumentSuccessActivity.APPLICANT_ID, applicantId)
            intent.putExtra(MESSAGE, message)
            context.startActivity(intent)
        }
    }
}
