/*
 * Keeps every link navigation inside the same WebView by loading it there and returning true.
 */
package com.ralnenor.simplycash.screens.web

import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewUrlClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.loadUrl(url.toString())
        return true
    }
}
