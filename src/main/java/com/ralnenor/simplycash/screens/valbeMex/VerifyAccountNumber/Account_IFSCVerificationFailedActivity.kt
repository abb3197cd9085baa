/*
 * Shows why a bank account or IFSC verification failed and lets the user retry, get help or leave.
 * The start helper packs two IDs, a source tag, a message and a retry flag into the intent.
 * onCreate reads them back before building the views, since the text shown, the retry button's
 * visibility and the back and retry destinations all depend on them. A comingFrom of "PennyDrop"
 * sends retry to the bank account details screen and lets back simply close. Any other value
 * retries through the ValbeMex allowed screen and shows the logout dialog on back.
 */
package com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.resources2.ViewIds
import app.ui.ViewUtils

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity
import com.ralnenor.simplycash.screens.help.HelpActivity

class Account_IFSCVerificationFailedActivity : BaseActivity() {
    /**
     * Stays 0 when the extra is missing or 0, since fetchIntentData only overwrites it with
     * non-zero values.
     */
    private var appId : Int = 0
    private var applicantId : Int = 0
    private var  comingFrom : String = ""
    private var  message : String = ""
    /**
     * Defaults to true, but fetchIntentData overwrites it with getBoolean, which gives false when
     * the extra is absent.
     */
    private var isRetryAllowed : Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account__ifsc_verification_failed)
        // Must run before inits, which reads comingFrom, message and isRetryAllowed.
        fetchIntentData()
        inits()
    }

    companion object Starter {
        /**
         * The extra keys here must match those read in fetchIntentData.
         */
        fun start(
            from: Activity,
            appId: Int,
            applicantId: Int,
            comingFrom: String,
            message: String,
            isRetryAllowed: Boolean
        ) {
            val starter = Intent(from, Account_IFSCVerificationFailedActivity::class.java)
                .putExtra("applicantId", applicantId)
                .putExtra("appId", appId)
                .putExtra("comingFrom", comingFrom)
                .putExtra("message", message)
                .putExtra("isRetryAllowed", isRetryAllowed)
            from.startActivity(starter)
        }
    }

    private fun inits() {
        // Sets a fixed toolbar state for this step: every circle gets the same drawable, every
        // connector turns blue, and the percentage label is fixed.
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle)
            .text = resources.getString(R.string.bankAccountDetails)
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv)
            .text = "75% completed"
        findViewById<TextView>(ViewIds.stepProgressToolbarInfoTextTv)
            .setTextColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle1).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        findViewById<View>(ViewIds.view1).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle2).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        findViewById<View>(ViewIds.view2).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle3).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        findViewById<View>(ViewIds.view3).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle4).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        findViewById<View>(ViewIds.view4).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(ViewIds.circle5).setImageDrawable(
            resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        ViewUtils.show(findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt))
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).setOnClickListener { onBackButtonClick(it) }
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarHelpBt).setOnClickListener { onHelpButtonClick(it) }
        // The three known sources show the message passed in the intent; any other value,
        // including an empty comingFrom, shows a fixed string resource asking the user to retry
        // with a correct IFSC code.
        if(comingFrom == "verifyboth"){
            findViewById<AppCompatTextView>(ViewIds.reasonForfailureTv).text = message
        }else if(comingFrom == "verifyaccount"){
            findViewById<AppCompatTextView>(ViewIds.reasonForfailureTv).text = message
        }else if(comingFrom == "PennyDrop"){
            findViewById<AppCompatTextView>(ViewIds.reasonForfailureTv).text = message
        }else{
            findViewById<AppCompatTextView>(ViewIds.reasonForfailureTv).text = resources.getString(R.string.please_retry_again_and_give_your_correct_ifsc_code_for_repayment_setup)

        }
        // The button is hidden when retry is not allowed, so the click listener set below cannot
        // be reached.
        if(isRetryAllowed){
            ViewUtils.show(findViewById<AppCompatButton>(ViewIds.tryAgainBtn))
        }else{
            ViewUtils.hide(findViewById<AppCompatButton>(ViewIds.tryAgainBtn))
        }

        findViewById<AppCompatButton>(ViewIds.tryAgainBtn).setOnClickListener { onTryAgainButtonClick(it) }

    }


    private fun fetchIntentData() {
        intent?.extras?.let {
            if (it.getInt("appId") != 0)
                appId = it.getInt("appId")

            if (it.getInt("applicantId") != 0)
                applicantId = it.getInt("applicantId")

            it.getString("comingFrom")?.let { comingFrom = it }
            it.getString("message")?.let { message = it }
            it.getBoolean("isRetryAllowed")
            isRetryAllowed = it.getBoolean("isRetryAllowed")
        }
    }

    private fun onBackButtonClick(it : View) {
       onBackPressed()
    }


    /**
     * The toolbar back button also comes here. Only the PennyDrop flow closes the screen; all
     * other flows open logOutDialog.
     */
    override fun onBackPressed() {
        if(comingFrom == "PennyDrop"){
            finish()
        }else{
            logOutDialog()
        }
    }

    /**
     * Both branches finish this screen, so the retry target replaces it; the ValbeMex route passes
     * a source tag that names this screen.
     */
    private fun onTryAgainButtonClick(it : View) {
        if(comingFrom == "PennyDrop"){
            BankAccountDetailsActivity.start(this, appId, applicantId)
            finish()
        }else{
            ValbeMexAllowedActivity.start(this,appId,applicantId,"accountIfscVerificationFailed")
            finish()
        }
    }

    private fun onHelpButtonClick(it : View) {
        // Opens help with an empty argument and closes this screen, so going back from help does
        // not return to it.
        HelpActivity.start(this, "")
        finish()
    }
}
