/*
 * Shows the loan offers for one application and carries the chosen offer through two server calls.
 * onCreate reads appId and applicantId from the intent and asks for loan details. When they
 * arrive, onLoanApplicationLoaded either sends a rejected application to AppRejectedActivity, or
 * records step ids from uiMap and asks for the offer list, which onOffersLoaded puts into a
 * RecyclerView. Tapping an offer enables Next. Next calls selectOffer, a "success" reply triggers
 * submitOffer, and a "success" reply to that opens BankVerificationSuccessActivity. Results come
 * back through observed view-model streams, so fields set in one callback are what later calls
 * send.
 */
package com.ralnenor.simplycash.screens.offerScreen

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.data.remote.loan.model.OfferListData
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_offer_screen.*
import app.offer.ui.OfferAdapter
import app.offer.ui.OfferViewModelBase
import app.ui.UiMapNavigator
import app.ui.formatNow
import app.ui.hide
import app.ui.show

class OfferScreenActivity : LoanUtilBaseActivity(), OfferAdapter.OfferSelectionListener {


    /**
     * Stays 0 unless the intent carries a non-zero appId; sendAnalytics sends nothing while it is
     * 0.
     */
    private var appId = 0
    private var applicantId = 0
    /**
     * Set from the loan application's loanOfferEntity id when there is one, and passed as is,
     * possibly null, to submitOffer.
     */
    private var loanOfferId: Int? = null
    /**
     * Starts from preferences in onCreate and is replaced by the loaded application's status.
     */
    private var lifeCycleStatus = ""
    /**
     * Stays -1 until onLoanApplicationLoaded sets it, and callSaveAPI sends whatever value it
     * holds when called.
     */
    private var appVersionId = -1
    /**
     * These three are filled from uiMap in onLoanApplicationLoaded; if no entry has the matching
     * stepId, the defaults shown here go to submitOffer and the next screens.
     */
    private var step21SequenceNo = 1
    private var step21Id = -1
    private var step18Id = -1
    /**
     * Passed as the step number to whichever screen follows, the rejected screen or bank
     * verification.
     */
    private val showStepNo = 4

    /**
     * OfferAdapter calls this with the tapped row's position and the offer's id; selectedId is the
     * id that selectOffer later sends.
     */
    override fun onOfferSelected(position: Int, id: Int) {
        this.selectedPosition = position
        this.selectedId = id
        offerListNextBt.isEnabled = true
        offerListNextBt.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_selected_grad_new))
        // Picking an offer only records it. The Next button saves it, and a successful save in
        // onSelectOfferResult goes on to submitOffer.
    }


    @Inject
    lateinit var appPreferences: AppPreferences
    private var offers = arrayListOf<OfferListData>()
    /**
     * -1 means nothing has been picked yet. saveSelectedOffer calls the server only when both are
     * set.
     */
    private var selectedPosition = -1
    private var selectedId = -1

    @Inject lateinit var viewModel: OfferViewModelBase

    companion object {

    }
    private lateinit var loanApplication: LoanApplication
    /**
     * Logs one step event to the server. The IMEI is encrypted with enc only when it is non-empty
     * and does not contain "Null", otherwise the stored value is sent unchanged. The device id is
     * encrypted only when present. If anything here throws, the values assigned before the throw
     * are kept.
     */
    private fun callSaveAPI(stepName: String, spiceTag: String, fieldName: String) {
        var deviceIdEncrypted= ""
        var imeiId="Null"
        var currentDate: String? = null
        try {
            currentDate = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            if (appPreferences.deviceIMEI!=null&&!appPreferences.deviceIMEI.contains("Null")&&appPreferences.deviceIMEI!=""){
                imeiId=this.enc(appPreferences.deviceIMEI)
            }else{
                imeiId=appPreferences.deviceIMEI
            }
            if (!appPreferences.deviceId.isNullOrEmpty()) {
                deviceIdEncrypted = this.enc(appPreferences.deviceId)
            }
        } catch (e: Exception) {

        }
        // Requires a logged-in user with a userId and stored productId, appFlyerId and
        // currentAppStore; each is asserted non-null with !! and throws if missing.
        val userId = appPreferences.user?.authToken?.userId
        viewModel.saveEventAPI(appId, appVersionId, applicantId, userId!!, appPreferences.productId!!, appPreferences.wlhAppId,
            deviceIdEncrypted,
            stepName, spiceTag, fieldName, imeiId,appPreferences.appFlyerId!!,
            "", currentDate!!, appPreferences.currentAppStore!!, lifeCycleStatus
        ).observe(this) { onSaveEventResult(this, it) }

    }

    override fun getAppIdValue(): Int? {
        return appId
    }

    /**
     * The cast succeeds only if the injected OfferViewModelBase is a LoanUtilViewModel; otherwise
     * it throws ClassCastException.
     */
    override fun getViewModelValue(): LoanUtilViewModel? {
        return viewModel as LoanUtilViewModel
    }


    /**
     * Bundle.getInt returns 0 for a missing key, so a missing or zero id leaves the field at its
     * default of 0.
     */
    private fun fetchIntentData() {
        if (intent.extras != null) {
            if (intent.extras!!.getInt("appId") != 0) {
                appId = intent.extras!!.getInt("appId")
            }
        }
        if (intent.extras != null) {
            if (intent.extras!!.getInt("applicantId") != 0) {
                applicantId = intent.extras!!.getInt("applicantId")
            }
        }
    }

    private fun fetchLoanAppData() {
        this.showLoading()
        val result = viewModel.requestLoanDetails("OfferListScreen-Get Loan App Details",appId)
        result.observe(this) { onLoanApplicationLoaded(this, it) }
    }

    /**
     * Clears offers before the request so that a reload does not append to an older list.
     */
    private fun loadOffers() {
        this.showLoading()
        offers = arrayListOf<OfferListData>()
        val data = viewModel.getOfferList(appId)
        data.observe(this) { onOffersLoaded(this, it) }
    }

    /**
     * Each non-empty result builds a new OfferAdapter over the activity's offers list. An empty
     * list hides the title and sets no adapter. A null result also shows a generic error toast.
     */
    private fun onOffersLoaded(activity: OfferScreenActivity, data: List<OfferListData>?) {
        activity.dismissLoading()
        if (data != null) {
            if (data.isNotEmpty()) {
                data.forEach {
                    activity.offers.add(it)
                }
                activity.offerlistTitleTv.show()
                val adapter = OfferAdapter(activity,activity.offers)
                activity.offerListRV.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                activity.offerListRV.isNestedScrollingEnabled=true
                activity.offerListRV.adapter = adapter;

                activity.offers.size.toString()
            } else {
                activity.offerlistTitleTv.hide()
            }
        } else {
            activity.offerlistTitleTv.hide()
            Toast.makeText(activity, activity.resources?.getString(R.string.somethingWentWrongError), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A result carrying an error shows that error and closes the screen. Otherwise the lifecycle
     * status is saved to preferences and kept in lifeCycleStatus before anything else is checked.
     */
    private fun onLoanApplicationLoaded(activity: OfferScreenActivity, data: LoanApplication?) {
        activity.dismissLoading()
        if (data != null) {
            if (data.error != null) {
                Toast.makeText(activity, data.error!!, Toast.LENGTH_SHORT).show()
                activity.finish()
            } else {
                activity.loanApplication = data
                activity.appPreferences.saveLoanAppLifeCycleStatus(activity.loanApplication.lifecycleStatus)
                activity.lifeCycleStatus = activity.loanApplication.lifecycleStatus!!
                // Both sides are lowercased, so "REJECTED" and "rejected" both match.
                if (activity.loanApplication.lifecycleStatus!!.lowercase() ==
                    "Rejected".lowercase()
                ) {
                    val message = activity.resources.getString(R.string.loanRejectedMssg)
                    // The step-21 sequence number is read from uiMap here, and this method returns
                    // after starting the rejected screen.
                    data.uiMap?.firstOrNull { it?.stepId == "21" }?.sequenceNo?.let { activity.step21SequenceNo = it }
                    AppRejectedActivity.start(
                        activity,
                        activity.appId,
                        activity.applicantId,
                        activity.step21SequenceNo,
                        activity.showStepNo,
                        message,
                        activity.lifeCycleStatus )
                    activity.finish()
                    return
                }

                // Past this point appVersionId and uiMap are asserted non-null with !!.
                activity.appVersionId = activity.loanApplication.appVersionId!!

                if (data.uiMap!!.isNotEmpty()) {
                    // only the first matching step is taken
                    for (item in data.uiMap) {
                        // Example: for uiMap entries with stepIds "18" and "21", step18Id and
                        // step21Id take those entries' ids, and step21SequenceNo takes the "21"
                        // entry's sequenceNo.
                        if (item!!.stepId!! == "21") {
                            activity.step21Id = item.id!!
                            activity.step21SequenceNo = item.sequenceNo!!
                            break
                        }
                    }
                    for (item in data.uiMap) {
                        if (item!!.stepId!! == "18") {
                            activity.step18Id = item.id!!
                            val sequenceNo = item.sequenceNo!!
                            break
                        }
                    }

                    data.uiMap.size
                }

                // Offers are requested only for an application that loaded without an error and is
                // not rejected.
                activity.loadOffers()
                // If the application has no offer entity or no id, loanOfferId stays null.
                if (activity.loanApplication.loanOfferEntity != null) {
                    if (activity.loanApplication.loanOfferEntity?.id != null) {
                        activity.loanOfferId = activity.loanApplication.loanOfferEntity?.id
                    }
                }
            }
        } else {
            // A null result means the details could not be fetched, so the screen closes.
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }

    /**
     * Runs from onCreate after the loan-details request starts. The event calls here use the
     * lifeCycleStatus and appVersionId held at that moment. The toolbar marks the first four steps
     * as done and the fifth as current. Next stays disabled until onOfferSelected enables it.
     */
    fun init() {
        //Mooengage events
        moengageEvents("OfferListScreen", "54_ON_OFFER_SCREEN", "Choose our final offer and proceed", lifeCycleStatus)
        trackEvent("Offer Screen","ON_OFFER_SCREEN_54","Choose our final offer and proceed")
        callSaveAPI("Offer Screen", "54_ON_OFFER_SCREEN", "Choose our final offer and proceed")

        stepProgressToolbarTitle.text = resources.getString(R.string.offer)
        stepProgressToolbarInfoTextTv.text = "75% completed"
        stepProgressToolbarInfoTextTv.setTextColor(resources.getColor(R.color.appBlue))
        circle1.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle2.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view2.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle3.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view3.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle4.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))
        view4.setBackgroundColor(resources.getColor(R.color.appBlue))
        circle5.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third,null))

        stepProgressToolbarHelpBt.setOnClickListener { this.onHelpClicked(it) }
        stepProgressToolbarBackBt.hide()
        offerListNextBt.isEnabled = false
        offerListNextBt.setOnClickListener { this.onNextClicked(it) }
        fab_help.setOnClickListener { this.onFabHelpClicked(it) }
    }

    override fun onBackPressed() {
        // Until the loan application has loaded, back behaves as it normally does.
        if (!::loanApplication.isInitialized) {
            super.onBackPressed()
            return
        }
        try {
        // Once loanApplication has loaded, navigation happens only through UiMapNavigator.
        UiMapNavigator.goBackByStepId(this, loanApplication,
            "21",appId, applicantId)
        } catch (e: Exception) {
            // A failure during step navigation is only logged, so the user stays on this screen.
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate and before appPreferences is read;
        // getLifeCycleStatus is asserted non-null.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_screen)
        lifeCycleStatus = appPreferences.getLifeCycleStatus()!!
        fetchIntentData()
        fetchLoanAppData()
        init()
        // START is sent here; END is sent only after a successful submit in onSubmitResult.
        this.sendAnalytics("start")
    }

    private fun onNextClicked(view: View) {
        // The button is disabled until an offer is picked, so this check also guards against calls
        // made before then.
        if (offerListNextBt.isEnabled) {
            saveSelectedOffer()
        }
    }

    /**
     * Any flag that starts with "start", ignoring case, sends START; every other flag sends END.
     * Nothing is sent while appId is 0 or less.
     */
    private fun sendAnalytics(flag: String) {
        if (this.appId > 0) {
                if (flag.startsWith("start", ignoreCase = true)) {
                    viewModel.sendAnalyticsData("OfferListScreen", appId, "OfferList", "OFFER_SELECTION", "START", null)
                } else {
                    viewModel.sendAnalyticsData("OfferListScreen", appId, "OfferList", "OFFER_SELECTION", "END", null)
                }
        }
    }


    /**
     * Opens help and finishes this activity, removing it from the back stack.
     */
    private fun onFabHelpClicked(view: View) {
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * Sends the step ids found in uiMap, the application's loanOfferId and 1 as the last argument;
     * the reply goes to onSubmitResult.
     */
    fun submitOffer() {
        this.showLoading()
        if (selectedPosition != -1) {
            val result = viewModel.submitOffer(appId, applicantId, step21Id, step18Id, loanOfferId, 1)
            result.observe(this) { onSubmitResult(this, it) }
        } else {
            Toast.makeText(this, resources.getString(R.string.selectLoanOffer), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The loading indicator is shown before the check. The server call needs both a picked
     * position and an offer id.
     */
    fun saveSelectedOffer() {
        this.showLoading()
        if (selectedPosition != -1 && selectedId != -1) {
            val result = viewModel.selectOffer(appId, selectedId)
            result.observe(this) { onSelectOfferResult(this, it) }
        }
    }


    /**
     * Same as the floating help button: open help and finish this screen.
     */
    private fun onHelpClicked(view: View) {
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * A null result shows a generic error. Any other reply that is not success is shown to the
     * user as it is.
     */
    private fun onSubmitResult(activity: OfferScreenActivity, data: String?) {
        activity.dismissLoading()
        if (data != null) {
            // The reply is trimmed and compared case-insensitively. Only "success" moves on to
            // bank verification, which gets showStepNo 4 and the step-21 sequence number.
            if (data.lowercase().trim() == "Success".lowercase()) {
                activity.sendAnalytics("end")
                BankVerificationSuccessActivity.start(activity, activity.appId, activity.applicantId, activity.step21SequenceNo, activity.showStepNo, "OfferScreen")
                activity.finish()
            } else {
                Toast.makeText(activity, data, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a trimmed, case-insensitive "success" goes on to submitOffer, which starts its own
     * loading indicator. Any other reply is shown as a toast, and the user stays on the offer
     * list.
     */
    private fun onSelectOfferResult(activity: OfferScreenActivity, data: String?) {
        activity.dismissLoading()
        if (data != null) {
            if (data.trim().lowercase() == "Success".lowercase()) {
                activity.submitOffer()
            } else {
                Toast.makeText(activity, data, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles the reply to callSaveAPI. Success is silent, while any other reply or a null result
     * is shown as a toast.
     */
    private fun onSaveEventResult(activity: OfferScreenActivity, result: String?) {
        activity.dismissLoading()
        if (result != null) {
            if (result.trim().lowercase() != "Success".lowercase()) {
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
    }
}
