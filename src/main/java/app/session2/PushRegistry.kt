/*
 * Keeps push handlers by app id, a default script configuration, and one SDK instance that is
 * built on first use.
 */
package app.session2

import android.content.Context

import analytics.model.VersionInfo

import app.config.JavascriptConfig

import utils.SdkUtils

import push.PushHandler

object PushRegistry {
    private val registeredApps: MutableMap<String, PushHandler> = mutableMapOf()

    private val settings = JavascriptConfig.createDefault()
    @Volatile
    private var sdkInstance: VersionInfo? = null

    var currentAppId: String? = null

    fun getRegisteredApp(appId: String): PushHandler? = registeredApps[appId]

    fun getSettings(): JavascriptConfig = settings

    fun getOrCreateSdk(context: Context): VersionInfo {
        return sdkInstance ?: synchronized(PushRegistry::class.java) {
            // The field is volatile and checked again inside the lock, so a thread that waited on
            // the lock reuses the instance another thread just built instead of creating a second
            // one.
            sdkInstance ?: SdkUtils.createSdk(context).also { sdkInstance = it }
        }
    }
}
