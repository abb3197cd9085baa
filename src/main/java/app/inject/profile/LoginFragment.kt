/*
 * Runs a one-field sign-in: the user types an email or mobile number, onSubmitClicked classifies
 * it and asks the injected repository to send an OTP, and a later submit with the same text
 * verifies the code that was typed or read from SMS. A verified reply becomes an AppUser, which is
 * saved. It then passes through a profile and referral check when attribution data arrived, a
 * profile status check and an employee lookup before the host opens home. The fields emailOrPhone,
 * lastSubmitted, otpFailed and otpEmail are shared by these callbacks and pick the branch each
 * submit takes. The host activity must implement LoginFragmentListener.
 */
package app.inject.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.base.BaseFragment
import com.ralnenor.simplycash.base.CryptoAlgorithm
import com.ralnenor.simplycash.base.MySMSBroadcastReceiver
import com.ralnenor.simplycash.base.CryptographyAdapter
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.IntroPreferences
import com.ralnenor.simplycash.data.remote.app.model.UpdateDataModel
import com.ralnenor.simplycash.data.remote.entry.AppUser
import com.ralnenor.simplycash.screens.entry.EntryActivity
import com.ralnenor.simplycash.screens.login.DeviceStatusActivity
import com.ralnenor.simplycash.screens.splash.SplashActivity
import com.ralnenor.simplycash.views.MyMaterialEditText
import com.ralnenor.simplycash.views.SimpleOtpView
import com.moe.pushlibrary.MoEHelper

import app.rx.text.TextChangeObservables
import app.ui.formatNow
import app.ui.gone
import app.ui.hide
import androidx.core.view.isVisible
import app.ui.show
import app.inject.FragmentInjector
import dialogs.ForceUpdateDialog

import java.util.regex.Pattern

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives SMS retriever results through the SmsListener2 callbacks onCodeReceived, onTimeout and
 * onFailure2, because registerSmsRetriever hands this instance to each new receiver.
 */
class LoginFragment() : BaseFragment(), MySMSBroadcastReceiver.SmsListener2 {

    companion object

    /**
     * Attribution conversion data as JSON, filled asynchronously by the conversion listener in
     * init. onLoginSuccess routes through fetchProfile only when this is non-null, so a login that
     * finishes before the data arrives goes straight to fetchUserAndLogin and skips the referral
     * check.
     */
    var json: JSONObject? = null
    private var introPreferences: IntroPreferences? = null
    /**
     * True when init prefilled the field from Constants.MOBILE_NUMBER, which also triggers an
     * immediate submit without a tap.
     */
    private var hasMobileNumber = false
    /**
     * Set when the last send request failed. While it is true, onSubmitClicked skips the
     * single-OTP verify branches and falls through to sending a fresh OTP for the same text.
     */
    private var otpFailed = false
    /**
     * Host activity stored in onAttach; it is notified after a successful mobile send and after a
     * successful email resend.
     */
    private var listener: LoginFragmentListener? = null

    /**
     * Contract the host activity must implement; onAttach rejects any other host with a
     * RuntimeException.
     */
    interface LoginFragmentListener {
        /**
         * Called after an OTP has been sent successfully.
         */
        fun onOtpRequested()
    }

    /**
     * Every server call on this screen goes through this injected object. Each call used here
     * returns a value that is observed with a lifecycle owner, and its callback runs the next step
     * of the flow.
     */
    @Inject
    lateinit var viewModel: ProfileRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Update dialog settings copied from the app init preferences in onViewCreated; both stay null
     * when no update block is stored.
     */
    private var optionalUpdate: UpdateDataModel? = null
    private var forceUpdate: UpdateDataModel? = null

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
                                 ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fails at attach time when the host does not implement the listener; otherwise the host is
     * kept as the listener for OTP-sent notifications.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is LoginFragmentListener) {
            throw RuntimeException(" must implement LoginFragmentListener")
        }
        listener = context
    }

    private var emailOtpPending = false;

    /**
     * Requests an email OTP for emailOrPhone. It resets the OTP views so only the main one shows
     * and clears otpFailed. On a Success reply the main view shows the countdown entry; any other
     * reply is shown verbatim in the error text and sets otpFailed, so the next submit with the
     * same text sends again instead of verifying.
     */
    private fun sendEmailOtp() {
        requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).hide()
        if (requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).isVisible)
            requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).gone()

        if (!requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).isVisible)
            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).show()

        if (requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).isVisible)
            requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).gone()

        otpFailed = false

        requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).hideRoot()
        showProgressBar()
        // The reply is compared with the exact text Success; every other value, including an error
        // sentence, is treated as the failure message to display.
        viewModel.fetchLocality(emailOrPhone).observe(this) { response ->
            hideProgressBar()

            if (response == "Success") {

                requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).gone()

                requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).showOtpEntry(
                        resources.getString(R.string.otpSentToEmail),
                        resources.getInteger(R.integer.OTP_COUNTDOWN_TIME)
                                                                                               )
            }
            else {
                requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).show()
                requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).text =
                        response
                otpFailed = true
            }
        }
        // Runs right after the request starts and before any reply arrives, so an earlier input
        // error disappears as soon as a send begins.
        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt)
                .setControlledError(null)
    }


    /**
     * Requests an SMS OTP for emailOrPhone. A Success reply shows the mobile entry. A
     * verifyEmailAlso reply means a second, email code is needed as well, so a value from the
     * repository is kept in otpEmail and resendEmailOtp opens the second OTP view. Any other reply
     * is shown as the error and sets otpFailed.
     */
    private fun sendMobileOtp() {
        // The SMS listener is set up before the send request so that the message this request
        // triggers can already be caught.
        registerSmsRetriever()

        requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).hide()
        if (requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).isVisible)
            requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).gone()

        // Cleared on each mobile send so a value from an earlier verifyEmailAlso reply is not
        // reused; only that reply fills it again.
        otpEmail = ""

        otpFailed = false

        if (!requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).isVisible)
            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).show()

        if (requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).isVisible)
            requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).gone()


        requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).hideRoot()
        showProgressBar()
        viewModel.fetchLoanOffer(emailOrPhone).observe(this) { response ->
            hideProgressBar()

            // Only this exact reply notifies the host here; in the verifyEmailAlso branch the
            // notification comes from resendEmailOtp once the email code is sent.
            if (response == "Success") {
                emailOtpPending = false
                listener?.onOtpRequested()
                requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).gone()
                requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).showOtpEntry(
                        resources.getString(R.string.otpSentToMobile),
                        resources.getInteger(R.integer.OTP_COUNTDOWN_TIME)
                                                                                               )
            }
            else if (response == "verifyEmailAlso") {
                // The value for the second OTP comes from viewModel.getAppVersion();
                // resendEmailOtp and verifyEmailAndMobileOtp both read it back from otpEmail.
                otpEmail = viewModel.getAppVersion()
                requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).gone()
                requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).showOtpEntry(
                        resources.getString(R.string.otpSentToMobile),
                        resources.getInteger(R.integer.OTP_COUNTDOWN_TIME)
                                                                                               )
                // Opens the email OTP view. While it is visible, onSubmitClicked routes every tap
                // to verifyEmailAndMobileOtp.
                resendEmailOtp()
            }
            else {
                emailOtpPending = false
                requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).show()
                requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).text =
                        response
                otpFailed = true
                otpFailed = true
            }
        }
        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt)
                .setControlledError(null)
    }

    /**
     * Starts the Play services SMS retriever with a receiver tied to this fragment under the Login
     * tag. Any exception raised while doing so is caught and dropped, and the user then types the
     * code by hand.
     */
    private fun registerSmsRetriever() {
        try {
            if (smsReceiver != null) {
                requireActivity().unregisterReceiver(smsReceiver)
                smsReceiver = null
            }
            smsReceiver = MySMSBroadcastReceiver()
            smsReceiver!!.setListener(this, "Login");
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Each call unregisters any earlier receiver, then creates and registers a new one.
            // onPause, onCodeReceived and fetchUserAndLogin unregister it and null the field.
            requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)

            // Start listening for a matching SMS message.
            val client = SmsRetriever.getClient(requireActivity())
            // The retriever task only reports whether listening started; the code itself arrives
            // later through the receiver, which calls onCodeReceived.
            val task: Task<Void> = client.startSmsRetriever()
            task.addOnSuccessListener {
                onSmsRetrieveSuccess(it)
            }

            task.addOnFailureListener { e ->
                onSmsRetrieveFailure(e)
            }

        }
        catch (e: Exception) {
        }
    }

    /**
     * Current field text, written only by the text-change subscription in init. Every send and
     * verify choice in onSubmitClicked reads this field rather than the view.
     */
    var emailOrPhone: String = ""


    /**
     * Shows the update dialog again on every resume while the stored force update has status 1.
     * forceUpdate was copied in onViewCreated, which runs before the first resume.
     */
    override fun onResume() {
        super.onResume()
        if (appPreferences.appInitPrefs!!.appUpdate != null) {
            if (forceUpdate!!.status.equals("1")) {
                showUpdateDialog()
            }
        }
    }

    /**
     * Injection runs before super.onCreate so appPreferences and viewModel are set before anything
     * below or in later lifecycle callbacks uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
        // FLAG_SECURE marks the host window secure, which keeps its content out of screenshots and
        // non-secure displays. It is set on the activity window, so it stays in place after this
        // fragment leaves.
        if (Build.VERSION.SDK_INT >= 11) {
            requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                                             )
        }
        // introPreferences must exist before showIntroDialogIfNeeded, which dereferences it with
        // !!.
        introPreferences = IntroPreferences(requireActivity())
        showIntroDialogIfNeeded()

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
                             ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    /**
     * Update settings are read first so an optional update can prompt at once. init then wires the
     * field and the buttons, and observeResendRequests subscribes to the resend streams of both
     * OTP views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (appPreferences.appInitPrefs!!.appUpdate != null) {
            optionalUpdate = appPreferences.appInitPrefs!!.appUpdate!!.optional_update
            forceUpdate = appPreferences.appInitPrefs!!.appUpdate!!.force_update

            // Only the optional status is checked here, but showUpdateDialog gives a force update
            // precedence. With both statuses at 1, the force dialog is the one shown.
            if (optionalUpdate!!.status.equals("1")) {
                showUpdateDialog()
            }
        }


        init()

        setupEmailField()

        observeResendRequests()
    }

    /**
     * Chooses one dialog: the force update when its status is 1, else the optional update when its
     * status is 1, else nothing. The fourth argument is false for the force dialog and true for
     * the optional one.
     */
    fun showUpdateDialog() {
        if (forceUpdate!!.status.equals("1")) {
            ForceUpdateDialog(
                    requireActivity(),
                    forceUpdate!!.dialog_box_title.toString(),
                    forceUpdate!!.messages,
                    false,
                    R.style.Dialog).show()
        }
        else if (optionalUpdate!!.status.equals("1")) {
            ForceUpdateDialog(
                    requireActivity(),
                    optionalUpdate!!.dialog_box_title.toString(),
                    optionalUpdate!!.messages,
                    true,
                    R.style.Dialog).show()
        }
    }

    /**
     * Each resend tap on the main OTP view runs sendMobileOtp again, and each tap on the email OTP
     * view runs resendEmailOtp with otpEmail.
     */
    private fun observeResendRequests() {
        requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).otpResendListener.subscribe {
            sendMobileOtp()
        }

        requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).otpResendListener.subscribe {
            resendEmailOtp()
        }
    }

    /**
     * Sends a Firebase Analytics event named eventName with screen, event_name and message
     * parameters. Any exception from the app instance or from logging is printed and swallowed, so
     * an analytics failure does not interrupt login.
     */
    fun logAnalyticsEvent(
            screenName: String, eventName: String, message: String
                         ) {
        try {
            val bundle = Bundle()
            bundle.putString("screen", screenName)
            bundle.putString("event_name", eventName)
            bundle.putString("message", message)
            BaseApp.getInstance().firebaseAnalytics.logEvent(eventName, bundle)
        }
        catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Forwards its three arguments unchanged to logAnalyticsEvent.
     */
    fun logScreenEvent(
            screenName: String, eventName: String, message: String
                      ) {
        logAnalyticsEvent(
                screenName, eventName, message
                         )
    }

    /**
     * Wires the screen. It registers the attribution conversion listener, stores the attribution
     * UID once and prefills the field from Constants.MOBILE_NUMBER. It also logs the screen-entry
     * events and ties the field text and the forward button to emailOrPhone and onSubmitClicked.
     * With a prefilled number it submits at once.
     */
    private fun init() {
        AppsFlyerLib.getInstance()
                .registerConversionListener(activity, object : AppsFlyerConversionListener {
                    override fun onConversionDataSuccess(
                            conversionDataMap: Map<String, Any>?
                                                        ) {
                        conversionDataMap.toString()
                        val gson = Gson()
                        // The conversion map is turned into JSON through Gson and kept in json,
                        // which later decides between fetchProfile and fetchUserAndLogin in
                        // onLoginSuccess.
                        json = JSONObject(gson.toJson(conversionDataMap).toString())

                        // EntryActivity.init receives an empty object first, then a second,
                        // separately built copy of the conversion data.
                        EntryActivity.init(
                                JSONObject()
                                          )
                        EntryActivity.init(
                                JSONObject(gson.toJson(conversionDataMap).toString())
                                          )
                        json.toString()
                        // optString yields an empty string when is_first_launch is absent from the
                        // conversion data.
                        isFirstLaunch = json!!.optString("is_first_launch")

                        isFirstLaunch
                    }

                    override fun onConversionDataFail(errorMessage: String?) {
                    }

                    override fun onAppOpenAttribution(
                            conversionDataMap: Map<String, String>?
                                                     ) {
                        conversionDataMap.toString()
                    }

                    override fun onAttributionFailure(errorMessage: String?) {
                    }
                })

        // The attribution UID is stored only while the saved id is empty, so it is written on the
        // first pass and kept afterwards. logDeviceInfo submits nothing until it is set.
        if (appPreferences.appFlyerId.equals("")) {
            appPreferences.saveAppFlyerId(
                    AppsFlyerLib.getInstance().getAppsFlyerUID(requireContext())!!
                                         )
        }

        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).showSoftInputOnFocus =
                true

        // A value of 0 means no number is known. Otherwise the number is prefilled, dropping its
        // first two characters when it is longer than MAX_NUMBER_LENGTH. For example, with a limit
        // of 10, the 12-character value 919876543210 becomes 9876543210. The length is checked
        // before trimming.
        if (Constants.MOBILE_NUMBER == "0") {
            hasMobileNumber = false
        }
        else {

            if (Constants.MOBILE_NUMBER.length > Constants.MAX_NUMBER_LENGTH) {
                val strippedNumber = Constants.MOBILE_NUMBER.trim().drop(2)
                requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt)
                        .setText(strippedNumber)
            }
            else requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt)
                    .setText(Constants.MOBILE_NUMBER)
            hasMobileNumber = true
        }
        // Three separate sinks record the same screen entry, with slightly different event names:
        // the base lifecycle tracker, the device-info submission and Firebase Analytics.
        trackLifecycleEvent(
                "Login_Screen",
                "8_ON_LOGIN_SCREEN",
                "Inside_Login_screen",
                ""
                           )
        logScreenEvent(
                "Login_Screen",
                "ON_LOGIN_SCREEN_8",
                "Inside_Login_screen"
                      )
        logDeviceInfo(
                "Login_Screen",
                "8_ON_LOGIN_SCREEN",
                "Inside_Login_screen"
                     )

        // The forward arrow turns primary-coloured when the field has text and grey when it is
        // empty, and each change copies the text into emailOrPhone.
        TextChangeObservables.textChanges(requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt))
                .subscribe(object : rx.Subscriber<CharSequence?>() {
                    override fun onNext(sequence: CharSequence?) {
                        if (sequence!!.isNotEmpty()) {
                            requireView()!!.findViewById<AppCompatImageView>(R.id.loginEmailOrMobileForwardIvBt)!!
                                    .setColorFilter(
                                            ContextCompat.getColor(
                                                    activity!!, R.color.colorPrimary
                                                    ), PorterDuff.Mode.SRC_IN
                                                   )
                        }
                        else {
                            requireView()!!.findViewById<AppCompatImageView>(R.id.loginEmailOrMobileForwardIvBt)!!
                                    .setColorFilter(
                                            ContextCompat.getColor(
                                                    activity!!, R.color.manateGrey
                                                    ), PorterDuff.Mode.SRC_IN
                                                   )
                        }
                        emailOrPhone = sequence.toString()
                    }

                    override fun onCompleted() {
                        // Not used
                    }

                    override fun onError(e: Throwable?) {
                        // Not used
                    }
                })

        requireView()!!.findViewById<AppCompatImageView>(R.id.loginEmailOrMobileForwardIvBt).setOnClickListener {
            onSubmitClicked()
        }

        setupEmailField()

        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt)
                .setControlledError(null)
        // With a prefilled number the form submits without a tap; the button listener set above
        // still handles later taps.
        if (hasMobileNumber) {
            onSubmitClicked()
        }
        else {
            requireView()!!.findViewById<AppCompatImageView>(R.id.loginEmailOrMobileForwardIvBt).setOnClickListener {
                onSubmitClicked()
            }
        }
    }

    var isFirstLaunch: String = ""

    private val pattern = Pattern.compile("([0-9])")

    /**
     * Picks one action per tap. When a code was already sent and the text has since changed, it
     * sends a new OTP for the new text. Otherwise it verifies: both codes together when the email
     * OTP view shows, or email or mobile alone when the main view shows and the last send did not
     * fail. Failing those, it sends an OTP. The text counts as a phone when Patterns.PHONE matches
     * and it has at least 10 characters, and as an email when Patterns.EMAIL_ADDRESS matches.
     * 12345 matches PHONE but is too short and is not an email, so it gets the invalid-credentials
     * toast.
     */
    fun onSubmitClicked() {
        // A non-empty lastSubmitted that differs from the text means the identifier was edited
        // after a send. Comparing against it keeps a repeated tap on the same text on the verify
        // path.
        if (lastSubmitted.isNotEmpty() && emailOrPhone.isNotEmpty() && lastSubmitted != emailOrPhone) {
            if (emailOrPhone.isNotEmpty() && !hasChildFragment(R.id.loginOtpFrame1, otpFragmentTag)) {
                lastSubmitted = emailOrPhone
                if (!TextUtils.isEmpty(emailOrPhone) && Patterns.PHONE.matcher(
                                emailOrPhone
                                                                               ).matches() && emailOrPhone.length >= 10
                ) {
                    sendMobileOtp()
                }
                else if (!TextUtils.isEmpty(emailOrPhone) && Patterns.EMAIL_ADDRESS.matcher(
                                emailOrPhone
                                                                                          ).matches()
                ) {
                    sendEmailOtp()
                }
                else {
                    Toast.makeText(
                            context,
                            resources.getString(R.string.invalidCredentialsError),
                            Toast.LENGTH_SHORT
                                  ).show()
                }
            }
            else if (emailOrPhone.isEmpty()) {
                Toast.makeText(
                        context,
                        resources.getString(R.string.invalidCredentialsError),
                        Toast.LENGTH_SHORT
                              ).show()
            }
        }
        else {
            // Checked first because in the combined flow the main view is visible too; the email
            // view appears only after a verifyEmailAlso reply.
            if (requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).isVisible) {
                verifyEmailAndMobileOtp()
            }
            else if (requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).isVisible
                    && emailOrPhone.isNotEmpty() && !TextUtils.isEmpty(emailOrPhone) && Patterns.EMAIL_ADDRESS.matcher(
                            emailOrPhone
                                                                                                                       ).matches() && !otpFailed
            ) {
                // Email alone: sendEmailOtp put the email code entry into the main OTP view, so
                // the code from that view is sent along with the address.
                verifyEmailOtp()
            }
            else if (requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).isVisible
                    && emailOrPhone.isNotEmpty() && !TextUtils.isEmpty(emailOrPhone) && Patterns.PHONE.matcher(
                            emailOrPhone
                                                                                                                ).matches() && emailOrPhone.length >= 10 && !otpFailed
            ) {
                verifyMobileOtp()
            }
            else if (emailOrPhone.isNotEmpty() && !hasChildFragment(
                            R.id.loginOtpFrame1, otpFragmentTag
                                                                   )
            ) {
                // Fallback send. It is reached on the first tap, after a failed send because
                // otpFailed blocks the verify branches, or when no OTP view shows. It records the
                // text so a later edit can be detected.
                lastSubmitted = emailOrPhone
                if (!TextUtils.isEmpty(emailOrPhone) && Patterns.PHONE.matcher(
                                emailOrPhone
                                                                               ).matches() && emailOrPhone.length >= 10
                ) {
                    sendMobileOtp()
                }
                else if (!TextUtils.isEmpty(emailOrPhone) && Patterns.EMAIL_ADDRESS.matcher(
                                emailOrPhone
                                                                                          ).matches()
                ) {
                    sendEmailOtp()
                }
                else {
                    Toast.makeText(
                            context,
                            resources.getString(R.string.invalidCredentialsError),
                            Toast.LENGTH_SHORT
                                  ).show()
                }
            }
            else if (emailOrPhone.isEmpty()) {
                Toast.makeText(
                        context,
                        resources.getString(R.string.invalidCredentialsError),
                        Toast.LENGTH_SHORT
                              ).show()
            }
        }
    }

    /**
     * Value used for the second, email OTP in the combined flow. It is set from the
     * verifyEmailAlso reply and cleared by each mobile send.
     */
    private var otpEmail: String = ""
    /**
     * Tag of a child fragment whose presence in loginOtpFrame1 blocks any new OTP send from
     * onSubmitClicked.
     */
    private var otpFragmentTag = "LOGIN_OTP_FRAGMENT"
    /**
     * Identifier from the last send attempt. It stays empty until the first send, which is what
     * routes the first tap to the verify-or-send half of onSubmitClicked.
     */
    private var lastSubmitted: String = ""

    /**
     * Places a code into whichever OTP view is visible, preferring the main one; when neither view
     * is visible, the code is ignored.
     */
    fun onOtpReceived(otpString: String) {
        when {
            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).isVisible -> requireView()!!.findViewById<SimpleOtpView>(
                    R.id.loginMainOtpView
                                                                                                                                      )
                    .setReadOtp(
                            otpString
                               )

            requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).isVisible -> requireView()!!.findViewById<SimpleOtpView>(
                    R.id.loginEmailOtpView
                                                                                                                                     )
                    .setReadOtp(
                            otpString
                               )
        }
    }

    /**
     * Sends the email code for otpEmail into the second OTP view, showing that view if needed. On
     * Success the host is notified and the countdown starts in that view. Any other reply goes to
     * that view's failure display and sets otpFailed, which does not block verification, because
     * the visible email view takes priority in onSubmitClicked.
     */
    fun resendEmailOtp() {
        otpFailed = false
        if (!requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).isVisible)
            requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).show()
        requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).hideRoot()
        showProgressBar()
        viewModel.fetchLocality(otpEmail).observe(this) { response ->
            hideProgressBar()

            if (response == "Success") {
                listener?.onOtpRequested()
                requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).showOtpEntry(
                        resources.getString(R.string.otpSentToEmail),
                        resources.getInteger(R.integer.OTP_COUNTDOWN_TIME)
                                                                                               )
            }
            else {
                requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView)
                        .showFailure(response)
                otpFailed = true
            }
        }
    }

    /**
     * Verifies the main view's code against the lowercased field text. A JSON reply is parsed into
     * AppUser. With an authToken, the field is locked, the success icon replaces the forward arrow
     * and login continues as channel phone. Without one, the reply's error or a generic message is
     * shown on the OTP view. A non-JSON reply is itself shown as the error.
     */
    private fun verifyMobileOtp() {
        // An empty code gives a toast and sends no request.
        if (requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).otp != "") {

            showProgressBar()

            // Lowercasing leaves digits unchanged; the same text is captured here for
            // onLoginSuccess and sent in the request below.
            val mobileNumber =
                    requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt)
                            .text.toString().toLowerCase()
            viewModel.fetchBranch(
                    requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).text.toString()
                            .toLowerCase(),
                    requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).otp.toString()
                                 ).observe(
                    this
                                          ) { result ->

                hideProgressBar()
                result.toString()
                // isValidJson accepts either an object or an array; a plain sentence reply takes
                // the else branch and is displayed as the error.
                if (isValidJson(result)) {
                    var appUser: AppUser? = AppUser()
                    appUser = Gson().fromJson(result, AppUser::class.java)
                    if (appUser?.authToken != null) {
                        requireView()!!.findViewById<AppCompatImageView>(R.id.loginEmailOrMobileSuccessIv).show()
                        requireView()!!.findViewById<AppCompatImageView>(R.id.loginEmailOrMobileForwardIvBt).gone()
                        // Making the field unfocusable stops edits to the identifier once it has
                        // been verified.
                        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).isFocusable =
                                false
                        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).isFocusableInTouchMode =
                                false
                        requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).gone()
                        if (emailOtpPending) {
                            resendEmailOtp()
                        }
                        else {
                            onLoginSuccess(appUser!!, mobileNumber, "phone")
                        }
                    }
                    else {
                        if (appUser?.error != null) {
                            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView)
                                    .setError(appUser.error!!)
                        }
                        else {
                            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView)
                                    .setError("Something went wrong !,please try again")
                        }
                    }
                }
                else {
                    requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView)
                            .setError(result)
                }
            }
        }
        else {
            Toast.makeText(context, "Please enter OTP", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Verifies both codes at once. The main view holds the SMS code and the email view holds the
     * email code, and they are sent with the field text and otpEmail. Errors here go to the shared
     * error text rather than to a single OTP view. Success hides both OTP views and continues as
     * channel phone.
     */
    private fun verifyEmailAndMobileOtp() {
        // Both codes must be non-empty; if either is missing, the toast is shown and no request is
        // sent.
        if (requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).otp != "" && requireView()!!.findViewById<SimpleOtpView>(
                        R.id.loginEmailOtpView
                                                                                                                                    ).otp != "") {

            showProgressBar()

            val phoneNumber =
                    requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).text.toString()
                            .toLowerCase()
            viewModel.uploadDocument(
                    requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).text.toString()
                            .toLowerCase(),
                    requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).otp.toString(),
                    otpEmail,
                    requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).otp.toString()
                                    ).observe(this) { result ->

                hideProgressBar()
                if (isValidJson(result)) {
                    var appUser: AppUser? = AppUser()
                    appUser = Gson().fromJson(result, AppUser::class.java)
                    if (appUser?.authToken != null) {
                        requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).gone()
                        requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).gone()
                        requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).gone()
                        onLoginSuccess(appUser!!, phoneNumber, "phone")
                    }
                    else {
                        if (appUser?.error != null) {
                            requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).text =
                                    appUser.error
                            requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).show()
                        }
                        else {
                            requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).text =
                                    "Something went wrong !,please try again"
                            requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).show()
                            // When the reply carries no error, both OTP views are marked as well
                            // as the shared error text.
                            requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView)
                                    .setError("Something went wrong !,please try again")
                            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView)
                                    .setError("Something went wrong !,please try again")
                        }
                    }
                }
                else {
                    requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).text =
                            result
                    requireView()!!.findViewById<AppCompatTextView>(R.id.loginOtpErrorTv).show()
                }
            }
        }
        else {
            Toast.makeText(context, "Please enter OTP", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as verifyMobileOtp for the email path: the code typed into the main view is
     * checked against the lowercased address, and success continues with channel email.
     */
    private fun verifyEmailOtp() {
        if (requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).otp != "") {

            showProgressBar()

            // Lowercasing normalises letter case in the address before it is sent and passed on to
            // onLoginSuccess.
            val emailId =
                    requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).text.toString()
                            .toLowerCase()
            viewModel.fetchPincodeDetails(
                    requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).text.toString()
                            .toLowerCase(),
                    requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).otp.toString()
                                         ).observe(
                    this
                                                  ) { result ->

                hideProgressBar()
                if (isValidJson(result)) {
                    var appUser: AppUser? = AppUser()
                    appUser = Gson().fromJson(result, AppUser::class.java)
                    if (appUser?.authToken != null) {
                        requireView()!!.findViewById<AppCompatImageView>(R.id.loginEmailOrMobileSuccessIv).show()
                        requireView()!!.findViewById<AppCompatImageView>(R.id.loginEmailOrMobileForwardIvBt).gone()
                        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).isFocusable =
                                false
                        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).isFocusableInTouchMode =
                                false
                        requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView).gone()
                        onLoginSuccess(
                                appUser!!, emailId, "email"
                                      )
                    }
                    else {
                        if (appUser?.error != null) {
                            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView)
                                    .setError(appUser.error!!)
                        }
                        else {
                            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView)
                                    .setError("Something went wrong !,please try again")
                        }
                    }
                }
                else {
                    requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView)
                            .setError(result)
                }
            }
        }
        else {
            Toast.makeText(context, "Please enter OTP", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Configures the single input field for either identifier. Plain text input lets both letters
     * and digits be typed, the label and hint say email or mobile, and the length is capped at
     * MAX_EMAIL_LENGTH. Any error is cleared each time this runs.
     */
    private fun setupEmailField() {
        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt)
                .setFloatingLabelText(
                        resources.getString(R.string.EmailOrMobile)
                                     )
        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).hint =
                resources.getString(R.string.EmailOrMobile)
        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).inputType =
                InputType.TYPE_CLASS_TEXT
        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt)
                .setMaxCharacters(Constants.MAX_EMAIL_LENGTH)
        requireView()!!.findViewById<MyMaterialEditText>(R.id.loginEmailOrPhoneEt).setError(null)
    }

    /**
     * Shows a single blocking alert. Any alert already showing is dismissed first. The new dialog
     * cannot be cancelled with back, and OK restarts the app through SplashActivity.startFresh.
     */
    fun showErrorDialog(message: String) {
        if (alertDialog != null) {
            if (alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
        }
        // On Lollipop and later the Material light dialog theme is used; earlier releases get the
        // builder's default theme.
        val builder: AlertDialog.Builder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) AlertDialog.Builder(
                        requireActivity(), android.R.style.Theme_Material_Light_Dialog_NoActionBar
                                                                                               )
                else AlertDialog.Builder(requireActivity())
        alertDialog = builder.setTitle(getString(R.string.alert)).setMessage(message)
                .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface?, i: Int ->
                    SplashActivity.startFresh(requireActivity())
                }.setCancelable(false).create()
        alertDialog!!.show()
    }

    /**
     * Runs only when hosted by EntryActivity. It saves the user and sends a user-id analytics
     * event when a stored user exists. It then copies the profile id, phone and email into the
     * engagement SDK when present and branches. A profile with no phone leads to the device status
     * screen with the configured deallocation message. Otherwise, attribution data picks
     * fetchProfile, and without it fetchUserAndLogin runs.
     */
    fun onLoginSuccess(
            appUser: AppUser, edData: String, channelType: String
                      ) {
        if (activity is EntryActivity) {
            viewModel.saveAppUser(appUser)
            if (appPreferences.user != null) {
                viewModel.sendAnalyticsDataByUserId(
                        "LoginPagesendUserIdAnalytics", appPreferences.user!!.authToken!!.userId!!,
                        "Login", "LOGIN", "START"
                                         )
            }
            // isNullOrEmpty().not() skips null and empty values, so only real values reach the SDK
            // setters.
            if (appUser.profile?.userId.isNullOrEmpty().not()) {
                MoEHelper.getInstance(activity!!)
                        .setUniqueId(appUser.profile!!.userId!!)
            }
            if (appUser.profile?.phone.isNullOrEmpty().not()) {
                MoEHelper.getInstance(activity!!)
                        .setNumber(appUser.profile!!.phone!!)
            }
            if (appUser.profile?.email.isNullOrEmpty().not()) {
                MoEHelper.getInstance(activity!!)
                        .setEmail(appUser.profile!!.email!!)
            }

            // A profile with no phone and no mobileDeallocation message configured ends the flow
            // here with nothing shown.
            if (appUser.profile!!.phone == null) {
                if (appPreferences.appInitPrefs != null && appPreferences.appInitPrefs?.messages != null && appPreferences.appInitPrefs?.messages?.mobileDeallocation != null) {
                    DeviceStatusActivity.start(
                            activity!!,
                            appPreferences.appInitPrefs!!.messages!!.mobileDeallocation!!
                                                )
                }
            }
            else {
                    if (json != null) {
                        fetchProfile(
                                json!!, appUser, edData, channelType
                                    )
                    }
                    else {
                        fetchUserAndLogin(appUser, edData, channelType)
                    }
            }
        }

    }

    /**
     * dialogShowStatus decides whether AdIdDialog is shown through the parent fragment manager.
     */
    fun showIntroDialogIfNeeded() {
        val needToShow = introPreferences!!.dialogShowStatus
        if (needToShow) {
            AdIdDialog(requireActivity()).show(parentFragmentManager, "")
        }
    }

    /**
     * Asks for the profile status. A result containing success in any letter case removes the SMS
     * receiver and runs the employee lookup with the identifier and channel. Any other non-empty
     * result is passed as the message for the device status screen, and a null or empty result
     * gives a generic toast.
     */
    fun fetchUserAndLogin(
            appUser: AppUser, edData: String, channelType: String
                         ) {
        showProgressBar()
            viewModel.getProfileStatus().observe(this) { result: String? ->
                hideProgressBar()
                if (result != null && result.isNotEmpty()) {
                    // The result is trimmed and lowercased before the contains check, so a reply
                    // of " Success " qualifies.
                    if (result.trim().toLowerCase()
                                    .contains("Success".toLowerCase())
                    ) {
                        if (smsReceiver != null) {
                            requireActivity().unregisterReceiver(smsReceiver)
                            smsReceiver = null
                        }

                        // The identifier and channel type are passed as identifier and channelType.
                        lookupEmployee(edData, channelType)
                    }
                    else {
                        DeviceStatusActivity.start(
                                activity!!, result.toString()
                                                    )
                    }
                }
                else {
                    Toast.makeText(
                            activity!!,
                            "Something went wrong !,please try again",
                            Toast.LENGTH_SHORT
                                  ).show()
                }
            }
    }

    private var alertDialog: AlertDialog? = null

    /**
     * Saves the attribution JSON through saveProfileJson. It continues to fetchUserAndLogin and
     * toasts Success only when the reply equals success ignoring case; a null or any other reply
     * stops the flow with a generic toast. The result is observed with the activity as lifecycle
     * owner, unlike the other calls here, which use the fragment.
     */
    private fun checkReferral(
            jsonData: JSONObject, appUser: AppUser, edData: String, channelType: String
                             ) {
        showProgressBar()
        val saveProfileJson = viewModel.saveProfileJson(jsonData)
        saveProfileJson.observe(activity!!) { result ->

            hideProgressBar()
            if (result == null) {
                Toast.makeText(
                        requireContext(),
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                              ).show()
            }
            else if (result.toLowerCase() == "Success".toLowerCase()) {
                fetchUserAndLogin(appUser, edData, channelType)
                Toast.makeText(requireContext(), "Success", Toast.LENGTH_SHORT).show()
            }
            else {
                Toast.makeText(
                        requireContext(),
                        "Something went wrong !,please try again",
                        Toast.LENGTH_SHORT
                              ).show()
            }

        }
    }

    /**
     * Looks up the profile by stored device id and user id, each replaced by an empty string when
     * missing, and first passes a non-empty user id to AppsFlyer as the customer id. NotFound
     * opens the API error dialog. A profile with an id goes to checkReferral when isFirstLaunch is
     * 1 and the attribution data has af_referrer_customer_id, and to fetchUserAndLogin otherwise.
     * A null profile, or one with no id and no NotFound error, leaves the user here with the
     * spinner hidden.
     */
    private fun fetchProfile(
            jsonData: JSONObject, appUser: AppUser, edData: String, channelType: String
                            ) {
        val deviceid =
                if (appPreferences.deviceId?.isNotEmpty() == true) appPreferences.deviceId
                else ""
        val userId = if (appPreferences.user?.authToken?.userId.isNullOrEmpty()
                                 .not()
        ) appPreferences.user?.authToken?.userId.toString()
        else ""
        if (userId.isNotEmpty()) {
            AppsFlyerLib.getInstance().setCustomerUserId(userId)
        }
        showProgressBar()
        viewModel.getProfileData(deviceid, userId).observe(this) { profileData ->
            hideProgressBar()
            if (profileData != null) {
                if (profileData.error.equals("NotFound")) {
                    showApiErrorDialog()
                }
                else if (profileData.id.isNullOrEmpty().not()) {
                    if (profileData.isFirstLaunch.equals("1")) {
                        if (!jsonData.has(
                                        "af_referrer_customer_id"
                                     )
                        ) fetchUserAndLogin(appUser, edData, channelType)
                        else checkReferral(
                                jsonData, appUser, edData, channelType
                                          )
                    }
                    else {
                        fetchUserAndLogin(appUser, edData, channelType)
                    }
                }
            }
        }
    }

    /**
     * Submits a device event with the RSA-encrypted IMEI and device id, the attribution id, a
     * millisecond timestamp and store details. An IMEI that is missing or contains Null is passed
     * on unencrypted, and a missing device id becomes empty. An exception in that block blanks the
     * device id but keeps the IMEI value set so far, so a failure in formatNow sends the literal
     * Null and an empty time. Nothing is sent until the attribution id is stored, and a null reply
     * or one other than success is toasted.
     */
    private fun logDeviceInfo(
            screenName: String, eventName: String, message: String
                     ) {

        var imeiEncrypted = "Null"
        var time: String? = null
        var deviceIdEncrypted: String

        try {
            time = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            val deviceIMEI = appPreferences.deviceIMEI
            if (deviceIMEI != null && !deviceIMEI.contains("Null") && deviceIMEI != "") {
                imeiEncrypted = encryptDeviceId(deviceIMEI)
            }
            else {
                imeiEncrypted = deviceIMEI
            }

            val deviceId = appPreferences.deviceId
            deviceIdEncrypted = if (!deviceId.isNullOrEmpty()) encryptDeviceId(deviceId) else ""
        }
        catch (e: Exception) {
            deviceIdEncrypted = ""
        }

        if (appPreferences.appFlyerId != null && appPreferences.appFlyerId != "") {
            viewModel.submitPersonalDetails(
                    appPreferences.productId!!,
                    appPreferences.wlhAppId,
                    deviceIdEncrypted,
                    screenName,
                    eventName,
                    message,
                    imeiEncrypted,
                    appPreferences.appFlyerId ?: "",
                    "",
                    time ?: "",
                    appPreferences.currentAppStore!!
                                           ).observe(this) { result ->
                    hideProgressBar()
                    if (result == null) {
                        Toast.makeText(
                                context, "Something went wrong !,please try again",
                                Toast.LENGTH_SHORT
                                      ).show()
                    }
                    else if (result.trim().toLowerCase() != "Success".toLowerCase()) {
                        Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    /**
     * Encrypts [data] with the RSA public key from the app init preferences; returns "" on failure.
     */
    fun encryptDeviceId(data: String): String {
        // PKCS#1 v1.5 padding caps the plaintext at the key size in bytes minus 11, for example
        // 245 bytes with a 2048-bit key, so longer data cannot be encrypted in one block with this
        // transform.
        val cipherSpec = CryptoAlgorithm(
                "RSA/ECB/PKCS1Padding",
                "RSA"
                             )
        try {
            val rsaEncryption = CryptographyAdapter(cipherSpec)
            return rsaEncryption.encrypt(appPreferences.appInitPrefs!!.wlhPublicKey, data)

        }
        catch (e: java.lang.Exception) {
            return ""
        }
    }


    override fun onStop() {
        super.onStop()
    }


    /**
     * The receiver is removed whenever the fragment pauses, so an SMS that arrives while paused is
     * not read; the next sendMobileOtp registers a new receiver.
     */
    override fun onPause() {
        super.onPause()
        if (smsReceiver != null && activity != null) {
            activity?.unregisterReceiver(smsReceiver)
            smsReceiver = null
        }
    }

    /**
     * Final step of login. A null reply gives a toast. Otherwise the sign-in is recorded in all
     * three event sinks and home opens, except for an employee whose isAllowed is false, who gets
     * the blocking dialog with notAllowedMessage that restarts from the splash screen.
     */
    private fun lookupEmployee(
            identifier: String, channelType: String
                      ) {
        showProgressBar()
        viewModel.lookupEmployee(identifier, channelType).observe(this) { employeeLookup ->
            hideProgressBar()
            if (employeeLookup == null) {
                Toast.makeText(
                        context,
                        getString(R.string.somethingWentWrongError),
                        Toast.LENGTH_SHORT
                              ).show()
            }
            else {
                employeeLookup.toString()

                trackLifecycleEvent(
                        "Login_Screen",
                        "9_SIGNIN_COMPLETED",
                        "Successfully_Loged_In",
                        ""
                                   )
                logDeviceInfo(
                        "Login_Screen",
                        "9_SIGNIN_COMPLETED",
                        "Successfully_Loged_In"
                             )
                logScreenEvent(
                        "Login_Screen",
                        "SIGNIN_COMPLETED_9",
                        "Successfully_Loged_In"
                              )
                if (employeeLookup.isEmployee) {
                    if (employeeLookup.isAllowed) (activity as EntryActivity).openHome()
                    else {

                        showErrorDialog(employeeLookup.notAllowedMessage.toString())
                    }
                }
                else {
                    (activity as EntryActivity).openHome()
                }
            }
        }
    }

    /**
     * Holds at most one receiver. Every unregister path nulls this field, so the null checks stop
     * unregisterReceiver from being called twice for the same receiver.
     */
    private var smsReceiver: MySMSBroadcastReceiver? = null

    /**
     * Fills a non-empty code into the main OTP view and submits at once unless the email OTP view
     * is also waiting; for an unchanged mobile number, that submit reaches verifyMobileOtp. The
     * receiver is removed either way, so each registration yields at most one code.
     */
    override fun onCodeReceived(code: String?) {
        if (code!!.isNotEmpty()) {
            requireView()!!.findViewById<SimpleOtpView>(R.id.loginMainOtpView)
                    ?.setReadOtp(
                            code
                                )
            if (!requireView()!!.findViewById<SimpleOtpView>(R.id.loginEmailOtpView).isVisible) {
                onSubmitClicked()
            }
        }

        if (smsReceiver != null && activity != null) {
            activity?.unregisterReceiver(smsReceiver)
            smsReceiver = null
        }
    }

    /**
     * Only shows a toast, and only while attached; the user can still type the code or tap resend.
     */
    override fun onTimeout() {
        if (activity != null) {
            Toast.makeText(activity, "OTP Time out", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Shows the receiver's failure message as a toast while the fragment is attached.
     */
    override fun onFailure2(message: String?) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tries JSONObject first and JSONArray second. {"a":1} and [1] both return true, while a reply
     * such as Invalid OTP fails both parses and returns false.
     */
    fun isValidJson(test: String): Boolean {
        try {
            JSONObject(test)
        }
        catch (e: JSONException) {
            try {
                JSONArray(test)
            }
            catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    private fun onSmsRetrieveSuccess(it: Void?) {

    }

    private fun onSmsRetrieveFailure(e: java.lang.Exception) {

    }
}
