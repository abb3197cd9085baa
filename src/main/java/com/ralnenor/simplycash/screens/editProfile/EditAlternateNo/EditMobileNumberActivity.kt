/*
 * Lets the user enter an alternate mobile number, request an OTP for it through the
 * AlternateNumberContract view model, and verify that OTP before returning the number to the
 * caller. Typing runs validateMobileNumber. The forward arrow, or nextBt in its generate state,
 * calls sendOtp, which registers an SMS receiver, starts the SMS Retriever and asks for a code. An
 * "Accepted" reply switches nextBt to submit mode and locks the number field. The OTP is then
 * verified either from manual entry via nextBt or automatically when onCodeReceived delivers a
 * code. A "Success" reply finishes with RESULT_OK and the number under the "number" extra.
 */
package com.ralnenor.simplycash.screens.editProfile.EditAlternateNo

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import alternatenumber.AlternateNumberContract

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import app.ui.setErrorIfChanged
import retrofit.serialization.setViewSlideIn
import retrofit.serialization.setViewSlideOut

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.MySMSBroadcastReceiver
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.views.MyMaterialEditText
import com.ralnenor.simplycash.views.SimpleOtpView

import org.json.JSONObject

import dagger.android.AndroidInjection

class EditMobileNumberActivity : LoanUtilBaseActivity(), MySMSBroadcastReceiver.SmsListener2 {

    /**
     * Mirrors the number field through the TextWatcher; validateMobileNumber reads this copy, not
     * the view.
     */
    var mobileNumber = ""
    lateinit var viewModel: AlternateNumberContract
    /**
     * Stays -1 here and is returned through getAppIdValue.
     */
    private var appIdValue: Int = -1
    private var textWatcher: TextWatcher? = null

    /**
     * Non-null only while registered; every path that unregisters it also nulls it, so a later
     * onDestroy skips it.
     */
    private var receiver: MySMSBroadcastReceiver? = null

    /**
     * The activity finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {

        if (receiver != null) {
            unregisterReceiver(receiver)
            receiver = null
        }

        finish()

    }

    companion object {
        /**
         * The verified number comes back to the caller's onActivityResult under requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, EditMobileNumberActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is lateinit and is filled by injection, which must happen before inits wires
        // listeners that use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_mobile_number)
        inits()
    }

    override fun onDestroy() {
        receiver?.let { unregisterReceiver(it) }
        receiver = null
        super.onDestroy()
    }

    private fun inits() {
        findViewById<AppCompatTextView>(R.id.simpleToolbarTitleTv).text =
            this.resources.getString(R.string.alternative_number)
        findViewById<ImageView>(R.id.simpleToolbarBackBt).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.alternateMobileNumberForwardIvBt).setOnClickListener {
            if (validateMobileNumber()) {
                sendOtp()
            }
        }

        // The null check keeps a single watcher instance even if inits runs again.
        if (textWatcher == null) {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Copies the text on every edit, so validation errors appear while the user
                    // types.
                    this@EditMobileNumberActivity.mobileNumber = s?.toString().orEmpty()
                    validateMobileNumber()
                }
            }
        }

        findViewById<MyMaterialEditText>(R.id.alternateMobileNumberEt).addTextChangedListener(
            textWatcher
        )

        // A resend request re-runs sendOtp, which replaces the current receiver with a fresh one.
        findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).otpResendListener.subscribe { _ ->
            sendOtp()
        }

        // The button label doubles as state: the generateotp text means no OTP has been accepted
        // yet, and after "Accepted" the label becomes submitotp.
        findViewById<AppCompatButton>(R.id.nextBt).also {
            it.text = this.resources.getString(R.string.generateotp)
        }.setOnClickListener {
            if (it.findViewById<AppCompatButton>(R.id.nextBt).text ==
                this.resources.getString(R.string.generateotp)
            ) {
                // Reuses the forward arrow's validate-then-send path.
                findViewById<ImageView>(R.id.alternateMobileNumberForwardIvBt).performClick()
            } else if (findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).getOtp() != "") {
                submitOtp(true)
            } else {
                Toast.makeText(
                    this@EditMobileNumberActivity,
                    "Please enter OTP",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    private fun registerSmsReceiver() {
        try {
            // Any earlier receiver is unregistered first, so repeated sends or resends leave at
            // most one registered.
            receiver?.let { unregisterReceiver(it) }
            receiver = null
            receiver = MySMSBroadcastReceiver().let {
                it.setListener(
                    this,
                    "EditMobile"
                )
                it
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            // Registering with SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that
            // hold that permission.
            registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            val client: SmsRetrieverClient = SmsRetriever.getClient(this)
            val task: Task<Void> = client.startSmsRetriever()
            task.addOnSuccessListener { aVoid -> }
            task.addOnFailureListener { e -> }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendOtp() {
        registerSmsReceiver()

        findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).also {
            it.setViewSlideOut()
            showLoading()
        }.run {
            setViewSlideIn()
            hideRoot()
        }

        // The number is sent with a "+91" prefix, and the reply is trimmed and compared ignoring
        // case, so " ACCEPTED " also counts as accepted.
        viewModel.requestOtp("+91$mobileNumber").observe(this) {
            dismissLoading()

            if (it.lowercase().trim() == "Accepted".lowercase()) {
                findViewById<AppCompatButton>(R.id.nextBt).text =
                    this.resources.getString(R.string.submitotp)
                findViewById<MyMaterialEditText>(R.id.alternateMobileNumberEt).isEnabled = false
                findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).showOtpEntry(
                    this.resources.getString(R.string.otpSentToMobile),
                    this.resources.getInteger(R.integer.OTP_COUNTDOWN_TIME)
                )
            } else {
                // Any other reply is shown as an error on the OTP view, and nextBt keeps its
                // generate label.
                findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).showErrorState(it)
            }
        }
    }

    /**
     * Called from the nextBt handler and from onCodeReceived; runOnUiThread runs verifyOtp at once
     * when it is already on the main thread.
     */
    private fun submitOtp(viaNextClickEvent: Boolean) {
        if (findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).getOtp() != "") {
            showLoading()
            runOnUiThread {
                verifyOtp()
            }
        } else {
            Toast.makeText(this, "Please enter OTP", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure2(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads the number from the field rather than mobileNumber, then sorts the reply into an
     * INVALID_OTP text, the generic error text, or JSON.
     */
    private fun verifyOtp() {
        onUserInteraction()
        viewModel.verifyOtp(
            "+91${findViewById<MyMaterialEditText>(R.id.alternateMobileNumberEt).text}",
            findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).getOtp().toString()
        ).observe(this) {
            dismissLoading()

            if (it != null) {

                try {
                    // The contains check ignores case and covers the equals check too, so a reply
                    // such as "error: invalid_otp" also counts.
                    if (it.equals(
                            "INVALID_OTP", true
                        ) || it.contains("INVALID_OTP", true)
                    ) {
                        findViewById<AppCompatButton>(R.id.nextBt).isEnabled = true
                        debugToast(it)
                        findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).setError("INVALID_OTP")
                    } else if (it.contains("Something went wrong !,please try again")) {
                        findViewById<AppCompatButton>(R.id.nextBt).isEnabled = false
                        findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).setError(it)
                    } else {
                        // Any other response is parsed as JSON. A parse failure is caught below
                        // and shown as an error on the OTP view.
                        val root = JSONObject(it)
                        val token = root.optString("token")
                        // Only a message of exactly "Success" moves on; any other JSON leaves the
                        // screen as it is, with loading dismissed.
                        if (root.optString("message") == "Success") {

                            findViewById<AppCompatButton>(R.id.nextBt).isEnabled = true
                            if (findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).getOtp() != "") {
                                val intent = Intent()
                                // The returned number is trimmed and prefixed, so " 9999999999 "
                                // becomes "+919999999999".
                                intent.putExtra(
                                    "number",
                                    "+91${
                                        findViewById<MyMaterialEditText>(R.id.alternateMobileNumberEt).text.toString()
                                            .trim()
                                    }"
                                )
                                setResult(Activity.RESULT_OK, intent)
                                finish()

                            } else {
                                Toast.makeText(
                                    this@EditMobileNumberActivity,
                                    "Please enter OTP",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            // Runs in both branches, so the error text is cleared even after
                            // finish has been called.
                            findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).setError(
                                ""
                            )
                        }
                    }
                } catch (e: Exception) {
                    // JSON parse failures end up here and show the generic retry message.
                    e.printStackTrace()
                    findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).setError(
                        "Something went wrong !,please try again"
                    )
                }

            } else {
                findViewById<AppCompatButton>(R.id.nextBt).isEnabled = false
                findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).setError(it)
            }
        }
    }

    override fun onTimeout() {
        Toast.makeText(this, "OTP Time out", Toast.LENGTH_SHORT).show()
    }

    /**
     * The receiver is dropped first, then the received code is put into the OTP view and submitted
     * without user action.
     */
    override fun onCodeReceived(code: String?) {

        if (receiver != null) {
            unregisterReceiver(receiver)
            receiver = null
        }
        if (code?.isNotEmpty()!!) {
            findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).setReadOtp(code)
            findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).let {
                it.setViewSlideOut()
            }.run {
                // Reads the OTP view back, so if setReadOtp left it empty the user is asked to
                // enter the OTP.
                if (findViewById<SimpleOtpView>(R.id.alternateMobileNumberOtpView).getOtp() != "") {
                    submitOtp(true)
                } else {
                    Toast.makeText(
                        this@EditMobileNumberActivity, "Please enter OTP", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun getAppIdValue() = appIdValue

    override fun getViewModelValue() = viewModel as LoanUtilViewModel

    /**
     * Checks run in order: an empty value gets the required-field error. Because && binds tighter
     * than ||, any length under 10 is rejected even when Patterns.PHONE matches, and a 9-digit
     * entry gets the invalid error. Only the else branch clears the error and returns true.
     */
    private fun validateMobileNumber(): Boolean {
        when {
            mobileNumber.isEmpty() -> {
                findViewById<MyMaterialEditText>(R.id.alternateMobileNumberEt).setErrorIfChanged(
                    this.resources.getString(R.string.requiredFieldEmptyError)
                )
                return false
            }

            !TextUtils.isEmpty(mobileNumber) &&
                    !Patterns.PHONE.matcher(mobileNumber).matches() ||
                    mobileNumber.length < 10 -> {
                findViewById<MyMaterialEditText>(R.id.alternateMobileNumberEt).setErrorIfChanged(
                    this.resources.getString(R.string.invalidMobileNumberError)
                )
                return false
            }

            else -> {
                findViewById<MyMaterialEditText>(R.id.alternateMobileNumberEt).setErrorIfChanged(null)
                return true
            }
        }
    }

}
