/*
 * Sets up the application process: it installs a crash handler during construction, fills its
 * fields through Dagger in onCreate, then starts Firebase, MoEngage, push, networking and a
 * location service. The companion keeps the single instance in mInstance, which onCreate sets
 * before anything else, so BaseApp.instance throws if it is read earlier. On a crash, the handler
 * logs to Crashlytics, posts the stack trace as an analytics event through postAnalyticsEvent, and
 * then passes the crash on to the previous handler. The logout helpers and the KYC and AppsFlyer
 * initialisers are public so that other code can call them later.
 */
package com.ralnenor.simplycash.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import analytics.moengage.MoEngageAnalyticsHelper
import callbacks.CallbackManager
import app.config.ActivityOptOutConfig
import app.config.FcmConfig
import app.config.LogConfig
import app.config.NotificationConfig
import app.config.TrackingConfig
import co.hyperverge.hypersnapsdk.objects.HyperSnapParams
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.androidnetworking.error.ANError
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.IntroPreferences
import com.ralnenor.simplycash.data.local.LoanPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.firebase.TokenUpdater
import com.ralnenor.simplycash.screens.register.RegisterActivity
import com.ralnenor.simplycash.screens.splash.SplashActivity
import com.ralnenor.simplycash.services.LocationPingService
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.xiaomi.channel.commonutils.android.Region
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.di.ActivityComponentImpl
import dagger.android.HasActivityInjector
import kyc.KycSdk
import com.androidnetworking.interfaces.JSONObjectRequestListener
import app.messaging.GeofenceFilter
import app.messaging.MessagingListener
import app.messaging.NoOpNotificationHandler
import mipush.MiPushHelper
import app.lorbenia.PushPayloadParser
import network.BuilderFactory
import com.androidnetworking.AndroidNetworking
import java.util.Objects
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import com.androidnetworking.common.Priority
import app.inject.profile.LoginFragment
import push.PushHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import startup.StartupInitializer
import status.NotificationStatus
import java.util.HashMap

class BaseApp : Application(), HasActivityInjector {

    /**
     * Passed as the application id in reportError through logLevel!!, so with the default 0 crash
     * reports go to .../application/0/useranalytics; the value must be non-null whenever a crash
     * is reported.
     */
    var logLevel: Int? = 0
    /**
     * Holds the latest successful AppsFlyer conversion map; it stays null until initAppsFlyer's
     * listener receives one, and each later success replaces it.
     */
    var conversionData: Map<String, Any>? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    /**
     * Returns the injector that inject(this) fills in onCreate, so it can only be used after
     * onCreate has run.
     */
    override fun activityInjector(): AndroidInjector<Activity>? {
        return dispatchingAndroidInjector
    }

    @Inject
    lateinit var appPref: AppPreferences
    @Inject
    lateinit var locationPreferences: LocationPreferences
    @Inject
    lateinit var loanPreferences: LoanPreferences
    @Inject
    lateinit var okHttpClient: OkHttpClient
    /**
     * Assigned in the second try group of initServices; if AndroidNetworking.initialize throws
     * first, reading this field throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Created at the start of initServices; trackInstallOrUpdate dereferences it with !!, so it
     * has to exist before initMoEngage runs.
     */
    private var introPreferences: IntroPreferences? = null

    init {
        val app = this
        // The finally block passes the crash to the previous handler even if reporting throws, so
        // the platform's usual crash handling still happens.
        val mUncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, e ->
            try {
                handleUncaughtException(app, thread, e)
            } finally {
                previousHandler?.uncaughtException(thread, e)
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(mUncaughtExceptionHandler)
    }

    private fun trackInstallOrUpdate() {
        // A first launch reports INSTALL and any other launch reports UPDATE; the flag is written
        // only after either status has been set.
        if (!introPreferences!!.isFirstTimeLaunch) {
            MoEHelper.getInstance(applicationContext).setAppStatus(
                NotificationStatus.UPDATE,
            )
        } else {
            MoEHelper.getInstance(applicationContext).setAppStatus(
                NotificationStatus.INSTALL,
            )
        }
        introPreferences!!.setAppInstall(false)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install needs the base context, so it must follow super.attachBaseContext.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Set first so that code running during injection or initServices can read
        // BaseApp.instance.
        mInstance = this
        // Must come before initServices, which reads the lateinit appPref and okHttpClient fields
        // that injection fills.
        ActivityComponentImpl.builder().application(this).build().inject(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        initServices()
        super.onCreate()
        LinkedHashSet<Any>()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc()
        val app = this
        // Hands the trim level to handleTrimLevel on an RxJava io thread; the Disposable returned
        // by subscribe is not kept.
        Observable.just(level)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .doOnError { e -> logError(e) }
            .subscribe { t: Int -> handleTrimLevel(app, t) }
    }

    /**
     * Checks only whether a stored user exists, not isUserLoggedIn, so it can return true for a
     * user who has been logged out.
     */
    fun hasUser(): Boolean {
        val user = appPref.user
        return user != null
    }

    /**
     * Logs out without navigating anywhere, and the result of logOutUser is ignored.
     */
    fun logoutIfLoggedIn() {
        if (appPref.isUserLoggedIn) {
            val isLogout = appPref.logOutUser()
        }
    }

    /**
     * Opens the splash screen only when the user was logged in and logOutUser returned true;
     * otherwise the current screen stays.
     */
    fun logoutAndNavigate() {
        if (appPref.isUserLoggedIn) {
            val isLogout = appPref.logOutUser()
            if (isLogout) {
                SplashActivity.startSplash(this@BaseApp)
            }
        }
    }

    /**
     * Unlike logoutAndNavigate, this starts SplashActivity.startFresh every time, whether the user
     * was logged in or not.
     */
    fun logoutAndRestart() {
        if (appPref.isUserLoggedIn) {
            val isLogout = appPref.logOutUser()
        }
        SplashActivity.startFresh(this@BaseApp)
    }

    /**
     * Called from the crash handler with a stack trace; it sends wlhAppId as the activityId and
     * logLevel as the application id.
     */
    private fun reportError(err: String) {
        postAnalyticsEvent(
            "InstantPersonalLoan",
            logLevel!!,
            "error",
            appPref.wlhAppId,
            err, null
        )
    }

    /**
     * Builds {"events":[{activityId, task, geoLat, geoLong, deviceId, event}]} and sends it as the
     * form field "json". applicationId goes into the URL path, so applicationId 0 gives
     * ".../application/0/useranalytics".
     */
    private fun postAnalyticsEvent(
        alias: String,applicationId: Int,task: String,
        activityId: String, event: String, extras: HashMap<String?, Any?>?
    ): String? {
        val params = JSONObject()
        val events_param = JSONArray()
        val event_param_object = JSONObject()
        event_param_object.put("activityId", activityId)
        event_param_object.put("task", task)
        event_param_object.put("geoLat", this.locationPreferences.locationLatitude)
        event_param_object.put("geoLong", this.locationPreferences.locationLongitude)
        event_param_object.put("deviceId", appPref.deviceId)
        event_param_object.put("event", event)
        events_param.put(event_param_object)
        params.put("events", events_param)
        // The listener sets errorText when the response arrives; the catch block sets it when
        // building or sending the request throws.
        var errorText: String? = null
        try {
            BuilderFactory.tertiaryBuilder(
                "https://api.example/api/rest/loan/application/" + applicationId
                    + "/useranalytics"
            )
                .addHeaders("Accept", "application/vnd.app.resource-v1.0+json")
                .addHeaders("alias", alias)
                .addHeaders(
                    "Platform",
                    appPref.platform
                )
                .addHeaders(
                    "Authorization",
                    appPref.sessionToken
                )
                .addBodyParameter("json", params.toString())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(json: JSONObject?) {
                        // With a "status" key, only a message lacking "success" (any case) counts
                        // as an error: "Record Success" leaves errorText null, while "Failed"
                        // stores the whole JSON. Without "status", getString throws JSONException
                        // if "message" is absent, and otherwise the whole JSON is stored.
                        if (json!!.has("status")) {
                            val message = json.getString("message")
                            if (!message.toLowerCase()
                                    .contains(("Success").toLowerCase())
                            ) errorText =
                                json.toString()
                        } else {
                            json.getString("message")
                            errorText = json.toString()
                        }
                    }

                    override fun onError(error: ANError?) {
                        // An ANError with a message is stored through toString; otherwise a fixed
                        // text is stored.
                        if (error?.message != null) {
                            errorText = error.toString()
                        } else {
                            errorText =
                                "Something went wrong !,please try again"
                        }
                    }
                })
        } catch (exp: Exception) {
            if (exp.message != null) {
                errorText = exp.message!!
            } else {
                errorText =
                    "Something went wrong !,please try again"
            }
        }
        return errorText
    }

    private fun initServices() {
        // Must run before initMoEngage, whose trackInstallOrUpdate reads this field with !!.
        introPreferences = IntroPreferences(this)
        // The steps are grouped into try blocks. An exception skips only the later steps of its
        // own group, and it is swallowed.
        try {
            appPref.getIsSuppressLoanJourney()
            StartupInitializer.init(this)
            // Initialises the default FirebaseApp ahead of the FirebaseMessaging, remote config
            // and Crashlytics calls in this group.
            FirebaseApp.initializeApp(this)
            LocationPreferences.createNewInstance(this)
            TokenUpdater.initialize(this)
            FirebaseMessaging.getInstance().setAutoInitEnabled(true)
            // initMoEngage runs inside the first group, so an exception anywhere in it also skips
            // the remote config, Crashlytics and token steps below.
            initMoEngage()

            // Allows at most one remote config fetch per 3600 seconds, which is one hour.
            Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings { setMinimumFetchIntervalInSeconds(3600L) })

            if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
                FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()
            }
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            // The token arrives asynchronously and handleFcmToken receives the finished task.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task -> handleFcmToken(task) }
        } catch (e: Exception) {
        }
        try {
            // Kept in its own group so that a failure in the first group cannot prevent
            // AndroidNetworking from starting; postAnalyticsEvent needs it to send requests.
            AndroidNetworking.initialize(applicationContext, okHttpClient)
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        } catch (e: Exception) {
        }
        try {
            // On Android 8 and later, startService can throw IllegalStateException while the app
            // is in the background; this group swallows that.
            startService(Intent(applicationContext, LocationPingService::class.java))
        } catch (e: Exception) {
        }
    }

    /**
     * Nothing in this class calls this; callers pass the access id and key, and the SDK is set up
     * for the India region.
     */
    fun initHyperVerge(accessAPIId: String, HVAPIKey: String) {
        /**
         * Add the Hyperverge Config
         */

        KycSdk.initialize(
            applicationContext,
            accessAPIId,
            HVAPIKey,
            HyperSnapParams.Region.India,
        )
    }

    /*Initilize MoEngage*/
    fun initMoEngage() {
        // Activities in this set are passed to MoEngage as opted out of activity tracking.
        val optOutScreens = LinkedHashSet<Class<*>>()

        optOutScreens.add(SplashActivity::class.java)
        optOutScreens.add(RegisterActivity::class.java)
        optOutScreens.add(LoginFragment::class.java)

        val moEngage = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
            .configureActivityOptOut(ActivityOptOutConfig(optOutScreens))
            .configureLogs(LogConfig(5, false))

            .configureTrackingOptOut(
                TrackingConfig(
                    isCarrierTrackingEnabled = true,
                    isDeviceAttributeTrackingEnabled = true,
                    optOutActivities = emptySet()
                )
            )
            .configureNotificationMetaData(
                NotificationConfig(
                    smallIcon = R.drawable.ic_instant_personal_loan_logo,
                    largeIcon = R.drawable.ic_instant_personal_loan_logo,
                    notificationColor = android.R.color.transparent,
                    isMultipleNotificationInDrawerEnabled = false,
                    isBuildingBackStackEnabled = true,
                    isLargeIconDisplayEnabled = true
                )
            ).configureFcm(FcmConfig(true))
            .setDataCenter(DataCenter.DATA_CENTER_3)
            .build()
        // The configuration is built in full before initialise registers it, and the calls below
        // rely on MoEngage being initialised.
        MoEngage.initialise(moEngage)

        // The push helper is initialised only after MoEngage.initialise.
        val instance = PushHelper.getInstance()

        instance.initialize(this.applicationContext)

        MiPushHelper.initialize(
            this,
            "YOUR_MI_APP_KEY",
            "YOUR_MI_APP_ID",
            Region.India
        )

        // Uses MoEHelper, so it has to come after MoEngage.initialise.
        trackInstallOrUpdate()
        // SplashActivity logs the stored session out on every start, so the marketing identity
        // is reset with it.
        MoEngageAnalyticsHelper.logout(applicationContext)
        // setListener and then addListener each receive a separate MessagingListener instance.
        CallbackManager.getInstance().setListener(MessagingListener())

        CallbackManager.getInstance().addListener(MessagingListener())
        PushPayloadParser.setNotificationHandler(NoOpNotificationHandler())
        PushHelper.getInstance().addFilter(GeofenceFilter())
    }

    fun initAppsFlyer(apiKey: String) {
        // An empty key skips all AppsFlyer setup, so conversionData stays null and no deep link
        // listener is registered.
        if (apiKey.length > 0) {
            val conversionDataListener: AppsFlyerConversionListener =
                object : AppsFlyerConversionListener {
                    override fun onConversionDataSuccess(map: Map<String, Any>) {
                        for (attrName in map.keys) {
                    
                        }
                        // requireNonNull throws NullPointerException inside this callback when the
                        // map has no af_status, and the same holds for is_first_launch below.
                        val status = map["af_status"]
                        Objects.requireNonNull(status)
                        if (status.toString() == "Non-organic") {
                            val isFirstLaunch = map["is_first_launch"]
                            Objects.requireNonNull(isFirstLaunch)
                            if (isFirstLaunch.toString().equals("true")) {
                            }
                        }
                        conversionData = map
                    }

                    override fun onConversionDataFail(errorMessage: String) {
                    
                    }

                    override fun onAttributionFailure(errorMessage: String) {
                    
                    }

                    override fun onAppOpenAttribution(map: Map<String, String>) {}
                }

            val afInstance = AppsFlyerLib.getInstance()
            // Sets a minimum gap of 0 seconds between sessions.
            afInstance.setMinTimeBetweenSessions(0)
            // Subscribed before init and start, so the listener is already in place when tracking
            // begins.
            afInstance.subscribeForDeepLink(object : DeepLinkListener {
                override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                    handleDeepLink(this@BaseApp, deepLinkResult)
                }
            })
            val appsFlyer = AppsFlyerLib.getInstance()
            appsFlyer.init(apiKey, conversionDataListener, applicationContext)
            // Saves the AppsFlyer UID to preferences right after init.
            appPref.saveAppFlyerId(appsFlyer.getAppsFlyerUID(applicationContext))
            val uid = appsFlyer.getAppsFlyerUID(applicationContext)
         
            // The store name comes from a string resource, and it is read back and saved after
            // start.
            appsFlyer.setOutOfStore(getString(R.string.googleStore))
            appsFlyer.setDebugLog(false)
            appsFlyer.setAppInviteOneLink("ONELINK_TEMPLATE_ID")
            appsFlyer.setCollectIMEI(true)
            appsFlyer.setCollectAndroidID(true)
            appsFlyer.setCollectOaid(true)
            // Called after all the setters above, so tracking starts with them already applied.
            appsFlyer.start(this)
            appPref.saveappsCurrentStore(appsFlyer.getOutOfStore(applicationContext))
        }
    }

    /**
     * Reads appPref.autoLogoutTime again on every access instead of caching it.
     */
    val autoLogoutTime2: String
        get() = appPref.autoLogoutTime

    companion object {
        @Volatile
        lateinit var mInstance: BaseApp

        /** mInstance, for the callers that read it as BaseApp.instance. */
        val instance: BaseApp
            @JvmName("instance") get() = mInstance

        /** mInstance, for the callers that read it as BaseApp.getInstance(). */
        @JvmStatic
        fun getInstance(): BaseApp = mInstance

        /** The process's handler from before the app set its own, taken once for every instance. */
        private val previousHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()

        /**
         * Runs on the crashing thread: it logs the message and stack trace to Crashlytics, then
         * posts the trace through reportError before the previous handler is called.
         */
        private fun handleUncaughtException(app: BaseApp, thread: Thread, e: Throwable) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("InstantPersonalLoan " + e.message)
            crashlytics.log(Log.getStackTraceString(e))
            app.reportError(Log.getStackTraceString(e))
        }

        private fun handleFcmToken(task: Task<*>) {
            // Returns before task.result is read, because reading the result of a failed Task
            // throws.
            if (!task.isSuccessful) {
                return
            }
            val token = task.result as String
        }

        private fun handleDeepLink(app: BaseApp, deepLinkResult: DeepLinkResult) {
            val status = deepLinkResult.status
            if (status == DeepLinkResult.Status.FOUND) {
                // Uses a new AppPreferences built with its own Gson rather than the injected
                // appPref, and marks the app as opened from a deep link only when the status is
                // FOUND.
                AppPreferences(app, Gson()).setIsAppOpenedFromDeepLink(true)
                val deepLinkObj = deepLinkResult.deepLink
                // Throws NullPointerException when isDeferred is null.
                deepLinkObj.isDeferred!!
                try {
                    deepLinkObj.deepLinkValue
                } catch (e: Exception) {
                }
            } else if (status == DeepLinkResult.Status.NOT_FOUND) {
            } else {
                val error = deepLinkResult.error
            }
        }

        private fun logError(e: Throwable) {
            e.toString()
        }

        /**
         * Receives the trim level on an io thread from onTrimMemory.
         */
        private fun handleTrimLevel(app: BaseApp, t: Int) {
            val level = t.toInt()
        }
    }
}
