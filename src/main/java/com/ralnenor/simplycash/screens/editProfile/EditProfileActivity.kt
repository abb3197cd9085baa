/*
 * Shows the user's profile and lets them change the photo, the alternate mobile number and the
 * communication address before sending all changes in one update. fetchProfileData asks the view
 * model for the profile, and populateProfile fills the views, records the existing address ids,
 * copies server values into the two TempAddressModel instances and starts a master-data lookup
 * that turns the declared address's state and city ids into names. Each edit runs in a child
 * activity launched for result; onActivityResult only updates fields, flags and views. Nothing is
 * sent until onSaveClicked passes its checks and saveProfile builds a JSON address array for
 * viewModel.updateProfile.
 */
package com.ralnenor.simplycash.screens.editProfile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.editAddress.EditAddressActivity
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import com.ralnenor.simplycash.screens.editProfile.EditAlternateNo.EditMobileNumberActivity
import com.ralnenor.simplycash.screens.myProfile.MyProfileActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.profile.EditProfileContract
import app.ui.hide
import app.ui.show
import dagger.android.AndroidInjection
import de.hdodenhof.circleimageview.CircleImageView
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Base-class hooks are served by getAppIdValue and getViewModelValue below; viewModel is lateinit
 * and is read as soon as setupViews runs, so it must be set by AndroidInjection.inject before
 * onCreate reaches setupViews.
 */
class EditProfileActivity : LoanUtilBaseActivity() {
    /**
     * Becomes true only when the address editor returns RESULT_OK; a later cancelled edit never
     * sets it back to false.
     */
    private var addressChanged = false
    lateinit var viewModel: EditProfileContract
    /**
     * Server id of the user, set only when the profile response has a non-empty id; stays null if
     * saving happens before that response arrives.
     */
    private var userId: String? = null
    /**
     * Ids of the addresses found in the profile, stored as strings and turned back into Int with
     * toInt when the request is built.
     */
    private var declaredAddressId: String? = null
    private var currentAddressId: String? = null
    /**
     * Set by populateProfile when an address of that type exists; they choose the saveProfile
     * branch and which model the address editor is opened with.
     */
    private var hasDeclaredAddress = false
    private var hasCurrentAddress = false
    /**
     * Reset to false when the child activity is cancelled. Example: a photo is picked, then a
     * second pick is cancelled; the preview still shows the first photo, but saveProfile sends an
     * empty photo string.
     */
    private var profilePhotoChanged = false
    private var alternateNumberChanged = false
    /**
     * Both start as blank models in setupViews; populateProfile copies server values into them,
     * and an edited address replaces declaredAddressModel.
     */
    lateinit var currentAddressModel: TempAddressModel
    lateinit var declaredAddressModel: TempAddressModel
    /**
     * Stays -1 here and is handed to the base class through getAppIdValue.
     */
    private var appId = -1
    /**
     * These three codes route onActivityResult; the settings screen is launched with 101, which no
     * branch matches.
     */
    val imagePickerRequestCode: Int = 100
    private val addressRequestCode: Int = 1202
    private val mobileRequestCode: Int = 1234
    /**
     * Holds the last non-null master-data response from fetchMasterData.
     */
    private var masterData: List<MasterDataItem> = emptyList()
    /**
     * Matched with contains against each item's masterId, so any masterId that includes these
     * substrings is treated as a city or state list.
     */
    private val stateMasterId = "state"
    private val cityMasterId = "cityTaluka"
    /**
     * Declared-address state and city ids copied from the profile; they are the keys looked up in
     * master data, and an empty value makes the matching lookup return early.
     */
    private var declaredStateId = ""
    private var declaredCityId = ""
    /**
     * Primary mobile number from the profile; onSaveClicked rejects an alternate number equal to
     * it.
     */
    private var phoneNumber = ""

    companion object {
        /**
         * Opens the screen with no extras; all data is loaded from the view model after onCreate.
         */
        fun start(from: Activity) {
            from.startActivity(Intent(from, EditProfileActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit viewModel is ready when setupViews
        // calls fetchProfileData.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        setupViews()
        findViewById<RelativeLayout>(R.id.changeProfileRL).setOnClickListener { onChangePhotoClicked(it) }

    }

    /**
     * The blank models must exist before fetchProfileData, because the profile response writes
     * into them when it arrives.
     */
    private fun setupViews() {
        // A blank model has id 0, which later makes saveProfile leave out the current address id.
        currentAddressModel = TempAddressModel(0, "", "", "", "", "", "", "", "", "", "", "", "", "")
        declaredAddressModel = TempAddressModel(0, "", "", "", "", "", "", "", "", "", "", "", "", "")
        findViewById<ImageView>(R.id.backIconEditProfileIv).setOnClickListener {
            onBackIconClicked(
                it
            )
        }
        findViewById<AppCompatTextView>(R.id.editProfileTitleTv).text =
            getString(R.string.nav_edit_my_profile)
        // The request runs while the listeners below are attached; a save tapped before the
        // response arrives works with a null userId and no known address ids.
        fetchProfileData()
        findViewById<AppCompatTextView>(R.id.addAlterNativeNumberTv).setOnClickListener {
            onAddAlternateNumberClicked(it)
        }
        findViewById<AppCompatImageView>(R.id.editAlternateNumber).setOnClickListener {
            onEditAlternateNumberClicked(
                it
            )
        }
        findViewById<AppCompatImageView>(R.id.editCommunicationAddressBtn).setOnClickListener {
            onEditAddressClicked(
                it
            )
        }
        findViewById<RelativeLayout>(R.id.saveProfileRL).setOnClickListener { onSaveClicked(it) }
    }

    /**
     * Goes through the onBackPressed override, so the back icon also opens MyProfileActivity
     * instead of just closing.
     */
    private fun onBackIconClicked(view: View?) {
        onBackPressed()
    }

    /**
     * Adding and editing open the same screen with the same request code, so both results go
     * through the same branch of onActivityResult.
     */
    private fun onAddAlternateNumberClicked(view: View?) {
        EditMobileNumberActivity.start(this, mobileRequestCode)
    }

    private fun onEditAlternateNumberClicked(view: View?) {
        EditMobileNumberActivity.start(this, mobileRequestCode)
    }

    /**
     * The declared model is passed when the profile had a declared address, otherwise the current
     * one; either way the result is stored into declaredAddressModel.
     */
    private fun onEditAddressClicked(view: View?) {
        if (hasDeclaredAddress) {
            EditAddressActivity.start(this, declaredAddressModel, addressRequestCode)
        } else {
            EditAddressActivity.start(this, currentAddressModel, addressRequestCode)
        }
    }

    /**
     * Filled only from the mobile editor's result, so an alternate number already shown from the
     * profile leaves this empty.
     */
    private var alternateNumber: String = ""
    /**
     * A non-empty alternate number is checked first; if it equals phoneNumber, only a toast is
     * shown and nothing is saved even when the address also changed. A changed photo alone does
     * not lead to a save and gets the "haven't edit" toast.
     */
    private fun onSaveClicked(view: View?) {

        if (alternateNumber.isNotEmpty()) {

            if (phoneNumber != alternateNumber) {
                saveProfile()
            } else
                Toast.makeText(
                    this@EditProfileActivity,
                    "Entered Alternate should be different than mobile number",
                    Toast.LENGTH_SHORT
                ).show()


        } else if (addressChanged) {
            saveProfile()
        } else {
            Toast.makeText(
                this@EditProfileActivity,
                "You haven't edit any thing",
                Toast.LENGTH_SHORT
            ).show()
        }

    }


    private fun onChangePhotoClicked(view: View?) {
        requestCameraPermission()
    }

    /**
     * Dexter asks for CAMERA; when granted the picker opens, when permanently denied the settings
     * dialog appears, and in any other denied case nothing else happens.
     */
    fun requestCameraPermission() {
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        val intent = Intent(
                            this@EditProfileActivity,
                            ImagePickerActivity::class.java
                        )
                        // These extras are read by ImagePickerActivity; they ask for a locked 1 by
                        // 1 aspect ratio and a bitmap bounded to 1000 by 1000.
                        intent.putExtra("image_picker_option", 0)
                        intent.putExtra("lock_aspect_ratio", true)
                        intent.putExtra("aspect_ratio_x", 1)
                        intent.putExtra("aspect_ratio_Y", 1)
                        intent.putExtra(
                            "set_bitmap_max_width_height",
                            true
                        )
                        intent.putExtra("max_width", 1000)
                        intent.putExtra("max_height", 1000)
                        startActivityForResult(intent, imagePickerRequestCode)
                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                        // Once permission is permanently denied, the system dialog no longer
                        // appears, so the user is sent to the app settings page instead.
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>?,
                    token: PermissionToken
                ) {
                    // Continues without showing a rationale, so the system permission prompt is
                    // shown again.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        // Uses the Material light dialog theme on API 21 and above and the default theme below it.
        val builder: AlertDialog.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
            } else {
                AlertDialog.Builder(this)
            }
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, which ->
            openAppSettings()
        }
        builder.setNegativeButton(
            getString(android.R.string.cancel),
            CancelListener()
        )
        // The user must pick one of the two buttons; tapping outside or pressing back does not
        // dismiss the dialog.
        builder.setCancelable(false)
        builder.show()
    }

    // navigating user to app settings
    private fun openAppSettings() {
        // Opens this app's details page in system settings; returning from it does not recheck the
        // permission, so the user has to tap the photo again.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivityForResult(intent, 101)
    }

    /**
     * Nested static class, so it holds no reference to the activity; it only cancels the dialog it
     * is attached to.
     */
    class CancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.cancel()
        }
    }

    /**
     * Each branch only updates fields, flags and views; the server is contacted later, from
     * saveProfile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            imagePickerRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK reply must carry a Uri under "path"; without it the !! throws.
                    val uri = data?.getParcelableExtra<Uri>("path")!!
                    try {
                        val bitmap: Bitmap =
                            MediaStore.Images.Media.getBitmap(contentResolver, uri)
                        val finalImage = "data:image/png;base64,${getBase64String(bitmap)}"
                        // Stores the bare Base64 text, which saveProfile sends only while
                        // profilePhotoChanged is true.
                        profilePhotoBase64 = getBase64String(bitmap)
                        profilePhotoChanged = true
                        val imagePath = uri.toString()
                        // The preview is loaded from the picked uri, not from the decoded bitmap.
                        loadProfileImage(imagePath)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@EditProfileActivity,
                            "Unable to read the selected image, please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A cancelled pick also discards an earlier successful pick for saving,
                    // although its preview stays on screen.
                    profilePhotoChanged = false
                }
            }
            addressRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    addressChanged = true
                    // The edited address always replaces declaredAddressModel, even when the
                    // editor was opened with currentAddressModel; the reply must hold
                    // "AddressModel" or the !! throws.
                    declaredAddressModel = data?.extras?.getParcelable("AddressModel")!!
                    findViewById<AppCompatTextView>(R.id.communicationAddressTv).text =
                        declaredAddressModel.formatAddress()
                } else {
                    // A cancelled edit keeps any address change made earlier on this screen.
                }
            }
            mobileRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    alternateNumberChanged = true
                    val number = data?.extras?.getString("number")
                    // A null extra becomes the string "null" here through toString, while the text
                    // view shows the raw value.
                    alternateNumber = number.toString()
                    findViewById<RelativeLayout>(R.id.alternateNumberLL).show()
                    findViewById<AppCompatTextView>(R.id.alternateNumberTv).text = number
                    findViewById<AppCompatTextView>(R.id.addAlterNativeNumberTv).hide()
                } else {
                    // alternateNumber keeps its earlier value, so a later save still proceeds but
                    // sends an empty alternate number.
                    alternateNumberChanged = false
                }
            }
        }

    }

    private var profilePhotoBase64: String? = ""
    /**
     * Builds the address array in one of two shapes: with a known current address it holds the
     * current object first and the declared object second; otherwise it holds only the declared
     * object. Example: a profile with both address types and a current id of "12" gives [current
     * with id 12, declared with its own id]. The photo and alternate number are blank unless their
     * flags are set.
     */
    private fun saveProfile() {
        showLoading()

        val addressArray = JSONArray()
        val declaredAddressObj = JSONObject()
        val currentAddressObj = JSONObject()

        // Both conditions are needed: the flag comes from a matched type, and the id must also be
        // present because it is converted with toInt below.
        if (hasCurrentAddress && !currentAddressId.isNullOrEmpty()) {

            // Add declared address into result object
            if (!declaredAddressId.isNullOrEmpty()) declaredAddressObj.put(
                "id",
                declaredAddressId?.toInt()
            )
            // Text fields are added only when non-empty, but stateId, cityId and pincode are only
            // null-checked. Example: a blank model with stateId "" still sends "stateId":"".
            if (!declaredAddressModel.houseNumber.isNullOrEmpty()) declaredAddressObj.put(
                "house",
                declaredAddressModel.houseNumber
            )
            if (!declaredAddressModel.street.isNullOrEmpty()) declaredAddressObj.put(
                "street",
                declaredAddressModel.street
            )
            if (!declaredAddressModel.landmark.isNullOrEmpty()) declaredAddressObj.put(
                "landmark",
                declaredAddressModel.landmark
            )
            if (declaredAddressModel.stateId != null) declaredAddressObj.put(
                "stateId",
                declaredAddressModel.stateId
            )
            if (declaredAddressModel.cityId != null) declaredAddressObj.put(
                "cityId",
                declaredAddressModel.cityId
            )
            if (declaredAddressModel.pincode != null) declaredAddressObj.put(
                "pincodeId",
                declaredAddressModel.pincode
            )

            // Add declared address type to declared address
            declaredAddressObj.put(
                "addressTypeId",
                Constants.DECLARED_ADDRESS_TYPE
            )

            declaredAddressObj.toString()

            // Add current address into result object
            if (currentAddressModel.id == null || currentAddressModel.id != 0)
                // Runs only when the model id is not 0, so a blank model, whose id is 0, sends no
                // id; currentAddressId must be numeric or toInt throws NumberFormatException.
                currentAddressObj.put("id", currentAddressId!!.toInt())
            if (!currentAddressModel.houseNumber.isNullOrEmpty()) currentAddressObj.put(
                "house",
                currentAddressModel.houseNumber
            )
            if (!currentAddressModel.street.isNullOrEmpty()) currentAddressObj.put(
                "street",
                currentAddressModel.street
            )
            if (!currentAddressModel.landmark.isNullOrEmpty()) currentAddressObj.put(
                "landmark",
                currentAddressModel.landmark
            )
            if (currentAddressModel.stateId != null) currentAddressObj.put(
                "stateId",
                currentAddressModel.stateId
            )
            if (currentAddressModel.cityId != null) currentAddressObj.put(
                "cityId",
                currentAddressModel.cityId
            )
            if (currentAddressModel.pincode != null) currentAddressObj.put(
                "pincodeId",
                currentAddressModel.pincode
            )

            // Add current address type to result object
            currentAddressObj.put("addressTypeId", Constants.CURRENT_ADDRESS_TYPE)

            "${declaredAddressObj}   $currentAddressObj"

            // The current address is always the first element of the array in this branch.
            currentAddressObj.let { addressArray.put(it) }

            // If declared address exist add it in result array and send it in request
            if (hasDeclaredAddress)
                // With no declared address known, the else branch sends a copy of the declared
                // object instead.
                addressArray.put(declaredAddressObj)
            else {
                // If declared address not exist then add a copy of the declared address object to result array
                val copyCurrentDeclaredAddressObj = JSONObject(declaredAddressObj.toString())

                // Set declared address type id in the copy
                copyCurrentDeclaredAddressObj.put(
                    "addressTypeId",
                    Constants.DECLARED_ADDRESS_TYPE
                )
                // Without a known declared id, the key is removed so the server gets the declared
                // address with no id.
                if (!declaredAddressId.isNullOrEmpty()) copyCurrentDeclaredAddressObj.put(
                    "id",
                    declaredAddressId?.toInt()
                )
                else copyCurrentDeclaredAddressObj.remove("id")

                // Add updated copied declared address to result array
                addressArray.put(copyCurrentDeclaredAddressObj)
            }
        } else {
            // Current address not exist: send only the declared address

            // Add declared address into result object
            if (!declaredAddressId.isNullOrEmpty()) declaredAddressObj.put(
                "id",
                declaredAddressId?.toInt()
            )
            if (!declaredAddressModel.houseNumber.isNullOrEmpty()) declaredAddressObj.put(
                "house",
                declaredAddressModel.houseNumber
            )
            if (!declaredAddressModel.street.isNullOrEmpty()) declaredAddressObj.put(
                "street",
                declaredAddressModel.street
            )
            if (!declaredAddressModel.landmark.isNullOrEmpty()) declaredAddressObj.put(
                "landmark",
                declaredAddressModel.landmark
            )
            if (declaredAddressModel.stateId != null) declaredAddressObj.put(
                "stateId",
                declaredAddressModel.stateId
            )
            if (declaredAddressModel.cityId != null) declaredAddressObj.put(
                "cityId",
                declaredAddressModel.cityId
            )
            if (declaredAddressModel.pincode != null) declaredAddressObj.put(
                "pincodeId",
                declaredAddressModel.pincode
            )

            // Add declared address type to declared address
            declaredAddressObj.put(
                "addressTypeId",
                Constants.DECLARED_ADDRESS_TYPE
            )

            declaredAddressObj.toString()

            // Add a copy of the declared address object to result array
            val copyCurrentDeclaredAddressObj = JSONObject(declaredAddressObj.toString())

            // Set declared address type id in the copy
            copyCurrentDeclaredAddressObj.put(
                "addressTypeId",
                Constants.DECLARED_ADDRESS_TYPE
            )
            // Same id rule as the copy above; the single element sent carries the declared type
            // and, when known, the declared id.
            if (!declaredAddressId.isNullOrEmpty()) copyCurrentDeclaredAddressObj.put(
                "id",
                declaredAddressId?.toInt()
            )
            else copyCurrentDeclaredAddressObj.remove("id")

            // Add updated copied declared address to result array
            addressArray.put(copyCurrentDeclaredAddressObj)
        }

        // Empty strings mean no change; a picked photo or a returned number is sent only while its
        // flag is true.
        val profilePhoto = if (profilePhotoChanged) profilePhotoBase64.toString() else ""
        val alternateMobileNumber = if (alternateNumberChanged) alternateNumber else ""
        addressArray.toString()
        // The returned LiveData is observed with this activity as owner, and each tap on save adds
        // one more observer.
        viewModel.updateProfile(
            userId, alternateMobileNumber, profilePhoto, addressArray
        ).observe(this, {

            dismissLoading()
            if (it != null) {
                // Compared after lower-casing and trimming, so " SUCCESS " counts as success; any
                // other non-null text is shown as the message itself.
                if (it.toLowerCase().trim() == "Success".toLowerCase()) {
                    Toast.makeText(
                        this@EditProfileActivity,
                        "Personal Details successfully updated",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(this@EditProfileActivity, it, Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(
                    this@EditProfileActivity,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    }

    /**
     * A response with a non-empty id counts as success; any other non-null response shows its
     * error text, and that !! throws if error is also null.
     */
    private fun fetchProfileData() {
        showLoading()
        viewModel.getProfileData().observe(this, {
            dismissLoading()
            if (it != null) {
                // userId is set before populateProfile runs, so it is ready before any save that
                // happens after the profile has been shown.
                if (!it.id.isNullOrEmpty()) {
                    userId = it.id
                    populateProfile(it)
                } else {
                    Toast.makeText(this@EditProfileActivity, it.error!!, Toast.LENGTH_SHORT).show()

                }
            } else {
                Toast.makeText(
                    this@EditProfileActivity,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    }

    /**
     * Fills the header fields, then finds the existing address ids by type, then copies server
     * fields into the two models. Only the declared address gets its state and city names looked
     * up through master data.
     */
    private fun populateProfile(profileModel: ProfileData) {

        if (!profileModel.profilePhoto.isNullOrEmpty()) {
            // Glide is bound to the application context, so the load is not tied to this
            // activity's lifecycle; the avatar drawable is used as the placeholder.
            applicationContext?.let {
                Glide.with(it).load(profileModel.profilePhoto)
                    .apply(RequestOptions().placeholder(R.drawable.ic_avatar))
                    .into(findViewById<CircleImageView>(R.id.profilePic))
            }
        } else
            findViewById<CircleImageView>(R.id.profilePic).setImageDrawable(
                resources.getDrawable(R.drawable.ic_avatar, null)
            )

        if (!profileModel.email.isNullOrEmpty())
            findViewById<AppCompatTextView>(R.id.emailIdTv).text = profileModel.email

        // phoneNumber stays empty when the profile has no phone, and then no alternate number is
        // rejected as a duplicate.
        if (!profileModel.phone.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.mobileNumberTv).text = profileModel.phone
            phoneNumber = profileModel.phone.toString()
        }

        // The alternate-number row and the add link are shown as opposites: exactly one of them is
        // visible.
        if (!profileModel.alternateMobileNo.isNullOrEmpty()) {
            findViewById<RelativeLayout>(R.id.alternateNumberLL).show()
            findViewById<AppCompatTextView>(R.id.alternateNumberTv).text =
                profileModel.alternateMobileNo
            findViewById<AppCompatTextView>(R.id.addAlterNativeNumberTv).hide()
        } else {
            findViewById<AppCompatTextView>(R.id.addAlterNativeNumberTv).show()
            findViewById<RelativeLayout>(R.id.alternateNumberLL).hide()
        }

        val addressList = profileModel.address

        // Addresses are scanned only when the response has no error and its first entry has an id.
        if (profileModel.error == null) {
            if (addressList != null && addressList.isNotEmpty() && addressList[0]!!.id != null) {

                // Check which type of address exist in the address list
                for (address in addressList) {
                    // The type is matched with startsWith here but with equality in the fill loop
                    // below, so a type that only starts with a constant sets the id and flag
                    // without filling the model; a null type throws at the !!.
                    if (address!!.addressTypeId!!.startsWith(Constants.DECLARED_ADDRESS_TYPE)) {
                        // When several entries have the same type, the last one wins.
                        declaredAddressId = address.id.toString()
                        hasDeclaredAddress = true
                    } else if (address.addressTypeId!!.startsWith(Constants.CURRENT_ADDRESS_TYPE)) {
                        currentAddressId = address.id.toString()
                        hasCurrentAddress = true
                    }
                }
            }
        }

        // A hint is shown when no address id was found; otherwise the models are filled from the
        // address list.
        if (declaredAddressId.isNullOrEmpty() && currentAddressId.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.communicationAddressTv).hint =
                "No Address added yet ,Edit profile to add your address"
        } else if (declaredAddressId.isNullOrEmpty() && currentAddressId.isNullOrEmpty()) {

        } else {
            // The list is non-null here, because the ids checked above can only have come from it.
            profileModel.address!!.forEach { address ->
                if (address != null && !address.addressTypeId.isNullOrEmpty()) {
                    // Current address exist
                    if (address.addressTypeId == Constants.CURRENT_ADDRESS_TYPE) {

                        if (!address.house.isNullOrEmpty()) currentAddressModel.houseNumber =
                            address.house!!
                        // This id is the one saveProfile compares with 0 to decide whether to send
                        // the current address id.
                        if (address.id != null) currentAddressModel.id = address.id!!
                        if (!address.street.isNullOrEmpty()) currentAddressModel.street =
                            address.street!!
                        if (!address.landmark.isNullOrEmpty()) currentAddressModel.landmark =
                            address.landmark!!
                        if (!address.pincodeId.isNullOrEmpty()) currentAddressModel.pincode =
                            address.pincodeId!!

                        if (!address.stateId.isNullOrEmpty()) currentAddressModel.stateId =
                            address.stateId!!
                        if (!address.cityId.isNullOrEmpty()) currentAddressModel.cityId =
                            address.cityId!!

                    } else // Declared address exist
                        if (address.addressTypeId == Constants.DECLARED_ADDRESS_TYPE) {
                            if (!address.house.isNullOrEmpty()) declaredAddressModel.houseNumber =
                                address.house!!
                            if (address.id != null) declaredAddressModel.id = address.id!!
                            if (!address.street.isNullOrEmpty()) declaredAddressModel.street =
                                address.street!!
                            if (!address.landmark.isNullOrEmpty()) declaredAddressModel.landmark =
                                address.landmark!!
                            if (!address.pincodeId.isNullOrEmpty()) declaredAddressModel.pincode =
                                address.pincodeId!!
                            if (!address.stateId.isNullOrEmpty()) {
                                declaredAddressModel.stateId = address.stateId!!
                                declaredStateId = address.stateId!!
                            }
                            if (!address.cityId.isNullOrEmpty()) {
                                declaredAddressModel.cityId = address.cityId!!
                                declaredCityId = address.cityId!!
                            }
                            // Each declared entry that has both ids starts its own master-data
                            // request; the address text is written only when that response
                            // arrives.
                            if (declaredStateId.isNotEmpty() && declaredCityId.isNotEmpty()) {
                                fetchMasterData(
                                    declaredStateId,
                                    declaredCityId,
                                    true,
                                    true,
                                    true
                                )
                            }
                        }
                }
            }

        }

    }

    /**
     * Back always opens MyProfileActivity and closes this screen, whatever screen came before.
     */
    override fun onBackPressed() {
        MyProfileActivity.start(this)
        finish()
    }

    /**
     * Hands the base class the fixed appId of -1.
     */
    override fun getAppIdValue(): Int? {
        return appId
    }

    /**
     * The injected contract is cast to LoanUtilViewModel; the cast throws if the injected object
     * is not of that type.
     */
    override fun getViewModelValue(): LoanUtilViewModel? {
        return viewModel as LoanUtilViewModel
    }

    /**
     * Requests master data for the given state and city ids, applies the names to
     * declaredAddressModel and rewrites the address text from it; isLoading is not read in this
     * method.
     */
    private fun fetchMasterData(
        stateId: String,
        cityId: String,
        fetchState: Boolean,
        fetchCity: Boolean,
        isLoading: Boolean
    ) {

        // A null response shows a generic toast and leaves the address text unchanged.
        viewModel.getMasterData(stateId, cityId).observe(this, {

            if (it != null) {

                this.masterData = it

                it.forEachIndexed { index, item ->
                    if (item.masterId!!.contains(cityMasterId)) {
                        if (fetchCity)
                            applyCityName(item)
                    } else if (item.masterId!!.contains(stateMasterId) && fetchState)
                        applyStateName(item)
                }

                // Written after every item has been handled, so the text includes any names that
                // matched.
                findViewById<AppCompatTextView>(R.id.communicationAddressTv).text =
                    declaredAddressModel.formatAddress()

            } else
                Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                ).show()
        })
    }

    /**
     * Returning inside let exits the whole method, leaving city unchanged when the list is empty
     * or no declared city id is known.
     */
    private fun applyCityName(item: MasterDataItem) {
        item.data?.let { dataList ->
            if (dataList.isNullOrEmpty()) return
            if (TextUtils.isEmpty(declaredCityId)) return
            // Linear scan that stops at the first entry whose id equals declaredCityId; if nothing
            // matches, city keeps its old value.
            for (data in dataList) {
                val cityId = data!!.id
                if (cityId == declaredCityId) {
                    declaredAddressModel.city = data.name
                    break
                }
            }

        }
    }

    /**
     * Same lookup as applyCityName, applied to the state name with declaredStateId as the key.
     */
    private fun applyStateName(item: MasterDataItem) {
        item.data?.let { dataList ->
            if (dataList.isNullOrEmpty()) return
            if (TextUtils.isEmpty(declaredStateId)) return
            for (data in dataList) {
                val stateId = data!!.id
                if (stateId == declaredStateId) {
                    declaredAddressModel.state = data.name
                    break
                }
            }
        }
    }


    /**
     * Shows the picked image in the avatar view straight away; the server copy changes only after
     * a successful save.
     */
    private fun loadProfileImage(imagePath: String) {
        "Image cache path: $imagePath"
        Glide.with(applicationContext).load(imagePath)
            .into(findViewById<CircleImageView>(R.id.profilePic))
        // Replaces any earlier filter with a transparent colour, which in the default SRC_ATOP
        // mode leaves the image pixels as they are.
        findViewById<CircleImageView>(R.id.profilePic).setColorFilter(
            ContextCompat.getColor(
                this@EditProfileActivity,
                android.R.color.transparent
            )
        )
    }

}
