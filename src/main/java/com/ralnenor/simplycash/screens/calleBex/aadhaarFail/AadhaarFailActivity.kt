/*
 * Shows a terminal status screen after an Aadhaar step. The message defaults to the
 * loan-application-cancelled text, unless the intent carries a non-empty message. Both buttons are
 * relabelled, to help and home. Each shows a contact toast, and the home button also opens
 * `HomeActivity`. Back presses are ignored, so the screen is left only through the home button.
 */
package com.ralnenor.simplycash.screens.calleBex.aadhaarFail

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.home.HomeActivity

class AadhaarFailActivity : BaseActivity() {
    companion object{
        private var appIdKey: String = "appId"
        private var applicantIdKey: String = "applicantId"
        private var stepNoKey: String = "stepNo"
        private var showStepNoKey: String = "showStepNo"
        private var messageKey: String = "message"
    }

    private var stepNo : Int = 1
    private var message : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aadhaar_fail)

        // The intent must carry extras, since each `!!` here throws otherwise.
        intent.extras!!.getInt(appIdKey)
        intent.extras!!.getInt(applicantIdKey)
        intent.extras!!.getInt(stepNoKey)
        stepNo = intent.extras!!.getInt(showStepNoKey)
        // An absent message becomes an empty string, which keeps the default cancel text set
        // below.
        message = intent.extras!!.getString(messageKey).orEmpty()

        // The step label is filled, then hidden on the next line, so it is not visible on this
        // screen.
        findViewById<TextView>(ViewIds.aadhaarVerificationDetailTv).text = "Step $stepNo of ${resources.getInteger(R.integer.totalSteps)}"
        ViewUtils.hide(findViewById(ViewIds.aadhaarVerificationDetailTv))
        findViewById<TextView>(ViewIds.aadhaarVerificationMessageTv).text = resources.getString(R.string.loanAppCancelMssg)
        // A non-empty message from the intent replaces the default cancel text.
        if(message.isNotEmpty()) findViewById<TextView>(ViewIds.aadhaarVerificationMessageTv).text = message
        findViewById<Button>(ViewIds.aadhaarVerificationRetryBt).text = resources.getString(R.string.needHelp)
        findViewById<AppCompatTextView>(ViewIds.aadhaarVerificationHome).text = resources.getString(R.string.home)

        findViewById<Button>(ViewIds.aadhaarVerificationRetryBt).setOnClickListener {
            Toast.makeText(this, "call us at 123456789", Toast.LENGTH_SHORT).show()
        }

        // Opens home without finishing this activity.
        findViewById<AppCompatTextView>(ViewIds.aadhaarVerificationHome).setOnClickListener {
            Toast.makeText(this, "call us at 123456789", Toast.LENGTH_SHORT).show()
            HomeActivity.start(this)
        }
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }
}
