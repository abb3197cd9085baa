/*
 * Shows the voter-ID entry step of the KYC flow. Callers open it through start(), which passes the
 * application and applicant IDs as Int extras, and onCreate reads them back before wiring the
 * views. The Next button is enabled only while the trimmed voter-ID text has at least 10
 * characters and the checkbox is ticked. That rule is checked again from both the text watcher and
 * the checkbox listener, so either change updates the button. The base activity reads the app ID
 * and view model through the two overrides.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_voter_id.*
import loan.offers.TelnoNixContract
import app.ui.ViewUtils

class VoterIdActivity : LoanUtilBaseActivity() {
     /**
      * Injected as a TelnoNixContract; getViewModelValue hands it to the base class as a
      * LoanUtilViewModel.
      */
     @Inject internal lateinit var viewModel: TelnoNixContract
     @Inject lateinit var appPreferences: AppPreferences
     /**
      * Stays 0 unless a non-zero extra arrives, so 0 means "not supplied" for both IDs.
      */
     private var appId = 0
     private var applicantId = 0

     companion object {
          private const val APP_ID = "appId"
          private const val APPLICANT_ID = "applicantId"
          /**
           * Writes both IDs under the same keys that fetchIntentData reads, so the two must stay
           * in step.
           */
          fun start(
               from: Activity,
               appId:
               Int, applicantId: Int
          ) {
               val intent = Intent(from, VoterIdActivity::class.java)
               intent.putExtra(APPLICANT_ID, applicantId)
               intent.putExtra(APP_ID, appId)
               from.startActivity(intent)
          }
     }


     /**
      * Helper function used to receive parameters used for screen based operations.
      */
     private fun fetchIntentData() {
          // Bundle.getInt returns 0 for a missing key, so a missing extra and an explicit 0 both
          // leave the field at its default.
          if (intent.extras != null && intent.extras!!.getInt(APP_ID) != 0)
               appId = intent.extras!!.getInt(APP_ID)

          if (intent.extras != null && intent.extras!!.getInt(APPLICANT_ID) != 0)
               applicantId = intent.extras!!.getInt(APPLICANT_ID)
     }
     override fun onCreate(savedInstanceState: Bundle?) {
          // Injection runs before super.onCreate so the lateinit fields are set before the base
          // class lifecycle starts.
          AndroidInjection.inject(this)
          super.onCreate(savedInstanceState)
          setContentView(R.layout.activity_voter_id)
          fetchIntentData()

          inits()
     }

     private fun inits() {
          stepProgressToolbarTitle.text = resources.getString(R.string.voterid)
          ViewUtils.hide(stepProgressToolbarInfoTextTv)
          circle1.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_first))
          stepProgressToolbarBackBt.setOnClickListener { v: View? -> onBackClicked(v) }
          kycVoterNextBtn.setOnClickListener { v: View? -> onNextClicked(v) }
          // The button starts disabled and only the text and checkbox listeners can enable it.
          kycVoterNextBtn.isEnabled=false
          kycVoterCheckbox.setOnCheckedChangeListener { buttonView, isChecked -> onCheckChanged(buttonView,isChecked) }
          voterIdNoEt.addTextChangedListener(object : TextWatcher {
               override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

               }

               override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: "ABC1234567" (10 characters) with the box ticked enables the
                    // button, while " ABC123456 " trims to 9 characters and keeps it disabled.
                    if (s.toString().trim().length>=10&&kycVoterCheckbox.isChecked) {
                         kycVoterNextBtn.isEnabled=true
                         kycVoterNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
                    } else {
                         kycVoterNextBtn.isEnabled=false
                         kycVoterNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))
                    }
               }

               override fun afterTextChanged(s: Editable?) {
                    // Runs the same check again after the edit is applied, so the button ends up
                    // matching the final text.
                    if (s.toString().trim().length>=10&&kycVoterCheckbox.isChecked) {
                         kycVoterNextBtn.isEnabled=true
                         kycVoterNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
                    } else {
                         kycVoterNextBtn.isEnabled=false
                         kycVoterNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))
                    }
               }
          })
     }

     /**
      * Mirrors the text rule so that ticking or unticking the box after typing also updates the
      * button and its background.
      */
     private fun onCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
          if(isChecked&&voterIdNoEt.text.toString().trim().length>=10){
               kycVoterNextBtn.isEnabled=true
               kycVoterNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
          }else{
               kycVoterNextBtn.isEnabled=false
               kycVoterNextBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))
          }
     }

     private fun onNextClicked(v: View?) {
     }

     private fun onBackClicked(
          v: View?
     ) {
          // The toolbar back button goes through the normal back handling.
          onBackPressed()
     }

     override fun getAppIdValue(): Int {
          return this.appId
     }

     override fun getViewModelValue(): LoanUtilViewModel {
          // Throws ClassCastException if the injected TelnoNixContract is not a
          // LoanUtilViewModel.
          return viewModel as LoanUtilViewModel
     }
}
