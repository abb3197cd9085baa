/*
 * Lets the user pick a bank from a list supplied by the caller, and returns the chosen Option as
 * the activity result. The caller passes an OptionsList under "masterItems" and the current bank
 * id under "selectedBankSlab". onCreate reads both before init, which builds the filterable list,
 * pre-fills the field with the matching name and wires the controls. Tapping a row only copies its
 * name into the field. Tapping the field's end icon confirms by returning the first option whose
 * text contains the typed text, under "Option" with RESULT_OK.
 */
package com.ralnenor.simplycash.screens.bank.bankNameSelection

import app.ui.companyname.CompanyNameAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

class BankNameSelectionActivity : BaseActivity() {
    /**
     * An empty id means nothing is preselected, and init then leaves the field blank.
     */
    private var selectedBankId = ""
    /**
     * Assigned from the launch intent in onCreate and read by setupSearch and init, so it must be
     * set before init runs.
     */
    private lateinit var banksOptionsList: OptionsList

    companion object BankNameSelectionLauncher {
        fun start(activity: Activity, requestCode: Int, items: OptionsList, selectedBankId: String) {
            val starterIntent = Intent(activity, BankNameSelectionActivity::class.java)
            starterIntent.putExtra("masterItems", items)
            starterIntent.putExtra("selectedBankSlab", selectedBankId)
            activity.startActivityForResult(starterIntent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_name_selection)
        // Only the "masterItems" extra decides this branch, and "selectedBankSlab" is then
        // force-unwrapped. start always supplies both.
        if (intent != null && intent!!.extras != null && intent!!.hasExtra("masterItems")) {
            banksOptionsList = intent!!.extras!!.getParcelable("masterItems")!!
            selectedBankId = intent!!.getStringExtra("selectedBankSlab")!!
        } else {
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
        }
        init()

    }

    private fun init() {
        // Runs before the setText calls below so the text watcher is already attached. Setting
        // text then filters the list and installs the end icon. Even setText("") installs the
        // search icon, which the touch listener needs as compoundDrawables[2].
        setupSearch()
        if (selectedBankId.isNotEmpty()) {
            for (item in banksOptionsList.list) {
                // Ids are compared case-insensitively, and the first match in list order fills the
                // field.
                if (selectedBankId.equals(item.id, true)) {
                    findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).setText(item.text)
                    // Puts the cursor at the start so the beginning of a long name is visible.
                    findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).setSelection(0)
                    break
                }
            }
        } else {
            findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).setText("")
            findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).setSelection(0)
        }
        // A tap on the end drawable picks the first bank matching the typed text
        findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) if (event.rawX >= findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).right - findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).compoundDrawables[2].bounds.width()) {
                // Reached only on ACTION_UP at or past the field's right edge minus the icon
                // width. Icons are bounded to 60 px in setupSearch, so with right at 1000 a tap
                // from x 940 counts.
                var selectedOption: Option? = null
                for (item in banksOptionsList.list) {
                    // Matching is a case-insensitive substring test on trimmed text, and the first
                    // hit wins. Typing "bank" picks the first option containing it, not an exact
                    // name. An empty field never matches, so the toast shows.
                    if (findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).text != null && findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).text!!.isNotEmpty()
                            && "${item.text}".trim().contains("${findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).text}".trim(), true)
                    ) {
                        selectedOption = item
                        break
                    }
                }
                if (selectedOption == null) {
                    Toast.makeText(this@BankNameSelectionActivity, getString(R.string.noBankNameSelectedError), Toast.LENGTH_SHORT).show()
                } else {
                    returnSelectedOption(selectedOption)
                }
                // Returning true consumes the icon tap. Other touches return false below and reach
                // the field normally.
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
        findViewById<ImageView>(R.id.bankNameSelectionBackIv).setOnClickListener { view ->
            handleBackClick(view)
        }
    }

    private fun returnSelectedOption(option: Option) {
        val intent = Intent()
        // The caller must read the chosen Option under this "Option" key.
        intent.putExtra("Option", option)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupSearch() {
        // The adapter receives the full list, and its filter narrows the rows shown as the user
        // types.
        val adapter = CompanyNameAdapter(banksOptionsList.list)
        findViewById<RecyclerView>(R.id.bankNameSelectionFilterResultRv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.bankNameSelectionFilterResultRv).adapter = adapter
        // Row clicks arrive as Options on the main thread. Errors and completion are ignored.
        adapter.clickEvents.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<Option>() {
            override fun onComplete() {

            }

            override fun onError(e: Throwable) {

            }

            override fun onNext(t: Option) {
                // Setting the text fires the watcher below, which filters the list to this name
                // and shows the arrow, so an icon tap then confirms it.
                findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).setText(t!!.text)
                findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).setSelection(t.text.length)
            }
        })
        findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val d = if (s == null || s.isEmpty())
                    resources.getDrawable(R.drawable.ic_search)
                else {
                    resources.getDrawable(R.drawable.ic_right_arrow_dim_grey)
                }
                // setCompoundDrawables uses the drawable's own bounds, so they must be set here.
                // This 60 px width is also what the touch listener measures.
                d.setBounds(0, 0, 60, 60)
                findViewById<AppCompatEditText>(R.id.bankNameSelectionBankNameEd).setCompoundDrawables(null, null, d, null)
                // The list is refiltered on every change, including when the field is cleared.
                adapter.filter.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun handleBackClick(view: View) {
        // No result is set on this path before onBackPressed runs.
        onBackPressed()
    }
}
