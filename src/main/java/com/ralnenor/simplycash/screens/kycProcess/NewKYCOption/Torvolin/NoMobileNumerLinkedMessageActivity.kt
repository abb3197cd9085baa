/*
 * Shows a message screen for the Torvolin KYC flow and sends the user back to
 * InitTorvolinKYCActivity. launch passes appId and applicantId as extras, fetchIntentData copies
 * them into fields during onCreate, and both exits hand the same ids back along with "onBack".
 * Both ids stay 0 when they are not supplied.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import kotlinx.android.synthetic.main.activity_no_mobile_numer_linked_message.*

class NoMobileNumerLinkedMessageActivity : BaseActivity() {
    // Both start at 0 and are overwritten only by non-zero extras.
    private var appId = 0
    private var applicantId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_mobile_numer_linked_message)
        fetchIntentData()
        // The button goes through onBackPressed, so it takes the same return path as the system
        // back key.
        goToBackToKycBtn.setOnClickListener { onGoBackClicked(it) }
    }

    private fun onGoBackClicked(view: View) {
        onBackPressed()
    }

    private fun fetchIntentData() {
        if (intent.extras != null) {
            // getInt returns 0 for an absent key, so a missing extra and an explicit 0 both leave
            // the field at 0.
            if (intent.extras!!.getInt("applicantId") != 0) {
                applicantId = intent.extras!!.getInt("applicantId")
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.getInt("appId") != 0) {
                appId = intent.extras!!.getInt("appId")
            }
        }
    }

    // Both the system back and the on-screen button reopen InitTorvolinKYCActivity with the same
    // ids and "onBack", then close this screen.
    override fun onBackPressed() {
        InitTorvolinKYCActivity.launch(this, appId, applicantId, "onBack")
        finish()
    }



    companion object {
        fun launch(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, NoMobileNumerLinkedMessageActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            from.startActivity(intent)
        }
    }

}
