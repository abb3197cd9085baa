/*
 * Shows the confirmation step reached after work details are shared and lets the user submit the
 * loan application from it. onCreate reads the application and applicant ids from the launching
 * intent, fills the status layout and loads the loan details. The details supply the item ids of
 * steps "6" and "9", which the forward button later passes to submitAAlnoTro along with both ids.
 * The submit result picks the next screen: the submit status screen on success, or the office map
 * screen on any other non-null reply.
 */
package com.ralnenor.simplycash.screens.alnoTroSubmit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.resources2.ViewIds
import app.ui.disableButton
import app.ui.enableButton

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton

import app.di.valbemex.LoanProcessViewModel

import dagger.android.AndroidInjection

import javax.inject.Inject

class AlnoTroSubmitActivity : LoanUtilBaseActivity() {

    /**
     * Injected by AndroidInjection.inject in onCreate, so it is only usable after that call.
     */
    @Inject
    lateinit var viewModel: LoanProcessViewModel

    private var appId = 0

    private var applicantId = 0

    private var uiMapSize = 0

    /**
     * Stays -1 if the loaded uiMap has no entry with stepId "6"; that -1 is then sent as is on
     * submit.
     */
    private var step6ItemId: Int = -1

    private var step9ItemId: Int = -1

    /**
     * Shown in the step label, so with a totalSteps of 5 the label reads "Step 3 of 5".
     */
    private var currentStep = 3

    /**
     * Time of the previous back press, starting at 0 so the first press always falls outside the
     * 2000 ms window.
     */
    private var lastBackPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is set before any base class setup can
        // reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.status_screen_new_ui)

        // getInt returns 0 for a missing key, but the !! throws if the intent carries no extras at
        // all.
        appId = intent.extras!!.getInt(appIdExtra)
        applicantId = intent.extras!!.getInt(applicantIdExtra)

        val description = resources.getString(R.string.thank_you_for_sharing_work_details_with_us)


        findViewById<AppCompatTextView>(ViewIds.statusMessageTv).text = description
        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).text =
            "Step " + currentStep + " of " + resources.getInteger(R.integer.totalSteps)
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).text =
            resources.getString(R.string.proceed)

        findViewById<AppCompatImageView>(ViewIds.statusLogoIv).setImageDrawable(
            resources.getDrawable(R.drawable.ic_work_details_thank_you, null)
        )

        findViewById<AppCompatButton>(ViewIds.statusForwardBt).setOnClickListener {
            onForwardClick(it)
        }

        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            onHelpClick(it)
        }

        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).setOnClickListener {
            onCancelClick(it)
        }

        // Analytics "start" is sent only after appId has been read, because sendAnalytics skips
        // ids of 0 or less.
        loadLoanDetails()
        sendAnalytics("start")
    }

    private fun loadLoanDetails() {
            showLoading()
            viewModel.requestLoanDetails("alnoTroSubmit-Get Loan App Details", appId)
                .observe(this@AlnoTroSubmitActivity) {
                    onLoanDetailsLoaded(it)
                }
    }

    /**
     * A null result and an error result both show a toast and finish the screen. Otherwise the
     * first uiMap entry with stepId "6" and the first with stepId "9" supply the step item ids.
     * dismissLoading runs on every path.
     */
    private fun onLoanDetailsLoaded(loanApplication: LoanApplication?) {
        if (loanApplication != null) {

            if (loanApplication.error != null) {
                Toast.makeText(
                    this@AlnoTroSubmitActivity,
                    """${loanApplication.error}""",
                    Toast.LENGTH_SHORT
                )
                    .show()
                finish()

            } else if (loanApplication.uiMap!!.isNotEmpty()) {
                for (stepInfo in loanApplication.uiMap!!) {
                    // The !! throws on a null entry or a null stepId before any match is tried.
                    when (stepInfo!!.stepId!!) {
                        "6" -> {
                            step6ItemId = stepInfo.id!!
                            // Evaluated only for its non-null assertion, so a null sequenceNo on
                            // the matched entry throws here.
                            stepInfo.sequenceNo!!
                            // The break leaves the for loop, so only the first "6" entry counts
                            // even if there are duplicates.
                            break
                        }
                    }
                }
                for (stepInfo in loanApplication.uiMap!!) {
                    when (stepInfo!!.stepId!!) {
                        "9" -> {
                            step9ItemId = stepInfo.id!!
                            stepInfo.sequenceNo!!
                            break
                        }
                    }
                }
                uiMapSize = loanApplication.uiMap!!.size
            }

        } else {
            Toast.makeText(
                this@AlnoTroSubmitActivity,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
        dismissLoading()
    }

    private fun onForwardClick(view: View) {
        (view as AppCompatButton).disableButton()
        submitLoanApplication()
    }

    private fun onHelpClick(view: View) {
        HelpActivity.start(this, "")
        finish()

    }

    private fun onCancelClick(view: View) {
        showLoanCancelDialog("alnoTroSubmit-Cancel Loan App")
    }

    private fun submitLoanApplication() {
        showLoading()

        viewModel.submitAlnoTro(step6ItemId, step9ItemId, appId, applicantId).observe(this) {
            // The reply is lowercased and trimmed before matching, so " SUCCESS " takes the
            // success branch.
            when (it?.lowercase()?.trim()) {
                // A null reply keeps the user on this screen so they can tap Proceed again.
                null -> {
                    findViewById<AppCompatButton>(ViewIds.statusForwardBt).enableButton()
                    Toast.makeText(
                        this@AlnoTroSubmitActivity,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissLoading()
                }

                "Success".lowercase() -> {
                    findViewById<AppCompatButton>(ViewIds.statusForwardBt).disableButton()
                    customToast("Loan Application Successfully Submitted")
                    dismissLoading()
                    sendAnalytics("end")
                    BelviVelSubmitStatusActivity.launch(this, appId, applicantId)
                    finish()
                }

                else -> {
                    findViewById<AppCompatButton>(ViewIds.statusForwardBt).enableButton()
                    sendAnalytics("end")
                    NewOfficeMapsActivity.start(this, appId, applicantId, "onBack", null)
                    finish()
                    dismissLoading()
                }
            }


        }


    }

    private fun sendAnalytics(type: String) {
        // Ids of 0 or less send nothing. Any type other than "start", matched ignoring case, is
        // reported as END.
        if (appId > 0) {
            if (type.equals("start", true)) {
                viewModel.sendAnalyticsData(
                    "alnoTroSubmit",
                    appId,
                    "Alnotro Submit",
                    "ALNOTRO_SUBMIT",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "alnoTroSubmit",
                    appId,
                    "Alnotro Submit",
                    "ALNOTRO_SUBMIT",
                    "END",
                    null
                )
            }
        }
    }

    override fun onBackPressed() {
        // A second press within 2000 ms closes every activity in the task. For example, presses at
        // t and t+1500 exit, while presses at t and t+2500 only show the toast again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            this.finishAffinity()
        } else {
            Toast.makeText(
                this, getString(R.string.app_exit_text), Toast.LENGTH_SHORT
            ).show()
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * Gives LoanUtilBaseActivity the injected view model.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel
    }

    override fun getAppIdValue(): Int {
        return appId
    }


    companion object {

        val appIdExtra: String = "appId"

        val applicantIdExtra: String = "applicantId"

        /**
         * Puts both ids under the same keys that onCreate reads back.
         */
        fun start(context: Context, appId: Int, applicantId: Int) {
            val intent = Intent(context, AlnoTroSubmitActivity::class.java)
            intent.putExtra(appIdExtra, appId)
            intent.putExtra(applicantIdExtra, applicantId)
            context.startActivity(intent)
        }
    }

}
