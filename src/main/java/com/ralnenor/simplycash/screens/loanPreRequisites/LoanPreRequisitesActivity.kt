/*
 * Shows a pre-loan screen with a one-page ViewPager listing supported banks and an insurance
 * premium line, then moves the user on to the next step. init reads the ids from the intent,
 * copies logo URLs from preferences, attaches BankPagerAdapter, draws the dots and starts
 * loadBanks. BankPagerAdapter.instantiateItem stores the inflated page's list and text views in
 * activity fields, and the loadBanks observer later fills dataItems and writes into whichever of
 * those fields are set. Next, help, close and back each start another activity and finish this
 * one.
 */
package com.ralnenor.simplycash.screens.loanPreRequisites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.banklist.BankListAdapter
import app.banklist.BankListDialog
import app.banklist.BankMasterApi
import app.resources2.ViewIds

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.loan.LoanActivity

import kotlin.Pair

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_loan_pre_requisites.*

class LoanPreRequisitesActivity : LoanUtilBaseActivity() {
    companion object {

        /**
         * This method is used to start LoanPreRequisitesActivity class.
         */
        fun start(currentActivity: Activity, appId: Int, applicantId: Int) {
            // Both ids travel as extras; init copies them back only when appId is above zero,
            // otherwise both stay -1.
            val intent = Intent(currentActivity, LoanPreRequisitesActivity::class.java)
            intent.putExtra("applicantId", applicantId)
            intent.putExtra("appId", appId)

            currentActivity.startActivity(intent)
        }
    }

    // Page layout resources; their count sets the page count, the dot count and which page counts
    // as last. Assigned in init before the adapter is attached, since getCount dereferences it
    // with !!.
    private var layouts: IntArray? = null
    private var dots: Array<TextView>? = null
    // Null until master data arrives; then it holds the data list of the first MasterDataItem.
    var dataItems: ArrayList<DataItem>? = null
    // These four views are found by BankPagerAdapter.instantiateItem for the first screen layout
    // and stay null until that page is inflated, which is why the code reaches them through ?.
    var bankList: RecyclerView? = null
    var bankCountText: TextView? = null
    var premiumText: TextView? = null
    var bankListLabel: TextView? = null
    // Injected in onCreate; getViewModelValue casts it to LoanUtilViewModel.
    @Inject
    lateinit var viewModel: BankMasterApi
    @Inject
    lateinit var appPreferences: AppPreferences
    var bankAdapter: BankListAdapter? = null
    private var appId = -1
    override fun getAppIdValue(): Int? {
        return appId
    }

    private var applicantId = -1
    private var myPagerAdapter = BankPagerAdapter()
    // Filled from preferences in init and passed to each BankListAdapter built here.
    var bankLogoBaseUrl = ""
    var defaultBankUrl = ""

    private var viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object :
        ViewPager.OnPageChangeListener {
        // With a single layout, position 0 is also the last page, so 0 == 1 - 1 and the button
        // reads ok.
        override fun onPageSelected(position: Int) {
            updateDots(position)
            if (position == layouts!!.size - 1) {
                loanPreRequisiteNextBt!!.text = getString(R.string.ok)
            } else {
                loanPreRequisiteNextBt!!.text = getString(R.string.next)
            }
        }

        override fun onPageScrolled(
            arg0: Int,
            arg1: Float,
            arg2: Int,
        ) {
        }

        override fun onPageScrollStateChanged(arg0: Int) {
        }
    }

    private fun bindBankList() {
        // An adapter is built only for a non-empty list, so an earlier adapter stays in place
        // otherwise.
        if (dataItems != null && dataItems!!.isNotEmpty()) {
            bankAdapter =
                BankListAdapter(this@LoanPreRequisitesActivity.bankLogoBaseUrl, dataItems!!, this@LoanPreRequisitesActivity.defaultBankUrl)
            bankList?.adapter = bankAdapter
        }
    }

    private fun createDotView(): TextView {
        return TextView(applicationContext)
    }

    private fun init() {
        closeActivity.setOnClickListener { onCloseClick(it) }
        loanPreRequisiteNextBt.setOnClickListener { onNextClick(it) }
        fab_help.setOnClickListener { onHelpClick(it) }
        if (intent.extras != null) {
            // getInt yields 0 for a missing key, so a missing or non-positive appId leaves both
            // ids at -1.
            if (intent.extras!!.getInt("appId") > 0) {
                appId = intent.extras!!.getInt("appId")
                applicantId = intent.extras!!.getInt("applicantId")
            }
        }
        // A null logo URL leaves bankLogoBaseUrl as "", while defaultBankUrl is read with !! and
        // throws if null.
        if (appPreferences.appInitPrefs!!.webLink!!.bankLogoBaseUrl != null)
            bankLogoBaseUrl = appPreferences.appInitPrefs!!.webLink!!.bankLogoBaseUrl!!
        defaultBankUrl = appPreferences.appInitPrefs!!.webLink!!.defaultBankUrl!!
        // layouts of all pager pages
        layouts = intArrayOf(
            R.layout.layout_pre_requisite_screen_1
        )
        // Attached only after layouts is set, because getCount reads it.
        view_pager.adapter = myPagerAdapter
        view_pager.addOnPageChangeListener(viewPagerPageChangeListener)

        // adding bottom dots
        updateDots(0)
        trackEvent("Pre_requisite_Screen", "ENTERED_PRE_REQUISITE_SCREEN_18", "Entered_Pre_requisite_Screen")
        loadBanks()

        // text color span
        val text =
            "Optional life insurance starting at ₹ 156"
        val span = SpannableString(text)
        // Offsets 36 to 41 cover the trailing "₹ 156" of this 41-character text; editing the text
        // means recomputing them.
        span.setSpan(StyleSpan(Typeface.BOLD), 36, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // API 23 and later take the getColor overload with a theme argument; older versions use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            span.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorPrimary, null)),
                36, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            span.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                36, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The span is applied only if the pager has already set premiumText by this point.
        premiumText?.text = span
    }

    private fun updateDots(currentPage: Int) {
        // Rebuilds every dot on each call: clears layoutDots, adds one grey bullet per layout,
        // then colours the current page's bullet; currentPage must be below the layout count.
        dots = Array(layouts!!.size) { createDotView() }
        val activeColor = resources.getColor(R.color.text_blue)
        val inactiveColor = resources.getColor(R.color.appBlue)
        layoutDots.removeAllViews()
        for (i in dots!!.indices) {
            dots!![i] = TextView(this)
            dots!![i].text = Html.fromHtml("&#8226;")
            dots!![i].textSize = 40f
            dots!![i].setTextColor(inactiveColor)
            layoutDots.addView(dots!![i])
        }
        if (dots!!.isNotEmpty()) dots!![currentPage].setTextColor(activeColor)
    }

    // Both bank-list handlers pass whatever dataItems holds at click time, possibly null, to a new
    // BankListDialog.
    private fun onBanklistOpen(view: View) {
        val bankListDialog = BankListDialog()
        bankListDialog.setBankData(dataItems,appPreferences)
        bankListDialog.show(supportFragmentManager, "")
    }

    private fun onBanklistOpenFromBankIcon(view: View) {
        val bankListDialog = BankListDialog()
        bankListDialog.setBankData(dataItems,appPreferences)
        bankListDialog.show(supportFragmentManager, "")
    }

    // Close routes through onBackPressed, so it also returns to LoanActivity.
    private fun onCloseClick(view: View) {
        onBackPressed()
    }


    // Finishing after the start keeps this screen out of the back stack.
    private fun onNextClick(view: View) {
        ZaldeTraHelperActivity.start(this,appId,applicantId)
        finish()
    }

    private fun onHelpClick(view: View?) {
        HelpActivity.start(this,"")
        finish()
    }

    // On tap it clears the selection to offset 0, redraws the view, then runs the stored listener;
    // the Spannable cast relies on setClickableLinks setting a SPANNABLE buffer.
    private class LinkClickSpan(private val link: Pair<String, View.OnClickListener>) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            val text = (widget as TextView).text
            Selection.setSelection((text as Spannable), 0)
            widget.invalidate()
            link.second.onClick(widget)
        }
    }

    // For each phrase, spans its first occurrence in the current text, e.g. "click here" in the
    // bank count message; each phrase must appear in the text, since indexOf returns -1 otherwise.
    fun TextView.setClickableLinks(vararg link: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(text)
        for (oneLink in link) {
            val clickableSpan = LinkClickSpan(oneLink)
            spannableString.setSpan(
                clickableSpan,
                text.toString().indexOf(oneLink.first),
                text.toString().indexOf(oneLink.first) + oneLink.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // LinkMovementMethod is needed so taps reach the ClickableSpan.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    // Inner class so it can read layouts and write the activity's view fields.
    inner class BankPagerAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            obj: Any
        ) {
            container.removeView(obj as View)
        }

        // Total number of pages
        override fun getCount(): Int {
            return layouts!!.size
        }

        // Returns true if a particular object displays a particular page
        override fun isViewFromObject(
            view: View,
            obj: Any
        ): Boolean {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // matches a page to its key.
            return view === obj
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = layoutInflater!!.inflate(layouts!![position], container, false)
            // Only the first screen layout is wired. If bank data arrived before the page was
            // inflated, the adapter is bound here; otherwise the loadBanks observer binds it
            // later.
            if (layouts!![position] == R.layout.layout_pre_requisite_screen_1) {
                bankList = view.findViewById<RecyclerView>(ViewIds.bankNameList)
                bankCountText = view.findViewById<AppCompatTextView>(ViewIds.noOfbankwesupport)
                premiumText = view.findViewById<AppCompatTextView>(ViewIds.dianamicPremiumText)
                bankList?.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)

                if (dataItems != null && dataItems!!.isNotEmpty()) {
                    bankAdapter =
                        BankListAdapter(bankLogoBaseUrl, dataItems!!, defaultBankUrl)
                    bankList?.adapter = bankAdapter
                }
                bankListLabel = view.findViewById<AppCompatTextView>(ViewIds.bankListTVScreenNew)
            }

            container.addView(view)

            return view
        }
    }

    // Shows a loader and observes master data with this activity as lifecycle owner, dismissing
    // the loader on each emission. A null list leaves dataItems unchanged, an empty list sets it
    // to an empty ArrayList, and otherwise it takes the first item's data list.
    fun loadBanks() {
        showLoading()
        viewModel.getMasterData()
            .observe(
                this
            ) { baseBankDataList: List<MasterDataItem>? ->
                dismissLoading()
                if (baseBankDataList != null) {
                    dataItems = ArrayList()
                    if (baseBankDataList.isNotEmpty()) {
                        dataItems = baseBankDataList[0].data as ArrayList<DataItem>
                        // With 40 banks this reads "…now supports 40 banks, to see list…".
                        val supportBankNotification = "Instant Personal Loan now supports " + dataItems!!.size + " banks, to see list of all the banks supported click here."
                        val spannable = SpannableStringBuilder(supportBankNotification)
                        // The plain text is set first because setClickableLinks reads the view's
                        // current text to find the phrase.
                        bankCountText?.text = supportBankNotification
                        bankCountText?.setClickableLinks(
                            Pair(
                                "click here",
                                View.OnClickListener { onBanklistOpen(it) }
                            )
                        )
                        bankListLabel?.setOnClickListener(View.OnClickListener { onBanklistOpenFromBankIcon(it) })
                        bindBankList()
                    }
                }
            }
    }
    // Back returns to LoanActivity with the same ids and finishes this screen.
    override fun onBackPressed() {
        LoanActivity.launch(this,appId,applicantId)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and init runs after setContentView because the
        // synthetic view properties need the inflated layout.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_pre_requisites)
        init()
    }

    override fun onStop() {
        super.onStop()
    }

    // The cast throws if the injected BankMasterApi is not a LoanUtilViewModel.
    override fun getViewModelValue(): LoanUtilViewModel? {
        return viewModel as LoanUtilViewModel
    }

}
