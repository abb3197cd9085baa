/*
 * Shows an OptionsList as a single-choice list of radio buttons and tracks which option id is
 * selected. Binding checks the row whose id matches selectedItemId. Checking another row updates
 * that id and schedules a full redraw so the old row unchecks. It then reports the new option to
 * the listener set through setListener.
 */
package app.dialog.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList

class OptionsAdapter(
    private val optionsList: OptionsList,
    private var selectedItemId: String
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    interface OnOptionSelectedListener {
        fun onOptionSelected(option: Option)
    }

    inner class OptionViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var radioButton: RadioButton

        init {
            radioButton = view.findViewById(R.id.choiceOptionRadioBt)
        }

    }

    private var listener: OnOptionSelectedListener? = null


    fun setListener(newListener: OnOptionSelectedListener) {
        listener = newListener
    }

    override fun onBindViewHolder(
        holder: OptionsAdapter.OptionViewHolder,
        position: Int
    ) {
        val item = optionsList.list[position]
        holder.radioButton.text = item.text
        // The old listener is removed before setting isChecked. A recycled holder still carries
        // the listener of a previous item, and setting the checked state would otherwise fire it
        // for the wrong option.
        holder.radioButton.setOnCheckedChangeListener(null)
        holder.radioButton.isChecked = item.id == selectedItemId

        holder.radioButton.setOnCheckedChangeListener { compoundButton, checked ->
            onItemChecked(item, holder, position, compoundButton, checked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): OptionsAdapter.OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.choice_option_row, parent, false)
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return optionsList.list.size
    }

    private fun onItemChecked(
        item: Option,
        holder: OptionViewHolder,
        position: Int,
        compoundButton: CompoundButton,
        checked: Boolean
    ) {
        // Re-checking the already selected row, or an uncheck event, is ignored, so the listener
        // is not called for them.
        if (selectedItemId != item.id) {
            if (checked) {
                selectedItemId = item.id
                // The redraw is deferred to the view's message queue, so it runs after this
                // check-change callback returns.
                holder.radioButton.post {
                    notifyDataSetChanged()
                }
                listener?.onOptionSelected(optionsList.list[position])
            }
        }
    }
}
