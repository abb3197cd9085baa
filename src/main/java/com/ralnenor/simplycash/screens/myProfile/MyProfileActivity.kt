/*
 * Shows the signed-in user's profile: `onCreate` injects, inflates the layout and calls
 * `setupViews`, which creates blank address models and then observes the view model's profile
 * data. `handleProfileResult` routes each emission to `bindProfile`, which fills in the photo,
 * name and contact rows and splits the address list into declared and current models. For the
 * declared address it stores state and city ids in activity fields and requests master data. When
 * that data arrives, `applyStateFromMaster` and `applyCityFromMaster` look up readable names by
 * those ids, and the formatted declared address is written to the communication address view.
 */
package com.ralnenor.simplycash.screens.myProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import dagger.android.AndroidInjection
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import com.ralnenor.simplycash.screens.editProfile.EditProfileActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import com.moe.pushlibrary.MoEHelper
import de.hdodenhof.circleimageview.CircleImageView
import myprofile.ProfileDataSource

class MyProfileActivity: LoanUtilBaseActivity() {

    /**
     * Both models are created blank in `setupViews` before any data is fetched, because
     * `bindProfile` writes straight into their fields.
     */
    lateinit var currentAddressModel: TempAddressModel
    lateinit var declaredAddressModel: TempAddressModel

    lateinit var viewModel: ProfileDataSource
    /**
     * Set during the first pass over the address list in `bindProfile`. An empty
     * `declaredAddressId` stops binding before the address section is built.
     */
    private var declaredAddressId: String? = null
    private var currentAddressId: String? = null

    private var masterData: List<MasterDataItem> = emptyList()
    /**
     * Matched with `contains` against each master item's `masterId`. The city key is checked
     * first, so an id such as "cityTaluka" takes the city branch and only other ids are tested for
     * "state".
     */
    private val stateKey = "state"
    private val cityKey = "cityTaluka"
    /**
     * Copied from the declared address in `bindProfile` and read by the two lookup methods when
     * master data arrives. They keep their last non-empty value across address entries.
     */
    private var stateId: String = ""
    private var cityId: String = ""
    /**
     * Nothing in this class changes it, so `getAppIdValue` reports -1.
     */
    private var appId: Int = -1

    /**
     * The unchecked cast throws ClassCastException if the injected source is not a
     * `LoanUtilViewModel`.
     */
    override fun getViewModelValue(): LoanUtilViewModel? = viewModel as LoanUtilViewModel

    /**
     * Opens home and finishes, so returning from the profile never lands on an older copy of this
     * screen.
     */
    override fun onBackPressed() {
        HomeActivity.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(com.ralnenor.simplycash.R.layout.activity_my_profile)
        setupViews()
    }

    /**
     * The loading indicator stays up until the first emission reaches `handleProfileResult`. The
     * observer is tied to this activity's lifecycle.
     */
    private fun fetchProfileData() {
        showLoading()
        viewModel.profile.observe(this) { result: ProfileData? -> handleProfileResult(result) }
    }

    /**
     * Three outcomes: a null result shows a generic toast, a non-empty id binds the profile, and
     * anything else shows the server's error text. `error!!` throws if that text is also null.
     */
    private fun handleProfileResult(profileData: ProfileData?) {
        dismissLoading()
        if (profileData != null) {
            if (profileData.id != null && profileData.id.isNotEmpty()) {
                bindProfile(profileData)
            } else {
                val error = profileData.error!!
                val toast = Toast.makeText(this, error, Toast.LENGTH_SHORT)
                toast.show()
            }
        } else {
            val toast = Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    private fun setupViews() {
        findViewById<ImageView>(ViewIds.backIconProfileIv).setOnClickListener { backView: View? ->
            this.onBackClicked(backView)
        }
        findViewById<AppCompatTextView>(ViewIds.myProfileTitle).text = getString(R.string.nav_my_profile)
        // A blank starting model: id 0 and every text field empty.
        currentAddressModel = TempAddressModel(0, "", "", "", "", "", "", "", "", "", "", "", "", "")
        declaredAddressModel = TempAddressModel(0, "", "", "", "", "", "", "", "", "", "", "", "", "")
        val editView =
            findViewById<RelativeLayout>(ViewIds.editProfileRL)
        editView.setOnClickListener { editView: View? -> this.onEditClicked(editView) }

        fetchProfileData()
    }

    private fun onBackClicked(backView: View?) {
        onBackPressed()
    }

    private fun onEditClicked(editView: View?) {
        EditProfileActivity.start(this)
    }

    /**
     * Linear search by id in which the first match sets the declared city name. It returns without
     * change when the list is empty, `cityId` is blank or no item matches.
     */
    private fun applyCityFromMaster(masterDataItem: MasterDataItem) {
        if (masterDataItem.data == null || masterDataItem.data.isEmpty()) {
            return
        }
        val cityTalukaId = cityId
        if (cityTalukaId == null || TextUtils.isEmpty(cityTalukaId)) {
            return
        }

        val size = masterDataItem.data.size
        for (i in 0 until size) {
            val item = masterDataItem.data[i]!!
            if (item.id == cityTalukaId) {
                declaredAddressModel.city = masterDataItem.data[i]!!.name
                return
            }
        }
    }

    private fun fetchMasterData(
        stateMasterId: String,
        cityMasterId: String,
        isState: Boolean,
        isCity: Boolean,
        isOtherState: Boolean
    ) {
        // The observer forwards only `isState` and `isCity`, which decide which lookups
        // `onMasterDataLoaded` runs.
        viewModel.getMasterData(stateMasterId, cityMasterId).observe(this) { result: List<MasterDataItem>? ->
            this.onMasterDataLoaded(isState,isCity, result)
        }
    }

    /**
     * A null result shows a toast and leaves the address text untouched. Otherwise each item is
     * routed by its `masterId`, where `!!` throws on a null id. The communication address is
     * re-rendered after the loop even if no name was resolved.
     */
    private fun onMasterDataLoaded(isState : Boolean,isCity : Boolean, result: List<MasterDataItem>?) {
        if (result == null) {
            val toast = Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
            return
        }

        masterData = result

        val size = result.size
        for (i in 0 until size) {
            val item = result[i]
            val masterId = item.masterId


            if (masterId!!.contains(cityKey)) {
                if (isCity){
                    applyCityFromMaster(result[i])
                }
            } else {
                if (result[i].masterId!!.contains(stateKey) && isState){
                    applyStateFromMaster(result[i])
                }
            }
        }
        findViewById<AppCompatTextView>(ViewIds.communicationAddressTv).text =
            declaredAddressModel.formatAddress()
    }

    /**
     * Works like `applyCityFromMaster`, but matches against `stateId` and sets the declared state
     * name.
     */
    private fun applyStateFromMaster(item : MasterDataItem) {
        if (item.data == null || item.data.isEmpty()) {
            return
        }
        val stateId = stateId
        if (stateId == null || TextUtils.isEmpty(stateId)) {
            return
        }

        val size = item.data.size
        for (i in 0 until size) {
            if (item.data[i]!!.id == stateId) {
                declaredAddressModel.state = item.data[i]!!.name
                return
            }
        }
    }

    private fun bindProfile(profileData: ProfileData) {

        // With no photo URL the local avatar is set directly. Otherwise Glide loads the URL with
        // the application context and shows the avatar as a placeholder while loading or on
        // failure.
        if (profileData.profilePhoto.isNullOrEmpty()) {
            findViewById<CircleImageView>(ViewIds.profilePic)
                .setImageDrawable(resources.getDrawable(R.drawable.ic_avatar, null))
        } else {
            applicationContext?.run {
                val options = RequestOptions().placeholder(R.drawable.ic_avatar)
                Glide.with(this)
                    .load(profileData.profilePhoto)
                    .apply(options)
                    .into(findViewById<CircleImageView>(ViewIds.profilePic))
            }
        }

        // A blank first name gets a fixed greeting. Otherwise the first and last names go to the
        // `MoEHelper` instance, and the displayed name joins all three parts with single spaces,
        // so a missing middle name gives "Ann  Lee" with two spaces.
        if (profileData.firstName.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(ViewIds.userNameTv)
                .text = "Hello user !"
        } else {
            val moEHelper = MoEHelper
            val firstName = profileData.firstName ?: ""
            val middleName = profileData.middleName ?: ""
            val lastName = profileData.lastName ?: ""
            moEHelper.getInstance(this).setFirstName(firstName)
            moEHelper.getInstance(this).setLastName(lastName)

            findViewById<AppCompatTextView>(ViewIds.userNameTv)
                .text = "$firstName $middleName $lastName"
        }

        // Email and phone are written only when present. When missing, the view keeps whatever the
        // layout shows.
        if (!(profileData.email.isNullOrEmpty())) {
            findViewById<AppCompatTextView>(ViewIds.emailIdTv)
                .text = profileData.email
        }

        if (!(profileData.phone.isNullOrEmpty())) {
            findViewById<AppCompatTextView>(ViewIds.mobileNumberTv)
                .text = profileData.phone
        }

        // The alternate number row is shown only when a number exists and is hidden otherwise.
        if (!(profileData.alternateMobileNo.isNullOrEmpty())) {
            val alternateNumberLL = findViewById<LinearLayout>(ViewIds.alternateMobileNumberLL)
            ViewUtils.show(alternateNumberLL)
            findViewById<AppCompatTextView>(ViewIds.alternateMobileNumberTv)
                .text = profileData.alternateMobileNo
        } else {
            val alternateNumberLL = findViewById<LinearLayout>(ViewIds.alternateMobileNumberLL)
            ViewUtils.hide(alternateNumberLL)
        }



        // First pass over the addresses: it runs only when there is no error, the list is
        // non-empty and the first entry has an id. If several entries share a type, the last one's
        // id wins. `address!!` throws on a null entry.
        if (profileData.error == null && profileData.address != null && profileData.address.isNotEmpty()) {
            val firstAddress = profileData.address[0]!!
            if (firstAddress.id != null) {
                val addressList = profileData.address
                for (address in addressList) {
                    if (address!!.addressTypeId.equals(Constants.DECLARED_ADDRESS_TYPE)) {
                        declaredAddressId = address.id.toString()
                } else if (address.addressTypeId.equals(Constants.CURRENT_ADDRESS_TYPE)) {
                        currentAddressId = address.id.toString()
                    }

                }
            }
        }

        // Shows the placeholder and stops binding when no declared (communication) address id was
        // found. This also covers an error response and an empty address list.
        if (declaredAddressId.isNullOrEmpty()) {
            val communicationAddress = findViewById<AppCompatTextView>(ViewIds.communicationAddressTv)
            communicationAddress.text = "No Address added yet ,Edit profile to add your address"
            return
        }else{
            if ((declaredAddressId.isNullOrEmpty()) && (currentAddressId.isNullOrEmpty()))
                return
        }

        // Second pass: entries with a null or blank type are skipped. Only non-empty fields
        // overwrite the blank defaults, so a later entry of the same type cannot clear a value an
        // earlier one set.
        for (item in profileData.address!!) {
            if (item == null || item.addressTypeId == null || !(item.addressTypeId.isNotEmpty())) {
                continue
            }
            if (item.addressTypeId == Constants.CURRENT_ADDRESS_TYPE) {
                    if( item.house != null && item.house.isNotEmpty()){
                        currentAddressModel.houseNumber = item.house
                    }
                    if( item.id != null ){
                        currentAddressModel.id = item.id
                    }
                    if( item.street != null && item.street.isNotEmpty()){
                        currentAddressModel.street = item.street
                    }
                    if( item.landmark != null && item.landmark.isNotEmpty()){
                        currentAddressModel.landmark = item.landmark
                    }
                    if( item.pincodeId != null && item.pincodeId.isNotEmpty()){
                        currentAddressModel.pincode = item.pincodeId
                    }
                    if( item.stateId != null && item.stateId.isNotEmpty()){
                        currentAddressModel.stateId = item.stateId
                    }
                    if( item.cityId != null && item.cityId.isNotEmpty()){
                        currentAddressModel.cityId = item.cityId
                    }
                continue
            }
            // For a declared entry, the state and city ids also go into the activity fields.
            // Master data is requested once for each declared entry that leaves both fields set.
            if (item.addressTypeId == Constants.DECLARED_ADDRESS_TYPE) {
                if( item.house != null && item.house.isNotEmpty()){
                    declaredAddressModel.houseNumber = item.house
                }
                if( item.id != null ){
                    declaredAddressModel.id = item.id
                }
                if( item.street != null && item.street.isNotEmpty()){
                    declaredAddressModel.street = item.street
                }
                if( item.landmark != null && item.landmark.isNotEmpty()){
                    declaredAddressModel.landmark = item.landmark
                }
                if( item.pincodeId != null && item.pincodeId.isNotEmpty()){
                    declaredAddressModel.pincode = item.pincodeId
                }
                if( item.stateId != null && item.stateId.isNotEmpty()){
                    declaredAddressModel.stateId = item.stateId
                    stateId = item.stateId
                }
                if( item.cityId != null && item.cityId.isNotEmpty()){
                    declaredAddressModel.cityId = item.cityId
                    cityId = item.cityId
                }
                if (!stateId.isNullOrEmpty() && !cityId.isNullOrEmpty())
                    fetchMasterData(stateId, cityId, true, isCity = true, true)
            }
        }
    }

    /**
     * Both entry points start the screen with a plain intent that carries no extras.
     */
    companion object Launcher {
        fun start(from: Activity) {
            from.startActivity(Intent(from, MyProfileActivity::class.java))
        }

        fun launch(from: Activity) = start(from)
    }

    override fun getAppIdValue(): Int? {
        return appId
    }
}
