/*
 * Shows a dialog where the user types a loan amount, checks it against a minimum, maximum and
 * step, and reports an accepted amount to a listener. The host calls setLimits and setListener
 * before the view is created, because init reads the limits once in onViewCreated to fill the
 * message and the edit field. OK runs validateAmount, which records its verdict in amountValid and
 * may rewrite the field. Only a valid verdict reaches submitAmount, which notifies the listener
 * and dismisses. Both cancel controls dismiss without notifying.
 */
package app.loan2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.resources2.ViewIds
import app.ui.hideKeyboard
import app.ui.setWholeNumber
import com.ralnenor.simplycash.R
import com.rengwuxian.materialedittext.MaterialEditText

class LoanAmountDialog : DialogFragment() {

    /**
     * Receives the accepted amount; when null, OK on a valid amount only dismisses the dialog.
     */
    private var listener: AmountSelectedListener? = null
    private var minAmount = 1000
    private var maxAmount = 10000
    /**
     * Prefills the edit field; after validation it holds either the corrected amount written back
     * into the field or the accepted one.
     */
    private var selectedAmount = 10000
    /**
     * Every accepted amount must be divisible by this, so it must be positive, since
     * validateAmount takes the remainder by it.
     */
    private var amountStep = 1000
    /**
     * Verdict of the last validateAmount call, read by onOkClicked to decide whether to submit.
     */
    private var amountValid = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_loan_amount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {

        // Built once here, so limits changed after the view exists do not show in this text.
        requireView().findViewById<AppCompatTextView>(ViewIds.dialogLoanAmtMessageTv).text =
            "Please enter an amount between " +
                    "\nRs.$minAmount  and Rs.$maxAmount," +
                    "\nin multiples of Rs.1000 only"

        requireView().findViewById<MaterialEditText>(ViewIds.dialogLoanAmtEt)
            .setText(selectedAmount.toString())

        requireView().findViewById<AppCompatTextView>(ViewIds.dialogLoanAmtCancelBt)
            .setOnClickListener(this::onCancelClicked)
        requireView().findViewById<TextView>(ViewIds.dialogLoanAmtCancelTvBt)
            .setOnClickListener(this::onCancelTextClicked)
        requireView().findViewById<TextView>(ViewIds.dialogLoanAmtOkBt)
            .setOnClickListener(this::onOkClicked)
        // Moves the cursor after the prefilled digits so typing appends; for 10000 it lands at
        // position 5.
        if(requireView().findViewById<MaterialEditText>(ViewIds.dialogLoanAmtEt).text != null)
        requireView().findViewById<MaterialEditText>(ViewIds.dialogLoanAmtEt)
            .setSelection(requireView().findViewById<MaterialEditText>(ViewIds.dialogLoanAmtEt).text!!.length)
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    /**
     * Hides the keyboard, acting through the cancel button view, then submits only when validation
     * leaves amountValid true, so an amount the dialog corrected needs a second OK tap to be
     * accepted.
     */
    private fun onOkClicked(view: View) {
        val cancelBtn = requireView().findViewById<AppCompatTextView>(ViewIds.dialogLoanAmtCancelBt)
        cancelBtn.hideKeyboard()
        validateAmount()
        if (amountValid)
            submitAmount()
    }

    /**
     * Differs from onCancelClicked only in hiding the keyboard before dismissing.
     */
    private fun onCancelTextClicked(view: View){
        requireView().findViewById<AppCompatTextView>(ViewIds.dialogLoanAmtCancelBt)
            .hideKeyboard()
        dialog?.dismiss()
    }


    /**
     * Checks the typed amount in this order: empty, below minimum, above maximum, then step. Every
     * failing branch shows a toast and sets amountValid false. The range and step branches also
     * write the corrected value into the field and selectedAmount. With limits 1000 to 10000 and
     * step 1000: 500 becomes 1000, 12000 becomes 10000 and 4500 becomes 4000, each still invalid;
     * 5000 passes and is stored.
     */
    private fun validateAmount(): Boolean {
        val amountEdit = requireView().findViewById<MaterialEditText>(ViewIds.dialogLoanAmtEt)
        val amountText = requireView().findViewById<MaterialEditText>(ViewIds.dialogLoanAmtEt).text

        // An empty field leaves selectedAmount and the text untouched.
        if(amountText.toString().isEmpty()){
            Toast.makeText(context, "Please enter value", Toast.LENGTH_SHORT).show()
            amountValid = false
        }else{
            if (amountText == null || amountText.toString().toInt() < minAmount) {
                amountEdit.setWholeNumber(minAmount)
                selectedAmount = minAmount
                Toast.makeText(
                    context,
                    resources.getString(R.string.loanAmountCannotBeLesserThen) + minAmount,
                    Toast.LENGTH_SHORT
                ).show()
                amountValid = false
            } else if (amountText.toString().toInt() > maxAmount) {
                amountEdit.setWholeNumber(maxAmount)
                selectedAmount = maxAmount
                Toast.makeText(
                    context,
                    resources.getString(R.string.loanAmountCannotBeGreaterThen) + maxAmount,
                    Toast.LENGTH_SHORT
                ).show()
                amountValid = false
            } else {
                val amount = amountText.toString().toInt()
                if (amount % amountStep != 0) {
                    // round down to the nearest multiple of the step
                    val amt = amount - amount % amountStep
                    selectedAmount = amt
                    amountEdit.setWholeNumber(selectedAmount)
                    Toast.makeText(
                        context,
                        resources.getString(R.string.loanAmountHasToBeInMultiplesOf) + amountStep,
                        Toast.LENGTH_SHORT
                    ).show()
                    amountValid = false
                } else {
                    selectedAmount = amount
                    amountValid = true
                }
            }
        }

        // Any rewrite above replaces the text, so the cursor is moved back to the end.
        if(amountEdit.text != null)
            amountEdit.setSelection(
                amountEdit.text!!.length
            )
        return amountValid
    }

    /**
     * Relies on validateAmount having just stored the accepted value in selectedAmount.
     */
    private fun submitAmount() {
        listener?.onAmountSelected(selectedAmount)
        dialog?.dismiss()
    }

    /**
     * Overwrites the defaults. It must run before onViewCreated for the message and prefill to use
     * the new values, while validation reads the fields again on every OK.
     */
    fun setLimits(selectedAmount: Int, minAmount: Int, maxAmount: Int, amountStep: Int) {
        this.selectedAmount = selectedAmount
        this.minAmount = minAmount
        this.maxAmount = maxAmount
        this.amountStep = amountStep
    }

    fun setListener(newListener: AmountSelectedListener) {
        this.listener = newListener
    }

    /**
     * Implemented by the host to receive an amount that passed every check.
     */
    interface AmountSelectedListener {
        fun onAmountSelected(amount: Int)
    }
}
