/*
 * Shows the step 4 approval message once the application is approved and points the user on to
 * bank details. onCreate sets the layout first and then calls init, because init looks up views in
 * that layout. init records a tracking event, fills the step label, button text and message, hides
 * the cancel button and wires the forward and help buttons. Back presses follow a two-press rule
 * that closes only this screen.
 */
package com.ralnenor.simplycash.screens.belviVelStatus

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import app.resources2.ViewIds

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton

class AlnoTroSuccessActivity : BaseActivity() {
    private var lastBackPressTime: Long = 0



    fun init() {


        trackEvent("Pre_Sanction_Submit", "LOAN_APPROVED_38", "Underwriting_Approved")
        val description = resources.getString(R.string.alnoTroApprove)

        // The !! throws if the screen is started without extras; a missing key gives 0.
        val appId = intent.extras!!.getInt("appId")
        val applicantId = intent.extras!!.getInt("applicantId")

        findViewById<AppCompatTextView>(ViewIds.statusStepDetailsTv).text =
            "Step 4 of " + resources.getInteger(R.integer.totalSteps)
        findViewById<AppCompatButton>(ViewIds.statusForwardBt).text =
            resources.getString(R.string.bankDetails)
        findViewById<AppCompatTextView>(ViewIds.statusMessageTv).text = description

        // GONE also removes the cancel button's space from the layout, not just its drawing.
        findViewById<AppCompatTextView>(ViewIds.statusCancelBt).visibility = View.GONE

        findViewById<AppCompatButton>(ViewIds.statusForwardBt).setOnClickListener {
            onForwardClick(it)
        }


        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            onHelpClick(it)
        }

    }

    private fun onHelpClick(view: View) {
        // Help click has no action on this screen
    }

    override fun onBackPressed() {
        // A second press within 2000 ms of the previous one finishes only this activity. Any
        // slower press shows the toast and resets the timer.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            this.finish()
        } else {
            Toast.makeText(
                this, getString(R.string.backpress_again_message), Toast.LENGTH_SHORT
            ).show()
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.status_screen)

        init()
    }

    private fun onForwardClick(view: View) {
        // Forward click has no action on this screen
    }


    companion object


}
