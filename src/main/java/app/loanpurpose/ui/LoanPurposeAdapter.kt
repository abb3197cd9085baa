/*
 * Shows a list of Option items as rows, each with an icon picked from its upper-cased text and a
 * title-cased label, and highlights one selected row. The constructor finds the first selection by
 * comparing the given slab string with each item's id, ignoring case. A click sends the tapped
 * Option to a PublishSubject that getSelectionObservable exposes, stores the new position and
 * calls notifyDataSetChanged so the visible rows redraw their backgrounds. Rows are recycled
 * through an ItemHolder kept in each view's tag.
 */
package app.loanpurpose.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.dialogs.options.model.Option

import app.ui.toTitleCase
import io.reactivex.subjects.PublishSubject


import org.jetbrains.anko.backgroundResource

class LoanPurposeAdapter(
    private val items: List<Option>,
    selectedLoanPurposeSlab: String
) : BaseAdapter() {

    private val selectedPurpose: String
    /**
     * This subject keeps no past values, so only subscribers attached before a click receive it,
     * and it emits the Option itself, not its position.
     */
    private val observer = PublishSubject.create<Option>()

    /**
     * Starts at 0, so when no id matches the slab, the first row is shown as selected.
     */
    private var selectedPosition: Int = 0

    init {
        selectedPurpose = selectedLoanPurposeSlab
        // The loop does not stop at the first match, so the last matching id wins: with slab "7"
        // and ids [7, 3, 7], selectedPosition ends at 2.
        for (position in 0 until items.size) {
            if (selectedPurpose.equals(items[position].id.toString(), true)) {
                selectedPosition = position
            }
        }
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = items[position].id.toLong()

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val rowView: View
        val holder: ItemHolder

        // A null convertView means a new row must be inflated; parent is force-unwrapped here, so
        // a null parent throws.
        if (convertView == null) {
            //inflate a new view and setup the view holder for future use
            rowView =
                LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.loan_purpose_item, parent, false)

            holder = ItemHolder()
            holder.loanIv = rowView.findViewById(R.id.loanIv)
            holder.loanTitle = rowView.findViewById(R.id.loanTitle)

            rowView.tag = holder
        } else {
            //view already defined, retrieve view holder
            rowView = convertView
            holder = convertView.tag as ItemHolder
        }

        // Icons are chosen from the display text, not the id, upper-cased with the default locale.
        // For example, "Home repair" becomes "HOME REPAIR" and gets the home-repair icon. Any text
        // not listed falls to the bank icon, which "ANY" and "OTHER" also use.
        val purposeKey = items[position].text.toUpperCase()

        when (purposeKey) {
            "ANY" -> holder.loanIv.setBackgroundResource(R.drawable.ic_bank)
            "CONSUMER DURABLE" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_consumer_durable)
            "DEBT REDUCTION" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_debt_reduction)
            "EDUCATION" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_education)
            "ELECTRONICS" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_electronic)
            "FUNCTIONS" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_functions)
            "HOME REPAIR" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_home_repair)
            "MAXED CREDIT LIMIT" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_maxed_credit_limit)
            "MEDICAL EMERGENCY" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_medical_emergency)
            "OTHER" -> holder.loanIv.setBackgroundResource(R.drawable.ic_bank)
            "PILGRIMAGE" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_pilgrimage)
            "SCHOOL ADMISSION" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_school_admission)
            "VACATION" -> holder.loanIv.setBackgroundResource(R.drawable.ic_purpose_vacation)
            else -> holder.loanIv.setBackgroundResource(R.drawable.ic_bank)
        }

        holder.loanTitle.setText(items[position].text.toTitleCase())


        // The listener is set again on every bind, so a recycled row reports the position it now
        // shows, not the one it was first built for.
        rowView.setOnClickListener {
            onItemClicked(position, rowView)
        }

        // Both branches set a background because a recycled view may still carry the selected
        // background from another row.
        if (selectedPosition == position) {
            rowView.backgroundResource = R.drawable.loan_purpose_selected_bg
        } else {
            rowView.backgroundResource = R.drawable.loan_purpose_default_bg
        }

        return rowView
    }

    private fun onItemClicked(
        position: Int,
        view: View
    ) {
        // The subject emits before selectedPosition changes, and notifyDataSetChanged then rebinds
        // the visible rows so the highlight moves to the tapped row.
        observer.onNext(items[position])
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun getSelectionObservable(): PublishSubject<Option> = observer

    //this is a view holder to avoid constant use of
    //view.findViewById, which proves beneficial
    //when having long lists
    inner class ItemHolder {
        /**
         * Both fields are set only when a row is inflated; recycled rows get them back through the
         * tag.
         */
        lateinit var loanIv: AppCompatImageView
        lateinit var loanTitle: AppCompatTextView
    }
}
