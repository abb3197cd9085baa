/*
 * Shows a grid of loan-purpose options passed in through the launching intent and hands the chosen
 * one back to the caller as an activity result. onCreate reads the options list and the
 * preselected slab, then init sets up the toolbar and binds the grid adapter, whose selection
 * stream drives what happens next. Picking an option whose text is "other" reveals a text field
 * instead of returning; tapping that field's trailing icon fills in the typed text and returns it.
 * Both paths end in returnResult, which sets RESULT_OK and finishes.
 */
package com.ralnenor.simplycash.screens.loanpurpose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import app.loanpurpose.ui.LoanPurposeAdapter
import app.resources2.ViewIds
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.rengwuxian.materialedittext.MaterialEditText

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class LoanPurposeActivity : BaseActivity() {
    private lateinit var selectedLoanPurposeSlab: String
    private lateinit var loanPurposeOptions: OptionsList
    private var selectedOption: Option? = null


    companion object Launcher {
        /**
         * The extra keys here must match those read in onCreate; the caller gets the answer in
         * onActivityResult under requestCode.
         */
        fun start(context: Activity, requestCode: Int, items: OptionsList, selectedLoanPurposeSlab: String) {
            context.startActivityForResult(Intent(context, LoanPurposeActivity::class.java).apply {
                putExtra("selectedLoanSlab", selectedLoanPurposeSlab)
                putExtra("masterItems", items)
            }, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loan_purpose)

        // Both extras are force-unwrapped, so when the options list is present the slab string
        // must be supplied with it.
        if (intent != null && intent.extras != null && intent.hasExtra("masterItems")) {
            loanPurposeOptions = intent.extras!!.getParcelable<Parcelable>("masterItems")!! as OptionsList
            selectedLoanPurposeSlab = intent.extras!!.getString("selectedLoanSlab")!!
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
        init()
    }

    private fun init() {
        // The free-text field starts hidden and is shown only after an "other" option is picked in
        // onNext.
        findViewById<MaterialEditText>(ViewIds.otherEd).visibility = View.GONE
        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setImageResource(R.drawable.ic_cross)
        findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text = resources.getString(R.string.purposeOfLoan)

        bindOptions(loanPurposeOptions.list)

        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener {
            onBackPressed()
        }

        // A tap on the trailing drawable submits the typed purpose
        findViewById<MaterialEditText>(ViewIds.otherEd).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val ed = v as MaterialEditText
                // Index 2 of compoundDrawables is the right-hand drawable; the tap counts when its
                // x lies within that drawable's width of the field's right edge, e.g. right 1000
                // and width 48 accept x from 952 up.
                if (event.rawX >= (ed.right - ed.compoundDrawables[2].bounds.width()).toFloat()) {
                    if (ed.text!!.isNotEmpty()) {
                        // selectedOption was created in onNext with the picked id and blank text,
                        // so only the typed, trimmed text is added before returning.
                        selectedOption!!.text = ed.text.toString().trim()
                        returnResult(selectedOption!!, true)
                    } else {
                        ed.error = getString(R.string.error_other_empty)
                        ed.requestFocus()
                    }
                    // Consuming the ACTION_UP on the icon keeps the field from treating it as an
                    // ordinary tap; every other event returns false and is handled normally.
                    return@setOnTouchListener true
                }
            }
            false
        }

    }

    private fun bindOptions(optionsList: List<Option>) {
        val adapter = LoanPurposeAdapter(optionsList, selectedLoanPurposeSlab)
        findViewById<GridView>(ViewIds.loanPurposeGv).adapter = adapter
        // Results are observed on the main thread because onNext changes view visibility and
        // finishes the activity.
        adapter.getSelectionObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Option> {
            override fun onComplete() {

            }

            override fun onSubscribe(onSubscribe: Disposable) {

            }

            override fun onError(throwable: Throwable) {

            }

            override fun onNext(option: Option) {
                // Only the id is kept; the text stays blank until the user types it into the
                // field.
                selectedOption = Option("", option.id, "")
                // The match ignores case, so "Other" and "OTHER" both open the text field.
                if (option.text.equals("other", ignoreCase = true)) {
                    findViewById<MaterialEditText>(ViewIds.otherEd).visibility = View.VISIBLE
                } else {
                    findViewById<MaterialEditText>(ViewIds.otherEd).visibility = View.GONE
                    returnResult(option, false)
                }
            }

        })
    }

    /**
     * The caller reads "Other" to tell whether the option's text was typed by the user and
     * "Option" for the chosen entry.
     */
    private fun returnResult(option: Option, isOther: Boolean) {
        val intent = Intent()
        intent.putExtra("Other", isOther)
        intent.putExtra("Option", option)
        setResult(RESULT_OK, intent)
        finish()
    }
}
