/*
 * Shows each TermsItem as HTML-rendered text beside a checkbox, writes each tick back into the
 * item list it was given and reports the change to the listener. areAllChecked reads that same
 * list, so the host can check after each callback whether every term is ticked.
 */
package identity.terms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.setHtmlText

import com.ralnenor.simplycash.R

class TermsAdapter(
	private val allTermsConditionChecked: TermsCheckedListener,
	private val termsList: List<TermsItem>
) : RecyclerView.Adapter<TermsAdapter.TermsViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
		return TermsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_custom_checkbox, parent, false))
	}

	override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
		val term = termsList[position]
		holder.textView.setHtmlText(term.data)
		// The old listener is removed before isChecked is set, so a recycled holder's previous
		// listener cannot fire during binding and overwrite another item's state.
		holder.checkBox.setOnCheckedChangeListener(null)
		holder.checkBox.isChecked = term.isChecked
		holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
			onTermCheckedChanged(position, buttonView, isChecked)
		}
	}

	/**
	 * Only this checkbox's new state is passed to the listener, not whether every box is ticked;
	 * areAllChecked gives that. The position used is the one captured at bind time.
	 */
	private fun onTermCheckedChanged(position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
		termsList[position].isChecked = isChecked
		allTermsConditionChecked.onTermsCheckedChanged(isChecked)
	}

	override fun getItemCount(): Int {
		return termsList.size
	}

	inner class TermsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val checkBox: CheckBox = itemView.findViewById(R.id.customCheckboxLayoutBx)
		val textView: TextView = itemView.findViewById(R.id.customCheckboxLayoutTv)
	}

	/**
	 * Returns true for an empty list.
	 */
	fun areAllChecked() = termsList.all { it.isChecked }

	interface TermsCheckedListener {
		fun onTermsCheckedChanged(allTermsChecked: Boolean)
	}
}
