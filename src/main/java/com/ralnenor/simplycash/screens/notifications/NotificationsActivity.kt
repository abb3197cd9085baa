/*
 * Shows the notifications screen under a toolbar titled from a string resource, and sends the user
 * to the home screen on back.
 */
package com.ralnenor.simplycash.screens.notifications

import android.os.Bundle
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.SimpleToolbarActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import dagger.android.AndroidInjection
import app.repository.NotificationsHandler

class NotificationsActivity : SimpleToolbarActivity() {

    /**
     * Being lateinit, reading this before it has been assigned throws.
     */
    lateinit var presenter: NotificationsHandler

    companion object {

    }

    override fun getToolbarTitle(): String {
        return resources.getString(R.string.nav_notifications)
    }

    override fun onBackPressed() {
        // Back opens the home screen and then finishes this activity, rather than just popping the
        // back stack.
        HomeActivity.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before the base class sets up the screen
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)

        initViews()
    }

    private fun initViews() {
    }

}
