/*
 * Shows the rejected-application screen. The companion's start writes every launch value into
 * intent extras under the companion's keys, and onCreate reads them back under the same keys. The
 * displayed HTML comes from cached app-init messages or, failing that, a string resource, and
 * renders in a WebView with a step-progress label. The help button opens HelpActivity and the
 * hidden home button opens HomeActivity, each finishing this screen. Back press opens a
 * non-cancelable logout dialog built in onCreate; confirming it logs out through BaseApp and
 * finishes.
 */
package com.ralnenor.simplycash.screens.rejected

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import kotlinx.android.synthetic.main.activity_app_rejected.*
import app.ui.ViewUtils

class AppRejectedActivity : BaseActivity() {
    lateinit var appPreferences: AppPreferences
    private var lifeCycleStatus: String = ""
    /**
     * Overwritten in onCreate from the showStepNo extra; the default only applies before that.
     */
    private var showStepNo: Int = 1
    private var message: String = "Something went wrong !,please try again"
    /**
     * Assigned late in onCreate, so calling showLogOutDialog before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logOutAlertDialog: AlertDialog
    fun showLogOutDialog() {
        // The check keeps repeated back presses from calling show again while the dialog is
        // already visible.
        if (!logOutAlertDialog.isShowing) {
            logOutAlertDialog.show()
        }
    }

    override fun onBackPressed() {
        showLogOutDialog()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_rejected)
        appPreferences = AppPreferences(this, Gson())
        // extras!! requires the activity to be launched through start; a bare intent with no
        // extras throws here.
        intent.extras!!.getInt(appIdKey)
        intent.extras!!.getInt(applicantIdKey)
        intent.extras!!.getInt(stepNoKey)

        showStepNo = intent.extras!!.getInt(showStepNoKey)
        // The !! is met by start, whose message and lifeCycleStatus parameters are non-null
        // Strings.
        message = intent.extras!!.getString(messageKey)!!
        lifeCycleStatus = intent.extras!!.getString(lifeCycleStatusKey)!!



        // The lifecycle status from the caller is sent as the event's extra value.
        moengageEvents("App_Reject_Screen", "34_UNSERVICEABLE_REJECT", "Application Rejected ", lifeCycleStatus)

        // Cached app-init rejection text wins; if the prefs, messages or rejection field is null,
        // the loanRejectedNew resource is used instead.
        if (appPreferences.getAppInitPrefs()?.messages?.rejection != null){
            message = appPreferences.getAppInitPrefs()!!.messages!!.rejection.toString()

        }else{
            message = resources.getString(R.string.loanRejectedNew)
        }

        // On API 21 and above the dialog uses the Material light theme without an action bar;
        // older devices get the default builder theme.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        } else {
            AlertDialog.Builder(this)
        }
        // Non-cancelable, so back or an outside touch cannot dismiss it; only the yes or no button
        // closes it.
        logOutAlertDialog = builder
            .setTitle(getString(R.string.logout_dialog_title))
            .setPositiveButton(R.string.yes) { dialog, which -> onLogoutConfirmed(dialog, which) }
            .setNegativeButton(R.string.no) { dialog, which -> onLogoutCancelled(dialog, which) }
            .setCancelable(false)
            .create()

        appRejectedDetailTv.run {
            // For example, a showStepNo of 3 with a totalSteps resource of 5 gives "Step 3 of 5".
            text = "Step ${showStepNo} of ${resources.getInteger(R.integer.totalSteps)}"
            ViewUtils.show(this)
        }

        // A null base URL with the text/html type makes the message render as HTML markup rather
        // than plain text.
        messageWeb.loadDataWithBaseURL(
            null,
            message,
            "text/html",
            "utf-8",
            null
        )

        appRejectedRetryBt.run {
            text = resources.getString(R.string.have_question)

        }
        appRejectedHome.run {
            text = resources.getString(R.string.BackToHome)
            // Hidden, so its click listener below cannot fire unless the view is shown again.
            ViewUtils.hide(this)
        }
        appRejectedRetryBt.setOnClickListener { view ->
            onHelpClick(view)
        }
        appRejectedHome.setOnClickListener { view ->
            onHomeClick(view)
        }
    }

    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed before logout and finish, so it is not left attached to the
        // finishing activity.
        logOutAlertDialog.dismiss()
        // Logout
        BaseApp.instance.logoutAndNavigate()

        finish()
    }

    // On Logout Cancelled Button
    private fun onLogoutCancelled(dialog: DialogInterface, which: Int) {

    }
    // on Help Click
    private fun onHelpClick(view: View) =
        HelpActivity.start(this, "reject").also { finish() }

    // On Home Button Click
    private fun onHomeClick(view: View) {
        HomeActivity.start(this).also { finish() }
    }

    /**
     * These key strings are the only link between the extras written in start and those read in
     * onCreate; renaming one side alone breaks the lookup.
     */
    companion object launcher {
        private var appIdKey: String = "appId"
        private var applicantIdKey: String = "applicantId"
        private var stepNoKey: String = "stepNo"
        private var showStepNoKey: String = "showStepNo"
        private var messageKey: String = "message"
        private var lifeCycleStatusKey: String = "lifeCycleStatus"

        fun start(
            context: Context,
            appId: Int,
            applicantId: Int,
            stepNo: Int,
            showStepNo: Int,
            message: String,
            lifeCycleStatus: String
        ) {
            Intent(context, AppRejectedActivity::class.java).let {
                it.putExtra(appIdKey, appId)
                it.putExtra(applicantIdKey, applicantId)
                it.putExtra(stepNoKey, stepNo)
                it.putExtra(showStepNoKey, showStepNo)
                it.putExtra(messageKey, message)
                it.putExtra(lifeCycleStatusKey, lifeCycleStatus)
                context.startActivity(it)
            }
        }

        /**
         * Forwards every argument to start unchanged.
         */
        fun launch(context: Context, appId: Int, applicantId: Int, stepNo: Int, showStepNo: Int, message: String, lifeCycleStatus: String) =
            start(context, appId, applicantId, stepNo, showStepNo, message, lifeCycleStatus)

        /**
         * The getters expose the private keys so other code can read or write the same extras.
         */
        fun getAppIdKey(): String {
            return appIdKey
        }

        fun getApplicantIdKey(): String {
            return applicantIdKey
        }

        fun getStepNoKey(): String {
            return stepNoKey
        }

        fun getShowStepNoKey(): String {
            return showStepNoKey
        }

        fun getMessageKey(): String {
            return messageKey
        }

        fun getLifeCycleStatusKey(): String {
            return lifeCycleStatusKey
        }

    }
}
