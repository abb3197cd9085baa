/*
 * Shows an empty-state screen whose toolbar title and illustration depend on a "comeFor" string
 * passed in the launching intent. The value "active" selects the active-loan title and icon, and
 * any other value selects the loan-document ones. onCreate reads the extra before inits runs, so
 * the choice is fixed when the screen is created. The toolbar back button and the apply button
 * both open LoanActivity and close this screen, while the system back key only closes it.
 */
package com.ralnenor.simplycash.screens.activeLoan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.loan.LoanActivity

class EmptyLoanApplyActivity : BaseActivity() {

    companion object EmptyLoanApplyLauncher {
        /**
         * Puts the caller's value under the "comeFor" key that onCreate reads back; launch simply
         * delegates here, so both entry points behave the same.
         */
        fun start(from: Context, comeFors: String) {
            val intent = Intent(from, EmptyLoanApplyActivity::class.java)
            intent.putExtra("comeFor", comeFors)
            from.startActivity(intent)
        }

        fun launch(from: Context, comeFors: String) = start(from, comeFors)
    }

    /**
     * Stays empty unless the intent carries "comeFor"; an empty value falls into the non-active
     * branch of inits.
     */
    private var comeFor = ""

    fun inits() {
        // Only the exact string "active" picks the active-loan look; for example "Active" or ""
        // shows the loan-document title and icon.
        if (comeFor == "active") {
            findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text =
                resources.getString(R.string.ActiveLoan)
            findViewById<AppCompatImageView>(ViewIds.imageShowing).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_icon_active_loan,
                    null
                )
            )
        } else {
            findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text =
                resources.getString(R.string.nav_view_loan_doc)
            findViewById<AppCompatImageView>(ViewIds.imageShowing).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_icon_loan_doc,
                    null
                )
            )
        }
        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener {
            onBackButtonClick(it)
        }
        findViewById<AppCompatButton>(ViewIds.applyLoanAppBtn).setOnClickListener {
            onApplyButtonClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_loan_apply)
        // Read before inits so the title and image reflect the launcher's choice; without the
        // extra the empty default is kept.
        if (intent.extras != null && intent.hasExtra("comeFor")) {
            comeFor = intent.extras!!.getString("comeFor")!!
        }

        inits()
    }

    private fun onBackButtonClick(view: View) {
        LoanActivity.launch(this)
        finish()
    }

    private fun onApplyButtonClick(view: View) {
        LoanActivity.launch(this)
        finish()
    }


    /**
     * Unlike the toolbar back button, the system back key just closes this screen without opening
     * LoanActivity.
     */
    override fun onBackPressed() {
        finish()
    }
}
