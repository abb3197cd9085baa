/*
 * Shows the status screen after personal details are complete. It reads the application ids, the
 * step position and an optional places session token from the launch intent. It shows a step label
 * and a thank-you image, and offers moving on to the other-details flow, opening help or
 * cancelling the loan. The base class gets the app id and the view model through the two
 * overrides. Back needs two presses within two seconds to close the task.
 */
package com.ralnenor.simplycash.screens.personaldetails.personalDetailsStatusScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.resources2.ViewIds
import loan.status.LoanStatusContract
import app.ui.show

class PersonalDetailsStatusActivity : LoanUtilBaseActivity() {
    companion object {
        val appIdKey = "appId"
        val applicantIdKey = "applicantId"
        val stepNoKey = "stepNo"
        val showStepNoKey = "showStepNo"

        /**
         * Writes the ids and step values as Int extras, plus the nullable token. onCreate reads
         * the four Int extras without checking that they exist.
         */
        fun start(
            context: Context,
            appId: Int,
            applicantId: Int,
            stepNo: Int,
            showStepNo: Int,
            sessionToken: AutocompleteSessionToken?
        ) {
            val intent = Intent(context, PersonalDetailsStatusActivity::class.java)
            intent.putExtra(appIdKey, appId)
            intent.putExtra(applicantIdKey, applicantId)
            intent.putExtra(stepNoKey, stepNo)
            intent.putExtra(showStepNoKey, showStepNo)
            // This key must match the one that onCreate checks and reads for the token.
            intent.putExtra("", sessionToken)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by AndroidInjection in onCreate. getViewModelValue casts it to LoanUtilViewModel,
     * which throws ClassCastException if the bound implementation is not one.
     */
    @Inject
    lateinit var viewModel: LoanStatusContract

    /**
     * Time of the previous back press in ms. Its start value of 0 makes the first press always
     * show the toast.
     */
    private var lastBackPressTime: Long = 0

    private var sessionToken: AutocompleteSessionToken? = null

    private var appId: Int = 0
    private var applicantId: Int = 0
    private var stepNumber: Int = 1

    /**
     * Returns the app id read in onCreate, which is 0 before that point.
     */
    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    /**
     * Example: a press at t=10000 shows the toast and records 10000. A second press at 11500 gives
     * 12000 > 11500, so finishAffinity closes the task's activities. Every press resets the
     * timestamp, so a press more than 2 s later only shows the toast again.
     */
    override fun onBackPressed() {
        if (lastBackPressTime + 2000 > System.currentTimeMillis())
            finishAffinity()
        else {
            val backPressToastMessage = getString(R.string.app_exit_text)
            val toast = Toast.makeText(this, backPressToastMessage, Toast.LENGTH_SHORT)
            toast.show()
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the viewModel field is filled before the base class's
        // creation logic runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.status_screen_new_ui)
        // extras!! throws if the screen is launched without extras, and absent ids read as 0.
        appId = intent.extras!!.getInt(appIdKey)
        applicantId = intent.extras!!.getInt(applicantIdKey)
        val stepNo: Int = intent.extras!!.getInt(stepNoKey)
        stepNumber = intent.extras!!.getInt(showStepNoKey)
        // The token is optional. Without this extra, sessionToken stays null and is passed on as
        // null.
        if (intent != null && intent.extras != null && intent.hasExtra("")) {
            sessionToken = intent.extras?.getParcelable("")
        }

        sessionToken.toString()

        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).text =
            "Step $stepNumber of ${resources.getInteger(R.integer.totalSteps)}"
        findViewById<AppCompatImageView>(ViewIds.statusLogoIv).setImageDrawable(
            resources.getDrawable(
                R.drawable.ic_personal_details_thank_you,
                null
            )
        )
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).text =
            resources.getString(R.string.continuetoworkdetails)
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).setOnClickListener {
            // Hands the ids, a source marker and the token to the next flow, then finishes so that
            // going back from there does not return here.
            OtherDetailsActivity.start(this, appId, applicantId,"personal", sessionToken)
            finish()
        }
        findViewById<AppCompatTextView>(ViewIds.statusBackBt).show()

        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            // This screen closes after help opens, so leaving help does not come back here.
            HelpActivity.start(this, "")

            finish()

        }
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).show()
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).setOnClickListener {
            // Delegates to the inherited cancel dialog, passing a tag that names this screen and
            // action.
            showLoanCancelDialog("personDetailsStatus-Cancel Loan App")
        }

    }
}
