/*
 * Shows a non-cancelable, fully expanded bottom sheet that fills in an address from its fragment
 * arguments, looks up a street name for the address text over the network, and lets the user
 * complete the house, street and landmark. The caller's values travel in the arguments bundle and
 * are read through getter properties. The listener is kept in a field and, after re-creation,
 * taken from the host activity. onCreateView must build appPreferences before initViews, which
 * fills the fields, picks the consent text and starts the street lookup on a background thread
 * whose result is posted back to the main thread. The submit button checks the fields in a fixed
 * order, then saveAddress and submitAddressJson build two JSON arrays and pass both to
 * AddressSubmitListener before the sheet dismisses.
 */
package address.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.NetworkStatus
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import com.rengwuxian.materialedittext.MaterialEditText

import app.ui.AppUtils.disableButton
import app.ui.AppUtils.enableButton
import app.ui.ViewUtils.hide
import app.ui.ViewUtils.show
import app.ui.setHtmlText

import kotlin.concurrent.thread

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONArray
import org.json.JSONObject

import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The primary constructor takes no arguments so the fragment manager can re-create the sheet; the
 * secondary constructor delegates to it and then fills the arguments.
 */
class AddressDetailsDialog() : BottomSheetDialogFragment() {

    /**
     * Starts false and is replaced in initViews by the stored flag, which decides whether the
     * employee or the user consent text is shown.
     */
    private var isEmployee: Boolean? = false
    private var appPreferences: AppPreferences? = null
    private var networkStatus: Int = 0
    /**
     * Not stored in the arguments, so it lasts only as long as this instance; onCreate refills it
     * from the activity when it is null.
     */
    private var submitListener: AddressSubmitListener? = null
    /**
     * Each getter reads the arguments again on every access. Missing string keys give an empty
     * string. addressId is null only when there are no arguments at all, because getInt returns 0
     * for a missing key.
     */
    private val addressId get() = arguments?.getInt("addressId")
    private val companyName get() = arguments?.getString("companyName").orEmpty()
    private val pincode get() = arguments?.getString("pincode").orEmpty()
    private val stateId get() = arguments?.getString("stateId").orEmpty()
    private val cityId get() = arguments?.getString("cityId").orEmpty()
    private val city get() = arguments?.getString("city").orEmpty()
    private val state get() = arguments?.getString("state").orEmpty()
    private val areaName get() = arguments?.getString("areaName").orEmpty()
    private val areaAddress get() = arguments?.getString("areaAddress").orEmpty()
    private val comingFrom get() = arguments?.getString("comingFrom").orEmpty()
    private val kycModeStr get() = arguments?.getString("kycModeStr").orEmpty()

    /**
     * Keeps the picked address in the arguments that initViews and the save methods read, so the
     * fragment manager can re-create the sheet through the no-argument constructor.
     */
    constructor(
        submitListener: AddressSubmitListener?,
        addressId: Int,
        officeAddressModelIn: TempAddressModel,
        companyName: String,
        pincode: String,
        cityIdIn: String,
        city: String,
        stateIdIn: String,
        state: String,
        areaName: String,
        areaAddress: String,
        comingFrom: String,
        kycModeStr: String,
    ) : this() {
        this.submitListener = submitListener
        arguments = Bundle().apply {
            putInt("addressId", addressId)
            putString("companyName", companyName)
            putString("pincode", pincode)
            putString("cityId", cityIdIn)
            putString("city", city)
            putString("stateId", stateIdIn)
            putString("state", state)
            putString("areaName", areaName)
            putString("areaAddress", areaAddress)
            putString("comingFrom", comingFrom)
            putString("kycModeStr", kycModeStr)
        }
    }

    /**
     * Fills the layout from the arguments and wires its clicks. appPreferences must already be
     * set, because the employee flag read here is dereferenced with !! below and the consent texts
     * come from it.
     */
    private fun initViews(view: View) {
        enableButton(view.findViewById(R.id.nextAppBtn))
        // The close icon stays hidden until updateStreetField runs, so it appears only after the
        // street lookup ends, whether or not it found a street.
        hide(view.findViewById(R.id.iv_close_fill_address))
        isEmployee = appPreferences?.getIsEmployee()

        // Like the close icon, this gives the user a way out of the sheet, which
        // configureBottomSheet makes non-cancelable.
        view.findViewById<LinearLayout>(R.id.goToCurrentLocationLL).setOnClickListener {
            dismiss();
        }
        // areaName is only displayed here; areaAddress is what feeds the street lookup and the
        // pinDropAddress field.
        view.findViewById<AppCompatTextView>(R.id.nameFetched).text = areaName
        view.findViewById<MaterialEditText>(R.id.pincodeEd).setText(pincode)
        view.findViewById<MaterialEditText>(R.id.cityEd).setText(city)
        view.findViewById<MaterialEditText>(R.id.stateEd).setText(state)
        // The company field is shown only when a non-empty company name was passed; an empty name
        // hides it.
        if (companyName.isNotEmpty()) {
            show(view.findViewById(R.id.companyNameEd))
            view.findViewById<MaterialEditText>(R.id.companyNameEd).setText(companyName)
        } else {
            hide(view.findViewById(R.id.companyNameEd))
        }
        view.findViewById<AppCompatImageView>(R.id.iv_close_fill_address).setOnClickListener {
            dismiss()
        }
        // The consent checkbox is visible only in the "mailingaddress" flow, which is also the
        // only flow where the submit check requires it to be ticked.
        if (comingFrom == "mailingaddress") {
            view.findViewById<AppCompatCheckBox>(R.id.mailinAddressCB)
                .setVisibility(View.VISIBLE)
        } else {
            view.findViewById<AppCompatCheckBox>(R.id.mailinAddressCB)
                .setVisibility(View.GONE)
        }
        // The label depends on both the flow and the KYC mode, compared ignoring case:
        // "mailingaddress" with "CKYC" or "ckyc" shows R.string.InititateAadhaarKyc, and any other
        // pair shows R.string.save_address.
        if (comingFrom == "mailingaddress" && kycModeStr.equals("ckyc", ignoreCase = true)) {
            view.findViewById<AppCompatButton>(R.id.nextAppBtn)
                .setText(resources.getString(R.string.InititateAadhaarKyc))
        } else {
            view.findViewById<AppCompatButton>(R.id.nextAppBtn)
                .setText(resources.getString(R.string.save_address))
        }
        // Employees get the consent HTML from employeeTnc and everyone else from userTnc; when the
        // chosen text is null, the checkbox keeps the text from its layout.
        if (!isEmployee!!) {
            if (appPreferences?.getAppInitPrefs()?.tnc?.userTnc?.MAILING_ADDRESS_CONSENT != null) {
                view.findViewById<AppCompatCheckBox>(R.id.mailinAddressCB)
                    .setHtmlText(
                        appPreferences?.getAppInitPrefs()?.tnc?.userTnc?.MAILING_ADDRESS_CONSENT!!
                    )
            }
        } else {
            if (appPreferences?.getAppInitPrefs()!!.tnc?.employeeTnc?.MAILING_ADDRESS_CONSENT != null) {
                view.findViewById<AppCompatCheckBox>(R.id.mailinAddressCB)
                    .setHtmlText(
                        appPreferences?.getAppInitPrefs()!!.tnc?.employeeTnc?.MAILING_ADDRESS_CONSENT!!
                    )
            }
        }

        // The progress indicator stays visible until updateStreetField hides it on the main
        // thread.
        show(view.findViewById(R.id.progressStreet))
        fetchStreetFromAddress(areaAddress, view)


        // The checks run top to bottom and stop at the first failure, which gets an error message
        // and focus. The order is: pincode empty; pincode not exactly six characters after
        // trimming; city; state; street (only while its field is enabled); house number; landmark;
        // then consent in the mailing flow. For example, "56001" fails the length check.
        view.findViewById<AppCompatButton>(R.id.nextAppBtn).setOnClickListener {
            if (requireView().findViewById<MaterialEditText>(R.id.pincodeEd).text.toString().trim(
                ).isEmpty()
            ) {
                requireView().findViewById<MaterialEditText>(R.id.pincodeEd)
                    .setError(resources.getString(R.string.please_enter_pin_code))
                requireView().findViewById<MaterialEditText>(R.id.pincodeEd).requestFocus()
            } else if (view.findViewById<MaterialEditText>(R.id.pincodeEd).text.toString()
                    .trim().length != 6
            ) {
                view.findViewById<MaterialEditText>(R.id.pincodeEd)
                    .setError(resources.getString(R.string.valid_Pin_Code))
                view.findViewById<MaterialEditText>(R.id.pincodeEd).requestFocus()
            } else if (view.findViewById<MaterialEditText>(R.id.cityEd).text.toString()
                    .trim().isEmpty()
            ) {
                view.findViewById<MaterialEditText>(R.id.cityEd)
                    .setError(resources.getString(R.string.noCitySelectedError))
                view.findViewById<MaterialEditText>(R.id.cityEd).requestFocus()
            } else if (view.findViewById<MaterialEditText>(R.id.stateEd).text.toString()
                    .trim().isEmpty()
            ) {
                view.findViewById<MaterialEditText>(R.id.stateEd)
                    .setError(resources.getString(R.string.noStateSelectedError))
                view.findViewById<MaterialEditText>(R.id.stateEd).requestFocus()
            } else if (view.findViewById<MaterialEditText>(R.id.streetEdts)
                    .isEnabled && view.findViewById<MaterialEditText>(R.id.streetEdts)
                    .text.toString().trim().isEmpty()
            ) {
                view.findViewById<MaterialEditText>(R.id.streetEdts)
                    .setError(resources.getString(R.string.requiredStreetEmptyError))
                view.findViewById<MaterialEditText>(R.id.streetEdts).requestFocus()
            } else if (view.findViewById<MaterialEditText>(R.id.houseNoEd).text.toString()
                    .trim().isEmpty()
            ) {
                view.findViewById<MaterialEditText>(R.id.houseNoEd)
                    .setError(resources.getString(R.string.requiredHouseNoEmptyError))
                view.findViewById<MaterialEditText>(R.id.houseNoEd).requestFocus()
            } else if (view.findViewById<MaterialEditText>(R.id.landmarkEd).text.toString()
                    .trim().isEmpty()
            ) {
                view.findViewById<MaterialEditText>(R.id.landmarkEd)
                    .setError(resources.getString(R.string.requiredLandmarkEmptyError))
                view.findViewById<MaterialEditText>(R.id.landmarkEd).requestFocus()
            } else if (comingFrom == "mailingaddress" && !view.findViewById<AppCompatCheckBox>(R.id.mailinAddressCB).isChecked) {
                Toast.makeText(
                    dialog?.context,
                    "Please give consent to proceed",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The button is disabled only after every check has passed; it is not re-enabled
                // here, because the sheet dismisses at the end of submitAddressJson.
                disableButton(view.findViewById(R.id.nextAppBtn))

                saveAddress(view)

            }
        }
    }


    /**
     * Runs from the show listener, because the design_bottom_sheet container exists only once the
     * dialog is shown. Making the dialog non-cancelable stops the back key and outside taps from
     * closing it. Setting skipCollapsed and STATE_EXPANDED opens the sheet at full height and
     * skips the collapsed state when it is dragged down.
     */
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet = dialogInterface as BottomSheetDialog
        bottomSheet.let {
            it.setCancelable(false)
            val sheetBehavior =
                BottomSheetBehavior.from(bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
            sheetBehavior.skipCollapsed = true
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    // Geocodes the address and builds the street from its sublocality components
    fun fetchStreetFromAddress(address: String, view: View) {
        // Everything up to the thread call runs on the main thread; only the blocking request and
        // the JSON parsing run off it.
        networkStatus = NetworkStatus.getNetworkConnectivity(requireActivity())
        // 0 means no connection
        if (networkStatus == NetworkStatus.NONE_TYPE) {
            Toast.makeText(
                requireActivity(),
                "Please connect to internet,and try again!!",
                Toast.LENGTH_SHORT
            ).show()
            // With no connection, the street field is left enabled and empty, so the user must
            // type the street before submitting.
            updateStreetField(view, "")
        } else {
            val googleApiKey = appPreferences?.getAppInitPrefs()?.googleSdk?.geoCoding?.apiKey?:""
            var requestApiUrl = ""
            // The address is URL-encoded as UTF-8 so spaces and commas survive in the query; for
            // example, "MG Road, Pune" becomes MG+Road%2C+Pune.
            requestApiUrl =
                "https://maps.googleapis.com/maps/api/geocode/json?address=${URLEncoder.encode(address, "UTF-8")}&key=${googleApiKey}"
            // Each call builds its own client with 60-second connect, write and read timeouts.
            val client = OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
            val request =
                Request.Builder().url(requestApiUrl).method("GET", null).build()
            // execute() blocks, so the request runs on a new background thread, and every path
            // that touches views posts back to the main looper.
            thread {
                try {
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val responseData = response.body!!.string()
                    val mainObject = JSONObject(responseData)
                    val rootObject = JSONArray()
                    val resultArray = mainObject.getJSONArray("results")
                    val placesList = ArrayList<String>()
                    val placesNameList = ArrayList<String>()
                    var streetFound = ""
                    // Only the first geocoding result is read. Each of its address_components adds
                    // its types array, as JSON text, to placesList and its long_name to
                    // placesNameList at the same index.
                    if (resultArray.length() > 0) {
                        val objResults = resultArray[0].toString()
                        val firstResult = JSONObject(objResults)
                        val addressArray = firstResult.optJSONArray("address_components")
                        if (addressArray.length() > 0) {
                            for (i in 0 until addressArray.length()) {
                                val jo = JSONObject(
                                    addressArray[i].toString()
                                )
                                val typesArray = jo.optJSONArray("types")
                                val longName =
                                    jo.optString("long_name").toString()
                                placesList.add(typesArray.toString())
                                placesNameList.add(longName)
                            }
                        }
                    }
                    // Types are matched as substrings of that JSON text, and the parts are joined
                    // in the order the components arrive. For example, components with
                    // sublocality_level_3 "A", level_2 "B" and level_1 "C" give "A B C". With only
                    // level_2 "B", the result is " B", and its leading space is trimmed when the
                    // address is saved. With no sublocality part, the result stays empty.
                    if (placesList.size > 0) {
                        for (i in 0 until placesList.size) {
                            if (placesList[i].contains("sublocality_level_3")) {
                                streetFound = streetFound + placesNameList[i]
                            }
                            if (placesList[i].contains("sublocality_level_2")) {
                                streetFound = streetFound + " " + placesNameList[i]
                            }
                            if (placesList[i].contains("sublocality_level_1")) {
                                streetFound = streetFound + " " + placesNameList[i]
                            }
                        }
                    }
                    // The street found, even if empty, is applied on the main thread one second
                    // after parsing.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        updateStreetField(view, streetFound)
                    }, 1000)
                } else {
                    // A non-success status closes the response and falls back to manual street
                    // entry, the same as an IOException below.
                    response.message
                    response.close()
                    Handler(Looper.getMainLooper()).post { updateStreetField(view, "") }
                }
                } catch (e: IOException) {
                    Handler(Looper.getMainLooper()).post { updateStreetField(view, "") }
                }
            }
        }
    }

    /**
     * Must run on the main thread. A non-empty street is set and the field locked, so validation
     * skips it. An empty one clears and unlocks the field, so the user has to type it. In both
     * cases the progress indicator is hidden and the close icon shown.
     */
    fun updateStreetField(view: View, streetFound: String) {
        hide(view.findViewById(R.id.progressStreet))
        if (streetFound.isNotEmpty()) {
            show(view.findViewById(R.id.iv_close_fill_address))
            view.findViewById<MaterialEditText>(R.id.streetEdts)?.isEnabled = false
            view.findViewById<MaterialEditText>(R.id.streetEdts)?.setText(streetFound)
        } else {
            show(view.findViewById(R.id.iv_close_fill_address))
            view.findViewById<MaterialEditText>(R.id.streetEdts)?.isEnabled = true
            view.findViewById<MaterialEditText>(R.id.streetEdts)?.setText("")
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet re-created by the fragment manager has lost the listener its caller set; the
        // callers set their host activity, so the re-created host takes its place.
        if (submitListener == null) submitListener = activity as? AddressSubmitListener
        // Of the two setStyle calls, the later one sets the theme that is used.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_TopClose_New)
    }


    /**
     * The show listener delays the sheet setup until the dialog's views exist.
     */
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { configureBottomSheet(it) }
        return dialog
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_bottom_sheet_address_details, container, false)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Must come before initViews, which reads the employee flag and the consent texts from it;
        // the dialog exists here because this fragment is shown as a dialog.
        appPreferences = AppPreferences(dialog!!.context, Gson())
        initViews(view)
        return view;
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Takes the array built by saveAddress and builds a second one from the same fields. It stores
     * the city id under vtcId instead of cityId, and sets addressSameAs to the four-letter text
     * "null" rather than a JSON null. addressTypeId is the current-address type for
     * "mailingaddress" and the office type otherwise. Both arrays go to the listener, with
     * saveAddress's array first.
     */
    fun submitAddressJson(addressJSONArrayProfile: JSONArray, viewss: View) {
        val mainAddressArray = JSONArray()
        val addressObjectProfile = JSONObject()
        val addressDetailsProfile = JSONObject()
        if (addressId == 0) {
            addressDetailsProfile.remove("id")
        } else {
            addressDetailsProfile.put("id", addressId)
        }

        addressObjectProfile.put(
            "house",
            requireView().findViewById<MaterialEditText>(R.id.houseNoEd).text.toString().trim()
                .toString()
        )
        addressObjectProfile.put(
            "street",
            requireView().findViewById<MaterialEditText>(R.id.streetEdts).text.toString().trim()
                .toString()
        )
        addressObjectProfile.put(
            "landmark",
            requireView().findViewById<MaterialEditText>(R.id.landmarkEd).text.toString().trim()
                .toString()
        )
        addressObjectProfile.put(
            "pincodeId",
            requireView().findViewById<MaterialEditText>(R.id.pincodeEd).text.toString().trim().toString()
        )
        addressObjectProfile.put("addressSameAs", "null")
        addressObjectProfile.put("locality", "")
        addressObjectProfile.put("pinDropAddress", areaAddress.toString())
        addressObjectProfile.put("stateId", stateId)
        addressObjectProfile.put("vtcId", cityId)

        if (comingFrom == "mailingaddress") {
            addressObjectProfile.put("addressTypeId", Constants.CURRENT_ADDRESS_TYPE)
        } else {
            addressObjectProfile.put("addressTypeId", Constants.OFFICE_ADDRESS_TYPE)
        }

        mainAddressArray.put(addressObjectProfile)
        mainAddressArray.toString()
        // When submitListener is null (a host that is no AddressSubmitListener), nothing is
        // delivered but the sheet still dismisses.
        submitListener?.onAddressSubmit(addressJSONArrayProfile, mainAddressArray)
        // Dismissing here closes the sheet whether or not a listener received the data.
        dismiss()
    }

    /**
     * Called only after validation passes. It builds a one-object array that carries "id" only
     * when addressId is non-zero: 0 gives no id key, and 17 gives "id": 17. The object also holds
     * the trimmed house, street, landmark and pincode, the pinned address text, the state and city
     * ids, and the address type, and the array is then passed on to submitAddressJson.
     */
    fun saveAddress(views: View) {
        val mainAddressArray = JSONArray()
        val addressObjectProfile = JSONObject()
        val addressDetailsProfile = JSONObject()
        if (addressId == 0) {
            addressObjectProfile.remove("id")
        } else {
            addressObjectProfile.put("id", addressId)
        }

        addressObjectProfile.put(
            "house",
            requireView().findViewById<MaterialEditText>(R.id.houseNoEd).text.toString().trim()
                .toString()
        )
        addressObjectProfile.put(
            "street",
            requireView().findViewById<MaterialEditText>(R.id.streetEdts).text.toString().trim()
                .toString()
        )
        addressObjectProfile.put(
            "landmark",
            requireView().findViewById<MaterialEditText>(R.id.landmarkEd).text.toString().trim()
                .toString()
        )
        addressObjectProfile.put(
            "pincodeId",
            requireView().findViewById<MaterialEditText>(R.id.pincodeEd).text.toString().trim().toString()
        )
        addressObjectProfile.put("locality", "")
        addressObjectProfile.put("pinDropAddress", areaAddress.toString())
        addressObjectProfile.put("stateId", stateId)
        addressObjectProfile.put("cityId", cityId)

        if (comingFrom == "mailingaddress") {
            addressObjectProfile.put("addressTypeId", Constants.CURRENT_ADDRESS_TYPE)
        } else {
            addressObjectProfile.put("addressTypeId", Constants.OFFICE_ADDRESS_TYPE)
        }

        mainAddressArray.put(addressObjectProfile)
        mainAddressArray.toString()
        submitAddressJson(mainAddressArray, views)
    }

    /**
     * Implemented by the caller or, after re-creation, by the host activity. profileJson is the
     * array from saveAddress and addressJson the one from submitAddressJson.
     */
    interface AddressSubmitListener {
        fun onAddressSubmit(profileJson: JSONArray, addressJson: JSONArray)
    }


}
