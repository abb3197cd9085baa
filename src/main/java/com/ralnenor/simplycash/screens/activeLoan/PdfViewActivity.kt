/*
 * Displays a PDF from the app's private files directory, named by the "filename" extra, using the
 * PDFView library. onCreate initializes ContextInitializer with the application context and reads
 * the "uri" and "filename" extras. It then builds a File under filesDir and hands it to
 * loadPdfFile. A second path, loadPdfFromUri, renders straight from a URI when an activity result
 * with request code 99 arrives.
 */
package com.ralnenor.simplycash.screens.activeLoan

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.resources2.ViewIds
import startup.ContextInitializer
import com.github.barteksc.pdfviewer.PDFView
import com.ralnenor.simplycash.R
import java.io.File

class PdfViewActivity : AppCompatActivity() {
    private var uri = ""
    private var fileName = ""


    companion object PdfViewCompanion{}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actvity_pdf_view)
        ContextInitializer.initialize(applicationContext)
        if (intent != null) {
            // toString turns a missing extra into the text "null" rather than keeping the empty
            // default.
            uri = intent.getStringExtra("uri").toString()
            fileName = intent.getStringExtra("filename").toString()

        }
        val fileUri: Uri = Uri.parse(uri)
        val file = createLocalFile(this, fileUri, fileName)
        loadPdfFile(file)
    }

    /**
     * Returns a File at filesDir joined with localFileName; for example, "a.pdf" gives
     * filesDir/a.pdf. Constructing the File only builds the path and creates nothing on disk.
     */
    fun createLocalFile(context: Context, sourceUri: Uri?, localFileName: String): File {
        var localFile = File(context.filesDir.path + File.separator + localFileName)

        localFile.absolutePath

        return localFile
    }

    private fun loadPdfFile(file: File) {
        findViewById<PDFView>(ViewIds.pdfView)
            .fromFile(file)
            .password(null)  // Optional password to open password-protected PDFs
            .defaultPage(0)             // Set default page on load
            .enableSwipe(true)        // Enable swipe to navigate pages
            .enableDoubletap(false)       // Disable double-tap to zoom
            .enableAntialiasing(true)     // Enable anti-aliasing
            .onPageError(::onLoadError)// Set error listener to handle loading issues
            .load()
    }
    /**
     * Called for page-level render failures; it shows a long toast naming the page index the
     * library reports.
     */
    private fun onLoadError(page: Int, t: Throwable) {
        Toast.makeText(this, "Error at page: $page", Toast.LENGTH_LONG).show()
    }

    /**
     * Unlike loadPdfFile, this reads directly from the URI and adds a spacing of 10 between pages.
     */
    private fun loadPdfFromUri(uri: Uri?) {
        val pdfView = findViewById<PDFView>(ViewIds.pdfView)

        pdfView.fromUri(uri)
            .defaultPage(0)
            .spacing(10) // Set spacing between pages
            .load()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loads only when the request code is 99, the result is RESULT_OK and data is present;
        // otherwise the current document stays on screen.
        if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
            loadPdfFromUri(data.data)
        }
    }


}
