/*
 * Android screen that edits a TempAddressModel passed in by the caller and returns the edited copy
 * as the activity result. The start helper launches it with the model under the "AddressModel"
 * extra, and onCreate reads that extra before init fills the fields and wires the listeners. A
 * six-character pincode triggers a pincode lookup, whose state and VTC ids feed fetchMasterData;
 * the returned master lists fill the state and city spinners and preselect those ids. The spinner
 * listeners keep the four id and name fields in step, and saving validates the form, copies
 * everything back into the model, sets RESULT_OK and finishes.
 */
package com.ralnenor.simplycash.screens.editAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.address.AddressDataSource
import app.address.DataItemSpinnerAdapter
import dagger.android.AndroidInjection
import app.ui.ViewUtils
import app.ui.getTextOrEmpty
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.PincodeData
import com.rengwuxian.materialedittext.MaterialEditText
import fr.ganfra.materialspinner.MaterialSpinner

class EditAddressActivity : BaseActivity(){

    /**
     * Used by lookupPincode and fetchMasterData; it is not assigned anywhere in this class, so it
     * must be set before either runs.
     */
    lateinit var viewModel: AddressDataSource

    companion object{
        /**
         * The caller gets the edited model back in onActivityResult under the same "AddressModel"
         * key, matched by requestCode.
         */
        fun start(context: Activity, tempAddressModel: TempAddressModel, requestCode: Int){
            val intent = Intent(context, EditAddressActivity::class.java)
            intent.putExtra("AddressModel",tempAddressModel)
            context.startActivityForResult(intent,requestCode )
        }
    }

    /**
     * Substrings checked against each MasterDataItem.masterId in onMasterDataLoaded to decide
     * whether a list fills the city spinner or the state spinner.
     */
    private val cityMaster: String= "cityTaluka"
    private val stateMaster: String= "state"
    /**
     * Replaced by each non-null master data response.
     */
    private var masterDataItemList: List<MasterDataItem> = emptyList()
    /**
     * An empty string means nothing is selected, which validateForm rejects. The pincode lookup
     * sets only the ids, and the spinner listeners set both ids and names.
     */
    var stateId : String = ""
    var stateName : String = ""
    var cityId : String = ""
    var cityName : String = ""

    lateinit var tempAddressModel: TempAddressModel

    //adapter
    var stateAdapter : DataItemSpinnerAdapter?=null
    var cityAdapter : DataItemSpinnerAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members exist before any lifecycle
        // work uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_address)

        // The extra must be a TempAddressModel, or the cast throws. If it is absent,
        // tempAddressModel stays uninitialised and init throws on first access.
        if(intent!=null && intent.extras!=null && intent.hasExtra("AddressModel") ){
            tempAddressModel = intent.extras!!.getParcelable<Parcelable>("AddressModel")!! as TempAddressModel
        }
        init()
    }

    /**
     * Takes the pincode from the field at call time and queries only when it has six or more
     * characters. Each call registers a new observer tied to this activity's lifecycle.
     */
    private fun lookupPincode() {
        val pincode = findViewById<MaterialEditText>(R.id.editAddressPincodeEt).text
        if (pincode != null && pincode.toString().length > 5) {
            showLoading()

            viewModel.getPincodeDetails(pincode.toString()).observe(this,
                Observer { data ->
                    onPincodeResult(data)
                })
        }
    }

    /**
     * A null result shows a generic toast, and a result carrying an error shows that message. Only
     * an error-free result updates the ids and reloads the lists.
     */
    private fun onPincodeResult(data: PincodeData?) {
        dismissLoading()
        if (data != null) {
            if (data.error != null) {
                Toast.makeText(this, data.error!!, Toast.LENGTH_SHORT).show()
            } else {
                applyPincodeData(data)
            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun init(){
        findViewById<AppCompatTextView>(R.id.simpleToolbarTitleTv).text = resources.getString(R.string.editAddress)
        findViewById<MaterialEditText>(R.id.houserNumberEt).setText(tempAddressModel.houseNumber)
        findViewById<MaterialEditText>(R.id.streetEt).setText(tempAddressModel.street)
        if(tempAddressModel.landmark!=null && tempAddressModel.landmark!!.isNotEmpty()){
            findViewById<MaterialEditText>(R.id.editAddressLandmarkEt).setText(tempAddressModel.landmark)
        }
        // The text watcher is not registered yet, so this setText starts no lookup; the explicit
        // call below is the only lookup for a prefilled pincode.
        findViewById<MaterialEditText>(R.id.editAddressPincodeEt).setText(tempAddressModel.pincode)
        if(tempAddressModel.pincode!=null && tempAddressModel.pincode!!.isNotEmpty()){
            lookupPincode()
        }

        // The state spinner is made non-interactive, so the state is chosen only by populateStates
        // preselecting the pincode's stateId.
        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).isClickable = false
        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).isLongClickable = false
        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).isFocusable = false
            findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).isEnabled = false


        // Both spinners start with empty adapters; populateStates and populateCities replace them
        // when master data arrives.
        stateAdapter = DataItemSpinnerAdapter(emptyList<DataItem>(), null)
        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).adapter = stateAdapter

        cityAdapter = DataItemSpinnerAdapter(emptyList<DataItem>(), null)
        findViewById<MaterialSpinner>(R.id.editAddressCitySpinner).adapter = cityAdapter

        findViewById<AppCompatButton>(R.id.editAddressSaveBt).setOnClickListener { view -> onSaveClicked(view) }
        (findViewById<ImageView>(com.ralnenor.simplycash.R.id.simpleToolbarBackBt) as ImageView).setOnClickListener { view -> onBackClicked(view) }

        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).isClickable = false
        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).isEnabled = false
            findViewById<MaterialEditText>(R.id.editAddressPincodeEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires only at exactly six characters. For example, typing the sixth digit starts
                // a lookup, but pasting seven characters at once does not.
                if (s != null && s.length == 6) {
                    lookupPincode()
                    findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).setOnFocusChangeListener { v, hasFocus ->
            onStateFocusChanged(
                v,
                hasFocus
            )
        }
        findViewById<MaterialSpinner>(R.id.editAddressCitySpinner).setOnFocusChangeListener { v, hasFocus ->
            onCityFocusChanged(
                v,
                hasFocus
            )
        }

        findViewById<MaterialSpinner>(R.id.editAddressCitySpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    cityId = ""
                    cityName = ""
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The mutable property is copied into a local val so the null check allows a
                    // smart cast.
                    val cityAdapter = cityAdapter
                    if (cityAdapter != null) {
                        if(  cityAdapter.getItem(position)!= null) {
                            // The item's id and name must be non-null, or the !! operators throw.
                            cityId = cityAdapter.getItem(position)!!.id!!
                            cityName = cityAdapter.getItem(position)!!.name!!
                        }
                    }
                }
            }

        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    stateId = ""
                    stateName = ""
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val stateAdapter = stateAdapter
                    if (stateAdapter != null) {
                        if ( stateAdapter.getItem(position) != null){
                            // Selecting a state moves the city spinner back to position 0. It then
                            // reloads only the city list for that state, passing an empty city id
                            // and requiredStates false.
                            stateId = stateAdapter.getItem(position)!!.id!!
                            stateName = stateAdapter.getItem(position)!!.name!!
                            val cityView = findViewById<MaterialSpinner>(R.id.editAddressCitySpinner)
                            if(cityView.adapter != null && cityView.adapter.count > 0) {
                                cityView.setSelection(0)
                            }
                            fetchMasterData(stateId, "", false, true, true)
                        }

                    }
                }
            }
        findViewById<AppCompatButton>(R.id.editAddressSaveBt).requestFocus()

        ViewUtils.showKeyboard(findViewById<AppCompatButton>(R.id.editAddressSaveBt))
    }

    /**
     * Nothing is written to the model unless every check in validateForm passes, so a cancelled or
     * invalid edit leaves the caller's data unchanged.
     */
    private fun onSaveClicked(view:View){
        if(validateForm()){
            tempAddressModel.houseNumber = findViewById<MaterialEditText>(R.id.houserNumberEt).getTextOrEmpty()
            tempAddressModel.street = findViewById<MaterialEditText>(R.id.streetEt).getTextOrEmpty()
            if(findViewById<MaterialEditText>(R.id.editAddressLandmarkEt).getTextOrEmpty() != null && findViewById<MaterialEditText>(R.id.editAddressLandmarkEt).getTextOrEmpty().length > 0){
                tempAddressModel.landmark = findViewById<MaterialEditText>(R.id.editAddressLandmarkEt).getTextOrEmpty()
            }else{
                // An empty landmark is stored as an empty string, not left at its previous value.
                tempAddressModel.landmark = ""
            }
            tempAddressModel.pincode = findViewById<MaterialEditText>(R.id.editAddressPincodeEt).getTextOrEmpty()
            tempAddressModel.state = stateName
            tempAddressModel.stateId = stateId
            tempAddressModel.city = cityName
            tempAddressModel.cityId = cityId

            val intent = Intent()
            // Uses the same "AddressModel" key that start and onCreate use.
            intent.putExtra("AddressModel", tempAddressModel)
            setResult(Activity.RESULT_OK, intent)
            finish(); //finishing activity
        }
    }
    private fun onBackClicked(view:View){
        onBackPressed()
    }

    private fun onStateFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Shows the keyboard whenever a spinner gains focus; the city handler below does the
            // same.
            ViewUtils.showKeyboard(findViewById(R.id.editAddressStateSpinner) as MaterialSpinner)
        }
    }

    private fun onCityFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            ViewUtils.showKeyboard(findViewById(R.id.editAddressCitySpinner) as MaterialSpinner)
        }
    }

    /**
     * Every check runs and counts its failure, so all invalid fields show their errors in one
     * pass, and only the first failing text field takes focus. City and state failures show toasts
     * and do not move focus.
     */
    private fun validateForm(): Boolean {
        var errorCount = 0


        if (TextUtils.isEmpty(findViewById<MaterialEditText>(R.id.houserNumberEt).getText().toString().trim())) {
            findViewById<MaterialEditText>(R.id.houserNumberEt).error = "Please enter house number"
            findViewById<MaterialEditText>(R.id.houserNumberEt).requestFocus()
            errorCount++
        }

        if (TextUtils.isEmpty(findViewById<MaterialEditText>(R.id.streetEt).getText().toString().trim())) {
            findViewById<MaterialEditText>(R.id.streetEt).error = "Please enter street name"
            // Focus goes only to the first invalid field, because errorCount is still zero only for
            // the first failure.
            if (errorCount == 0) {
                findViewById<MaterialEditText>(R.id.streetEt).requestFocus()
            }
            errorCount++
        }

        if (TextUtils.isEmpty(findViewById<MaterialEditText>(R.id.editAddressPincodeEt).getText().toString().trim())) {
            findViewById<MaterialEditText>(R.id.editAddressPincodeEt).error = getString(R.string.please_enter_pin_code)
            if (errorCount == 0) {
                findViewById<MaterialEditText>(R.id.editAddressPincodeEt).requestFocus()
            }
            errorCount++
        }
        // Also runs when the pincode is empty. In that case errorCount rises by two, and this
        // message replaces the one set just above. Any text of six or more characters passes.
        if (findViewById<MaterialEditText>(R.id.editAddressPincodeEt).text.toString().length < 6) {
            findViewById<MaterialEditText>(R.id.editAddressPincodeEt).error = getString(R.string.valid_Pin_Code)
            if (errorCount == 0) {
                findViewById<MaterialEditText>(R.id.editAddressPincodeEt).requestFocus()
            }
            errorCount++
        }

        // The city check runs before the state check, so with neither selected, both toasts are
        // queued with the city toast first.
        if (TextUtils.isEmpty(cityId.trim())) {
            Toast.makeText(this, "please select a city", Toast.LENGTH_SHORT).show()
            errorCount++
        }

        if (TextUtils.isEmpty(stateId.trim())) {
            Toast.makeText(this, "please select a state", Toast.LENGTH_SHORT).show()
            errorCount++
        }
        return errorCount == 0
    }

    /**
     * An empty or missing list leaves the current city adapter in place. Otherwise a new adapter
     * replaces the old one, and the current cityId, if any, is preselected.
     */
    private fun populateCities(masterDataListWrp: MasterDataItem) {
        if (masterDataListWrp.data == null || masterDataListWrp.data!!.isEmpty()) {
            return
        }
        cityAdapter = DataItemSpinnerAdapter(masterDataListWrp.data!!, null)
        findViewById<MaterialSpinner>(R.id.editAddressCitySpinner).adapter = cityAdapter
        if (!TextUtils.isEmpty(cityId)) {
            for ((i, dataItem) in masterDataListWrp.data!!.withIndex()) {
                if (dataItem!!.id == cityId) {
                    // Spinner positions are one more than list indices here. For example, a cityId
                    // matching data[2] selects position 3, and that selection sets cityName
                    // through the city listener.
                    findViewById<MaterialSpinner>(R.id.editAddressCitySpinner).setSelection(i + 1)
                    break
                }
            }
        }
    }

    /**
     * requiredCities and requiredStates control which spinners the response repopulates; the
     * parameter order is swapped in the call to onMasterDataLoaded, and the arguments follow it.
     */
    private fun fetchMasterData(
        stateId: String,
        cityId: String,
        requiredStates: Boolean,
        requiredCities: Boolean,
        requiredVTCs: Boolean
    ) {

        viewModel.getMasterData(stateId, cityId).observe(this,
            Observer { list -> onMasterDataLoaded(requiredCities, requiredStates, list) })

    }

    /**
     * Each item's masterId must be non-null. The city substring is tested first, so an id
     * containing both substrings is treated as a city list.
     */
    private fun onMasterDataLoaded(requestedCities: Boolean, requestedStates: Boolean, masterDataItems: List<MasterDataItem>?) {

        if(masterDataItems == null ){
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }else {
            masterDataItemList = masterDataItems
            for (i in masterDataItems.indices) {
                if (masterDataItems[i].masterId!!.contains(cityMaster)) {
                    if (requestedCities) {
                        populateCities(masterDataItems[i])
                    }
                } else if (masterDataItems[i].masterId!!.contains(stateMaster)) {
                    if (requestedStates) {
                        populateStates(masterDataItems[i])
                    }
                }
            }
        }
    }

    private fun applyPincodeData(data: PincodeData) {
        // Ids are overwritten only when the lookup returns non-empty values. The VTC id is stored
        // as the city id, and both lists are then fetched so they can be preselected.
        if (!TextUtils.isEmpty(data.stateId)) {
            stateId = data.stateId!!
        }
        if (!TextUtils.isEmpty(data.vtcId)) {
            cityId = data.vtcId!!
        }
        fetchMasterData(stateId, cityId, true, true, true)
    }


    /**
     * Same shape as populateCities, with the same offset of one. Selecting the matching state
     * fires the state listener, which reloads cities for that state, and populateCities then
     * reselects the cityId still held in the field.
     */
    private fun populateStates(masterDataListWrp: MasterDataItem) {
        if (masterDataListWrp.data == null || masterDataListWrp.data!!.isEmpty()) {
            return
        }
        stateAdapter = DataItemSpinnerAdapter(masterDataListWrp.data!!, null)
        findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).adapter = stateAdapter
        if (!TextUtils.isEmpty(stateId)) {
            for ((i, dataItem) in masterDataListWrp.data!!.withIndex()) {
                if (dataItem!!.id == stateId) {
                    findViewById<MaterialSpinner>(R.id.editAddressStateSpinner).setSelection(i + 1)
                    break
                }
            }
        }
    }
}
