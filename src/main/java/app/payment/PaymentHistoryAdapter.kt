/*
 * Shows a list of payment records in a RecyclerView, one row per record, with date, time, amount
 * and a status icon. The adapter keeps its own copy of the records, inflates each row from a
 * layout, and fills it in onBindViewHolder from the record at that position. Each holder looks up
 * its views once and registers itself as its row's click handler.
 */
package app.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.PaymentHistoryModelNew
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class PaymentHistoryAdapter(private var context: Context,dataSet: ArrayList<PaymentHistoryModelNew>) : RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Copying into a new ArrayList means later changes to the caller's list do not reach the
     * adapter, so the rows are fixed when the adapter is built.
     */
    private val data: ArrayList<PaymentHistoryModelNew> = ArrayList(dataSet)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PaymentHistoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.ui_rowlayout_child, viewGroup, false)
        return PaymentHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, i: Int) {
        val pmodel = data[i]
        // A literal "null" string, a real null and a blank value all leave the date and time views
        // empty.
        holder.getDateView().text = ""
        // Holders are reused, so clearing first matters: without it, a row with a missing or
        // unparsable date would keep the date and time of the record the holder showed before.
        holder.getTimeView().text = ""
        if (pmodel.txn_date != "null") {
            if (pmodel.txn_date != null) {
                if (!pmodel.txn_date.isBlank()) {

                    // The stored value must match this pattern. Any other shape throws
                    // ParseException, which is only logged, so d stays null and both views stay
                    // empty. The output uses the default locale and time zone and a 12-hour time
                    // with AM/PM.
                    val inputformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                    val dateformat = SimpleDateFormat("MMM dd,yyyy")
                    val timeformat = SimpleDateFormat("hh:mm a")

                    var d: Date? = null
                    try {

                        d = inputformat.parse(pmodel.txn_date)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    if (d != null) {
                        val tmpDate = dateformat.format(d)
                        val tmpTime = timeformat.format(d)
                        val output = "$tmpDate" + "  " + tmpTime


                        holder.getDateView().text = tmpDate
                        holder.getTimeView().text = tmpTime
                    }
                }
            }
        }
        holder.getAmountView().text = pmodel.txn_amount

        // Only these two exact status codes choose the success or failure icon, and any other
        // value shows the pending icon.
        if (pmodel.result_status.equals("TXN_SUCCESS")) {
            holder.getStatusIcon().setImageDrawable(context.resources.getDrawable(R.drawable.ic_payment_successful_sized, null))
        } else if (pmodel.result_status.equals("TXN_FAILURE")) {
            holder.getStatusIcon().setImageDrawable(context.resources.getDrawable(R.drawable.ic_payment_failed_sized, null))
        } else {
            holder.getStatusIcon().setImageDrawable(context.resources.getDrawable(R.drawable.ic_pending_sized, null))
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    /**
     * As an inner class, each holder reaches the adapter's listener, and a click reports the row's
     * adapter position at the moment of the click.
     */
    inner class PaymentHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val dateView: TextView = itemView.findViewById(R.id.date)
        private val timeView: TextView = itemView.findViewById(com.appsflyer.R.id.time)
        private val amountView: TextView = itemView.findViewById(R.id.amount)
        private val statusIcon: ImageView = itemView.findViewById(R.id.status_icon)

        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(v, adapterPosition)
            }
        }
        fun getStatusIcon(): ImageView {
            return statusIcon
        }
        fun getAmountView(): TextView {
            return amountView
        }
        fun getDateView(): TextView {
            return dateView
        }
        fun getTimeView(): TextView {
            return timeView
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
}
