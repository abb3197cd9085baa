/*
 * Shows a dialog with a close icon and a vertical list of banks. The caller must pass the data
 * through setBankData before the view is created. onViewCreated runs init, which reads the stored
 * list and preferences only once to build the adapter.
 */
package app.banklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import java.util.ArrayList

class BankListDialog : DialogFragment() {
    private var bankListData: ArrayList<DataItem>? = null
    private var appPref: AppPreferences? = null
    private var bankListAdapter: BankListAdapter? = null
    private var logoUrl: String = ""
    private var defaultBankLogo: String = ""

    private fun init() {

        // Handle Close
        requireView().findViewById<AppCompatImageView>(ViewIds.closeDialogIV).setOnClickListener {
            dialog?.dismiss()
        }

        // If any link in the preference chain is null, the base URL is empty, and the adapter then
        // uses defaultBankLogo for every row.
        logoUrl = appPref?.appInitPrefs?.webLink?.bankLogoBaseUrl ?: ""
        // Setup RV
        requireView().findViewById<RecyclerView>(ViewIds.bankNameListRv).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // With a null or empty list no adapter is set, so the list stays empty.
            if (!bankListData.isNullOrEmpty()) {
                bankListAdapter =
                    BankListAdapter(logoUrl, bankListData!!, defaultBankLogo)

                adapter = bankListAdapter
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_banklist_ui, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Only stores the references. Calling it after the view exists does not refresh the list,
     * because init has already run.
     */
    fun setBankData(data: ArrayList<DataItem>?, appPref: AppPreferences) {
        this.bankListData = data
        this.appPref = appPref
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
