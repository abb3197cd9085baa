/*
 * Hosts the my-loans screen inside the shared navigation base class: after injection it inflates
 * its layout, and its overrides give the base its menu configuration, title and the objects it
 * asks for. The auth repository and secondary logout hooks return null, and the user repository is
 * the injected view model. `getAppIdValue` reports `appId`, which nothing in this class changes
 * from -1.
 */
package com.ralnenor.simplycash.screens.myLoans

import android.os.Bundle
import activeloan.di.ActiveLoanRepository
import dagger.android.AndroidInjection
import za.MessageScreenConfig
import app.analytics2.BaseLoanViewModel as MyLoansViewModel
import app.session.ConsentViewModel
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.baseNavigation.BaseNavigationActivity
import app.analytics2.UserRepositoryImpl

class MyLoansActivity : BaseNavigationActivity() {
    lateinit var viewModel: MyLoansViewModel
    private var appId = -1

    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, the order dagger-android requires for
        // activities, so members are set before the base class's creation code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_loans)
        initViews()
    }

    private fun initViews() {

    }

    /**
     * `appPref1!!` throws if that preference object is still null when the base class asks for the
     * navigation items.
     */
    override fun getNavigationItems(): MessageScreenConfig = MessageScreenConfig(
        this, true, true, true, appPref1!!.referealEnableStatus, true, true, true, false, true, true, true, true, true, true
    )

    override fun getNavTitle(): String {
        return resources.getString(R.string.nav_my_loan)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun getAuthRepository(): ActiveLoanRepository? {
        return null
    }

    override fun getSecondaryLogoutService(): ConsentViewModel? {
        return null
    }

    override fun getUserRepository(): UserRepositoryImpl? {
        // Throws ClassCastException if the injected view model is not a UserRepositoryImpl.
        return viewModel as UserRepositoryImpl
    }

    override fun finishActivity() {
        finish()
    }

    override fun getAppIdValue(): Int? {
        return appId
    }
}
