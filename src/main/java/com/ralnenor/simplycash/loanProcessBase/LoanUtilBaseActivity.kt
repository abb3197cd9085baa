/*
 * Base activity for loan-process screens. It sends loan cancellation, step-status updates and
 * cut-off warnings through a view model that each subclass supplies. Most operations first check
 * that getViewModelValue() and getAppIdValue() are both non-null. They then show the loading
 * indicator, call a view-model method that returns LiveData, and observe it on this activity to
 * dismiss loading. The back button and the cancel dialog both lead to cancelLoanApp, which opens
 * home only on a "Success" result. Dialogs are built once, kept in fields and reused, and the
 * stage-reversal dialog is dismissed in onPause.
 */
package com.ralnenor.simplycash.loanProcessBase

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseFragmentActivity
import com.ralnenor.simplycash.data.remote.loan.model.LmsCutOffItem
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

abstract class LoanUtilBaseActivity : BaseFragmentActivity() {

    /**
     * A null id from this method makes cancelLoanApp and the step-update methods return without
     * contacting the view model.
     */
    abstract fun getAppIdValue(): Int?
    abstract fun getViewModelValue(): LoanProcessViewModel?

    private val TAG = "Loan Base Util Activity"


    /**
     * Built on first use and then reused, so its yes button keeps the alias captured on the first
     * showLoanCancelDialog call.
     */
    var cancelLoanAppAlertDialog: AlertDialog? = null
    var logOutAlertDialog: AlertDialog? = null
    /**
     * Also dismissed in onPause, so it does not outlive a paused screen.
     */
    var stageReversalAlertDialog: AlertDialog? = null

    /**
     * Cancels the current loan application and opens the home screen on success.
     *
     * @param alias: String. Navigation event sent with the cancellation.
     */
    fun cancelLoanApp(alias: String) {

        if (getViewModelValue() == null || getAppIdValue() == null) {
            return
        }

        // Loading is shown only after the guard passes, so an early return never leaves a spinner
        // on screen.
        showLoading()

        val liveData =
            getViewModelValue()?.cancelLoanApplication(
                alias, getAppIdValue() as Int, "User has cancelled loan"
            )

        // Observed with this activity as lifecycle owner: a null result gives a generic toast,
        // exactly "Success" opens home, and any other string is shown as the error toast.
        liveData?.observe(this, Observer<String> {
            dismissLoading()
            if (it == null) {
                val toast = Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                )
                toast.show()
            } else if (it == "Success") {
                onCancelApp()
            } else {
                val toast = Toast.makeText(
                    this,
                    it,
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
        })
    }

    /**
     * Shows the cut-off message when the cut-off falls today and the current time lies between
     * 00:01 today and the cut-off. For example, with a cut-off of today 18:00, a check at 14:30
     * shows the toast, but a check at 19:00 does not.
     */
    fun checkForLmsCutOff() {
        val data = getViewModelValue()?.getLmsCutOffData()
        data?.observe(this, Observer<LmsCutOffItem> { cutOffItem ->
            if (cutOffItem != null && cutOffItem.error == null && cutOffItem.cutOfDateTime != null && cutOffItem.cutOfDateTime.isNotEmpty()) {
                // The pattern must match the server string exactly, and parsing uses the device's
                // default time zone.
                val lmsFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    val timeStampCutOff = lmsFormat.parse(cutOffItem.cutOfDateTime).time
                    val cal = Calendar.getInstance()
                    val currentUnixTime = cal.timeInMillis

                    // Sets the hour to 0 and the minute to 1 only, so seconds and milliseconds
                    // stay at the current values.
                    val calendarForMorning = Calendar.getInstance()
                    calendarForMorning.set(
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH), 0, 1
                    )
                    val startUnixTime = calendarForMorning.timeInMillis
                    if (DateUtils.isToday(timeStampCutOff)) {
                        if (currentUnixTime in startUnixTime..timeStampCutOff) {
                            // Throws if cutoffMessage is null even though the time check passed.
                            customLongToast(this, cutOffItem.cutoffMessage!!)
                            return@Observer
                        }
                    }
                } catch (e: ParseException) {
                    e.localizedMessage
                }
            }
        })
    }

    /**
     * Finishing here keeps Back from returning to the cancelled application.
     */
    private fun onCancelApp() {
        HomeActivity.start(this)
        finish()
    }

    fun markStepAsInProgress(
        alias: String,
        applicationId: Int,
        applicantId: Int,
        extraId: Int,
        currentSeqNo: Int,
        uiMapItems: List<UiMapItem?>?
    ) {

        // Unlike the other update methods, loading is shown before the guard, so it must be
        // dismissed on the early return.
        showLoading()

        if (getViewModelValue() == null || getAppIdValue() == null) {
            dismissLoading()
            return
        }
        val liveData = getViewModelValue()?.updateStatusToInProgess(
            alias,
            applicationId,
            applicantId,
            extraId,
            currentSeqNo,
            uiMapItems?.filterNotNull()
        )
        // The result string is not inspected, and loading is dismissed whether the update
        // succeeded or failed.
        liveData?.observe(this, Observer<String> {
            dismissLoading()
        })
    }

    /**
     * Marks one step completed and another in progress, identified by inprogressId and the two
     * sequence numbers, after sanction; null UI-map entries are dropped first.
     */
    fun markStepAsInCompletedPostSanction(
        alias: String,
        applicationId: Int,
        applicantId: Int,
        extraId: Int,
        inprogressId: Int,
        completedSeqNo: Int,
        inprogressSeqNo: Int, uiMapItems: List<UiMapItem?>?
    ) {
        if (getViewModelValue() == null || getAppIdValue() == null) {
            return
        }
        showLoading()
        val liveData = getViewModelValue()?.updateStatusToCompletedPostSanction(
            alias,
            applicationId,
            applicantId,
            extraId,
            inprogressId,
            completedSeqNo,
            inprogressSeqNo, uiMapItems?.filterNotNull()
        )
        liveData?.observe(this, Observer<String> {
            dismissLoading()
        })
    }

    /**
     * Post-sanction variant that only moves the given sequence number to in progress.
     */
    fun markStepAsInProgressDuringPostSantion(
        alias: String,
        applicationId: Int,
        applicantId: Int,
        extraId: Int,
        inprogressSeqNo: Int, uiMapItems: List<UiMapItem?>?
    ) {
        if (getViewModelValue() == null || getAppIdValue() == null) {
            return
        }
        showLoading()
        val liveData = getViewModelValue()?.updateStatusToInProgessPostSanction(
            alias,
            applicationId,
            applicantId,
            extraId,
            inprogressSeqNo, uiMapItems?.filterNotNull()
        )
        liveData?.observe(this, Observer<String> {
            dismissLoading()
        })
    }

    fun showLoanCancelDialog(alias: String) {

        // A dialog that is already visible is dismissed first and then shown again below.
        if (cancelLoanAppAlertDialog != null) {
            if (cancelLoanAppAlertDialog!!.isShowing) {
                cancelLoanAppAlertDialog!!.dismiss()
            }
        }

        if (cancelLoanAppAlertDialog == null) {
            // On Lollipop and later, a Material light dialog theme without an action bar is used.
            val dialogBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
            } else {
                AlertDialog.Builder(this)
            }
            cancelLoanAppAlertDialog =
                dialogBuilder.setTitle(resources.getString(R.string.cancelLoanAppTitle))
                    .setMessage(resources.getString(R.string.cancelLoanAppMessage))
                    .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false)
                    .setPositiveButton(
                        "yes"
                    ) { _, _ ->
                        cancelLoanAppAlertDialog!!.dismiss()
                        // The dialog is dismissed before the request starts, so the loading
                        // indicator is not hidden behind it.
                        cancelLoanApp(alias)
                    }.setNegativeButton(
                        "no"
                    ) { _, _ ->
                        cancelLoanAppAlertDialog!!.dismiss()
                    }.create()
        }
        // Posts the show call to the UI thread, so the dialog can be shown from whichever thread
        // calls this method.
        runOnUiThread {
            cancelLoanAppAlertDialog!!.show()
        }
    }

    /**
     * Tapping OK opens the ValbeMex status screen for the given version and step, then finishes
     * the passed context if it is an Activity.
     */
    fun showStageReversalDialog(context: Context, appVersionId: Int, stepId: Int) {
        if (stageReversalAlertDialog != null) {
            if (stageReversalAlertDialog!!.isShowing) {
                stageReversalAlertDialog!!.dismiss()
            }
        }
        if (stageReversalAlertDialog == null) {
            val dialogBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AlertDialog.Builder(
                    this, android.R.style.Theme_Material_Light_Dialog_NoActionBar
                )
            } else {
                AlertDialog.Builder(this)
            }
            stageReversalAlertDialog =
                dialogBuilder.setTitle(resources.getString(R.string.stageReversalDialogTitle))
                    .setMessage(resources.getString(R.string.stageReversalDialogMessage)).setIcon(
                        android.R.drawable.ic_dialog_alert
                    ).setCancelable(false).setPositiveButton(
                        "ok"
                    ) { _, _ ->
                        ValbeMexStatusActivity.start(this, appVersionId, stepId)
                        if (context is Activity) {
                            context.finish()
                        }
                    }.create()
        }
        // The earlier block already dismissed a visible dialog, so by this point it is always
        // hidden and gets shown again.
        if (stageReversalAlertDialog != null && !stageReversalAlertDialog!!.isShowing) {
            stageReversalAlertDialog!!.show()
        }
    }

    /**
     * Only the stage-reversal dialog is dismissed here, while the cancel dialog stays as it is.
     */
    override fun onPause() {
        super.onPause()
        if (stageReversalAlertDialog != null) {
            if (stageReversalAlertDialog!!.isShowing) {
                stageReversalAlertDialog!!.dismiss()
            }
        }
    }

    /**
     * super is not called, so Back never closes the screen directly; it always asks for
     * confirmation to cancel the loan.
     */
    override fun onBackPressed() {
        showLoanCancelDialog("cancel loan app from loan util base activity")
    }

}
