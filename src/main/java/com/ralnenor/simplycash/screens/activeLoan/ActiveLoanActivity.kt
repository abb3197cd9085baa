package com.ralnenor.simplycash.screens.activeLoan

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import activeloan.di.ActiveLoanRepository
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.data.local.AppPreferences

import dagger.android.AndroidInjection

/**
 * The active-loan screen. Its layout is not in the checkout: this class holds what its callers and
 * its injector (activeloan.di.ActiveLoanInjector) reach, the injected preferences and view model and
 * the two launchers, and reads the ids it is started with.
 */
class ActiveLoanActivity : BaseActivity() {

    @JvmField
    var appPreferences2: AppPreferences? = null

    @JvmField
    var viewModel: ActiveLoanRepository? = null

    private var appId = -1
    private var applicantId = -1

    companion object {

        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent = Intent(from, ActiveLoanActivity::class.java)
            intent.putExtra("AppId", appId)
            intent.putExtra("ApplicantId", applicantId)
            from.startActivity(intent)
        }

        /**
         * Started from the navigation drawer, whose "active loan index" and "id" are the appId and
         * applicantId that LoanActivity hands it (setActiveLoanState).
         */
        fun launch(from: Activity, activeLoanIndex: Int, activeLoanId: Int) = start(from, activeLoanIndex, activeLoanId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        appId = intent.getIntExtra("AppId", -1)
        applicantId = intent.getIntExtra("ApplicantId", -1)
    }
}
