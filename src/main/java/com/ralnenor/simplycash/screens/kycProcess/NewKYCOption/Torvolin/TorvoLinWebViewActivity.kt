/*
 * Loads a verification URL in a WebView and turns the page the flow ends on into an activity
 * result for the caller. launch stores the URL both in the companion and as an extra, then starts
 * this screen for a result. The WebViewClient watches each finished page and each load error. A
 * redirect page carrying a status query returns that status, while a cancel page or a main-frame
 * error returns "cancel". Each of these outcomes uses RESULT_OK with a "status" extra, so callers
 * tell the outcomes apart by the extra rather than the result code.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import kotlinx.android.synthetic.main.activity_digi_locker_web_view.*
import java.net.URLDecoder

class TorvoLinWebViewActivity : BaseActivity() {
    /**
     * Counts every onPageFinished callback, redirects included; results are checked only once it
     * passes 2, so the first two finished loads never close the screen.
     */
    var pageLoadCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digi_locker_web_view)
        // Passing true also clears cached files on disk, so no earlier session's pages are reused.
        torvoLinWebview.clearCache(true)
        // The URL is read from the launch intent, falling back to the companion's pendingUrl,
        // which launch sets just before starting this activity.
        loadVerificationUrl(intent.getStringExtra("url") ?: pendingUrl)
    }

    private fun loadVerificationUrl(verificationUrl: String?) {

        val webView = torvoLinWebview
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // Exposed to page scripts as a global named "url"; calling url.onUrlChange(x) shows x in a
        // toast.
        webView.addJavascriptInterface(MyJavaScriptInterface(), "url")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                super.onPageFinished(view, url)
                pageLoadCount++
                if (pageLoadCount > 2) {
                    // For example, ".../torvolin_redirect_url.html?status=ok" returns "ok"; a
                    // missing or empty status leaves the screen open.
                    if (url!!.contains("torvolin_redirect_url.html")) {
                        val status = Uri.parse(url).getQueryParameter("status")
                        if (status != null && status.isNotEmpty()) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("status", status)

                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                    } else if (url.contains("cancel_oauth_partner")) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("status", "cancel")
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // Returned like a cancel, so the caller lets the user start again.
                val returnIntent = Intent()
                returnIntent.putExtra("status", "cancel")
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // This callback fires for every resource, so only main-frame failures are forwarded; a
            // failed image or script does not end the flow.
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView, req: WebResourceRequest, rerr: WebResourceError
            ) {
                // Redirect to deprecated method
                if (req.isForMainFrame) onReceivedError(
                    view,
                    rerr.errorCode,
                    rerr.description.toString(),
                    req.url.toString()
                )
            }

            // Keeping every navigation inside this WebView means the redirect and cancel pages
            // reach onPageFinished instead of opening in another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

        }
        if (verificationUrl != null) {
            webView.loadUrl(verificationUrl)
            URLDecoder.decode(verificationUrl, "UTF-8")
        }
    }

    inner class MyJavaScriptInterface {
        @JavascriptInterface
        fun onUrlChange(url: String) {
            "onUrlChange" + url
            Toast.makeText(this@TorvoLinWebViewActivity, url, Toast.LENGTH_SHORT).show()
        }
    }


    companion object {
        var pendingUrl: String? = null


        fun launch(from: Activity, url: String, requestCode: Int) {
            // pendingUrl lives in the companion, so it is shared across instances and overwritten
            // by each launch.
            pendingUrl = url
            val intent = Intent(from, TorvoLinWebViewActivity::class.java)
            intent.putExtra("url", url)
            from.startActivityForResult(intent, requestCode)
        }
    }
}
