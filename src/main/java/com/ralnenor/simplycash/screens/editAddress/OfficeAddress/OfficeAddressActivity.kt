/*
 * Collects and saves the office address for one loan applicant. onCreate sets up the Places SDK,
 * builds the form and autocomplete, then loads the loan application and the user profile in
 * parallel through the repository's LiveData calls. A saved office address pre-fills the model; a
 * pincode lookup resolves state and city names from master data. On Next the fields are checked,
 * the address is written to the profile, and only after a "Success" reply it is submitted to the
 * loan step. Shared fields such as stateId, vtcId, profileAddressId, loanAddressId, officeStepId
 * and step6Id carry values between these asynchronous callbacks.
 */
package com.ralnenor.simplycash.screens.editAddress.OfficeAddress

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PincodeData
import com.ralnenor.simplycash.data.remote.app.model.profile.AddressItem
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.UiMapItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_office_address.*
import app.ui.UiMapNavigator
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import app.address2.OfficeAddressDataRepository
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Screen for one step of the loan flow; all network work goes through viewModel, and each reply
 * arrives on the main thread through an Observer tied to this activity's lifecycle.
 */
class OfficeAddressActivity : LoanUtilBaseActivity() {

    /**
     * Both ids stay 0 unless the launching intent carries a non-zero value for them.
     */
    private var appId : Int = 0
    private var applicantId : Int = 0

    private var alertDialog: AlertDialog? = null

    /**
     * Navigation back is delegated to UiMapNavigator with this screen's step id. If it throws, the
     * default back behaviour runs. One such case is a back press before the loan application has
     * loaded, when reading the lateinit loanApplication throws.
     */
    override fun onBackPressed() {
        try {
            UiMapNavigator.goBackByStepId(
                this,
                loanApplication,
                "30",
                appId,
                applicantId
            )
        }catch (e :Exception){
            e.printStackTrace()
            super.onBackPressed()
        }

    }

    /**
     * Set only after a successful geocoding HTTP reply, to the locality text at selection time. It
     * is sent in both submit payloads and stays empty otherwise.
     */
    var pinDropAddress : String = ""
    // The pincode GeocodeTask found for the chosen address.
    var selectedPincode: String? = null
    /**
     * Created in onCreate after Places is initialised. It stays null when onCreate returns early
     * for a missing API key.
     */
    private var placesClient: PlacesClient? = null
    /**
     * Built at the end of setupAutoComplete and attached to autoCompleteEditText. The text watcher
     * filters through it.
     */
    private var placesAdapterValue: OfficeAddressAdapter? = null

    private val rejectedSequenceNo = 2

    /**
     * While false, the pincode text watcher no longer calls lookupPincode, so typed pincodes are
     * not resolved.
     */
    var autoFillEnabled = true

    /**
     * Both this and appPreferences are lateinit and are read in onCreate right after
     * AndroidInjection.inject(this), so they must be assigned by then.
     */
    lateinit var viewModel : OfficeAddressDataRepository
    /**
     * Acts as a flag: 0 means no lookup is running, 1 means the pincode watcher has started one.
     * It returns to 0 when the pincode drops to five characters or fewer, on a lookup error or
     * null reply, and when master data arrives.
     */
    private var pincodeLookupState = 0
    /**
     * Taken from the launching intent when present, otherwise created in fetchIntentData. The same
     * token is handed to the autocomplete adapter.
     */
    private var sessionToken: AutocompleteSessionToken? = null
    /**
     * Assigned in onLoanLoaded, as an empty list when the applicant has no company id, or rebuilt
     * in onCompanyNamesLoaded from the fetched items.
     */
    private lateinit var companyNameOptions: java.util.ArrayList<Option>
    /**
     * Created blank in inits and filled from the saved office address by showLoansExistingData.
     * Its non-empty values are the fallbacks or overrides used when building both submit payloads.
     */
    lateinit var officeAddressModel: TempAddressModel
    private lateinit var loanApplication: LoanApplication
    lateinit var appPreferences: AppPreferences
    /**
     * Starts at 2 and is replaced by the sequenceNo of the uiMap entry whose stepId is "30". It is
     * passed to AppRejectedActivity and markStepAsInProgress.
     */
    private var sequenceNo = 2

    /**
     * Both ids stay -1 until a matching uiMap entry is found. They are sent with the loan-step
     * submission.
     */
    private var officeStepId = -1
    private var step6Id = -1
    private var profileId: String? = null

    /**
     * Starts at 0 and is replaced by the id of the profile address whose type is the office type.
     * With several such entries, the last one wins.
     */
    private var profileAddressId: Int? = 0
    /**
     * The id of the applicant's first loan address, set only when that entry has a non-empty
     * address. It is sent with submitOfficeAddress and is null otherwise.
     */
    private var loanAddressId: Int? = null
    private var isEmployee : Boolean? = false
    /**
     * stateId and vtcId come from the saved address or a pincode lookup. They pick the names shown
     * from master data and serve as payload fallbacks when the model has no ids.
     */
    private var stateId: String = ""
    private var vtcId: String = ""
    private var companyId: String? = ""

    companion object {
        /**
         * Starts this screen with the application and applicant ids, the caller tag that
         * onLoanLoaded compares with "onBack", and the Places session token, all as intent extras.
         */
        fun start(from: Activity, appId: Int,applicantId: Int, comeFrom: String,  token : AutocompleteSessionToken?) {
            val intent = Intent(from, OfficeAddressActivity::class.java)
            intent.putExtra("appId",appId)
            intent.putExtra("applicantId",applicantId)
            intent.putExtra("comeFrom",comeFrom)
            intent.putExtra("",token)
            from.startActivity(intent)
        }

        /**
         * Alias that forwards every argument to start unchanged.
         */
        fun launch(from: Activity, appId: Int, applicantId: Int, comeFrom: String, token : AutocompleteSessionToken?) = start(from, appId, applicantId, comeFrom, token)
    }

    /**
     * Set before each edit of the locality field: true when the edit removes more characters than
     * it inserts. This keeps deletions from starting a new suggestion query.
     */
    private var suppressTextChange = false

    private var masterData: List<MasterDataItem> = emptyList()
    /**
     * Master items are matched with contains, and the city id is tested first. A masterId
     * containing both strings is therefore handled as a city.
     */
    private val STATE_MASTER_ID = "state"
    private val CITY_MASTER_ID = "cityTaluka"
    /**
     * Resolves a chosen AutocompletePrediction into a Place with id, name, address and
     * coordinates, then hands the result to onPlaceResponse or onPlaceFetchError. Any exception
     * while building the request is only printed.
     */
    private val onPlaceSuggestionSelected = AdapterView.OnItemClickListener { parent, view, position, id ->
        try {
            val autocompletePrediction = parent.getItemAtPosition(position) as AutocompletePrediction
            val placeId = autocompletePrediction.placeId
            val placeFields =
                listOf<Place.Field>(
                    Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG
                )
            val fetchPlaceRequest = FetchPlaceRequest.newInstance(placeId, placeFields)
            placesClient?.fetchPlace(fetchPlaceRequest)
                ?.addOnSuccessListener(OnSuccessListener<FetchPlaceResponse> { response ->
                    onPlaceResponse(response)
                })
                ?.addOnFailureListener { ex -> onPlaceFetchError(ex) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the resolved place's address into the locality field. That also fires the field's
     * text watcher, which may filter suggestions again.
     */
    private fun onPlaceResponse(response: FetchPlaceResponse) {
        val place = response.place
        autoCompleteEditText.setText(place.address)
        val addressComponent = place.addressComponents.toString()
    }

    /**
     * Only ApiException is inspected; other exception types pass through with no effect.
     */
    private fun onPlaceFetchError(exception: Exception) {
        if (exception is ApiException) {
            val error = "Place not found: " + exception.message
            val statusCode = exception.statusCode
            TODO("Handle error with given status code")
        }
    }

    /**
     * Fetches company options for the given id and query, and hands each emitted list to
     * onCompanyNamesLoaded.
     */
    private fun loadCompanyNames(companyId: String, query: String) {
        viewModel.fetchDataItems(companyId, query).observe(this, Observer { dataItems ->
            onCompanyNamesLoaded(dataItems)
        })
    }

    /**
     * Rebuilds the company options and shows the applicant's company in the name field. The text
     * comes from the option whose id equals the occupation's companyId. If no option matches, or
     * the match reads "OTHER", the occupation's otherCompany text is used instead. For example,
     * companyId "7" matching option ("OTHER", "7") shows otherCompany. A null or empty list only
     * shows a toast, and both paths dismiss the loading indicator.
     */
    private fun onCompanyNamesLoaded(dataItems: List<DataItem?>?) {
        if (dataItems != null && dataItems.isNotEmpty()) {
            companyNameOptions = java.util.ArrayList<Option>()
            for (item in dataItems) {
                val name = item!!.name!!
                val id = item.id!!
                companyNameOptions.add(Option(name, id, ""))
            }
            // onLoanLoaded calls this only after checking that the first applicant's occupation
            // has a companyId, so these non-null assertions hold on that path.
            companyId =
                if (loanApplication.applicant!![0]!!.occupation!!.companyId == null) ""
                else loanApplication.applicant!![0]!!.occupation!!.companyId
            if (companyId != null) {
                if (companyId!!.isNotEmpty()) {
                    var valueText = ""
                    for (option in companyNameOptions) {
                        if (companyId!! == option.id) {
                            valueText = option.text
                            break
                        }
                    }
                    if (valueText.isEmpty() || valueText == "OTHER") {
                        valueText =
                            if (loanApplication.applicant!![0]!!.occupation!!.otherCompany == null) ""
                            else loanApplication.applicant!![0]!!.occupation!!.otherCompany!!
                    }
                    // With a non-empty name, the field is locked: clicks go to a no-op handler,
                    // long clicks are removed, and the view is disabled. The applicant cannot
                    // change a company that is already on record.
                    if (valueText.length > 0) {
                        companyNameEdt.setOnClickListener { view -> this.onNoopClick(view) }
                        companyNameEdt.setOnLongClickListener(null)
                        companyNameEdt.setLongClickable(false)
                        companyNameEdt.setEnabled(false)
                        companyNameEdt.setText(valueText)
                        if (isEmployee!!) {
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
        dismissLoading()
    }

    private fun onNoopClick(view: View) {}

    /**
     * Wires the locality field to Places suggestions. The field opens its dropdown after three
     * characters. The watcher filters the adapter on the full text once it has more than two
     * characters and the last edit was not a deletion. Choosing a suggestion starts geocodeAddress
     * with the suggestion's string and the field's current text. This runs from fetchIntentData,
     * which onCreate reaches only after placesClient is created.
     */
    private fun setupAutoComplete() {
        autoCompleteEditText.threshold = 3
        autoCompleteEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                suppressTextChange = after < count
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!suppressTextChange && s.toString().length > 0) {
                    s.toString().substring(s.toString().length - 1, s.toString().length)
                    if (s!!.length > 2) {
                        s.toString()
                        // The adapter is set at the end of this method, before the user can type,
                        // so the assertion holds whenever the watcher fires.
                        getPlacesAdapterValue()!!.filter.filter(s.toString())
                    }
                }
            }
        })

        // geocodeAddress receives the adapter item's string as the geocoding query and the field
        // text as the value to keep in pinDropAddress.
        autoCompleteEditText.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                autoCompleteEditText.adapter.getItem(position).toString()
                geocodeAddress(
                    autoCompleteEditText.adapter.getItem(position).toString(),
                    autoCompleteEditText.text.toString()
                )
            }

        placesAdapterValue = OfficeAddressAdapter(this, sessionToken, placesClient)
        autoCompleteEditText.setAdapter(placesAdapterValue)
    }

    /**
     * Opens the help screen and finishes this one, so returning from help does not come back here.
     */
    private fun onHelpClicked(view: View) {
        HelpActivity.start(this,"")
        finish()
    }

    /**
     * The toolbar back button follows the same step-based navigation as the system back press.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Checks fields in a fixed order: pincode, city, state, locality, street, house number. Only
     * the first failing field gets an error and focus. The pincode must be exactly six characters
     * after trimming, so "12345" fails the second check. Landmark is optional. updateAddress runs
     * only when every check passes.
     */
    private fun onNextClicked(view: View) {
        if (pincodeEdt.text.toString().trim().isEmpty()) {
            pincodeEdt.error = resources.getString(R.string.please_enter_pin_code)
            pincodeEdt.requestFocus()
        } else if (pincodeEdt.text.toString().trim().length != 6) {
            pincodeEdt.error = resources.getString(R.string.valid_Pin_Code)
            pincodeEdt.requestFocus()
        } else if (cityEdt.text.toString().trim().isEmpty()) {
            cityEdt.error = resources.getString(R.string.noCitySelectedError)
            cityEdt.requestFocus()
        } else if (StateEdt.text.toString().trim().isEmpty()) {
            StateEdt.error = resources.getString(R.string.noStateSelectedError)
            StateEdt.requestFocus()
        } else if (autoCompleteEditText.text.toString().trim().isEmpty()) {
            autoCompleteEditText.error = resources.getString(R.string.area_locality_error)
            autoCompleteEditText.requestFocus()
        } else if (streetEdt.text.toString().trim().isEmpty()) {
            streetEdt.error = resources.getString(R.string.requiredStreetEmptyError)
            streetEdt.requestFocus()
        } else if (houseNoEdt.text.toString().trim().isEmpty()) {
            houseNoEdt.error = resources.getString(R.string.requiredHouseNoEmptyError)
            houseNoEdt.requestFocus()
        } else
            updateAddress()
    }

    /**
     * Injection runs before super.onCreate so the lateinit dependencies exist before anything
     * reads them. lifeCycleStatus is asserted non-null here. With no geocoding API key, only a
     * toast is shown and nothing is loaded. Places is initialised once per process; later launches
     * reuse it and only create a new client.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_office_address)
        val apiKey: String = appPreferences.appInitPrefs?.googleSdk?.geoCoding?.apiKey ?: ""
        isEmployee = appPreferences.isEmployee
        lifecycleStatus = appPreferences.lifeCycleStatus!!

        if (apiKey.length == 0) {
            Toast.makeText(this, "API Key not found", Toast.LENGTH_SHORT).show()
            return
        }

        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, apiKey)
        }
        placesClient = Places.createClient(this)

        fetchIntentData()
        fetchLoanAppData()
        fetchProfileData()
    }

    /**
     * Reads the ids and session token, then builds the form and autocomplete. Because inits runs
     * here, before the loan data arrives, officeAddressModel exists before showLoansExistingData
     * writes into it. The comeFrom extra is asserted non-null, so a launch without it throws.
     */
    private fun fetchIntentData() {
        if (intent.extras != null && (intent.extras!!.getInt("appId") != 0)) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && (intent.extras!!.getInt("applicantId") != 0)) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        if (intent != null
            && intent.extras != null
            && intent.hasExtra("")
        ) {
            sessionToken = intent.extras!!.getParcelable("")
        }

        comeFrom = intent.extras!!.getString("comeFrom")!!

        if (sessionToken == null) {
            sessionToken = AutocompleteSessionToken.newInstance()
        }
        inits()
        setupAutoComplete()
    }

    /**
     * The request tag string identifies this call; the application arrives in onLoanLoaded.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("OfficeAddressActivity-Get Loan App Details", appId)
            .observe(this, Observer { application -> onLoanLoaded(application) })
    }


    private var comeFrom : String = ""
    private var lifecycleStatus: String = ""
    /**
     * Handles the loaded application in order. An error ends the screen. A status equal to
     * "Rejected", ignoring case, goes to AppRejectedActivity and ends it. Otherwise saved data is
     * applied, the step ids are read from uiMap, company names are loaded, and for an "onBack"
     * arrival the step is marked in progress. A null application shows a toast and finishes.
     */
    private fun onLoanLoaded(loanApp: LoanApplication?) {
        dismissLoading()
        if (loanApp != null) {
            if (loanApp.error != null) {
                Toast.makeText(this, loanApp.error!!, Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            loanApplication = loanApp

            lifecycleStatus = loanApplication.lifecycleStatus!!
            if (loanApplication.lifecycleStatus!!.lowercase().equals("Rejected".lowercase())) {
                AppRejectedActivity.start(
                    this,
                    appId,
                    applicantId,
                    sequenceNo,
                    rejectedSequenceNo,
                    resources.getString(R.string.loanRejectedMssg),
                    lifecycleStatus
                )
                finish()
                return
            }

            moengageEvents("OfficeAddressActivity","36_ON_OFFICE_ADDRESS","On_OfficeAddress_Screen",lifecycleStatus)

            val appVersionId = loanApplication.appVersionId!!

            // Saved addresses are copied only when the first applicant has an id. The uiMap scan
            // below also covers applications without one.
            if (loanApp.applicant != null && loanApplication.applicant!!.isNotEmpty() && loanApplication.applicant!![0]!!.id != null) {
                showLoansExistingData()
            }


            // Office Address mapping
            if (loanApp.uiMap!!.isNotEmpty()) {
                val uiMap = loanApp.uiMap!!
                for (item: UiMapItem? in uiMap) {
                    if (item!!.stepId!! == "30") {
                        officeStepId = item.id!!
                        sequenceNo = item.sequenceNo!!
                        break
                    }
                }
                for (item: UiMapItem? in uiMap) {
                    if (item!!.stepId!! == "6") {
                        step6Id = item.id!!
                        item.sequenceNo!!
                        break
                    }
                }
                uiMap.size
            }
            if (loanApplication.applicant.isNullOrEmpty() || loanApplication.applicant!![0]?.occupation?.companyId == null) {
                companyNameOptions = java.util.ArrayList<Option>()
            } else {
                loadCompanyNames(loanApplication.applicant!![0]!!.occupation!!.companyId.toString(),"")
            }
            // markStepAsInProgress receives the officeStepId and sequenceNo found in the scan just
            // above, so it must stay after that scan.
            if (comeFrom
                    .equals("onBack", ignoreCase = true)
            ){
                val uiMap = loanApp.uiMap!!
                markStepAsInProgress(
                    "OfficeAddressActivity-mark step as in progress",
                    appId,
                    applicantId,
                    officeStepId,
                    sequenceNo,
                    uiMap
                )
            }

        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    }

    /**
     * deviceId and userId fall back to empty strings when the preferences hold none.
     */
    private fun fetchProfileData() {
        showLoading()
        val deviceId: String =
            if (appPreferences.deviceId == null || appPreferences.deviceId!!.isEmpty()) ""
            else appPreferences.deviceId!!
        var userId = ""
        if (appPreferences.user?.authToken?.userId != null && appPreferences.user?.authToken?.userId!!.isNotEmpty()) {
            userId = appPreferences.user?.authToken?.userId.toString()
        }
        viewModel.getProfileDetails(deviceId, userId)
            .observe(this, Observer { data -> onProfileLoaded(data) })
    }

    /**
     * Keeps the profile id only when it is non-empty, because updateAddress sends it. Addresses
     * are scanned only when there is no error and the first address has an id. Each office-type
     * address overwrites profileAddressId, so the last one wins.
     */
    private fun onProfileLoaded(data: ProfileData?) {
        dismissLoading()
        if (data != null) {
            if (data.id != null && data.id!!.length > 0) {
                profileId = data.id
            }
            if (data.error != null || data.address == null || data.address!!.isEmpty() || data.address!![0]!!.id == null) {
                if (data.error != null) {
                    Toast.makeText(this, data.error!!, Toast.LENGTH_SHORT).show()
                }
            } else {
                for (item: AddressItem? in data.address!!) {
                    if (item!!.addressTypeId.equals(Constants.OFFICE_ADDRESS_TYPE)) {
                        profileAddressId = (item.id)
                    }
                }
            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Final step of the save chain. A "Success" reply, ignoring case and surrounding spaces, moves
     * on to AlnoTroSubmitActivity and ends this screen. Any other reply must be JSON object text.
     * A non-empty "message" field is shown in a blocking dialog; otherwise the raw reply is shown
     * in a toast.
     */
    private fun onSubmitResponse(response: String?) {
        dismissLoading()
        if (response == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (response.lowercase().trim().equals("Success".lowercase())) {
            AlnoTroSubmitActivity.start(this, appId, applicantId)
            finish()
        } else {
            val obj = JSONObject(response)
            if (obj.has("message")) {
                val mssg = obj.optString("message")
                if (mssg.isNotEmpty()) {
                    showErrorDialog(obj.optString("message"))
                } else {
                    Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Looks for the master entry whose id equals stateId, shows its name and disables the state
     * field. Nothing happens when stateId is empty or the master item has no data.
     */
    private fun selectStateFromMaster(stateFromMaster: MasterDataItem, value: String) {
        if (stateFromMaster.data != null && !stateFromMaster.data!!.isEmpty() && !TextUtils.isEmpty(stateId)) {
            val size = stateFromMaster.data!!.size
            for (j in 0 until size) {
                if (stateFromMaster.data!![j]!!.id == stateId) {
                    stateId = stateFromMaster.data!![j]!!.id!!
                    stateFromMaster.data!![j]!!.name!!
                    StateEdt.setText(stateFromMaster.data!![j]!!.name)
                    StateEdt.isEnabled = false
                }
            }
        }
    }

    /**
     * Same lookup as for the state, keyed by vtcId, filling and disabling the city field.
     */
    private fun selectCityFromMaster(cityFromMaster: MasterDataItem, value: String) {
        if (cityFromMaster.data != null && !cityFromMaster.data!!.isEmpty() && !TextUtils.isEmpty(vtcId)) {
            val size = cityFromMaster.data!!.size
            for (j in 0 until size) {
                if (cityFromMaster.data!![j]!!.id == vtcId) {
                    vtcId = cityFromMaster.data!![j]!!.id!!
                    cityFromMaster.data!![j]!!.name!!
                    cityEdt.setText(cityFromMaster.data!![j]!!.name)
                    cityEdt.isEnabled = false
                }
            }
        }
    }

    /**
     * OK button handler for the error dialog; it only closes that dialog.
     */
    private fun onAlertOkClicked(dialog: DialogInterface, which: Int) {
        if (alertDialog != null) {
            alertDialog!!.dismiss()
        }
    }

    /**
     * Saves the office address to the user profile as a one-element JSON array sent with
     * profileId. The reply goes to onUpdateResponse, which starts the loan-step submission only on
     * success.
     */
    private fun updateAddress() {
        showLoading()
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        val address = JSONObject()
        // An id of 0 means no saved profile address, so no "id" key is sent. A non-zero id such as
        // 57 is sent as "id":57. The null case also ends with no key, because org.json's put with
        // a null value removes the name.
        if (profileAddressId == null || profileAddressId != 0) {
            jsonObject.put("id", profileAddressId)
        } else {
            jsonObject.remove("id")
        }

        // For the typed fields below, the text in the matching field is sent. A non-empty value
        // loaded from the loan application is used only when that field is empty.
        if (houseNoEdt.text.toString().trim().isEmpty() && officeAddressModel.houseNumber != null && !officeAddressModel.houseNumber!!.isEmpty()) {
            jsonObject.put("house", officeAddressModel.houseNumber)
        } else {
            jsonObject.put("house", houseNoEdt.text.toString().trim())
        }

        if (streetEdt.text.toString().trim().isEmpty() && officeAddressModel.street != null && !officeAddressModel.street!!.isEmpty()) {
            jsonObject.put("street", officeAddressModel.street)
        } else {
            jsonObject.put("street", streetEdt.text.toString().trim())
        }

        if (landmarkEdt.text.toString().trim().isEmpty() && officeAddressModel.landmark != null && !officeAddressModel.landmark!!.isEmpty()) {
            jsonObject.put("landmark", officeAddressModel.landmark)
        } else {
            jsonObject.put("landmark", landmarkEdt.text.toString().trim())
        }

        if (pincodeEdt.text.toString().trim().isEmpty() && officeAddressModel.pincode != null && !officeAddressModel.pincode!!.isEmpty()) {
            jsonObject.put("pincodeId", officeAddressModel.pincode!!.toString())
        } else {
            jsonObject.put("pincodeId", pincodeEdt.text.toString().trim())
        }

        if (autoCompleteEditText.text.toString().trim().isEmpty() && officeAddressModel.locality != null && !officeAddressModel.locality!!.isEmpty()) {
            jsonObject.put("locality", officeAddressModel.locality!!.toString())
        } else {
            jsonObject.put("locality", autoCompleteEditText.text.toString())
        }

        // A non-empty state or city id from the saved loan address takes precedence over stateId
        // and vtcId. A later pincode lookup therefore does not change the ids sent. This payload
        // names the city key "cityId".
        if (officeAddressModel.stateId != null && !officeAddressModel.stateId!!.isEmpty()) {
            jsonObject.put("stateId", officeAddressModel.stateId!!.toString())
        } else {
            jsonObject.put("stateId", stateId)
        }

        if (officeAddressModel.cityId != null && !officeAddressModel.cityId!!.isEmpty()) {
            jsonObject.put("cityId", officeAddressModel.cityId!!.toString())
        } else {
            jsonObject.put("cityId", vtcId)
        }

        jsonObject.put("pinDropAddress", pinDropAddress)

        jsonObject.put("addressTypeId", Constants.OFFICE_ADDRESS_TYPE)

        jsonArray.put(jsonObject)

        val value = jsonArray.toString()
        showLoading()
        viewModel.submitJsonArray(
            profileId,
            jsonArray
        ).observe(this) { s -> onUpdateResponse(s) }
    }

    /**
     * On "Success" the loan-step submission follows, so the profile is always updated before the
     * loan address is sent. Other replies are shown in a toast.
     */
    private fun onUpdateResponse(response: String?) {
        dismissLoading()
        if (response != null) {
            if (response.lowercase().trim().equals("Success".lowercase())) {
                submitAddress()
            } else
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
        } else
            debugToast(response.toString())
    }

    /**
     * Public entry point that forwards to the private lookup.
     */
    fun triggerPincodeLookup(code: String?) = lookupPincode(code)

    /**
     * Writes the code into the pincode field and looks it up only when it has more than five
     * characters. The watcher sets pincodeLookupState to 1 before calling here. The
     * afterTextChanged fired by this setText therefore sees 1 and starts no second lookup.
     */
    private fun lookupPincode(code: String?) {
        pincodeEdt.setText(code)
        pincodeEdt.isEnabled = true
        if (code != null && code.length > 5) {
            viewModel.fetchPincodeData(code).observe(this, Observer { data ->
                onPincodeLoaded(data) })
        }
    }

    /**
     * An error or null reply resets pincodeLookupState, so the next pincode edit can start a new
     * lookup.
     */
    private fun onPincodeLoaded(data: PincodeData?) {
        dismissLoading()
        if (data != null) {
            if (data.error != null) {
                pincodeLookupState = 0
                Toast.makeText(this, data.error!!, Toast.LENGTH_SHORT).show()
            } else {
                applyPincodeData(data)
            }
        } else {
            pincodeLookupState = 0
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Empty stateId or vtcId values in the reply keep the previous ones. Master data is then
     * requested for whatever ids remain, to show their names.
     */
    private fun applyPincodeData(data: PincodeData) {
        if (!TextUtils.isEmpty(data.stateId)) {
            stateId = data.stateId!!
            data.state!!
        }
        if (!TextUtils.isEmpty(data.vtcId)) {
            vtcId = data.vtcId!!
            data.vtc!!
        }
        loadMasterData(stateId, vtcId, true, true, true, "office")
    }

    /**
     * The state and city ids select which master lists are fetched. isState and isCity decide
     * which fields onMasterDataLoaded fills.
     */
    private fun loadMasterData(
        stateId: String,
        cityId: String,
        isState: Boolean,
        isCity: Boolean,
        isToDismiss: Boolean,
        address: String
    ) {
        viewModel.fetchMasterData(stateId, cityId).observe(
            this
        ) { items ->
            onMasterDataLoaded(
                isState,
                address,
                isCity,
                items
            )
        }
    }

    /**
     * Stores the master lists, resets the lookup flag and fills the state and city fields from the
     * matching lists. A null reply only shows a toast.
     */
    private fun onMasterDataLoaded(
        isState: Boolean,
        address: String,
        isCity: Boolean,
        items: List<MasterDataItem>?
    ) {
        if (items == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        } else {
            pincodeLookupState = 0
            masterData = items
            val size = items.size
            for (i in 0 until size) {
                if (items[i].masterId!!.contains(CITY_MASTER_ID)) {
                    if (isCity) {
                        selectCityFromMaster(items[i], address)
                    }
                } else {
                    if (items[i].masterId!!.contains(STATE_MASTER_ID) && isState) {
                        selectStateFromMaster(items[i], address)
                    }
                }
            }
        }
    }

    /**
     * Sends the office address to the loan step along with appId, applicantId, officeStepId,
     * step6Id and loanAddressId. The fallbacks match updateAddress, but the city key here is
     * "vtcId". The reply goes to onSubmitResponse.
     */
    private fun submitAddress() {
        showLoading()
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        val address = JSONObject()
        if (profileAddressId == null || profileAddressId != 0) {
            address.put("id", profileAddressId)
        } else {
            address.remove("id")
        }

        if (houseNoEdt.text.toString().trim().isEmpty() && officeAddressModel.houseNumber != null && !officeAddressModel.houseNumber!!.isEmpty()) {
            jsonObject.put("house", officeAddressModel.houseNumber)
        } else {
            jsonObject.put("house", houseNoEdt.text.toString().trim())
        }

        if (streetEdt.text.toString().trim().isEmpty() && officeAddressModel.street != null && !officeAddressModel.street!!.isEmpty()) {
            jsonObject.put("street", officeAddressModel.street)
        } else {
            jsonObject.put("street", streetEdt.text.toString().trim())
        }

        if (landmarkEdt.text.toString().trim().isEmpty() && officeAddressModel.landmark != null && !officeAddressModel.landmark!!.isEmpty()) {
            jsonObject.put("landmark", officeAddressModel.landmark)
        } else {
            jsonObject.put("landmark", landmarkEdt.text.toString().trim())
        }

        if (pincodeEdt.text.toString().trim().isEmpty() && officeAddressModel.pincode != null && officeAddressModel.pincode!!.isNotEmpty()) {
            jsonObject.put("pincodeId", officeAddressModel.pincode!!.toString())
        } else {
            jsonObject.put("pincodeId", pincodeEdt.text.toString().trim())
        }

        if (autoCompleteEditText.text.toString().trim().isEmpty() && officeAddressModel.locality != null && officeAddressModel.locality!!.isNotEmpty()) {
            jsonObject.put("locality", officeAddressModel.locality)
        } else {
            jsonObject.put("locality", autoCompleteEditText.text.toString())
        }

        if (officeAddressModel.stateId != null && !officeAddressModel.stateId!!.isEmpty()) {
            jsonObject.put("stateId", officeAddressModel.stateId!!.toString())
        } else {
            jsonObject.put("stateId", stateId)
        }

        if (officeAddressModel.cityId != null && !officeAddressModel.cityId!!.isEmpty()) {
            jsonObject.put("vtcId", officeAddressModel.cityId!!.toString())
        } else {
            jsonObject.put("vtcId", vtcId)
        }

        jsonObject.put("pinDropAddress", pinDropAddress)
        jsonObject.put("addressTypeId", Constants.OFFICE_ADDRESS_TYPE)

        jsonArray.put(jsonObject)

        val value = jsonArray.toString()
        viewModel.submitOfficeAddress(
            appId, applicantId, officeStepId, step6Id,
            jsonArray, loanAddressId
        ).observe(this) { s -> onSubmitResponse(s) }
    }

    /**
     * Builds the blank model, sets the step progress header, locks the city and state fields and
     * attaches the pincode watcher and button handlers. The header shows the first three steps as
     * checked and the fourth as partly done. City and state are disabled because only master data
     * fills them.
     */
    private fun inits() {
        showLoading()
        officeAddressModel = TempAddressModel(
            0,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        stepProgressToolbarTitle.text = resources.getString(R.string.officeaddress)
        stepProgressToolbarInfoTextTv.text = "50% completed"
        stepProgressToolbarInfoTextTv.setTextColor(resources.getColor(R.color.appBlue))
        circle1.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle2.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view2.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle3.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view3.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle4.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )

        stepProgressToolbarHelpBt.setOnClickListener { view -> onHelpClicked(view) }
        stepProgressToolbarBackBt.setOnClickListener { view -> onBackClicked(view) }

        cityEdt.isEnabled = false
        StateEdt.isEnabled = false

        if (officeAddressModel.pincode != null && !officeAddressModel.pincode!!.isEmpty()) {
            lookupPincode(pincodeEdt.text.toString().trim())
            autoFillEnabled = false
            dismissLoading()
        }
        // The watcher triggers one lookup when the trimmed text first exceeds five characters.
        // Typing "123456" fires it once, and further edits at that length do nothing until the
        // text drops to five characters or fewer, which re-arms it.
        if (pincodeEdt.isEnabled) {
            pincodeEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().length > 5) {
                        if (pincodeLookupState == 0) {
                            pincodeLookupState = 1
                            debugToast(s.toString())
                            if (autoFillEnabled) {
                                lookupPincode(s.toString())
                            }
                        }
                    } else {
                        pincodeLookupState = 0
                    }
                }
            })
        }

        nextBt.setOnClickListener { onNextClicked(it) }
    }

    /**
     * Copies the saved loan addresses into officeAddressModel and the shared ids. loanAddressId
     * comes from the first address entry. Each office-type entry overwrites the model fields it
     * has non-empty values for, so the last one wins. When an entry has both a state and a city
     * id, master data is loaded to show their names.
     */
    private fun showLoansExistingData() {
        if (loanApplication.uiMap!!.isNotEmpty()) {
            val uiMap = loanApplication.uiMap!!
            for (item: UiMapItem? in uiMap) {
                if (item!!.stepId!! == "30") {
                    officeStepId = item.id!!
                    sequenceNo = item.sequenceNo!!
                    break
                }
            }
            for (item: UiMapItem? in uiMap) {
                if (item!!.stepId!! == "6") {
                    step6Id = item.id!!
                    item.sequenceNo!!
                    break
                }
            }
            uiMap.size
        }
        if (
            loanApplication.applicant!![0]!!.address != null
            && loanApplication.applicant!![0]!!.address!!.isNotEmpty()
            && loanApplication.applicant!![0]!!.address!![0] != null
            && (loanApplication.applicant!![0]!!.address!![0]!!.address.isNotEmpty())
        ) {
            loanAddressId = loanApplication.applicant!![0]!!.address!![0]!!.id!!
        }

        if (loanApplication.applicant!![0]!!.address != null && loanApplication.applicant!![0]!!.address!!.isNotEmpty()) {
            val list = loanApplication.applicant!![0]!!.address!!
            for (addressItem in list) {
                if (addressItem != null
                    && addressItem.addressTypeId != null && !addressItem.addressTypeId!!.isEmpty()
                    && addressItem.addressTypeId == Constants.OFFICE_ADDRESS_TYPE
                ) {
                    if (addressItem.addressLine1 != null && addressItem.addressLine1!!.length > 0) {
                        officeAddressModel.addressLine1 = (addressItem.addressLine1)
                    }
                    if (addressItem.house != null && addressItem.house!!.length > 0) {
                        officeAddressModel.houseNumber = (addressItem.house)
                    }
                    if (addressItem.street != null && addressItem.street!!.length > 0) {
                        officeAddressModel.street = (addressItem.street)
                    }
                    if (addressItem.id != null) {
                        officeAddressModel.id = (addressItem.id)
                    }
                    if (addressItem.addressLine2 != null && addressItem.addressLine2!!.length > 0) {
                        officeAddressModel.addressLine2 = (addressItem.addressLine2)
                    }
                    if (addressItem.locality != null && addressItem.locality!!.length > 0) {
                        officeAddressModel.locality = (addressItem.locality)
                    }
                    if (addressItem.landmark != null && addressItem.landmark!!.length > 0) {
                        officeAddressModel.landmark = (addressItem.landmark)
                    }
                    if (addressItem.pincodeId != null && addressItem.pincodeId!!.length > 0) {
                        officeAddressModel.pincode = (addressItem.pincodeId)
                    }
                    if (addressItem.stateId != null && addressItem.stateId!!.length > 0) {
                        officeAddressModel.stateId = (addressItem.stateId)
                        stateId = addressItem.stateId!!
                    }
                    if (addressItem.vtcId != null && addressItem.vtcId!!.length > 0) {
                        officeAddressModel.cityId = (addressItem.vtcId)
                        vtcId = addressItem.vtcId!!
                    }
                    if (!addressItem.stateId.isNullOrEmpty() && !addressItem.vtcId.isNullOrEmpty()) {
                        loadMasterData(stateId, vtcId, true, true, true, "Office")
                    }
                }
            }
        }
    }

    /**
     * Geocodes the selected suggestion with the Geocoding web API. onCreate stops early unless it
     * finds a non-empty key through the same preference chain, so the non-null assertions below
     * hold. Only the HTTP success status is checked; the response body is not read. On success
     * pinDropAddress takes the field text, and on failure it keeps its old value.
     */
    fun geocodeAddress(address: String, fieldText: String) {
        // Send a request to the Geocoding API
        showLoading()
        val googleSDKDetails = appPreferences.appInitPrefs!!.googleSdk!!
        val geoCoding = googleSDKDetails.geoCoding!!
        val GEOCODING_API_URL =
            ("https://maps.googleapis.com/maps/api/geocode/json?address="
                    + URLEncoder.encode(address, "UTF-8")
                    + "&key=" + geoCoding.apiKey)
        val client = OkHttpClient().newBuilder()
            .build()
        val request = Request.Builder()
            .url(GEOCODING_API_URL)
            .method("GET", null)
            .build()
        // The request runs on a background thread; results are applied on the UI thread
        thread {
            try {
                // use closes the response. Only the success flag is carried into the UI-thread
                // block, which runs after that.
                client.newCall(request).execute().use { response ->
                    val isSuccessful = response.isSuccessful
                    runOnUiThread {
                        dismissLoading()
                        if (isSuccessful) {
                            pinDropAddress = fieldText
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread { dismissLoading() }
            }
        }
    }

    /**
     * Public accessor, used by the locality text watcher to reach the filter.
     */
    fun getPlacesAdapterValue(): OfficeAddressAdapter? {
        return placesAdapterValue
    }

    fun setUnusedValue(value: String) {
    }

    /**
     * Closes any dialog still showing before creating a new one, so at most one error dialog is
     * visible. The dialog cannot be cancelled, so only OK closes it. From API 21 it uses the
     * Material light dialog theme.
     */
    fun showErrorDialog(message : String){
        if (alertDialog != null) {
            if (alertDialog!!.isShowing) alertDialog!!.dismiss()
        }
        alertDialog =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) AlertDialog.Builder(
                this,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar
            ) else AlertDialog.Builder(this))
                .setTitle(getString(R.string.alert))
                .setMessage(message)
                .setPositiveButton(
                    R.string.ok
                ) { dialog, which -> onAlertOkClicked(dialog, which) }
                .setCancelable(false)
                .create()
        alertDialog!!.show()
    }

    /**
     * Overrides from LoanUtilBaseActivity hand the base class this screen's application id and the
     * repository cast to LoanUtilViewModel.
     */
    override fun getAppIdValue(): Int {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

}
