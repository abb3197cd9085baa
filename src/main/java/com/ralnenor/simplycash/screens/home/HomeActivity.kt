/*
 * Routes a signed-in user to the right loan screen: each time the activity resumes it asks the
 * view model for the user's loan applications and picks a target from their lifecycle status.
 * Control passes from fetchLoanAppList into one of three follow-up requests or straight to another
 * activity. loadLoanDetails resumes an unfinished step, fetchCreditReport handles a disbursed
 * loan, and fetchConsent handles the suppressed-journey case. Those observers fill the shared
 * applicantId and loanAppId, which later launches pass on. The error dialog built in inits must
 * exist before any fetch runs, and most routes close the task through finishActivity.
 */
package com.ralnenor.simplycash.screens.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanAppListItem
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.screens.Message.MessageScreenActivity
import com.ralnenor.simplycash.screens.activeLoan.ActiveLoanActivity
import com.ralnenor.simplycash.screens.closed.AppClosedActivity
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity
import com.ralnenor.simplycash.screens.help.InviteFriends.InviteFriendActivity
import com.ralnenor.simplycash.screens.loan.LoanActivity
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity

import app.home.HomeDataSource
import app.ui.DateFormatter
import app.ui.UiMapNavigator
import app.resources2.ViewIds
import dagger.android.AndroidInjection

import org.json.JSONObject

/**
 * Has no screen content of its own beyond a loading animation; what the user sees next is decided
 * by the observers below.
 */
class HomeActivity : BaseActivity() {

    /**
     * Assigned in inits and read only by fetchLoanAppList to get the login id sent with the list
     * request.
     */
    private var dateFormatter: DateFormatter? = null

    /**
     * Must run before the first onResume, because showErrorDialog and onStop touch the lateinit
     * errorAlertDialog and would throw UninitializedPropertyAccessException if it were unset.
     */
    private fun inits() {
        dateFormatter = DateFormatter()
        Glide.with(this).load(R.drawable.progressgif)
            .into(findViewById<AppCompatImageView>(ViewIds.HomeLoadingIv))

        // On API 21 and later the dialog uses the light Material theme with no action bar; older
        // devices get the builder's default theme.
        val builder = if (Build.VERSION.SDK_INT >= 21) AlertDialog.Builder(
            this,
            android.R.style.Theme_Material_Light_Dialog_NoActionBar
        ) else AlertDialog.Builder(this)
        // The dialog cannot be cancelled, so the user must choose: Retry runs fetchLoanAppList
        // again with a new observer, and Cancel closes the whole task.
        errorAlertDialog = builder.setTitle(resources.getString(R.string.homeScreenErrorDialogTitle)).setMessage(resources.getString(R.string.homeScreenErrorDialogMessage)).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false).setPositiveButton(
            resources.getString(R.string.retry)
        ) { di, i ->
            fetchLoanAppList()
        }.setNegativeButton(
            resources.getString(R.string.cancel)
        ) { di, i -> finishActivity() }.create()

        appPreferences.getIsAllowedToLogin()
    }

    /**
     * Resumes an in-progress application: sorts its uiMap steps, picks the step to reopen and
     * hands it to UiMapNavigator with the app id and the first applicant's id. For example, steps
     * with sequenceNo 3 Not-Started, 1 Completed and 2 In-Progress sort to 1, 2, 3 and reopen step
     * 2; if step 2 were Completed, step 3 would open. A null response shows a generic toast, and a
     * missing uiMap shows the response's error text when present. This activity is not finished
     * here.
     */
    private fun loadLoanDetails(appId: Int) {
        viewModel
            .requestLoanDetails("HomeScreen-Get Loan App Details", appId)
            .observe(this) {
                // Loading is dismissed for every emission, before any branch, so a failed response
                // does not leave the spinner running.
                dismissLoading()
                val msg = "Something went wrong !,please try again"
                if (it == null) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                } else {
                    if (it.uiMap == null) {
                        Toast.makeText(
                            this,
                            if (it.error == null) msg else it.error,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        it.applicant!![0]!!.id!!.toString()
                        // compareValues orders a null sequenceNo before any number, but a null
                        // item in the list throws through the !! inside the comparator.
                        val uiMapList = it.uiMap!!.sortedWith { o1, o2 -> compareValues(o1!!.sequenceNo, o2!!.sequenceNo) }

                        val inProgressList = ArrayList<UiMapItem>()
                        for (uiMapItem in uiMapList) {
                            // Status matching is exact and case-sensitive, so "in-progress" lands
                            // in neither list.
                            if (uiMapItem!!.status.equals("In-Progress")) {
                                inProgressList.add(uiMapItem)
                            }
                        }

                        val notStartedList = ArrayList<UiMapItem>()
                        for (uiMapItem in uiMapList) {
                            if (uiMapItem!!.status.equals("Not-Started")) {
                                notStartedList.add(uiMapItem)
                            }
                        }

                        // Resume at the first step in progress, otherwise at the first one not started
                        if (inProgressList.isNotEmpty()) {
                            UiMapNavigator.goBackByStepName(
                                this,
                                inProgressList[0].stepId!!,
                                appId,
                                it.applicant!![0]!!.id!!
                            )
                            // applicantId is assigned only in this method; every other launch from
                            // this activity passes its current value, which is 0 until this has
                            // run.
                            applicantId = it.applicant!![0]!!.id!!
                        } else if (notStartedList.isNotEmpty()) {
                            UiMapNavigator.goBackByStepName(
                                this,
                                notStartedList[0].stepId!!,
                                appId,
                                it.applicant!![0]!!.id!!
                            )
                            applicantId = it.applicant!![0]!!.id!!
                        } else {
                            applicantId = it.applicant!![0]!!.id!!
                        }
                    }
                }
            }
    }

    /**
     * Reads consentResponse rather than starting a request of its own. Consent "1" with EULA "1"
     * or "0" opens the message screen, consent "1" with any other EULA value opens
     * ZaldeTraHelperActivity, and any other consent value opens the loan flow. A null response
     * only dismisses loading, and a null Userinterestinfo throws through the !!.
     */
    private fun fetchConsent(){
        viewModel
            .consentResponse
            .observe(this){
                dismissLoading()
                if (it != null) {
                    it.toString()
                    val userInterestInfo = it.Userinterestinfo
                    // The flags are compared as strings, so the number 1 sent as "1.0" would not
                    // count as accepted.
                    if (userInterestInfo!!.isConsentAccepted.equals("1")) {
                        if (userInterestInfo.isEulaAccepted.equals("1") || userInterestInfo.isEulaAccepted.equals("0")
                        ) {
                            MessageScreenActivity.start(this, loanAppId, "concentAccepted")
                            handleDeepLinkInvite()
                            finishActivity()
                        } else {
                            ZaldeTraHelperActivity.start(
                                this,
                                loanAppId,
                                applicantId
                            )
                            handleDeepLinkInvite()
                            // Unlike the other branches this calls finish(), which closes only
                            // this activity and keeps the rest of the task.
                            finish()
                        }
                    } else {
                        LoanActivity.launch(this)
                        handleDeepLinkInvite()
                        finishActivity()
                    }
                }
            }
    }

    /**
     * Handles a disbursed loan: fetches the status message for appId and expects a JSON string.
     * Text that is not valid JSON, or that contains the generic failure text, shows a toast and
     * the retry dialog. A null result only clears loading.
     */
    private fun fetchCreditReport(appId:Int){
        showLoading()
        viewModel
            .getStatusMessage(appId)
            .observe(this) {
                dismissLoading()
                if (it != null) {
                    if (isJSONValid(it)) {
                        if (it == "Not Found") {
                            Toast.makeText(
                                this,
                                "Something went wrong !,please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            if (it.contains("Something went wrong !,please try again")) {
                                Toast.makeText(
                                    this,
                                    "Something went wrong !,please try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                                showErrorDialog()
                            } else {
                                // "creditReport" must be present as an object, or the error
                                // dialog is shown; the free credit flag is true only when it
                                // carries a "url" key.
                                val jsonObject = JSONObject(it)
                                val creditReport = jsonObject.optJSONObject("creditReport")
                                if (creditReport == null) {
                                    showErrorDialog()
                                    return@observe
                                }
                                if (creditReport.has("url")) {
                                    appPreferences.saveIsFreeCreditAllowed(true)
                                } else {
                                    appPreferences.saveIsFreeCreditAllowed(false)
                                }
                                // The free credit flag is stored before ActiveLoanActivity starts,
                                // so it is already saved when that screen is created.
                                ActiveLoanActivity.start(this, appId, applicantId)
                                handleDeepLinkInvite()
                                finishActivity()
                            }
                        }
                    } else {
                        Toast.makeText(
                            this,
                            "Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        showErrorDialog()
                    }
                }
            }
    }

    /**
     * Main router, driven by the first matching entry in list order per status, with the priority
     * In-Progress, then Active, then Rejected, then Closed. For example, [Closed A, Active B,
     * Rejected C] routes by B. An "Unauthorized" error logs out and restarts, while any other
     * error or a null result shows the retry dialog.
     */
    private fun fetchLoanAppList() {
        // With no dateFormatter, toString() yields the text "null", and that is sent as the id.
        val userPrfereceginId = dateFormatter?.getLoginId().toString()
        viewModel
            .getLoanAppList(userPrfereceginId)
            .observe(this) {
                dismissLoading()
                if (it == null || it.error != null) {
                    if (it?.error != null) {
                        if (it.error.equals("Unauthorized")) {
                            BaseApp.getInstance().logoutAndRestart()
                            finishActivity()
                        } else {
                            showErrorDialog()
                        }
                    } else {
                        showErrorDialog()
                    }
                } else {
                    debugLongToast(("" + it.loanAppList?.size))
                    // An empty or missing list goes to the consent check when the loan journey is
                    // suppressed, otherwise to a new loan.
                    if (it.loanAppList == null || it.loanAppList.isEmpty()) {
                        if (appPreferences.getIsSuppressLoanJourney()) {
                            fetchConsent()
                        } else {
                            LoanActivity.launch(this)
                            handleDeepLinkInvite()
                            finishActivity()
                        }
                    } else {
                        val inProgressList = ArrayList<LoanAppListItem>()
                        val activeList = ArrayList<LoanAppListItem>()
                        val rejectedList = ArrayList<LoanAppListItem>()
                        val closedList = ArrayList<LoanAppListItem>()

                        val applicationId: Int = it.loanAppList!![0]!!.appVersionId!!

                        // The lifecycle status saved is always that of the first entry, whichever
                        // entry is routed below.
                        appPreferences.saveLoanAppLifeCycleStatus(it.loanAppList!![0]!!.lifecycleStatus)
                        ("" + it.loanAppList!![0]!!.lifecycleStatus).toString()

                        var isInProgress = false
                        var isActive = false
                        var isRejected = false
                        var isClosed = false

                        // Group the applications by lifecycle state
                        for (loanApp in it.loanAppList) {
                            // In-Progress and Active must match exactly, while Rejected and Closed
                            // ignore case: "CLOSED" counts as closed, but "active" matches no
                            // group. A null status throws through the !!.
                            if (loanApp!!.lifecycleStatus!! == "In-Progress") {
                                inProgressList.add(loanApp)
                                isInProgress = true
                            } else if (loanApp.lifecycleStatus!! == "Active") {
                                activeList.add(loanApp)
                                isActive = true
                            } else if (loanApp.lifecycleStatus!!.lowercase() == "Rejected".lowercase()) {
                                rejectedList.add(loanApp)
                                isRejected = true
                            } else if (loanApp.lifecycleStatus!!.lowercase() == "Closed".lowercase()) {
                                closedList.add(loanApp)
                                isClosed = true
                            }
                        }
                        // With the journey not suppressed, navigation is left to the
                        // loadLoanDetails observer and this activity stays open; loanAppId is set
                        // right after the request is made.
                        if (isInProgress) {
                            if (!appPreferences.getIsSuppressLoanJourney()) {
                                loadLoanDetails(inProgressList[0].appId!!)
                                BaseApp.getInstance().logLevel = inProgressList[0].appId!!
                                loanAppId = inProgressList[0].appId!!
                            } else {
                                loanAppId = inProgressList[0].appId!!
                                MessageScreenActivity.start(
                                    this,
                                    loanAppId, "InProgress"
                                )
                                handleDeepLinkInvite()
                                finishActivity()
                            }
                        } else if (isActive) {
                            BaseApp.getInstance().logLevel = activeList[0].appId!!
                            loanAppId = activeList[0].appId!!
                            // Status checks ignore case. "LoanDisbursmentInitiated" opens the
                            // approved-details screen but keeps this activity, so onResume runs
                            // again when the user comes back. "LOAN DISBURSED" or "LOANDISBURSED"
                            // (for example "loandisbursed") goes to the credit report fetch, and
                            // any other status opens approved details and closes the task.
                            if (activeList[0].status!!.lowercase() == "LoanDisbursmentInitiated".lowercase()) {
                                LoanApprovedDetailsActivity.start(
                                    this,
                                    activeList[0].appId!!, 0, null
                                )
                                handleDeepLinkInvite()
                            } else if (activeList[0].status!!.lowercase() == "LOAN DISBURSED".lowercase() || activeList[0].status!!.lowercase() == "LOANDISBURSED".lowercase()) {
                                fetchCreditReport(activeList[0].appId!!)
                            } else {
                                LoanApprovedDetailsActivity.start(
                                    this,
                                    activeList[0].appId!!, 0, null
                                )
                                handleDeepLinkInvite()
                                finishActivity()
                            }
                        } else if (isRejected) {
                            BaseApp.getInstance().logLevel = rejectedList[0].appId!!
                            AppRejectedActivity.start(
                                this,
                                rejectedList[0].appId!!, 0, 0, 0, "", "Rejected"
                            )
                            handleDeepLinkInvite()
                            finishActivity()
                        } else if (isClosed) {
                            BaseApp.getInstance().logLevel = closedList[0].appId!!
                            AppClosedActivity.start(this, closedList[0].appId!!, 0)
                            handleDeepLinkInvite()
                            finishActivity()
                        } else {
                            // Entries whose status matched none of the four groups are handled the
                            // same way as an empty list.
                            if (appPreferences.getIsSuppressLoanJourney()) {
                                fetchConsent()
                            } else {
                                LoanActivity.launch(this)
                                handleDeepLinkInvite()
                                finishActivity()
                            }
                        }
                    }
                }
            }
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task that shares its
     * affinity, so Back does not return here.
     */
    private fun finishActivity(){
        finishAffinity()
    }

    /**
     * The check stops a second show call when the retry dialog is already up and another observer
     * reports a failure.
     */
    private fun showErrorDialog() {
        if (!errorAlertDialog.isShowing) {
            errorAlertDialog.show()
        }
    }

    /**
     * Uses its own AppPreferences instance rather than the field. Called after the routed screen
     * has been started, so the invite screen is launched second, and the flag is cleared so later
     * routes do not open it again.
     */
    private fun handleDeepLinkInvite(){
        val appPreferences = AppPreferences(this, Gson())
        if (appPreferences.isFromDeepLink) {
            InviteFriendActivity.start(this)
            appPreferences.setIsAppOpenedFromDeepLink(false)
        }
    }

    /**
     * Both fields are read in onCreate and onResume and must be assigned by then, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomeDataSource
    lateinit var appPreferences: AppPreferences
    private var applicantId = 0
    /**
     * Stays -1 until an In-Progress or Active entry is routed; fetchConsent passes whatever value
     * it holds at that moment.
     */
    private var loanAppId = -1
    private lateinit var errorAlertDialog: AlertDialog

    /**
     * Injection runs before super.onCreate and inits, so the injected members are in place before
     * the layout and the dialog are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        inits()
    }

    /**
     * A new list request, with a new observer, is made every time the screen returns to the
     * foreground, including after Retry closes the dialog.
     */
    override fun onResume() {
        super.onResume()
        fetchLoanAppList()
    }

    /**
     * The dialog is dismissed when the screen leaves view, because the next onResume fetches again
     * and shows it afresh if still needed.
     */
    override fun onStop() {
        super.onStop()
        if (errorAlertDialog.isShowing) {
            errorAlertDialog.dismiss()
        }
    }

    companion object {
        /**
         * setFlags replaces any earlier flags with CLEAR_TOP, and CLEAR_TASK with NEW_TASK then
         * empties the task, so HomeActivity becomes its only activity.
         */
        fun start(from: Activity) {
            val intent = Intent(from, HomeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }
}
