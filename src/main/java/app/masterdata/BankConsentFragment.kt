/*
 * Shows a dialog whose look depends on a status string the caller sets before the view is created.
 * After inflation, onViewCreated calls applyStatusUi once. That call switches between the
 * animation container and the result panel, sets the message and tints the close icon, then makes
 * both the close icon and the submit button dismiss the dialog. Status is read only at that
 * moment, so setStatus must be called first.
 */
package app.masterdata

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ralnenor.simplycash.R

class BankConsentFragment : DialogFragment() {
    /**
     * Compared case-insensitively with "true", "subscribe" and "unsubscribe"; null or any other
     * value matches no branch and leaves the layout's own visibility and text.
     */
    private var status: String? = null

    private fun applyStatusUi() {
        val lottie = requireView().findViewById<RelativeLayout>(R.id.view1RL)
        val resultUi = requireView().findViewById<LinearLayout>(R.id.view2RL)
        // For "true" the animation container shows and the close icon is tinted white; both
        // subscription cases show the result panel with a grey icon instead and differ only in the
        // message.
        if (status.equals("true", ignoreCase = true)) {
            lottie.visibility = View.VISIBLE
            resultUi.visibility = View.GONE
            val close = requireView().findViewById<AppCompatImageView>(R.id.ivCloseDialog)
            close.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else if (status.equals("subscribe", ignoreCase = true)) {
            lottie.visibility = View.GONE
            resultUi.visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.subscriptionMsgTv).text =
                resources.getText(R.string.thank_you_for_your_subscription)
            val close = requireView().findViewById<AppCompatImageView>(R.id.ivCloseDialog)
            close.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.manateGrey),
                PorterDuff.Mode.SRC_IN
            )
        } else if (status.equals("unsubscribe", ignoreCase = true)) {
            lottie.visibility = View.GONE
            resultUi.visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.subscriptionMsgTv).text =
                resources.getText(R.string.you_have_been_unsubscribed)
            val close = requireView().findViewById<AppCompatImageView>(R.id.ivCloseDialog)
            close.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.manateGrey),
                PorterDuff.Mode.SRC_IN
            )
        }
        // The listeners are attached after the branches, so the dialog can be closed whatever the
        // status.
        requireView().findViewById<AppCompatImageView>(R.id.ivCloseDialog).setOnClickListener {
            dialog?.dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.submitBtn).setOnClickListener { dialog?.dismiss() }
    }

    /**
     * Only stores the value; calling it after the view exists does not redraw the dialog.
     */
    fun setStatus(status: String) {
        this.status = status
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate
        return inflater.inflate(R.layout.dialog_bank_consent_ui, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusUi()
    }

}
