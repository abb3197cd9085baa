/*
 * Shows a filterable list of Option rows in a RecyclerView. items holds the full list that the
 * filter searches, and itemsFilter holds the rows on screen. Text given to getFilter() is matched
 * case-insensitively against items, and the result replaces the shown rows. An empty result is
 * reported through SearchListener, and tapping a row emits its Option on eventSubject.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import io.reactivex.subjects.PublishSubject

class OptionSearchAdapter(private val items: ArrayList<Option>, private val searchAdapterListener: SearchListener) :
    RecyclerView.Adapter<OptionSearchAdapter.ViewHolder>(),Filterable {

    interface SearchListener {
        fun onEmptyResult()
    }

    /**
     * Starts as a copy of items and is the only list that gets bound. updateItems and filter
     * results replace it, while items stays unchanged.
     */
    private var itemsFilter: ArrayList<Option> = ArrayList(items)
    private val objListener = searchAdapterListener
    val eventSubject = PublishSubject.create<Option>()
    private val itemFilter = SearchFilter()
    val TAG = "StringSearchActivity"

    override fun getFilter(): Filter {
        return itemFilter
    }

    override fun getItemCount(): Int {
        return itemsFilter.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.companyNameTv.text = itemsFilter[position].text
        // The position is captured at bind time, and the listener is set again on every bind, so a
        // recycled view reports its current row.
        holder.companyNameTv.setOnClickListener{onItemClicked(position,it)}
    }

    private fun onItemClicked(position: Int, view: View) {
        eventSubject.onNext(itemsFilter[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.comapany_name_item,
            parent,
            false
        )
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView : View): RecyclerView.ViewHolder(itemView){
        val companyNameTv: AppCompatTextView = itemView.findViewById(R.id.companyNameTv)
    }

    /**
     * Changes only the shown rows, so a later filter still searches items and reaches these rows
     * only through the no-match fallback.
     */
    fun updateItems(itemLists: List<Option>) {
        this.itemsFilter.clear()
        this.itemsFilter.addAll(itemLists)
        notifyDataSetChanged()
    }

    private inner class SearchFilter : Filter() {
        /**
         * Android runs this on a worker thread and publishResults on the main thread. With items
         * Apple and Banana, the text "AN" gives [Banana], and empty text gives all of items.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val searchText = charSequence.toString()
            val result = ArrayList<Option>()
            if (searchText.isEmpty()) {
                result.addAll(items)
            } else {
                for (v: Option in items) {
                    if(v.text.contains(searchText,ignoreCase = true)) result.add(v)
                }
                // Nothing matched in the full list: fall back to the currently shown items
                if (result.isEmpty()) {
                    for (v: Option in itemsFilter) {
                        if(v.text.contains(searchText,ignoreCase = true)) result.add(v)
                    }
                }
            }
            val filterResults = FilterResults()
            // Hands back a new list object, which publishResults installs as the shown rows.
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            val updateItems = filterResults!!.values as ArrayList<Option>
            itemsFilter = filterResults.values as ArrayList<Option>
            notifyDataSetChanged()
            // Called after the rows are swapped, so the listener sees the adapter already showing
            // the empty list.
            if (updateItems.isEmpty()) searchAdapterListener.onEmptyResult()

        }
    }

}
