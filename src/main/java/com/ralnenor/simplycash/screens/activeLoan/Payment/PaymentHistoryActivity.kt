/*
 * Shows the payment history of one loan application as a list, with four tabs that filter it by
 * transaction status. start() passes the application id as an intent extra, and onCreate reads it
 * before wiring the toolbar and tabs and loading the "All" view. Each tab click calls loadPayments
 * with a filter key and then restyles the four tabs so that only the clicked one looks selected.
 * loadPayments observes the provider's result for appId, and handleResponse parses that JSON
 * string, keeps the records that match the filter, and either binds a RecyclerView adapter or
 * shows the empty-state text.
 */
package com.ralnenor.simplycash.screens.activeLoan.Payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.payment.PaymentHistoryAdapter
import app.payment.PaymentHistoryProvider
import app.resources2.ViewIds
import app.ui.hide
import app.ui.setTextViewDrawableColor
import app.ui.show

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.remote.loan.model.PaymentHistoryModelNew
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

import org.json.JSONObject

import dagger.android.AndroidInjection

class PaymentHistoryActivity : LoanUtilBaseActivity() {

    /**
     * Stays -1 when no usable id arrives: Bundle.getInt returns 0 for a missing key, and
     * fetchIntentData skips 0, so a missing extra and an explicit 0 both leave -1.
     */
    private var appId: Int = -1
    /**
     * Rebuilt from scratch on every response, so it holds only the records that passed the most
     * recent filter.
     */
    private var paymentHistories: ArrayList<PaymentHistoryModelNew>? = null
    /**
     * Being lateinit, it must be assigned before inits calls loadPayments, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentHistoryProvider
    /**
     * Returns null, so this screen hands the base class no LoanUtilViewModel and fetches its data
     * through viewModel instead.
     */
    override fun getViewModelValue(): LoanUtilViewModel? {
        return null
    }

    /**
     * Gives the base class the id read from the intent, which is -1 when none was supplied.
     */
    override fun getAppIdValue(): Int? {
        return appId
    }

    companion object {

        /**
         * The "AppId" key must match the one fetchIntentData reads, or the screen falls back to
         * appId -1.
         */
        fun start(from: Activity, appId : Int) {
            val intent = Intent(
                from,
                PaymentHistoryActivity::class.java
            )
            intent.putExtra("AppId", appId)
            from.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the usual dagger-android order, so injected
        // members exist before base-class setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_history)
        // Must run before inits, because inits immediately loads payments using appId.
        fetchIntentData()
        inits()
    }
    private fun fetchIntentData(){
        if (intent.extras != null) {
            // A value of 0 is treated as absent, because getInt cannot tell a stored 0 from a
            // missing key.
            if (intent.extras!!.getInt("AppId") != 0) {
                this.appId = intent.extras!!.getInt("AppId")
            }
        }
    }

    private fun inits() {
        findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text = resources.getString(R.string.mypayments)
        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener (this::onBackClicked)
        // The first load uses the "All" filter. No tab handler runs here, so the tabs keep their
        // initial styling.
        loadPayments("All")
        findViewById<AppCompatTextView>(ViewIds.allTransaction).setOnClickListener (this::showAllTab)
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setOnClickListener (this::showSuccessTab)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setOnClickListener (this::showPendingTab)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setOnClickListener (this::showFailedTab)
    }

    /**
     * Every call shows the loader and registers a new observer bound to this activity's lifecycle.
     * The filter key is captured in the lambda and passed on to handleResponse with each emitted
     * value.
     */
    private fun loadPayments(showFor: String) {
        showLoading()
        viewModel.getPaymentHistory(appId).observe(this, Observer {
            handleResponse(showFor, it)
        })
    }

    /**
     * A null value is the only failure signal and leads to a toast. A non-null value must be JSON
     * with a "paymentHistory" array: JSONObject and getJSONArray throw JSONException otherwise,
     * and nothing here catches it.
     */
    private fun handleResponse(showFor: String, data: String?) {
        // The loader is dismissed first, so it closes on both the success path and the failure
        // path.
        dismissLoading()
        when (data != null) {
            true -> {
                val data_array = JSONObject(data).getJSONArray("paymentHistory")
                paymentHistories = ArrayList()
                // Fields read with optString become "" when missing, so a record without
                // result_status still appears under "All" but matches none of the status filters.
                for (i in 0  until data_array.length()){
                    val history = data_array.getJSONObject(i)
                    val phm = PaymentHistoryModelNew()
                    phm.result_status = history.optString("result_status")
                    phm.txn_amount = history.optString("txn_amount")
                    phm.txn_date = history.optString("txn_date")
                    phm.txn_id = history.optString("txn_id")
                    // Matching ignores case. For example, a status of "txn_success" passes the
                    // "Success" filter. "All", like any other unrecognised key, keeps every
                    // record.
                    when(showFor){
                        "Success" -> {
                            if(history.optString("result_status").equals("TXN_SUCCESS",true))
                                paymentHistories!!.add(phm)
                        }
                        "Pending" -> {
                            if(history.optString("result_status").equals("PENDING",true))
                                paymentHistories!!.add(phm)
                        }
                        "Failed" -> {
                            if(history.optString("result_status").equals("TXN_FAILURE",true))
                                paymentHistories!!.add(phm)
                        }
                        else ->{
                            paymentHistories!!.add(phm)
                        }
                    }
                }
                // An empty result, either from an empty array or because nothing matched the
                // filter, hides the list and shows the no-transactions text instead.
                if(paymentHistories!!.size > 0){
                    findViewById<RecyclerView>(ViewIds.recyclerViewHistoryRv).show()
                    findViewById<AppCompatTextView>(ViewIds.noTransactiontv).hide()
                    // A new layout manager and a new adapter are set on every response, so the
                    // list always reflects the latest filtered copy rather than updating an old
                    // one.
                    findViewById<RecyclerView>(ViewIds.recyclerViewHistoryRv).layoutManager = LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )
                    findViewById<RecyclerView>(ViewIds.recyclerViewHistoryRv).adapter = PaymentHistoryAdapter(findViewById<RecyclerView>(ViewIds.recyclerViewHistoryRv).context, paymentHistories!!)
                }else{
                    findViewById<RecyclerView>(ViewIds.recyclerViewHistoryRv).hide()
                    findViewById<AppCompatTextView>(ViewIds.noTransactiontv).show()
                }
            }
            else -> {
                // Shown only when the observed value is null, with a fixed message and no retry;
                // the previous list stays on screen.
                val toast = Toast.makeText(
                    this,
                    "Something went wrong !,please try again",
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
        }
    }
    /**
     * Takes a View so that it can serve as a click-listener method reference. It delegates to
     * onBackPressed so that the toolbar button and the system back button behave the same.
     */
    private fun onBackClicked(view : View){
        onBackPressed()
    }

    /**
     * Finishes the activity directly without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Refetches with the "All" filter, then gives this tab the selected background and black text
     * while the other three turn grey. The All tab's own drawable is never tinted by any handler.
     */
    private fun showAllTab(view: View) {
        loadPayments("All")
        // The styling runs straight after loadPayments returns, so the tabs change at once while
        // the data arrives later through the observer.
        findViewById<AppCompatTextView>(ViewIds.allTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_selected)
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allTransaction).setTextColor(resources.getColor(R.color.black))
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setTextViewDrawableColor(R.color.manateGrey)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setTextViewDrawableColor(R.color.manateGrey)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setTextViewDrawableColor(R.color.manateGrey)
    }

    /**
     * Same pattern as showAllTab, but uses the "Success" filter and colours both the text and the
     * drawable of the success tab highGreen.
     */
    private fun showSuccessTab(view: View) {
        loadPayments("Success")
        findViewById<AppCompatTextView>(ViewIds.allTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_selected)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setTextColor(resources.getColor(R.color.highGreen))
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setTextViewDrawableColor(R.color.highGreen)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setTextViewDrawableColor(R.color.manateGrey)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setTextViewDrawableColor(R.color.manateGrey)
    }

    /**
     * Same pattern as showAllTab, but uses the "Pending" filter and colours the pending tab with
     * orange_circle.
     */
    private fun showPendingTab(view: View) {
        loadPayments("Pending")
        findViewById<AppCompatTextView>(ViewIds.allTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_selected)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setTextColor(resources.getColor(R.color.orange_circle))
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setTextViewDrawableColor(R.color.manateGrey)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setTextViewDrawableColor(R.color.orange_circle)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setTextViewDrawableColor(R.color.manateGrey)
    }

    /**
     * Same pattern as showAllTab, but uses the "Failed" filter, which matches TXN_FAILURE, and
     * colours the failed tab error_red.
     */
    private fun showFailedTab(view: View) {
        loadPayments("Failed")
        findViewById<AppCompatTextView>(ViewIds.allTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_unselected)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).background = ContextCompat.getDrawable(this, R.drawable.round_border_tab_with_bg_selected)
        findViewById<AppCompatTextView>(ViewIds.allTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setTextColor(resources.getColor(R.color.manateGrey))
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setTextColor(resources.getColor(R.color.error_red))
        findViewById<AppCompatTextView>(ViewIds.allSuccessTransaction).setTextViewDrawableColor(R.color.manateGrey)
        findViewById<AppCompatTextView>(ViewIds.allPendingTransaction).setTextViewDrawableColor(R.color.manateGrey)
        findViewById<AppCompatTextView>(ViewIds.allFailedTransaction).setTextViewDrawableColor(R.color.error_red)
    }

}
