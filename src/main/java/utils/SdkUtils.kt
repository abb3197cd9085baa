package utils

import analytics.model.SdkInstance
import analytics.model.VersionInfo
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import org.json.JSONObject

/**
 * Checks and conversions shared by the analytics and real-time-trigger code.
 */
object SdkUtils {

    private val ISO_DATE = Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}(\.\d{3})?Z""")

    /**
     * True for a UTC ISO 8601 date-time that DateParser can read.
     */
    @JvmStatic
    fun isIsoDateString(value: String): Boolean = ISO_DATE.matches(value)

    @JvmStatic
    fun isNull(value: String?): Boolean = value == null

    /**
     * The Android SDK level of the device, sent with its registration.
     */
    @JvmStatic
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    /**
     * The app's version name and code, read from its installed package.
     */
    @JvmStatic
    fun createSdk(context: Context): VersionInfo {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return VersionInfo(info.versionName ?: "", info.versionCode)
    }

    /**
     * True when the instance's app is enabled.
     */
    @JvmStatic
    fun isSdkEnabled(context: Context, sdkInstance: SdkInstance): Boolean = sdkInstance.config.isAppEnabled

    /**
     * True when at least one of the instances is enabled.
     */
    @JvmStatic
    fun isSdkEnabled(context: Context, sdkInstances: Map<String, SdkInstance>): Boolean =
        sdkInstances.values.any { isSdkEnabled(context, it) }

    /**
     * A broadcast PendingIntent for intent; a later one with the same request code replaces its
     * extras. Immutable from Android 6 on.
     */
    @JvmStatic
    fun getPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags)
    }

    /**
     * The object's top-level entries as string extras.
     */
    @JvmStatic
    fun toBundle(json: JSONObject): Bundle {
        val bundle = Bundle()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            bundle.putString(key, json.opt(key)?.toString())
        }
        return bundle
    }
}
