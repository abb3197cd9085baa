/*
 * Lists loan offers as radio-style cards and reports the chosen one to an OfferSelectionListener.
 * selectedPosition alone decides which card is checked. Both the radio button and the select
 * button write it and call notifyDataSetChanged, so every row rebinds and only the matching one
 * stays checked. Only the select button forwards the choice, with the offer id, to the listener.
 */
package app.offer.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import app.ui.formatRupees
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.OfferListData
import java.lang.ref.WeakReference

class OfferAdapter(activity: OfferSelectionListener, private val offers: List<OfferListData>) :
    RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    /**
     * Starts at 0, so the first offer appears checked before the user touches anything.
     */
    private var selectedPosition: Int = 0
    private val listener: OfferSelectionListener = activity

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.ui_offer_item, parent, false)
        return OfferViewHolder(view)
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onBindViewHolder(@NonNull holder: OfferViewHolder, position: Int) {
        // activeListener is shared across all instances and holds the listener of the adapter
        // bound most recently. The listener is the offer screen, so it is held weakly and the
        // screen can be collected once closed.
        activeListener = WeakReference(listener)
        val offerModel = offers[position]
        // Labels are one-based: position 0 shows Available Offer 1 and Special Offer 1.
        holder.radioButton.text = "Available Offer " + (position + 1)
        holder.titleView.text = "Special Offer " + (position + 1)
        // offeredLoanAmount, emi, offerId and procFeeAmount are dereferenced with !!, so an offer
        // missing any of them throws when it is bound or selected.
        holder.loanAmountView.text = "" + formatRupees(offerModel.offeredLoanAmount!!.toDouble())
        holder.tenureView.text = "" + offerModel.tenure
        holder.emiView.text = "" + formatRupees(offerModel.emi!!.toDouble())
        // The old listener is detached before isChecked is set, so this programmatic change does
        // not write selectedPosition and trigger another full refresh from inside the bind.
        holder.radioButton.setOnCheckedChangeListener(null)
        holder.radioButton.isChecked = position == selectedPosition
        // The checked state is ignored and any change on this row moves the selection here. For
        // example, tapping row 2 sets selectedPosition to 2 and the rebind unchecks row 0.
        holder.radioButton.setOnCheckedChangeListener { _, _ ->
            selectedPosition = position
            notifyDataSetChanged()
        }
        holder.selectButton.setOnClickListener { _ ->
            selectedPosition = position
            notifyDataSetChanged()
            // selectedPosition is already stored when the listener runs, so the listener sees the
            // new selection.
            listener.onOfferSelected(position, offerModel.offerId!!)


        }


        val interestSpannableString = SpannableString(holder.itemView.context.getString(R.string.line))
        interestSpannableString.setSpan(ForegroundColorSpan(Color.GRAY), 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Rate text example: roi 14.5 renders as " 14.5 %". The processing fee below is formatted
        // with formatRupees and suffixed with (GST inclusive).
        holder.interestView.text = " " + offerModel.roi + " %"
        val processingSpannableString = SpannableString(holder.itemView.context.getString(R.string.line1))
        processingSpannableString.setSpan(ForegroundColorSpan(Color.GRAY), 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.processingView.text = " " + formatRupees(offerModel.procFeeAmount!!.toDouble()) + " (GST inclusive)"

    }

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var titleView: TextView = itemView.findViewById(R.id.offerTitle)
        val radioButton: RadioButton = itemView.findViewById(R.id.checkboxForOffer)
        var loanAmountView: TextView = itemView.findViewById(R.id.offerLoanAmount)
        var tenureView: TextView = itemView.findViewById(R.id.offerLoanTenure)
        var emiView: TextView = itemView.findViewById(R.id.offerLoanEmiAmount)
        val interestView: TextView = itemView.findViewById(R.id.interestTV)
        val processingView: TextView = itemView.findViewById(R.id.processingTV)
        val selectButton: TextView = itemView.findViewById(R.id.selectOfferBtn)
    }

    interface OfferSelectionListener {
        fun onOfferSelected(position: Int, offerId: Int)
    }

    companion object {
        var activeListener: WeakReference<OfferSelectionListener>? = null
    }
}
