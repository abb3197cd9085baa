/*
 * Acts as the entry screen. It either jumps straight to HomeActivity when
 * FeatureToggle.isFeatureEnabled is set, or offers login and register buttons. In the second case,
 * onResume picks which buttons to show from two preference flags read in onCreate, rebinds the
 * clicks and resubscribes to the login OTP stream, which onPause disposes again. Login adds a
 * LoginFragment to splashFrame, or submits the one already showing. A "fragment"="login" extra
 * from startWithLogin triggers the same step in onCreate or onNewIntent. Register forwards the
 * companion's conversionData to RegisterActivity. Feedback callbacks record the rated flag and can
 * open the store listing.
 */
package com.ralnenor.simplycash.screens.entry

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.Toast
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseFragmentActivity
import com.ralnenor.simplycash.base.helpers.SmsListener
import com.ralnenor.simplycash.data.Constants
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.firebase.TokenUpdater
import com.ralnenor.simplycash.screens.home.HomeActivity
import com.ralnenor.simplycash.screens.register.RegisterActivity
import entry.FeatureToggle
import app.feedback.FeedbackDialogFragment
import dagger.android.AndroidInjection
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_entry.*
import app.loan2.LoanCalcFragment
import app.inject.profile.LoginFragment
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.hide
import app.ui.setDefaultThrottleClickListener
import app.ui.show

class EntryActivity : BaseFragmentActivity(), LoginFragment.LoginFragmentListener, FeedbackDialogFragment.FeedbackListener {
    /**
     * Both flags are unwrapped with !! in onResume, so they must be non-null by then.
     */
    private var isEmployee: Boolean? = false
    private var isAllowedToLogin: Boolean? = false
    companion object {
        /**
         * Shared across instances through the companion and read by openRegister.
         */
        lateinit var conversionData: JSONObject

        fun start(from: Context) {
            from.startActivity(Intent(from, EntryActivity::class.java))
        }

        /**
         * Keeps the attribution data that openRegister() passes on to RegisterActivity.
         */
        fun init(cvJson: JSONObject) {
            conversionData = cvJson
        }

        fun startWithLogin(from: Activity) {
            val intent = Intent(from, EntryActivity::class.java)
            intent.putExtra("fragment", "login")
            from.startActivity(intent)
        }
    }

    /**
     * Kept so the OTP subscriber can reach the fragment that showLoginFragment added or found.
     */
    private var loginFragment: LoginFragment? = null

    /**
     * Built once and reused. Only the subscription is recreated on each bindButtons call.
     */
    private var smsObservable: Observable<String>? = null
    private var smsSubscription: DisposableObserver<String>? = null

    private val loginPageTag = "LOGIN_PAGE"
    @Inject
    lateinit var appPreferences: AppPreferences

    private var loanCalcFragment : LoanCalcFragment? = null

    @Inject
    lateinit var viewModel : FeatureToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)

        isEmployee = appPreferences.getIsEmployee()
        isAllowedToLogin = appPreferences.getIsAllowedToLogin()
        appPreferences.getIsUserRated()

        // Replaces whatever init() stored with an empty object. openRegister therefore passes an
        // empty object unless init is called again after this point.
        conversionData = JSONObject()

        if(viewModel.isFeatureEnabled) {
            HomeActivity.start(this)
            finish()
        } else {
            init()
            afterSetup()
            if (intent != null && intent.extras != null && intent.hasExtra("fragment")) {
                val fragment = intent.extras!!.get("fragment")
                if (fragment == "login") {
                    showLoginFragment()
                }
            }
        }

        // This and showVersion run even on the feature-enabled path, after HomeActivity has been
        // started.
        entryVersionTv.hide()

        showVersion()
    }

    /**
     * Handles startWithLogin when the existing instance receives the intent instead of a new one
     * being created.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.extras != null && intent.hasExtra("fragment")) {
            val fragment = intent.extras!!.get("fragment")
            if (fragment == "login") {
                showLoginFragment()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops OTP forwarding while paused. onResume resubscribes through bindButtons.
        disposeSmsListener()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled, and only when the first permission was granted. The
        // device line number then goes into Constants.MOBILE_NUMBER.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val phoneNumber = getPhoneNumber()
                Constants.MOBILE_NUMBER = phoneNumber
            }
        }
    }

    /**
     * Returns "" both when the number is null and when reading it throws SecurityException.
     */
    private fun getPhoneNumber(): String {
        val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var mobileNumber: String?
        try {
            mobileNumber = manager.line1Number
            return if (mobileNumber == null) "" else mobileNumber
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return ""
    }

    private fun afterSetup() {}

    override fun onResume() {
        super.onResume()
        bindButtons()
        // Three states: employee allowed to log in gets only the login button. Employee not
        // allowed gets only notEmployeeTV. Anyone else gets login, register and the no-account
        // text.
        if (isEmployee!! && isAllowedToLogin!!) {
            splashLoginBt.show()
            splashRegisterBt.hide()
            doNotHaveAcText.hide()
            notEmployeeTV.hide()
        } else if (isEmployee!! && !isAllowedToLogin!!) {
            splashLoginBt.hide()
            splashRegisterBt.hide()
            doNotHaveAcText.hide()
            notEmployeeTV.show()
        } else {
            splashLoginBt.show()
            splashRegisterBt.show()
            doNotHaveAcText.show()
            notEmployeeTV.hide()
        }
    }

    override fun onStop() {
        super.onStop()
        // onResume shows notEmployeeTV again in the employee-not-allowed state.
        notEmployeeTV.hide()
    }

    /**
     * Called from init in onCreate and again from every onResume.
     */
    private fun bindButtons() {
        splashLoginBt.setDefaultThrottleClickListener {
            showLoginFragment()
        }

        splashRegisterBt.setDefaultThrottleClickListener {
            openRegister()
        }

        if (smsObservable == null) {
            smsObservable = SmsListener.getInstance().loginOtpStream().observeOn(AndroidSchedulers.mainThread())
        }
        // Forwards an incoming OTP to the login fragment while it is visible.
        disposeSmsListener()
        smsSubscription = smsObservable!!.subscribeWith(object : DisposableObserver<String>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(otp: String) {
                // An OTP is dropped when no login fragment exists or it is not visible.
                if (loginFragment != null && loginFragment!!.isVisible) {
                    loginFragment!!.onOtpReceived(otp)
                }
            }
        })
    }

    override fun onOtpRequested() {
        notEmployeeTV.hide()
    }

    private fun showVersion() {
        try {
            debugToast("prodrelease")
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            entryVersionTv.show()
            // If getPackageInfo throws, this line is never reached and the label stays hidden from
            // onCreate.
            entryVersionTv.text = "Version : $version"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun showLoginFragment() {
        // A second login press while LoginFragment is current submits its form instead of adding
        // another copy.
        if (getCurrentFragment(R.id.splashFrame) !is LoginFragment) {
            loginFragment = LoginFragment()
            addFragment(R.id.splashFrame, loginFragment!!, loginPageTag)
        } else {
            loginFragment = getCurrentFragment(R.id.splashFrame) as LoginFragment
            loginFragment!!.onSubmitClicked()
        }
        loanCalcFragment?.saveLoanConfigLocally()
    }

    private fun openRegister() {
        loanCalcFragment?.saveLoanConfigLocally()
        // Finishing here means back from registration does not return to this screen.
        RegisterActivity.start(this, conversionData)
        finish()
    }

    fun openHome() {
        // Sends the token before leaving for HomeActivity.
        TokenUpdater.getInstance().sendTokenToServer()
        HomeActivity.start(this)
        finish()
    }

    private fun init() {
        bindButtons()
    }

    private fun disposeSmsListener() {
        if (smsSubscription != null) {
            smsSubscription!!.dispose()
        }
    }

    override fun onFeedbackDeclined() {
        appPreferences.setIsUserRated(true)
    }

    override fun onFeedbackSubmitted(comment: String) {

    }

    override fun onRateOnStore() {
        appPreferences.setIsUserRated(true)
        openPlayStore()
    }

    private fun openPlayStore() {
        // If no app handles the market: URI, startActivity throws ActivityNotFoundException and a
        // toast is shown.
        val uri = Uri.parse("market://details?id=" + this.packageName)
        val i = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, " unable to find app", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // Example: with 2 back-stack entries, one press pops to 1, and the next press finishes.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }
}
