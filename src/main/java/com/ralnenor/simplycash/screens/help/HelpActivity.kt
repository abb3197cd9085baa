/*
 * Shows the help screen, which offers an FAQ entry and a raise-query entry. onCreate copies the
 * "comingFor" intent extra before setupViews wires the views, because that value decides whether
 * the raise-query entry is visible. The FAQ entry opens a web view whose URL comes from the
 * injected HelpLinkProvider. Both the hardware back button and the toolbar back button start the
 * home screen and finish this one.
 */
package com.ralnenor.simplycash.screens.help

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.help.HelpLinkProvider
import dagger.android.AndroidInjection
import app.resources2.ViewIds
import app.ui.hide
import app.ui.show
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.SimpleToolbarActivity
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import com.ralnenor.simplycash.screens.web.WebViewActivity
import javax.inject.Inject

class HelpActivity : SimpleToolbarActivity() {
    @Inject
    lateinit var viewModel : HelpLinkProvider

    /**
     * Stays "" unless the launching intent carries a "comingFor" string. Only the value "reject"
     * changes the screen.
     */
    private var comingFor = ""

    // Apllication Lifecycle   --------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, as dagger-android expects for activities, so
        // viewModel is set before any view is wired.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        val extras = intent.extras

        // If the extras or the string are absent, comingFor keeps its "" default.
        extras?.getString("comingFor")?.let {
            comingFor = it
        }

        // This must run after comingFor is read, because setupViews branches on it.
        setupViews()
    }

    /**
     * Back does not return to the previous screen. It starts the home screen and finishes this
     * one, and goBack routes the toolbar button here too.
     */
    override fun onBackPressed() {
        HomeActivity.start(this)
        finish()
    }

    override fun onStop() {
        super.onStop()

        stopTimer()
    }

    // Setup views   ------------------------------------------------------------------------------
    private fun setupViews() {

        // For example, start(from, "reject") hides the raise-query text. Any other value,
        // including "", shows it.
        if(comingFor == "reject") {
            findViewById<AppCompatTextView>(ViewIds.helpRaiseQueryTv).hide()
        } else {
            findViewById<AppCompatTextView>(ViewIds.helpRaiseQueryTv).show()
        }

        findViewById<AppCompatTextView>(ViewIds.helpFaqTv).setOnClickListener {
            openFaq(it)
        }

        findViewById<AppCompatTextView>(ViewIds.helpRaiseQueryTv).setOnClickListener {
            openRaiseQuery(it)
        }

        setBackClickListener {
            goBack(it)
        }
    }


    // Actions   ----------------------------------------------------------------------------------
    private fun openFaq(v : View) {

        // The title passed to the web view is the faq string resource.
        WebViewActivity.startWithUrl(
            this, viewModel.getHelpUrl(), resources.getString(R.string.faq)
        )
    }

    private fun openRaiseQuery(v : View) {
        RaiseQueryActivity.start(this, "")
    }

    private fun goBack(v : View) { onBackPressed() }

    // Toolbar title -------------------------------------------------------------------------------
    override fun getToolbarTitle(): String {
        return resources.getString(R.string.nav_help)
    }

    // Public methods   ---------------------------------------------------------------------------
    companion object {
        /**
         * Stores comingFor under the "comingFor" key, which is the key onCreate reads back.
         */
        fun start(from : Activity, comingFor: String) {
            val intent = Intent(from, HelpActivity::class.java)
            intent.putExtra("comingFor",comingFor)
            from.startActivity(intent)
        }

        fun launch(from : Activity, comingFor: String) = start(from, comingFor)
    }
}
