/*
 * Shows an OptionsList as a titled dialog where picking an option reports it and closes the
 * dialog. The companion builders pack the list, the preselected id and the title into the
 * arguments bundle. onCreate reads them back and builds the adapter, and onViewCreated calls init
 * to bind the title and list. A selection travels from the adapter to this fragment, then to the
 * OptionSelectionListener, before dismiss. The arguments must be set before onCreate, because the
 * adapter needs the list.
 */
package app.dialog.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList

class OptionsDialogFragment : DialogFragment() , OptionsAdapter.OnOptionSelectedListener {

    interface OptionSelectionListener {
        fun onOptionSelected(option: Option)
    }

    private var optionsList: OptionsList? = null

    lateinit var adapter: OptionsAdapter
    /**
     * "-1" means no preselection. It stays when the arguments hold no list, and the builders store
     * it for a null or empty id.
     */
    private var selectedId: String = "-1"
    private var title: String = "Select"

    private var listener: OptionSelectionListener? = null

    fun setListener(newListener: OptionSelectionListener) {
        this.listener = newListener
    }

     /**
      * Must run only after the view exists, because requireView throws otherwise. onViewCreated
      * calls it once the layout is inflated.
      */
     fun init() {


        requireView().findViewById<AppCompatTextView>(ViewIds.dialogOptionsTitleTv)
            .setText(title)

        requireView().findViewById<RecyclerView>(ViewIds.dialogOptionsRv).apply(ViewUtils::setup)
        requireView().findViewById<RecyclerView>(ViewIds.dialogOptionsRv).adapter  = adapter
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // selectedId and title are read only when a list is present. The builders always store
        // both alongside the list, so the non-null assertions hold for bundles they create.
        if (arguments?.getParcelable<OptionsList?>(optionsListKey) != null) {
            optionsList = arguments?.getParcelable(optionsListKey)
            selectedId = arguments?.getString(selectedIdKey)!!
            title = arguments?.getString(titleKey)!!

        }

        // Requires an options list in the arguments; with none, optionsList is still null here and
        // this throws.
        adapter = OptionsAdapter(
            optionsList = optionsList!!,
            selectedItemId = selectedId
        )
        adapter.setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_options, container, false)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The listener is notified before dismiss, so it receives the choice while the dialog is still
     * attached.
     */
    override fun onOptionSelected(selectedOption: Option) {
        listener?.onOptionSelected(selectedOption)
        dismiss()
    }

    /**
     * Returns null before onCreate has set the list, for an empty list, or when no option has this
     * id.
     */
    fun findOption(id:String): Option? {
        return if (optionsList != null && optionsList!!.list.isNotEmpty()) {
            optionsList!!.list.find { it.id == id }
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        val optionsListKey = "optionsList"
        val selectedIdKey = "selectedId"
        val titleKey = "title"
        /**
         * Builds the fragment without showing it; newInstanceAndShow does the same and also shows
         * it under the given tag.
         */
        fun newInstance(fragmentManager: FragmentManager,
            tag:String, list: OptionsList, title:String,selectedId: String?
        ): OptionsDialogFragment {

            return OptionsDialogFragment().also {
                val args = Bundle()
                args.putParcelable(optionsListKey, list)
                if (selectedId != null && selectedId.isNotEmpty()){
                    args.putString(selectedIdKey, selectedId)
                } else{
                    args.putString(selectedIdKey, "-1")
                }
                args.putString(titleKey, title)
                it.arguments = args
            }
        }
        fun newInstanceAndShow(fragmentManager: FragmentManager,
                               tag:String, list: OptionsList, title:String,selectedId: String?
        ): OptionsDialogFragment {

            return OptionsDialogFragment().also {
                val args = Bundle()
                args.putParcelable(optionsListKey, list)
                if (selectedId != null && selectedId.isNotEmpty()){
                    args.putString(selectedIdKey, selectedId)
                } else{
                    args.putString(selectedIdKey, "-1")
                }
                args.putString(titleKey, title)
                it.arguments = args
                // show commits a fragment transaction, so onCreate and init run later, after this
                // method has returned.
                it.show(fragmentManager, tag)
            }
        }
    }

}
