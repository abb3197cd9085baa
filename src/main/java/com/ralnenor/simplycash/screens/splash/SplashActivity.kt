/*
 * Gates app start-up behind root detection, location access and an initialization call, then
 * routes the user onward. inits runs two root checks; on a clean device it builds the dialogs,
 * then either shows the session-expired dialog or starts the location flow. The location flow goes
 * from permission to provider state to the Play Services settings check. Its results come back
 * through request codes 101, 103 and 199 and end in startInitialization. When initialization
 * succeeds, proceedToNext waits one second before opening the entry or intro screen. init() must
 * run before the dialogs or the delayed runnable use sessionExpiredDialog and introPreferences.
 */
package com.ralnenor.simplycash.screens.splash

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.transition.ChangeBounds
import android.transition.Explode
import android.transition.Transition
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.base.BaseActivityOne
import com.ralnenor.simplycash.data.local.IntroPreferences
import com.ralnenor.simplycash.screens.entry.EntryActivity
import com.ralnenor.simplycash.screens.introScreen.IntroScreenActivity
import com.ralnenor.simplycash.services.LocationPingService
import com.moe.pushlibrary.MoEHelper

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

import appinit.SplashViewModel
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_splash.*
import rootcheck.RootChecker

/**
 * The splash screen view of the app.
 */
class SplashActivity : BaseActivityOne() {
    /**
     * Passed to startResolutionForResult; onActivityResult uses it to tell the settings-resolution
     * outcome apart from the return from the app details screen (103).
     */
    private val RESOLUTION_REQUEST_CODE = 199
    /**
     * Replaced on every enableLoc call after the previous client is disconnected; onDestroy
     * disconnects the last one.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Matched in onRequestPermissionsResult; results with any other code are ignored there.
     */
    private val locationPermissionRequestCode = 101
    private var locationManager : LocationManager? = null
    /**
     * Must be assigned before startInitialization runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SplashViewModel
    /**
     * Built in init(); showSessionExpiredDialog dereferences it with !!, so init() has to run
     * first.
     */
    private var sessionExpiredDialog: AlertDialog? = null
    private var isRooted = false
    private var introPreferences: IntroPreferences? = null
    private var logoAnimation : Animation? = null
    /**
     * mHandler and mRunnable are created on the first proceedToNext call and reused by later
     * calls; onDestroy removes the pending runnable so navigation cannot fire after the activity
     * is gone.
     */
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null

    companion object {

        /**
         * The "session" extra set to false makes inits show the session-expired dialog instead of
         * the location flow; CLEAR_TASK together with NEW_TASK leaves the splash as the only
         * activity in the task.
         */
        fun startSplash(context: Context) {
            val i = Intent(context, SplashActivity::class.java)
            i.putExtra("session", false)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }

        /**
         * No "session" extra is added, so inits goes straight to the location permission check.
         */
        fun startFresh(from: Context) {
            val intent = Intent(from, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }

    // region Overridden Methods (Activity lifecycle)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which is the order dagger.android expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // requestFeature has to run before setContentView, otherwise the window throws.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        window.exitTransition = Explode()
        setContentView(R.layout.activity_splash)

        // Loaded here because inits starts this animation on loginLogoLayout straight away.
        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation)
        window.sharedElementEnterTransition = createSharedEnterTransition()
        window.sharedElementReturnTransition = createSharedReturnTransition()
        inits()
    }

    private fun createSharedEnterTransition(): Transition {
        val transition: ChangeBounds = ChangeBounds()
        // 3000 ms, the same duration as the return transition, which also decelerates.
        transition.duration = 3000
        return transition
    }

    private fun createSharedReturnTransition(): Transition {
        val transition = ChangeBounds()
        transition.interpolator = DecelerateInterpolator()
        transition.duration = 3000
        return transition
    }

    private fun inits() {
        // Two independent root checks run; if either reports root, the error dialog gets the tag
        // "rooted", so its positive button finishes the activity instead of retrying.
        isRooted = isDeviceRooted()

        loginLogoLayout.startAnimation(logoAnimation)
        /* continue only on a device that is not rooted, otherwise show the rooted failure dialog */

        if (!isRooted) {
            if (!RootChecker(this).isRooted()) {

                init()
                // A missing intent, bundle or "session" key means a fresh start and goes to the
                // location flow. A "session" value of false shows the dialog whose OK calls
                // startInitialization directly, skipping the permission check. A value of true
                // starts nothing here.
                if (intent == null || intent.extras == null || !intent.hasExtra("session")) {
                    checkLocationPermissionAndProceed()
                } else {
                    val bundle = intent.extras
                    if (!bundle!!.getBoolean("session")) {
                        showSessionExpiredDialog()
                    }
                }
            } else {
                showErrorDialog(resources.getString(R.string.rootedfailuremsg), "rooted")
            }
        } else {
            showErrorDialog(resources.getString(R.string.rootedfailuremsg), "rooted")
        }
    }

    override fun onDestroy() {
        if (mHandler != null && mRunnable != null)
            mHandler!!.removeCallbacks(mRunnable!!)
        googleApiClient?.disconnect()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK from the resolution dialog starts initialization, while RESULT_CANCELED calls
        // enableLoc again, so the prompt repeats until the user accepts. Returning from app
        // settings (103) reruns the whole inits sequence, root checks included.
        if (requestCode == RESOLUTION_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> startInitialization()
                Activity.RESULT_CANCELED -> enableLoc()
            }
        } else if (requestCode == 103) {
            inits()
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == locationPermissionRequestCode) {
            // Only one permission was requested, so only index 0 is checked; an empty result
            // array, as for an interrupted request, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isLocationEnabled()) {
                    startInitialization()
                } else {
                    enableLoc()
                }
            } else {
                showPermissionDeniedDialog()
            }
        }
    }

    private fun showPermissionDeniedDialog() {
        // The dialog cannot be dismissed by tapping outside it. "Permit Manually" opens this app's
        // details screen with code 103, and "Cancel" ends the process.
        val builder = AlertDialog.Builder(this@SplashActivity)
        builder.setMessage("We need to fetch location for performing necessary task. Please permit the permission " +
                "through Settings screen.\n\nSelect Permissions -> Enable permission")
        builder.setCancelable(false)
        builder.setPositiveButton(
                "Permit Manually"
        ) { dialog, which ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 103)
        }
        builder.setNegativeButton("Cancel", ExitClickListener())
        builder.show()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // Finishes directly without calling super.
        finish()
    }

    // endregion Overridden Methods (Activity lifecycle)

    /**
     * Handles connection failed event from Google API Client.
     *
     * @param connectionResult connection result object
     */
    private fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    // region Non-overridden Methods (public interface)

    /**
     * Requests the location permission when it is missing, otherwise starts the
     * initialization or asks the user to enable location.
     */
    fun checkLocationPermissionAndProceed() {
        // Branches are checked in order: the permission first, then whether a provider is already
        // on, and only then the Play Services settings check.
        when {
            ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
                requestLocationPermission()
            isLocationEnabled() -> startInitialization()
            else -> enableLoc()
        }
    }

    fun isDeviceRooted(): Boolean {
        // Short-circuits left to right: the Build.TAGS string check, then file lookups, and
        // spawning a process only if both are false.
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3()
    }

    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(ACCESS_COARSE_LOCATION), locationPermissionRequestCode)
    }
    // endregion Non-overridden Methods (public interface)

    // region Non-overridden Methods (internal helpers)
    private fun checkRootMethod1(): Boolean {
        val buildTags: String? = Build.TAGS
        // Build.TAGS may be null, which counts as not rooted here.
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun checkRootMethod2(): Boolean {
        val paths = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su")
        for (path in paths) {
            // The first path that exists returns true; the remaining paths are not checked.
            if (File(path).exists()) {
                return true
            }
        }
        return false
    }

    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            // Any line printed by which counts as rooted. Any Throwable, such as which being
            // absent, yields false, and the process is destroyed in finally on every path.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val `in` = BufferedReader(InputStreamReader(process!!.inputStream))
            `in`.readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            if (process != null) {
                process.destroy()
            }
        }
    }

    /**
     * Handles Google Play Services location settings result.
     *
     * @param locationSettingsResult location settings result
     */
    private fun handleLocationSettingsResult(locationSettingsResult: LocationSettingsResult) {
        val status = locationSettingsResult.status

        // RESOLUTION_REQUIRED shows the system dialog, whose outcome arrives in onActivityResult
        // with code 199. SUCCESS and SETTINGS_CHANGE_UNAVAILABLE both proceed. Any other status,
        // or a SendIntentException, leaves the screen waiting with no next step.
        if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(
                        this,
                        RESOLUTION_REQUEST_CODE
                )
            } catch (e: IntentSender.SendIntentException) {
                //ignore
            }

        } else if (status.statusCode == LocationSettingsStatusCodes.SUCCESS
                || status.statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
            startInitialization()
        }
    }

    /**
     * Starts the initialization of the app.
     *
     */
    private fun startInitialization() {
        showLoading()
        // Logs out any signed-in session each time before initialization starts, retries included.
        initAppSdk();
        val startTime = System.currentTimeMillis()
        // The observer is tied to this activity's lifecycle. A null or false result shows the
        // error dialog with an empty tag, whose positive button calls this method again and so
        // starts a fresh initialize call.
        viewModel.initialize().observe(this) {
            val endTime = System.currentTimeMillis()
            val diff = startTime - endTime
            "Initial $diff"
            if (it != null && it) {
                proceedToNext()
            } else {
                showErrorDialog(resources.getString(R.string.initFailedMessage), "")
            }
        }
    }
    // endregion Non-overridden Methods (internal helpers)

    fun proceedToNext() {
        // Shows the helper's in-app message before navigation is scheduled.
        MoEHelper.getInstance(this).showInApp()

        // Started on every call, including repeat calls after a retry.
        startService(Intent(applicationContext, LocationPingService::class.java))
        // An IllegalArgumentException thrown while scheduling is caught and dropped, which leaves
        // the splash on screen.
        try {
            if (mHandler != null && mRunnable != null) {
                // On a repeat call the runnable built the first time is posted again, so it is not
                // rebuilt.
                mHandler!!.postDelayed(mRunnable!!, 1000);
            } else {
                mHandler = Handler(Looper.myLooper()!!)
                mRunnable = Runnable {
                    // The !! depends on init() having run in inits, which always happens before
                    // the location flow can reach here.
                    if (!introPreferences!!.isFirstTimeLaunch) {
                        EntryActivity.start(this@SplashActivity)
                        finish()
                    } else {
                        // Only on API 22 and above does this path use a shared-element scene
                        // transition on the logo layout under the name "newtrans"; older versions
                        // launch the intro screen plainly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            val intent = Intent(applicationContext, IntroScreenActivity::class.java)
                                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                            val sharedView: View = loginLogoLayout
                            val transitionName: String = "newtrans"

                            val transitionActivityOptions: ActivityOptionsCompat =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(this@SplashActivity, sharedView, transitionName)
                            ContextCompat.startActivity(
                                this@SplashActivity,
                                intent,
                                transitionActivityOptions.toBundle()
                            )

                            finish()
                        } else {
                            IntroScreenActivity.launch(this@SplashActivity)
                            finish()
                        }
                    }
                }
                mHandler!!.postDelayed(mRunnable!!, 1000);
            }
        }catch (ignored: IllegalArgumentException){}
    }

    /**
     * Initialize app variables.
     *
     */

    private fun init() {
        val alertDialog = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
            else
                AlertDialog.Builder(this)
        )
            .setTitle(resources.getString(R.string.genericAttentionTitle))
            .setMessage(resources.getString(R.string.initFailedMessage))
            .setPositiveButton(android.R.string.yes) { _, _ -> startInitialization() }
            .setNegativeButton(android.R.string.no) { _, _ -> finish() }
            .setIcon(android.R.drawable.ic_dialog_alert).create()

        // Themed on API 21 and above; it cannot be cancelled, and its only button starts
        // initialization.
        sessionExpiredDialog = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
                else
                    AlertDialog.Builder(this)
        )
                .setTitle("Session Expired !!!")
                .setMessage("Please login again")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes) { _, _ -> startInitialization() }
                .setCancelable(false).create()
        // Read later by the delayed runnable in proceedToNext to choose between the entry and
        // intro screens.
        introPreferences = IntroPreferences(this)
    }

    private fun initAppSdk() {
        BaseApp.getInstance().logoutIfLoggedIn()
    }

    /**
     * Checks if the device has location enabled.
     *
     * @return true if location is enabled, else false
     */
    private fun isLocationEnabled(): Boolean {
        // Returns true if either the GPS or the network provider is on; the manager is stored in
        // the field on each call.
        locationManager = (getSystemService(LOCATION_SERVICE) as LocationManager)
        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Creates location request callback.
     */
    private fun enableLoc() {
        // Disconnects the previous client so that repeated calls, such as after RESULT_CANCELED,
        // do not leave old connections open.
        googleApiClient?.disconnect()
        googleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object: GoogleApiClient.ConnectionCallbacks {

                    override fun onConnected(bundle: Bundle?) {

                    }

                    override fun onConnectionSuspended(i: Int) {
                        // Reconnects as soon as the connection is suspended.
                        googleApiClient?.connect()
                    }
                })
                .addOnConnectionFailedListener { connectionResult ->
                    this@SplashActivity.onConnectionFailed(connectionResult)
                }
                .build()

        googleApiClient?.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // High accuracy with a 30 s interval and a 5 s fastest interval; these values are only
        // used to ask the settings API whether the device can meet them.
        locationRequest.interval = 30 * 1000
        locationRequest.fastestInterval = 5 * 1000
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        // The status is delivered asynchronously to handleLocationSettingsResult, which decides
        // whether to resolve the settings or proceed.
        val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient!!, builder.build())
        result.setResultCallback { result -> this@SplashActivity.handleLocationSettingsResult(result) }
    }

    /**
     * Shows the dialog indicating session expiration.
     */
    private fun showSessionExpiredDialog() {
        // The guard keeps the same dialog instance from being shown twice when inits reruns.
        if (!sessionExpiredDialog!!.isShowing) {
            sessionExpiredDialog!!.show()
        }
    }

    /**
     * Shows the error dialog with message passed as parameter.
     *
     * @param errorMessage the message to be displayed
     */
    private fun showErrorDialog(errorMessage: String, coming: String) {
        // A tag of "rooted" makes the positive button finish the activity; any other tag retries
        // initialization. The negative button always finishes, and the dialog cannot be cancelled.
        val alertDialog = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
                else
                    AlertDialog.Builder(this)
        )
                .setTitle(resources.getString(R.string.genericAttentionTitle))
                .setMessage(errorMessage)
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    if (coming.isNotEmpty() && coming == "rooted") {
                        this@SplashActivity.finish()
                    } else {
                        startInitialization()
                    }
                }
                .setNegativeButton(android.R.string.no) { _, _ -> this@SplashActivity.finish() }
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert).create()

        // While isInternetNotAvailableDialogVisible returns true, this dialog is dropped rather
        // than queued.
        if (!isInternetNotAvailableDialogVisible()) {
            alertDialog.show()
        }
    }

    // region Inner Classes
    internal class ExitClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Ends the whole process immediately, not just this activity, with exit status 0.
            System.exit(0)
        }
    }
}
