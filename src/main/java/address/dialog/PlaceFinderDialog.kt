/*
 * Shows a bottom sheet for picking a place: a search field, an optional pre-filled address text, a
 * close icon and a current-location row. Tapping the search field opens PlaceSearchDialog with
 * this sheet as both of its listeners. Whatever that dialog reports is passed on to the listeners
 * given to this sheet, which then dismisses itself. The listeners, address text and session token
 * come only from the four-argument constructor; with the no-argument constructor they stay null
 * and callbacks reach no one. Back presses and outside taps do not close the sheet, and it opens
 * fully expanded.
 */
package address.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ViewIds
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R

class PlaceFinderDialog : BottomSheetDialogFragment,PlaceSearchDialog.CurrentLocationListener,PlaceSearchDialog.PlaceSelectedListener {
    private var currentLocationListener: CurrentLocationListener? = null
    private var placeSelectedListener: PlaceSelectedListener? = null

    /**
     * Reused for every search opened from this sheet; when it is null, openPlaceSearch creates one
     * and stores it here.
     */
    private var sessionToken: AutocompleteSessionToken?=null
    private var addressText:String?=""

    interface CurrentLocationListener {
        fun onCurrentLocationRequested()
    }

    interface PlaceSelectedListener {
        fun onPlaceSelected(place: Place?)
    }

    /**
     * Lets the fragment framework instantiate the class, leaving every field at its default.
     */
    constructor()

    constructor(currentLocationListener: CurrentLocationListener?, placeSelectedListener: PlaceSelectedListener?, addressText: String?, session : AutocompleteSessionToken){
        this.currentLocationListener = currentLocationListener
        this.placeSelectedListener = placeSelectedListener
        this.addressText=addressText
        this.sessionToken=session
    }

    private fun setupViews(view: View) {
        view.findViewById<AppCompatTextView>(ViewIds.searchAreaEdt).setOnClickListener {
            openPlaceSearch(it)
        }
        // The layout's own text stays when no address was supplied.
        if(!addressText.isNullOrEmpty()){
            view.findViewById<AppCompatTextView>(ViewIds.addressFetchedPlaceTv).setText(addressText)
        }

        view.findViewById<AppCompatImageView>(ViewIds.iv_close).setOnClickListener {
            closeDialog(it)
        }
        view.findViewById<LinearLayout>(ViewIds.currentLocationLL).setOnClickListener {
            onCurrentLocationClicked(it)
        }
    }



    private fun openPlaceSearch(view: View) {
        // The elvis branch creates a token only when none is held and saves it via also, so later
        // searches reuse that token.
        val placeSearchDialog =
            PlaceSearchDialog(this@PlaceFinderDialog, this,sessionToken ?: AutocompleteSessionToken.newInstance().also { sessionToken = it })
        placeSearchDialog.show(
            requireActivity().supportFragmentManager,
            ""
        )
    }

    private fun closeDialog(view: View) {
        dismiss()
    }

    private fun onCurrentLocationClicked(view: View) {
        currentLocationListener?.onCurrentLocationRequested()
        dismiss()
    }

    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        dialog.setCancelable(false)
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.skipCollapsed = true
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Callback from PlaceSearchDialog: the chosen place, possibly null, goes straight to this
     * sheet's listener before the sheet closes.
     */
    override fun onPlaceChosen(place: Place?) {
        placeSelectedListener?.onPlaceSelected(place)
        dismiss()
    }

    /**
     * A current-location pick made inside the search dialog is reported the same way as tapping
     * the row on this sheet.
     */
    override fun onCurrentLocationSelected() {
       currentLocationListener?.onCurrentLocationRequested()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.ralnenor.simplycash.R.style.CustomBottomSheetDialogTheme
        )
        setStyle(
            STYLE_NORMAL,
            com.ralnenor.simplycash.R.style.CustomBottomSheetDialogTheme_TopClose
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Configuration waits for the show listener because the design_bottom_sheet container can
        // be found only once the dialog content is in place.
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(
                dialogInterface
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            com.ralnenor.simplycash.R.layout.layout_btm_place_finder,
            container,
            false
        )
        // A transparent window background lets the inflated layout's own background and shape show
        // at its edges.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupViews(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
