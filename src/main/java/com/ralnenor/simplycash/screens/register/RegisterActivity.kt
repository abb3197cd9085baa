/*
 * Runs a two-step sign-up screen. The user verifies an email by OTP, the mobile row then appears
 * and goes through the same send-and-verify cycle, and registration is allowed only once both
 * verifications have returned a channel profile id. Each network step goes through
 * RegisterViewModel, and its observed result reaches an on...Response handler that dismisses
 * loading and updates views or the verified flags. setEmailVerified and setMobileVerified both end
 * in updateVerificationViews, which alone enables the register button. SMS codes arrive through
 * the SmsListener stream, active between onResume and onPause, or through MySMSBroadcastReceiver
 * via onCodeReceived, and fill the visible OTP view.
 */
package com.ralnenor.simplycash.screens.register

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import broadcast.LocalBroadcaster
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseFragmentActivity
import com.ralnenor.simplycash.base.MySMSBroadcastReceiver
import com.ralnenor.simplycash.base.helpers.SmsListener
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.entry.AppUser
import com.ralnenor.simplycash.data.remote.otp.model.RegisterOtpVerifyResponse
import com.ralnenor.simplycash.firebase.FirebaseTracker
import com.ralnenor.simplycash.screens.entry.EntryActivity
import com.ralnenor.simplycash.screens.register.registerSuccess.RegisterSuccessActivity
import com.ralnenor.simplycash.views.MyMaterialEditText
import com.ralnenor.simplycash.views.SimpleOtpView
import com.moe.pushlibrary.MoEHelper
import app.ui.ViewUtils
import app.ui.disableButton
import app.ui.enableButton
import app.ui.formatNow
import app.ui.setErrorIfChanged
import app.ui.setHtmlText
import app.resources2.ViewIds
import dagger.android.AndroidInjection
import io.reactivex.observers.DisposableObserver
import org.json.JSONObject
import io.reactivex.Observable
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import app.register.repo.RegisterViewModel

/**
 * Implements SmsListener2 so that the MySMSBroadcastReceiver created in startSmsRetriever2 can
 * call back into onCodeReceived, onTimeout and onFailure2.
 */
class RegisterActivity : BaseFragmentActivity(), MySMSBroadcastReceiver.SmsListener2 {
    lateinit var viewModel: RegisterViewModel
    /**
     * Written only by setMobileVerified. Together with emailVerified it decides in
     * updateVerificationViews whether the register button is enabled.
     */
    private var mobileVerified = false
    lateinit var appPreferences: AppPreferences
    /**
     * Kept in fields so that inits builds each watcher object at most once.
     */
    private var emailTextWatcher: TextWatcher? = null
    private var mobileTextWatcher: TextWatcher? = null
    /**
     * Built lazily on the first onResume and then reused. Only smsSubscriber is replaced on each
     * resume.
     */
    private var smsObservable: Observable<String>? = null
    private var smsSubscriber: DisposableObserver<String>? = null
    /**
     * The retriever receiver currently registered. It is replaced on every mobile OTP send and
     * unregistered in onDestroy.
     */
    private var smsReceiver: MySMSBroadcastReceiver? = null
    /**
     * Parsed from the "cvJson" extra in onCreate. onRegistrationResponse reads it to choose
     * between submitCvData and the event call followed by the success screen.
     */
    private var cvData: JSONObject? = null

    /**
     * Starts true, so until an email verify response arrives, updateVerificationViews is gated by
     * mobileVerified alone. The register click separately requires a non-empty
     * emailChannelProfileId.
     */
    private var emailVerified = true
    /**
     * Mirrors the mobile field through the watcher and becomes "" when the field is emptied.
     * sendMobileOtp sends this value.
     */
    var mobileNumber = ""
    /**
     * Stays empty until a mobile OTP verify response carries a channel profile id, and is reset to
     * "" on any failed verify. The register click needs it and emailChannelProfileId both to be
     * non-empty.
     */
    private var mobileChannelProfileId = ""
    var email = ""
    private var emailChannelProfileId = ""

    /**
     * Registered in onStart and unregistered in onStop through LocalBroadcaster. Each
     * "DataFetched" broadcast resends the screen-open event, but only when productId is non-empty,
     * because callSaveAPI dereferences productId with !!.
     */
    private val dataFetchedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (appPreferences.productId != null && appPreferences.productId != "") {
                callSaveAPI(
                    "Registration_Screen",
                    "1_ON_REGISTRATION_SCREEN",
                    "ON_REGISTRATION_SCREEN"
                )
            }
        }
    }

    /**
     * Pairs with unregisterSmsListener in onPause, so the SMS_RECEIVED registration and the
     * subscription exist only while the screen is resumed.
     */
    private fun registerSmsListener() {
        if (smsObservable == null) {
            // The stream is observed on the main thread because onNext writes into views.
            smsObservable = SmsListener.getInstance().registerOtpStream().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        }
        registerReceiver(
            SmsListener.getInstance(),
            IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        )
        smsSubscriber = smsObservable!!.subscribeWith(object : DisposableObserver<String>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            // The email OTP view is checked first, so a code goes to the email view whenever both
            // views are visible.
            override fun onNext(t: String) {
                if (ViewUtils.isVisible(findViewById(ViewIds.registerEmailOtpView))) {
                    findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView).setReadOtp(t)
                } else if (ViewUtils.isVisible(findViewById(ViewIds.registerMobileOtpView))) {
                    findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).setReadOtp(t)
                }
            }
        })
    }

    private fun requestLocationPermission() {
        // Request code 1. The result is not read anywhere in this class.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            1
        )
    }

    private fun validateEmail(): Boolean {
        if (email.isEmpty()) {
            val myMaterialEditText = findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt)
            myMaterialEditText.setErrorIfChanged(resources.getString(R.string.requiredFieldEmptyError))
            return false
        }
        // Reached only with non-empty text, so the pattern match alone decides this branch.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            val myMaterialEditText = findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt)
            myMaterialEditText.setErrorIfChanged(resources.getString(R.string.invalidEmailError))
            return false
        }
        val myMaterialEditText = findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt)
        myMaterialEditText.setErrorIfChanged(null)
        return true
    }

    /**
     * Empty text gives the required-field error. Otherwise the number must match the platform
     * phone pattern and have at least 10 characters. For example, "12345" matches the pattern but
     * fails on length, while "9876543210" passes.
     */
    private fun validateMobileNumber(): Boolean {
        if (mobileNumber.isEmpty()) {
            val myMaterialEditText = findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt)
            myMaterialEditText.setErrorIfChanged(resources.getString(R.string.requiredFieldEmptyError))
            return false
        } else {
            if (TextUtils.isEmpty(mobileNumber) || !Patterns.PHONE.matcher(mobileNumber)
                    .matches() || mobileNumber.length < 10
            ) {
                val myMaterialEditText =
                    findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt)
                myMaterialEditText.setErrorIfChanged(resources.getString(R.string.invalidMobileNumberError))
                return false
            }
            val myMaterialEditText = findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt)
            myMaterialEditText.setErrorIfChanged(null)
            return true
        }
    }

    /**
     * Any earlier receiver is unregistered first, so repeated sends or resends leave exactly one
     * retriever receiver registered. SmsRetriever.SEND_PERMISSION limits delivery to senders
     * holding that permission. Exceptions here are swallowed, so OTP sending continues even when
     * the retriever cannot start.
     */
    private fun startSmsRetriever2() {
        try {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver)
            }
            smsReceiver = MySMSBroadcastReceiver()
            smsReceiver!!.setListener(this, "Register")
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            val task = SmsRetriever.getClient(this).startSmsRetriever()
            task.addOnSuccessListener { onSmsRetrieverSuccess(it) }
            task.addOnFailureListener { onSmsRetrieverFailure(it) }
        } catch (e: Exception) {
        }
    }

    private fun onSmsRetrieverSuccess(it: Void?) {
    }

    private fun onSmsRetrieverFailure(it: Exception) {
    }

    /**
     * The subscription is disposed after the receiver is removed. The next onResume subscribes a
     * fresh observer to the same cached observable.
     */
    private fun unregisterSmsListener() {
        unregisterReceiver(SmsListener.getInstance())
        if (smsSubscriber != null) {
            smsSubscriber!!.dispose()
        }
    }

    /**
     * Shows loading, and onCvSubmitResponse dismisses it. The screen only closes there, and only
     * on a success reply.
     */
    private fun submitCvData(cvJson: JSONObject) {
        showLoading()
        viewModel.saveCvData(cvJson).observe(this) { s -> onCvSubmitResponse(this, s) }
    }

    /**
     * The comparison ignores case, so "SUCCESS" also opens the success screen. A null reply or any
     * other text shows a toast and keeps the screen open.
     */
    private fun onCvSubmitResponse(activity: RegisterActivity, s: String?) {
        activity.dismissLoading()
        if (s == null) {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        } else if (s.lowercase() == "Success".lowercase()) {
            RegisterSuccessActivity.start(activity)
            activity.finish()
        } else {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The screen closes only with the follow-up navigation, so with referral data it stays open
     * until saveCvData replies.
     */
    private fun onRegistrationResponse(activity: RegisterActivity, s: String?) {
        activity.dismissLoading()
        // Both null and the literal "true" count as success. Any other text is shown as a toast
        // and the screen stays, for example "Email already exists".
        if (s != null && s != "true") {
            Toast.makeText(activity, "" + s!!, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "User registered successfully", Toast.LENGTH_SHORT).show()
            FirebaseTracker.getInstance().trackRegistration()
            // The stored user replaces the fresh AppUser. Each MoEHelper attribute is set only
            // when the matching profile value is non-empty.
            var user: AppUser? = AppUser()
            user = activity.appPreferences.user
            if (!user?.profile?.userId.isNullOrEmpty()) {
                MoEHelper.getInstance(activity).setUniqueId(user!!.profile!!.userId!!)
            }
            if (!user?.profile?.phone.isNullOrEmpty()) {
                MoEHelper.getInstance(activity).setNumber(user!!.profile!!.phone!!)
            }
            if (!user?.profile?.email.isNullOrEmpty()) {
                MoEHelper.getInstance(activity).setEmail(user!!.profile!!.email!!)
            }
            // The referral path runs only when cvData has the "af_referrer_customer_id" key.
            // Otherwise the completion event is sent when productId is set, and the success screen
            // opens at once.
            if (activity.cvData != null && activity.cvData!!.has("af_referrer_customer_id")) {
                activity.submitCvData(activity.cvData!!)
            } else {
                if (activity.appPreferences.productId != null && activity.appPreferences.productId != "") {
                    activity.callSaveAPI(
                        "Registration_Screen",
                        "2_REGISTRATION_COMPLETED",
                        "ON_REGISTRATION_SCREEN"
                    )
                }
                RegisterSuccessActivity.start(activity)
                activity.finish()
            }
        }
    }

    /**
     * The timestamp and the encrypted device values are built inside a try, so a failure there
     * leaves the defaults: "Null" for the IMEI, "" for the device id and a null date. Nothing is
     * sent unless appFlyerId is non-empty. Every caller checks productId first because it is
     * passed with !!.
     */
    private fun callSaveAPI(screenName: String, eventName: String, eventType: String) {
        var deviceIMEIEncrypted = "Null"
        var date: String? = null
        var deviceIdEnc = ""
        try {
            date = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            val deviceIMEI = appPreferences.deviceIMEI
            // Only a real IMEI goes through enc. A value that is empty or contains "Null" is
            // passed on unchanged. For example, "Null" is sent as "Null".
            deviceIMEIEncrypted =
                if (deviceIMEI != null && !deviceIMEI.contains("Null") && deviceIMEI != "") {
                    enc(appPreferences.deviceIMEI)
                } else {
                    appPreferences.deviceIMEI
                }

            // An empty or null device id leaves deviceIdEnc as "".
            if (!appPreferences.getDeviceId().isNullOrEmpty()) deviceIdEnc =
                enc(appPreferences.getDeviceId())
        } catch (ex: Exception) {
        }
        if (appPreferences.appFlyerId != null && appPreferences.appFlyerId != "") {
            viewModel.saveEventData(
                appPreferences.productId!!,
                appPreferences.wlhAppId,
                deviceIdEnc,
                screenName,
                eventName,
                eventType,
                deviceIMEIEncrypted,
                appPreferences.appFlyerId!!,
                "",
                date!!,
                appPreferences.currentAppStore!!
            ).observe(this) { s -> onSaveApiResponse(this, s) }
        }
    }

    private fun onSaveApiResponse(activity: RegisterActivity, s: String?) {
        // Dismisses loading even though callSaveAPI never shows it. A null reply toasts a generic
        // error.
        activity.dismissLoading()
        if (s == null) {
            Toast.makeText(activity, "Something went wrong !,please try again", Toast.LENGTH_SHORT)
                .show()

        } else if (s.trim().lowercase() != "Success".lowercase()) {
            Toast.makeText(activity, "" + s, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Wiring runs in this order: the screen-open tracking events, the mobile row hidden and the
     * register button disabled, the click handlers, the OTP view streams, the text watchers, and
     * finally focus on the email field.
     */
    private fun inits() {
        moengageEvents(
            "Registration_Screen",
            "1_ON_REGISTRATION_SCREEN",
            "ON_REGISTRATION_SCREEN", ""
        )
        trackEvent(
            "Registration_Screen",
            "ON_REGISTRATION_SCREEN_1",
            "ON_REGISTRATION_SCREEN"
        )
        if (appPreferences.productId != null && appPreferences.productId != "") {
            callSaveAPI(
                "Registration_Screen",
                "1_ON_REGISTRATION_SCREEN",
                "ON_REGISTRATION_SCREEN"
            )
        }
        // The mobile row stays hidden until setEmailVerified(true) reveals it, which forces email
        // to be verified first.
        val mobileLayout = findViewById<LinearLayout>(ViewIds.registerMobileNoLL)
        ViewUtils.hide(mobileLayout)
        val registerButton = findViewById<Button>(ViewIds.registerUpBt)
        registerButton.disableButton()

        // A forward arrow sends an OTP only after its validator passes. A failed check just shows
        // the field error.
        findViewById<ImageView>(ViewIds.registerMobileForwardIvBt).setOnClickListener {
            if (validateMobileNumber()) {
                sendMobileOtp()
            }
        }

        findViewById<ImageView>(ViewIds.registerEmailForwardIvBt).setOnClickListener {
            if (validateEmail()) {
                sendEmailOtp()
            }
        }

        findViewById<AppCompatTextView>(ViewIds.registerLoginBt).setOnClickListener {
            EntryActivity.start(this)
            finish()
        }

        // Does nothing unless both channel profile ids are set. The WhatsApp checkbox state is
        // read at click time and passed to registerUser.
        findViewById<Button>(ViewIds.registerUpBt).setOnClickListener {
            if (emailChannelProfileId.isNotEmpty() && mobileChannelProfileId.isNotEmpty()) {
                showLoading()
                runOnUiThread {
                    onUserInteraction()
                    viewModel.registerUser(
                        emailChannelProfileId,
                        mobileChannelProfileId,
                        findViewById<AppCompatCheckBox>(ViewIds.cbWhatsApp).isChecked,
                        true
                    ).observe(this@RegisterActivity) { s -> onRegistrationResponse(this@RegisterActivity, s) }
                }
            }
        }

        // Each emission from an OTP view's otpListener starts verification. observeOn moves it to
        // the main thread because verification touches views.
        findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).otpListener.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { verifyMobileOtp() }
        findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView).otpListener.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { verifyEmailOtp() }
        // Resend taps run a full send again, which for mobile also restarts the SMS retriever.
        findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView).otpResendListener.subscribe { sendEmailOtp() }
        findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).otpResendListener.subscribe { sendMobileOtp() }

        // The watcher object is created only when missing, but it is attached to the field on
        // every call to inits.
        if (emailTextWatcher == null) {
            emailTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Non-empty text tints the arrow with the primary colour, stores the value and
                // validates it live. Empty text greys the arrow and clears the stored value.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        findViewById<ImageView>(ViewIds.registerEmailForwardIvBt)
                            .setColorFilter(
                                ContextCompat.getColor(
                                    this@RegisterActivity,
                                    R.color.colorPrimary
                                ), PorterDuff.Mode.SRC_IN
                            )
                        email = s.toString()
                        validateEmail()
                    } else {
                        email = ""
                        findViewById<ImageView>(ViewIds.registerEmailForwardIvBt)
                            .setColorFilter(
                                ContextCompat.getColor(
                                    this@RegisterActivity,
                                    R.color.manateGrey
                                ), PorterDuff.Mode.SRC_IN
                            )

                    }
                }

            }
        }
        findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt).addTextChangedListener(
            emailTextWatcher
        )

        if (mobileTextWatcher == null) {
            mobileTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Same flow as the email watcher. The arrow tint and mobileNumber follow the text,
                // and the number is validated on every change.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        findViewById<ImageView>(ViewIds.registerMobileForwardIvBt)
                            .setColorFilter(
                                ContextCompat.getColor(
                                    this@RegisterActivity,
                                    R.color.colorPrimary
                                ), PorterDuff.Mode.SRC_IN
                            )
                        mobileNumber = s.toString()
                        validateMobileNumber()
                    } else {
                        mobileNumber = ""
                        findViewById<ImageView>(ViewIds.registerMobileForwardIvBt)
                            .setColorFilter(
                                ContextCompat.getColor(
                                    this@RegisterActivity,
                                    R.color.manateGrey
                                ), PorterDuff.Mode.SRC_IN
                            )

                    }
                }

            }
        }
        findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt).addTextChangedListener(
            mobileTextWatcher
        )
        // Focus starts on the email field because the mobile row is hidden until email is
        // verified.
        findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt).requestFocus()
    }

    private fun showMobileNoLayout() {
        val mobileLayout = findViewById<LinearLayout>(ViewIds.registerMobileNoLL)
        ViewUtils.show(mobileLayout)
    }

    /**
     * When both flags are true it hides the OTP views and tvOne, enables the button, and shows the
     * consent rows. Their HTML comes from the app init prefs, or "" when any link in that chain is
     * null. Otherwise it only disables the button and leaves the other views as they are.
     */
    private fun updateVerificationViews() {
        if (mobileVerified && emailVerified) {
            ViewUtils.hide(findViewById(ViewIds.registerMobileOtpView))
            ViewUtils.hide(findViewById(ViewIds.registerEmailOtpView))
            findViewById<AppCompatTextView>(ViewIds.tvOne).setVisibility(View.GONE)
            findViewById<Button>(ViewIds.registerUpBt).enableButton()
            findViewById<LinearLayout>(ViewIds.llHfclConsent).setVisibility(View.VISIBLE)
            findViewById<TextView>(ViewIds.tvHfclConsent).setHtmlText(
                appPreferences.appInitPrefs?.tnc?.userTnc?.DATA_PERMISSION_CONSENT ?: ""
            )
            findViewById<LinearLayout>(ViewIds.llWhatsapp).setVisibility(View.VISIBLE)
            findViewById<TextView>(ViewIds.tvWhatsapp).setHtmlText(
                appPreferences.appInitPrefs?.tnc?.userTnc?.WHATSAPP_CONSENT ?: ""
            )
        } else {
            findViewById<Button>(ViewIds.registerUpBt).disableButton()
        }
    }

    /**
     * The OTP view is shown with hideRoot, so its contents appear only after onEmailOtpSent
     * reacts. The keyboard is hidden first so it does not cover the view.
     */
    private fun sendEmailOtp() {
        showLoading()
        ViewUtils.hideKeyboard(findViewById(ViewIds.registerEmailOtpView))
        ViewUtils.show(findViewById(ViewIds.registerEmailOtpView))
        findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView).hideRoot()
        viewModel.sendEmailOtp(email).observe(this) { s -> onEmailOtpSent(this, s) }
    }

    /**
     * Only the exact, case-sensitive reply "Success" opens OTP entry, with a countdown taken from
     * R.integer.OTP_COUNTDOWN_TIME. Any other reply, including null, goes to showFailure.
     */
    private fun onEmailOtpSent(activity: RegisterActivity, s: String?) {
        activity.dismissLoading()
        if (s == "Success") {
            activity.findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView).showOtpEntry(
                activity.resources.getString(R.string.otpSentToEmail),
                activity.resources.getInteger(R.integer.OTP_COUNTDOWN_TIME)
            )
        } else {
            activity.findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView).showFailure(s)
        }
    }

    private fun sendMobileOtp() {
        // The retriever starts before the request so its receiver is already listening when the
        // SMS arrives.
        startSmsRetriever2()
        showLoading()
        ViewUtils.show(findViewById(ViewIds.registerMobileOtpView))
        findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).hideRoot()
        viewModel.sendMobileOtp(mobileNumber).observe(this) { s -> onMobileOtpSent(this, s) }
    }

    private fun onMobileOtpSent(activity: RegisterActivity, s: String?) {
        activity.dismissLoading()
        if (s == "Success") {
            activity.findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).showOtpEntry(
                activity.resources.getString(R.string.otpSentToMobile),
                activity.resources.getInteger(R.integer.OTP_COUNTDOWN_TIME)
            )
        } else {
            activity.findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).showFailure(s)
        }
    }

    /**
     * Loading is shown here and dismissed in onEmailOtpVerifyResponse. runOnUiThread runs
     * submitEmailOtp straight away when already on the main thread.
     */
    private fun verifyEmailOtp() {
        showLoading()
        runOnUiThread { submitEmailOtp() }
    }

    private fun verifyMobileOtp() {
        showLoading()
        runOnUiThread { submitMobileOtp() }
    }

    /**
     * true locks the email field, swaps the forward arrow for the success icon, hides the OTP view
     * and shows the mobile row if mobile is not yet verified. false unlocks the field and shows
     * the arrow and OTP view again for a retry.
     */
    fun setEmailVerified(verified: Boolean) {
        emailVerified = verified
        if (verified) {
            findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt).isFocusable = false
            findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt).isFocusableInTouchMode =
                false
            ViewUtils.hide(findViewById(ViewIds.registerEmailForwardIvBt))
            ViewUtils.show(findViewById(ViewIds.registerEmailSuccessIv))
            if (!mobileVerified) {
                showMobileNoLayout()
            }
            ViewUtils.hide(findViewById(ViewIds.registerEmailOtpView))
        } else {
            findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt).isFocusable = true
            findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt).isFocusableInTouchMode =
                true
            ViewUtils.show(findViewById(ViewIds.registerEmailForwardIvBt))
            ViewUtils.hide(findViewById(ViewIds.registerEmailSuccessIv))
            ViewUtils.show(findViewById(ViewIds.registerEmailOtpView))
        }
        updateVerificationViews()
    }

    /**
     * Mirrors setEmailVerified for the mobile field, without any extra row to reveal.
     */
    fun setMobileVerified(verified: Boolean) {
        mobileVerified = verified
        if (verified) {
            findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt).isFocusable = false
            findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt).isFocusableInTouchMode =
                false
            ViewUtils.hide(findViewById(ViewIds.registerMobileForwardIvBt))
            ViewUtils.show(findViewById(ViewIds.registerMobileSuccessIv))
            ViewUtils.hide(findViewById(ViewIds.registerMobileOtpView))
        } else {
            findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt).isFocusable = true
            findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt).isFocusableInTouchMode =
                true
            ViewUtils.show(findViewById(ViewIds.registerMobileForwardIvBt))
            ViewUtils.hide(findViewById(ViewIds.registerMobileSuccessIv))
            ViewUtils.show(findViewById(ViewIds.registerMobileOtpView))
        }
        updateVerificationViews()
    }

    private fun submitMobileOtp() {
        onUserInteraction()
        // This reads the field's current text, not mobileNumber.
        viewModel.verifyMobileOtp(
            findViewById<MyMaterialEditText>(ViewIds.registerMobileNoEt).text.toString(),
            findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).otp.toString()
        ).observe(this) { s -> onMobileOtpVerifyResponse(this, s) }
    }

    /**
     * There are three outcomes. JSON with a channelProfileId, such as {"channelProfileId":"x1"},
     * stores the id and marks mobile verified. JSON without one, such as {"error":"Invalid OTP"},
     * marks it unverified and shows that error. Text that isJSONValid rejects is shown as the
     * error as it is. Both failures clear mobileChannelProfileId, which keeps the register click
     * disabled.
     */
    private fun onMobileOtpVerifyResponse(activity: RegisterActivity, s: String) {
        activity.dismissLoading()
        if (activity.isJSONValid(s)) {
            var response: RegisterOtpVerifyResponse? = RegisterOtpVerifyResponse()
            response = Gson().fromJson(s, RegisterOtpVerifyResponse::class.java)
            if (response?.channelProfileId != null) {
                activity.mobileChannelProfileId = response?.channelProfileId!!
                activity.setMobileVerified(true)
            } else {
                activity.mobileChannelProfileId = ""
                activity.setMobileVerified(false)
                activity.findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView)
                    .setError(response!!.error)
            }
        } else {
            activity.mobileChannelProfileId = ""
            activity.setMobileVerified(false)
            activity.findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).setError(s)
        }
    }

    private fun submitEmailOtp() {
        onUserInteraction()
        viewModel.verifyEmailOtp(
            findViewById<MyMaterialEditText>(ViewIds.registerEmailIDEt).text.toString()
                .lowercase(),
            findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView).otp.toString()
        ).observe(this) { s -> onEmailOtpVerifyResponse(this, s) }
    }

    /**
     * Follows the same three outcomes as onMobileOtpVerifyResponse, but stores
     * emailChannelProfileId and calls setEmailVerified.
     */
    private fun onEmailOtpVerifyResponse(activity: RegisterActivity, s: String) {
        activity.dismissLoading()
        if (activity.isJSONValid(s)) {
            var response: RegisterOtpVerifyResponse? = RegisterOtpVerifyResponse()
            response = Gson().fromJson(s, RegisterOtpVerifyResponse::class.java)
            if (response?.channelProfileId != null) {
                activity.emailChannelProfileId = response.channelProfileId!!
                activity.setEmailVerified(true)
            } else {
                activity.emailChannelProfileId = ""
                activity.setEmailVerified(false)
                activity.findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView)
                    .setError(response!!.error)
            }
        } else {
            activity.emailChannelProfileId = ""
            activity.setEmailVerified(false)
            activity.findViewById<SimpleOtpView>(ViewIds.registerEmailOtpView).setError(s)
        }
    }

    override fun onFailure2(reason: String?) {
        // Shows whatever failure reason MySMSBroadcastReceiver reports.
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields exist before any lifecycle
        // code uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Needs the "cvJson" extra, which start always puts. The string is parsed back into a
        // JSONObject here.
        val cvJsonString = intent.extras!!.getString("cvJson")
        cvData = JSONObject(cvJsonString)
        inits()
        requestLocationPermission()
    }

    /**
     * Unregisters only the last retriever receiver, because startSmsRetriever2 already removes the
     * earlier ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops SMS reading while the screen is not in the foreground. onResume sets it up again.
        unregisterSmsListener()
    }

    override fun onResume() {
        super.onResume()
        registerSmsListener()
    }

    override fun onStart() {
        super.onStart()
        // Listens only between onStart and onStop, so a "DataFetched" broadcast while the screen
        // is stopped triggers no event call.
        LocalBroadcaster.getInstance(this)
            .registerReceiver(dataFetchedReceiver, IntentFilter("DataFetched"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcaster.getInstance(this).unregisterReceiver(dataFetchedReceiver)
    }

    companion object {
        /**
         * cvJson is put in the intent as a string, and onCreate parses it back into a JSONObject.
         */
        fun start(from: Activity, cvJson: JSONObject?) {
            val intent = Intent(from, RegisterActivity::class.java)
            intent.putExtra("cvJson", cvJson.toString())
            from.startActivity(intent)
        }
    }

    /**
     * Codes from the retriever go only to the mobile OTP view, and the keyboard is then hidden.
     */
    override fun onCodeReceived(code: String?) {
        if (code?.isNotEmpty()!!) {
            findViewById<SimpleOtpView>(ViewIds.registerMobileOtpView).setReadOtp(code)
            ViewUtils.hideKeyboard(findViewById(ViewIds.registerMobileOtpView))
        }
    }

    override fun onTimeout() {
        // Called by MySMSBroadcastReceiver when retrieval times out. It only shows a toast, and
        // manual entry stays available.
        Toast.makeText(this, "OTP Time out", Toast.LENGTH_SHORT).show()
    }
}
