/*
 * Lets the applicant pick the bank whose account is to be verified and, for some applicants,
 * confirm their employer, and then passes the choice on to DraneniaModeSelectionActivity. onCreate
 * reads the app and applicant ids and requests the loan application. Its response does three
 * things: it picks one of three layouts by employee flag and occupation type, it loads the master
 * bank list into grouped "Popular Banks" and "Other Banks" sections, and it loads the company
 * options. Tapping a bank turns its provider JSON into flags and a mode array. The Next button
 * enables once the required bank, and for most occupation types a company, are both set;
 * confirming a company calls fetchBankName and then submitBankAccount in sequence.
 */
package com.ralnenor.simplycash.screens.bank.BankVerificationNew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName.AddNewBankActivity
import com.ralnenor.simplycash.screens.bank.DraneniaBankDetails.DraneniaModeSelectionActivity
import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import com.rengwuxian.materialedittext.MaterialEditText

import app.bank4.BankListAdapter
import app.bank4.BankDataRepository
import app.ui.UiMapNavigator
import app.ui.ViewUtils
import app.ui.formatNow

import dagger.android.AndroidInjection

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

/**
 * Receives bank taps from BankListAdapter and check changes from the two account-type radio
 * buttons.
 */
class NewBankSelectionActivity : LoanUtilBaseActivity(), BankListAdapter.ItemClickListener,
    CompoundButton.OnCheckedChangeListener {
        /**
         * Filled by onProfileResponse and passed to fetchBankName, so it stays null if the profile
         * call has not answered or failed.
         */
        private var profileId: String? = null

    companion object {
        /**
         * The ids are read back under the same "appId" and "applicantId" keys in fetchIntentData.
         */
        fun start(from: Activity, appId: Int, applicantId: Int) {
            val intent=Intent(from,NewBankSelectionActivity::class.java)
            intent.putExtra("appId",appId)
            intent.putExtra("applicantId",applicantId)
            from.startActivity(intent)
        }
    }

    /**
     * Seeded from preferences in onCreate, replaced by the loan application's status once it
     * loads, and sent with every save-event call.
     */
    private var lifecycleStatus: String= ""
    /**
     * Works out, from the tapped bank's provider data, the provider, the netbanking and
     * statement-upload flags and a JSON array of {name, mode} entries that onNextClicked forwards.
     * It then may enable Next. The position indexes filteredBankList, which is the list the
     * adapter is showing after any search.
     */
    override fun onItemSelected(position: Int) {
        selectedBankId=filteredBankList!!.get(position).id.toString()
        bankUrl= filteredBankList!!.get(position).url.toString()
        var finalJsonArray: JSONArray = JSONArray()
        // Providers are scanned in order; each adds entries to finalJsonArray until one that
        // supports two modes appends both and stops the scan.
        if ( filteredBankList!!.get(position).serviceProviderDetails!=null &&  filteredBankList!!.get(position).serviceProviderDetails!!.isNotEmpty()){
            var ServiceProviderDetails= filteredBankList!!.get(position).serviceProviderDetails.toString()
            var ServiceProviderDetailsJSONArray=JSONArray(ServiceProviderDetails)
            var single = JSONObject()
            for (i in 0 until ServiceProviderDetailsJSONArray.length()) {
                var tempProviderDetails=ServiceProviderDetailsJSONArray.optJSONObject(i).toString()
                var providerJson = JSONObject(tempProviderDetails)
                if(providerJson.has("service_provider")){
                    serviceProvider= providerJson.optString("service_provider")
                }else{
                    // A provider entry with no "service_provider" key is treated as "PS".
                    serviceProvider= "PS"
                }
                // A missing "mode_supported" array counts as empty, so that provider adds nothing.
                var mode_supported= providerJson.optJSONArray("mode_supported") ?: JSONArray()
                // Example:
                // {"service_provider":"NP","mode_supported":["netbanking","uploadstatement"]}
                // appends two entries with mode "NP", then the loop ends.
                if(serviceProvider.equals("NP") && mode_supported.length()==2) {
                    for (k in 0 until mode_supported.length()) {
                        var single = JSONObject()
                        single.put("name", mode_supported.optString(k))
                        single.put("mode", "NP")
                        finalJsonArray.put(single)
                    }
                    // a provider supporting both modes ends the scan
                    break
                }else if(mode_supported.length()==1){
                    // Single-mode providers add one entry. Providers named other than "NP" or "PS"
                    // add nothing here.
                    var single = JSONObject()
                    if(serviceProvider.equals("NP")){
                        if(mode_supported.get(0)=="netbanking"){
                            single.put("name", "netbanking")
                            single.put("mode", "NP")
                        }else if(mode_supported.get(0)=="uploadstatement"){
                            single.put("name", "uploadstatement")
                            single.put("mode", "NP")
                        }
                        // When the one mode is neither "netbanking" nor "uploadstatement", the
                        // appended object is empty.
                        finalJsonArray.put(single)
                    }else if(serviceProvider.equals("PS")){
                        if(mode_supported.get(0)=="netbanking"){
                            single.put("name", "netbanking")
                            single.put("mode", "PS")
                        }else if(mode_supported.get(0)=="uploadstatement"){
                            single.put("name", "uploadstatement")
                            single.put("mode", "PS")
                        }
                        finalJsonArray.put(single)
                    }
                }else if (serviceProvider.equals("PS") && mode_supported.length()==2){
                    // Only reached when the provider is not "NP" with two modes and has no single
                    // mode.
                    for (k in 0 until mode_supported.length()) {
                        var single = JSONObject()
                        single.put("name", mode_supported.optString(k))
                        single.put("mode", "PS")
                        finalJsonArray.put(single)
                    }
                    // a provider supporting both modes ends the scan
                    break
                }
            }
            // Whatever the loop found, serviceProvider and both flags are then set from the first
            // provider only. Example: [{NP,[netbanking]},{PS,[netbanking,uploadstatement]}] gives
            // three array entries but serviceProvider "NP", netBankingFlag "1" and
            // statementUploadFlag "0".
            var logic=ServiceProviderDetailsJSONArray.optJSONObject(0).toString()

            var firstProviderJson = JSONObject(logic)
            if(firstProviderJson.has("service_provider")){
                serviceProvider= firstProviderJson.optString("service_provider")
            }else{
                serviceProvider= "PS"
            }

            if(firstProviderJson.has("mode_supported")) {
                var mode_supported= firstProviderJson.optJSONArray("mode_supported")
                // Two or more modes on the first provider set both flags to "1" without checking
                // their names.
                if(mode_supported.length()>1){
                    netBankingFlag= "1"
                    statementUploadFlag="1"

                }else{
                    // With one mode, each flag becomes "1" only if that mode matches its name, and
                    // "0" otherwise.
                    if(mode_supported.get(0)=="netbanking"){
                        if(mode_supported.length()>1) {
                            if(mode_supported.get(1)=="netbanking"){
                                netBankingFlag= "1"
                            }
                        }else{
                            netBankingFlag= "1"
                        }
                    }else{
                        netBankingFlag= "0"
                    }

                    if(mode_supported.get(0)=="uploadstatement"){
                        if(mode_supported.length()>1) {
                            if(mode_supported.get(1)=="uploadstatement"){
                                statementUploadFlag="1"
                            }
                        }else{
                            statementUploadFlag="1"
                        }
                    }else{
                        statementUploadFlag="0"
                    }
                }
            } else{
                // The first provider lists no modes at all, so neither flag is set.
                netBankingFlag= "0"
                statementUploadFlag="0"
            }
        }else{
            // No provider details: the bank's own isNetBanking and isStatementUpload values
            // decide, and every entry gets mode "PS". Example: "1" and "0" give
            // [{"name":"netbanking","mode":"PS"}].
            serviceProvider= "PS"
            netBankingFlag= filteredBankList!!.get(position).isNetBanking.toString()
            statementUploadFlag= filteredBankList!!.get(position).isStatementUpload.toString()
            finalJsonArray= JSONArray()
            var singleObject = JSONObject()
            if(netBankingFlag.equals("1")){
                singleObject.put("name","netbanking")
                singleObject.put("mode","PS")
                finalJsonArray.put(singleObject)
            }
            if(statementUploadFlag.equals("1")){
                singleObject = JSONObject()
                singleObject.put("name","uploadstatement")
                singleObject.put("mode","PS")
                finalJsonArray.put(singleObject)
            }
        }

        // Kept as a string because it is passed as-is to the next screen.
        bankDetailsJson=finalJsonArray.toString()

        // Occupation type "6" hides the company section, so a bank alone enables Next. Other types
        // also need a company id in selectedCompanyId.
        if(occupationTypeId.equals("6")){
            findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).isEnabled=true
            findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.btn_selected_grad_new
                )
            )
        }else{
            // If no company is set yet, Next keeps its current state; onBankSubmitResponse or a
            // later tap can enable it.
            if(!selectedCompanyId.isNullOrBlank() && !selectedBankId.isNullOrBlank()){
                findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).isEnabled=true
                findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).setBackgroundDrawable(
                    resources.getDrawable(
                        R.drawable.btn_selected_grad_new
                    )
                )
            }
        }
    }
    /**
     * Injected by AndroidInjection. getViewModelValue also hands it to the base class.
     */
    lateinit var viewModel: BankDataRepository
    /**
     * Both stay 0 unless the intent carries an appId greater than 0.
     */
    private var appId:Int=0
    private var applicantId:Int=0
    /**
     * bankList holds the raw master data. groupedBankList adds the two header rows and drops banks
     * with neither mode. filteredBankList is what the adapter shows and what onItemSelected
     * indexes.
     */
    private var bankList:ArrayList<DataItem>?=null
    private var groupedBankList:ArrayList<DataItem>?=null
    private var filteredBankList:ArrayList<DataItem>?=null
    private var bankAdapter: BankListAdapter?=null
    /**
     * Stays empty when the app-init web links give no logo base URL.
     */
    private var bankLogoBaseUrl=""
    private var defaultBankUrl=""

    private lateinit var loanApplication: LoanApplication
    /**
     * appVersionId and stepSequenceNo are filled from the loan application. progressMax becomes
     * the uiMap size, while progressValue stays fixed at 4.
     */
    private var appVersionId: Int = -1
    private var stepSequenceNo: Int = 1
    private var progressMax: Int = 6
    private val progressValue: Int = 4

    /**
     * Read from preferences in onCreate. Later code unwraps it with !!, so a null preference value
     * would throw.
     */
    private var isEmployee: Boolean?=false
    private var companyId:String?=""
    private var occupationId: String=""
    private var occupationTypeId: String=""
    private var loanDetailId: String=""
    private lateinit var companyNameOptions: ArrayList<Option>
    /**
     * Forwarded to the next screen. The radio buttons or occupation type "6" change it.
     */
    private var accountType: String="Salary Account"
    /**
     * Only a non-blank value here, together with a selected bank, can enable Next.
     */
    private var selectedCompanyId:String=""
    var selectedBankId:String=""
    lateinit var appPreferences: AppPreferences
    private var companyName:String?=null

    private var bankUrl:String=""
    /**
     * These three are written only by onItemSelected and default to empty strings.
     */
    private var netBankingFlag:String= ""
    private var serviceProvider:String= ""
    private var statementUploadFlag:String= ""

    /**
     * JSON array text built in onItemSelected from the chosen bank's modes.
     */
    private var bankDetailsJson:String= ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger.android needs injection before super.onCreate so that appPreferences and
        // viewModel are set before anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_bank_selection)

        isEmployee= appPreferences.isEmployee
        // The !! throws if no lifecycle status has been stored yet.
        lifecycleStatus = appPreferences.lifeCycleStatus!!

        // The intent must be read first because the loan request and the analytics call both use
        // appId.
        fetchIntentData()
        fetchLoanAppData()

        // Does nothing when appId is 0, because sendAnalytics checks that appId is positive.
        sendAnalytics("start")

        inits()

    }

    private fun inits() {
        // Runs in parallel with the loan request; its result only matters when a company is
        // confirmed.
        fetchProfileData()

        moengageEvents(
            "NewBankSelectionScreen",
            "39.1_ON_COMPANY_NAME_AND_BANK_SELECTION",
            "On Company Name & Bank Selection screen",lifecycleStatus)

        trackEvent(
            "Company Name & Bank Selection entered",
            "ON_COMPANY_NAME_AND_BANK_SELECTION_39_1",
            "On Company Name & Bank Selection screen"
        )

        // Sends nothing unless a signed-in user id is stored.
        callSaveAPI(
            "Company Name & Bank Selection entered",
            "39.1_ON_COMPANY_NAME_AND_BANK_SELECTION",
            "On Company Name & Bank Selection screen")

        // logo url
        if(appPreferences.appInitPrefs!!.webLink!!.bankLogoBaseUrl!=null){
            bankLogoBaseUrl=appPreferences.appInitPrefs!!.webLink!!.bankLogoBaseUrl!!
        }

        // Unlike the logo URL, this value is unwrapped without a check, so it must be present in
        // the app-init links.
        defaultBankUrl=appPreferences.appInitPrefs!!.webLink!!.defaultBankUrl!!

        findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).text=resources.getString(R.string.bankverification)
        // The stepper is drawn with the first four circles checked and the fifth marked as
        // current.
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).text= "70% completed"
        findViewById<TextView>(R.id.stepProgressToolbarInfoTextTv).setTextColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle1).setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,null))
        findViewById<View>(R.id.view1).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle2).setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,null))
        findViewById<View>(R.id.view2).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle3).setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,null))
        findViewById<View>(R.id.view3).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle4).setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first,null))
        findViewById<View>(R.id.view4).setBackgroundColor(resources.getColor(R.color.appBlue))
        findViewById<ImageView>(R.id.circle5).setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third,null))

        // Progress Bar
        findViewById<SeekBar>(R.id.stepProgressToolbarSeekBar).max = progressMax
        // The max set here is replaced by the uiMap size once the loan application arrives.
        findViewById<SeekBar>(R.id.stepProgressToolbarSeekBar).progress = progressValue

        // Toolbar
        ViewUtils.invisible(findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt))
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt).setOnClickListener { onHelpClicked(it) }
        // The add-bank link starts hidden; nothing shown in this class makes it visible again.
        ViewUtils.hide(findViewById<AppCompatTextView>(R.id.addYourBankTV))
        findViewById<AppCompatTextView>(R.id.addYourBankTV).setOnClickListener { onAddBankClicked(it) }
        findViewById<MovableFloatingActionButton>(R.id.fab_help).setOnClickListener { onFabHelpClicked(it) }
        // buttons
        findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).isEnabled=false
        // Each edit clears the chosen bank and disables Next in onTextChanged, then filters the
        // list in afterTextChanged, so the user must tap a bank again after any search change.
        findViewById<MaterialEditText>(R.id.companyNameEd).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filterBanks(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                selectedBankId=""
                findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).isEnabled=false
                findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).setBackgroundDrawable(
                    resources.getDrawable(
                        R.drawable.btn_unselected_grad_new
                    )
                )
            }
        })

        // Both buttons route to onCheckedChanged, which keeps them mutually exclusive.
        findViewById<RadioButton>(R.id.salaryAccountRb).setOnCheckedChangeListener(this)
        findViewById<RadioButton>(R.id.accountWithMostTransRb).setOnCheckedChangeListener(this)
        findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv).setOnClickListener { onConfirmCompanyClicked(it) }
        findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).setOnClickListener { onNextClicked(it) }
        findViewById<AppCompatTextView>(R.id.changeCompanyNameTv).setOnClickListener { onChangeCompanyClicked(it) }
    }
    private fun onHelpClicked(it: View?) {
        HelpActivity.start(
            this,
            ""
        )
        // Both help entry points finish this screen, so returning from help does not land back
        // here.
        finish()

    }

    private fun onAddBankClicked(it: View?) {
        AddNewBankActivity.start(
            this,
            appId,
            applicantId
        )
    }

    private fun onFabHelpClicked(it: View?) {
        HelpActivity.start(
            this,
            ""
        )
        finish()
    }

    private fun onConfirmCompanyClicked(it: View?) {
        // The company id counts as selected before the server answers; a failed confirm leaves it
        // set.
        selectedCompanyId= companyId.toString()
        viewModel.fetchBankName(profileId, companyId)
            .observe(this) { response ->
                onCompanyNameConfirmResponse(response)
            }
    }

    private fun onCompanyNameConfirmResponse(response: String?) {
        if (response == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else {
            // Case- and whitespace-insensitive: " SUCCESS " counts as success. Any other text is
            // shown to the user as a toast.
            if (response.trim().lowercase(Locale.getDefault()) ==
                "Success".lowercase(Locale.getDefault())
            ) {
                submitBankSelection()

            } else {
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
            }

        }
    }

    private fun onNextClicked(it: View?) {

        sendAnalytics("end")

        // All state gathered from the loan application and the bank tap is passed through; none of
        // it is checked here.
        DraneniaModeSelectionActivity.start(
            this,
            appId, applicantId, appVersionId, selectedBankId,bankUrl, serviceProvider,
            netBankingFlag, statementUploadFlag, accountType,occupationTypeId, bankDetailsJson)

        // Finishing keeps back navigation from returning to this step.
        finish()

    }

    private fun onChangeCompanyClicked(it: View?) {
        // Employees cannot change company; the tap only disables the link.
        if(isEmployee!!){
            findViewById<AppCompatTextView>(R.id.changeCompanyNameTv).isEnabled=false
        }else{
            try{
                // Request code 101 is matched in onActivityResult. If companyNameOptions has not
                // been assigned yet, or companyId is null, the throw is caught and a toast is
                // shown.
                CompanyNameActivity.start(
                    this,
                    101,
                    OptionsList(companyNameOptions),
                    appPreferences.otherMasterId,companyId!!
                )
            }catch (e:Exception){
                e.printStackTrace()
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        // The base class gets its view model through this cast, which throws if the injected
        // repository is not a LoanUtilViewModel.
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int? {
        return appId
    }

    private fun setupBankRecyclerView() {
        // The adapter is built only once the raw list is non-empty, and filterBanks unwraps it
        // with !! only when groupedBankList has rows.
        if(bankList!=null && bankList!!.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.BankNameListRV).layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            // The adapter receives groupedBankList, header rows included, and this activity as its
            // click listener.
            bankAdapter = BankListAdapter(
                this,
                bankLogoBaseUrl,
                groupedBankList!!,
                defaultBankUrl,
                this
            )
            findViewById<RecyclerView>(R.id.BankNameListRV).adapter = bankAdapter

        }
    }

    private fun submitBankSelection() {
        // The loader is dismissed in onBankSubmitResponse.
        showLoading()
        viewModel.submitBankAccount(
            appId, applicantId,
            occupationId, companyId,
            companyName,loanDetailId)
            .observe(this) { response ->
                onBankSubmitResponse(response)
            }
    }

    private fun onBankSubmitResponse(response: String?) {
        dismissLoading()
        if (response == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else {
            if (response.trim().lowercase(Locale.getDefault()) ==
                "Success".lowercase(Locale.getDefault())
            ) {
                dismissLoading()
                // A bank must already be tapped for Next to enable here. Without one, the company
                // is confirmed but Next stays off.
                if (!selectedCompanyId.isNullOrBlank() && !selectedBankId.isNullOrBlank()) {
                    findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).isEnabled = true
                    findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).setBackgroundDrawable(
                        resources.getDrawable(
                            R.drawable.btn_selected_grad_new
                        )
                    )
                }
                // The confirm link is restyled as a green "Confirmed" label and disabled, so the
                // same company cannot be submitted twice.
                findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv).background = null
                findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv).setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(
                        R.drawable.ic_check_green_img,
                        null
                    ), null, null, null
                )
                findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv).text = " Confirmed"
                findViewById<RelativeLayout>(R.id.companyNameSelectionRL).setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.lightBlue
                    )
                )
                findViewById<TextView>(R.id.confirmCompanyNameTv).setTextColor(resources.getColor(R.color.highGreen))
                findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv).isEnabled = false
            } else {
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun callSaveAPI(
        postTypeAnalytics: String,
        moengageEventName: String,
        postValueAnalytics: String
    ) {
        var ImeiValue: String?="Null"
        var deviceIdValue=""
        var dateToStr: String? = null
        // Each of user, authToken and userId must be present and userId non-empty; otherwise no
        // event is saved.
        if(appPreferences.user!=null && appPreferences.user?.authToken!=null && appPreferences.user?.authToken?.userId!=null && appPreferences.user?.authToken?.userId!!.isNotEmpty()){
            try{
                dateToStr = formatNow("yyyy-MM-dd HH:mm:ss.SSS")

                // IMEI
                if(appPreferences.deviceIMEI!=null && (!appPreferences.deviceIMEI!!.contains("Null") && appPreferences.deviceIMEI!!.isNotEmpty()))
                {
                    // Only a stored IMEI that is non-empty and does not contain "Null" goes
                    // through enc. Otherwise the stored value is passed unchanged.
                    ImeiValue =enc(appPreferences.deviceIMEI!!)
                }else{
                    ImeiValue=appPreferences.deviceIMEI
                }
                // If enc throws, the catch below still sends the event, with an empty device id.
                if (appPreferences.deviceId !=null && (appPreferences.deviceId !!.isNotEmpty())) {
                    deviceIdValue=enc(appPreferences.deviceId!!)
                }else{
                     deviceIdValue=""
                }
            }catch (e:java.lang.Exception){
                deviceIdValue=""
            }
            // Optional preference values become empty strings, but currentAppStore is unwrapped
            // with !! and must be set.
            viewModel.saveEventAPI(
                appId, appVersionId, applicantId,
                appPreferences.user?.authToken?.userId ?: "",
                appPreferences.productId ?: "",
                appPreferences.wlhAppId, deviceIdValue, postTypeAnalytics, moengageEventName,
                postValueAnalytics, ImeiValue!!, appPreferences.appFlyerId ?: "",
                "", dateToStr!!, appPreferences.currentAppStore!!,lifecycleStatus
            )
               .observe(this) { response ->
                    onSaveEventResponse(response)
                }
        }

    }

    private fun onSaveEventResponse(response: String?) {
        dismissLoading()
        if (response == null) {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        } else {
            // Success is silent; any other reply text appears as a toast.
            if (response.trim().lowercase(Locale.getDefault()) !=
                "Success".lowercase(Locale.getDefault())
            ) {
                Toast.makeText(this, response, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun fetchIntentData() {
        if (intent.extras!=null) {
            // Bundle.getInt returns 0 for a missing key, so an absent or zero appId leaves both
            // ids at 0.
            if(intent.extras!!.getInt("appId")>0){
                appId=intent.extras!!.getInt("appId")
                applicantId=intent.extras!!.getInt("applicantId")
            }
        }
    }

    // Analytics
    private fun sendAnalytics(status:String){
        if(appId>0) {
            // "start" in any case sends START; every other status sends END.
            if (status.equals("start", true)) {
                viewModel.sendAnalyticsData(
                    "NewBankSelectionScreen",
                    appId,
                    "Bank",
                    "BANK_DETAILS",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "NewBankSelectionScreen",
                    appId,
                    "Bank",
                    "BANK_DETAILS",
                    "END",
                    null
                )
            }
        }

    }
    private fun fetchBankList() {
        showLoading()
        // The loader shown here is dismissed in onBankListResponse.
        viewModel.getMasterData()
            .observe(this) { list ->
                onBankListResponse(list)
            }
    }

    private fun onBankListResponse(data: List<MasterDataItem>?) {
        dismissLoading()
        if (data != null) {
            bankList= arrayListOf<DataItem>()
            groupedBankList= arrayListOf()
            var filteredOtherBanks=arrayListOf<DataItem>()
            var filteredPopularBanks=arrayListOf<DataItem>()
            if(data.isNotEmpty()){
                // Only the first master-data entry is read.
                bankList = data[0].data as? ArrayList<DataItem>
                // Header row with blank fields and the label "Popular Banks". Header rows sit in
                // the same list as banks, so adapter positions count them.
                groupedBankList!!.add(DataItem("", "", "", "", "", "", "", "", "", "", "0", null, true, "Popular Banks"))
                for (i in 0 until bankList!!.size){
                    // A bank with both isNetBanking and isStatementUpload equal to "0" is skipped
                    // in both sections.
                    if(bankList!!.get(i).isNetBanking.equals("0") && bankList!!.get(i).isStatementUpload.equals("0")){

                    }else if((bankList!!.get(i).isPopular.equals("1"))){
                        groupedBankList!!.add(bankList!!.get(i))
                    }
                }
                 groupedBankList!!.add(DataItem("", "", "", "", "", "", "", "", "", "", "0", null, true, "Other Banks"))
                // Banks with isPopular "0", null or empty go under "Other Banks". Example:
                // A(popular "1"), B(both flags "0"), C(popular null, upload "1") gives [Popular
                // header, A, Other header, C].
                for (i in 0 until bankList!!.size){
                    if(bankList!!.get(i).isNetBanking.equals("0") && bankList!!.get(i).isStatementUpload.equals("0")){
                    }else if((bankList!!.get(i).isPopular.equals("0")) ||(bankList!!.get(i).isPopular.isNullOrEmpty())){
                        groupedBankList!!.add(bankList!!.get(i))
                    }
                }
                // Both names now point to the same list until filterBanks assigns a new one.
                filteredBankList= groupedBankList
                setupBankRecyclerView()
            }
        }
    }

    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("NewBankSelectionScreen-Get Loan App Details", appId)
            .observe(this) { response ->
                onLoanAppResponse(response)
            }
    }

    private fun onLoanAppResponse(response: LoanApplication?) {
        dismissLoading()

        if (response != null) {
            // An error message from the server ends this screen after showing it.
            if (response.error != null) {
                Toast.makeText(this, response.error!!, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                loanApplication = response
                // The stored status is refreshed so later screens and events use the server's
                // value.
                appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                lifecycleStatus = loanApplication.lifecycleStatus!!
                appVersionId = loanApplication.appVersionId!!

                // A rejected application opens the rejected screen and finishes this one.
                if(loanApplication.lifecycleStatus!!.lowercase(Locale.getDefault()) ==
                    "Rejected".lowercase(Locale.getDefault())) {
                    val reason = resources.getString(R.string.loanRejectedMssg)
                    // Takes the sequence number of uiMap step "19" if there is one; otherwise the
                    // current value is kept.
                    stepSequenceNo = response.uiMap?.firstOrNull { item -> item?.stepId == "19" }?.sequenceNo ?: stepSequenceNo
                    AppRejectedActivity.start(
                        this, appId, applicantId,
                        stepSequenceNo, progressValue, reason, lifecycleStatus
                    )
                    finish()
                    return
                }

                // Same step "19" lookup; sequenceNo replaces the id assigned on the line before.
                if(response.uiMap!!.isNotEmpty()){
                    for (uiMapItem in response.uiMap!!){
                        if(uiMapItem!!.stepId=="19"){
                            stepSequenceNo= uiMapItem.id!!
                            stepSequenceNo= uiMapItem.sequenceNo!!
                            break
                        }
                    }
                    // Example: a uiMap of 8 steps makes the seek bar 4 of 8.
                    progressMax = response.uiMap!!.size
                    findViewById<SeekBar>(R.id.stepProgressToolbarSeekBar).max = progressMax
                }

                // Only the first applicant's occupation is read; the applicant list must be
                // non-empty.
                if(isEmployee!!){
                    if(loanApplication.applicant!![0]!!.occupation?.id != null){
                        occupationId= loanApplication.applicant!![0]!!.occupation?.id!!.toString()
                    }
                }else{
                    if((loanApplication.applicant!![0]!!.occupation?.id != null))
                        occupationId= loanApplication.applicant!![0]!!.occupation?.id!!.toString()
                    else
                        occupationId=""
                }
                if(loanApplication.applicant!![0]!!.occupation?.occupationTypeId != null){
                    occupationTypeId= loanApplication.applicant!![0]!!.occupation?.occupationTypeId!!.toString()
                }

                // Employees see the account-type card but no company controls, since their company
                // comes from onCompanyOptionsResponse.
                if(isEmployee!!){
                    ViewUtils.hide(findViewById<AppCompatTextView>(R.id.changeCompanyNameTv))
                    ViewUtils.hide(findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv))
                    ViewUtils.hide(findViewById<RelativeLayout>(R.id.companyNameSelectionRL))
                    ViewUtils.show(findViewById<CardView>(R.id.bankOptionCV))
                    ViewUtils.show(findViewById<AppCompatTextView>(R.id.bankSelectionTitleTv))
                    findViewById<MaterialEditText>(R.id.companyNameEd).hint=
                        resources.getString(R.string.search_salary_ac_bank)
                }else if(occupationTypeId.equals("6")){
                    // Type "6" hides both the company controls and the account-type choice, and
                    // fixes the account type.
                    ViewUtils.hide(findViewById<AppCompatTextView>(R.id.changeCompanyNameTv))
                    ViewUtils.hide(findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv))
                    ViewUtils.hide(findViewById<RelativeLayout>(R.id.companyNameSelectionRL))
                    ViewUtils.hide(findViewById<CardView>(R.id.bankOptionCV))
                    ViewUtils.hide(findViewById<AppCompatTextView>(R.id.bankSelectionTitleTv))
                    findViewById<MaterialEditText>(R.id.companyNameEd).hint=
                        resources.getString(R.string.search_most_account_with_trans)
                    accountType="Active Transaction Account"
                }else{
                    // All other applicants see the company controls and must confirm a company
                    // before Next can enable.
                    ViewUtils.show(findViewById<AppCompatTextView>(R.id.changeCompanyNameTv))
                    ViewUtils.show(findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv))
                    ViewUtils.show(findViewById<RelativeLayout>(R.id.companyNameSelectionRL))
                    ViewUtils.show(findViewById<CardView>(R.id.bankOptionCV))
                    ViewUtils.show(findViewById<AppCompatTextView>(R.id.bankSelectionTitleTv))
                    findViewById<MaterialEditText>(R.id.companyNameEd).hint=
                        resources.getString(R.string.search_salary_ac_bank)
                }
                // An empty loanDetailId is sent with the bank submission when the application has
                // no loan detail id.
                if(loanApplication.loanDetail!=null &&
                    loanApplication.loanDetail!!.id!=null){
                    loanDetailId=loanApplication.loanDetail!!.id!!.toString()
                }else{
                    loanDetailId=""
                }

                // The bank list is requested only after the layout mode is set.
                fetchBankList()

                // occupation is unwrapped with !! here, unlike the optional reads above. With no
                // company id the options list is empty and no company-name request is made.
                if(loanApplication.applicant!![0]!!.occupation!!.companyId == null){
                    companyNameOptions=ArrayList()
                }else{
                    fetchCompanyNames(loanApplication.applicant!![0]!!.occupation!!.companyId.toString(),"")
                }
            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
    private fun fetchCompanyNames(companyId:String,items:String) {
        viewModel.getDataItems(companyId,items).observe(this) { response ->
            onCompanyOptionsResponse(response)
        }
    }

    private fun onCompanyOptionsResponse(items: List<DataItem>?) {
        if (items != null && items.isNotEmpty()) {
            // Each option keeps the company name as text and the company id as id.
            companyNameOptions = ArrayList()
            for (companyItem in items) {
                companyNameOptions.add(Option(companyItem!!.name!!, companyItem.id!!, ""))
            }

            // The company id stored on the applicant is the one looked up among the options.
            this.companyId= if(loanApplication.applicant!![0]!!.occupation!!.companyId == null){
                ""
            }else{
                loanApplication.applicant!![0]!!.occupation!!.companyId
            }
            if(companyId!=null && companyId!!.isNotEmpty()){
                var selectedCompany = ""

                for (i in companyNameOptions.indices) {
                    if (companyNameOptions[i].id == companyId) {
                        selectedCompany = companyNameOptions[i].text
                        break
                    }
                }
                // An id with no matching option, or one whose option reads "OTHER", shows the
                // applicant's otherCompany text instead, or nothing if that is null.
                if(selectedCompany.isEmpty() || selectedCompany=="OTHER"){
                    if(loanApplication.applicant!![0]!!.occupation!!.otherCompany==null)
                        selectedCompany= ""
                    else
                        selectedCompany= loanApplication.applicant!![0]!!.occupation!!.otherCompany!!
                }

                if (selectedCompany.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.companyNameTv).text =
                        "$selectedCompany"
                    // Only for employees does the loaded company count as confirmed; non-employees
                    // must still press confirm.
                    if(isEmployee!!){
                        selectedCompanyId= companyId.toString()
                    }else{
                        selectedCompanyId=""
                    }
                }

            }

        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }

        dismissLoading()
    }
    private fun fetchProfileData() {
        if(appPreferences.user!=null && appPreferences.user?.authToken!=null &&
            appPreferences.user?.authToken?.userId!=null){
            showLoading()
            // Blank strings are sent for a missing or empty user id or device id.
            viewModel.getProfileDetails(
                if (appPreferences.user?.authToken?.userId != null && appPreferences.user?.authToken?.userId!!.isNotEmpty())
                    appPreferences.user?.authToken?.userId ?: "" else "",
                if (appPreferences.deviceId != null && !appPreferences.deviceId!!.isEmpty())
                    appPreferences.deviceId ?: ""  else ""
            ).observe(this) { response ->
                onProfileResponse(response)
            }
        }

    }
    private fun onProfileResponse(response: ProfileData?) {
        dismissLoading()
        if (response != null) {
                // A profile without an id shows response.error, which must then be non-null.
                if (response.id != null && response.id!!.isNotEmpty()){
                    profileId = response.id

                }else {
                    Toast.makeText(this, response.error!!, Toast.LENGTH_SHORT).show()
                }

        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
    }

    private fun filterBanks(query: String) {
        if (groupedBankList!=null && groupedBankList!!.isNotEmpty()) {
            // A fresh list each call. An empty query matches every row, because contains("") is
            // true, so clearing the search restores the full grouped list.
            filteredBankList= arrayListOf()
            filteredBankList!!.clear()
            val iterator = groupedBankList!!.iterator()

            // iterate the arraylist using iterator
            while (iterator.hasNext()) {
                // Rows are matched on id text, case-insensitively, and kept in their original
                // order.
                val bankItem = iterator.next()

                // check if the current bank item's id contains the search query
                if (bankItem.id!!.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    // if found, add the bank item present in the arraylist to
                    // new filterlist ArrayList
                    filteredBankList!!.add(bankItem)
                }
            }
            // The adapter and filteredBankList now hold the same rows, so tap positions resolve
            // correctly in onItemSelected.
            bankAdapter!!.applyFilter(filteredBankList!!)
            bankAdapter!!.notifyDataSetChanged()
        }else{
            // Without loaded banks, typing triggers a fresh fetch rather than a filter.
            fetchBankList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 101 is the request code used by onChangeCompanyClicked.
            if(requestCode == 101){
                val bundle = data!!.extras
                val selectedOption = bundle?.getParcelable<Option?>("Option")
                findViewById<AppCompatTextView>(R.id.companyNameTv).text =
                    selectedOption?.text
                companyId= selectedOption?.text
                // An empty option text becomes a null companyName for submitBankAccount.
                companyName= if(selectedOption?.text!!.isNotEmpty()){
                    selectedOption!!.text
                }else{
                    null
                }
                companyId=selectedOption!!.id
                // The new company id counts as selected immediately, and the confirm link is
                // enabled again so it can be submitted.
                selectedCompanyId=selectedOption.id
                findViewById<TextView>(R.id.confirmCompanyNameTv).setTextColor(resources.getColor(R.color.iconblue))
                findViewById<AppCompatTextView>(R.id.confirmCompanyNameTv).isEnabled = true
                // Changing company turns Next off, even if a bank was chosen earlier.
                findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).isEnabled = false
                findViewById<AppCompatButton>(R.id.newBankSelectionNextBt).setBackgroundDrawable(
                    resources.getDrawable(
                        R.drawable.btn_unselected_grad_new
                    )
                )

            }
        }
    }

    override fun onBackPressed() {
        // Before the loan application loads there is no uiMap to navigate, so the default back
        // behaviour applies.
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        // Navigation from step "19" goes back through uiMap; a failure is only logged, and the
        // user stays on this screen.
        try{
            // Back moves to the previous step given by uiMap.
            UiMapNavigator.goBackByStepId(
                this,
                loanApplication,
                "19",
                appId,
                applicantId
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Unchecking the other button calls this listener again with isChecked false, and that
            // call is ignored.
            if (buttonView.id == R.id.salaryAccountRb) {
                findViewById<MaterialEditText>(R.id.companyNameEd).hint=
                    resources.getString(R.string.search_salary_ac_bank)
                // The two buttons are kept exclusive here rather than relying on a radio group.
                findViewById<RadioButton>(R.id.accountWithMostTransRb).isChecked=false
                accountType="Salary Account"
            }
            if (buttonView.id == R.id.accountWithMostTransRb) {
                findViewById<MaterialEditText>(R.id.companyNameEd).hint=
                    resources.getString(R.string.search_hint_account_with_trans)
                findViewById<RadioButton>(R.id.salaryAccountRb).isChecked=false
                accountType="Active Transaction Account"
            }
        }
    }

}
