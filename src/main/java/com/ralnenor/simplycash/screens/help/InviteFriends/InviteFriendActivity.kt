/*
 * Shows a referral screen that builds an invite link with the AppsFlyer share helper, then lets
 * the user send it through the system share sheet or copy it to the clipboard. onCreate inflates
 * the layout and calls inits. inits starts the asynchronous link generation, fills the toolbar
 * title and the referral explanation from stored preferences, and wires the click listeners. The
 * generated link is kept in shareLink, which both the share handler and the copy handler read at
 * tap time; until the callback fills it, they use an empty string.
 */
package com.ralnenor.simplycash.screens.help.InviteFriends

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.data.local.AppPreferences
import app.resources2.ViewIds

class InviteFriendActivity : BaseActivity() {
    /**
     * Supplies the referrer user id, the AppsFlyer id and the init messages that inits reads.
     */
    private  var appPreferences: AppPreferences =
        AppPreferences(BaseApp.getInstance(), Gson())


companion object Launcher{
        // Starts the screen with no extras; launch is only an alias for this.
        fun start(from: Activity){
           val intent = Intent(from, InviteFriendActivity::class.java).apply {

            }
            from.startActivity(intent)
        }

        fun launch(from: Activity) = start(from)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_friend)
        inits()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onShareClick(referalMessage: String, view: View) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Download Instant Personal Loan App")
        // The body is the referral message, a space, a newline, then the current shareLink, so
        // with no link yet the text ends in just the newline.
        intent.putExtra(
            Intent.EXTRA_TEXT, ("$referalMessage" + " " + "\n" + shareLink)
        )
        startActivity(Intent.createChooser(intent, "Share"))
    }

    private fun onCopyLinkClick(view: View) {
        // The nullable cast means a missing clipboard service skips the copy silently; the copied
        // text is whatever shareLink holds when tapped, possibly empty.
        val clipboard = getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("text", shareLink)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * Written by the link generator's onResponse and read by onShareClick and onCopyLinkClick.
     */
    var shareLink: String = ""
    private fun inits() {
        var generator: LinkGenerator = ShareInviteHelper.generateInviteUrl(this)
        generator.channel = "AppInvite"
        // A null user, token or id passes null as the referrer customer id, while the AppsFlyer id
        // below falls back to an empty string instead.
        val CUSTOMER_ID = appPreferences!!.user?.authToken?.userId


        generator.setReferrerCustomerId(CUSTOMER_ID)
        val USER_ID = appPreferences!!.appFlyerId ?: ""


        generator.setReferrerUID(USER_ID)

        // The invite link arrives asynchronously; until then the shared link is empty.
        generator.generateLink(this, object : CreateOneLinkHttpTask.ResponseListener {
            override fun onResponse(s: String) {

                // Set without switching threads; only the error path posts to the UI thread to
                // show its toast.
                shareLink = s
            }

            override fun onResponseError(s: String) {
                runOnUiThread {
                    Toast.makeText(this@InviteFriendActivity, "Invite link is not available", Toast.LENGTH_SHORT).show()
                }
            }
        })


        findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text =
            resources.getString(R.string.nav_invite_friend)
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24, so older devices use
        // the single-argument form; in both branches a null howReferralWorks leaves the text as
        // laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (appPreferences!!.appInItMessages?.howReferralWorks != null) {
                findViewById<AppCompatTextView>(ViewIds.howReferalWorksTv).text =
                    Html.fromHtml(appPreferences!!.appInItMessages!!.howReferralWorks, Html.FROM_HTML_MODE_LEGACY)
            }
        } else {
            if (appPreferences!!.appInItMessages?.howReferralWorks != null) {
                findViewById<AppCompatTextView>(ViewIds.howReferalWorksTv).text =
                    Html.fromHtml(appPreferences!!.appInItMessages!!.howReferralWorks)
            }
        }

        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener {
            onBackClick(it)
        }

        // Falls back to a fixed app title when no referral message is stored.
        val referalMessage: String =
            appPreferences!!.appInitPrefs?.messages?.referral ?: "Instant Personal Loan App"

        findViewById<AppCompatButton>(ViewIds.inviteFriendBtn).setOnClickListener {
            onShareClick(referalMessage, it)
        }

        findViewById<AppCompatTextView>(ViewIds.copyReferalLink).setOnClickListener {
            onCopyLinkClick(it)
        }


    }

}
