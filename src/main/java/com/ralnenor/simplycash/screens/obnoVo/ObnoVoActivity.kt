/*
 * Drives the loan confirmation screen. It loads the loan application, finds the UI map item for
 * step "15", marks that step in progress, then loads and shows the confirmation details. onCreate
 * also sends a START analytics event and shows a presentment dialog that cannot be cancelled; its
 * message comes from app init preferences. Confirm sends appId and the step's item id. A "success"
 * reply marks the step and opens LoanApprovedDetailsActivity with the stored details. A
 * stage-reversal reply opens the reversal dialog, and any other reply is toasted. Cancel and back
 * hand navigation to UiMapNavigator for step "15", falling back to the default back behaviour if
 * that throws.
 */
package com.ralnenor.simplycash.screens.obnoVo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity

import app.feedback.LoanConfirmViewModel
import app.ui.UiMapNavigator
import app.ui.formatRupees
import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_loan_confirm.*

import javax.inject.Inject

class ObnoVoActivity : LoanUtilBaseActivity() {

    @Inject
    lateinit var viewModel: LoanConfirmViewModel
    /**
     * Set only in onLoanApplicationLoaded; onLoanConfirmed and onBackPressed read it, and reading
     * it before the load succeeds throws.
     */
    private lateinit var loanApplication: LoanApplication

    private var appId = 0
    private var applicantId = 0
    /**
     * Keeps -1, with sequenceNo keeping 1, when no UI map item has stepId "15"; those defaults are
     * then passed on to the step marking and confirm calls.
     */
    private var uiMapItemId = -1
    private var sequenceNo = 1
    /**
     * Stays null until a details response arrives without an error; onLoanConfirmed uses null to
     * decide whether to fetch the details again.
     */
    private var confirmLoanDetails: ConfirmLoanDetails? = null
    private var fadeAnimation: Animation? = null

    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    /**
     * Helper method to start the Loan Confirmation Screen
     *
     * @param from        context from
     * @param appId       get application id
     * @param applicantId get applicant id
     */
    companion object {

        /**
         * Both ids go in as Int extras, and fetchIntentData reads them back with getInt, so a 0 id
         * is treated as absent.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, ObnoVoActivity::class.java).apply {
                putExtra("applicantId", applicantId)
                putExtra("appId", appId)
            }
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_confirm)

        // Must run first, because sendAnalytics, fetchLoanAppData and the later calls all use
        // appId and applicantId.
        fetchIntentData()
        inits()
        sendAnalytics()
        fetchLoanAppData()
        // The dialog opens while the application request is still in flight; closing it does not
        // wait for the data.
        showPresentmentDialog()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun inits() {
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_animation)

        loanConfirmConfirmBt.startAnimation(fadeAnimation)

        loanConfirmConfirmBt.setOnClickListener(::onConfirmClicked)
        loanConfirmCancelBt.setOnClickListener(::onCancelClicked)
        fab_help.setOnClickListener(::onHelpClicked)
    }

    // region onCLicks
    /**
     * Method to handle confirm button click event
     *
     * @param view view
     */
    private fun onConfirmClicked(view: View) {
        confirmLoan()
    }

    /**
     * Method to handle cancel click event
     *
     * @param view view
     */
    private fun onCancelClicked(view: View) {
        onBackPressed()
    }

    /**
     * Method to handle help button click event
     *
     * @param view view
     */
    private fun onHelpClicked(view: View) {
        // This screen finishes after opening help, so leaving help does not return here.
        HelpActivity.start(this, "")
        finish()
    }

    /*
    Function to send analytics data
     */
    private fun sendAnalytics() {
        viewModel.sendAnalyticsData(
            "ObnoVoScreen",
            appId,
            "eDocument",
            "LOAN_CONFIRMATION",
            "START",
            null
        )
    }
    // endregion


    // region Helper Methods

    /**
     * Method to fetch loan application id and applicant id from intent
     */
    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }

        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
    }

    /**
     * Fetch loan application data
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails(
            "ObnoVoScreen-Get Loan App Details",
            appId
        ).observe(this, ::onLoanApplicationLoaded)
    }

    /**
     * Function to update UI after loan confirm response
     *
     * @param response response
     */
    private fun onConfirmResponse(response: String?) {
        dismissLoading()
        if (response == null) {
            val toast = Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
        } else {            /**
             * if Success call [.onLoanConfirmed] method
             */
            if (response.toLowerCase().trim() == "Success".toLowerCase()) {
                onLoanConfirmed()
            } else if (response.contains(Constants.STAGE_REVERSAL_REQUESTED)) {
                showStageReversalDialog(this, appId, applicantId )
            } else {
                val toast = Toast.makeText(this, response, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Method to request loan confirmation
     */
    private fun confirmLoan() {
        showLoading()
        // If step "15" was not found, uiMapItemId is still -1 when it is sent here.
        viewModel.confirmLoan(appId, uiMapItemId).observe(this, ::onConfirmResponse)
    }

    /**
     * Called once the loan is confirmed
     */
    private fun onLoanConfirmed() {
        // Without stored details, this branch only reloads and shows them; it neither marks the
        // step nor navigates, so the user must press confirm again.
        if (confirmLoanDetails != null) {
            markStepAsInCompletedPostSanction(
                "ObnoVoScreen - Mark As Complete",
                appId, applicantId, uiMapItemId, -1, sequenceNo, -1, loanApplication.uiMap!!
            )
            // Finishing here means back from the approved details screen does not return to
            // confirmation.
            LoanApprovedDetailsActivity.start(this, appId, applicantId, confirmLoanDetails!!)
            finish()
        } else {
            loadConfirmLoanDetails()
        }
    }

    /**
     * Observer for LoanApplication Details API
     *
     * @param loanApplication
     */
    private fun onLoanApplicationLoaded(loanApplication: LoanApplication?) {
        dismissLoading()
        // The screen cannot continue without the application, so a null result or an error both
        // toast and finish.
        if (loanApplication == null) {
            val toast = Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
            finish()
        } else {
            if (loanApplication.error != null) {
                val toast = Toast.makeText(this, loanApplication.error!!, Toast.LENGTH_SHORT)
                toast.show()
                finish()
            } else {
                this.loanApplication = loanApplication

                // Scans uiMap in order and keeps the first item whose stepId is "15"; for stepIds
                // "12" and "15", the second item's id and sequenceNo are used. The !! operators
                // throw if uiMap, an item or its stepId is null.
                if (loanApplication.uiMap!!.isNotEmpty()) {
                    for (uiMap in loanApplication.uiMap!!) {
                        if (uiMap!!.stepId!! == "15") {
                            uiMapItemId = uiMap.id!!
                            sequenceNo = uiMap.sequenceNo!!
                            break
                        }
                    }
                    loanApplication.uiMap!!.size
                }

                // Runs even when no item matched, in which case it gets the defaults -1 and 1.
                markStepAsInProgressDuringPostSantion(
                    "ObnoVoScreen-mark step as in progress-post sanction",
                    appId,
                    applicantId,
                    uiMapItemId,
                    sequenceNo,
                    loanApplication.uiMap!!
                )
                // The details are loaded only after the application has loaded, so the step ids
                // above are set before the user can get a successful confirm.
                loadConfirmLoanDetails()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadConfirmLoanDetails() {
        showLoading()
        viewModel.getConfirmLoanDetails(appId)
            .observe(this, ::onConfirmLoanDetailsLoaded)
    }

    /**
     * Observer for Confirm Loan Details API
     *
     * @param confirmLoanDetails confirmLoanDetails
     */
    private fun onConfirmLoanDetailsLoaded(confirmLoanDetails: ConfirmLoanDetails?) {
        if (confirmLoanDetails == null) {
            val toast = Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
            finish()
        } else {
            // The reversal marker is checked before the generic error, so it opens the dialog
            // instead of toasting and finishing. Loading is dismissed here because the early
            // return skips the dismiss at the end.
            if (confirmLoanDetails.error != null && confirmLoanDetails.error!!.contains(Constants.STAGE_REVERSAL_REQUESTED)) {
                showStageReversalDialog(this, appId, applicantId)
                dismissLoading()
                return
            }
            if (confirmLoanDetails.error != null) {
                val toast =
                    Toast.makeText(this, confirmLoanDetails.error!!, Toast.LENGTH_SHORT)
                toast.show()
                finish()
            } else {
                // Each field is written only when present, so a missing value leaves that view's
                // text as the layout set it.
                this.confirmLoanDetails = confirmLoanDetails
                if (!confirmLoanDetails.name.isNullOrEmpty()) loanConfirmTitleTv.text =
                    resources.getString(R.string.confLoanDetailsTitlePrefix) + " " + confirmLoanDetails.name
                if (confirmLoanDetails.lmsAppId != null) loanConfirmApplicationDataTv.text =
                    confirmLoanDetails.lmsAppId.toString()
                if (confirmLoanDetails.disbursementAmount != null) loanConfirmDisbAmntDataTv.text =
                    confirmLoanDetails.disbursementAmount!!.toDouble().formatRupees()
                if (!confirmLoanDetails.beneficiaryBankName.isNullOrEmpty()) loanConfirmBankNameDataTv.text =
                    confirmLoanDetails.beneficiaryBankName
                if (!confirmLoanDetails.accountNo.isNullOrEmpty()) loanConfirmAccountNoDataTv.text =
                    confirmLoanDetails.getAccountNumberEncrypted()

                if (confirmLoanDetails.loanAmount != null) loanConfirmLoanAmtDataTv.text =
                    confirmLoanDetails.loanAmount!!.toDouble().formatRupees()
                if (confirmLoanDetails.emi != null) loanConfirmEmiAmtDataTv.text =
                    confirmLoanDetails.emi!!.toDouble().formatRupees()
            }
        }
        // Reached on the null and error paths as well, after finish has been requested.
        dismissLoading()
    }

    private fun showPresentmentDialog() {
        // API 21 and later get the platform's Material light dialog theme; older devices use the
        // default AlertDialog theme.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        else
            AlertDialog.Builder(this)

        // Falls back to an empty message when the init prefs or the message itself is null.
        val message = BaseApp.instance.appPref.appInitPrefs?.loanPresentmentMessage ?: ""
        // Because the dialog cannot be cancelled, only the OK button, which just dismisses it, can
        // close it.
        builder.setTitle("Loan Confirmation").setMessage(message)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(R.string.Ok) { dialog: DialogInterface, which: Int ->
                onDialogOk(dialog, which)
            }
            .setCancelable(false)
            .show()
    }
    /**
     * Positive button dialog function
     *
     * @param dialog dialog
     * @param which  which
     */
    private fun onDialogOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Handle back press
     */
    override fun onBackPressed() {
        // If back is pressed before the application loads, reading the lateinit loanApplication
        // throws UninitializedPropertyAccessException. The catch also handles that case, prints it
        // and falls back to the default back behaviour.
        try {
            UiMapNavigator.goBackByStepId(this
                    , loanApplication
                    , "15"
                    , appId
                    , applicantId)

        } catch (exp: Exception) {
            exp.printStackTrace()
            super.onBackPressed()
        }
    }

}
