/*
 * Shows step six of the loan progress bar and lets the user choose an e-mandate mode before moving
 * on to verification. The companion start method packs the ids and bank name into the intent, and
 * onCreate reads them back in fetchIntentData before inits wires up the views. The two check boxes
 * act as one choice: each click listener checks its own box, clears the other, stores a one-letter
 * code in selectedMode and enables the Next button. Next passes that code on and finishes this
 * screen, and the help button also finishes it after opening HelpActivity.
 */
package com.ralnenor.simplycash.screens.valbeMex.e_mandate_mode_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorVerificationActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import loanprocess.LoanProcessComponent

/**
 * Lets the user pick an e-mandate mode, then hands it to LorbenorVerificationActivity as "N" (net
 * banking) or "D" (debit card).
 */
class ValbeMexModeSelectionActivity : LoanUtilBaseActivity() {

    companion object {
        /**
         * The extra keys written here ("appId", "applicantId", "current_bank") must match the keys
         * that fetchIntentData reads back.
         */
        fun start(from: Activity, appId: Int, applicantId: Int, current_bank: String) {
            val intent = Intent(from, ValbeMexModeSelectionActivity::class.java)
            intent.apply {
                putExtra("appId", appId)
                putExtra("applicantId", applicantId)
                putExtra("current_bank", current_bank)
            }
            from.startActivity(intent)
        }

    }

    private var appId = 0
    private var applicantId = 0
    /**
     * Holds "" until a mode box is clicked, then "N" or "D"; onNextClick forwards this value as it
     * stands.
     */
    private var selectedMode: String = ""
    private var currentBank: String = ""


    lateinit var viewModel: LoanProcessComponent


    override fun getAppIdValue(): Int? {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        return viewModel as LoanUtilViewModel
    }

    /**
     * Back press opens the base class logout dialog instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        logOutDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valbemex_mode_selection)
        // fetchIntentData must run before inits, because inits writes currentBank into the bank
        // name label.
        fetchIntentData()
        inits()

    }

    /**
     * getInt returns 0 for a missing key, so an absent or zero id leaves the field at its initial
     * 0.
     */
    private fun fetchIntentData() {
        if (intent.getExtras() != null) {
            if (intent.getExtras()!!.getInt("appId") != 0) {
                appId = intent.getExtras()!!.getInt("appId")
            }
        }
        if (intent.getExtras() != null) {
            if (intent.getExtras()!!.getInt("applicantId") != 0) {
                applicantId = intent.getExtras()!!.getInt("applicantId")

            }
        }
        // Unlike the ids, the bank name is read with !!, so the intent must carry a non-null
        // "current_bank" extra or onCreate throws.
        currentBank = intent.getExtras()!!.getString("current_bank")!!
    }

    private fun inits() {
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).setText(resources.getString(R.string.valbemexMode))
        // The progress text is fixed and does not depend on any value passed in.
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).setText("80% completed")
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).setTextColor(
            resources.getColor(
                R.color.appBlue
            )
        )
        // Steps one to five are marked done, step six is the current one
        findViewById<ImageView>(ViewIds.circle1).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(ViewIds.view1).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle2).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(ViewIds.view2).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle3).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(ViewIds.view3).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle4).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(ViewIds.view4).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle5).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(ViewIds.view5).setBackgroundColor(resources.getColor(R.color.appBlue))

        // Step six gets a different drawable from the five checked steps before it, which marks it
        // as the step in progress.
        findViewById<ImageView>(ViewIds.circle6).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )
        // With the toolbar back arrow hidden, the user can leave only through the back-press
        // dialog, help or Next.
        ViewUtils.hide(findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt))
        // Next stays disabled until one of the mode boxes is clicked.
        findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setEnabled(false)
        findViewById<AppCompatTextView>(ViewIds.currentBankNameTV).setText(
            "Your Bank : " + currentBank
        )
        findViewById<CheckBox>(ViewIds.netBankingCB).setOnClickListener {
            onNetBankingClick(
                it
            )
        }
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            onHelpClick(
                it
            )
        }
        findViewById<CheckBox>(ViewIds.debitCardCB).setOnClickListener { onDebitCardClick(it) }
        (findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt)).setOnClickListener {
            onNextClick(
                it
            )
        }
    }

    /**
     * The box is forced to checked before the test, so even a second click that would untick it
     * leaves net banking selected, with selectedMode "N" and Next enabled with the selected
     * background.
     */
    private fun onNetBankingClick(it: View) {
        findViewById<CheckBox>(ViewIds.netBankingCB).setChecked(true)
        findViewById<CheckBox>(ViewIds.debitCardCB).setChecked(false)
        if (findViewById<CheckBox>(ViewIds.netBankingCB).isChecked()) {
            selectedMode = "N"
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setEnabled(true)
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setBackgroundDrawable(
                resources.getDrawable(R.drawable.btn_selected_grad_new)
            )
        } else {
            selectedMode = ""
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setEnabled(false)
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setBackgroundDrawable(
                resources.getDrawable(R.drawable.btn_unselected_grad_new)
            )
        }
    }

    /**
     * HelpActivity gets an empty string argument, and this screen finishes, so leaving help does
     * not return here.
     */
    private fun onHelpClick(it: View) {
        HelpActivity.start(this,"")
        finish()
    }

    /**
     * Mirror of onNetBankingClick: debit card ends up checked, net banking cleared, selectedMode
     * "D" and Next enabled.
     */
    private fun onDebitCardClick(it: View) {
        findViewById<CheckBox>(ViewIds.netBankingCB).setChecked(false)
        findViewById<CheckBox>(ViewIds.debitCardCB).setChecked(true)
        if (findViewById<CheckBox>(ViewIds.debitCardCB).isChecked()) {
            selectedMode = "D"
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setEnabled(true)
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setBackgroundDrawable(
                resources.getDrawable(R.drawable.btn_selected_grad_new)
            )
        } else {
            selectedMode = ""
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setEnabled(false)
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setBackgroundDrawable(
                resources.getDrawable(R.drawable.btn_unselected_grad_new)
            )
        }
    }


    private fun onNextClick(it: View?) {
        "Selection $selectedMode"
        // Disabling Next before launching stops further taps from starting verification again
        // while this activity finishes.
        if (findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).isEnabled() || selectedMode.length > 0) {
            findViewById<AppCompatButton>(ViewIds.modeSelectionNextBt).setEnabled(false)
            LorbenorVerificationActivity.launch(this, appId, applicantId, selectedMode)
            finish()
        }
    }
}
