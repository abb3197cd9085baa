/*
 * Shows three messages taken from the stored app-init preferences. When Next is tapped, it hands
 * the application and applicant ids to LoanApprovedDetailsActivity and closes itself. The ids
 * arrive as int extras and default to 0 when absent.
 */
package com.ralnenor.simplycash.screens.loanApprovedDetails

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences

class ObnoVoNewActivity : AppCompatActivity() {

    private var appId: Int = 0
    private var applicantId: Int = 0
    private var appPreferences: AppPreferences? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loan_confirmation_new)
        appPreferences = AppPreferences(this, Gson())
        if (intent != null) {
            this.appId = intent.getIntExtra("appId", 0)
            this.applicantId = intent.getIntExtra("applicantId", 0)
        }

        // Each text needs the stored init prefs to contain the obnoVo messages; if they are
        // missing, the !! throws a NullPointerException while the screen is being created.
        findViewById<AppCompatTextView>(R.id.obnoVoTitleTV).text =
            appPreferences!!.getAppInitPrefs()?.messages?.obnoVo!!.title
        findViewById<AppCompatTextView>(R.id.lessImpMsg).text =
            appPreferences!!.getAppInitPrefs()?.messages?.obnoVo!!.subTitle
        findViewById<AppCompatTextView>(R.id.moreImpMsg).text =
            appPreferences!!.getAppInitPrefs()?.messages?.obnoVo!!.subFooter

        findViewById<AppCompatButton>(R.id.obnoVoNext).setOnClickListener { onNextClicked(it) }

    }

    private fun onNextClicked(view: View) {

        // Passes null as the last argument; finish removes this screen, so back from the details
        // screen does not return here.
        LoanApprovedDetailsActivity.start(this@ObnoVoNewActivity, this.appId, this.applicantId,null)
        finish()
    }

}
