/*
 * Wraps one private SharedPreferences file per SDK instance, named from the instance ID. Each
 * getter passes its default straight through for a missing key. Each put or remove opens its own
 * editor and calls apply, so consecutive writes are separate commits rather than one batch.
 */
package sdk.prefs

import android.content.Context
import android.content.SharedPreferences
import analytics.model.InstanceRecord

internal class PreferenceStore constructor(
    private val context: Context,
    private val instanceMeta: InstanceRecord
) {
    /**
     * Opened once, in the constructor, in private mode, so only this app can read the file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(getPrefFileName(instanceMeta), Context.MODE_PRIVATE)

    /**
     * Each instance gets "pref_moe_<id>", keeping its keys apart whatever its enabled flag.
     */
    private fun getPrefFileName(instance: InstanceRecord): String {
        // For example, instanceId "abc" gives the file "pref_moe_abc".
        return "pref_moe_${instance.instanceId}"
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    /**
     * Under the SharedPreferences contract, callers must not modify the returned set.
     */
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>? {
        return prefs.getStringSet(key, defaultValue)
    }

    fun putBoolean2(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background, reporting no success
        // or failure.
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putInt2(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putLong2(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun putString2(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun putStringSet2(key: String, stringSet: Set<String>) {
        prefs.edit().putStringSet(key, stringSet).apply()
    }

    /**
     * After removal, the getters return the caller's default for this key.
     */
    fun remove2(key: String) {
        prefs.edit().remove(key).apply()
    }
}
