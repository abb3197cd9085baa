/*
 * Screen where the user types a bank name and submits it. The Next button is enabled only while
 * the field holds text. A click observes the result of the view model's addBankName. A "Success"
 * reply opens NewBankAddSuccess and closes this screen; any other reply is shown as a toast, and a
 * null reply gives a generic message. The appId is read from the launch intent before the START
 * analytics event, and the END event is sent on success.
 */
package com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import loan.bank.AddBankViewModel
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_add_new_bank.*

class AddNewBankActivity : LoanUtilBaseActivity() {
    // Set by AndroidInjection.inject in onCreate (AddNewBankActivityInjector.injectViewModel).
    lateinit var viewModel: AddBankViewModel

    @Inject lateinit var appPreferences: AppPreferences

    // Stays 0 unless the launch intent carries a positive "appId"; while it is 0, sendAnalytics
    // sends nothing.
    private var appId: Int = 0


    // Bundle.getInt returns 0 for a missing key, so appId changes only when the extra is present
    // and positive.
    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt("appId") > 0) {
            appId = intent.extras!!.getInt("appId")
            val applicantId = intent.extras!!.getInt("applicantId")
        }
    }

    companion object {
        /**
         * Puts both ids as int extras under the same keys that fetchIntentData reads.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, AddNewBankActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            from.startActivity(intent)
        }
    }


    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel is set before inits and
        // sendAnalytics use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_bank)
        // Must run before sendAnalytics("start"); otherwise appId is still 0 and the START event
        // is skipped.
        fetchIntentData()
        inits()
        sendAnalytics("start")
    }

    private fun inits() {
        closeAddBankBtn.setOnClickListener {
            finish()
        }
        bankNameEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs after every edit. Typing a character enables Next with the selected background,
            // and deleting the last character disables it again.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    addBanKNextBt.isEnabled = true
                    addBanKNextBt.setBackgroundDrawable(
                        resources.getDrawable(R.drawable.btn_selected_grad_new))
                } else {
                    addBanKNextBt.isEnabled = false
                    addBanKNextBt.setBackgroundDrawable(
                        resources.getDrawable(R.drawable.btn_unselected_grad_new))
                }
            }
        })

        addBanKNextBt.setOnClickListener {
            // Repeats the empty-text check at click time, so a blank name never reaches
            // addBankName.
            if (!bankNameEt.text.isNullOrEmpty()) {
                // Observes the LiveData that addBankName returns for this text, tied to this
                // activity's lifecycle.
                viewModel.addBankName(bankNameEt.text.toString()).observe(this) { response ->
                    if (response == null) {
                        val errorMsg = "Something went wrong !,please try again"
                        Toast.makeText(this@AddNewBankActivity, errorMsg, Toast.LENGTH_SHORT).show()
                    } else {
                        // Trimmed and lowercased before comparing: " SUCCESS " becomes "success"
                        // and matches, while "Successful" does not.
                        val isSuccess = response.trim().toString().lowercase(Locale.getDefault()) == ("Success").lowercase(

                            Locale.getDefault()
                        )
                        if (isSuccess) {
                            sendAnalytics("end")
                            startActivity(Intent(this, NewBankAddSuccess::class.java))
                            finish()
                        } else {
                            // Any reply other than success is shown to the user as the server's
                            // text, unchanged.
                            Toast.makeText(this@AddNewBankActivity, response, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        // Hands the screen's view model to LoanUtilBaseActivity as its base type.
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int? {
        return appId
    }

    // A state starting with "start", ignoring case, sends START; every other value, such as "end",
    // sends END.
    private fun sendAnalytics(state: String) {

        if (appId > 0) {
            if (state.startsWith("start", ignoreCase = true)) {
                viewModel!!.sendAnalyticsData(
                    "AddNewBankScreen",
                    appId,
                    "Bank",
                    "BANK_DETAILS",
                    "START",
                    null
                )
            } else {
                viewModel!!.sendAnalyticsData(
                    "AddNewBankScreen",
                    appId,
                    "Bank",
                    "BANK_DETAILS",
                    "END",
                    null
                )
            }
        }
    }

}
