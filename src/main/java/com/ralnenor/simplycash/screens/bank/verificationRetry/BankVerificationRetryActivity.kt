/*
 * Shows a bank statement retry status screen in one of two modes, chosen by the "coming" extra.
 * start packs ids, a message, the bank and account details and the retry count into the Intent,
 * and onCreate reads them after dependency injection, then hands off to inits. With
 * "documentretry", the message is parsed as a JSON array of error entries and each entry becomes
 * an icon-and-text row. If no entry has message text, a fallback JSON object supplies a display
 * message and a list of months. With any other value, the message is shown as plain text. Each
 * button starts another screen and finishes this one, except cancel, which calls the base class's
 * showLoanCancelDialog.
 */
package com.ralnenor.simplycash.screens.bank.verificationRetry

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources2.ViewIds
import app.ui.ViewUtils
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity
import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.views.MovableFloatingActionButton
import app.bank.retry.BankRetryViewModel
import org.json.JSONArray
import org.json.JSONObject
import dagger.android.AndroidInjection

class BankVerificationRetryActivity : LoanUtilBaseActivity() {

    /**
     * start and onCreate both go through these getters, so a key changed here stays matched on
     * both sides.
     */
    companion object Launcher {
        private var appIdKey = "appId"
        private var applicantIdKey = "applicantId"

        private var appVersionIdKey = "appVersionId"
        private var messageKey = "message"
        private var comingKey = "coming"

        private var serviceProviderKey = "serviceProvider"

        fun getAppIdKey() = appIdKey
        fun getApplicantIdKey() = applicantIdKey

        fun getAppVersionIdKey() = appVersionIdKey


        fun getComingKey() = comingKey
        fun getMessageKey() = messageKey

        fun getServiceProviderKey() = serviceProviderKey


        /**
         * bankId may be empty, which sends re-upload to bank selection. retryRemains must be empty
         * or a whole number, because inits parses it with toInt. When coming is "documentretry",
         * message must be a JSON array.
         */
        fun start(
            context: Context, appId: Int, applicantId: Int, appVersionId: Int, message: String, coming: String,
            bankId: String, retryRemains: String, accountCategory: String, serviceProvider: String
        ) {
            val intent = Intent(context, BankVerificationRetryActivity::class.java)
            intent.putExtra(getAppIdKey(), appId)
            intent.putExtra(getApplicantIdKey(), applicantId)
            intent.putExtra(getAppVersionIdKey(), appVersionId)
            intent.putExtra(getMessageKey(), message)
            intent.putExtra(getComingKey(), coming)
            // These three extras use literal keys, and onCreate reads them back with the same
            // literals, so both places must change together.
            intent.putExtra("BANK_ID", bankId)
            intent.putExtra("retryRemains", retryRemains)
            intent.putExtra("accountCategory", accountCategory)
            intent.putExtra(BankVerificationRetryActivity.getServiceProviderKey(), serviceProvider)
            context.startActivity(intent)
        }
    }


    private lateinit var messageString: String
    private var appId = 0
    private var applicantId = 0
    private lateinit var comingFrom: String
    private var bankId = ""
    private var retryRemains = ""
    private var accountCategory = ""
    private var serviceProvider = ""
    lateinit var appPreferences: AppPreferences
    lateinit var viewModel: BankRetryViewModel
    private val fabHelp by lazy { findViewById<MovableFloatingActionButton>(ViewIds.fab_help) }
    private val statusMessage by lazy { findViewById<LinearLayout>(ViewIds.statusMessage) }
    private val statusLogoIv by lazy { findViewById<AppCompatImageView>(ViewIds.statusLogoIv) }
    private val statusBackBt by lazy { findViewById<AppCompatTextView>(ViewIds.statusBackBt) }
    private val statusTitleTv by lazy { findViewById<AppCompatTextView>(ViewIds.statusTitleTv) }

    private val statusMessageLL by lazy { findViewById<LinearLayout>(ViewIds.statusMessageLL) }
    private val statusMessageTv by lazy { findViewById<AppCompatTextView>(ViewIds.statusMessageTv) }
    private val statusForwardBt by lazy { findViewById<AppCompatButton>(ViewIds.statusForwardBt) }

    private val statusCancelBt by lazy { findViewById<AppCompatTextView>(ViewIds.statusCancelBt) }

    /**
     * Gives the view model to LoanUtilBaseActivity. viewModel is lateinit, so reading it before it
     * is set throws UninitializedPropertyAccessException.
     */
    override fun getViewModelValue(): LoanUtilViewModel {
        return viewModel as LoanUtilViewModel
    }

    override fun getAppIdValue(): Int {
        return appId

    }

    // on child interactions

    private fun onHelpClick(v: View) {
        // Opens help with an empty argument and closes this screen.
        HelpActivity.start(this, "")
        finish()
    }

    /**
     * A non-empty bankId means a bank is already known, so the user goes straight to statement
     * upload with that bank, account category and provider. Otherwise bank choice starts over.
     */
    private fun onReuploadClick(v: View) {
        if (this.bankId.isNotEmpty()) {
            UploadStatementActivity.start(this, appId, applicantId, bankId, accountCategory, serviceProvider)
            finish()
        } else {
            NewBankSelectionActivity.start(this, appId, applicantId)
            finish()
        }
    }


    /**
     * Restart and retry do the same thing: they reopen bank selection and close this screen.
     */
    private fun onRestartClick(v: View) {
        NewBankSelectionActivity.start(this, appId, applicantId)
        finish()
    }

    private fun onRetryClick(v: View) {
        NewBankSelectionActivity.start(this, appId, applicantId)
        finish()
    }

    private fun onCancelLoanClick(v: View) {
        // This does not finish the screen; what happens next depends on the base class's dialog.
        showLoanCancelDialog("bankDetailsRetry-Cancel Loan App")
    }

    // initializers

    private fun inits() {
        fabHelp.setOnClickListener { onHelpClick(it) }
        ViewUtils.show(statusMessage)
        statusLogoIv.setImageDrawable(resources.getDrawable(R.drawable.ic_bank_statement_not_verify))

        // For example, "3" shows "3 attempts left" and "1" shows "1 attempt left"; "0" also takes
        // the singular form. A non-numeric value makes toInt throw NumberFormatException. An empty
        // value clears the label.
        if (retryRemains.isNotEmpty()) {
            val attemptRemains = retryRemains.toInt()
            if (attemptRemains > 1) {
                statusBackBt.text = "${attemptRemains} attempts left"
            } else {
                statusBackBt.text = "${attemptRemains} attempt left"
            }
            statusBackBt.setTextColor(resources.getColor(R.color.cornellRed))
        } else
            statusBackBt.text = ""

        // Only the exact lowercase value "documentretry" selects the JSON layout. Any other value,
        // including a different case, takes the plain-text branch.
        if (comingFrom == "documentretry") {
            ViewUtils.show(statusMessage)
            val jsonArray = JSONArray(messageString)
            var jsonMessage = ""
            var rawMessages = ""
            var ltId = ""
            val jaMessagesSpannable = JSONArray()
            if (jsonArray.length() > 0) {
                // Each entry must be a JSON object, or the JSONObject constructor throws. A
                // missing "message" key reads as an empty string.
                for (i in 0 until jsonArray.length()) {// for each entry
                    val eachMessage: String = jsonArray.get(i).toString()
                    val jo = JSONObject(eachMessage)
                    ltId = jo.optString("id")
                    val strMessage = jo.optString("message")
                    // For example, "Error while uploading document Statement: page 2 unreadable"
                    // loses its prefix and shows " Statement" on one line and " page 2 unreadable"
                    // on the next. If there is no colon, both substring calls return the whole
                    // text, so it appears on both lines.
                    val strMessageFilter =
                        strMessage.replace("Error while uploading document", "")
                    strMessageFilter.substringAfter(":")
                    val strMessageFilterBeforeColon = strMessageFilter.substringBefore(":")
                    val strMessageFilterAfterColon = strMessageFilter.substringAfter(":")
                    val messageSpan = SpannableStringBuilder()
                    messageSpan.append(SpannableString("$strMessageFilterBeforeColon\n"))
                    messageSpan.append(strMessageFilterAfterColon)

                    // jsonMessage holds the formatted text and is only used for the emptiness
                    // check below. rawMessages keeps the raw entries for the fallback.
                    jsonMessage += "$messageSpan\n\n"
                    jaMessagesSpannable.put(messageSpan)
                    // getString returns each entry as JSON text, so rawMessages holds the entries
                    // one per line for the fallback parse below.
                    rawMessages += "${jsonArray.getString(i)}\n"

                }
                ltId = ltId.trim().toString()
                if (ltId.isEmpty()) {
                    val jsonArrayMsg = JSONArray(messageString)
                    for (i1 in 0 until jsonArrayMsg.length()) {// for each entry
                        val eachMessage: String = jsonArrayMsg.get(i1).toString()
                        val joMsg = JSONObject(eachMessage)
                        ltId = joMsg.optString("id")
                        val strMessage = joMsg.optString("message")
                    }
                }
            }
            // jsonMessage is blank when the array is empty or no entry has message text, because
            // each span is then only a newline. This is how entries shaped as displayMessage plus
            // months reach the fallback.
            jsonMessage = jsonMessage.trim().toString()
            if (jsonMessage.isEmpty()) {
                // The fallback expects a single entry carrying "displayMessage" and a "months"
                // array. An empty array makes rawMessages empty and the parse throws, and a
                // missing "months" throws at length().
                val joMsg = JSONObject(rawMessages)
                val strMsg: String = joMsg.optString("displayMessage")
                val jaMonths = joMsg.optJSONArray("months")
                val aryMonths = ArrayList<String>(jaMonths.length())
                var months = ""
                // For example, {"displayMessage":"Upload statements for","months":["M1","M2"]}
                // shows "\nUpload statements for\nM1\nM2" at 18sp.
                for (i3 in 0 until jaMonths.length()) {
                    months += "\n" + jaMonths[i3]
                }
                statusMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                statusMessageTv.text = "\n" + strMsg + months

            } else {
                // With more than one entry, rowCount leaves out the last entry: three entries give
                // two rows. One entry gives one row, and none gives none.
                val rowCount: Int = if (jaMessagesSpannable.length() > 1) jaMessagesSpannable.length() - 1
                else jaMessagesSpannable.length()
                val layouts = ArrayList<LinearLayout>(rowCount)
                for (i in 0 until rowCount) {
                    val layout = LinearLayout(applicationContext)
                    layout.orientation = LinearLayout.HORIZONTAL
                    layout.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    //image
                    val imageView = ImageView(applicationContext)
                    // The icon size and margins are in raw pixels, not dp, so their size on screen
                    // varies with screen density.
                    val iconLayoutParams =
                        LinearLayout.LayoutParams(50, 50)
                    iconLayoutParams.setMargins(0, 15, 5, 0)
                    imageView.setLayoutParams(iconLayoutParams)
                    val img = resources.getDrawable(R.drawable.ic_exclamation_mark,null)
                    imageView.setRotation(180f)
                    // SRC_IN paints appBlue only over the icon's opaque pixels.
                    imageView.setColorFilter(ContextCompat.getColor(applicationContext, R.color.appBlue), PorterDuff.Mode.SRC_IN)
                    imageView.setImageDrawable(img)
                    layout.addView(imageView)
                    //text view
                    val textView = TextView(applicationContext)
                    textView.text = "${jaMessagesSpannable[i].toString()}\n"
                    textView.textSize = 15F
                    layout.addView(textView)
                    // Rows are appended to statusMessageLL, which stacks them vertically from the
                    // start edge.
                    statusMessageLL.orientation = LinearLayout.VERTICAL
                    statusMessageLL.gravity = Gravity.START
                    statusMessageLL.addView(layout)
                    layouts.add(layout)
                }

                ViewUtils.show(statusMessageTv)
            }
            // In this mode the forward button re-uploads. The cancel button is wired to restart
            // but then hidden, so only re-upload can be reached.
            statusForwardBt.setText(resources.getString(R.string.reuplaodstatement))
            statusCancelBt.setText(resources.getString(R.string.restartuploaddocument))
            ViewUtils.hide(statusCancelBt)
            statusForwardBt.setOnClickListener { onReuploadClick(it) }
            statusCancelBt.setOnClickListener { onRestartClick(it) }

        } else {
            // Plain-text mode shows the message as it is and shows the title. It hides
            // statusMessage, which inits showed at the start, and turns the cancel button into a
            // visible loan cancel action.
            if (messageString.isNotEmpty())
                statusMessageTv.text = messageString
            else
                statusMessageTv.text = ""
            ViewUtils.show(statusMessageTv)
            ViewUtils.show(statusTitleTv)
            statusForwardBt.setText(resources.getString(R.string.restartuploaddocument))
            statusForwardBt.setOnClickListener { onRetryClick(it) }
            ViewUtils.hide(statusMessage)
            statusCancelBt.setText(resources.getString(R.string.cancel))
            ViewUtils.show(statusCancelBt)
            statusCancelBt.setOnClickListener { onCancelLoanClick(it) }
        }

    }

    // activity lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so that injected members exist when the base class
        // sets itself up.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.status_screen_new)
        // The message extra replaces this resource text a few lines later, and the !! throws if
        // that extra is missing.
        messageString = resources.getString(R.string.bankDetailsStatusRetryMssg)
        appId = intent.extras!!.getInt(getAppIdKey())
        applicantId = intent.extras!!.getInt(getApplicantIdKey())
        intent.extras!!.getInt(getAppVersionIdKey())
        messageString = intent.extras!!.getString(getMessageKey())!!
        comingFrom = intent.extras!!.getString(getComingKey())!!
        // BANK_ID is the only optional extra and defaults to empty. The other string extras are
        // forced with !! and throw a NullPointerException if missing.
        bankId = if (intent != null && intent.hasExtra("BANK_ID")) intent.extras!!.getString("BANK_ID")!! else ""
        retryRemains = intent.extras!!.getString("retryRemains")!!
        accountCategory = intent.extras!!.getString("accountCategory")!!
        serviceProvider = intent.extras!!.getString(getServiceProviderKey())!!

        inits()
    }

    /**
     * The empty body means back does nothing, so the user leaves only through the screen's
     * buttons.
     */
    override fun onBackPressed() {
    }
}
