/*
 * Shows a rejection screen with a step label, a message and two actions, and keeps the user here
 * by ignoring back. start writes four Int extras that onCreate reads back with the same keys. Both
 * actions show the same toast, and only the home action navigates away.
 */
package com.ralnenor.simplycash.screens.personaldetails.panFailed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import app.resources2.ViewIds
import app.ui.show

class PanFailActivity : BaseActivity() {
    companion object {
        val appIdKey = "appId"
        val applicantIdKey = "applicantId"
        val stepNoKey = "stepNo"
        val showStepNoKey = "showStepNo"

        /**
         * This is the expected way in, because onCreate reads all four extras without checking
         * that they exist.
         */
        fun start(context: Context, appId: Int, applicantId: Int, stepNo: Int, showStepNo: Int) {
            val intent = Intent(context, PanFailActivity::class.java)
            intent.putExtra(appIdKey, appId)
            intent.putExtra(applicantIdKey, applicantId)
            intent.putExtra(stepNoKey, stepNo)
            intent.putExtra(showStepNoKey, showStepNo)
            context.startActivity(intent)
        }
    }

    private var stepNumber: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pan_fail)

        // extras!! throws if the screen is launched without extras, and a missing key reads as 0
        // through getInt.
        val appId: Int = intent.extras!!.getInt(appIdKey)
        val applicantId: Int = intent.extras!!.getInt(applicantIdKey)
        val stepNo: Int = intent.extras!!.getInt(stepNoKey)
        stepNumber = intent.extras!!.getInt(showStepNoKey)

        // The label uses showStepNo, not stepNo. For example, showStepNo 3 with totalSteps 5 gives
        // "Step 3 of 5".
        findViewById<TextView>(ViewIds.panVerificationDetailTv).text = "Step $stepNumber of ${resources.getInteger(R.integer.totalSteps)}"
        findViewById<TextView>(ViewIds.panVerificationDetailTv).show()
        findViewById<TextView>(ViewIds.panVerificationMessageTv).text = resources.getString(R.string.loanRejectedMssg)
        // The retry button is relabelled as a help action, and its click only shows a toast.
        findViewById<Button>(ViewIds.panVerificationRetryBt).text = resources.getString(R.string.needHelp)
        findViewById<AppCompatTextView>(ViewIds.panVerificationHome).text = resources.getString(R.string.home)

        findViewById<Button>(ViewIds.panVerificationRetryBt).setOnClickListener {
            val toast = Toast.makeText(this, "call us at 123456789", Toast.LENGTH_SHORT)
            toast.show()
        }

        findViewById<AppCompatTextView>(ViewIds.panVerificationHome).setOnClickListener {
            val toast = Toast.makeText(this, "call us at 123456789", Toast.LENGTH_SHORT)
            toast.show()
            // Home is started without finishing this screen, so this screen stays in the back
            // stack.
            HomeActivity.start(this)
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
