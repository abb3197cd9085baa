/*
 * Provides a base activity for the app's screens. It wraps each subclass layout in a shared frame
 * that holds a progress bar, shows a non-cancelable "no internet" dialog driven by
 * NetworkChangeReceiver, and reacts to session broadcasts by logging out or showing maintenance
 * and update dialogs. The two receivers are registered in onResume, but only the network one is
 * unregistered in onPause; the session receiver is unregistered in onDestroy, where the Rx
 * containers and the timer are also released. init() runs from onCreate, so networkAlertDialog is
 * ready before any lifecycle method that touches it.
 */
package com.ralnenor.simplycash.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.screens.splash.SplashActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dialogs.MaintenanceDialog
import io.reactivex.disposables.CompositeDisposable
import injection.HasFragmentInjector
import org.jetbrains.anko.AnkoLogger
import rx.subscriptions.CompositeSubscription
import app.ui.ViewUtils
import java.util.logging.Logger

open class BaseActivityOne : FragmentActivity(), HasFragmentInjector, AnkoLogger {

    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private val tag = "BASE_ACTIVITY_ONE"
    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    private lateinit var networkAlertDialog: AlertDialog

    private val disposables = CompositeDisposable()
    private val dataSubscriptions = CompositeSubscription()
    private val sessionSubscriptions = CompositeSubscription()
    private var timerActive: Boolean = false

    var mProgressBar: View? = null

    /*
    *
    * session broadcast reciever
    *
    * */
    private val sessionReceiver = object : BroadcastReceiver() {

        // Nothing is done unless the intent carries extras. A missing ACTION extra defaults to
        // 401, so an intent with only a MESSAGE extra still logs the user out. Codes other than
        // 401, 503 and 426 are ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.extras != null) {
                val action = intent.getIntExtra("ACTION", 401)
                val message: String? = intent.getStringExtra("MESSAGE")
                val title: String? = intent.getStringExtra("TITLE")
                when (action) {


                    // session expired
                    401 -> {
                        sessionExpiredAndOutUser()
                    }

                    //system under maintenance
                    503 -> {
                        systemUnderMaintainence(title, message)
                    }

                    //Force update error
                    426 -> {
                        forceUpdate(title, message)
                    }

                }
            }
        }
    }

    /**
     * Acts only when the context is a BaseActivityOne, and does nothing while mProgressBar is
     * null, which is the case until setContentView has run.
     */
    private fun showProgress(context: Context?) {
        context.let {
            if (it is BaseActivityOne) {
                it.mProgressBar?.visibility = View.VISIBLE
                it.mProgressBar?.bringToFront()
            }
        }
    }


    private var countDownTimer: CountDownTimer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Both preference objects are constructed here and not kept.
        AppPreferences(this, Gson())
        LocationPreferences(this)
        init()

    }

    private fun init() {
        networkChangeReceiver = NetworkChangeReceiver()
        // The dialog is non-cancelable, so neither back nor an outside tap dismisses it; only the
        // network subscription below or the initial check changes it. API 21 and above get the
        // Material light dialog theme.
        networkAlertDialog = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
                    .setTitle("Internet Not Available !!!")
                    .setMessage("Please enable and try again")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .create()
        } else {
            AlertDialog.Builder(this)
                    .setTitle("Internet Not Available !!!")
                    .setMessage("Please enable and try again")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .create()
        }
        val networkStatusSource = networkChangeReceiver.observeNetworkChanges()
        networkStatusSource
                .subscribe(object : rx.Subscriber<Boolean>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                    }

                    // A true value shows the dialog and a false value dismisses it. The isShowing
                    // guards stop repeated show or dismiss calls when the same status arrives
                    // twice.
                    override fun onNext(networkStatus: Boolean?) {
                        if (networkStatus != null) {
                            if (networkStatus) {
                                if (!networkAlertDialog.isShowing)
                                    networkAlertDialog.show()
                            } else {
                                if (networkAlertDialog.isShowing)
                                    networkAlertDialog.dismiss()
                            }
                        }

                    }
                })
        // Receivers are not registered until onResume, so this check covers the connection state
        // at creation.
        if (NetworkStatus.getNetworkConnectivity(this) == NetworkStatus.NONE_TYPE) {
            networkAlertDialog.show()
        }
    }

    /**
     * Reads the lateinit dialog, so it is only valid after onCreate has run init().
     */
    fun isInternetNotAvailableDialogVisible(): Boolean {
        return networkAlertDialog.isShowing
    }

    private fun registerInternetReciever() {
        registerReceiver(networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        // RECEIVER_NOT_EXPORTED limits the session receiver to broadcasts from this app. The
        // receiver is registered on every resume.
        ContextCompat.registerReceiver(
                this,
                sessionReceiver,
                IntentFilter("com.simplycash.session"),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun unRegisterInternetReciever() {
        unregisterReceiver(networkChangeReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerInternetReciever()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so connectivity changes are only received while the activity is in
        // the foreground.
        unRegisterInternetReciever()
    }

    override fun onStop() {
        mProgressBar?.let {
            ViewUtils.hide(it)
        }


        super.onStop()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    /**
     * Every subclass layout is inflated into baseFrame inside activity_base, so all screens share
     * baseProgressBar. For example, setContentView(R.layout.x) inflates activity_base, adds x as a
     * child of baseFrame, then stores the progress bar for showLoading.
     */
    override fun setContentView(layoutResId: Int) {
        super.setContentView(R.layout.activity_base)
        val baseFrameLayout = findViewById<View>(R.id.baseFrame) as FrameLayout
        layoutInflater.inflate(layoutResId, baseFrameLayout)
        mProgressBar = findViewById(R.id.baseProgressBar)
    }

    /**
     * Posts to the UI thread, so it may be called from background callbacks.
     */
    fun showLoading() = runOnUiThread {
        showProgress(this)
    }

    /**
     * Null title or message become empty strings. The call differs from forceUpdate only in
     * passing false rather than true.
     */
    fun systemUnderMaintainence(title: String? = "", message: String? = "") {
        MaintenanceDialog(this@BaseActivityOne, title ?: "", message ?: "", false, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show()
    }

    fun stopTimer() {
        // Cancels only when timerActive is set; otherwise the timer is left running.
        if (timerActive) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Cancels the timer whether or not timerActive is set, for screens that end it themselves.
     */
    fun stopTimerExternally() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDestroy() {
        dataSubscriptions.unsubscribe()
        disposables.dispose()
        sessionSubscriptions.unsubscribe()
        // unregisterReceiver throws if the receiver was never registered, for example if the
        // activity is destroyed before reaching onResume. The exception is swallowed so the rest
        // of teardown still runs.
        try {
            unregisterReceiver(sessionReceiver)
        } catch (ex: Exception) {
            ex.toString()
        }
        stopTimer()
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Logs every touch or key interaction through java.util.logging under AnkoLogger's
        // loggerTag.
        Logger.getLogger(loggerTag).info("User Interaction")
    }

    fun sessionExpiredAndOutUser() {
        
        // The splash screen is started first, and then this activity is finished, so it leaves the
        // back stack.
        SplashActivity.startSplash(this)
        finish()
    }

    fun forceUpdate(title: String? = "", message: String? = "") {
        MaintenanceDialog(this@BaseActivityOne, title ?: "", message ?: "", true, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show()
    }
    
}
