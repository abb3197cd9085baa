/*
 * Shows banks in a RecyclerView, one row per DataItem with an icon and a name. Glide loads each
 * icon from baseUrl joined to the item's url. Tapping a row passes that row's DataItem to
 * DataItemHandler. Filtering always searches allBanks and then replaces the contents of banks in
 * place, so the rows shown are always a subset of allBanks. An empty query restores all of them.
 */
package bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import dataitem.DataItemHandler
import java.util.Locale

class BankListAdapter(
    list: ArrayList<DataItem>,
    bankBaseUrl: String,
    allBanks: ArrayList<DataItem>,
    bankInterface: DataItemHandler
) : RecyclerView.Adapter<BankListAdapter.BankViewHolder>(), Filterable {
    /**
     * Backing list for the rows. It refers to the same object the caller passed in, so the
     * filter's clear and addAll also change the caller's list.
     */
    private val banks: ArrayList<DataItem> = list
    private val baseUrl: String = bankBaseUrl
    /**
     * Source list searched by the filter. Nothing in this adapter modifies it.
     */
    private val allBanks: ArrayList<DataItem> = allBanks
    private val bankListener: DataItemHandler = bankInterface
    private var filteredBanks: ArrayList<DataItem>? = null

    inner class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<View>(R.id.bankIcon) as ImageView
        val nameView: TextView = itemView.findViewById(R.id.bankNameTv)

        init {
            itemView.setOnClickListener(View.OnClickListener { onBankClicked(this@BankListAdapter, this, it) })
        }

        private fun onBankClicked(adapter: BankListAdapter, holder: BankViewHolder, view: View) {
            // Reads the position at click time, so the lookup follows the row's current place in
            // banks after a filter has run.
            adapter.bankListener.handleDataItem(adapter.banks.get(holder.adapterPosition))
        }
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        run {
            // Builds the icon address by plain string concatenation, so baseUrl must already end
            // where each item's url begins. The placeholder drawable shows until the image loads.
            Glide.with(holder.icon.getContext()).load(baseUrl + banks.get(position).url)
                .apply(RequestOptions().placeholder(R.drawable.ic_pre_requisite_bank)).into(holder.icon)
        }
        // The row label is the item's id with surrounding whitespace removed.
        run { holder.nameView.setText(banks.get(position).id!!.trim()) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        filteredBanks = ArrayList<DataItem>()
        filteredBanks!!.addAll(this.banks)
        val v: View =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false)
        return BankViewHolder(v)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            // Keeps the banks whose id contains the query, ignoring case and surrounding whitespace
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val filteredList: ArrayList<DataItem> = ArrayList<DataItem>()
                // A blank or whitespace-only query gives the full list, so publishing it restores
                // every row.
                if (charSequence.toString().trim() != "") {
                    for (dataItem in allBanks) {
                        // Lowercases and trims both sides with the default locale. For example,
                        // the query " Sta " matches the id "State Bank" because "state bank"
                        // contains "sta".
                        if (dataItem.id!!.lowercase(Locale.getDefault()).trim()
                                .contains(charSequence.toString().lowercase(Locale.getDefault())
                                    .trim())
                        ) {
                            filteredList.add(dataItem)
                        }
                    }
                } else {
                    filteredList.addAll(allBanks)
                }
                val filterResults: Filter.FilterResults = Filter.FilterResults()
                filterResults.values = filteredList
                filterResults.count = filteredList.size
                return filterResults
            }

            /**
             * Filter runs performFiltering off the main thread and then this method on the UI
             * thread, so the list is changed and the rows redrawn there.
             */
            override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
                banks.clear()
                banks.addAll(results.values as ArrayList<DataItem>)
                // The whole data set is reported as changed, so every visible row is rebound.
                this@BankListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return banks.size
    }
}
