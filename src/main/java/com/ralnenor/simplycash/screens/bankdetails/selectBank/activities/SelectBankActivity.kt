/*
 * Lets the user pick a bank from a list loaded through the view model and hands the choice back to
 * the calling screen. onCreate injects dependencies, sets up the lists and starts loadBanks before
 * wiring the search box. When the data arrives, banks flagged popular are copied into popularBanks
 * and shown through list, the same object given to the adapter. Search text goes to the adapter's
 * filter, and an empty box brings back the popular subset.
 */
package com.ralnenor.simplycash.screens.bankdetails.selectBank.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bank.BankListAdapter
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import dataitem.DataItemHandler
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_select_bank.*
import app.selectbank.viewmodel.SelectBankViewModel

class SelectBankActivity : LoanUtilBaseActivity(), DataItemHandler {
    /**
     * Never reassigned in this class, so getAppIdValue returns 0.
     */
    private var appId: Int = 0

    override fun getAppIdValue(): Int? = appId

    override fun getViewModelValue(): LoanUtilViewModel? = viewModel as LoanUtilViewModel

    lateinit var viewModel: SelectBankViewModel

    lateinit var appPreferences: AppPreferences
    private lateinit var popularBanks: ArrayList<DataItem?>
    private lateinit var adapter: BankListAdapter
    private lateinit var list: ArrayList<DataItem?>
    private var bankBaseUrl: String = ""
    /**
     * Each emission uses the first MasterDataItem only. For banks whose isPopular is "1", "0" and
     * null, only the first is added to popularBanks.
     */
    fun loadBanks() {
        showLoading()
        viewModel.getBanks().observe(this, Observer<List<MasterDataItem>> { masterData ->
            dismissLoading()
            val response = masterData[0]
            val banks = response.data
            val allBanks = ArrayList(banks)
            for (bank in allBanks) {
                if (bank?.isPopular != null && bank.isPopular == "1") popularBanks.add(bank)
            }
            // When no logo base URL is configured, bankBaseUrl keeps its initial value.
            if (appPreferences.appInitPrefs!!.webLink!!.bankLogoBaseUrl != null) {
                bankBaseUrl = appPreferences.appInitPrefs!!.webLink!!.bankLogoBaseUrl!!
            }
            // This activity is passed as the DataItemHandler, so a picked bank arrives in
            // handleDataItem.
            adapter = BankListAdapter(list as ArrayList<DataItem>, bankBaseUrl, allBanks as ArrayList<DataItem>, this)
            rvBanks.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rvBanks.adapter = adapter
            // Refilling list after the adapter is attached makes the first screen show only
            // popular banks.
            list.clear()
            list.addAll(popularBanks)
            adapter.notifyDataSetChanged()
        })
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Finishing without setResult reports RESULT_CANCELED to the caller.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel and appPreferences are set before
        // loadBanks uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_bank)
        // Both lists must exist before loadBanks, whose observer fills them.
        popularBanks = ArrayList()
        list = ArrayList()
        aivClose.setOnClickListener(View.OnClickListener { view -> onCloseClick(view) })
        loadBanks()
        edBank.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                adapter.filter.filter(charSequence)
                // Only an empty search box takes the else branch, whether text was typed or deleted.
                if (!charSequence.isNullOrEmpty()) {
                    tvPopularBanks.setVisibility(View.GONE)
                } else {
                    tvPopularBanks.setVisibility(View.VISIBLE)
                    // Once the search is cleared, show only the popular banks again
                    Handler(Looper.myLooper()!!).postDelayed({
                        list.clear()
                        list.addAll(popularBanks)
                        adapter.notifyDataSetChanged()
                    }, 500)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    override fun handleDataItem(bank: DataItem) {
        // The caller reads the chosen DataItem under the "data" extra along with RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra("data", bank))
        finish()
    }

    companion object
}
