/*
 * Collects the house number, the street, or both for an applicant's permanent address, choosing
 * which fields to show from the verifyWhich launch extra. On creation it starts two independent
 * loads: the profile, which supplies profileId and permanentAddressId, and the loan application,
 * which fills permanentAddressModel and addressId with the stored permanent address. Submitting
 * validates the visible fields and first sends the address to the profile. Only if that call
 * reports success does it send the same address to the loan application, and after that second
 * success it opens the home screen. Both requests read the fields that the two loads fill.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources2.ViewIds
import app.ui.AppUtils.disableButton
import app.ui.AppUtils.enableButton
import app.ui.hide
import app.ui.show
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.editAddress.TempAddressModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.home.HomeActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import com.rengwuxian.materialedittext.MaterialEditText
import org.json.JSONArray
import org.json.JSONObject
import dagger.android.AndroidInjection

/**
 * Screen-level controller built on LoanUtilBaseActivity. It hands the base class its view model
 * and app id through getViewModelValue and getAppIdValue, and keeps all address state in the
 * mutable fields below.
 */
class AddressFiledsActivity : LoanUtilBaseActivity() {

    companion object {
        const val TAG = "EditAddressFields"
        /**
         * Extra keys read back in fetchIntentData. Each key must match between start and
         * fetchIntentData, or the value falls back to its field default.
         */
        const val APPLICANT_ID = "applicantId"
        const val APP_ID = "appId"
        const val VERIFY_WHICH = "verifyWhich"

        /**
         * Launches this screen with all three extras. verifyWhich picks the mode: "verifyBoth",
         * "verifyStreet", or any other value for house number only.
         */
        fun start(from: Activity, appId: Int, applicantId: Int, verifyWhich: String) {
            from.startActivity(
                Intent(from, AddressFiledsActivity::class.java)
                    .putExtra(APPLICANT_ID, applicantId)
                    .putExtra(APP_ID, appId)
                    .putExtra(VERIFY_WHICH, verifyWhich)
            )
        }
    }

    /**
     * lateinit, so it must be assigned before fetchProfileData reads deviceId and user. Otherwise
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var appPreferences: AppPreferences
    var applicantId = 0
    var appId = 0
    /**
     * Stays -1 until a loan application response without an error arrives. The code then assigns
     * it with a non-null assertion.
     */
    var appVersionId = -1
    var stepNo = 100
    var totalStepNo = 6
    var showStepNo = 5
    var screenId = -1
    var stepNoNext = 1
    var screenIdNext = -1
    /**
     * Assigned only by a loan response without an error. showLoansExistingData reads it, and it is
     * only called after that assignment.
     */
    private lateinit var loanApplication: LoanApplication
    /**
     * Created in inits with id 0 and placeholder strings, then overwritten field by field from the
     * loan application's permanent address. Both update requests read landmark, stateId, cityId,
     * pincode and id from it.
     */
    lateinit var permanentAddressModel: TempAddressModel
    /**
     * Id of the loan application's first address entry, whatever its type. It is passed to the
     * loan update and stays null if showLoansExistingData never sets it.
     */
    var addressId: Int? = null
    /**
     * Profile-side id of the permanent address. When it is null, the profile update omits the id
     * key.
     */
    var permanentAddressId: Int? = null
    /**
     * lateinit. getViewModelValue casts it to LoanUtilViewModel, so the object must implement both
     * types or the cast throws ClassCastException.
     */
    lateinit var viewModel: AddressFieldsContract.ViewModel

    var profileData: ProfileData? = null
    /**
     * Only a non-empty profile id is stored; otherwise this stays null and is still passed to
     * updateAddressDataInProfile.
     */
    var profileId: String? = null
    /**
     * Empty until fetchIntentData runs. An empty value takes the house-number-only branch in inits
     * and at submit.
     */
    var verifyWhich = ""

    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    override fun getAppIdValue(): Int = appId

    /**
     * Copies each extra only when it is present and meaningful. Bundle.getInt returns 0 for a
     * missing key, so a missing id or an explicit 0 both leave the field at 0, and a missing
     * string leaves verifyWhich as "".
     */
    private fun fetchIntentData() {
        intent.extras?.let {
            if (it.getInt(APP_ID) != 0) {
                appId = it.getInt(APP_ID)
            }
        }
        intent.extras?.let {
            if (it.getInt(APPLICANT_ID) != 0) {
                applicantId = it.getInt(APPLICANT_ID)
            }
        }
        intent.extras?.let {
            if (it.getString(VERIFY_WHICH) != null) {
                verifyWhich = it.getString(VERIFY_WHICH)!!
            }
        }
    }

    /**
     * The order matters. Injection must come before super.onCreate. fetchIntentData must run
     * before inits, because inits branches on verifyWhich. The two fetches then run concurrently
     * and may complete in either order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_fileds)

        fetchIntentData()
        inits()
        // Each fetch calls showLoading and its observer calls dismissLoading, so the first
        // response to arrive may hide the indicator while the other request is still pending.
        fetchProfileData()
        fetchLoanAppData()
    }

    /**
     * Sets up the step-progress toolbar, the back and help actions, the field visibility and text
     * watchers for the current mode, and the submit handler. The submit button starts disabled and
     * is enabled only while the required visible fields contain non-blank text.
     */
    private fun inits() {
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).text = resources.getString(R.string.addressDetails)
        // Fixed label, not computed from stepNo, showStepNo or totalStepNo.
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).text = "75% completed"
        findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv)
            .setTextColor(resources.getColor(R.color.appBlue))
        // Circles 1 to 5 get the same drawable, and connectors view1 to view4 are painted appBlue,
        // marking the earlier steps as done.
        findViewById<ImageView>(ViewIds.circle1)
            .setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        findViewById<View>(ViewIds.view1).setBackgroundColor(
            resources.getColor(
                R.color.appBlue
            )
        )
        findViewById<ImageView>(ViewIds.circle2)
            .setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        findViewById<View>(ViewIds.view2).setBackgroundColor(
            resources.getColor(
                R.color.appBlue
            )
        )
        findViewById<ImageView>(ViewIds.circle3)
            .setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        findViewById<View>(ViewIds.view3).setBackgroundColor(
            resources.getColor(
                R.color.appBlue
            )
        )
        findViewById<ImageView>(ViewIds.circle4)
            .setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        findViewById<View>(ViewIds.view4).setBackgroundColor(
            resources.getColor(
                R.color.appBlue
            )
        )
        findViewById<ImageView>(ViewIds.circle5)
            .setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_first, applicationContext.theme))
        // The toolbar back arrow goes through onBackPressed, so it shows the same logOutDialog as
        // the system back key.
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).show()
        findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).setOnClickListener {
            onBackPressed()
        }
        // Opens help with an empty argument and finishes this screen, so returning from help does
        // not come back here.
        findViewById<MovableFloatingActionButton>(ViewIds.fab_help).setOnClickListener {
            HelpActivity.start(this, "")
            finish()
        }
        // Every field starts as an empty string and id starts at 0. updatePersonalData treats id 0
        // as having no permanent address id.
        permanentAddressModel =
            TempAddressModel(0, "", "", "", "", "", "", "", "", "", "", "", "", "")

        // Both disableButton and isEnabled are set each time. The click handler checks isEnabled,
        // while disableButton is assumed to handle only the look.
        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled = false
        // In verifyBoth mode, each field's watcher checks the other field, so the button is
        // enabled only when both are non-blank. For example, house "12" with a blank street gives
        // disabled, and adding street "Main" gives enabled.
        if (verifyWhich == "verifyBoth") {
            findViewById<MaterialEditText>(ViewIds.houserNumberEt).show()

            findViewById<MaterialEditText>(ViewIds.streetEt).show()

            // Only the house field's own text arrives as s, so the street value is read directly
            // from its view. text!! throws if that view's text is null.
            findViewById<MaterialEditText>(ViewIds.houserNumberEt).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    if (s?.trim().toString().length > 0) {
                        if (findViewById<MaterialEditText>(ViewIds.streetEt).text!!
                                .trim().toString().length > 0
                        ) {
                            enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                            findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                                true
                        } else {
                            disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                            findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                                false
                        }
                    } else {
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                    }
                }

                // beforeTextChanged sees the text from before the edit. TextWatcher calls
                // afterTextChanged afterwards with the new text, so the enabled state left after
                // each edit is the one afterTextChanged computes.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    if (s?.trim().toString().length > 0) {
                        if (findViewById<MaterialEditText>(ViewIds.streetEt).text!!
                                .trim().toString().length > 0
                        ) {
                            enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                            findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                                true
                        } else {
                            disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                            findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                                false
                        }
                    } else {
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Mirror of the house watcher: the street text arrives as s and the house field is
            // read from its view.
            findViewById<MaterialEditText>(ViewIds.streetEt).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s?.trim().toString().length > 0) {
                        if (findViewById<MaterialEditText>(ViewIds.houserNumberEt).text!!
                                .trim().toString().length > 0
                        ) {
                            enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                            findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                                true
                        } else {
                            disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                            findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                                false
                        }
                    } else {
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    if (s?.trim().toString().length > 0) {
                        if (findViewById<MaterialEditText>(ViewIds.houserNumberEt).text!!
                                .trim().toString().length > 0
                        ) {
                            enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                            findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                                true
                        } else {
                            disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                            findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                                false
                        }
                    } else {
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        } else if (verifyWhich == "verifyStreet") {
            findViewById<MaterialEditText>(ViewIds.houserNumberEt).hide()

            findViewById<MaterialEditText>(ViewIds.streetEt).show()

            findViewById<MaterialEditText>(ViewIds.streetEt).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s?.trim().toString().length > 0) {
                        enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            true
                    } else {
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    if (s?.trim().toString().length > 0) {
                        enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            true
                    } else {
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        } else {
            findViewById<MaterialEditText>(ViewIds.houserNumberEt).show()
            findViewById<MaterialEditText>(ViewIds.streetEt).hide()
            findViewById<MaterialEditText>(ViewIds.houserNumberEt).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s?.trim().toString().length > 0) {
                        enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            true
                    } else {
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    if (s?.trim().toString().length > 0) {
                        enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            true
                    } else {
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // The handler re-validates the trimmed text of each required field and, on failure, sets
        // an inline error and moves focus there. In verifyBoth mode the house field is checked
        // first, so with both fields blank only the house error is shown.
        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).setOnClickListener {
            // Clicks do nothing unless the flag is set. That is why each branch below clears it
            // before starting the request, so repeated taps while updateProfileData is running do
            // nothing.
            if (findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled) {
                if (verifyWhich == "verifyBoth") {
                    if (findViewById<MaterialEditText>(ViewIds.houserNumberEt).text.toString().trim()
                            .toString() == ""
                    ) {
                        findViewById<MaterialEditText>(ViewIds.houserNumberEt).error =
                            "Please enter house number"
                        findViewById<MaterialEditText>(ViewIds.houserNumberEt).requestFocus()
                    } else if (findViewById<MaterialEditText>(ViewIds.streetEt).text.toString().trim()
                            .toString() == ""
                    ) {
                        findViewById<MaterialEditText>(ViewIds.streetEt).error =
                            "Please enter street name"
                        findViewById<MaterialEditText>(ViewIds.streetEt).requestFocus()
                    } else {
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        // The untrimmed text is sent. Trimming is used only for the emptiness
                        // checks.
                        updateProfileData(
                            findViewById<MaterialEditText>(ViewIds.houserNumberEt).text.toString(),
                            findViewById<MaterialEditText>(ViewIds.streetEt).text.toString(),
                            verifyWhich
                        )
                    }
                } else if (verifyWhich == "verifyStreet") {
                    if (findViewById<MaterialEditText>(ViewIds.streetEt).text.toString().trim()
                            .toString() == ""
                    ) {
                        findViewById<MaterialEditText>(ViewIds.streetEt).error =
                            "Please enter street name"
                        findViewById<MaterialEditText>(ViewIds.streetEt).requestFocus()
                    } else {
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        // The house argument is a placeholder; in this mode updateProfileData and
                        // updatePersonalData only put the street into the payload.
                        updateProfileData(
                            "",
                            findViewById<MaterialEditText>(ViewIds.streetEt).text.toString(),
                            verifyWhich
                        )
                    }
                } else {
                    if (findViewById<MaterialEditText>(ViewIds.houserNumberEt).text.toString().trim()
                            .toString() == ""
                    ) {
                        findViewById<MaterialEditText>(ViewIds.houserNumberEt).error =
                            "Please enter house number"
                        findViewById<MaterialEditText>(ViewIds.houserNumberEt).requestFocus()
                    } else {
                        findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled =
                            false
                        disableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                        // The street argument is a placeholder; in this mode only the house key is
                        // sent.
                        updateProfileData(
                            findViewById<MaterialEditText>(ViewIds.houserNumberEt).text.toString(),
                            "",
                            verifyWhich
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the profile for the current device and user, and keeps the profile id and the id of
     * its permanent-type address for the later profile update.
     */
    private fun fetchProfileData() {
        showLoading()
        // A null or empty stored device id becomes "", so the request always gets a non-null
        // string. The user id on the next lines follows the same rule.
        val deviceId = if (!appPreferences.deviceId.isNullOrEmpty()) {
            appPreferences.deviceId
        } else {
            ""
        }

        val user = if (!appPreferences.user?.authToken?.userId.isNullOrEmpty()) {
            appPreferences.user?.authToken?.userId.toString()
        } else {
            ""
        }
        // An error toast is shown for a null result and for a result whose error is set. On either
        // path profileId and permanentAddressId keep their previous values.
        viewModel.getProfileDetails(deviceId, user).observe(this, Observer {
            dismissLoading()
            if (it != null) {
                profileData = it
                if (it.id != null && it.id.isNotEmpty()) {
                    profileId = it.id
                }
                // The loop only runs when the error is null and the first address entry has a
                // non-null id. It then scans every entry, and if several have the permanent type,
                // the last one's id wins. ad!! throws on a null entry.
                if ((it.error == null && it.address != null) && it.address.isNotEmpty() && it.address[0]!!.id != null) {
                    for (ad in it.address) {
                        if (ad!!.addressTypeId.equals(Constants.PERMANENT_ADDRESS_TYPE)) {
                            // means permanent address
                            permanentAddressId = ad.id
                        }
                    }
                } else if (it.error != null) {
                    Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Loads the loan application, records appVersionId, and fills the permanent address state only
     * when the first applicant has an id.
     */
    private fun fetchLoanAppData() {
        showLoading()

        // The first argument is a fixed label string, passed along with appId.
        viewModel.requestLoanDetails("EditAddressFields-Get Loan App Details", appId).observe(this, Observer {
            dismissLoading()
            if (it != null) {

                if (it.error != null) {
                    Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                } else {
                    loanApplication = it
                    // Throws if the response has no appVersionId.
                    appVersionId = it.appVersionId!!
                    loanApplication.toString()
                    // Only the first applicant is examined. A missing or empty applicant list, or
                    // a first applicant without an id, leaves permanentAddressModel at its
                    // defaults, and addressId stays unset.
                    if (loanApplication.applicant != null && loanApplication.applicant!!.isNotEmpty()) {
                        if (loanApplication.applicant!![0]!!.id != null) {
                            showLoansExistingData()
                        }
                    }
                }
            } else {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Copies the first applicant's permanent-type address into permanentAddressModel and shows its
     * formatted text. It also takes addressId from the first address entry.
     */
    private fun showLoansExistingData() {
        if (loanApplication.applicant!![0]!!.address != null && loanApplication.applicant!![0]!!.address!!.isNotEmpty()) {
            // Every permanent-type entry is applied in order, so with duplicates a later entry
            // overwrites the earlier values field by field.
            for (tempAddress in loanApplication.applicant!![0]!!.address!!) {
                if (tempAddress != null) {
                    if (tempAddress.addressTypeId != null && tempAddress.addressTypeId.isNotEmpty()) {
                        if (tempAddress.addressTypeId == Constants.PERMANENT_ADDRESS_TYPE) {
                            // Each field is copied only when the source is non-empty. A blank
                            // source value leaves whatever the model held before, which is the
                            // initial placeholder unless an earlier entry set it.
                            if (tempAddress.addressLine1 != null && tempAddress.addressLine1.isNotEmpty()) {
                                permanentAddressModel.addressLine1 = tempAddress.addressLine1
                            }
                            if (tempAddress.house != null && tempAddress.house.isNotEmpty()) {
                                permanentAddressModel.houseNumber = tempAddress.house
                            }
                            if (tempAddress.street != null && tempAddress.street.isNotEmpty()) {
                                permanentAddressModel.street = tempAddress.street
                            }
                            if (tempAddress.id != null) {
                                permanentAddressModel.id = tempAddress.id
                            }
                            if (tempAddress.addressLine2 != null && tempAddress.addressLine2.isNotEmpty()) {
                                permanentAddressModel.addressLine2 = tempAddress.addressLine2
                            }
                            if (tempAddress.landmark != null && tempAddress.landmark.isNotEmpty()) {
                                permanentAddressModel.landmark = tempAddress.landmark
                            }
                            if (tempAddress.pincodeId != null && tempAddress.pincodeId.isNotEmpty()) {
                                permanentAddressModel.pincode = tempAddress.pincodeId
                            }
                            if (tempAddress.stateId != null && tempAddress.stateId.isNotEmpty()) {
                                permanentAddressModel.stateId = tempAddress.stateId
                            }
                            // The loan application's vtcId is stored as cityId. The two updates
                            // send it back as "cityId" to the profile and as "vtcId" to the loan
                            // application.
                            if (tempAddress.vtcId != null && tempAddress.vtcId.isNotEmpty()) {
                                permanentAddressModel.cityId = tempAddress.vtcId
                            }
                        }
                    }
                }
            }
            // This looks at entry 0 regardless of its type, and only when that entry's address
            // text is non-empty. Its id!! throws if the id is null.
            if (loanApplication.applicant!![0]!!.address != null && loanApplication.applicant!![0]!!.address!![0] != null
                && loanApplication.applicant!![0]!!.address!![0]!!.address.isNotEmpty()) {
                addressId = loanApplication.applicant!![0]!!.address!![0]!!.id!!
            }

            // The received-address label is set only when formatAddress gives non-empty text;
            // otherwise it keeps its layout value.
            if (permanentAddressModel.formatAddress().isNotEmpty()) {
                findViewById<AppCompatTextView>(ViewIds.permanentAddressReceivedTv).text = permanentAddressModel.formatAddress()
            }
        }
    }

    /**
     * Builds a one-element JSON array describing the permanent address and sends it to the
     * profile. On a success response it moves on to updatePersonalData with the same inputs.
     */
    private fun updateProfileData(houseNumberString: String, streetString: String, verifyWhich: String) {
        showLoading()
        val addressJsonArray = JSONArray()
        val addressDetailJson = JSONObject()

        // The presence of the id key depends on the profile's permanentAddressId, which is also the
        // value sent, so a null permanentAddressId sends no id.
        if (permanentAddressId == null) {

        } else {
            addressDetailJson.put("id", permanentAddressId)
        }
        // Only the fields that belong to the current mode are added. For example, verifyStreet
        // with street "Main" adds only "street":"Main".
        if (verifyWhich == "verifyBoth") {
            addressDetailJson.put("house", houseNumberString)
            addressDetailJson.put("street", streetString)
        } else if (verifyWhich == "verifyStreet") {
            addressDetailJson.put("street", streetString)
        } else {
            addressDetailJson.put("house", houseNumberString)
        }

        // Landmark needs a non-null, non-empty value. stateId, cityId and pincode need only
        // non-null, so an empty string is still sent.
        if (permanentAddressModel.landmark != null && permanentAddressModel.landmark!!.length > 0) {
            addressDetailJson.put("landmark", permanentAddressModel.landmark)
        }
        if (permanentAddressModel.stateId != null) {
            addressDetailJson.put("stateId", permanentAddressModel.stateId!!.toString())
        }
        if (permanentAddressModel.cityId != null) {
            addressDetailJson.put("cityId", permanentAddressModel.cityId!!.toString())
        }
        if (permanentAddressModel.pincode != null) {
            addressDetailJson.put("pincodeId", permanentAddressModel.pincode!!.toString())
        }
        // The address type key is always present, with the same constant used to pick the
        // permanent address out of both responses.
        addressDetailJson.put("addressTypeId", Constants.PERMANENT_ADDRESS_TYPE)
        addressJsonArray.put(addressDetailJson)

        // profileId may still be null here if the profile load failed or has not returned yet.
        viewModel.updateAddressDataInProfile(profileId, addressJsonArray)
            .observe(this, Observer {

                dismissLoading()
                if (it == null) {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                        .show()
                } else if (it.toLowerCase().trim() == "Success".toLowerCase()) {
                    // The button is enabled again before the loan application update starts.
                    findViewById<AppCompatButton>(ViewIds.submitMissingfieldsNextsBt).isEnabled = true
                    enableButton(findViewById(ViewIds.submitMissingfieldsNextsBt))
                    updatePersonalData(
                        houseNumberString,
                        streetString,
                        verifyWhich
                    )
                } else {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Sends the same address, in the loan application's key naming, to the loan application for
     * appId and applicantId. On success it opens the home screen and finishes this one.
     */
    private fun updatePersonalData(houseNumberString: String, streetString: String, verifyWhich: String) {
        val addressJsonArray = JSONArray()
        val addressDetailJson = JSONObject()
        // Id 0 is the initial value set in inits, meaning no permanent address id was read from
        // the loan application. In that case no "id" key is sent.
        if (permanentAddressModel.id == 0) {

        } else {
            addressDetailJson.put("id", permanentAddressModel.id!!.toInt())
        }
        if (verifyWhich == "verifyBoth") {
            addressDetailJson.put("house", houseNumberString)
            addressDetailJson.put("street", streetString)
        } else if (verifyWhich == "verifyStreet") {
            addressDetailJson.put("street", streetString)
        } else {
            addressDetailJson.put("house", houseNumberString)
        }

        if (permanentAddressModel.landmark != null && permanentAddressModel.landmark!!.length > 0) {
            addressDetailJson.put("landmark", permanentAddressModel.landmark)
        }
        if (permanentAddressModel.stateId != null) {
            addressDetailJson.put("stateId", permanentAddressModel.stateId!!.toString())
        }
        if (permanentAddressModel.cityId != null) {
            // Here the same cityId value goes under "vtcId", the name used by the loan
            // application's address records read in showLoansExistingData.
            addressDetailJson.put("vtcId", permanentAddressModel.cityId!!.toString())
        }
        if (permanentAddressModel.pincode != null) {
            addressDetailJson.put("pincodeId", permanentAddressModel.pincode!!.toString())
        }
        addressDetailJson.put("addressTypeId", Constants.PERMANENT_ADDRESS_TYPE)
        addressJsonArray.put(addressDetailJson)

        // Loading is shown again because the profile update's observer already dismissed it.
        showLoading()
        // addressId is null when showLoansExistingData did not set it, and it is passed through as
        // null.
        viewModel.updateAddressDetailsDataInLoanApp(
            appId,
            applicantId,
            addressJsonArray,
            addressId
        ).observe(this, Observer {
            dismissLoading()
            if (it == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                    .show()
            } else if (it.toLowerCase().trim() == "Success".toLowerCase()) {

                // Home is opened only after both updates report success. Otherwise this screen
                // stays open with the response text or a generic message shown as a toast.
                HomeActivity.start(this)
                finish()
            } else {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * super.onBackPressed is not called, so back never closes this screen directly; it only
     * triggers logOutDialog.
     */
    override fun onBackPressed() {

        logOutDialog()
    }
}
