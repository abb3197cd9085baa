/*
 * Runs the bank account verification step of the loan flow: the user picks a bank and a
 * verification mode, and the step is tracked by its ui map entry with stepId "19". In onCreate the
 * activity reads appId and applicantId from the intent and requests the loan details. When those
 * arrive it marks the step as in progress, then loads master data into bankOptions, and only then
 * wires the click listeners, because they read both loanApplication and bankOptions. Picker and
 * verification results come back through onActivityResult, keyed by the request codes. A
 * successful statement result posts the step as completed, and onStatementStatusLoaded reports any
 * status other than success.
 */
package com.ralnenor.simplycash.screens.bank.DraneniaBankDetails

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.bankNameSelection.BankNameSelectionActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import com.ralnenor.simplycash.views.NewMultiView

import app.masterdata.MasterDataViewModel

import app.ui.UiMapNavigator
import app.ui.hide

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import dagger.android.AndroidInjection

/**
 * Screen for ui map step "19": the user picks a bank and then either statement upload (draneniaMode
 * "0") or online verification (draneniaMode "1").
 */
class DraneniaBankSelectionActivity : LoanUtilBaseActivity() {

    /**
     * Returns 0 until fetchIntentData has read the extra, and stays 0 if the extra is absent.
     */
    override fun getAppIdValue(): Int = appId
    /**
     * Hands the base class the same viewModel instance, cast to LoanUtilViewModel.
     */
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    /**
     * Supplies loan details, master data, the status updates and the fallback logo source;
     * fetchLoanAppData already uses it during onCreate.
     */
    lateinit var viewModel: MasterDataViewModel
    /**
     * An empty value means no mode is chosen; it is cleared again whenever a new bank comes back
     * from the picker.
     */
    private var draneniaMode:String = ""
    private var appId = 0
    private var applicantId = 0
    private lateinit var loanApplication:LoanApplication
    private var selectedBankId = ""
    /**
     * The defaults 1 and -1 stay in use when no ui map entry has stepId "19", and they are then
     * sent with the status updates as they are.
     */
    private var sequenceNo = 1
    private var uiMapId=-1
    /**
     * Fixed at 4 and used as the seek bar progress, while totalSteps is replaced by the ui map
     * size once the loan loads.
     */
    private val stepNumber = 4
    private var totalSteps = 6
    /**
     * Rebuilt from scratch on each master data emission and passed to the bank picker.
     */
    private var bankOptions:ArrayList<Option> = ArrayList()
    private var bankLogoUrl = ""

    /**
     * These three codes are compared against requestCode in onActivityResult to tell the results
     * apart.
     */
    private val bankNameRequestCode: Int = 9786
    private val statementRequestCode: Int = 9785
    private val netBankingRequestCode: Int = 9784

    /**
     * Before the loan details arrive, the default back behaviour is used.
     */
    override fun onBackPressed() {
        // loanApplication is assigned only after a successful load, so a back press during loading
        // or after an error uses the default behaviour.
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        // Any navigation failure is only printed, so the screen stays open.
        try {
            UiMapNavigator.goBackByStepId(this, loanApplication,"19", appId,applicantId)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Injection runs before super.onCreate, and inits runs right after the load request, so the
     * toolbar and the disabled Next button are set before any data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dranenia_bank_selection)

        fetchIntentData()
        fetchLoanAppData()
        inits()
    }

    private fun fetchIntentData() {
        // getInt returns 0 for a missing key, so missing extras and a missing key both give 0.
        appId = if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            intent.extras!!.getInt("appId")
        } else 0
        applicantId = if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            intent.extras!!.getInt("applicantId")
        } else 0
    }
    /**
     * The observer is tied to this activity's lifecycle, and each emission goes to
     * onLoanDetailsLoaded.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails(
            "DraneniaBankSelectionScreen-Get Loan App Details"
            ,appId)
            .observe(this) { application ->
                onLoanDetailsLoaded(application)
            }
    }
    /**
     * Three outcomes: a null result or one carrying an error shows a toast and closes the screen;
     * otherwise the step is located, marked in progress, and master data loading begins.
     */
    private fun onLoanDetailsLoaded(application: LoanApplication?){
        dismissLoading()
        if (application != null) {
            when {
                application.error != null -> {
                    val error = application.error!!
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                    finish()
                }
                else -> {
                    this.loanApplication = application
                    // uiMap must be non-null, and a null entry or stepId throws; the scan stops at
                    // the first entry whose stepId is "19".
                    if (application.uiMap!!.isNotEmpty()) {
                        for (item in application.uiMap!!) {
                            if (item!!.stepId!! == "19") {
                                uiMapId = item.id!!
                                sequenceNo = item.sequenceNo!!
                                break
                            }
                        }
                        // For example, a ui map of 6 entries sets the seek bar max to 6 while
                        // progress stays at stepNumber, 4.
                        totalSteps = application.uiMap!!.size
                        findViewById<AppCompatSeekBar>(R.id.stepProgressToolbarSeekBar).max = totalSteps

                    }
                    // This runs even when no entry matched, in which case it uses uiMapId -1 and
                    // sequenceNo 1.
                    markStepAsInProgressDuringPostSantion("DraneniaBankSelectionScreen-mark step as in progress"
                        , appId, applicantId, uiMapId,sequenceNo,application.uiMap!!)

                    loadMasterData()

                }
            }
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
    /**
     * Posts the completed status for this step, passing -1 for two arguments, and sends the
     * outcome to onStatementStatusLoaded; loanApplication must already be set.
     */
    private fun markStepAsCompleted(comingFrom:String){
        showLoading()
        viewModel.
        updateStatusToCompletedPostSanction("Dranenia Mode-mark complete", appId, applicantId, uiMapId
            , -1, sequenceNo,
            -1, loanApplication.uiMap!!).observe(this){
            onStatementStatusLoaded(it)
        }
    }

    /**
     * The label reads "Step 4 of N", where N comes from the integer resource and not from the ui
     * map size.
     */
    private fun inits() {
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle).text =
            resources.getString(R.string.bank_account_verification)
        findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv).text = "Step " + stepNumber+
                " of " + resources.getInteger(R.integer.totalSteps)
        findViewById<AppCompatSeekBar>(R.id.stepProgressToolbarSeekBar).max = totalSteps
        findViewById<AppCompatSeekBar>(R.id.stepProgressToolbarSeekBar).progress = stepNumber
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt).hide()
        // Next stays disabled until a mode tile is tapped while the bank field holds text.
        findViewById<AppCompatButton>(R.id.draneniaSelectionNextBt).isEnabled=false
    }
    /**
     * Called from onMasterDataLoaded, so it runs once per master data emission, after bankOptions
     * and loanApplication are both set.
     */
    private fun setupClickListeners(){
        findViewById<NewMultiView>(R.id.draneniaSelectionBankNameMv).setOnClickListener {
            try {
                // The picker receives the currently selected bank id.
                BankNameSelectionActivity.
                start(this,bankNameRequestCode, OptionsList(bankOptions),selectedBankId)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
            // Preselect the bank already saved on the first applicant's bank account
            if (loanApplication.applicant != null && loanApplication.applicant!!.isNotEmpty()
                && loanApplication.applicant!![0]!!.bankAccountEntity != null && bankOptions.isNotEmpty()
                && loanApplication.applicant!![0]!!.bankAccountEntity!!.bankId != null
            ) {
                // The saved id is kept as the selection even when no option matches it; in that
                // case the field and logo are left unchanged.
                selectedBankId = loanApplication.applicant!![0]!!.bankAccountEntity!!.bankId!!
                for (option in bankOptions) {
                    if (option.id == selectedBankId) {
                        option.text
                        findViewById<NewMultiView>(R.id.draneniaSelectionBankNameMv).editText.setText(option.text)
                        if (option.extra != null && option.extra!!.isNotEmpty()) {
                            // The logo URL comes from the option's extra, which onMasterDataLoaded
                            // fills with the item url or the view model source.
                            loadBankLogo(option.extra!!)
                        }
                        break
                    }
                }
            }
        if (draneniaMode == "")
        {
        }
        // finish() removes this screen after the help screen is launched.
        findViewById<MovableFloatingActionButton>(R.id.fab_help).setOnClickListener {
            HelpActivity.start(this,"")
            finish()
        }
        // Choosing statement upload stores mode "0", highlights this tile and resets the online
        // verification tile to its plain colours.
        findViewById<LinearLayout>(R.id.draneniaSelectionUploadBankStatmentLL).setOnClickListener {
            draneniaMode="0"
            findViewById<LinearLayout>(R.id.draneniaSelectionUploadBankStatmentLL).setBackgroundResource(R.drawable.btn_selected_grad_new)
            findViewById<LinearLayout>(R.id.draneniaSelectionOnlineVerifyLL).setBackgroundResource(0)
            findViewById<AppCompatTextView>(R.id.draneniaSelectionUploadBankStatTV).setTextColor(resources.getColor(R.color.white))
            findViewById<AppCompatImageView>(R.id.draneniaSelectionUploadBankStatIV).setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            findViewById<AppCompatTextView>(R.id.draneniaSelectionOnlineVerifyStatTV).setTextColor(resources.getColor(R.color.outerSpaceBlack))
            findViewById<AppCompatImageView>(R.id.draneniaSelectionOnlineVerifyStatIV).setColorFilter(ContextCompat.getColor(this, R.color.iconblue), PorterDuff.Mode.SRC_IN)


            // Next is enabled only when the bank field has text; otherwise the mode is still
            // stored, but a toast asks for a bank.
            if (findViewById<NewMultiView>(R.id.draneniaSelectionBankNameMv).textString.isNotEmpty())
            {
                val draneniaNextBt = findViewById<AppCompatButton>(R.id.draneniaSelectionNextBt)
                draneniaNextBt.isEnabled = true
                draneniaNextBt.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))


            }
            else
            {
                val error = resources.getString(R.string.noBankNameSelectedError)
                val toast = Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            }


        }
        // Mirrors the statement tile with mode "1", swapping which tile is highlighted.
        findViewById<LinearLayout>(R.id.draneniaSelectionOnlineVerifyLL).setOnClickListener {

            draneniaMode="1"
            findViewById<LinearLayout>(R.id.draneniaSelectionOnlineVerifyLL).setBackgroundResource(R.drawable.btn_selected_grad_new)
            findViewById<LinearLayout>(R.id.draneniaSelectionUploadBankStatmentLL).setBackgroundResource(0)
            findViewById<AppCompatTextView>(R.id.draneniaSelectionOnlineVerifyStatTV).setTextColor(resources.getColor(R.color.white))
            findViewById<AppCompatImageView>(R.id.draneniaSelectionOnlineVerifyStatIV).setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            findViewById<AppCompatTextView>(R.id.draneniaSelectionUploadBankStatTV).setTextColor(resources.getColor(R.color.outerSpaceBlack))
            findViewById<AppCompatImageView>(R.id.draneniaSelectionUploadBankStatIV).setColorFilter(ContextCompat.getColor(this, R.color.iconblue), PorterDuff.Mode.SRC_IN)

            if (findViewById<NewMultiView>(R.id.draneniaSelectionBankNameMv).textString.isNotEmpty())
            {
                val draneniaNextBt = findViewById<AppCompatButton>(R.id.draneniaSelectionNextBt)
                draneniaNextBt.isEnabled = true
                draneniaNextBt.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
            }
            else
            {
                val error = resources.getString(R.string.noBankNameSelectedError)
                val toast = Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            }

        }
    }
    /**
     * The loading indicator started here is dismissed at the end of onMasterDataLoaded, whatever
     * the outcome.
     */
    private fun loadMasterData(){
        showLoading()
        viewModel.getMasterData().observe(this) { masterDataList ->
            onMasterDataLoaded(masterDataList)
        }
    }
    private fun onMasterDataLoaded(masterDataList: List<MasterDataItem>?){

        // A null list keeps the previous bankOptions, which is still empty on the first load, and
        // the listeners are wired anyway, so preselection is skipped.
        if (masterDataList!=null){
            bankOptions = ArrayList()

            if(masterDataList.isNotEmpty()) {
                for (masterDataItem in masterDataList) {
                    for (item in masterDataItem.data!!) {
                        // The item id fills both of the first two Option arguments; a null item or
                        // id throws.
                        val option = Option(item!!.id!!, item.id!!, "")
                        // An item with no url gets the view model source as its extra, so
                        // loadBankLogo receives that value instead.
                        if(item.url!=null)
                        {
                            option.extra = item.url
                        } else {
                            option.extra=viewModel.getSource()
                        }
                        bankOptions.add(option)
                    }
                }
            }

        }
        setupClickListeners()
        dismissLoading()
    }
    /**
     * The comparison trims and lowercases, so " SUCCESS " counts as success; a null status and any
     * other text each show a toast, and no navigation happens in any branch.
     */
    private fun onStatementStatusLoaded(status: String?) {
        dismissLoading()
        if (status == null) {
            Toast.makeText(this, "During Statement Upload ui map to completed" + "" + "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
        else {
            if (status.lowercase().trim() != "Success".lowercase()) {
                Toast.makeText(this, "During Statement Upload ui map to completed:$status" , Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * An empty URL skips loading. Otherwise Glide decodes a 48 by 48 bitmap and places it to the
     * left of the bank field's text with 10 pixels of padding.
     */
    private fun loadBankLogo(url:String){
        if (url.isNotEmpty()){
            Glide.with(applicationContext)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>(48, 48) {
                    override fun onResourceReady(icon: Bitmap, transition: Transition<in Bitmap>?) {
                        val iconDrawable = BitmapDrawable(resources, icon)
                        val textView = findViewById<NewMultiView>(R.id.draneniaSelectionBankNameMv).editText
                        textView.compoundDrawablePadding = 10
                        textView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)


                    }
                })
                }

        }

    /**
     * Results other than RESULT_OK are ignored for all three request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == bankNameRequestCode) {
                // The picker must return an "Option" parcel in its extras; missing data or extras
                // throw here.
                val bankOption = data!!.extras!!.getParcelable<Option>("Option")
                // The field is filled with the option's id, and the same id becomes
                // selectedBankId.
                findViewById<NewMultiView>(R.id.draneniaSelectionBankNameMv).setEditTextData(bankOption?.id)
                selectedBankId = bankOption?.id!!
                // A new bank invalidates any earlier mode choice: both tiles are reset and Next is
                // disabled until a tile is tapped again.
                draneniaMode=""

                findViewById<LinearLayout>(R.id.draneniaSelectionOnlineVerifyLL).setBackgroundResource(0)
                findViewById<LinearLayout>(R.id.draneniaSelectionUploadBankStatmentLL).setBackgroundResource(0)
                findViewById<AppCompatTextView>(R.id.draneniaSelectionOnlineVerifyStatTV).setTextColor(resources.getColor(R.color.outerSpaceBlack))
                findViewById<AppCompatImageView>(R.id.draneniaSelectionOnlineVerifyStatIV).setColorFilter(ContextCompat.getColor(this, R.color.iconblue), PorterDuff.Mode.SRC_IN)
                findViewById<AppCompatTextView>(R.id.draneniaSelectionUploadBankStatTV).setTextColor(resources.getColor(R.color.outerSpaceBlack))
                findViewById<AppCompatImageView>(R.id.draneniaSelectionUploadBankStatIV).setColorFilter(ContextCompat.getColor(this, R.color.iconblue), PorterDuff.Mode.SRC_IN)

                findViewById<AppCompatButton>(R.id.draneniaSelectionNextBt).isEnabled=false
                findViewById<AppCompatButton>(R.id.draneniaSelectionNextBt).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_unselected_grad_new, null))

                // draneniaMode was cleared above, so this branch always prompts for a mode.
                if (draneniaMode.isBlank() || draneniaMode.isEmpty())
                {
                    val error = resources.getString(R.string.please_select_dranenia_mode)
                    val toast = Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                } else {
                    findViewById<AppCompatButton>(R.id.draneniaSelectionNextBt).isEnabled
                    findViewById<AppCompatButton>(R.id.draneniaSelectionNextBt).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new, null))
                }

                // A null extra becomes "", which makes loadBankLogo skip loading, so the previous
                // logo stays in place.
                bankLogoUrl = bankOption?.extra?:""
                loadBankLogo(bankLogoUrl)
            } else if(requestCode==netBankingRequestCode){
                // The "comingFrom" string is required in the extras and throws if it is absent;
                // only an empty value produces the failure toast.
                val comingFrom = data!!.extras!!.getString("comingFrom")!!
                if (comingFrom.isNotEmpty()) {

                }
                else {
                    Toast.makeText(this, "failed to verify net banking try again!", Toast.LENGTH_SHORT).show()
                }

            }
            else if(requestCode==statementRequestCode){
                // As with net banking, "comingFrom" must be present; a non-empty value means the
                // statement step finished.
                val comingFrom = data!!.extras!!.getString("comingFrom")!!
                if (comingFrom.isNotEmpty()) {

                    // This is the only path in this class that posts the step as completed.
                    markStepAsCompleted(comingFrom)
                } else {
                    Toast.makeText(this, "failed to upload statement try again!", Toast.LENGTH_SHORT).show()
                }
            }

        }

    }
    companion object
}
