/*
 * Lets the user see, start and end a newsletter subscription on one screen. On creation it injects
 * dependencies, wires the toolbar, buttons and links, and loads the profile through
 * viewModel.getProfile(). The profile decides which of three RelativeLayout panels is visible: the
 * request form, the subscribed info or the unsubscribe confirmation. Subscribing and unsubscribing
 * both go through requestSubscription, and a success response shows a non-cancelable
 * BankConsentFragment and reloads the profile, which runs the panel choice again. profileId is
 * filled in by the profile load and sent with every subscription request.
 */
package com.ralnenor.simplycash.screens.help.newsletters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import app.masterdata.BankConsentFragment
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.views.MyMaterialEditText
import kotlin.Pair
import newsletter.NewsLetterDataSource
import dagger.android.AndroidInjection
import java.util.Locale

class NewsLetterActivity : LoanUtilBaseActivity() {
    /*-----------------------------------------------
                        View Model
      ----------------------------------------------*/
    lateinit var viewModel: NewsLetterDataSource

    /*-----------------------------------------------
                  Global / Cache variables
       ----------------------------------------------*/
    private var appId: Int = -1
    /**
     * Stays null until a profile with a non-empty id arrives; requestSubscription passes it on as
     * it is, so a request sent before that carries null.
     */
    private var profileId: String? = null

    override fun onBackPressed() {
        finish()
    }

    override fun getAppIdValue(): Int? = appId
    /**
     * The cast succeeds only if the injected NewsLetterDataSource is also a LoanUtilViewModel;
     * otherwise it throws ClassCastException.
     */
    override fun getViewModelValue(): LoanUtilViewModel? = viewModel as LoanUtilViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is assigned before inits or any
        // base-class code reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_letter)
        inits()
    }

    private fun inits() {
        findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text =
            resources.getString(R.string.nav_newsletter)
        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener {
            onBackClicked(it)
        }
        // Starts the profile load; the panels stay as the layout defines them until the observer
        // in fetchProfileData delivers a result.
        fetchProfileData()
        findViewById<AppCompatButton>(ViewIds.subscribeBtn).setOnClickListener {
            onSubmitClicked(it)
        }
        // The text of clickHereTv must contain "click here", because setClickableLinks places the
        // span at the index that indexOf finds.
        setClickableLinks(
            findViewById(ViewIds.clickHereTv),
            Pair("click here", View.OnClickListener {
                showSubscribeForm(it)
            }))
        findViewById<AppCompatTextView>(ViewIds.unsubscribeNewslettersTv).setOnClickListener {
            showUnsubscribeConfirmation(it)
        }
        findViewById<AppCompatButton>(ViewIds.unSubscribeBtn).setOnClickListener {
            onUnsubscribeClicked(it)
        }

        findViewById<AppCompatTextView>(ViewIds.cancelUnSubscribeBtn).setOnClickListener {
            onCancelUnsubscribeClicked(it)
        }
    }

    private fun fetchProfileData() {
        showLoading()
        // The observer is bound to this activity's lifecycle, and each emitted value goes to
        // handleProfileData, which also dismisses the loading indicator shown here.
        viewModel.getProfile().observe(this) {
            handleProfileData(it)
        }
    }

    private fun handleProfileData(profileData: ProfileData?) {
        dismissLoading()
        if (profileData != null) {
            if (!profileData.id.isNullOrEmpty()) {
                profileId = profileData.id
                // Only the exact string "1" counts as subscribed; any other value, null included,
                // leads to the request form instead.
                if (profileData.isNewsLetterSubscribed == "1") {
                    ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.submitSubcriptionRequestUIRL))
                    ViewUtils.show(findViewById<RelativeLayout>(ViewIds.subcribedUIRL))
                    ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.unSubcribeConfirmationUIRL))
                    profileData.toString()
                    findViewById<AppCompatTextView>(ViewIds.subscribedEmailInfo).text =
                        resources.getString(R.string.you_are_subscribed_to_receive_our_newsletter_at) + " " + profileData.newsletterEmail
                    // The link text uses newsletterEmail.toString(), the same form the
                    // concatenation above produced, so indexOf can find it inside the message.
                    setClickableLinks(
                        findViewById(ViewIds.subscribedEmailInfo),
                        Pair(profileData.newsletterEmail.toString(), View.OnClickListener {
                            onEmailLinkClicked(it)
                        }))
                } else {
                    ViewUtils.show(findViewById<RelativeLayout>(ViewIds.submitSubcriptionRequestUIRL))
                    ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.subcribedUIRL))
                    ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.unSubcribeConfirmationUIRL))
                    // Prefills the form with the profile's main email, so the user can subscribe
                    // without typing.
                    findViewById<MyMaterialEditText>(ViewIds.subscriptionEmailIdEt).setText(profileData.email)
                }
            } else {
                // An empty or null id is treated as a failed load; the !! throws if the profile
                // also has no error text.
                Toast.makeText(this, profileData.error!!, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(
                this,
                "Something went wrong !,please try again", Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onBackClicked(it: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(it: View) {
        if (findViewById<MyMaterialEditText>(ViewIds.subscriptionEmailIdEt).text.toString().trim()
                .isEmpty()
        ) {
            findViewById<MyMaterialEditText>(ViewIds.subscriptionEmailIdEt).requestFocus()
            Toast.makeText(
                this,
                resources.getString(R.string.invalidEmailError), Toast.LENGTH_SHORT
            ).show()
        } else if (TextUtils.isEmpty(findViewById<MyMaterialEditText>(ViewIds.subscriptionEmailIdEt).text.toString()) || !Patterns.EMAIL_ADDRESS.matcher(
                findViewById<MyMaterialEditText>(ViewIds.subscriptionEmailIdEt).text.toString().trim()
            ).matches()
        ) {
            findViewById<MyMaterialEditText>(ViewIds.subscriptionEmailIdEt).requestFocus()
            Toast.makeText(
                this,
                resources.getString(R.string.invalidEmailError), Toast.LENGTH_SHORT
            ).show()
        } else {
            // "1" is the subscribe flag that handleSubscriptionResponse later checks against "0"
            // to pick the dialog status.
            requestSubscription(
                findViewById<MyMaterialEditText>(ViewIds.subscriptionEmailIdEt).text.toString()
                    .trim(), "1"
            )
        }
    }

    private fun showSubscribeForm(it: View) {
        // Clears the field so a previously prefilled or subscribed address is not sent again by
        // accident.
        findViewById<MyMaterialEditText>(ViewIds.subscriptionEmailIdEt).setText("")
        ViewUtils.show(findViewById<RelativeLayout>(ViewIds.submitSubcriptionRequestUIRL))
        ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.subcribedUIRL))
        ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.unSubcribeConfirmationUIRL))
    }

    private fun showUnsubscribeConfirmation(it: View) {
        ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.submitSubcriptionRequestUIRL))
        ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.subcribedUIRL))
        ViewUtils.show(findViewById<RelativeLayout>(ViewIds.unSubcribeConfirmationUIRL))
    }


    private fun onUnsubscribeClicked(it: View) {
        // Unsubscribing sends an empty email with the "0" flag; only profileId identifies the
        // subscriber.
        requestSubscription("", "0")
    }

    /**
     * Cancelling makes no request and returns to the subscribed panel.
     */
    private fun onCancelUnsubscribeClicked(it: View) {
        ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.submitSubcriptionRequestUIRL))
        ViewUtils.show(findViewById<RelativeLayout>(ViewIds.subcribedUIRL))
        ViewUtils.hide(findViewById<RelativeLayout>(ViewIds.unSubcribeConfirmationUIRL))
    }

    /**
     * Wraps a Pair of link text and listener. The click goes to the pair's second value.
     */
    private class LinkClickSpan(val link: Pair<String, View.OnClickListener>) : ClickableSpan() {
        /**
         * Expects the clicked view to be a TextView with Spannable text, as setClickableLinks sets
         * it; collapsing the selection to 0 and invalidating clears the highlight
         * LinkMovementMethod leaves before the click is passed on.
         */
        override fun onClick(view: View) {
            val text = (view as TextView).text
            Selection.setSelection(text as Spannable, 0)
            view.invalidate()
            link.second.onClick(view)
        }
    }


    /**
     * For each pair the span covers the first occurrence of its text: in "Please click here now",
     * "click here" spans 7 to 17. Text that is absent makes indexOf return -1, and setSpan then
     * throws. LinkMovementMethod is needed for touches to reach the spans.
     */
    fun setClickableLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(textView.text)
        for (link in links) {
            val clickableSpan = LinkClickSpan(link)
            val indexStart = textView.text.toString().indexOf(link.first)
            spannableString.setSpan(
                clickableSpan, indexStart, indexStart + link.first.count(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    // The subscribed e-mail is shown as a link but needs no action
    private fun onEmailLinkClicked(it: View) {

    }

    /*-----------------------------------------------
        Subscription handling
     ----------------------------------------------*/
    fun requestSubscription(subscriptionEmail: String, isSubscribed: String) {
        // The observer receives the raw response string, and handleSubscriptionResponse turns it
        // into a dialog or a toast.
        viewModel.fetchContent(profileId, isSubscribed, subscriptionEmail)
            .observe(this) {
                handleSubscriptionResponse(isSubscribed, it)
            }
    }

    private fun handleSubscriptionResponse(isSubscribed: String, response: String?) {
        dismissLoading()
        if (response == null) {
            Toast.makeText(
                this,
                "Something went wrong !,please try again", Toast.LENGTH_SHORT
            ).show()
        } else {
            // The comparison ignores case and surrounding spaces, so " SUCCESS " counts as
            // success.
            if (response.lowercase(Locale.getDefault()).trim() == "Success".lowercase()) {
                // The dialog status mirrors the flag sent: "0" gives "unsubscribe" and anything
                // else gives "subscribe".
                val bankConsent = BankConsentFragment()
                if (isSubscribed == "0") {
                    bankConsent.setStatus("unsubscribe")
                } else {
                    bankConsent.setStatus("subscribe")
                }
                // The dialog cannot be dismissed by back or an outside tap, only by its own
                // controls.
                bankConsent.isCancelable = false
                bankConsent.show(supportFragmentManager, "")
                // Reloads the profile so handleProfileData shows the panel that matches the new
                // subscription state.
                fetchProfileData()
            } else {
                // Any non-success response is shown to the user as it arrived.
                Toast.makeText(
                    this,
                    response, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * start and launch both open this screen with a plain explicit intent that carries no extras.
     */
    companion object Launcher {
        fun start(from: Activity) {
            from.startActivity(Intent(from, NewsLetterActivity::class.java))
        }

        fun launch(from: Activity) = start(from)
    }
}
