/*
 * Gives fragments a shared lifecycle base. When the view is created, it borrows the host
 * BaseActivity's progress bar and builds location preferences. On each start it reports to the app
 * tracker, and on teardown it clears click subscriptions, dismisses the error dialog and cancels
 * pending calls. Subclasses use it to register throttled click handlers, toggle the borrowed
 * progress bar from any thread, show a blocking API error dialog and send analytics events that
 * carry the stored location. Several of these helpers need onViewCreated to have run inside a
 * BaseActivity, because only then are the progress bar and preferences set.
 */
package com.ralnenor.simplycash.base

import app.lorbenia.EventProperties
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import rx.functions.Action1
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.screens.splash.SplashActivity
import com.moe.pushlibrary.MoEHelper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import rx.subscriptions.CompositeSubscription
import geo.GeoLocation
import injection.HasFragmentInjector
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.jetbrains.anko.AnkoLogger
import requests.PendingCalls
import app.rx.view.RxViewObservables
import rx.schedulers.Schedulers
import tracking.AppTracker

/**
 * Base fragment whose sole purpose is to reduce repeated code that all fragments
 * are bound to implement
 */
open class BaseFragment2 : Fragment(), AnkoLogger, HasFragmentInjector {

    /**
     * These helpers receive the fragment explicitly and reach its private progressBar, which
     * companion members are allowed to read.
     */
    companion object {

        /**
         * Errors from click streams end here and are only printed as a stack trace; nothing is
         * rethrown.
         */
        private fun logError(e: Throwable) {
            e.printStackTrace()
        }

        /**
         * Opens the splash screen with the fragment's context; requireContext throws
         * IllegalStateException if the fragment is detached when the button is pressed.
         */
        private fun restartToSplash(fragment: BaseFragment2, di: DialogInterface, i: Int) {
            SplashActivity.startSplash(fragment.requireContext())
        }

        /**
         * bringToFront keeps the shared bar above its sibling views; when no BaseActivity supplied
         * a bar, both calls do nothing.
         */
        private fun showProgressBarNow(fragment: BaseFragment2) {
            fragment.progressBar?.visibility = View.VISIBLE
            fragment.progressBar?.bringToFront()
        }

        /**
         * GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
         */
        private fun hideProgressBarNow(fragment: BaseFragment2) {
            fragment.progressBar?.visibility = View.GONE
        }

    }

    /**
     * Filled by injection; supportFragmentInjector hands it to child fragments, and reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * The host activity's bar, borrowed in onViewCreated; it stays null when the host is not a
     * BaseActivity.
     */
    private var progressBar: View? = null

    /**
     * Set only for a BaseActivity host; trackLifecycleEvent dereferences it with !!, so calling
     * that before onViewCreated or under another host throws NullPointerException.
     */
    private var locationPreferences: LocationPreferences? = null

    private val fragmentTag = "BASE_FRAGMENT"

    private var errorDialog: AlertDialog? = null

    /**
     * Maintain a disposables object to call clear on
     */
    private val disposables = CompositeSubscription()

    private val pendingRequests = PendingCalls()

    private val pendingActions = PendingCalls()

    /**
     * Interval in milliseconds used to throttle view clicks
     */
    private val timeoutMillis = 100


    /**
     * Click subscriptions and the error dialog end with the view.
     */
    override fun onDestroyView() {
        disposables.clear()
        errorDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Everything registered through this fragment is released here, so pending calls outlive
     * the view and end only when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingRequests.cancelAll()
        disposables.clear()
        pendingActions.cancelAll()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a return from the background is reported again.
        AppTracker.getInstance().track(requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // With any other host activity, the progress bar and the preferences both stay null.
        if (activity is BaseActivity) {
            this.progressBar = (activity as BaseActivity).mProgressBar
            locationPreferences = LocationPreferences(requireActivity())
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return this.childFragmentInjector
    }

    /**
     * event_name is used both as an attribute and as the name passed to trackEvent; the timestamp
     * is taken at call time, and the location is the stored latitude and longitude converted to
     * Double.
     */
    fun trackLifecycleEvent(screenName: String, event_name: String, message: String, lifeCycle_Status: String) {
        val properties = EventProperties()
        properties
            .addAttribute("screen", screenName)
            .addAttribute("event_name", event_name)
            .addAttribute("message", message)
            .addAttribute("lifeCycle_Status", lifeCycle_Status)
            .addAttribute("dateAndTime", Date())
            .addAttribute("userLocation", GeoLocation(locationPreferences!!.locationLatitude.toDouble(), locationPreferences!!.locationLongitude.toDouble()))
            .build()
        MoEHelper.getInstance(requireActivity()).trackEvent(event_name, properties)
    }

    /**
     * The subscription goes into disposables so onDestroyView clears it; stream errors are only
     * printed, never passed to action.
     */
    fun subscribeClicks(view: View, action: Action1<Void>) {
        // throttleFirst passes the first click and drops the rest for 100 ms; taps at 0, 50 and
        // 120 ms deliver those at 0 and 120.
        disposables.add(RxViewObservables
            .clicks(view)
            .throttleFirst(timeoutMillis.toLong(), TimeUnit.MILLISECONDS, Schedulers.computation())
            .doOnError { BaseFragment2.logError(it) }
            .subscribe(action))
    }

    fun showApiErrorDialog() {
        // A dialog already on screen is dismissed first, so at most one error dialog shows; the
        // reference is replaced below.
        if (errorDialog != null && errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }
        val builder: AlertDialog.Builder
        // From Lollipop on, the dialog uses the platform Material light theme without an action
        // bar; older versions take the activity's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        } else {
            builder = AlertDialog.Builder(requireActivity())
        }
            // Not cancelable, so back presses and outside taps do nothing; only the positive
            // button, labelled with nav_log_out, closes it by opening the splash screen.
            builder.setTitle(getString(R.string.alert))
            .setMessage("Seems like we triggered some API issues! Please try after sometime.")
            .setPositiveButton(R.string.nav_log_out) { dialogInterface, i ->
                BaseFragment2.restartToSplash(
                    this,
                    dialogInterface,
                    i
                )
            }
            .setCancelable(false)
        // Kept so a later call or onDestroyView can dismiss it.
        errorDialog = builder.create()
        errorDialog?.show()
    }

    fun showProgressBar() {
        // runOnUiThread lets background callers use this; requireActivity throws
        // IllegalStateException when the fragment is detached.
        this.requireActivity().runOnUiThread {
            BaseFragment2.showProgressBarNow(
                this
            )
        }
    }

    fun hideProgressBar() {
        // The bar belongs to the activity, so a hide from any fragment hides it for every fragment
        // sharing that activity.
        this.requireActivity().runOnUiThread {
            BaseFragment2.hideProgressBarNow(
                this
            )
        }
    }

}
