package companyname

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.toTitleCase
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import java.lang.ref.WeakReference

class CompanyNameAdapter(
    private val clickLis: CompanyNameActivity,
    private val items: List<Option>
) : RecyclerView.Adapter<CompanyNameAdapter.CompanyNameViewHolder>(), Filterable {

    companion object {
        var visibilityListener: WeakReference<VisibilityListener>? = null
            private set
        private var listenerHost: WeakReference<ListenerHost>? = null
    }

    interface VisibilityListener {
        fun onVisibilityChanged(data: String)
    }

    interface ListenerHost

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyNameViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.comapany_name_item, parent, false)
        return CompanyNameViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompanyNameViewHolder, position: Int) {
        // Companion fields are shared by every adapter instance, so the last bound activity
        // receives callbacks. They hold it weakly, so the screen can be collected once closed.
        visibilityListener = WeakReference(clickLis)
        listenerHost = WeakReference(clickLis)

        holder.nameText.text = filteredItems[position].text.toTitleCase()

        // Position is taken at bind time and indexes filteredItems; selectCompany reads the
        // activity's list that items is, so it gets the row's index in items.
        holder.nameText.setOnClickListener {
            (listenerHost?.get() as CompanyNameActivity).selectCompany(items.indexOf(filteredItems[position]))
        }


    }

    override fun getItemCount(): Int = filteredItems.size

    /**
     * Starts as a copy of items; filtering only ever rewrites this list, never items.
     */
    private var filteredItems: ArrayList<Option> = ArrayList(items)

    private val nameFilter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            val result = ArrayList<Option>()

            if (charString.isEmpty()) {
                // An empty query brings back the full list.
                result.addAll(items)
            } else {
                // Keeps items whose text contains the query anywhere, ignoring case.
                items.filterTo(result) { it.text.contains(charString, ignoreCase = true) }
            }

            val filterResults = FilterResults()
            // Values is a new list, so the shown list changes only in publishResults.
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            filteredItems = filterResults!!.values as ArrayList<Option>
            notifyDataSetChanged()

            // tell this adapter's screen whether any item matched; no row may have been bound yet
            if (filteredItems.isEmpty()) {
                clickLis.onVisibilityChanged("hide")
            } else {
                clickLis.onVisibilityChanged("show")
            }
        }
    }

    override fun getFilter(): Filter = nameFilter


    inner class CompanyNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: AppCompatTextView = itemView.findViewById(R.id.companyNameTv)
    }
}
