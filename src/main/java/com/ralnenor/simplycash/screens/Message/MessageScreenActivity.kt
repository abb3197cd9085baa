/*
 * Shows a status screen after a loan request, opened through start with an app id and a tag naming
 * where the user came from. onCreate injects dependencies, reads both extras and calls inits,
 * which picks the icon, title and maintenance message from stored app messages according to that
 * tag. For the success path it shows a loader and observes consent data, and the file-level
 * showConsentDetails hides the loader and fills the loan detail card. The base navigation activity
 * gets its menu config, title, logout service and app id from the overrides here, and back presses
 * open its logout dialog.
 */
package com.ralnenor.simplycash.screens.Message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.analytics2.UserRepositoryImpl
import app.resources2.ViewIds
import app.session.ConsentViewModel
import app.ui.formatRupees
import app.ui.hide
import app.ui.show
import activeloan.di.ActiveLoanRepository
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.baseNavigation.BaseNavigationActivity
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse
import conversion.inMonths
import dagger.android.AndroidInjection
import javax.inject.Inject
import za.MessageScreenConfig

class MessageScreenActivity :
    BaseNavigationActivity() {

    companion object {
        /**
         * Sets both extras that onCreate reads, and comingFrom is non-null here, so the !! in
         * onCreate holds for screens opened this way.
         */
        fun start(from: Activity, appId: Int, comingFrom: String) {
            from.startActivity(
                Intent(from, MessageScreenActivity::class.java).apply {
                    putExtra("appId", appId)
                    putExtra("comingFrom", comingFrom)
                }
            )
        }
    }

    @Inject
    lateinit var viewModel: ConsentViewModel

    @Inject
    lateinit var appPref: AppPreferences

    /**
     * -1 matches the getIntExtra fallback in onCreate and is what getAppIdValue and the logout
     * dialog receive if no id was passed.
     */
    private var appId = -1
    private var comingFrom = ""

    /**
     * Back never closes this screen directly. It always opens the base class logout dialog, tagged
     * with this screen's name and app id.
     */
    override fun onBackPressed() {
        showLogoutDialog("MessageScreenActivity", appId)
    }

    override fun getAuthRepository(): ActiveLoanRepository? = null

    override fun getUserRepository(): UserRepositoryImpl? = null

    override fun getNavigationItems(): MessageScreenConfig {
        return MessageScreenConfig(
            this,
            true,
            true,
            true,
            appPref1!!.getReferealEnableStatus(),
            true,
            true,
            true,
            false,
            true,
            true,
            true,
            true,
            true,
            true,
        )

    }

    override fun getNavTitle(): String {
        return resources.getString(R.string.app_name)

    }

    /**
     * The injected consent view model is also the object the base class uses for its secondary
     * logout.
     */
    override fun getSecondaryLogoutService(): ConsentViewModel {
        return viewModel
    }

    override fun getAppIdValue(): Int? {
        return appId
    }

    override fun finishActivity() {
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel and appPref are set before base setup
        // and inits use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_screen)
        // The "comingFrom" extra is required. If it is absent, the !! throws during onCreate.
        comingFrom = intent.extras?.getString("comingFrom")!!
        appId = intent.getIntExtra("appId", -1)
        inits()
    }


    private fun inits() {
        // Both branches dereference msg and its maintenance part with !!, so stored app messages
        // must be present before this screen opens.
        val msg = appPref.getAppInItMessages()
        // Only the exact value "InProgress" selects the error layout. Any other value, including
        // an empty string, takes the success branch and loads consent.
        if (comingFrom == "InProgress") {
            findViewById<AppCompatImageView>(ViewIds.messageIconIV).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_confirmation_error,
                    theme
                )
            )
            findViewById<AppCompatTextView>(ViewIds.titleView).text =
                "Dear User, \n Sorry for the inconvenience!"
            findViewById<AppCompatTextView>(ViewIds.messageTV).text =
                msg!!.maintenance!!.inprogressLoanmaintenanceMsg
            // The in-progress branch hides the loan card and never requests consent, so no loader
            // is shown on this path.
            findViewById<CardView>(ViewIds.loanDetailMCV).hide()
        } else {
            findViewById<AppCompatImageView>(ViewIds.messageIconIV).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_confirmation_successful,
                    theme
                )
            )
            findViewById<AppCompatTextView>(ViewIds.titleView).text =
                "Thank You! \n We have received your request."
            findViewById<AppCompatTextView>(ViewIds.messageTV).text =
                msg!!.maintenance!!.newLoanmaintenanceMsg
            observeConsent()
        }
    }

    private fun observeConsent() {
        // The loader shown here is dismissed by showConsentDetails on every emission, including a
        // null one.
        showLoading()
        viewModel.getConsent().observe(this) {
            showConsentDetails(this@MessageScreenActivity, it)
        }
    }



}

/**
 * Private to this file and given the activity explicitly. A null consent only dismisses the loader
 * and leaves the card as the layout defines it.
 */
private fun showConsentDetails(activity: MessageScreenActivity, consent: ConsentResponse?) {

    activity.dismissLoading()
    consent?.let {

        activity.findViewById<CardView>(ViewIds.loanDetailMCV).show()
        val interestInfo = it.Userinterestinfo
        activity.findViewById<AppCompatTextView>(ViewIds.selectedLoanAmount).text =
            formatRupees(interestInfo!!.loanAmount!!)
        activity.findViewById<AppCompatTextView>(ViewIds.selectedLoanEmiAmount).text =
            formatRupees(interestInfo.loanEmi!!)
        activity.findViewById<AppCompatTextView>(ViewIds.selectedLoanTenure).text =
            interestInfo.tenure!!.inMonths().toString()
        activity.findViewById<AppCompatTextView>(ViewIds.rateOfInterestInfoTV).text =
            " " + interestInfo.rate + "% of interest rate applicable"
    }
}
