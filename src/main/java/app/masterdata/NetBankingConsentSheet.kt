/*
 * Shows a bottom sheet telling the user to have net banking active for a named bank, and keeps its
 * Proceed button locked for five seconds. setBankName and setListener must be called before the
 * view is created, because setupNetBankingStep reads the name once in onViewCreated. A
 * CountDownTimer updates the button label on each tick and unlocks the button when it finishes. A
 * click then cancels the timer, notifies the listener and dismisses; dismissal also cancels the
 * timer.
 */
package app.masterdata

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import app.ui.disableButton
import app.ui.enableButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnenor.simplycash.R

class NetBankingConsentSheet : BottomSheetDialogFragment() {
    private var timer: CountDownTimer? = null
    private var listener: NetBankingListener? = null
    private var bankName: String = ""

    private fun setupNetBankingStep() {
        requireView().findViewById<Button>(R.id.netBankingNextBtn).disableButton()
        // isActivated also serves as the gate checked by the click listener, so clicks before the
        // countdown ends do nothing.
        requireView().findViewById<Button>(R.id.netBankingNextBtn).isActivated = false
        val msg = "For your $bankName  account, ensure your net-banking is active."
        val spannable = SpannableString(msg)
        // Index 9 is the length of "For your ", so the bold span covers exactly the bank name; for
        // "ABC" it spans 9 to 12, and an empty name gives an empty span.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 9, 9 + bankName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<AppCompatTextView>(R.id.firstbankInstruction).text = spannable

        // Runs five seconds and ticks every 10 ms; the label shows whole seconds left, e.g. 4990
        // ms remaining reads "Proceed 4".
        timer = object : CountDownTimer(5_000, 10) {
            override fun onFinish() {
                requireView().findViewById<Button>(R.id.netBankingNextBtn).text = "Proceed"
                requireView().findViewById<Button>(R.id.netBankingNextBtn).isActivated = true
                requireView().findViewById<Button>(R.id.netBankingNextBtn).enableButton()
            }
            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<Button>(R.id.netBankingNextBtn).text = "Proceed " + (millisUntilFinished / 1000).toString()
            }
        }.apply { start() }

        requireView().findViewById<Button>(R.id.netBankingNextBtn).setOnClickListener {
            if (requireView().findViewById<Button>(R.id.netBankingNextBtn).isActivated) {
                timer?.cancel()
                listener?.onProceed()
                dialog?.dismiss()
            }
        }
    }

    fun setBankName(bankName: String) {
        this.bankName = bankName
    }


    fun setListener(listener: NetBankingListener) {
        this.listener = listener
    }

    interface NetBankingListener { fun onProceed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bottom gravity, a full-size layout and a transparent window background let the inflated
        // layout draw its own shape.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_netbanking_consent_ui, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the timer so onTick and onFinish cannot call requireView after the sheet is gone.
        timer?.cancel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupNetBankingStep()
    }
}
