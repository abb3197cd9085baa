/*
 * Shows a credit report inside a WebView and reports back when it has been viewed. onCreate
 * injects dependencies, reads appId from the launching intent, then asks the view model for the
 * report JSON; valid JSON is kept in reportData and its creditReport.url is loaded. Each time a
 * page finishes loading, the stored url and id are posted back with isVisited set to 1 and the
 * reply is shown as a toast. reportData is the state shared between the fetch and the visit post,
 * so the visit post depends on the fetch having completed first.
 */
package com.ralnenor.simplycash.screens.web

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import java.net.URLDecoder
import kotlinx.android.synthetic.main.activity_free_credit_report.*
import org.json.JSONObject
import dagger.android.AndroidInjection

class FreeCreditReportActivity : LoanUtilBaseActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CreditReportSource
    lateinit var appPreferences: AppPreferences
    /**
     * Stays -1 when the intent has no usable appId and is then sent to the API as is.
     */
    private var appId: Int = -1
    /**
     * Starts as an empty object and is replaced by the parsed report in loadCreditReport.
     */
    private var reportData = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any use of viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_credit_report)
        fetchIntentData()
        inits()
    }

    private fun fetchIntentData() {
        intent.extras?.let {
            // getInt returns 0 for a missing key, so 0 is treated as absent and -1 is kept.
            if (it.getInt("appId") != 0) appId = it.getInt("appId")
        }
    }

    private fun inits() {
        simpleToolbarTitleTv.setText(R.string.nav_credit_report)
        simpleToolbarBackBt.setOnClickListener { onBackClicked(it) }
        loadCreditReport()
    }

    /**
     * Exposed to page scripts under the name "url", so a page can call url.onUrlChange(text) to
     * show text as a toast.
     */
    inner class MyJavaScriptInterface {
        @JavascriptInterface
        fun onUrlChange(url: String) {
            Toast.makeText(
                this@FreeCreditReportActivity,
                url, Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun loadWebPage(url: String?) {
        freeCreditReportWebview.settings.javaScriptEnabled = true;
        freeCreditReportWebview.settings.loadWithOverviewMode = true;
        freeCreditReportWebview.settings.useWideViewPort = true;
        freeCreditReportWebview.settings.pluginState = WebSettings.PluginState.ON;
        freeCreditReportWebview.settings.builtInZoomControls = true
        freeCreditReportWebview.addJavascriptInterface(MyJavaScriptInterface(), "url")

        freeCreditReportWebview.webViewClient = object : WebViewClient() {
            // Fires for every page that finishes, including pages reached through
            // shouldOverrideUrlLoading, so a visit post is sent on each navigation, not just the
            // first.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                markCreditReportVisited()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // On API 23 and later the resource-error callback is forwarded to the older signature
            // so both paths end in the same handler, which does nothing.
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                // Redirect to deprecated method
                onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString());
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {

            }

            // Loads every navigation in this same WebView instead of handing it to another app;
            // returning true tells the WebView the host handled it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

        }

        // A null url skips loading and leaves the WebView blank.
        url?.let {
            freeCreditReportWebview.loadUrl(it)
            URLDecoder.decode(it, "UTF-8")
        }

    }

    private fun markCreditReportVisited() {
        showLoading()
        if (reportData != null) {
            // getJSONObject throws JSONException if the stored report has no "creditReport"
            // object.
            val creditReportData = reportData.getJSONObject("creditReport")
            val url = creditReportData.optString("url")
            val idReceived = creditReportData.optString("id")
            var json = JSONObject()
            val jsonObjectIsVisited = JSONObject()
            jsonObjectIsVisited.put("isVisited", 1)
            jsonObjectIsVisited.put("url", url)
            // optString returns an empty string for a missing id, and parseInt then throws
            // NumberFormatException; an id of "42" becomes the integer 42.
            jsonObjectIsVisited.put("id", Integer.parseInt(idReceived))
            // Body shape: {"creditReport":{"isVisited":1,"url":"...","id":42}}.
            json.put("creditReport", jsonObjectIsVisited).toString()
            // Each page finish adds a new observer tied to this activity's lifecycle.
            viewModel.requestReport(appId, json).observe(this, Observer
            { response -> handleVisitResult(response) })
        }
    }

    /**
     * Null shows a debug toast; otherwise the comparison ignores case, so "SUCCESS" shows
     * "Success" and any other string, such as error text or "NotFound", is shown as received.
     */
    private fun handleVisitResult(it: String?) {
        dismissLoading()
        if (it == null) {
            debugToast("Something went wrong !,please try again")
        } else if (it.toLowerCase() == "Success".toLowerCase()) {
            Toast.makeText(this@FreeCreditReportActivity, "Success", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this@FreeCreditReportActivity, it, Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadCreditReport() {
        showLoading()
        // Loading is dismissed on every emission, whether or not the response is usable.
        viewModel.getReportLiveData(appId).observe(this, Observer
        { response ->
            dismissLoading()
            response.toString()
            // A response that fails isJSONValid is reported the same way as "Not Found".
            if (!isJSONValid(response) || response.equals("Not Found")) {
                    Toast.makeText(
                        this@FreeCreditReportActivity,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // reportData keeps one parsed copy for the later visit post; a second parse is
                    // used here to pull out the url, and getJSONObject throws if creditReport is
                    // absent.
                    reportData = JSONObject(response)
                    val apiJsonResponse = JSONObject(response)
                    apiJsonResponse.toString()
                    val creditreportResponse = apiJsonResponse.getJSONObject("creditReport")
                    creditreportResponse.toString()
                    var url = creditreportResponse.optString("url")
                    loadWebPage(url)
                }
        })
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    // publicly available functions
    companion object FreeCreditReportLauncher {
        /**
         * Passes appId as the "appId" extra that fetchIntentData reads back.
         */
        fun start(from: Activity, appId: Int) {
            val intent = Intent(from, FreeCreditReportActivity::class.java)
            intent.putExtra("appId", appId)
            from.startActivity(intent)
        }

        /**
         * Same as start, under another name.
         */
        fun launch(from: Activity, appId: Int) = start(from, appId)
    }

    override fun onBackPressed() {
        // Finishes directly rather than running the default back handling.
        finish()
    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        // The cast throws ClassCastException unless the injected CreditReportSource is also a
        // LoanUtilViewModel, which CreditReportViewModelImpl is.
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int? {
        // May be -1 when no appId came with the intent.
        return appId
    }

}
