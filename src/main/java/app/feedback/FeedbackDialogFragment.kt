/*
 * Runs a feedback dialog whose layout holds four alternative panels (view1RL, view2RL, view3RL,
 * view4RL). init reads the status set before the view exists, shows one panel, and then attaches a
 * private handler to every control. Two of those handlers (liked, not liked) change panels and
 * text in place. Every other handler reports to the optional FeedbackListener and dismisses the
 * dialog, or just dismisses it. setStatus has to be called before onViewCreated runs init, while
 * the listener is read only when a click happens. The review submit button is usable only while
 * the comment field holds text.
 */
package app.feedback

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.resources2.ViewIds
import com.ralnenor.simplycash.R
import com.rengwuxian.materialedittext.MaterialEditText

class FeedbackDialogFragment : DialogFragment() {
    /**
     * Compared case-insensitively in init against "false" and "rateFromSideMenu". Any other value,
     * including null (Kotlin's nullable equals returns false), selects the view3RL panel.
     */
    private var status: String? = null
    /**
     * When this is null, handlers skip the callback but still dismiss the dialog.
     */
    private var listener: FeedbackListener? = null

    /**
     * notNowTV's label also stores state: onLikedClick sets it to "No Way", so the decline
     * callback fires only after the liked path was taken, and otherwise the dialog just closes.
     * The match is exact and case-sensitive, so changing the text in onLikedClick requires the
     * same change here.
     */
    private fun onNotNowClick(fragment: FeedbackDialogFragment, view: View) {
        if (fragment.requireView().findViewById<AppCompatTextView>(ViewIds.notNowTV).text.equals("No Way")) {
            val listener = fragment.listener
            if (listener != null) {
                listener.onFeedbackDeclined()
            }
            val dialog = fragment.dialog
            if (dialog != null) {
                dialog.dismiss()
            }

        } else {
            val dialog2 = fragment.dialog
            if (dialog2 != null) {
                dialog2.dismiss()
            }
        }
    }

    /**
     * Three outcomes are reported: submitCommonBtn, rateOnStoreBtn and any rating bar change all
     * call onRateOnStore, the review button calls onFeedbackSubmitted with the comment text, and
     * the liked-path "No Way" calls onFeedbackDeclined.
     */
    interface FeedbackListener {
        fun onRateOnStore()
        fun onFeedbackSubmitted(feedback :String)
        fun onFeedbackDeclined()
    }

    /**
     * Read only by init, so a value set after the view is created has no effect until init runs
     * again.
     */
    fun setStatus(status: String) {
        this.status = status
    }

    /**
     * Read at click time, so it can be set any time before the user acts.
     */
    fun setListener(listener: FeedbackListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The layout is inflated without being attached, and the DialogFragment places it in its
        // dialog.
        return inflater.inflate(R.layout.dialog_feedback_ui, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // init runs after super so that requireView returns this inflated layout.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Switches to the thank-you state: view1RL is the only panel left visible, the liked and
     * not-liked choices and the three separators are hidden, the title and subtitle change, and
     * submitCommonBtn appears. notNowTV is relabelled "No Way", which onNotNowClick checks to
     * choose the decline callback.
     */
    private fun onLikedClick(fragment: FeedbackDialogFragment, view: View) {
        fragment.requireView().findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.VISIBLE
        fragment.requireView().findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
        fragment.requireView().findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.GONE
        fragment.requireView().findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.GONE
        fragment.requireView().findViewById<LinearLayout>(ViewIds.iLikedAppLL).visibility = View.GONE
        fragment.requireView().findViewById<LinearLayout>(ViewIds.iNotLikedAppLL).visibility = View.GONE
        fragment.requireView().findViewById<View>(ViewIds.view1).visibility = View.GONE
        fragment.requireView().findViewById<View>(ViewIds.view2).visibility = View.GONE
        fragment.requireView().findViewById<View>(ViewIds.view3).visibility = View.GONE
        fragment.requireView().findViewById<AppCompatTextView>(ViewIds.title).text = "Wow! Thanks so much."
        fragment.requireView().findViewById<AppCompatTextView>(ViewIds.subTitle).text = "Please help us out, your playstore \n reviews make a difference"
        fragment.requireView().findViewById<AppCompatTextView>(ViewIds.submitCommonBtn).visibility = View.VISIBLE
        fragment.requireView().findViewById<AppCompatTextView>(ViewIds.submitCommonBtn).text = "Yes I'd love to !"
        fragment.requireView().findViewById<AppCompatTextView>(ViewIds.notNowTV).text = "No Way"

    }

    /**
     * Shows view2RL and hides view1RL and view3RL, leaving view4RL as it was, then tints the close
     * icon ashGrey as in init's default branch.
     */
    private fun onNotLikedClick(fragment: FeedbackDialogFragment, view: View) {
        fragment.requireView().findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.GONE
        fragment.requireView().findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.VISIBLE
        fragment.requireView().findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.GONE
        fragment.requireView().findViewById<ImageView>(ViewIds.ivCloseDialog).setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.ashGrey), PorterDuff.Mode.SRC_IN)

    }

    /**
     * Closes the dialog without notifying the listener.
     */
    private fun onCloseClick(fragment: FeedbackDialogFragment, view: View) {
        val dialog = fragment.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Behaves like onCloseClick: dismiss only, with no callback.
     */
    private fun onNotNowReviewClick(fragment: FeedbackDialogFragment, view: View) {
        val dialog = fragment.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Produces the same outcome as rateOnStoreBtn and a rating change: the store callback first,
     * then dismissal.
     */
    private fun onSubmitCommonClick(fragment: FeedbackDialogFragment, view: View) {
        val listener = fragment.listener
        if (listener != null) {
            listener.onRateOnStore()
        }
        val dialog = fragment.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Submission depends on the enabled state that the TextWatcher keeps, so the callback never
     * receives an empty comment. Dismissal also happens only inside this check.
     */
    private fun onSubmitReviewClick(fragment: FeedbackDialogFragment, view: View) {
        if (fragment.requireView().findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).isEnabled()) {
            val listener = fragment.listener
            if (listener != null) {
                listener.onFeedbackSubmitted( fragment.requireView().findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).text.toString())
            }
            val dialog = fragment.dialog
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Calls the store callback, then dismisses.
     */
    private fun onRateOnStoreClick(fragment: FeedbackDialogFragment, view: View) {
        val listener = fragment.listener
        if (listener != null) {
            listener.onRateOnStore()
        }

        val dialog = fragment.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Neither the rating value f nor the flag z is checked, so a 1-star and a 5-star change both
     * lead to onRateOnStore and dismissal.
     */
    private fun onRatingChanged(fragment: FeedbackDialogFragment, ratingBar: RatingBar, f: Float, z: Boolean) {
        val listener = fragment.listener
        if (listener != null) {
            listener.onRateOnStore()
        }

        val dialog = fragment.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Closes the dialog without notifying the listener.
     */
    private fun onRemindLaterClick(fragment: FeedbackDialogFragment, view: View) {
        val dialog = fragment.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Sets the starting panel from status and wires all listeners. For example, "FALSE" shows
     * view1RL because case is ignored, "rateFromSideMenu" shows view4RL with a blue close icon,
     * and "x" shows view3RL with a grey one.
     */
    fun init() {
        // Starts disabled because the watcher only runs after the first edit, and until then the
        // field is treated as empty.
        requireView().findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setEnabled(false)
        if (status.equals("false", ignoreCase = true)) {
            // First branch: shows view1RL and leaves the close icon untinted.
            requireView().findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.GONE
        } else if (status.equals("rateFromSideMenu", ignoreCase = true)) {
            requireView().findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.ivCloseDialog).setColorFilter(ContextCompat.getColor(requireContext(), R.color.iconblue), PorterDuff.Mode.SRC_IN)
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.view1RL).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.view2RL).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.view3RL).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.view4RL).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.ivCloseDialog).setColorFilter(ContextCompat.getColor(requireContext(), R.color.ashGrey), PorterDuff.Mode.SRC_IN)
        }
        // Wired after the panel choice, and each handler receives this fragment so it can reach
        // the view and the listener.
        requireView().findViewById<LinearLayout>(ViewIds.iLikedAppLL).setOnClickListener { v -> onLikedClick(this, v) }
        // Every callback sets long-click off on the comment field again, so it stays
        // non-long-clickable after each edit.
        requireView().findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                requireView().findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).setLongClickable(false)
            }
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                requireView().findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).setLongClickable(false)
            }
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // Typing "a" enables the button and gives it the selected background, and deleting
                // back to empty disables it and restores the unselected background.
                if (charSequence!!.length > 0) {
                    requireView().findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setEnabled(true)
                    requireView().findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
                } else {
                    requireView().findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setEnabled(false)
                    requireView().findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new))
                }
                requireView().findViewById<MaterialEditText>(ViewIds.userEnteredCommentEd).setLongClickable(false)
            }
        })
        requireView().findViewById<LinearLayout>(ViewIds.iNotLikedAppLL).setOnClickListener { v -> onNotLikedClick(this, v) }
        requireView().findViewById<ImageView>(ViewIds.ivCloseDialog).setOnClickListener { v -> onCloseClick(this, v) }
        requireView().findViewById<AppCompatTextView>(ViewIds.notNowTV).setOnClickListener { v -> onNotNowClick(this, v) }
        requireView().findViewById<AppCompatTextView>(ViewIds.notNowReview).setOnClickListener { v -> onNotNowReviewClick(this, v) }
        requireView().findViewById<AppCompatTextView>(ViewIds.submitCommonBtn).setOnClickListener { v -> onSubmitCommonClick(this, v) }
        requireView().findViewById<AppCompatTextView>(ViewIds.submitReviewBtn).setOnClickListener { v -> onSubmitReviewClick(this, v) }
        requireView().findViewById<AppCompatTextView>(ViewIds.rateOnStoreBtn).setOnClickListener { v -> onRateOnStoreClick(this, v) }
        // Any rating change is routed to onRatingChanged, which ends the dialog.
        requireView().findViewById<RatingBar>(ViewIds.ratingBar).setOnRatingBarChangeListener { ratingBar, f, z -> onRatingChanged(this, ratingBar, f, z) }
        requireView().findViewById<AppCompatTextView>(ViewIds.remindMeLaterTV).setOnClickListener { v -> onRemindLaterClick(this, v) }
    }

}
