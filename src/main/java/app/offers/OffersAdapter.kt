/*
 * Shows a list of loan offers as rows built from item_offers. Each row gets its amounts formatted
 * by formatRupees and fixed suffixes on tenure, rate and fee, and its label string picks the
 * label's visibility and the backgrounds. A tap on a row goes to OffersInterface with the row
 * position and that offer's offerId. OfferViewHolder looks up the row's views once when the row is
 * inflated, and onBindViewHolder fills them again each time a holder is reused for another
 * position.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.offerResponseModel.OfferModel
import app.ui.formatRupees
import offerlistener.OffersInterface

class OffersAdapter(
    private val context: Context,
    private val offersInterface: OffersInterface,
    private val list: List<OfferModel>
) : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>() {

    /**
     * The offer id is read from the list at the tapped position, so the list must still hold that
     * index when the click arrives.
     */
    private fun onOfferClick(position: Int, view: View) {
        offersInterface.onOfferSelected(position, list[position].offerId)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {

        holder.loanAmountView.text = formatRupees(list[position].offeredLoanAmount)
        holder.emiView.text = formatRupees(list[position].emi)
        // A tenure of 12 shows as "12 Months".
        holder.tenureView.text = "${list[position].tenure} Months"
        // An roi of 1.5 shows as "1.5 % per month".
        holder.interestRateView.text = "${list[position].roi} % per month"
        holder.processingFeeView.text = "${list[position].procFeeValue} % + GST"
        holder.labelView.text = list[position].label

        // Only these four exact label strings are matched, and matching is case-sensitive. For any
        // other label, no branch runs and the holder keeps the visibility and backgrounds it
        // already had.
        when(list[position].label) {
            "Eligible Amount" -> {
                holder.labelView.visibility = View.VISIBLE
                holder.labelView.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_radius)
                holder.container.background = ContextCompat.getDrawable(context, R.drawable.bg_offer_item)
            }
            "Recommended" -> {
                holder.labelView.visibility = View.VISIBLE
                holder.labelView.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_radius)
                holder.container.background = ContextCompat.getDrawable(context, R.drawable.bg_offer_item)
            }
            "Applied Amount" -> {
                holder.labelView.visibility = View.VISIBLE
                holder.labelView.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_radius_applied)
                holder.container.background = ContextCompat.getDrawable(context, R.drawable.bg_offer_item_applied)
            }
            "None" -> {
                holder.labelView.visibility = View.GONE
                holder.container.background = ContextCompat.getDrawable(context, R.drawable.bg_offer_item_others)
            }
        }

        // Each bind replaces the previous listener. The listener captures the position given to
        // this bind, so a reused holder reports its current row.
        holder.itemView.setOnClickListener {
            onOfferClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersAdapter.OfferViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offers, parent, false)
        return OfferViewHolder(view)
    }

    override fun getItemCount() = list.size

    /**
     * Each findViewById runs once per created holder, not on every bind.
     */
    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelView: TextView = itemView.findViewById(R.id.tvLabel)
        val loanAmountView: TextView = itemView.findViewById(R.id.tvLoanAmount)
        val emiView: TextView = itemView.findViewById(R.id.tvEMI)
        val tenureView: TextView = itemView.findViewById(R.id.tvTenure)
        val interestRateView: TextView = itemView.findViewById(R.id.tvInterestRate)
        val processingFeeView: TextView = itemView.findViewById(R.id.tvProcessingFee)
        val container: LinearLayoutCompat = itemView.findViewById(R.id.ll)
    }
}
