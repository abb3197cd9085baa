/*
 * Runs a rating and feedback screen built from four panels, view1RL to view4RL, that are shown and
 * hidden by visibility; the "status" extra read in inits picks the first one. From the
 * like/dislike panel, liking swaps in a prompt to rate on the store, and disliking shows view2RL.
 * The star, rate-on-store and rating-bar actions all go through handleAction to open the store
 * listing and then finish. Typing a comment enables the submit button; submitting sends the
 * comment and the stored product id through viewModel.submitFeedback and observes the result,
 * moving to view3RL on success. handleAction dispatches string keys, and only two of them have any
 * effect.
 */
package com.ralnenor.simplycash.screens.help.RateOurApp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.rengwuxian.materialedittext.MaterialEditText
import feedback.FeedbackSource
import app.resources2.ViewIds
import dagger.android.AndroidInjection
import javax.inject.Inject

class RateOurAppActivity : AppCompatActivity() {
    /**
     * Being lateinit, it must hold a value before submitReview runs.
     */
    lateinit var viewModel: FeedbackSource

    @Inject
    lateinit var appPreferences: AppPreferences
    /**
     * Read from the "status" extra in inits; the "false" and "rateFromSideMenu" values, compared
     * ignoring case, each select their own panel, and any other value selects view3RL.
     */
    private var status: String? = null

    companion object Launcher {
        /**
         * Every launch should go through here, because inits reads the extras with !! and throws
         * if the intent has none.
         */
        fun start(from: Activity, status: String) {
            val intent = Intent(from, RateOurAppActivity::class.java).apply {
                putExtra("status", status)
            }
            from.startActivity(intent)
        }

        fun launch(from: Activity, status: String) = start(from, status)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, and the no-title feature is requested before
        // setContentView, as window features must be requested before content is added.
        AndroidInjection.inject(this)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_our_app)
        inits()
    }

    /**
     * Replaces the like/dislike choice with a thank-you prompt in view1RL, hides the dividers,
     * shows submitCommonBtn and relabels notNowTV to "No Way", the exact text that onNotNowClick
     * later tests.
     */
    private fun onLikedAppClick(v: View) {
        findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.VISIBLE
        findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.GONE

        findViewById<LinearLayout>(ViewIds.iLikedAppLL).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.iNotLikedAppLL).visibility = View.GONE

        findViewById<View>(ViewIds.view1).visibility = View.GONE
        findViewById<View>(ViewIds.view2).visibility = View.GONE
        findViewById<View>(ViewIds.view3).visibility = View.GONE

        findViewById<AppCompatTextView>(ViewIds.titleTv).text = "Wow! Thanks so much."
        findViewById<AppCompatTextView>(ViewIds.subTitle).text = "Please help us out, your playstore \n reviews make a difference"
        findViewById<AppCompatTextView>(ViewIds.submitCommonBtn).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(ViewIds.submitCommonBtn).text = "Yes I'd love to !"

        findViewById<AppCompatTextView>(ViewIds.notNowTV).text= "No Way"
    }

    /**
     * Shows the dislike panel view2RL and greys the close icon; view4RL is left at its current
     * visibility.
     */
    private fun onNotLikedAppClick(v: View) {
        findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.GONE
        findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.GONE


        findViewById<AppCompatImageView>(ViewIds.ivCloseDialog).setColorFilter(
            ContextCompat.getColor(
                this@RateOurAppActivity, R.color.ashGrey
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    private fun onCloseClick(v: View) {
        finish()

    }

    private fun onNotNowClick(v: View) {


        // The label text is the only state that tells the two roles of notNowTV apart. After
        // onLikedAppClick it reads "No Way" and calls handleAction("noWay"), which matches no
        // branch there, so both paths end in finish.
        if (findViewById<AppCompatTextView>(ViewIds.notNowTV).text.equals("No Way")){
            handleAction("noWay")
            finish()

        }else {
            finish()
        }
        }



    private fun onNotNowReviewClick(v: View) {

        finish()

    }

    private fun onStarClick(v: View) {

        handleAction("onstarClicked")
        finish()
    }

    private fun onSubmitReviewClick(v: View) {
        // The button starts disabled in inits and is enabled only while the comment field is
        // non-empty, so empty comments are not submitted.
        if (findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).isEnabled) {
            hideKeyboard(this@RateOurAppActivity)
            val userTypedComment = findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).text.toString()
            submitReview(userTypedComment)
        }
    }

    private fun onRateOnStoreClick(v: View) {
        handleAction("onstarClicked")
        finish()
    }

    /**
     * Any rating change, whether fromUser is true or false, shows the toast, opens the store
     * listing and closes the screen.
     */
    private fun onRatingChanged(v: RatingBar, rating: Float, fromUser: Boolean) {
        Toast.makeText(this, "You have rated ", Toast.LENGTH_SHORT).show()
        handleAction("onstarClicked")
        finish()
    }

    private fun onRemindLaterClick(v: View) {

        finish()

    }

    /**
     * The market URI targets the store app for this package; if no activity can handle it, only a
     * toast is shown and the screen stays as it is.
     */
    private fun openPlayStore() {
        val uri =
            Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            val toast : Toast = Toast.makeText(
                this,
                " Could not find the app yor looking for on Playstore.",
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    /**
     * "onstarClicked" opens the store listing, and "onUserFeedback" switches to view3RL with a
     * grey close icon; any other key, such as "noWay", does nothing.
     */
    private fun handleAction(action: String) {
        if (action == "onstarClicked") {

            openPlayStore()

        } else if (action == "onUserFeedback") {

            findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.GONE
            findViewById<AppCompatImageView>(ViewIds.ivCloseDialog).setColorFilter(
                ContextCompat.getColor(
                    this@RateOurAppActivity, R.color.ashGrey
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )

        }
    }

    private fun submitReview(comment: String) {
        // The !! throws when no product id is stored; the id is sent as its string form.
        val productId = appPreferences.productId!!
        // Each call registers a new observer on the returned result with this activity as the
        // lifecycle owner, so every submit reports back through onReviewResult.
        viewModel.submitFeedback(
            comment = comment,
            productId = productId.toString()
        ).observe(this) {
            onReviewResult(it)
        }
    }


    /**
     * A null result counts as failure and shows a generic toast. A result equal to "success" in
     * any case shows view3RL the same way handleAction("onUserFeedback") does. Any other string is
     * shown to the user as the message.
     */
    private fun onReviewResult(it: String?) {
        if (it == null) {
            val toast : Toast = Toast.makeText(
                this, "Something went wrong !,please try again", Toast.LENGTH_SHORT
            )
            toast.show()
        } else {
            if (it.lowercase() == "Success".lowercase()) {
                findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.GONE
                findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.GONE

                findViewById<AppCompatImageView>(ViewIds.ivCloseDialog).setColorFilter(
                    ContextCompat.getColor(
                        this@RateOurAppActivity, R.color.ashGrey
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )

            } else {

                val toast : Toast = Toast.makeText(
                    this, it, Toast.LENGTH_SHORT
                )
                toast.show()

            }
        }
    }

    fun hideKeyboard(activity: Activity): Unit {
        val imm: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as (InputMethodManager)
        // With no focused view, a new View is created so that a window token can still be passed
        // to the hide call.
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }

        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun inits() {
        val bundle = intent.extras
        status = bundle!!.getString("status")

        // Submit stays disabled until the TextWatcher below sees text.
        findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).isEnabled = false

        // The launch status decides which panel is shown first.
        if (status.equals("false", ignoreCase = true)) {
            // "false" opens on the like/dislike panel view1RL.
            findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.GONE

        } else if (status.equals("rateFromSideMenu", ignoreCase = true)) {
            // "rateFromSideMenu" opens directly on the store-rating panel view4RL, with the close
            // icon tinted blue instead of grey.
            findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(ViewIds.ivCloseDialog).setColorFilter(
                ContextCompat.getColor(
                    this@RateOurAppActivity, R.color.iconblue
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )

        } else {

            // Any other status, including a null one when the extra string is absent, opens on
            // view3RL with a grey close icon.
            findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.GONE

            findViewById<AppCompatImageView>(ViewIds.ivCloseDialog).setColorFilter(
                ContextCompat.getColor(
                    this@RateOurAppActivity, R.color.ashGrey
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }


        findViewById<LinearLayout>(ViewIds.iLikedAppLL).setOnClickListener { v -> onLikedAppClick(v) }

        // All three callbacks turn long-click off on the comment field. onTextChanged also sets
        // the submit button's enabled state and background from whether the text is empty, so
        // typing "a" enables it and deleting it disables it again.
        findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).isLongClickable = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).isLongClickable = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s!!.isNotEmpty()) {
                    findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).isEnabled = true

                    findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setBackgroundDrawable(resources.getDrawable(
                        R.drawable.btn_selected_grad_new
                    ))
                } else {
                    findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).isEnabled = false

                    findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setBackgroundDrawable(resources.getDrawable(
                        R.drawable.btn_unselected_grad_new
                    ))
                }
                findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).isLongClickable = false
            }
        })


        findViewById<LinearLayout>(ViewIds.iNotLikedAppLL).setOnClickListener { v -> onNotLikedAppClick(v) }
        findViewById<AppCompatImageView>(ViewIds.ivCloseDialog).setOnClickListener { v -> onCloseClick(v) }

        findViewById<AppCompatTextView>(ViewIds.notNowTV).setOnClickListener { v -> onNotNowClick(v) }
        findViewById<AppCompatTextView>(ViewIds.notNowReview).setOnClickListener { v -> onNotNowReviewClick(v) }

        findViewById<AppCompatTextView>(ViewIds.submitCommonBtn).setOnClickListener { v -> onStarClick(v) }
        findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setOnClickListener { v -> onSubmitReviewClick(v) }

        findViewById<AppCompatTextView>(ViewIds.rateOnStoreBtn).setOnClickListener { v -> onRateOnStoreClick(v) }

        // Fires on every rating change and hands the bar, value and fromUser flag to
        // onRatingChanged.
        findViewById<RatingBar>(ViewIds.ratingBar).onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { v, rating, fromUser ->

            onRatingChanged(
                v,
                rating,
                fromUser
            )
        }

        // Remind-later only closes the screen; nothing is recorded here.
        findViewById<AppCompatTextView>(ViewIds.remindMeLaterTV).setOnClickListener { v -> onRemindLaterClick(v) }

    }
}
