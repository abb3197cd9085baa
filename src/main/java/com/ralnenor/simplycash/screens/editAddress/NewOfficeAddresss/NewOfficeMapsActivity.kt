/*
 * Lets the user pin an office or mailing address on a map and passes it to an address form. Each
 * camera change or chosen place is reverse geocoded. A place in India with a postal code enables
 * the confirm button and starts a pincode lookup that sets the state and city ids, and master data
 * then confirms their names. onResume rereads the intent, disables the button, refetches the
 * location and, in most flows, reloads loan and profile data for step ids, address ids and the
 * company name. A submitted form is either written to the profile and then the loan application
 * before moving on, or returned to the caller as an activity result.
 */
package com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss

import android.Manifest
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PincodeData
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty
import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity

import address.dialog.AddressDetailsDialog
import address.dialog.OfficeAddressRepository
import address.dialog.PlaceFinderDialog

import dagger.android.AndroidInjection

import app.ui.UiMapNavigator
import app.ui.disableButton
import app.ui.enableButton
import app.ui.formatNow
import app.ui.hide
import app.ui.show

import utils.EnumerationUtils

import org.json.JSONArray
import org.json.JSONObject

import java.io.IOException
import javax.inject.Inject

/**
 * Serves as the map-ready callback and as the listener for both dialogs it opens, so place picks,
 * current-location requests and form submissions all come back into this activity.
 */
class NewOfficeMapsActivity : LoanUtilBaseActivity(), OnMapReadyCallback,
    PlaceFinderDialog.PlaceSelectedListener, PlaceFinderDialog.CurrentLocationListener,
    AddressDetailsDialog.AddressSubmitListener {
    /**
     * Set only in onMapReady; handlePlaceChosen checks isInitialized because a place can be picked
     * before the map is ready.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Keeps the running pulse animation so addOverlayAnimation can cancel the previous one and
     * onDestroy can stop its endless repeat.
     */
    private var overlayAnimator: ValueAnimator? = null
    /**
     * Allows one extra location fetch from onMapReady when no last location was known; onResume
     * resets it, so the retry happens at most once per resume.
     */
    private var locationRetried = false
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Taken from the launching intent or created in fetchIntentData, so it is non-null by the time
     * the change-address button passes it to PlaceFinderDialog.
     */
    private var autocompleteSessionToken: AutocompleteSessionToken? = null
    /**
     * Last known device location from the fused client, which can be null when no fix is cached;
     * onMapReady centres the map on it.
     */
    private var lastLocation: Location? = null
    /**
     * Set only by a successful loan-app response; onBackPressed checks isInitialized before using
     * it, and fetchCompanyOptions reads it inside its observer.
     */
    private lateinit var loanApplication: LoanApplication
    /**
     * Step 30 ids from the loan app's uiMap, kept at -1 and 2 until a response is scanned; used
     * for marking progress, the rejected screen and the address submission.
     */
    private var step30UiMapId = -1
    private var step30SequenceNo = 2
    /**
     * Fixed step number passed to the rejected screen.
     */
    private val stepNo = 2

    /**
     * Id of the uiMap entry with step id "6", sent with the loan-app address submission; stays -1
     * if none is found.
     */
    private var step6UiMapId = -1
    /**
     * Request code sent with the coarse location permission request.
     */
    private val locationPermissionRequestCode = 101

    /**
     * Read from the intent only when non-zero, so a missing extra keeps the earlier value; both
     * ids go with the server calls.
     */
    private var appId: Int = 0
    private var applicantId: Int = 0
    /**
     * Profile id from the profile response, passed to updateAddress; stays null if the response
     * has none.
     */
    private var profileId: String? = null

    /**
     * Id of the applicant's first loan-app address, passed to submitAddress; null when that
     * address has no text.
     */
    private var loanAddressId: Int? = null
    /**
     * The value "mailingaddress" selects the mailing flow; most checks compare it exactly, while
     * onAddressSubmit ignores case.
     */
    private var comeFrom: String = ""
    /**
     * Ids and names of the chosen state and city, filled by the pincode lookup or the stored
     * office address and then matched against master data; they go into the address form and the
     * returned result.
     */
    private var stateId = ""
    private var state = ""
    private var cityId = ""
    private var city = ""
    /**
     * Starts at 0 and becomes the id of the profile's office address; passed to the form in the
     * office flow.
     */
    private var officeAddressId: Int? = 0

    /**
     * Loan lifecycle status, first from preferences in onCreate and then from each loan-app
     * response; sent with the reported events.
     */
    private var lifecycleStatus = ""

    /**
     * Last master data response, replaced whole on each emission.
     */
    private var masterData: List<MasterDataItem> = listOf()

    /**
     * Postal code from the latest successful reverse geocode; the confirm button opens the form
     * only when it is non-empty.
     */
    private var postalCode = ""
    /**
     * Substrings looked for in each master item's masterId; the city check runs first, so an id
     * containing both counts as city.
     */
    private val stateMasterId = "state"
    private val cityMasterId = "cityTaluka"

    /**
     * Set in onResume after fetchIntentData has already called inits, so events sent by inits
     * carry the previous value, which is this default on first start.
     */
    private var screenName = "OfficeAddressActivity"

    /**
     * Injected source for every server call here; getViewModelValue casts it to LoanUtilViewModel
     * for the base class.
     */
    @Inject
    lateinit var viewModel: OfficeAddressRepository
    /**
     * Company name shown in the office form; null until fetchCompanyOptions resolves it, in which
     * case the form gets an empty string.
     */
    private var companyName: String? = null
    /**
     * Options built from the company lookup; empty when the applicant has no company id.
     */
    private lateinit var companyNameOptions: ArrayList<Option>
    private var companyId: String? = ""

    /**
     * Address model from the intent's AddressModel extra; the mailing flow passes it to the form
     * and fills it in returnAddressResult, so that flow needs the extra.
     */
    lateinit var tempAddressModel: TempAddressModel


    /**
     * Blank model created in the office branch of inits on every call, then filled from the stored
     * office address when loan data arrives.
     */
    lateinit var officeAddressModel: TempAddressModel

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Loan app version id, -1 until the loan app loads; the event call made by inits runs earlier
     * and sends -1 on first load.
     */
    private var appVersionId = -1

    /**
     * KYC mode from the intent; in the mailing flow it decides whether loan and profile data load
     * and whether the submitted address is saved or returned.
     */
    private var kycMode = ""

    /**
     * Defaults to OfficeAddress when the extra is absent; MailingAddress, in any letter case,
     * switches the titles in inits.
     */
    private var comeFor: String = ""


    /**
     * Next KYC mode from the caller; after a mailing submission, exactly "Torvolin" leads to the
     * Torvolin KYC screen.
     */
    private var nextKycModeStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so appPreferences and viewModel are ready for
        // everything below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_office_maps)
        // Initialize the FusedLocationProviderClient
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        // Without a stored Places key, onCreate only shows a toast and reads no intent or
        // location, though onResume still does its own loading afterwards.
        val apiKey = appPreferences.getAppInitPrefs()?.googleSdk?.pindrop?.apiKey
        if (apiKey != null && apiKey != "") {
            val isEmployee = appPreferences.isEmployee
            // Requires a stored lifecycle status; a null one throws here.
            lifecycleStatus = appPreferences.lifeCycleStatus!!
            // Intent data comes first because inits, called at its end, depends on comeFor.
            fetchIntentData()
            fetchCurrentLocation()
        } else {
            Toast.makeText(this, "API Key not found", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Without coarse location permission it only asks for it and returns, so the map is not
     * requested. With permission it reads the last known location and then requests the map, whose
     * onMapReady uses lastLocation; every such call reruns onMapReady and resets its camera
     * listeners.
     */
    private fun fetchCurrentLocation() {


        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                locationPermissionRequestCode
            )
            return
        }

        // The callback can deliver null when no fix is cached; the map is still requested and
        // onMapReady handles that case.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
            lastLocation = location
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
            mapFragment?.getMapAsync(this)
        }
    }


    /**
     * Runs from onCreate and again on every resume, so inits rebinds the listeners and re-sends
     * its events each time.
     */
    private fun fetchIntentData() {
        intent.extras?.let {
            // getInt gives 0 for a missing key, so zero leaves the current value in place.
            if (it.getInt("appId") != 0) {
                appId = it.getInt("appId")
            }
        }

        intent.extras?.let {
            if (it.getInt("applicantId") != 0) {
                applicantId = it.getInt("applicantId")
            }
        }

        if (intent.hasExtra("comeFrom")) {
            // A present key holding null throws here because of the non-null assertions.
            comeFrom = intent.extras!!.getString("comeFrom")!!
        }
        if (intent.hasExtra("comeFor")) {
            comeFor = intent.extras!!.getString("comeFor")!!
        } else {
            comeFor = "OfficeAddress"
        }
        if (intent.hasExtra("nextKycModeStr")) {
            nextKycModeStr = intent.extras!!.getString("nextKycModeStr")!!
        }

        if (intent.hasExtra("kycmode")) {
            kycMode = intent.extras!!.getString("kycmode")!!
        }

        "$comeFrom    $kycMode"

        // Without this extra tempAddressModel stays uninitialized.
        if (intent.hasExtra("AddressModel")) {
            tempAddressModel = intent.extras!!.getParcelable<TempAddressModel>("AddressModel")!!
        }


        // Reads the token under the same key that start and startForResult write it to.
        if (intent.hasExtra("")) {

            autocompleteSessionToken =
                intent.extras?.getParcelable<AutocompleteSessionToken>("")

        }

        // A fresh token when the caller passed none, so the later non-null assertion in the
        // change-address listener holds.
        if (autocompleteSessionToken == null) {

            autocompleteSessionToken = AutocompleteSessionToken.newInstance()

        }

        inits()
    }


    /**
     * Each emission hides the loader. An error or a null response closes the screen, and a
     * rejected status opens the rejected screen. Otherwise it stores the loan app, finds the step
     * 30 and 6 ids, loads company options, and marks step 30 in progress when arriving with
     * comeFrom onBack.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails(
            "$screenName-" + "Get Loan App Details",
            appId
        ).observe(this) { loanApp ->
            dismissLoading()
            if (loanApp != null) {
                // An error message ends this screen.
                if (loanApp.error != null) {
                    Toast.makeText(
                        this,
                        loanApp.error!!,
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    loanApplication = loanApp
                    // The status is saved to preferences before the rejection check, so the stored
                    // status reflects a rejection too.
                    appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                    lifecycleStatus = loanApplication.lifecycleStatus!!
                    // Compared ignoring case, so REJECTED and rejected both count.
                    if (loanApplication.lifecycleStatus!!.lowercase() == "Rejected".lowercase()) {
                        // Rejection opens the rejected screen and closes this one.
                        // step30SequenceNo here is still the default 2, or the value from an
                        // earlier load, because uiMap is scanned afterwards.
                        AppRejectedActivity.launcher.start(
                            this,
                            appId,
                            applicantId,
                            step30SequenceNo,
                            stepNo,
                            resources.getString(R.string.loanRejectedMssg),
                            lifecycleStatus
                        )
                        finish()
                        return@observe
                    }

                    // Needs a version id in the response; a null throws here.
                    appVersionId = loanApplication.appVersionId!!

                    // Existing data is read only when the first applicant has an id;
                    // showLoansExistingData also scans uiMap and fills the office model.
                    if (loanApplication.applicant != null && loanApplication.applicant!!.isNotEmpty()) {

                        if (loanApplication.applicant!![0]!!.id != null) {
                            showLoansExistingData()
                        }
                    }


                    // The first entry with step id "30" wins; later duplicates are ignored because
                    // of the break.
                    if (loanApp.uiMap!!.isNotEmpty()) {

                        for (data in loanApp.uiMap!!) {
                            if (data!!.stepId!! == "30") {
                                step30UiMapId = data.id!!
                                step30SequenceNo = data.sequenceNo!!
                                break
                            }
                        }
                        // Same scan for step id "6".
                        for (data in loanApp.uiMap) {
                            if (data!!.stepId!! == "6") {
                                step6UiMapId = data.id!!
                                val step6SequenceNo = data.sequenceNo!!
                                break
                            }
                        }

                        val size = loanApp.uiMap.size


                    }

                    // Assumes a first applicant with occupation details; otherwise the assertions
                    // throw.
                    val occDetails =
                        loanApplication.applicant!![0]!!.occupation!!

                    // With no company id the lookup is skipped and companyName stays null, which
                    // the form receives as an empty string.
                    if (occDetails.companyId == null) {
                        companyNameOptions = arrayListOf()

                    } else {

                        // Looks the company up by its id with an empty name.
                        fetchCompanyOptions("${loanApplication.applicant!![0]!!.occupation!!.companyId}", "")
                    }

                    // Only an onBack arrival marks step 30 in progress, using the ids found above
                    // and the full uiMap.
                    if (comeFrom.equals(
                            "onBack",
                            ignoreCase = true
                        )
                    ) {
                        markStepAsInProgress(
                            "OfficeAddressActivity-mark step as in progress",
                            appId,
                            applicantId,
                            step30UiMapId,
                            step30SequenceNo,
                            loanApp.uiMap!!
                        )
                    }
                }

            } else {
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * Missing device or user ids are sent as empty strings. The response supplies profileId and
     * the office address id; an error is shown as a toast but does not close the screen.
     */
    private fun fetchProfileData() {
        showLoading()
        val deviceId = if (appPreferences.deviceId.isNullOrEmpty()) {
            ""
        } else {
            appPreferences.deviceId
        }

        val userId = if (appPreferences.user?.authToken?.userId.isNullOrEmpty()) {
            ""
        } else {
            appPreferences.user?.authToken?.userId.toString()
        }


        viewModel.getProfileDetails(deviceId, userId)
            .observe(this) { profileData ->
                dismissLoading()

                if (profileData != null) {

                    // An empty id keeps the earlier profileId.
                    if (!profileData.id.isNullOrEmpty()) {
                        profileId = profileData.id
                    }

                    if (profileData.error != null) {
                        Toast.makeText(
                            this,
                            profileData.error!!,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (profileData.address?.isNotEmpty() == true && profileData.address!![0]!!.id != null) {


                        // All addresses are scanned and the last office-type one wins; with office
                        // ids 5 then 9, officeAddressId ends as 9.
                        for (address in profileData.address!!) {
                            if (address!!.addressTypeId.equals(Constants.OFFICE_ADDRESS_TYPE)) {

                                officeAddressId = address.id
                            }
                        }
                    }

                } else {
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * Sets titles, progress text and events for the mailing or office flow from comeFor, marks the
     * first three steps done and the fourth in progress, and binds the buttons. It runs on every
     * resume, so the office model is reset each time.
     */
    private fun inits() {
        showLoading()
        if (comeFor.equals("MailingAddress", ignoreCase = true)) {
            findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).text =
                resources.getString(R.string.mailingAddress)
            findViewById<TextView>(R.id.tvYourLocation).text =
                resources.getString(R.string.mailingAddress)
            findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).text = "30% completed"
            val helpImg = findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt)
            helpImg.hide()
            // Both branches report one screen event through three reporting calls that share the
            // screen name and activity name.
            val moEngageEventName = "33_ON_MAILING_ADDRESS_PIN_DROP"
            val trackEventName = "ON_MAILING_ADDRESS_PIN_DROP_33"
            val activityName = "on Mailing Address"
            moengageEvents(
                screenName,
                moEngageEventName,
                activityName,
                lifecycleStatus
            )
            callSaveAPI(screenName, moEngageEventName, activityName)
            trackEvent(screenName, trackEventName, activityName)
        } else {
            // Fourteen blank values with id 0; showLoansExistingData later copies the stored
            // office fields into this model.
            officeAddressModel =
                TempAddressModel(
                    0, "", "", "", "",
                    "", "", "", "",
                    "", "", "", "", ""
                )
            findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).text =
                resources.getString(R.string.officeaddress)
            findViewById<TextView>(R.id.tvYourLocation).text =
                resources.getString(R.string.your_location)
            // The office flow shows 50 percent and the help button, the mailing flow 30 percent
            // without it.
            findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).text = "50% completed"
            val helpImg = findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt)
            helpImg.show()
            val moEngageEventName = "36_ON_OFFICE_ADDRESS"
            val trackEventName = "ON_OFFICE_ADDRESS_36"
            val activityName = "on Office Address"
            moengageEvents(
                screenName,
                moEngageEventName,
                activityName,
                lifecycleStatus
            )
            callSaveAPI(screenName, moEngageEventName, activityName)
            trackEvent(screenName, trackEventName, activityName)
        }
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).setTextColor(
            resources.getColor(
                R.color.appBlue
            )
        )

        // Step indicator: circles one to three get the checked drawable and their connectors turn
        // blue.
        findViewById<ImageView>(R.id.circle1).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view1).setBackgroundColor(resources.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle2).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view2).setBackgroundColor(resources.getColor(R.color.appBlue))

        findViewById<ImageView>(R.id.circle3).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )
        findViewById<View>(R.id.view3).setBackgroundColor(resources.getColor(R.color.appBlue))

        // The fourth circle gets a different drawable, marking the current step.
        findViewById<ImageView>(R.id.circle4).setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third, null
            )
        )

        // Opens the place finder with the current address text and session token; its picks come
        // back through onPlaceSelected or onCurrentLocationRequested.
        findViewById<AppCompatTextView>(R.id.changeAddressBtn).setOnClickListener {
            val addressString = findViewById<AppCompatTextView>(R.id.addressFetchedTv).text.toString()
            val placeFinderDialog =
                PlaceFinderDialog(
                    this,
                    this,
                    addressString,
                    autocompleteSessionToken!!
                )
            placeFinderDialog.show(supportFragmentManager, "")
        }

        // Opens the address form only when a postal code is known. The mailing flow passes id 0,
        // the intent's address model and no company; the office flow passes the profile's office
        // address id, the office model and the company name.
        findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).setOnClickListener {
            if (comeFrom == "mailingaddress") {
                supportFragmentManager?.let { it1 ->
                    if (postalCode.isNotEmpty()) {
                        Bundle().putInt("", 0)
                        AddressDetailsDialog(
                            this,
                            0,
                            tempAddressModel,
                            "",
                            postalCode,
                            cityId,
                            city,
                            stateId,
                            state,
                            findViewById<AppCompatTextView>(R.id.nameFetchedTv).text.toString(),
                            findViewById<AppCompatTextView>(R.id.addressFetchedTv).text.toString(),
                            comeFrom,
                            kycMode
                        ).show(it1, "")
                    } else {
                        Toast.makeText(
                            this,
                            "Please enter proper location ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            } else {
                supportFragmentManager?.let { it1 ->
                    if (postalCode.isNotEmpty())
                        AddressDetailsDialog(
                            this,
                            officeAddressId!!,
                            officeAddressModel,
                            companyName ?: "",
                            postalCode,
                            cityId,
                            city,
                            stateId,
                            state,
                            findViewById<AppCompatTextView>(R.id.nameFetchedTv).text.toString(),
                            findViewById<AppCompatTextView>(R.id.addressFetchedTv).text.toString(),
                            comeFrom,
                            kycMode
                        ).show(it1, "")
                    else {
                        Toast.makeText(
                            this,
                            "Please enter proper location ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }

        // Opening help also closes this screen.
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt).setOnClickListener {
            HelpActivity.start(
                this,
                ""
            )
            finish()
        }
        // Uses the same routing as the system back key.
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Repeats the uiMap scan from fetchLoanAppData, records the first loan address id and copies
     * the stored office address into officeAddressModel.
     */
    private fun showLoansExistingData() {
        if (loanApplication.uiMap!!.isNotEmpty()) {

            for (data in loanApplication.uiMap!!) {
                if (data!!.stepId!! == "30") {
                    step30UiMapId = data.id!!
                    step30SequenceNo = data.sequenceNo!!
                    break
                }
            }
            for (data in loanApplication.uiMap!!) {
                if (data!!.stepId!! == "6") {
                    step6UiMapId = data.id!!
                    val step6SequenceNo = data.sequenceNo!!
                    break
                }
            }

            val size = loanApplication.uiMap!!.size


        }

        // Only the first address is considered, and only when its address text is non-empty.
        if (loanApplication.applicant!![0]!!.address != null &&
            loanApplication.applicant!![0]!!.address!![0] != null &&
            loanApplication.applicant!![0]!!.address!![0]!!.address.isNotEmpty()
        ) {
            loanAddressId = loanApplication.applicant!![0]!!.address!![0]!!.id!!
        }

        if (loanApplication.applicant!![0]!!.address != null &&
            loanApplication.applicant!![0]!!.address!!.isNotEmpty()
        ) {
            for (address in loanApplication.applicant!![0]!!.address!!) {
                if (address != null) {
                    if (address.addressTypeId != null && address.addressTypeId.isNotEmpty()
                    ) {
                        // Only non-empty office fields overwrite the blank model from inits().
                        // That model exists only on the office branch of inits(), so the
                        // mailing branch skips the office address.
                        if (address.addressTypeId == Constants.OFFICE_ADDRESS_TYPE && ::officeAddressModel.isInitialized) {
                            // Each field is copied only when present and non-empty, so blank
                            // stored values keep the model's current ones.
                            if (address.addressLine1 != null && address.addressLine1.isNotEmpty()) {
                                officeAddressModel.addressLine1 = address.addressLine1
                            }
                            if (address.house != null && address.house.isNotEmpty()) {
                                officeAddressModel.houseNumber = address.house
                            }
                            if (address.street != null && address.street.isNotEmpty()) {
                                officeAddressModel.street = address.street
                            }

                            // The id is copied whenever it is present.
                            if (address.id != null) {
                                officeAddressModel.id = address.id
                            }

                            if (address.addressLine2 != null && address.addressLine2.isNotEmpty()) {
                                officeAddressModel.addressLine2 = address.addressLine2
                            }
                            if (address.locality != null && address.locality.isNotEmpty()) {
                                officeAddressModel.locality = address.locality
                            }
                            if (address.landmark != null && address.landmark.isNotEmpty()) {
                                officeAddressModel.landmark = address.landmark
                            }
                            if (address.pincodeId != null && address.pincodeId.isNotEmpty()) {
                                officeAddressModel.pincode = address.pincodeId
                            }
                            if (address.stateId != null && address.stateId.isNotEmpty()) {
                                // The activity's own ids are updated too, so the form and the
                                // master data lookup use them even before any pincode lookup.
                                officeAddressModel.stateId = address.stateId
                                stateId = address.stateId
                            }
                            if (address.vtcId != null && address.vtcId.isNotEmpty()) {
                                officeAddressModel.cityId = address.vtcId
                                cityId = address.vtcId
                            }

                            // Master data confirms the state and city names only when both ids are
                            // known.
                            if (!address.stateId.isNullOrEmpty() && !address.vtcId.isNullOrEmpty()) {
                                fetchMasterData(
                                    stateId,
                                    cityId,
                                    applyCityMaster = true,
                                    applyStateMaster = true,
                                    applyPermanentMaster = true,
                                    "office"
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds options from the lookup, then names the applicant's company by its id. If no option
     * matches, or the match is OTHER, the occupation's otherCompany text is used, or an empty
     * string. Example: id "12" matching option OTHER with otherCompany "Local Traders" gives
     * companyName "Local Traders".
     */
    private fun fetchCompanyOptions(lookupCompanyId: String, lookupCompanyName: String) {
        viewModel.getDataItems(lookupCompanyId, lookupCompanyName)
            .observe(this) { dataItems ->

                if (dataItems != null && dataItems.isNotEmpty()) {

                    // Rebuilt on each emission, so options from earlier emissions do not pile up.
                    companyNameOptions = arrayListOf()
                    for (masterDataItem in dataItems) {
                        companyNameOptions.add(
                            Option(
                                masterDataItem!!.name!!,
                                masterDataItem.id!!,
                                ""
                            )
                        )
                    }

                    // Reads loanApplication, which is safe here because fetchLoanAppData calls
                    // this method only after storing it.
                    companyId =
                        if (loanApplication.applicant!![0]!!.occupation!!.companyId == null) {
                            ""
                        } else {
                            loanApplication.applicant!![0]!!.occupation!!.companyId
                        }

                    if (companyId != null && companyId!!.length > 0) {

                        // Reset to empty so an id without a matching option falls into the
                        // otherCompany branch.
                        companyName = ""

                        for (data: Option in companyNameOptions) {

                            if (companyId!! == data.id) {
                                companyName = data.text
                                break
                            }
                        }

                        if ((companyName!!.isEmpty() || companyName == "OTHER")
                        ) {
                            companyName =
                                if (loanApplication.applicant!![0]!!.occupation!!.otherCompany == null) "" else {
                                    loanApplication.applicant!![0]!!.occupation!!.otherCompany!!
                                }
                        }
                    }

                } else {
                    // An empty or null list keeps the previous company name.
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // The loader is hidden on every emission, whatever the result.
                dismissLoading()
            }
    }

    override fun onResume() {
        super.onResume()
        fetchIntentData()
        // The button stays off until a new reverse geocode finds a postal code.
        findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).disableButton()
        // Gives onMapReady its one retry again for this resume.
        locationRetried = false
        fetchCurrentLocation()

        // Mailing flows load loan and profile data only for the okyc, ckyc and Torvolin KYC
        // modes. Any other mode only sets the screen name.
        if (comeFrom != "mailingaddress") {
            // The office flow always reloads loan and profile data.
            screenName = "OfficeAddressActivity"


            fetchLoanAppData()
            fetchProfileData()
        } else if (comeFrom == "mailingaddress" && kycMode.equals("okyc", ignoreCase = true)) {
            screenName = "MailingAddressActivity"


            fetchLoanAppData()
            fetchProfileData()
        } else if (comeFrom == "mailingaddress" && kycMode.equals("ckyc", ignoreCase = true)) {

            screenName = "MailingAddressActivity"


            fetchLoanAppData()
            fetchProfileData()
        } else if (comeFrom == "mailingaddress" && kycMode.equals(
                "Torvolin",
                ignoreCase = true
            )
        ) {
            screenName = "MailingAddressActivity"

            fetchLoanAppData()
            fetchProfileData()
        } else {
            screenName = "MailingAddressActivity"
        }
    }

    /**
     * The mailing flow just closes. Otherwise the screen before step "30" opens. If the loan app
     * has not loaded, the default back behaviour is used.
     */
    override fun onBackPressed() {
        if (comeFrom == "mailingaddress") {
            finish()
        } else if (!::loanApplication.isInitialized) {
            super.onBackPressed()
        } else {
            try {
                // Navigation is based on step id "30"; an exception is only printed and the screen
                // stays open.
                UiMapNavigator.goBackByStepId(
                    this, loanApplication,
                    "30", appId, applicantId
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onDestroy() {
        // The animator repeats forever, so it is cancelled here to stop updates after the screen
        // is gone.
        overlayAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * A null last location gives a toast and, once per resume, another fetch, which requests the map again. The
     * permission is checked again because enabling the my-location layer needs it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Everything below needs a known location.
        lastLocation?.let { location ->

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without permission nothing is set up: no camera move and no listeners.
                return
            }
            var latLng: LatLng =
                LatLng(location.latitude, location.longitude)
            mMap.isMyLocationEnabled = true
            // Zoom level 15 on the last known location.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

            // Listen for camera position changes
            mMap.setOnCameraMoveListener {
                // Removes the pulse as soon as the camera moves so it does not stay at the old
                // centre.
                mMap.clear()
            }


            Handler()

            // Each camera change reverse geocodes the new centre in current mode, which rewrites
            // the name and address text and the postal code.
            mMap.setOnCameraChangeListener {
                latLng = LatLng(it.target.latitude, it.target.longitude)
                reverseGeocode(
                    it.target.latitude,
                    it.target.longitude,
                    "current"
                )
            }

            // Set a listener for when camera movement stops
            mMap.setOnCameraIdleListener {
                // Get the new camera position
                latLng = mMap.cameraPosition.target

                mMap.clear() // Clear the map to remove any existing markers

                // Starts a new pulse at the new centre.
                addOverlayAnimation()


            }

        } ?: run {


            // A null location gets one more fetch per resume; a second null only shows this
            // message.
            debugToast("Failed to get location try again")
            if (!locationRetried) {
                locationRetried = true
                fetchCurrentLocation()
            }

        }


    }

    /**
     * Draws a 500 px translucent circle with a black border into a bitmap, places it as a ground
     * overlay at the camera target and starts a repeating animation that resizes it. Each call
     * cancels the previous animator.
     */
    private fun addOverlayAnimation() {
        val circleSize = 500 // Bitmap size in pixels
        val circleColor = 0x55DDDDDD // Translucent light grey (ARGB)
        val stroke = 5 // Border width

        val circleDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(circleSize, circleSize)
            setColor(circleColor)
            setStroke(stroke, Color.BLACK) // Border color
        }

        // Sized from the drawable's intrinsic size, which setSize made 500 by 500.
        val bitmap = Bitmap.createBitmap(
            circleDrawable.intrinsicWidth,
            circleDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        circleDrawable.setBounds(0, 0, canvas.width, canvas.height)
        circleDrawable.draw(canvas)
        // Given only a width, the overlay's height follows the square image, so it stays a circle.
        val groundOverlay = mMap.addGroundOverlay(
            GroundOverlayOptions()
                .position(mMap.cameraPosition.target, 40f) // Circle center and width in meters
                .image(BitmapDescriptorFactory.fromBitmap(bitmap))
        )

        val maxRadius = 20 // Maximum radius for the circle
        // Only one animator runs at a time; the old overlay was already removed by mMap.clear.
        overlayAnimator?.cancel()
        val animator = ValueAnimator().apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // The listener uses the animated fraction, not these ints, and maxRadius only scales
            // it: at fraction 0.5 the width is 0.5 times 20 times 2, which is 20 metres.
            setIntValues(0, maxRadius)
            duration = 2000 // Set the duration for the animation
            setEvaluator(IntEvaluator())
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(OverlayAnimatorListener(groundOverlay, maxRadius))
        }
        animator.start()
        overlayAnimator = animator
    }


    /**
     * Looks up one address for the point on the calling thread. A missing country disables the
     * button and fetches the location again, and a country not containing india disables it.
     * Otherwise current mode fills the name and address text, and a postal code enables the button
     * and starts the pincode lookup.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double, comingFromStr: String) {
        showLoading()
        try {
            val listAddress: MutableList<Address>?
            val geocoder = Geocoder(this)
            listAddress = geocoder.getFromLocation(latitude, longitude, 1)!!

            if (listAddress != null && listAddress.isNotEmpty()) {
                if (listAddress[0]!!.countryName == null || listAddress[0].countryName.isEmpty()) {
                    findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).disableButton()
                    Toast.makeText(
                        this,
                        "Country name not found for this location",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The fetch re-requests the map, so onMapReady recentres on the device
                    // location.
                    fetchCurrentLocation()
                    dismissLoading()
                } else if (!(listAddress[0].countryName.contains("india", ignoreCase = true))) {
                    Toast.makeText(this, "Location is out of india", Toast.LENGTH_SHORT).show()
                    findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).disableButton()
                    dismissLoading()
                } else {

                    dismissLoading()
                    // When called on the main thread, as from the map listeners, this block runs
                    // immediately.
                    runOnUiThread {
                        if (comingFromStr == "current") {
                            // Splits the first address line on commas.
                            val addressParts = EnumerationUtils.toList(
                                listAddress[0].getAddressLine(0).toString().split(",")
                            )
                            // Prefer the first part unless it is a plus code or too short
                            val areaName = if (addressParts.size > 0) {
                                // Example: for "Rd 4, Market Street, Town" the first part has only
                                // 4 characters, so " Market Street" is taken and trimmed to
                                // "Market Street".
                                if (!addressParts[0].contains("+") && addressParts[0].length >= 5)
                                    addressParts[0]
                                else
                                    addressParts.getOrNull(1) ?: addressParts[0]
                            } else {
                                listAddress[0].locality
                            }
                            findViewById<AppCompatTextView>(R.id.nameFetchedTv).text =
                                areaName!!.trim()
                            findViewById<AppCompatTextView>(R.id.addressFetchedTv).text =
                                listAddress[0].getAddressLine(0).toString()
                        }

                        // A missing postal code disables the button.
                        if (listAddress[0].postalCode != null) {
                            postalCode = listAddress[0].postalCode
                            findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).enableButton()
                        } else {
                            Toast.makeText(this, "Pin code not found", Toast.LENGTH_SHORT).show()

                            findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).disableButton()
                        }

                        var latLngS = LatLng(listAddress[0].latitude, listAddress[0].longitude)


                        // The pincode lookup can disable the button again if the server rejects
                        // the code.
                        if (listAddress[0].postalCode != null && listAddress[0].postalCode.isNotEmpty()) {
                            fetchPincodeData(listAddress[0].postalCode)
                        }
                    }

                }
            }
        } catch (e: IOException) {
            // Geocoder input and output failures only dismiss the loader and show a toast.
            dismissLoading()
            Toast.makeText(
                this,
                "Something went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Only codes longer than five characters are looked up, so a six-digit code qualifies. A
     * server error disables the button; success re-enables it and applies the state and city.
     */
    private fun fetchPincodeData(pincode: String) {
        showLoading()
        if (pincode.length > 5) {
            viewModel.getPincodeData(pincode)
                .observe(this) { pincodeData ->
                    dismissLoading()

                    if (pincodeData != null) {
                        if (pincodeData.error != null) {
                            Toast.makeText(
                                this,
                                pincodeData.error!!,
                                Toast.LENGTH_SHORT
                            ).show()

                            findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).disableButton()
                        } else {
                            findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).enableButton()
                            applyPincodeData(pincodeData)
                        }
                    } else {
                        findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).disableButton()
                        Toast.makeText(
                            this,
                            "Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
    }

    /**
     * State and city are replaced only when the response has their ids, otherwise the previous
     * ones remain, and the names must then be present. Master data then confirms the names for the
     * current ids.
     */
    private fun applyPincodeData(pincodeDetails: PincodeData) {

        if (pincodeDetails.stateId.isNullOrEmpty().not()) {
            stateId = pincodeDetails.stateId!!
            state = pincodeDetails.state!!

        }

        if (pincodeDetails.vtcId.isNullOrEmpty().not()) {
            cityId = pincodeDetails.vtcId!!
            city = pincodeDetails.vtc!!

        }


        fetchMasterData(
            stateId,
            cityId,
            applyCityMaster = true,
            applyStateMaster = true,
            applyPermanentMaster = true,
            "office"
        )
    }


    /**
     * Reports a screen event with device, user and app details; a reply of Success, ignoring case
     * and surrounding spaces, is silent and any other text is shown as a toast.
     */
    private fun callSaveAPI(
        screenName: String,
        enteredEventName: String,
        metaEventName: String
    ) {
        try {

            // Timestamp at millisecond precision in the given pattern.
            val eventEnteredDate =
                "yyyy-MM-dd HH:mm:ss.SSS".formatNow()
            // The IMEI is sent unchanged when null, empty or containing Null, and passed through
            // enc otherwise.
            val encryptedImei = if (appPreferences.deviceIMEI == null ||
                appPreferences.deviceIMEI.contains("Null") ||
                appPreferences.deviceIMEI == ""
            ) appPreferences.deviceIMEI else enc(appPreferences.deviceIMEI)

            // An empty device id is sent as an empty string.
            val encryptedDeviceId =
                if (appPreferences.deviceId.isNullOrEmpty()) "" else enc(appPreferences.deviceId)

            viewModel.saveEventAPI(
                appId,
                appVersionId,
                applicantId,
                appPreferences.user?.authToken?.userId!!,
                appPreferences.productId!!,
                appPreferences.wlhAppId,
                encryptedDeviceId,
                screenName,
                enteredEventName,
                metaEventName,
                encryptedImei,
                appPreferences.appFlyerId!!,
                "",
                eventEnteredDate,
                appPreferences.currentAppStore!!,
                lifecycleStatus
            )
                .observe(this) { response ->
                    dismissLoading()
                    if (response != null) {
                        if (response.trim().lowercase() != "Success".lowercase()) {
                            Toast.makeText(
                                this,
                                response,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this,
                            "Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        } catch (e: Exception) {
        }

    }

    private fun fetchMasterData(
        stateId: String,
        cityId: String,
        applyCityMaster: Boolean,
        applyStateMaster: Boolean,
        applyPermanentMaster: Boolean,
        addressFor: String,
    ) {
        // Loads master lists for the state and city ids and passes each item whose masterId
        // contains cityTaluka or state to the matching apply method when its flag is set.
        viewModel.getMasterData(stateId, cityId)
            .observe(this) { masterDataParam ->
                if (masterDataParam != null) {

                    masterData = masterDataParam

                    for (index in masterData.indices) {
                        if (masterData[index].masterId!!.contains(cityMasterId)) {
                            if (applyCityMaster)
                                applyCityMaster(masterData[index])
                        } else if (masterData[index].masterId!!.contains(stateMasterId)) {
                            if (applyStateMaster)
                                applyStateMaster(masterData[index])
                        }
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * Sets the city name from the entry whose id equals cityId; with no match or an empty cityId
     * the name is unchanged. Example: cityId "501" and entry 501 named Pune give city Pune.
     */
    private fun applyCityMaster(masterDataItem: MasterDataItem) {
        if (masterDataItem.data != null && !masterDataItem.data!!.isEmpty()) {
            if (this.cityId.isNotEmpty()) {
                for (j in masterDataItem.data!!.indices) {
                    if (masterDataItem.data!![j]!!.id == this.cityId) {
                        this.cityId = masterDataItem.data!![j]!!.id!!
                        city = masterDataItem.data!![j]!!.name.toString()
                    }
                }
            }
        }
    }

    /**
     * Same for the state; a matching entry must have a name.
     */
    private fun applyStateMaster(masterDataItem: MasterDataItem) {
        if (masterDataItem.data != null && !masterDataItem.data!!.isEmpty()) {
            if (this.stateId.isNotEmpty()) {
                for (j in masterDataItem.data!!.indices) {
                    if (masterDataItem.data!![j]!!.id == this.stateId) {
                        this.stateId = masterDataItem.data!![j]!!.id!!
                        state = masterDataItem.data!![j]!!.name!!
                    }
                }
            }
        }
    }

    /**
     * Writes the address to the profile first and submits it to the loan application only after a
     * Success reply, so a failed profile update leaves the loan app untouched.
     */
    private fun updateAddress(
        addressJSONArrayProfile: JSONArray,
        addressJSONArrayLoanAPp: JSONArray
    ) {
        showLoading()
        viewModel.updateAddress(profileId, addressJSONArrayProfile)
            .observe(this) { response ->
                dismissLoading()
                if (response != null) {
                    if (response.trim()
                            .lowercase() != "Success".lowercase()
                    ) {
                        Toast.makeText(
                            this,
                            response,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        submitAddress(addressJSONArrayLoanAPp)
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * On success the mailing flow goes to Torvolin when nextKycModeStr is exactly "Torvolin",
     * and to KYC instructions otherwise. The office flow goes to pre-sanction submit.
     */
    private fun submitAddress(addressJSONArrayLoanAPp: JSONArray) {
        showLoading()
        // Sends both step ids and loanAddressId, which is null when no loan address was found.
        viewModel.submitAddress(
            appId,
            applicantId, step30UiMapId, step6UiMapId,
            addressJSONArrayLoanAPp, loanAddressId, comeFrom
        ).observe(this) { response ->
            dismissLoading()
            if (response != null) {
                if (response.lowercase().trim() != "Success".lowercase()
                ) {
                    Toast.makeText(
                        this,
                        response,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (comeFrom == "mailingaddress") {
                        // Exact comparison.
                        if (nextKycModeStr == "Torvolin") {
                            InitTorvolinKYCActivity.start(
                                this, appId, applicantId, "MailingAddress"
                            )
                        } else {
                            NewKYCInstructionActivty.start(this, appId, applicantId, "MailingAddress")
                        }
                    } else {
                        AlnoTroSubmitActivity.start(this, appId, applicantId)
                    }
                    // This screen closes after either launch.
                    finish()

                }

            } else {
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        /**
         * Launches without comeFor, kycmode or an address model, so comeFor falls back to
         * OfficeAddress.
         */
        fun start(
            from: Activity,
            appId: Int, applicantId: Int, comeFrom: String,
            sessionToken: AutocompleteSessionToken?
        ) {
            val intent = Intent(from, NewOfficeMapsActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("comeFrom", comeFrom)
            // A null token is replaced with a new one in fetchIntentData.
            intent.putExtra("", sessionToken)
            from.startActivity(intent)
        }

        /**
         * Launches for a result: calledFrom becomes comeFor, and the address model comes back from
         * returnAddressResult under the same AddressModel key.
         */
        fun startForResult(
            context: Activity,
            appId: Int,
            applicantId: Int,
            calledFrom: String,
            comeFrom: String,
            nextKYCModeRec: String,
            kycMode: String,
            sessionToken: AutocompleteSessionToken?,
            tempAddressModel: TempAddressModel, reqCode: Int
        ) {
            val intent = Intent(context, NewOfficeMapsActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("comeFor", calledFrom)
            intent.putExtra("comeFrom", comeFrom)
            intent.putExtra("nextKycModeStr", nextKYCModeRec)
            intent.putExtra("AddressModel", tempAddressModel)
            intent.putExtra("kycmode", kycMode)
            intent.putExtra("", sessionToken)
            context.startActivityForResult(intent, reqCode)
        }
    }

    /**
     * Non-employees save the address, except in the mailing flow with a KYC mode other than ckyc,
     * where it is returned. Employees return it in the mailing flow and save it otherwise.
     * Example: non-employee, mailing, okyc returns; the same with ckyc saves.
     */
    override fun onAddressSubmit(
        addressJSONArrayProfile: JSONArray,
        addressJSONArrayLoanAPp: JSONArray
    ) {

        appPreferences.isEmployee
        "$comeFrom       kycModeStr$kycMode"
        addressJSONArrayLoanAPp.optJSONObject(0).optString("addressSameAs")

        // Requires the employee flag to be stored; a null throws.
        val isEmployeeOrPartner = appPreferences.isEmployee!!

        if (!isEmployeeOrPartner) {
            if (comeFrom.equals("mailingaddress", ignoreCase = true)) {

                if (kycMode.equals("ckyc", ignoreCase = true)) {
                    updateAddress(addressJSONArrayProfile, addressJSONArrayLoanAPp)
                } else {
                    returnAddressResult(addressJSONArrayLoanAPp)
                }

            } else {
                updateAddress(addressJSONArrayProfile, addressJSONArrayLoanAPp)
            }
        } else {
            if (comeFrom.equals("mailingaddress", ignoreCase = true)) {
                returnAddressResult(addressJSONArrayLoanAPp)
            } else {
                updateAddress(addressJSONArrayProfile, addressJSONArrayLoanAPp)
            }
        }

    }

    override fun onPlaceSelected(place: Place?) {
        handlePlaceChosen(place)
    }

    /**
     * Requires the injected object to be a LoanUtilViewModel, or the cast throws.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    /**
     * Refetching the location re-requests the map, so onMapReady recentres on the device.
     */
    override fun onCurrentLocationRequested() {
        fetchCurrentLocation()
    }

    override fun getAppIdValue(): Int {
        return appId
    }

    /**
     * Copies the first JSON address into tempAddressModel, returns it with RESULT_OK and closes.
     * Ids come from the JSON, while the state and city names come from this activity's fields.
     */
    fun returnAddressResult(addressJSONArrayLoanAPp: JSONArray) {

        val obj = JSONObject(addressJSONArrayLoanAPp.optJSONObject(0).toString())
        obj.toString()

        // optString yields an empty string for missing keys.
        tempAddressModel.houseNumber = obj.optString("house")
        tempAddressModel.street = obj.optString("street")
        val landmark = obj.optString("landmark")
        if (landmark != null && landmark.isNotEmpty()) {
            tempAddressModel.landmark = landmark
        } else {
            tempAddressModel.landmark = ""
        }
        tempAddressModel.pinDropAddress = obj.optString("pinDropAddress")
        tempAddressModel.pincode = obj.optString("pincodeId")
        tempAddressModel.locality = obj.optString("locality")

        tempAddressModel.state = state
        tempAddressModel.stateId = obj.optString("stateId")

        tempAddressModel.city = city
        tempAddressModel.cityId = obj.optString("vtcId")

        val intent = Intent()
        intent.putExtra("AddressModel", tempAddressModel)
        setResult(
            Activity.RESULT_OK,
            intent
        )
        finish()

    }

    /**
     * Needs a place with coordinates. The button stays disabled until the reverse geocode below
     * finds a pincode again. The "selected" mode keeps the place's own name and address text.
     * Before the map is ready (no location yet) the camera is left alone.
     */
    fun handlePlaceChosen(place: Place?) {
        findViewById<AppCompatButton>(R.id.confirmLocationAndProceedBtn).disableButton()
        if (::mMap.isInitialized) mMap.clear()
        val latLng = LatLng(
            place!!.latLng!!.latitude,
            place.latLng!!.longitude
        )
        // Once onMapReady's listeners are set, the camera's final position also triggers a
        // current-mode geocode.
        if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        findViewById<AppCompatTextView>(R.id.nameFetchedTv).text = place.name
        findViewById<AppCompatTextView>(R.id.addressFetchedTv).text = place.address
        reverseGeocode(
            place.latLng!!.latitude,
            place.latLng!!.longitude,
            "selected"
        )
    }
}
