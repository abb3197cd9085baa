/*
 * Shows a place search sheet in which typing more than two characters hands the text to the
 * adapter's filter, and the adapter runs the queries through a Places client built in
 * setupPlaceSearch. The order of calls matters: onCreate sets the theme and creates the
 * preferences, and only then does onCreateView read the API key from them. onCreateDialog makes
 * the sheet open fully expanded and not cancelable each time it is shown. A place picked in the
 * list comes back through onPlaceSelected, and a tap on the current-location row goes to its own
 * listener; both paths then close the sheet.
 */
package address.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import app.resources2.ViewIds

/**
 * Bottom sheet for searching places. Each listener may be null, and choosing an action then just
 * closes the sheet. The session token is handed to the adapter that runs the queries. The defaults
 * give the no-argument constructor the fragment manager re-creates the sheet with; a re-created
 * sheet has no listeners and a new session token.
 */
@Suppress("NAME_SHADOWING")
class PlaceSearchDialog(
    private val currentLocationListener: CurrentLocationListener? = null,
    private val placeSelectedListener: PlaceSelectedListener? = null,
    private val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
) : BottomSheetDialogFragment(), PlacesAutocompleteAdapter.PlaceSelectionListener {

    /**
     * Created in onCreate and read only in setupPlaceSearch for the geocoding API key.
     */
    private var appPreferences: AppPreferences? = null

    /**
     * Called when the user taps the current-location row, just before the sheet is dismissed.
     */
    interface CurrentLocationListener {
        fun onCurrentLocationSelected()
    }

    /**
     * Receives whatever the adapter reports, so place may be null.
     */
    interface PlaceSelectedListener {
        fun onPlaceChosen(place: Place?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_place_search_autocomplete, container, false)
        // Clears the dialog window's default background, so only the inflated layout draws behind
        // the sheet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupPlaceSearch(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each setStyle call replaces the earlier style and theme, so the dialog is built with the
        // TopClose theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme_TopClose
        )
        // Created here, before onCreateView runs, so that setupPlaceSearch can read the API key
        // from it.
        appPreferences = AppPreferences(requireContext(), Gson())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs when the dialog is shown, once the sheet container can be looked up in the dialog's
        // views.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Back presses and outside touches no longer close the sheet, so only the close icon,
            // the current-location row or a selection dismisses it.
            bottomSheetDialog.setCancelable(false)
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            // peekHeight is given in pixels, and setting the state to expanded opens the sheet at
            // full height rather than at the 500-pixel peek.
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.peekHeight = 500
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return bottomSheetDialog
    }

    private fun setupPlaceSearch(view: View) {
        // The safe-call chain yields null if the preferences or any nested setting is missing;
        // initialization is then skipped here, and createClient depends on Places having been
        // initialized already.
        val apiKey = appPreferences?.appInitPrefs?.googleSdk?.geoCoding?.apiKey
        if (apiKey != null) {
            Places.initialize(requireContext(), apiKey)
        }
        val placesClient = Places.createClient(requireActivity())
        val placeRecyclerView: RecyclerView = view.findViewById(R.id.placeRecyclerView)
        // Passing the sheet's session token lets all of the adapter's queries share one
        // autocomplete session, and setListener(this) routes the adapter's picks to
        // onPlaceSelected.
        val adapter = PlacesAutocompleteAdapter(requireContext(), sessionToken, placesClient)
        adapter.setListener(this)
        view.findViewById<RecyclerView>(ViewIds.placeRecyclerView)
            .setLayoutManager(LinearLayoutManager(requireContext()))
        view.findViewById<RecyclerView>(ViewIds.placeRecyclerView).setAdapter(adapter)
        // Filtering on an empty string fills the list before the user has typed anything.
        adapter.filter.filter("")
        adapter.notifyDataSetChanged()
        view.findViewById<AppCompatImageView>(ViewIds.iv_close_place_search)
            .setOnClickListener { v: View? ->
                dismiss()
            }
        // The listener is checked because the constructor default is null, and the sheet is
        // dismissed in either case.
        view.findViewById<LinearLayout>(ViewIds.currentLocation_place_search)
            .setOnClickListener { v: View? ->
                if (currentLocationListener != null) {
                    currentLocationListener.onCurrentLocationSelected()
                }
                dismiss()
            }

        view.findViewById<AppCompatImageView>(ViewIds.clearTextSearchIv)
            .setOnClickListener { v: View? ->
                view.findViewById<AppCompatEditText>(ViewIds.place_search).setText("")
            }
        view.findViewById<AppCompatEditText>(ViewIds.place_search)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        if (editable.toString() != "") {
                            // Queries start at three characters: "ab" leaves the list unchanged,
                            // while "abc" filters it and shows the list if it was hidden.
                            if (editable.length > 2) {
                                adapter.filter.filter(editable.toString())
                                if (view.findViewById<RecyclerView>(ViewIds.placeRecyclerView).visibility == View.GONE) {
                                    view.findViewById<RecyclerView>(ViewIds.placeRecyclerView).visibility = View.VISIBLE
                                }
                            }
                        } else if (view.findViewById<RecyclerView>(ViewIds.placeRecyclerView).visibility
                            == View.VISIBLE
                        ) {
                            view.findViewById<RecyclerView>(ViewIds.placeRecyclerView).visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Called by the adapter when a row is picked; the place, which may be null, is forwarded
     * before the sheet closes.
     */
    override fun onPlaceSelected(place: Place?) {
        placeSelectedListener?.onPlaceChosen(place)
        dismiss()
    }
}
