/*
 * Lets the user pick a company from lookups through the injected CompanyDataSource, or type a name
 * of their own, and hands the choice back to the calling screen. start launches the screen for a
 * result with the preloaded options, a fallback id and a preselected id. onCreate reads those
 * extras and then init wires up the text field. Typing at least the configured minimum length
 * calls loadCompanies, which refills companyNameOptions (the list shared with CompanyNameAdapter)
 * and rebinds the RecyclerView. Tapping the field's trailing icon confirms the text, and
 * returnResult sends it back as RESULT_OK.
 */
package com.ralnenor.simplycash.screens.campanyname

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import dagger.android.AndroidInjection
import app.resources2.ViewIds
import app.ui.hide
import app.ui.show
import app.company.CompanyDataSource
import companyname.CompanyNameAdapter
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList

class CompanyNameActivity : LoanUtilBaseActivity(), CompanyNameAdapter.VisibilityListener, CompanyNameAdapter.ListenerHost {
    override fun getAppIdValue(): Int = appId

    /**
     * Casts the injected CompanyDataSource with `as`, so this throws ClassCastException if the
     * injected object is not also a LoanUtilViewModel.
     */
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel
    private var appId = 0
    private var selectedCompanyId: String=""
    private var companyLookupMinLength: String = ""
    /**
     * Used as the id of an Option built from free-typed text that matches none of the loaded
     * companies.
     */
    private var otherMasterId: String = ""
    /**
     * Assigned only when the "masterItems" extra is present; init reads it only when
     * selectedCompanyId is non-empty.
     */
    private lateinit var companiesOptionsList: OptionsList
    /**
     * Holds the options from the latest lookup result. The adapter is built over this same
     * instance, so adapter positions index it directly.
     */
    private lateinit var companyNameOptions: ArrayList<Option>

    /**
     * Raw preference string. onTextChanged trims and parses it and falls back to 3 when it is not
     * a whole number, so " 4 " gives 4 and "abc" gives 3.
     */
    val minLength get() = companyLookupMinLength
    @Inject
    lateinit var viewModel: CompanyDataSource

    @Inject
    lateinit var appPreferences: AppPreferences

    companion object launcher {
        /**
         * @param activity Activity
         * @param requestCode Int
         * @param items OptionsList
         **/
        fun start(activity: Activity,
                   requestCode: Int,
                   items: OptionsList,
                   otherMasterId: String,
                   selectedCompanyId:String) {
            // These extra keys must match the ones onCreate reads. An empty selectedCompanyId
            // means nothing is preselected.
            val intent = Intent(activity, CompanyNameActivity::class.java)
            intent.putExtra("masterItems", items)
            intent.putExtra("otherMasterId", otherMasterId)
            intent.putExtra("selectedCompanySlab", selectedCompanyId)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs the back icon's click listener, which calls finish.
        findViewById<ImageView>(ViewIds.backIv).performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel and appPreferences are set before
        // init uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_name)
        //todo : this data is not in safe state : can get crash
        if (intent != null && intent.extras != null && intent.hasExtra("masterItems")) {
            // Every extra is force-unwrapped, so a missing or null value throws. With no
            // "masterItems" extra, selectedCompanyId stays empty, so init never reads the
            // uninitialised companiesOptionsList.
            companiesOptionsList = intent.extras!!.getParcelable<Parcelable>("masterItems")!! as OptionsList
            otherMasterId = intent.extras!!.getString("otherMasterId")!!
            selectedCompanyId = intent.extras!!.getString("selectedCompanySlab")!!
        } else {
            // init still runs after this toast. With selectedCompanyId left empty, it skips the
            // preselection branch.
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
        init()
    }

    private fun init() {
        companyNameOptions = ArrayList()

        companyLookupMinLength = appPreferences.getCompanyLookupMinLength()

        findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).text = "Please start typing your company name (minimum " + companyLookupMinLength + " character )"
        if (selectedCompanyId.isNotEmpty()) {
        // Matches the preselected id against each option's id string, ignoring case, and takes the
        // first hit. If nothing matches, the field keeps its existing text.
        val selectedItem = companiesOptionsList.options.find{selectedCompanyId.equals(it.id.toString(), true)}
            if (selectedItem != null) {
                // Looks up by id with an empty key. setText here runs before the TextWatcher is
                // attached below, so it does not also start a key lookup.
                loadCompanies(selectedItem.id,"")
                findViewById<AppCompatEditText>(ViewIds.companyNameEd).setText(selectedItem.name)
                findViewById<AppCompatEditText>(ViewIds.companyNameEd).setSelection(selectedItem.name.length)
            }
        } else {
            findViewById<AppCompatEditText>(ViewIds.companyNameEd).setText("")
            findViewById<AppCompatEditText>(ViewIds.companyNameEd).setSelection(0)
        }
        findViewById<AppCompatEditText>(ViewIds.companyNameEd).setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {

                // a tap on the trailing drawable confirms the matched or typed company
                if (event.rawX >= (findViewById<AppCompatEditText>(ViewIds.companyNameEd).right - findViewById<AppCompatEditText>(ViewIds.companyNameEd).compoundDrawables[2].bounds.width())) {
                    // Matching is case-insensitive against the untrimmed text, so "acme ltd"
                    // selects a loaded "ACME Ltd".
                    var item = companyNameOptions.find {
                        it.name.equals(findViewById<AppCompatEditText>(ViewIds.companyNameEd).text.toString(), true)
                    }
                    if (item == null) {
                        if (findViewById<AppCompatEditText>(ViewIds.companyNameEd).text != null && findViewById<AppCompatEditText>(ViewIds.companyNameEd).text!!.isNotEmpty()) {
                            // A name that matches no loaded option is wrapped with trimmed text,
                            // and otherMasterId takes the place that loadCompanies fills with each
                            // company's id.
                            item = Option(findViewById<AppCompatEditText>(ViewIds.companyNameEd).text.toString().trim(), otherMasterId, "")
                        }
                    }
                    if (item != null) {
                        returnResult(item)
                    } else {
                        Toast.makeText(this, getString(R.string.select_compant_name_error), Toast.LENGTH_SHORT).show()
                    }
                    // Returning true consumes the tap, so the field does not also move the cursor
                    // for it.
                    return@OnTouchListener true
                }
            }
            // Other touches return false and get the field's normal handling.
            false
        })

        findViewById<ImageView>(ViewIds.backIv).setOnClickListener {
            // No result is set on this path, so the caller receives RESULT_CANCELED.
            finish()
        }
        findViewById<AppCompatEditText>(ViewIds.companyNameEd).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun afterTextChanged(s: Editable?) {
                val img = if (!s.isNullOrEmpty()) resources.getDrawable(R.drawable.ic_right_arrow_dim_grey) else resources.getDrawable(
                    R.drawable.ic_search)
                // setCompoundDrawables uses the drawable's own bounds, so they must be set first
                // or the icon has no size.
                img.setBounds(0, 0, 60, 60)
                findViewById<AppCompatEditText>(ViewIds.companyNameEd).setCompoundDrawables(null, null, img, null)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This also fires for setText from selectCompany, so choosing a long enough name
                // starts a new lookup with that name. A null s throws at the `!!` below.
                var sChar = s.toString()
                // Only text of at least the configured minimum length triggers a lookup, by key with
                // an empty id. Shorter text hides the list and shows the hint.
                if (s!!.length >= (minLength.trim().toIntOrNull() ?: 3)) {
                    sChar = s.toString()
                    loadCompanies("",sChar)
                } else {
                    findViewById<RecyclerView>(ViewIds.filterResultRv).hide()
                    findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).show()
                    findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).text = "Please start typing your company name (minimum $minLength character for searching)"

                }
            }
        })
    }

    private fun loadCompanies(id: String, key: String){
        showLoading()
        // Each call adds another observer owned by this activity. Every emission clears and
        // rebuilds companyNameOptions and ends by dismissing the loading indicator.
        viewModel.fetchCompanies(id,key).observe(this) {
            // Clearing first means a null or empty result leaves no options, so a later confirm
            // tap falls back to the typed text.
            companyNameOptions.clear()
            if (it == null) {
                Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            } else if (it.isEmpty()) {
                findViewById<RecyclerView>(ViewIds.filterResultRv).hide()
                findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).show()

                val hintTV = findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV)
                hintTV.text="0 result found ,Incase if you dont find your company name ,please enter company name as appears on salary slip and proceed. "

                // The list is rebound to an adapter over the now-empty options while the list
                // itself stays hidden.
                val adapter: CompanyNameAdapter = CompanyNameAdapter(this, companyNameOptions)
                val allCompanysRecyclerView = findViewById<RecyclerView>(ViewIds.filterResultRv)
                allCompanysRecyclerView.run {
                    layoutManager = LinearLayoutManager(this@CompanyNameActivity, LinearLayoutManager.VERTICAL, false)
                    setAdapter(adapter)

                }

            } else {
                findViewById<RecyclerView>(ViewIds.filterResultRv).show()
                findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).hide()

                it.forEach { it ->
                    companyNameOptions.add(Option(it!!.name!!, it.id!!, ""))
                }
                val adapter: CompanyNameAdapter = CompanyNameAdapter(this, companyNameOptions)
                val allCompanysRecyclerView = findViewById<RecyclerView>(ViewIds.filterResultRv)
                allCompanysRecyclerView.run {
                    layoutManager = LinearLayoutManager(this@CompanyNameActivity, LinearLayoutManager.VERTICAL, false)
                    setAdapter(adapter)

                }

            }
            dismissLoading()
        }
    }

    private fun returnResult(item: Option) {
        val returnIntent = Intent()
        // The caller reads the chosen Option under the "Option" key when the result is RESULT_OK.
        returnIntent.putExtra("Option", item)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onVisibilityChanged(s: String) {
        // Only the exact string "hide" hides the list; any other value shows it.
        if (s == "hide") {
            findViewById<RecyclerView>(ViewIds.filterResultRv).hide()
            findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).show()
        } else {
            findViewById<RecyclerView>(ViewIds.filterResultRv).show()
            findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).hide()
        }
    }

    /**
     * position indexes companyNameOptions, the same list the adapter shows, so an index outside it
     * throws. The text set here re-enters onTextChanged.
     */
    fun selectCompany(position: Int) {
        if (companyNameOptions.size > 0) {
            findViewById<AppCompatEditText>(ViewIds.companyNameEd).setText(companyNameOptions[position].name)
            findViewById<AppCompatEditText>(ViewIds.companyNameEd).setSelection(companyNameOptions[position].name.length)
            if (companyNameOptions.isEmpty()) {
                findViewById<RecyclerView>(ViewIds.filterResultRv).hide()
                findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).show()
            } else {
                findViewById<RecyclerView>(ViewIds.filterResultRv).show()
                findViewById<AppCompatTextView>(ViewIds.otherCompanyHintTV).hide()
            }
        } else {
            // Reached when no lookup has produced options yet.
            debugToast("empty data")
        }

    }
}
