/*
 * Shows a single notice section on its own screen. start packs three strings into the intent: a
 * card header, a section header and a message. onCreate copies them into fields through
 * fetchIntentData, then init writes them to the toolbar title and two text views. Back simply
 * finishes the activity.
 */
package com.ralnenor.simplycash.screens.help.ImportantNotice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import com.ralnenor.simplycash.R

class ImportantNoticeDetailActivity : AppCompatActivity() {

    /**
     * The three fields keep "" when their extra is missing.
     */
    private var cardHeader = ""
    private var sectionHeader = ""
    private var sectionMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_important_notice_detail)
        // This must run before init, which reads the fields into the views.
        fetchIntentData()
        init()
    }

    override fun onBackPressed() {
        finish()
    }

    private fun goBack(v : View) { onBackPressed() }

    private fun fetchIntentData(){

        val extras = this.intent.extras
        extras?.getString("card_header")?.let { cardHeader = it }
        extras?.getString("section_header")?.let { sectionHeader = it }
        // Unlike the two headers, the message is copied only when extras exist and the value
        // differs from "". Otherwise the field keeps its default.
        if (extras != null && extras.getString("section_message") != "") {
            sectionMessage = extras.getString("section_message")!!
        }

    }
    private fun init() {
        findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text = cardHeader
        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener { goBack(it) }

        // The card header becomes the toolbar title, while the section header and message fill the
        // body.
        findViewById<AppCompatTextView>(ViewIds.sectionheaderTv).text = sectionHeader
        findViewById<AppCompatTextView>(ViewIds.sectionDescTv).text = sectionMessage
    }

    companion object {
        fun start(from: Activity, cardHeader: String, sectionHeader: String, sectionMessage: String) {
            val intent = Intent(from, ImportantNoticeDetailActivity::class.java)
            // These keys must match the ones fetchIntentData reads.
            intent.putExtra("card_header",cardHeader)
            intent.putExtra("section_header",sectionHeader)
            intent.putExtra("section_message",sectionMessage)

            from.startActivity(intent)
        }
    }
}
