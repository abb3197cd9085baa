/*
 * Shows a list of DataItem rows in a RecyclerView, where rows with flagTitle set become plain
 * header text and all other rows become bank rows with a message, a trimmed id and an icon loaded
 * through Glide. A tap stores the row's position in selectedPosition, reports it to the
 * ItemClickListener and redraws every row, so only the stored row gets the white background and
 * check icon. applyFilter swaps in a new list and clears the selection. Counting, view typing and
 * binding all read from items.
 */
package app.bank4

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import app.ui.ViewUtils

internal class BankListAdapter(
    private val context: Context,
    private val bankBaseUrl: String,
    private var items: List<DataItem>,
    private val defaultUrl: String,
    private var onItemClick: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 marks that no row is selected; adapter positions start at 0, so no row can match it
     * during binding.
     */
    private var selectedPosition: Int = -1
    private var headerViewType = 0
    private val itemViewType = 1
    private val filteredItems : ArrayList<DataItem> = arrayListOf()

    init {
        filteredItems.addAll(items)
    }
    interface ItemClickListener {
        fun onItemSelected(position: Int)
    }

    /**
     * The position is stored before notifyDataSetChanged so that the rebind paints the new
     * selection and clears the old one.
     */
    private fun onItemClicked(aIndex: Int, itemView: View) {
        selectedPosition = aIndex
        onItemClick.onItemSelected(aIndex)
        notifyDataSetChanged()
    }
   /**
    * The selection is reset because an old position would point at a different entry in the new
    * list.
    */
   fun applyFilter(filterdNames: ArrayList<DataItem>) {
        selectedPosition = -1
        this.items = filterdNames
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BankViewHolder) {
            val itemValue = items[position]
            holder.processText.text = itemValue.tatMessage
            ViewUtils.styleText(holder.processText)
            // The !! throws a NullPointerException when a bank row has no id.
            holder.nameText.text = itemValue.id!!.trim()

            // Get the image URL from the DataItem object
            var imageUrl = defaultUrl
            // The default icon URL stays in use unless both the base URL and the item's url are
            // non-empty. For example, base "img/" and url "b.png" give "img/b.png", while a null
            // or empty url keeps defaultUrl.
            if (bankBaseUrl.isNotEmpty() && itemValue.url != null) {
                if (itemValue.url!!.isNotEmpty()) {
                    imageUrl = bankBaseUrl + itemValue.url // Prepend the base URL to the image file name
                }
            }
            // Every bound row sets both states, so recycled views never keep a background or check
            // mark from an earlier position.
            if (selectedPosition == position) {
                holder.parentLayout.setBackgroundColor(context.resources.getColor(R.color.white))
                ViewUtils.show(holder.checkedIcon)
            } else {
                holder.parentLayout.setBackgroundColor(Color.TRANSPARENT)
                ViewUtils.hide(holder.checkedIcon)
            }

            // The lambda captures the position at bind time. That value stays current because each
            // change to the list or the selection calls notifyDataSetChanged, which rebinds every
            // row.
            holder.itemView. setOnClickListener { onItemClicked(position, it) }

            // The placeholder drawable is shown until the image loads.
            Glide.with(holder.bankIcon.context)
                .load(imageUrl)  // Use the complete image URL
                .apply(RequestOptions().placeholder(R.drawable.ic_pre_requisite_bank))  // Placeholder drawable
                .into(holder.bankIcon)  // Set the target
        } else if (holder is HeaderViewHolder) {
            val subHead = items[position].TitleName
            holder.headerText.text = subHead
        }
    }

    /**
     * flagTitle picks the layout: true gives header type 0, and false gives bank row type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].flagTitle)
            headerViewType
        else
            itemViewType
    }

    /**
     * Only the header type and the bank row type get an inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.header_layout, parent, false)
            return HeaderViewHolder(v)
        } else if (viewType == itemViewType) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.bank_icon_row_new, parent, false)
            return BankViewHolder(v)
        }
        TODO("not implemented")
    }

    // ViewHolder with findViewById initialization done at the creation of View
    inner class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once, when the holder is created, and is reused on every bind.
         */
        val parentLayout: RelativeLayout = itemView.findViewById(R.id.parentRL)
        val processText: TextView = itemView.findViewById(R.id.bankProcessTv)
        val nameText: TextView = itemView.findViewById(R.id.bankNameTv)
        val bankIcon: ImageView = itemView.findViewById(R.id.bankIcon)
        val checkedIcon: ImageView = itemView.findViewById(R.id.checkedIcon)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerText: TextView = itemView.findViewById<TextView>(R.id.header_id)
    }

}
