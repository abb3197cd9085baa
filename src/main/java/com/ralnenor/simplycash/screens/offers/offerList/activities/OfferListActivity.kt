/*
 * Shows a loan application's offers and submits the one the applicant picks. onCreate reads the
 * intent extras and requests the offers. onOffersFetched then builds the list, shows the highest
 * amount, orders and labels the offers, sets the banner, and finally loads the loan application,
 * which fills the step ids and the offer and detail ids. A pick is either submitted at once or
 * sent through EditOfferActivity and submitted from onActivityResult. On success the flow moves to
 * bank account details or the bank verification success screen and this screen finishes.
 */
package com.ralnenor.simplycash.screens.offers.offerList.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.offerResponseModel.OfferModel
import com.ralnenor.simplycash.data.remote.offerResponseModel.OffersResponse
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity
import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity
import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import app.loanoffer.LoanOfferDialog
import dagger.android.AndroidInjection
import app.telnonix.TelnoNixApi
import app.offers.OffersAdapter
import offerlistener.OffersInterface
import app.ui.formatNow
import app.ui.formatRupees
import kotlin.math.ceil

class OfferListActivity : LoanUtilBaseActivity(), OffersInterface {

    /**
     * Every server request in this class goes through this object, so it must be set before
     * onCreate calls fetchOffers.
     */
    lateinit var viewModel: TelnoNixApi

    /**
     * Stays empty until the loan details arrive. applyVerificationUi runs before fetchLoanAppData,
     * so the events it fires send an empty status.
     */
    private var lifecycleStatus = ""


    private lateinit var mAdapter: OffersAdapter
    /**
     * This list is handed to OffersAdapter, and selectedOfferIndex indexes into it. It is refilled
     * in place whenever the shown set changes.
     */
    private val displayedOffers = ArrayList<OfferModel>()
    /**
     * allOffers and collapsedOffers are only filled when there are more than two offers. They are
     * the two sources the View/Hide toggle copies from.
     */
    private val allOffers = ArrayList<OfferModel>()
    private val collapsedOffers = ArrayList<OfferModel>()
    private var offersExpanded = false

    /**
     * Stays 0 when the intent has no appId, and then sendAnalytics skips its calls.
     */
    private var appId: Int = 0
    private var applicantId: Int = 0
    private var comeFrom = ""
    /**
     * Stays -1 until the loan details arrive; callSaveAPI sends it.
     */
    private var appVersionId = -1
    /**
     * This constant is passed as the shown step number to the rejected and success screens.
     */
    private val showStepNo = 4
    /**
     * The step fields keep -1 and 1 until fetchLoanAppData finds matching uiMap entries for step
     * ids "21", "19", "18" and "34".
     */
    private var stepId21 = -1
    private var stepSequenceNo21: Int = 1
    private var stepId19 = -1
    private var stepSequenceNo19: Int = 1
    private var stepId18 = -1
    private var stepId34 = -1
    /**
     * Set in onOffersFetched before any method reads it.
     */
    private lateinit var offersResponse: OffersResponse
    private lateinit var loanApplication: LoanApplication
    /**
     * -1 means no offer has been picked yet, and submitSelectedOffer then only shows a toast.
     */
    private var selectedOfferIndex = -1

    /**
     * These stay null unless the loan application carries loanDetail and loanOfferEntity ids; they
     * are passed to the quote calls either way.
     */
    private var loanDetailId: Int? = null
    private var loanOfferId: Int? = null


    lateinit var appPreferences: AppPreferences

    /**
     * The banner is shown only when applyVerificationUi finds unlockBanking set on a non-"Bank"
     * verification type.
     */
    private fun setupBannerClick() {
        findViewById<ImageView>(R.id.ivBanner).setOnClickListener {
            markUnlockCompleted()
        }
    }

    /**
     * Asks the server to mark steps 21 and 19 as completed, using the ids and sequence numbers
     * from fetchLoanAppData. It reads loanApplication.uiMap, so the loan details must already be
     * loaded. onUnlockStatusResult decides where to go next.
     */
    private fun markUnlockCompleted() {
        showLoading()

        viewModel.updateStatusToCompletedPostSanction(
            "Unlock_Via_Bank_LoanAppUpdate Mark As Complete",
            appId,
            applicantId,
            stepId21,
            stepId19,
            stepSequenceNo21,
            stepSequenceNo19,
            loanApplication.uiMap!!
        ).observe(this) { result ->
            onUnlockStatusResult(this, result)
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a zero or absent appId or applicantId leaves
     * the field at its default. A missing comeFrom leaves it empty.
     */
    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }
        if (intent.extras != null && intent.extras!!.getString("comeFrom") != null) {
            comeFrom = intent.extras!!.getString("comeFrom").toString()
        }
    }

    /**
     * Loads the loan application and stops this screen on a rejected status. Otherwise it records
     * the lifecycle status, app version, step ids and offer/detail ids that the submit, unlock and
     * event calls use later.
     */
    private fun fetchLoanAppData() {
        showLoading()
        viewModel.requestLoanDetails("TelnoNixListActivity-Get Loan App Details", appId)
            .observe(this) { loanDetails ->
                dismissLoading()
                // A null response and an error response both show a toast and close this screen.
                if (loanDetails != null) {
                    if (loanDetails.error != null) {
                        Toast.makeText(this, loanDetails.error!!, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        loanApplication = loanDetails
                        // The status is saved to preferences as well as kept in the field for the
                        // analytics calls.
                        appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)
                        lifecycleStatus = loanApplication.lifecycleStatus!!
                        // The rejection check ignores case. This screen is finished after the
                        // rejected screen is launched.
                        if (loanApplication.lifecycleStatus!!
                                .lowercase() == "Rejected".lowercase()
                        ) {
                            AppRejectedActivity.start(
                                this,
                                appId,
                                applicantId,
                                loanDetails.uiMap?.firstOrNull { it?.stepId == "21" }?.sequenceNo ?: stepSequenceNo21,
                                showStepNo,
                                resources.getString(R.string.loanRejectedMssg),
                                lifecycleStatus
                            )
                            finish()
                            return@observe
                        }
                        appVersionId = loanApplication.appVersionId!!
                        // Each loop keeps only the first uiMap entry whose stepId string matches;
                        // later duplicates are ignored.
                        if (loanDetails.uiMap!!.isNotEmpty()) {
                            for (i in loanDetails.uiMap!!) {
                                if (i!!.stepId!! == "21") {
                                    stepId21 = i.id!!
                                    stepSequenceNo21 = i.sequenceNo!!
                                    break
                                }
                            }
                            for (i in loanDetails.uiMap!!) {
                                if (i!!.stepId!! == "34") {
                                    stepId34 = i.id!!
                                    i.sequenceNo!!
                                    break
                                }
                            }
                            for (i in loanDetails.uiMap!!) {
                                if (i!!.stepId!! == "19") {
                                    stepId19 = i.id!!
                                    stepSequenceNo19 = i.sequenceNo!!
                                    break
                                }
                            }
                            for (i in loanDetails.uiMap!!) {
                                if (i!!.stepId!! == "18") {
                                    stepId18 = i.id!!
                                    i.sequenceNo!!
                                    break
                                }
                            }
                            loanDetails.uiMap!!.size
                        }
                        // When the screen was opened with comeFrom "onBack", step 21 is marked in
                        // progress again, using the id just found.
                        if (comeFrom == "onBack") {
                            markStepAsInProgressDuringPostSantion(
                                "TelnoNixListActivity-mark step as in progress",
                                appId,
                                applicantId,
                                stepId21,
                                stepSequenceNo21,
                                loanDetails.uiMap!!
                            )
                        }
                        if (loanApplication.loanOfferEntity != null && loanApplication.loanOfferEntity!!.id != null) loanOfferId =
                            loanApplication.loanOfferEntity!!.id!!
                        if (loanApplication.loanDetail != null && loanApplication.loanDetail!!.id != null) loanDetailId =
                            loanApplication.loanDetail!!.id!!
                    }
                } else {
                    Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
            }
    }

    /**
     * The response goes to onOffersFetched, which drives the rest of the screen setup.
     */
    private fun fetchOffers() {
        showLoading()
        viewModel.getOffers(
            appId
        ).observe(this) { response ->
            onOffersFetched(this, response)
        }
    }

    /**
     * Starts at 0.0 and keeps the largest offeredLoanAmount across requested and best offers. For
     * example, 50000 requested and 80000 and 65000 best gives 80000.0.
     */
    private fun showApprovedAmount() {
        var maxApprovedAmount = 0.0
        for (i in offersResponse.requestedOffer!!) {
            if (i.offeredLoanAmount > maxApprovedAmount) maxApprovedAmount =
                i.offeredLoanAmount
        }
        for (i in offersResponse.bestAvailableOffers!!) {
            if (i.offeredLoanAmount > maxApprovedAmount) maxApprovedAmount =
                i.offeredLoanAmount
        }
        // The dialog shows the raw Double text, e.g. "₹ 80000.0", while tvAmount uses
        // formatRupees.
        LoanOfferDialog("\u20B9 $maxApprovedAmount").show(supportFragmentManager, "")
        findViewById<TextView>(R.id.tvAmount).text = maxApprovedAmount.formatRupees()
        findViewById<TextView>(R.id.tvCongratulations).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv1).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvAmount).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBg).visibility = View.VISIBLE
    }

    /**
     * Orders the offers as best, then applied, then the remaining best offers, and gives each a
     * label. With more than two offers it shows only the first two, behind a View/Hide toggle.
     */
    private fun populateOffers() {
        var appliedOffer: OfferModel? = null
        // Every requested offer whose amount equals minimumLoanAmount is labelled "Applied
        // Amount". If several match, the last one becomes appliedOffer.
        for (i in offersResponse.requestedOffer!!) {
            val offeredAmount = i.offeredLoanAmount
            val minimumAmount = offersResponse.minimumLoanAmount
            if (offeredAmount == minimumAmount) {
                i.label = "Applied Amount"
                appliedOffer = i
            }
        }

        var tempGreatestOffer: OfferModel? = null
        val tempOffers = ArrayList<OfferModel>()

        if (offersResponse.bestAvailableOffers!!.isNotEmpty()) {
            val bestOffers = offersResponse.bestAvailableOffers!!

            // Sorted by amount, then tenure, highest first
            val sortedOffers = bestOffers.sortedWith(
                compareBy<OfferModel> { it.offeredLoanAmount }.thenBy { it.tenure }
            ).reversed()
            tempGreatestOffer = sortedOffers[0]

            for (j in 1 until sortedOffers.size) {
                sortedOffers[j].label = "None"
                tempOffers.add(sortedOffers[j])
            }
        }

        if (tempGreatestOffer != null) {
            // For example, a best offer of 80000 against a requested 60000 is "Recommended". An
            // equal or lower best offer with no applied offer is "Eligible Amount".
            if (appliedOffer != null || tempGreatestOffer.offeredLoanAmount > tempGreatestOffer.requestedLoanAmount) {
                tempGreatestOffer.label = "Recommended"
            } else {
                tempGreatestOffer.label = "Eligible Amount"
            }

            displayedOffers.add((tempGreatestOffer))
        }

        if (appliedOffer != null) {
            displayedOffers.add(appliedOffer)
        }
        if (tempOffers.size > 0) {
            displayedOffers.addAll(tempOffers)
        }

        // For example, with four offers the list first shows two, and "View Offers" expands it to
        // all four.
        if (displayedOffers.size > 2) {
            findViewById<TextView>(R.id.tvViewOffers).visibility = View.VISIBLE
            allOffers.addAll(displayedOffers)
            collapsedOffers.add(displayedOffers[0])
            collapsedOffers.add(displayedOffers[1])
            offersExpanded = false

            findViewById<TextView>(R.id.tvViewOffers).text = "View Offers"
            findViewById<TextView>(R.id.tvViewOffers).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_down_arrow,
                0
            )

            // displayedOffers is the list given to OffersAdapter in setupOffersList, so it is
            // cleared and refilled rather than replaced.
            displayedOffers.clear()
            displayedOffers.addAll(collapsedOffers)
            mAdapter.notifyDataSetChanged()


            // offersExpanded tracks which set is shown. Each tap flips it and swaps the label,
            // arrow icon and list contents.
            findViewById<TextView>(R.id.tvViewOffers).setOnClickListener {
                if (offersExpanded) {
                    offersExpanded = false
                    findViewById<TextView>(R.id.tvViewOffers).text = "View Offers"
                    findViewById<TextView>(R.id.tvViewOffers).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_down_arrow,
                        0
                    )
                    displayedOffers.clear()
                    displayedOffers.addAll(collapsedOffers)
                    mAdapter.notifyDataSetChanged()
                } else {
                    offersExpanded = true
                    findViewById<TextView>(R.id.tvViewOffers).text = "Hide Offers"
                    findViewById<TextView>(R.id.tvViewOffers).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_up_arrow,
                        0
                    )
                    displayedOffers.clear()
                    displayedOffers.addAll(allOffers)
                    mAdapter.notifyDataSetChanged()
                }
            }
        } else {
            findViewById<TextView>(R.id.tvViewOffers).visibility = View.GONE
        }

        // Covers the case of two or fewer offers, where the branch above does not notify.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Sends the picked offer's amount, fee without GST, EMI and tenure as a quote summary.
     * inProgressUiMapId is stepId34 for Bureau verification and stepId18 otherwise, as chosen by
     * onOfferSelected.
     */
    fun submitSelectedOffer(inProgressUiMapId: Int) {
        showLoading()
        if (selectedOfferIndex != -1) {
            viewModel.getLoanQuoteSummary(
                appId,
                applicantId,
                stepId21,
                inProgressUiMapId,
                loanDetailId,
                loanOfferId,
                1,
                displayedOffers[selectedOfferIndex].offeredLoanAmount,
                displayedOffers[selectedOfferIndex].procFeeAmountWithoutGst,
                displayedOffers[selectedOfferIndex].emi,
                displayedOffers[selectedOfferIndex].tenure.toDouble(),
                ceil(displayedOffers[selectedOfferIndex].roi * 12)
            ).observe(this) { result ->
                onBankVerificationResult(this, result)
            }
        } else Toast.makeText(
            this,
            resources.getString(R.string.selectLoanOffer),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun submitEditedOffer(
        inProgressUiMapId: Int,
        loanAmount: String?,
        emi: String?,
        tenure: String?,
        processingFeeAmount: String?,
        totalRepaymentAmount: String?,
        procFeeValue: String?,
        roi: String?
    ) {
        showLoading()
        viewModel.getLoanQuoteText(
            appId,
            applicantId,
            stepId21,
            inProgressUiMapId,
            loanDetailId,
            loanOfferId,
            1,
            loanAmount.toString().toDouble(),
            emi.toString().toDouble(),
            tenure.toString().toDouble(),
            processingFeeAmount.toString().toDouble(),
            totalRepaymentAmount.toString().toDouble(),
            procFeeValue.toString().toDouble(),
            roi.toString().toDouble()
        ).observe(this) { result ->
            onEditedOfferSaved(this, result)
        }
    }

    /**
     * The result counts as success when it equals "success" after trimming, ignoring case, so "
     * SUCCESS " passes. Bureau verification (case-insensitive) goes to bank account details, and
     * any other type goes to the verification success screen. Either way the END analytics are
     * sent and this screen finishes. Any other text is shown as a toast.
     */
    private fun onBankVerificationResult(activity: OfferListActivity, result: String?) {
        activity.dismissLoading()
        if (result != null) {
            if (result.lowercase().trim() == "Success".lowercase()) {
                if(activity.offersResponse.verificationType.equals("Bureau",true)){
                    BankAccountDetailsActivity.start(activity, activity.appId, activity.applicantId)
                } else {
                    BankVerificationSuccessActivity.start(
                        activity,
                        activity.appId,
                        activity.applicantId,
                        activity.stepSequenceNo21,
                        activity.showStepNo,
                        "OfferScreen"
                    )
                }
                activity.sendAnalytics("end")
                activity.finish()
            } else {
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The order of calls matters. setupOffersList creates mAdapter, which populateOffers notifies,
     * and offersResponse must be set before the display steps read it. The loan details are
     * requested only after the offers are shown. A null response only shows a toast and leaves the
     * screen open.
     */
    private fun onOffersFetched(activity: OfferListActivity, response: OffersResponse?) {
        if (response != null) {
            activity.dismissLoading()
            activity.offersResponse = response
            activity.setupOffersList()
            activity.showApprovedAmount()
            activity.populateOffers()
            activity.applyVerificationUi()
            activity.fetchLoanAppData()
        } else {
            activity.dismissLoading()
            val message = activity.resources.getString(R.string.somethingWentWrongError)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On success it opens bank selection, finishes this screen, and then fires the unlock events.
     * Failures show a toast prefixed with a fixed message.
     */
    private fun onUnlockStatusResult(activity: OfferListActivity, result: String?) {
        activity.dismissLoading()
        if (result != null) {
            if (result.lowercase().trim() == "Success".lowercase()) {

                NewBankSelectionActivity.start(
                    activity,
                    activity.appId,
                    activity.applicantId
                )

                activity.finish()
                activity.moengageEvents(
                    "TelnoNixListActivity",
                    "38_3_Need_Higher_Loan",
                    "Unlocking_Higher_Amount",
                    activity.lifecycleStatus,
                )
                activity.trackEvent("Offer List Screen", "Need_Higher_Loan_38_3", "Unlocking_Higher_Amount")
                activity.callSaveAPI("Offer List Screen", "38_3_Need_Higher_Loan", "Unlocking_Higher_Amount")
            } else {
                Toast.makeText(
                    activity,
                    "During Statement Upload ui map to completed:$result",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                activity,
                "During Statement Upload ui map to completedSomething went wrong !,please try again",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Stays silent on success; any other text, or null, is shown as a toast.
     */
    private fun onSaveEventResult(activity: OfferListActivity, result: String?) {
        activity.dismissLoading()
        if (result != null) {
            if (result.trim().lowercase() != "Success".lowercase()) {
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Routes the same way as onBankVerificationResult, but for edited offers submitted through
     * submitEditedOffer.
     */
    private fun onEditedOfferSaved(activity: OfferListActivity, result: String?) {
        activity.dismissLoading()
        if (result != null) {
            if (result.lowercase().trim() == "Success".lowercase()) {
                if(activity.offersResponse.verificationType.equals("Bureau",true)){
                    BankAccountDetailsActivity.start(activity, activity.appId, activity.applicantId)
                } else {
                    BankVerificationSuccessActivity.start(
                        activity,
                        activity.appId,
                        activity.applicantId,
                        activity.stepSequenceNo21,
                        activity.showStepNo,
                        "OfferScreen"
                    )
                }
                activity.sendAnalytics("end")
                activity.finish()
            } else {
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()

        }

    }

    /**
     * Does nothing unless appId is positive. Any state other than "start" (case-insensitive) sends
     * END.
     */
    private fun sendAnalytics(state: String) {
        if (appId > 0) {
            if (state.equals("start", ignoreCase = true)) {
                viewModel.sendAnalyticsData(
                    "TelnoNixListActivity",
                    appId,
                    "OfferList",
                    "OFFER_SELECTION",
                    "START",
                    null
                )
            } else {
                viewModel.sendAnalyticsData(
                    "TelnoNixListActivity",
                    appId,
                    "OfferList",
                    "OFFER_SELECTION",
                    "END",
                    null
                )
            }
        }
    }

    /**
     * Must run before populateOffers, because that method calls notifyDataSetChanged on mAdapter.
     */
    private fun setupOffersList() {
        mAdapter = OffersAdapter(this, this, displayedOffers)
        val recyclerView = findViewById<RecyclerView>(R.id.rvOffers)

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = mAdapter
    }

    private fun applyVerificationUi() {
        // This check is case-sensitive, unlike the "Bureau" checks elsewhere. A null type falls
        // into the else branch and fires the bureau-surrogate events.
        if (offersResponse.verificationType != null && offersResponse.verificationType == "Bank") {
            findViewById<TextView>(R.id.tvBannerTitle).visibility = View.GONE
            findViewById<ImageView>(R.id.ivBanner).visibility = View.GONE
        } else {
            if (offersResponse.unlockBanking) {
                findViewById<TextView>(R.id.tvBannerTitle).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivBanner).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvBannerTitle).visibility = View.GONE
                findViewById<ImageView>(R.id.ivBanner).visibility = View.GONE
            }
            moengageEvents(
                "TelnoNixListActivity",
                "38_2_BS_Offer",
                "Offer_From_Bureau_Surrogate",
                lifecycleStatus,
            )

            trackEvent("Offer List Screen", "BS_Offer_38_2", "Offer_From_Bureau_Surrogate")
            callSaveAPI("Offer List Screen", "38_2_BS_Offer", "Offer_From_Bureau_Surrogate")
        }
    }

    /**
     * Builds and sends a screen event record. The hardware id is passed through enc only when it
     * is non-empty and does not contain "Null"; otherwise it stays "Null". An empty device id is
     * sent as "".
     */
    private fun callSaveAPI(screenName: String, screenStage: String, screenStatus: String) {
        var deviceId: String? = ""
        var uniqueHardwareId: String? = "Null"
        var currentDate: String? = null
        try {
            currentDate = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            uniqueHardwareId = appPreferences.deviceIMEI
            if (uniqueHardwareId != null && !uniqueHardwareId.contains("Null") && uniqueHardwareId != "") uniqueHardwareId =
                enc(uniqueHardwareId)
            deviceId = appPreferences.deviceId
            if (deviceId.isNullOrEmpty()) deviceId = "" else deviceId =
                enc(appPreferences.deviceId)
        } catch (e: Exception) {
        }
        // The !! reads require the user id, product id, AppsFlyer id and app store in preferences
        // to be non-null, or this throws NullPointerException.
        viewModel.saveEventAPI(
            appId,
            appVersionId,
            applicantId,
            appPreferences.user?.authToken?.userId!!,
            appPreferences.productId!!,
            appPreferences.wlhAppId,
            deviceId!!,
            screenName,
            screenStage,
            screenStatus,
            uniqueHardwareId!!,
            appPreferences.appFlyerId!!,
            "",
            currentDate!!,
            appPreferences.currentAppStore!!,
            lifecycleStatus
        ).observe(this) { s ->
            onSaveEventResult(this, s)
        }

    }

    /**
     * Called by OffersAdapter through OffersInterface. The condition reduces to offered amount ≤
     * minimumLoanAmount, or minimum equal to 0.0. For example, with a minimum of 50000, an offer
     * of 50000 is submitted directly and 80000 opens the edit screen. A minimum of 0.0 always
     * submits directly.
     */
    override fun onOfferSelected(position: Int, type: Int) {
        selectedOfferIndex = position
        if (displayedOffers[position].offeredLoanAmount < offersResponse.minimumLoanAmount ||
            (displayedOffers[position].offeredLoanAmount == offersResponse.minimumLoanAmount || offersResponse.minimumLoanAmount == 0.0)
        ) {
            if (offersResponse.verificationType.equals("Bureau",true)) {
                submitSelectedOffer(stepId34)
            } else {
                submitSelectedOffer(stepId18)
            }
        } else {
            // Request code 1000 is the one onActivityResult checks for.
            EditOfferActivity.startForResult(
                this,
                1000,
                appId,
                applicantId,
                offersResponse.minimumLoanAmount,
                displayedOffers[position].offeredLoanAmount,
                displayedOffers[position].tenure,
                displayedOffers[position].procFeeAmount,
                displayedOffers[position].roi,
                offersResponse.procFeeType,
                offersResponse.procFeeValue
            )
        }
    }

    /**
     * Only a RESULT_OK reply to request 1000 is handled, and its data and extras must be present.
     * A blank processing fee becomes "0.0". procFeeValue is taken from offersResponse, not from
     * the returned data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            val loanAmount = data!!.extras!!.getString("loanAmount")
            val emi = data.extras!!.getString("emi")
            val tenure = data.extras!!.getString("tenure")
            val processingFeeAmount: String? =
                if (!data.extras!!.getString("processingFeeAmount").isNullOrBlank()) {
                    data.extras!!.getString("processingFeeAmount")
                } else {
                    "0.0"
                }
            val totalRepaymentAmount = data.extras!!.getString("totalRepaymentAmount")
            val roi = data.extras!!.getString("roi")
            val procFeeValue = offersResponse.procFeeValue.toString()
            "$loanAmount  $emi  $tenure  $processingFeeAmount  $totalRepaymentAmount  $procFeeValue"

            // The Bureau type submits against step 34 and any other type against step 18, matching
            // onOfferSelected.
            if (offersResponse.verificationType.equals("Bureau",true)) {
                submitEditedOffer(
                    stepId34,
                    loanAmount,
                    emi,
                    tenure,
                    processingFeeAmount,
                    totalRepaymentAmount,
                    procFeeValue,
                    roi
                )
            } else {
                submitEditedOffer(
                    stepId18,
                    loanAmount,
                    emi,
                    tenure,
                    processingFeeAmount,
                    totalRepaymentAmount,
                    procFeeValue,
                    roi
                )
            }
        }
    }

    override fun getAppIdValue(): Int? {
        return appId
    }

    /**
     * The cast requires viewModel to be a LoanUtilViewModel; otherwise it throws
     * ClassCastException.
     */
    override fun getViewModelValue(): LoanUtilViewModel? {
        // The cast requires the injected TelnoNixApi instance to also be a LoanUtilViewModel,
        // otherwise it throws ClassCastException.
        return viewModel as LoanUtilViewModel
    }

    /**
     * Back never takes the default route here; it calls logOutDialog instead.
     */
    override fun onBackPressed() {
        logOutDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel and appPreferences are set before
        // anything uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_offers)
        setupBannerClick()
        // Must run before sendAnalytics, which skips its calls while appId is still 0.
        fetchIntentData()
        sendAnalytics("start")
        fetchOffers()
    }

    companion object {
        /**
         * The launch intent carries appId, applicantId and comeFrom.
         */
        fun start(from: Activity, appId: Int, applicantId: Int, comeFrom: String) {
            // These extra keys are the ones fetchIntentData reads.
            val intent = Intent(from, OfferListActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)
            intent.putExtra("comeFrom", comeFrom)
            from.startActivity(intent)
        }
    }
}
