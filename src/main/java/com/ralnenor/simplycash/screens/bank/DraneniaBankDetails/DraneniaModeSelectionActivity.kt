/*
 * Runs the bank-verification step where the user chooses between net banking and uploading a bank
 * statement. The companion `start` packs the caller's values into Intent extras. `onCreate` reads
 * preferences, unpacks those extras in `fetchIntentData` and then builds the screen in `inits`, so
 * the fields must be filled before `inits` runs. `inits` decides which option cards to show from a
 * JSON array of entries and records each entry's `mode`. The upload card opens
 * `UploadStatementActivity` directly, while the net-banking card opens a consent sheet whose
 * `onProceed` callback opens `NetBankingActivity`.
 */
package com.ralnenor.simplycash.screens.bank.DraneniaBankDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.WebLink
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingActivity
import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity
import com.ralnenor.simplycash.screens.help.HelpActivity

import app.masterdata.BankConsentFragment
import com.ralnenor.simplycash.loanProcessBase.LoanProcessViewModel
import app.masterdata.NetBankingConsentSheet
import app.ui.formatNow
import app.ui.hide
import app.ui.show

import org.json.JSONArray
import org.json.JSONObject

import dagger.android.AndroidInjection

import javax.inject.Inject

class DraneniaModeSelectionActivity : LoanUtilBaseActivity(), NetBankingConsentSheet.NetBankingListener {

    /**
     * Keeps 0 unless the `appId` extra is positive, and `sendAnalytics` sends nothing while it is
     * 0.
     */
    private var appId = 0
    private var applicantId = 0
    /**
     * Stays -1 until `fetchIntentData` copies the extra.
     */
    private var appVersionId = -1
    /**
     * Parsed from `jsonArrayStr` in `fetchIntentData`. It stays null when extras are absent or
     * `appId` is not positive, and `inits` then hides both option cards.
     */
    private var jsonArray: JSONArray? = null
    private var lifeCycleStatus = ""
    private var jsonArrayStr = ""
    /**
     * Filled by `inits` from the `mode` field of the matching JSON entry. Both stay empty when no
     * entry has that name and are passed on empty to the next screen.
     */
    private var netBankingMode = ""
    private var uploadStatementMode = ""

    /**
     * Set by `AndroidInjection.inject` at the top of `onCreate`, so it must not be touched before
     * that call.
     */
    @Inject
    lateinit var viewModel: LoanProcessViewModel

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Shown as the bank name, passed to the consent sheet, and passed in two argument positions to
     * `NetBankingActivity`.
     */
    private var bankId = ""
    private var bankIcon = ""
    private var accountCategory = ""
    /**
     * Prefix that `inits` joins with `bankIcon` to build the logo address. It stays empty when the
     * preference has no base URL.
     */
    private var bankLogoUrl = ""
    private var defaultBankUrl = ""

    companion object Navigator {

        /**
         * The extra keys written here must match the ones `fetchIntentData` reads. The JSON array
         * travels as a string under the lowercase key "jsonarraystr".
         */
        fun start(
            from: Activity,
            appId: Int,
            applicantId: Int,
            appVersionId: Int,
            bankId: String,
            bankIcon: String,
            serviceProvider: String,
            isNetBankingAllowed: String,
            isUploadStatementAllowed: String,
            accountCategory: String,
            occupationTypeId: String,
            jsonArray: String
        ) {
            val intent = Intent(from, DraneniaModeSelectionActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appVersionId", appVersionId)
            intent.putExtra("bankId", bankId)
            intent.putExtra("bankIcon", bankIcon)
            intent.putExtra("serviceProvider", serviceProvider)
            intent.putExtra("isNetBankingAllowed", isNetBankingAllowed)
            intent.putExtra("isUploadStatementAllowed", isUploadStatementAllowed)
            intent.putExtra("accountCategory", accountCategory)
            intent.putExtra("occupationTypeId", occupationTypeId)
            intent.putExtra("jsonarraystr", jsonArray)
            from.startActivity(intent)
        }

    }

    /**
     * Gives the base activity the current `appId`, which is 0 until `fetchIntentData` has run.
     */
    override fun getAppIdValue(): Int? {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        return viewModel
    }

    /**
     * Replaces the default back behaviour: it logs a BACK_ACTION event, explicitly reopens
     * `NewBankSelectionActivity` and finishes this screen. The toolbar back button routes here
     * too.
     */
    override fun onBackPressed() {
        callSaveAPI("Dranenia_Mode_Selection"
            ,
            "DRANENIA MODE SELECTION"
            ,
            "BACK_ACTION")
        NewBankSelectionActivity.start(this, appId, applicantId)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before `super.onCreate` so the lateinit fields exist when the rest
        // of `onCreate` uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dranenia_mode_selection)
        // Read before `inits` because `inits` passes it to the event calls. The `!!` throws if the
        // preference is null.
        lifeCycleStatus = appPreferences.lifeCycleStatus!!
        fetchIntentData()
        inits()
        sendAnalytics("start")
    }

    private fun fetchIntentData() {
        appPreferences.isEmployee
        // When `appId` is missing, `getInt` returns 0, so the block is skipped and every field
        // keeps its default. Inside the block, each `getString` with `!!` throws if a key is
        // absent, and `JSONArray` throws a JSONException if the string is not a valid array.
        if (intent.extras != null) {
            if (intent.extras!!.getInt("appId") > 0) {
                appId = intent.extras!!.getInt("appId")
                applicantId = intent.extras!!.getInt("applicantId")
                appVersionId = intent.extras!!.getInt("appVersionId")
                bankId = intent.extras!!.getString("bankId")!!
                bankIcon = intent.extras!!.getString("bankIcon")!!
                val serviceProvider = intent.extras!!.getString("serviceProvider")!!
                val isNetBankingAllowed = intent.extras!!.getString("isNetBankingAllowed")!!
                val isUploadStatementAllowed = intent.extras!!.getString("isUploadStatementAllowed")!!
                accountCategory = intent.extras!!.getString("accountCategory")!!
                val occupationTypeId = intent.extras!!.getString("occupationTypeId")!!
                jsonArrayStr = intent.extras!!.getString("jsonarraystr")!!
                jsonArray = JSONArray(jsonArrayStr)
            }
        }
    }

    private fun inits() {
        moengageEvents("BankVerificationModeScreen"
            ,
            "40_ON_BANK_MODE_SELECTION"
            ,
            "On_Bank_Mode_Selection_Screen",
            lifeCycleStatus)
        trackEvent("Bank Mode Selection Screen"
            ,
            "ON_BANK_MODE_40"
            ,
            "On_Bank_Mode_Selection_Screen")

        callSaveAPI("Bank Mode Selection Screen"
            ,
            "40_ON_BANK_MODE_SELECTION"
            ,
            "On_Bank_Mode_Selection_Screen")


        // The consent fragment is shown at once and cannot be dismissed by back or an outside tap.
        val fragment = BankConsentFragment()
        fragment.setStatus("true")
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, "")


        val appInitData = appPreferences.appInitPrefs!!
        val webLinkData: WebLink = appInitData.webLink!!

        // `bankLogoUrl` is filled only when a base URL exists, whereas `defaultBankUrl` below is
        // required: its `!!` throws if it is null.
        if (webLinkData.bankLogoBaseUrl != null) {
            val appInitData = appPreferences.appInitPrefs!!
            val weblinkData: WebLink = appInitData.webLink!!
            bankLogoUrl = weblinkData.bankLogoBaseUrl!!
        }
        val appInitData2 = appPreferences.appInitPrefs!!
        val weblinkData2: WebLink = appInitData2.webLink!!

        defaultBankUrl = weblinkData2.defaultBankUrl!!


        // Draws the step-progress toolbar: circles 1 to 4 get the checked drawable with blue
        // connectors, and circle 5 gets a different drawable.
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).setText(resources.getString(R.string.bankverification))
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).setText("70% completed")
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv)
            .setTextColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle1).setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,
            null))
        findViewById<View>(R.id.view1).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle2).setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,
            null))
        findViewById<View>(R.id.view2).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle3).setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,
            null))
        findViewById<View>(R.id.view3).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle4).setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,
            null))
        findViewById<View>(R.id.view4).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle5).setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third,
            null))
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt).setOnClickListener { view: View? ->
            onBackButtonClick(view)
        }
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt).setOnClickListener { view: View? ->
            onHelpButtonClick(view)
        }


        jsonArray.toString()

        // With two entries whose names differ, both cards, the "or" text and note 3 are shown, and
        // each mode comes from its own entry. For example, netbanking/A plus uploadstatement/B
        // gives `netBankingMode` A and `uploadStatementMode` B. With two entries of the same name,
        // only the first entry is used, as in the one-entry case.
        if (jsonArray?.length() == 2) {
            val secondJsonObj = JSONObject(jsonArray!!.get(1).toString())
            val secondJsonObjName = secondJsonObj.optString("name")
            val zeroJsonObj = JSONObject(jsonArray!!.get(0).toString())
            val zeroJsonObjName = zeroJsonObj.optString("name")

            if (secondJsonObjName != zeroJsonObjName) {
                findViewById<CardView>(R.id.netBankingCV).show()
                findViewById<CardView>(R.id.uploadStatementCV).show()
                findViewById<AppCompatTextView>(R.id.orLL).show()
                findViewById<AppCompatTextView>(R.id.note3Tv).show()
                if (secondJsonObjName == "netbanking") {
                    netBankingMode = secondJsonObj.optString("mode")
                } else if (secondJsonObjName == "uploadstatement") {
                    uploadStatementMode = secondJsonObj.optString("mode")
                }
                if (zeroJsonObjName == "netbanking") {
                    netBankingMode = zeroJsonObj.optString("mode")
                } else if (zeroJsonObjName == "uploadstatement") {
                    uploadStatementMode = zeroJsonObj.optString("mode")
                }
            } else {
                if (zeroJsonObjName == "netbanking") {
                    findViewById<CardView>(R.id.netBankingCV).show()
                    findViewById<CardView>(R.id.uploadStatementCV).hide()
                    findViewById<AppCompatTextView>(R.id.orLL).hide()
                    findViewById<AppCompatTextView>(R.id.note3Tv).hide()
                    netBankingMode = zeroJsonObj.optString("mode")
                } else if (zeroJsonObjName == "uploadstatement") {
                    findViewById<CardView>(R.id.netBankingCV).hide()
                    findViewById<CardView>(R.id.uploadStatementCV).show()
                    findViewById<AppCompatTextView>(R.id.orLL).hide()
                    findViewById<AppCompatTextView>(R.id.note3Tv).show()
                    uploadStatementMode = zeroJsonObj.optString("mode")
                }

            }


        } else if (jsonArray != null && jsonArray!!.length() == 1) {
            val zeroJsonObj = JSONObject(jsonArray!!.get(0).toString())

            val zeroJsonObjName = zeroJsonObj.optString("name")
            if (zeroJsonObjName == "netbanking") {

                findViewById<CardView>(R.id.netBankingCV).show()
                findViewById<CardView>(R.id.uploadStatementCV).hide()
                findViewById<AppCompatTextView>(R.id.orLL).hide()
                findViewById<AppCompatTextView>(R.id.note3Tv).hide()
                netBankingMode = zeroJsonObj.optString("mode")
            } else if (zeroJsonObjName == "uploadstatement") {
                findViewById<CardView>(R.id.uploadStatementCV).show()
                findViewById<CardView>(R.id.netBankingCV).hide()
                findViewById<AppCompatTextView>(R.id.orLL).hide()
                findViewById<AppCompatTextView>(R.id.note3Tv).show()
                uploadStatementMode = zeroJsonObj.optString("mode")
            }
            "jsonArray $zeroJsonObjName"
            zeroJsonObj.toString()
        } else {
            findViewById<CardView>(R.id.uploadStatementCV).hide()
            findViewById<CardView>(R.id.netBankingCV).hide()
            findViewById<AppCompatTextView>(R.id.orLL).hide()
            findViewById<AppCompatTextView>(R.id.note3Tv).show()
        }

        // Listeners are attached whether or not the cards are visible.
        findViewById<CardView>(R.id.uploadStatementCV).setOnClickListener { v: View? ->
            onUploadStatementClick(v)
        }
        findViewById<CardView>(R.id.netBankingCV).setOnClickListener { v: View? ->
            onNetBankingClick(v)
        }

        if (bankId.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.bankNameTv).text = bankId

            // Uses the base URL plus the icon only when both are non-empty, so base "B/" and icon
            // "i.png" load "B/i.png". If either is empty, the default bank image is loaded, and
            // the placeholder shows while it loads.
            var imagePath = if (bankLogoUrl.length > 0 && bankIcon.length > 0) {
                bankLogoUrl + bankIcon
            } else {
                defaultBankUrl
            }

            Glide.with(applicationContext)
                    .load(imagePath)
                    .apply(RequestOptions().placeholder(R.drawable.ic_pre_requisite_bank))
                    .into(findViewById<AppCompatImageView>(R.id.bankIconIV))


        }
        // The comparison ignores case, so "salary account" also matches. Only the title and note 1
        // differ between the branches, and notes 2 and 3 get the same strings in both.
        if (accountCategory.equals("Salary Account", ignoreCase = true)) {
            findViewById<AppCompatTextView>(R.id.draneniaModeTitle)
                .text = resources.getText(R.string.salary_bank_ac)
            findViewById<AppCompatTextView>(R.id.note1Tv)
                .text = resources.getText(R.string.draneniaStr1Sal)
            findViewById<AppCompatTextView>(R.id.note2Tv)
                .text = resources.getText(R.string.draneniaStr2Sal)
            findViewById<AppCompatTextView>(R.id.note3Tv)
                .text = resources.getText(R.string.draneniaStr3Sal)
        } else {
            findViewById<AppCompatTextView>(R.id.draneniaModeTitle)
                .text = resources.getText(R.string.active_bank_acc)
            findViewById<AppCompatTextView>(R.id.note1Tv)
                .text = resources.getText(R.string.draneniaStr1Act)
            findViewById<AppCompatTextView>(R.id.note2Tv)
                .text = resources.getText(R.string.draneniaStr2Sal)
            findViewById<AppCompatTextView>(R.id.note3Tv)
                .text = resources.getText(R.string.draneniaStr3Sal)
        }
    }

    /**
     * Sends one page event to the server. The timestamp has millisecond precision. IMEI and device
     * id are passed through `enc` only when a usable value is stored: for the IMEI that means
     * non-null, non-empty and not containing "Null", otherwise the stored value is kept, and an
     * empty device id becomes "". Any exception here is swallowed and the defaults remain.
     */
    private fun callSaveAPI(pageName: String, module: String, eventType: String) {

        var reqTimestamp: String? = null
        var encryptedImei: String? = "Null"
        var encryptedDeviceId: String? = ""



        try {

            reqTimestamp = formatNow("yyyy-MM-dd HH:mm:ss.SSS")


            encryptedImei = if (appPreferences.deviceIMEI != null &&
                !appPreferences.deviceIMEI.contains("Null") &&
                appPreferences.deviceIMEI != ""
            ) {
                enc(appPreferences.deviceIMEI)
            } else {
                appPreferences.deviceIMEI
            }



            encryptedDeviceId = if (!appPreferences.deviceId.isNullOrEmpty()) {
                enc(appPreferences.deviceId)
            } else {
                ""
            }
        } catch (e: Exception) {

        }
        // The event is sent only when `appFlyerId` is non-empty. If any value under `!!` is null,
        // including a timestamp left null by the block above, the NullPointerException is caught
        // and the event is silently dropped. The result is observed with this activity as
        // lifecycle owner.
        try {
            if (appPreferences.appFlyerId != null && appPreferences.appFlyerId != "") {
                viewModel.saveEventAPI(appId,
                    appVersionId,
                    applicantId,
                    appPreferences.user?.authToken?.userId!!,
                    appPreferences.productId!!,
                    appPreferences.wlhAppId,
                    encryptedDeviceId!!,
                    pageName,
                    module,
                    eventType,
                    encryptedImei!!,
                    appPreferences.appFlyerId!!,
                    "",
                    reqTimestamp!!,
                    appPreferences.currentAppStore!!,
                    lifeCycleStatus).observe(this, ::showSaveEventResult)
            }
        } catch (e: NullPointerException) {

        }
    }

    /**
     * Closes the loading indicator. A null result shows a generic toast, and any result other than
     * "success" (trimmed, case-insensitive) is shown as its own text, so a successful save shows
     * nothing.
     */
    private fun showSaveEventResult(result: String?) {
        dismissLoading()
        if (result == null) {
            val toast = Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
        } else {
            if (result.trim().toString().toLowerCase() != "Success".toLowerCase()) {
                val toast = Toast.makeText(this, result, Toast.LENGTH_SHORT)
                toast.show()
            }

        }
    }

    private fun onBackButtonClick(view: View?) {
        onBackPressed()
    }

    /**
     * Finishing here means returning from help does not come back to this screen.
     */
    private fun onHelpButtonClick(view: View?) {
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * Passes the mode recorded by `inits`, which is empty if no upload entry was found.
     */
    private fun onUploadStatementClick(view: View?) {
        ("UploadModeSelection : $uploadStatementMode $applicantId")
        UploadStatementActivity.start(this, appId, applicantId, bankId, accountCategory, uploadStatementMode)
    }

    /**
     * Net banking does not navigate directly: the user must accept the consent sheet, whose
     * `onProceed` continues the flow.
     */
    private fun onNetBankingClick(view: View?) {
        ("NetBankModeSelection $netBankingMode: $applicantId")
        showModeDialog()
    }

    /**
     * Unlike the bank consent fragment, this sheet can be dismissed, and dismissing it leaves the
     * user on this screen.
     */
    private fun showModeDialog() {
        val netBankingConsentSheet = NetBankingConsentSheet()
        netBankingConsentSheet.setListener(this)
        netBankingConsentSheet.setBankName(bankId)
        netBankingConsentSheet.isCancelable = true
        netBankingConsentSheet.show(supportFragmentManager, "")
    }

    /**
     * Nothing is sent while `appId` is not positive. "start" in any case reports START, and any
     * other value reports END. In this class it is called only from `onCreate` with "start".
     */
    private fun sendAnalytics(startEnd: String) {
        if (appId > 0) {
            if (startEnd.equals("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData("BankVerificationModeScreen",
                    appId,
                    "Bank",
                    "BANK_DETAILS",
                    "START",
                    null)
            } else {
                viewModel.sendAnalyticsData("BankVerificationModeScreen",
                    appId,
                    "Bank",
                    "BANK_DETAILS",
                    "END",
                    null)
            }
        }
    }

    /**
     * Callback from `NetBankingConsentSheet` once the user accepts. It opens `NetBankingActivity`
     * with `bankId` in two argument positions and the net-banking mode taken from the JSON entry.
     */
    override fun onProceed() {
        NetBankingActivity.start(
            this@DraneniaModeSelectionActivity,
            appId,
            applicantId,
            bankId,
            bankId,
            bankIcon,
            accountCategory,
            netBankingMode
        )
    }
}
