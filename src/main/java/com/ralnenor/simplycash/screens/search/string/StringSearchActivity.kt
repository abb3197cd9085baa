/*
 * A search screen that lets the user pick one option from a list passed in through the launch
 * intent, either by typing or by tapping a row, and returns the chosen option to the caller with
 * setResult. onCreate reads the extras, then init builds the adapter, wires the text watcher and
 * row-click stream, and fills the field with any preselected option. The drawable on the proceed
 * icon works as the screen's mode: the search icon makes a tap run performSearch, and the arrow
 * icon makes a tap run submitSearch. Results from the external branch lookup are kept in
 * filteredOptions, which submitSearch uses instead of the full list whenever it holds anything.
 */
package com.ralnenor.simplycash.screens.search.string

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import app.resources2.ViewIds
import dagger.android.AndroidInjection
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.search.BankBranchSource
import app.search.OptionSearchAdapter
import app.ui.gone
import app.ui.show
import java.util.Locale

/**
 * onEmptyResult is the OptionSearchAdapter.SearchListener callback; the adapter gets this activity
 * as its listener in setupSearchList.
 */
class StringSearchActivity : BaseActivity(), OptionSearchAdapter.SearchListener {
    private lateinit var searchOptionsList: OptionsList
    /**
     * Read only from the "external_search" extra, which launch never puts, so it stays false
     * unless the intent is built elsewhere; while false, performSearch does nothing.
     */
    private var externalSearch = false
    private var adapter: OptionSearchAdapter?=null
    /**
     * Read only on the external search path in performSearch, so it must be set before that path
     * runs.
     */
    lateinit var viewModel: BankBranchSource
    private var selectedSearchSlab: String = ""
    private var errorString: String = ""
    /**
     * bank, state and city default to empty and are passed unchanged to searchBranches when their
     * extras are absent.
     */
    private var bank: String = ""
    private var state: String = ""
    private var city: String = ""

    /**
     * Filled only by showFilteredResults; an empty list makes submitSearch fall back to the full
     * option list.
     */
    private var filteredOptions = ArrayList<Option>()

    companion object Launcher {
        // The extra keys written here must match the ones onCreate reads, because onCreate applies
        // !! to the slab and error strings.
        fun launch(activity: Activity, requestCode: Int, items: OptionsList, selectedSearchSlab: String, errorString: String) {
            val intent = Intent(activity, StringSearchActivity::class.java)
            intent.putExtra("masterItems", items)
            intent.putExtra("selectedSearchSlab", selectedSearchSlab)
            intent.putExtra("errorString", errorString)

            activity.startActivityForResult(intent, requestCode)
        }

        fun start(activity: Activity, requestCode: Int, items: OptionsList, selectedSearchSlab: String, errorString: String) = launch(activity, requestCode, items, selectedSearchSlab, errorString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before any lifecycle
        // work uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_string_search)
        if (intent != null && intent.extras != null && intent.hasExtra("masterItems")) {
            searchOptionsList = intent.extras!!.getParcelable<Parcelable>("masterItems")!! as OptionsList
            selectedSearchSlab = intent.getStringExtra("selectedSearchSlab")!!
            errorString = intent.getStringExtra("errorString")!!
            if(intent.hasExtra("bank"))
                bank = intent.getStringExtra("bank")!!
            if(intent.hasExtra("state"))
                state = intent.getStringExtra("state")!!
            if(intent.hasExtra("city"))
                city = intent.getStringExtra("city")!!
            if(intent.hasExtra("external_search"))
                // The default false only applies if the extra exists but is not a boolean.
                externalSearch =  intent.getBooleanExtra("external_search",false)

        }else{
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
        init()
    }

    /**
     * Setting the search icon back makes the next proceed tap run onSearchAction, and the empty
     * list gives way to the no-data message.
     */
    override fun onEmptyResult() {
        findViewById<ImageView>(ViewIds.proceedIv).setImageDrawable(getDrawable(R.drawable.ic_search))
        findViewById<RecyclerView>(ViewIds.searchScreenFilterResultRv).gone()
        findViewById<AppCompatTextView>(ViewIds.noDataFoundTv).show()
    }

    private fun setupSearchList() {
        // The options list is cast to ArrayList, so the parcelled list must really be an ArrayList
        // or this throws.
        adapter = OptionSearchAdapter(
            searchOptionsList.list as ArrayList<Option>,
            this
        )
        findViewById<RecyclerView>(ViewIds.searchScreenFilterResultRv)
            .layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.searchScreenFilterResultRv).adapter = adapter
        adapter!!.eventSubject
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io()).subscribe(object : Observer<Option> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                // Setting the field to the tapped option's name also fires afterTextChanged, which
                // refilters the list by that name; the icon then switches to the arrow so proceed
                // submits.
                override fun onNext(t: Option) {
                    runOnUiThread {
                        findViewById<EditText>(ViewIds.searchScreenTextEd).setText(t!!.name)
                        resetProceedIcon();
                    }
                }
            })

        findViewById<AppCompatEditText>(ViewIds.searchScreenTextEd).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit refilters the adapter and shows the list again, hiding any earlier
            // no-data message.
            override fun afterTextChanged(s: Editable?) {
                adapter!!.filter.filter(s)
                findViewById<AppCompatTextView>(ViewIds.noDataFoundTv).gone()
                findViewById<RecyclerView>(ViewIds.searchScreenFilterResultRv).show()
            }

        })
    }




    private fun init() {
        setupSearchList()
        if (selectedSearchSlab.isNotEmpty()) {
            // The preselected slab is matched against each option's id, ignoring case, but the
            // field shows that option's name. If nothing matches, the field stays empty.
            val selectedOption = searchOptionsList.list.firstOrNull { selectedSearchSlab.equals(it.id, ignoreCase = true) }
            if (selectedOption!=null) {
                findViewById<AppCompatEditText>(ViewIds.searchScreenTextEd).setText(selectedOption.name)
            }
        } else {
            findViewById<AppCompatEditText>(ViewIds.searchScreenTextEd).setText("")
            // The field is cleared and the cursor put at the start when no slab was preselected.
            findViewById<AppCompatEditText>(ViewIds.searchScreenTextEd).setSelection(0)
        }
        findViewById<ImageView>(ViewIds.proceedIv).setOnClickListener {
            onProceedClicked(it)
        }
        findViewById<ImageView>(ViewIds.searchScreenBackIvBt).setOnClickListener {
            onBackClicked(it)
        }

    }

    private fun onProceedClicked(view: View) {
        // If the icon shows neither drawable, the tap does nothing.
        when {
            isDrawableSame(
                this,
                findViewById(ViewIds.proceedIv),
                R.drawable.ic_search
            ) -> {
                onSearchAction()
            }
            isDrawableSame(
                this,
                findViewById(ViewIds.proceedIv),
                R.drawable.ic_right_arrow_dim_grey
            ) -> {
                submitSearch()
            }
        }
    }

    // True when the image view currently shows the given drawable resource
    @SuppressLint("NewApi")
    fun isDrawableSame(context: Context?, imageView: ImageView?, drawableResId: Int): Boolean {
        // A null context, a null view or a view with no drawable all give false.
        if (context != null && imageView != null && imageView.drawable != null) {
            val targetDrawable: Drawable.ConstantState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                context.resources!!.getDrawable(drawableResId, context.theme).constantState!!  // API 21+
            } else {
                context.resources!!.getDrawable(drawableResId, null).constantState!!     // below API 21
            }
            // The match relies on drawables loaded from the same resource sharing one
            // ConstantState, so this is an identity check, not a pixel comparison.
            if (imageView.drawable.constantState === targetDrawable) return true
        }
        return false
    }

    private fun onBackClicked(view: View) {
       onBackPressed()
    }


    /**
     * For example, with filteredOptions empty and the field reading "pune", an option named "Pune"
     * in the full list matches ignoring case and is returned; with no match, the caller's
     * errorString is shown and the screen stays open.
     */
    fun submitSearch() {
        val searchText = findViewById<AppCompatEditText>(ViewIds.searchScreenTextEd).text.toString()
        val optionsUISource = if(filteredOptions.size != 0) filteredOptions else searchOptionsList.list
        val selectedOption = optionsUISource?.firstOrNull { it.name.equals(searchText, ignoreCase = true) }
        if (selectedOption == null)
            Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show()
        else
            returnResult(selectedOption)
    }

    /**
     * The caller gets the option under the "Option" key with RESULT_OK, and the activity closes.
     */
    private fun returnResult(selectedOption: Option?) {
        val returnIntent = Intent()
        returnIntent.putExtra("Option", selectedOption)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }


    /**
     * Returns null until setupSearchList has run.
     */
    fun getAdapter() = adapter

    fun onSearchAction() {
        performSearch()
    }


    /**
     * Runs only in external mode with a non-empty field; the query is the field text lowercased in
     * the default locale, together with bank, state and city.
     */
    fun performSearch() {
        if (externalSearch) {
            if (findViewById<AppCompatEditText>(ViewIds.searchScreenTextEd).text.toString().lowercase(Locale.getDefault()).isNotEmpty()) {
                val branchOptions = ArrayList<Option>()
                viewModel.searchBranches(true, bank, state, city, findViewById<AppCompatEditText>(ViewIds.searchScreenTextEd).text.toString().lowercase(Locale.getDefault()))
                    .observe(this) {
                        // A null or empty result shows a generic error and closes the screen
                        // without setting a result.
                        dismissLoading()
                        if (!it.isNullOrEmpty()) {
                            it.forEach {
                                // Each branch becomes an option named by its address, and its code
                                // is set only when ifsc is non-null.
                                val branchOption = Option(it!!.address, "", "")
                                it.ifsc?.let {
                                    branchOption.code = it
                                }
                                branchOptions.add(branchOption!!)
                            }
                            showFilteredResults(branchOptions)
                        } else {
                            Toast.makeText(this, resources.getString(R.string.somethingWentWrongError), Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }
            }
        }
    }

    fun resetProceedIcon(){
        // The arrow icon makes the next proceed tap run submitSearch instead of another search.
        findViewById<ImageView>(ViewIds.proceedIv).setImageDrawable(getDrawable(R.drawable.ic_right_arrow_dim_grey))
    }

    fun showFilteredResults(filterLists: ArrayList<Option>) {
        // The results are copied into filteredOptions before the adapter is updated, so
        // submitSearch matches against the same rows the user sees.
        filteredOptions.clear()
        filteredOptions.addAll(filterLists)
        if(adapter!=null) {
            adapter?.updateItems(filterLists)
        }
        findViewById<RecyclerView>(ViewIds.searchScreenFilterResultRv).show()
        findViewById<AppCompatTextView>(ViewIds.noDataFoundTv).gone()
    }



}
