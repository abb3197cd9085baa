/*
 * Shows a list of serviceable states and their cities. onCreate injects dependencies, inflates the
 * layout, reads the application id from the intent and sets up the toolbar. It then observes the
 * injected source's message LiveData. Each string it emits is parsed as a JSON object whose values
 * are arrays. The entries are sorted by key and passed to StateCityAdapter for the RecyclerView. A
 * null or rejected payload only shows a short toast and leaves the list as it was.
 */
package com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

import app.injection.loancalc.ServiceableStateSource
import app.injection.loancalc.StateCityAdapter
import app.ui.JsonValidator
import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_serviceable_state_and_cities_list.*

import org.json.JSONArray
import org.json.JSONObject

import java.util.ArrayList
import java.util.TreeMap

import javax.inject.Inject

class ServiceableStateAndCitiesListActivity : LoanUtilBaseActivity() {
    @Inject
    lateinit var viewModel: ServiceableStateSource
    @Inject lateinit var appPreferences: AppPreferences
    /**
     * Stays 0 unless the intent carries a non-zero "appId"; getAppIdValue returns it as is.
     */
    private var appId = 0

    companion object {}

    override fun getAppIdValue(): Int? {
        return appId
    }

    override fun getViewModelValue(): LoanUtilViewModel? {
        return viewModel as LoanUtilViewModel
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the lateinit viewModel and appPreferences are set before
        // any later step reads them; reading them uninjected would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_serviceable_state_and_cities_list)

        fetchIntentData()
        inits()
        loadServiceableStates()
    }


    /**
     * Method to fetch intent data
     */
    private fun fetchIntentData() {
        // Bundle.getInt returns 0 for a missing key, so a missing "appId" and an explicit 0 are
        // treated alike and appId keeps its default.
        if (intent.extras != null && intent.extras!!.getInt(
                "appId"
            ) != 0
        ) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt(
                "applicantId"
            ) != 0
        ) {
            val applicantId = intent.extras!!.getInt("applicantId")
        }
    }

    /**
     * Method to observe LiveData
     */
    fun loadServiceableStates() {
        showLoading()
        // Observing with this activity as lifecycle owner delivers values only while it is at
        // least started and drops the observer on destroy; each emission rebuilds the list.
        viewModel.getMessageLiveData().observe(this, ::onStatesLoaded)
    }

    /**
     * Observer for LiveData
     * */
    private fun onStatesLoaded(response: String?) {
        dismissLoading()
        if (response == null) {
            val toast =
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
            toast.show()
        } else {
            // Only text accepted by JsonValidator reaches the JSONObject parser; any other text
            // gets the same toast as a null response.
            if (JsonValidator.isValidJson(response)) {
                val jsonObject = JSONObject(response)
                // TreeMap orders keys by natural String order, which is case-sensitive: keys "Goa"
                // and "Assam" iterate as "Assam", "Goa", whatever their order in the JSON.
                val stateCityMap = TreeMap<String, JSONArray>()
                stateCityMap.clear()
                for (key in jsonObject.keys()) {
                    // getJSONArray throws JSONException when a key's value is not an array, and
                    // nothing here catches it.
                    val item = jsonObject.getJSONArray(key)
                    stateCityMap[key] = item
                }
                val cityLists: ArrayList<String> = ArrayList()

                // cityLists is filled in the TreeMap's key order, so entry i is the JSON text of the
                // i-th sorted state's array, e.g. ["A","B"].
                for (key in stateCityMap.keys) {
                    val item = stateCityMap[key]
                    cityLists.add(item.toString())
                }
                // A new adapter and layout manager are set on every emission, replacing whatever
                // list was shown before.
                val adapter = StateCityAdapter(stateCityMap, cityLists)
                stateCityRV.layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                stateCityRV.adapter = adapter
            } else {
                val toast =
                    Toast.makeText(
                        this,
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                    )
                toast.show()
            }
        }
    }

    /**
     * Init toolbar UI
     * */
    private fun inits() {
        simpleToolbarTitleTv.text = "Serviceable Areas"
        // The toolbar back button finishes the screen, the same as the system back override above.
        simpleToolbarBackBt.setOnClickListener(::onToolbarBackClicked)

    }

    /**
     * Toolbar Back button clicked UI interaction
     * */
    private fun onToolbarBackClicked(view: View) {
        finish()
    }
}
