/*
 * Shows a notice screen for the e-document step: it titles the step toolbar with the e-document
 * string, labels it "Step 5 of" the total steps resource, hides the toolbar back button and
 * ignores the back key. The help button is the only exit, opening HelpActivity and closing this
 * screen.
 */
package com.ralnenor.simplycash.screens.valbeMex.verification

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton

class ESignDownServiceActivity : AppCompatActivity() {

    companion object {
        private var appIdKey = "appId"
        private var applicantIdKey = "applicantId"
    }

    private var stepNumber = 5;

    private fun onHelpClick(view: View) {
        HelpActivity.start(this, "")
        // Finishing removes this screen from the back stack, so leaving help does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_esign_down_service)
        // extras!! throws when the intent has no extras bundle; a missing key alone just makes
        // getInt return 0.
        var appId = intent.extras!!.getInt(appIdKey)
        var applicantId = intent.extras!!.getInt(applicantIdKey)


        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).setText(this@ESignDownServiceActivity.getResources().getString(R.string.EDocument));
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).setText("Step "+stepNumber+" of " + this@ESignDownServiceActivity.getResources().getInteger(R.integer.totalSteps));
        ViewUtils.invisible(findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt))
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener { onHelpClick(it) }

    }


    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
