package com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import app.document.DocumentViewModel
import app.ui.formatNow
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.activeLoan.PdfViewActivity
import dagger.android.AndroidInjection
import java.io.File

/**
 * Lists the active loan's documents: loan agreement, welcome letter and, when insurance applies,
 * the insurance document. A tap asks for the document's url, downloads it into the app's files
 * directory and opens it in PdfViewActivity.
 */
class ViewLoanDocumentActivity : BaseActivity() {

    @JvmField
    var viewModel: DocumentViewModel? = null

    private var appId = -1

    companion object {
        /**
         * Started from the navigation drawer with the active loan's application id and whether
         * insurance applies to it ("0" when it does not).
         */
        fun launch(from: Activity, appId: Int, isInsuranceApplicable: String) {
            val intent = Intent(from, ViewLoanDocumentActivity::class.java)
            intent.putExtra("AppId", appId)
            intent.putExtra("isInsuranceApplicable", isInsuranceApplicable)
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_loan_document)
        appId = intent.getIntExtra("AppId", -1)
        findViewById<View>(R.id.loanAgreementCV).setOnClickListener { openDocument("LOAN_AGREEMENT") }
        findViewById<View>(R.id.welcomAgreementCV).setOnClickListener { openDocument("WELCOME_LETTER") }
        val insuranceView = findViewById<View>(R.id.insuranceCV)
        insuranceView.visibility =
            if ((intent.getStringExtra("isInsuranceApplicable") ?: "0") == "0") View.GONE else View.VISIBLE
        insuranceView.setOnClickListener { openDocument("INSURANCE") }
    }

    /**
     * The view model answers with the url, or with an error text that is shown instead.
     */
    private fun openDocument(docName: String) {
        showLoading()
        viewModel!!.fetchDocumentUrl(appId, formatNow("yyyy-MM-dd"), docName).observe(this) { url ->
            if (URLUtil.isNetworkUrl(url)) {
                download(url, "$docName.pdf")
            } else {
                dismissLoading()
                Toast.makeText(this, url, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The body is a stream, so it is written to <filesDir>/fileName off the main thread; PdfViewActivity
     * reads the file by that name.
     */
    private fun download(url: String, fileName: String) {
        viewModel!!.downloadFile(url).observe(this) { body ->
            Thread {
                val file = File(filesDir, fileName)
                val saved = try {
                    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    true
                } catch (e: Exception) {
                    false
                }
                runOnUiThread {
                    dismissLoading()
                    if (saved) {
                        val intent = Intent(this, PdfViewActivity::class.java)
                        intent.putExtra("uri", Uri.fromFile(file).toString())
                        intent.putExtra("filename", fileName)
                        startActivity(intent)
                    } else {
                        Toast.makeText(this, R.string.somethingWentWrongError, Toast.LENGTH_SHORT).show()
                    }
                }
            }.start()
        }
    }
}
