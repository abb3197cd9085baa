/*
 * Shows one in-app web page chosen by title. Callers store a title, and optionally a URL, in the
 * companion's static fields through start or startWithUrl before launching. onCreate reads those
 * fields, maps known titles to URLs from preferences, falls back to a default address when no URL
 * results, loads it and puts the title in the toolbar. Back either returns normally or, when
 * finishOnBack is false, opens HomeActivity and closes this screen.
 */
package com.ralnenor.simplycash.screens.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.screens.home.HomeActivity
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity: AppCompatActivity() {

    // When false, back opens HomeActivity instead of returning to the previous screen.
    private var finishOnBack = true
    // Built when the activity is constructed, using the application instance rather than this
    // activity.
    private var appPreferences = AppPreferences(BaseApp.getInstance(), Gson())

    override fun onBackPressed() {
        if (finishOnBack)
            super.onBackPressed()
        else {
            HomeActivity.start(this@WebViewActivity)
            finish()
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_web_view)
        webView1.settings.javaScriptEnabled = true

        webView1.webViewClient = WebViewUrlClient()


        // true also clears the disk cache, so cached copies are dropped before the page loads.
        webView1.clearCache(true)

        loadPageUrl()

        simpleToolbarTitleTv.text = pageTitle

        simpleToolbarBackBt.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    private fun loadPageUrl() {

        // A matching title overrides any URL set by startWithUrl; for a title that matches none of
        // these branches, the static pageUrl from the most recent setUrl is kept, even if it was
        // set for an earlier launch.
        when {
            pageTitle == getString(R.string.nav_about_us) -> {
                finishOnBack = true
                // Like the other branches, missing init prefs or web link fall back to the default URL.
                pageUrl = appPreferences.appInitPrefs?.webLink?.aboutUs
            }
            pageTitle == getString(R.string.nav_contact_us) -> {
                finishOnBack = true
                pageUrl = appPreferences.appInitPrefs?.webLink?.contactUs
            }
            pageTitle == getString(R.string.nav_faq) -> {
                finishOnBack = true
                pageUrl = appPreferences.faqUrl
            }
            pageTitle == getString(R.string.nav_terms_of_use) -> {
                finishOnBack = true
                pageUrl = appPreferences.appInitPrefs?.webLink?.termsConditionsUrl
            }
            pageTitle == getString(R.string.nav_privacy_policy) -> {
                finishOnBack = true
                pageUrl = appPreferences.appInitPrefs?.webLink?.privacyPolicyUrl
            }
            pageTitle == getString(R.string.pay_now_url) -> {
                // Leaves finishOnBack unchanged, unlike the other branches.
                pageUrl = appPreferences.appInitPrefs?.webLink?.paynowUrl
            }
        }

        // A null or empty URL from any branch is replaced here, so the non-null assertion below
        // cannot fail.
        if (pageUrl.isNullOrEmpty()) pageUrl = "https://www.google.com"
        webView1.loadUrl(pageUrl!!)
    }

    // publicly available functions
    companion object WebViewLauncher {

        /**
         * Companion fields are process-wide and shared by every instance; they are lost if the
         * process is recreated.
         */
        private var pageUrl: String? = null
        private var pageTitle = " Google"

        fun start(from: Activity, title: String) {
            setTitle(title)
            val intent = Intent(from, WebViewActivity::class.java)
            from.startActivity(intent)
        }

        fun startWithUrl(from: Activity, url: String, title: String) {
            // The URL is stored before the title; onCreate later reads both.
            setUrl(url)
            setTitle(title)
            val intent = Intent(from, WebViewActivity::class.java)
            from.startActivity(intent)
        }


        fun setUrl(url: String?) {
            this.pageUrl = url
        }

        fun setTitle(title: String) {
            this.pageTitle = title
        }
    }
}
