/*
 * Shows the screen that follows a completed registration. On creation it inflates the layout,
 * passes new preferences to setAppPreferences, then runs inits. Inits reports the completion to
 * both analytics calls and wires the continue button, which opens HomeActivity and finishes this
 * screen. Back press is redirected to the inherited logout dialog, so back alone never returns to
 * the registration flow.
 */
package com.ralnenor.simplycash.screens.register.registerSuccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.screens.home.HomeActivity
import kotlinx.android.synthetic.main.activity_reg_success.*

class RegisterSuccessActivity : BaseActivity()  {

    // The preferences are not kept by this screen
    fun setAppPreferences(appPreferences: AppPreferences) {

    }

    // Does not call super, so back never pops this screen; the user can only leave through the
    // logout dialog or the continue button.
    public override fun onBackPressed() {
        logOutDialog()
    }


    // Init
    private fun inits() {

        trackEvent(
            "Registration_Screen",
            "REGISTRATION_COMPLETED_2",
            "Registration_done_successfully"
        )
        moengageEvents(
            "Registration_Screen",
            "2_REGISTRATION_COMPLETED",
            "Registration_done_successfully",
            ""
        )



        // On Continue Button Click
        registerSuccessContinueBt.setOnClickListener { view ->
            onContinueClick(view)
        }
    }

    // On Continue Button Click
    private fun onContinueClick(view: View) = HomeActivity.start(this).also { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before inits, because the synthetic registerSuccessContinueBt is looked up
        // from this inflated layout.
        setContentView(R.layout.activity_reg_success)
        setAppPreferences(AppPreferences(this, Gson()))
        inits()
    }

    companion object {
        fun start(activity: Activity) {
            Intent(activity, RegisterSuccessActivity::class.java).let {
                // The new-task flag lets start be called from any activity during registration
                // without tying this screen to the caller's task.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(it)
            }
        }

    }
}
