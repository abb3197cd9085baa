/*
 * Hosts the loan calculator fragment inside the dashboard layout and keeps the application and
 * applicant ids it is working on. onCreate builds the fragment first. handleIntent may then put
 * the launching intent's ids into that fragment's arguments. Only afterwards does inits commit the
 * fragment into the frame, so the ids are in place before it is attached. Later intents arriving
 * through onNewIntent update a visible fragment directly instead. The navigation base class reads
 * the app id, menu config and repositories through the overrides.
 */
package com.ralnenor.simplycash.screens.loan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import activeloan.di.ActiveLoanRepository
import app.loan2.LoanCalcFragment
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.baseNavigation.BaseNavigationActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import dagger.android.AndroidInjection
import za.MessageScreenConfig
import app.session.ConsentViewModel
import app.analytics2.BaseLoanViewModel
import app.analytics2.UserRepositoryImpl
import javax.inject.Inject

class LoanActivity : BaseNavigationActivity() {

    /**
     * Stays -1 when launched through the no-argument launch; it is what getAppIdValue returns and
     * what the logout dialog receives.
     */
    private var appId = -1
    private var applicantId = 0

    @Inject
    lateinit var viewModel: BaseLoanViewModel

    lateinit var applyForLoanFrag : LoanCalcFragment

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so viewModel is already set when the base class's
        // onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dashboard)
        // Must come before handleIntent, which reads applyForLoanFrag; reading the lateinit
        // property before this assignment would throw.
        addApplyLoanFragment()
        handleIntent(intent)
        // Commits the fragment only after handleIntent has had a chance to set its arguments.
        inits()
    }

    override fun getNavTitle(): String {
        return resources.getString(R.string.ApplyForLoan)
    }

    /**
     * Only creates the fragment in apply mode; it is attached later by inits.
     */
    private fun addApplyLoanFragment() {
        applyForLoanFrag = LoanCalcFragment()
        val bundle = Bundle()
        bundle.putBoolean("ApplyLoan", true)
        applyForLoanFrag.arguments = bundle

    }
    override fun getAppIdValue(): Int {
        return appId
    }


    public override fun onBackPressed() {
        // With one or no back-stack entries, back asks about logging out instead of leaving the
        // screen.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            showLogoutDialog("LoanActivity",appId)
        } else {
            super.onBackPressed()
        }

    }

    private fun onHelpClicked(view: View) {
        HelpActivity.launch(this, "")
        // finishActivity just calls finish, so help takes the place of this screen rather than
        // stacking on top of it.
        finishActivity()
    }

    override fun finishActivity() {
        finish()
    }
    /**
     * Returns false and does nothing for a null fragment; the commit is scheduled rather than run
     * immediately.
     */
    private fun replaceFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.dashFrame, fragment).commit()
            return true
        }
        return false
    }
    public override fun onNewIntent(intent: Intent?) {
        // The ids are taken from the new intent before the super call.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Only intents built by the three-argument launch carry AppId; a missing ApplicantId reads
        // as 0.
        if (intent != null && intent.hasExtra("AppId")) {
            this.appId = intent.extras!!.getInt("AppId")
            this.applicantId = intent.extras!!.getInt("ApplicantId")

            setActiveLoanState(appId,applicantId,false)
            if (applyForLoanFrag == null){
                applyForLoanFrag = LoanCalcFragment()
            }
            val bundle = Bundle()
            bundle.putInt("appId", this.appId)
            bundle.putInt("applicantId", this.applicantId)
            // A fragment already on screen gets the ids through setExistingLoan; otherwise the new
            // bundle replaces the whole arguments bundle, including the ApplyLoan flag set in
            // addApplyLoanFragment.
            if(applyForLoanFrag.isVisible){
                applyForLoanFrag.setExistingLoan(this.appId,this.applicantId)
            }else{
                applyForLoanFrag.arguments = bundle
            }

        }else{
            // Without AppId, a visible fragment switches to apply mode using the ids kept from
            // earlier intents, for example -1 and 0 if none ever arrived.
            if(applyForLoanFrag != null && applyForLoanFrag.isVisible){
                applyForLoanFrag.showApplyMode(this.appId,this.applicantId)
            }
        }
    }


    private fun inits(){
        replaceFragment(applyForLoanFrag)
        setNavTitle("")
        setHelpButtonVisible(false)
        // The floating help button opens help and closes this activity.
        findViewById<MovableFloatingActionButton>(R.id.fab_help).setOnClickListener{view -> onHelpClicked(view)}


    }

    /**
     * Throws ClassCastException if the injected BaseLoanViewModel is not a UserRepositoryImpl.
     */
    override fun getUserRepository(): UserRepositoryImpl {
        return viewModel as UserRepositoryImpl
    }

    override fun getSecondaryLogoutService(): ConsentViewModel? {
        return null
    }

    override fun getAuthRepository(): ActiveLoanRepository? {
        return null
    }

    /**
     * The profile entry follows the referral-enable preference, and contact details is the only
     * entry turned off.
     */
    override fun getNavigationItems(): MessageScreenConfig {

        getAppPref1()!!.getReferealEnableStatus()
        return MessageScreenConfig(
            this,
            menu_applicationStatus = true,
            menu_home = true,
            menu_loanStatement = true,
            menu_profile = getAppPref1()!!.getReferealEnableStatus(),
            menu_calculator = true,
            menu_disbursal = true,
            menu_documents = true,
            menu_contactDetails = false,
            menu_collectionDetails = true,
            menu_notifications = true,
            menu_referAndEarn = true,
            menu_testimonials = true,
            menu_logout = true,
            menu_Feedback = true
        )

    }

    companion object{
        /**
         * CLEAR_TASK combined with NEW_TASK starts this activity in a fresh task with nothing
         * beneath it.
         */
        fun launch(from: Activity, appId: Int, applicantId: Int) {

            val intent = Intent(from, LoanActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("AppId", appId)
            intent.putExtra("ApplicantId", applicantId)
            from.startActivity(intent)
        }

        /**
         * Uses the same flags but no extras, so appId stays -1 and the fragment is left in apply
         * mode.
         */
        fun launch(from: Activity) {

            val intent = Intent(from, LoanActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }
}
