/*
 * Shows a searchable list of Option items in a RecyclerView, each row holding the option's name
 * and, when its extra is set, a logo loaded with Glide from that value. items never changes;
 * filteredItems holds the rows currently shown. The Filter builds a new list of case-insensitive
 * name matches, and publishResults swaps that list in and redraws. Tapping a name emits the Option
 * at that position in the shown list on clickEvents.
 */
package app.ui.companyname

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.ui.ViewUtils

import com.bumptech.glide.Glide
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.dialogs.options.model.Option

import io.reactivex.subjects.PublishSubject

class CompanyNameAdapter(
    private val items: List<Option>
) : RecyclerView.Adapter<CompanyNameAdapter.CompanyNameViewHolder>(), Filterable {
    /**
     * Rows are counted, bound and clicked by index into this list, and publishResults replaces it
     * as a whole.
     */
    private var filteredItems: ArrayList<Option>

    private val clickSubject: PublishSubject<Option> = PublishSubject.create()

    /**
     * Returns the subject itself, and a PublishSubject delivers only the clicks made after a
     * subscriber has subscribed.
     */
    val clickEvents: PublishSubject<Option> get() = clickSubject

    private fun onItemClicked(position: Int, view: View) = clickSubject.onNext(filteredItems[position])


    init {
        // Copies items so that filtering only replaces this list and leaves items
        // unchanged.
        this.filteredItems = ArrayList(items)
    }

    override fun onBindViewHolder(holder: CompanyNameViewHolder, position: Int) {
        var url: String? = null
        try {
            holder.nameView.setText(filteredItems[position].name)
            url = filteredItems[position].extra
        } catch (ex: IndexOutOfBoundsException) {
            holder.nameView.setText("")
        }

        // The listener keeps the bind-time position and looks up filteredItems only when the name
        // is tapped.
        holder.nameView.setOnClickListener { this.onItemClicked(position, it) }

        when {
            // Hiding is needed because a recycled holder may still show the logo of an earlier
            // row.
            url.isNullOrEmpty() -> {
                ViewUtils.hide(holder.logoView)
            }
            else -> {
                ViewUtils.show(holder.logoView)

                // url is non-null and non-empty here, because the branch above takes null or empty
                // values.
                Glide.with(holder.logoView.context).load(url!!).into(holder.logoView)
            }
        }
    }

    override fun getItemCount(): Int = filteredItems.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyNameViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.comapany_name_item, parent, false)

        return CompanyNameViewHolder(view)
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Our Custom Filter Class.
     */
    private val filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            val filteredList = ArrayList<Option>()
            // An empty query brings back every item. Otherwise an item stays if its name contains
            // the query, ignoring case, so "ban" keeps "Urban Co".
            if (charString.isEmpty()) {
                filteredList.addAll(items)
            } else {
                for (item in items) {
                    if (item.name.contains(charString, true)) {
                        filteredList.add(item)
                    }
                }
            }
            val finalResults = FilterResults()
            // The result values are a new list, so the shown list changes only in publishResults.
            finalResults.values = filteredList
            return finalResults
        }

        override fun publishResults(
            charSequence: CharSequence?,
            filterResults: FilterResults?
        ) {
            // The whole shown list is replaced, so every visible row is redrawn, not just the rows
            // that changed.
            filteredItems = filterResults!!.values as ArrayList<Option>
            notifyDataSetChanged()
        }
    }

    inner class CompanyNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The name view receives both the row text and the click listener. Taps on the logo emit
         * nothing.
         */
        val nameView: AppCompatTextView = view.findViewById(R.id.companyNameTv)
        val logoView: AppCompatImageView = view.findViewById(R.id.companyNameIv)

    }
}
