/*
 * Spinner adapter that shows the names of a list of DataItem. The closed spinner shows the name
 * unchanged, and the dropdown rows show it in title case. Each view call inflates a fresh layout
 * and ignores convertView.
 */
package app.address

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import app.ui.ViewUtils
import app.ui.toTitleCase

class DataItemSpinnerAdapter(
    private var list: List<DataItem>,
    titleText: String?
) : BaseAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): DataItem? {
        // A negative position yields null. A position from 0 up must lie inside the list, or the
        // list access throws.
        return if (position < 0) null else list[position]!!
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val v = ViewUtils.inflate(parent!!, R.layout.simple_custom_spinner_dropdown_item)
        val tv = v.findViewById<TextView>(R.id.simpleCustomSpinnerDropdownItemTv)
        // The item's name must be non-null here, because the !! throws before title casing.
        tv.text = getItem(position)?.name!!.toTitleCase()
        return v
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val v = ViewUtils.inflate(parent!!, R.layout.simple_custom_spinner_item)
        val tv = v.findViewById<TextView>(R.id.simpleCustomSpinnerItemTv)
        tv.text = getItem(position)?.name
        return v
    }
}
