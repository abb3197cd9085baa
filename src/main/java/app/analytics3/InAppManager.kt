/*
 * Forwards app-open, logout, activity lifecycle, push and custom-event callbacks to an optional
 * in-app handler, created once when this object is first initialised. If creating the handler
 * fails, the handler is null and every call here does nothing through safe calls. Push payloads
 * and custom events also need the instance config to have both the in-app module and the app
 * enabled. The other callbacks are forwarded whenever the handler exists.
 */
package app.analytics3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.inapp.internal.InAppHandlerImpl
import logging.Logger
import analytics.model.Event
import analytics.model.CacheStore
import analytics.model.SdkInstance
import analytics.model.TokenType
import org.json.JSONException

internal object InAppManager {

    /**
     * Evaluated once at object initialisation and never reassigned, so a failed load lasts for the
     * process lifetime.
     */
    private val handler: AnalyticsBridge? = loadInAppHandler()

    private fun isInAppEnabled(sdkInstance: SdkInstance): Boolean {
        // All three must hold: for example, a loaded handler with moduleStatus.isInAppEnabled
        // false still drops push payloads and custom events.
        return null != handler && sdkInstance.config.moduleStatus.isInAppEnabled && sdkInstance.config
            .isAppEnabled
    }

    // The InApp module is optional; without it the handler stays null.
    private fun loadInAppHandler(): AnalyticsBridge? {
        return try {
            // A missing no-arg constructor or a failed cast raises an Exception, which the catch
            // below turns into a null handler.
            InAppHandlerImpl::class.java.newInstance() as AnalyticsBridge
        } catch (e: Exception) {
            Logger.log { "Core_InAppManager loadInAppHandler() : InApp Module not present " }
            null
        }
    }

    fun getInAppPayload(inAppV2Meta: CacheStore): TokenType? {
        // Returns null when no handler was loaded.
        return handler?.createHandler(inAppV2Meta)
    }

    fun initialise(context: Context) {
        handler?.initialiseModule(context)
    }

    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        handler?.onAppOpen(context, sdkInstance)
    }

    /**
     * Nothing here catches JSONException, so one thrown by the handler reaches the caller.
     */
    @Throws(JSONException::class)
    fun onLogout(context: Context, sdkInstance: SdkInstance) {
        handler?.onLogout(context, sdkInstance)
    }

    /**
     * Activity callbacks are not gated by the config checks, only by the handler being present.
     */
    fun onActivityStarted(activity: Activity) {
        handler?.onActivityStarted(activity)
    }

    fun onActivityStopped(activity: Activity) {
        handler?.onActivityStopped(activity)
    }

    fun onActivityPaused(activity: Activity) {
        handler?.onActivityPaused(activity)
    }

    fun onActivityResumed(activity: Activity) {
        handler?.onActivityResumed(activity)
    }

    fun onPushPayloadReceived(context: Context, pushPayload: Bundle, sdkInstance: SdkInstance) {
        if (isInAppEnabled(sdkInstance)) {
            handler?.onMessageReceived(context, sdkInstance, pushPayload)
        }
    }

    fun onInAppAction(context: Context, action: Event, sdkInstance: SdkInstance) {
        if (isInAppEnabled(sdkInstance)) {
            handler?.onCustomEvent(context, sdkInstance, action)
        }
    }
}
