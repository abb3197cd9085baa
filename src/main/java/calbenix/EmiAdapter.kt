/*
 * Shows a list of EMI options as selectable rows and keeps a single selection through each model's
 * isSelected flag. A tap on a row reports its position to the listener, clears the flag on every
 * model, sets it on the tapped one and redraws all rows. onBindViewHolder then picks the icon,
 * text colours and background from the flag. getEmis hands out the adapter's own list, so callers
 * read the current selection from it.
 */
package calbenix

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.calbenix.CalbeNixModel

class EmiAdapter(
    private val context: Context,
    private var emis: ArrayList<CalbeNixModel>,private val onEMISelected: EmiSelectionListener
) : RecyclerView.Adapter<EmiAdapter.EmiViewHolder>() {

    /**
     * Declared inner so the click handler can reach the adapter's emis list and listener.
     */
    inner class EmiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noOfEmiText: TextView
        val amountText: TextView
        val selectIcon: AppCompatImageView
        val container: ConstraintLayout

        init {
            noOfEmiText = itemView.findViewById(R.id.noOfEmi)
            amountText = itemView.findViewById(R.id.amount)
            selectIcon = itemView.findViewById(R.id.selectDeselect)
            container = itemView.findViewById(R.id.cl)
            // The listener is called before the flags change, so during that call the list still
            // marks the previous choice.
            container.setOnClickListener(View.OnClickListener {
                // Notify the listener when an item is selected
                onEMISelected.onEmiSelected(adapterPosition)
                // Update the selected status
                for (calbeNixModel in emis) {
                    calbeNixModel.isSelected = false
                }
                emis[adapterPosition].isSelected = true

                // Notify the adapter of the change
                notifyDataSetChanged()
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_advance_emi, parent, false)
        return EmiViewHolder(view)
    }

    override fun onBindViewHolder(holder: EmiViewHolder, position: Int) {
        // The label comes from the row position, not the model: position 0 shows 1 EMI.
        holder.noOfEmiText.text="${position + 1} EMI"
        holder.amountText.text = "₹ "+emis[position].emiAmount
        // Both branches set all four visuals because holders are recycled; a row last bound from a
        // selected model would otherwise keep its highlight.
        if (emis[position].isSelected){
            holder.selectIcon.setImageResource(R.drawable.ic_amount_select)
            holder.noOfEmiText.setTextColor(Color.parseColor("#1680b2"))
            holder.amountText.setTextColor(Color.parseColor("#1680b2"))
            holder.container.background = ContextCompat.getDrawable(context, R.drawable.advance_emi_item_bg_selected)
        }else{
            holder.selectIcon.setImageResource(R.drawable.ic_amount_deselect)
            holder.noOfEmiText.setTextColor(Color.parseColor("#2f6286"))
            holder.amountText.setTextColor(Color.parseColor("#2f6286"))
            holder.container.background = ContextCompat.getDrawable(context, R.drawable.advance_emi_item_bg)
        }
    }

    override fun getItemCount(): Int {
        return emis.size
    }

    fun getEmis(): ArrayList<CalbeNixModel> {
        return emis
    }

    fun getSelectionListener(): EmiSelectionListener {
        return onEMISelected
    }

}
