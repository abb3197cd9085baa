package app.loanoffer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources2.ViewIds
import com.ralnenor.simplycash.R

class LoanOfferDialog() : DialogFragment() {

    // The amount is kept in the arguments, so the fragment manager can re-create the dialog
    // through the no-argument constructor.
    constructor(amount: String) : this() {
        arguments = Bundle().apply { putString("amount", amount) }
    }

    private val amount get() = requireArguments().getString("amount")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // requestFeature must be called before the dialog's content is set, so this has to happen
        // here and not in onStart.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_loan_offer, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {

            // Back press and outside taps cannot close the dialog. Only the timer set in
            // onViewCreated does.
            dialog!!.setCancelable(false)

            val dialogWindow = dialog!!.window
            dialogWindow?.setGravity(Gravity.CENTER)
            // The transparent window background lets the layout's own shape show through.
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val handler = Handler(Looper.myLooper()!!)
        // The dialog closes itself after 3000 ms. The isVisible check skips dismiss once it is
        // hidden or already gone; the screen may be in the background by then, so the dismissal
        // must not need the state to be unsaved.
        handler.postDelayed({ dismissIfVisible() },3000)
        requireView().findViewById<TextView>(ViewIds.tvAmount).text = amount
    }

    private fun dismissIfVisible() {
        if(isVisible) dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
