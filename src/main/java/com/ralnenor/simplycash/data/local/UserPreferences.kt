/*
 * Holds a PreferenceStore named by USER_DEFAULTS, which only clear touches.
 */
package com.ralnenor.simplycash.data.local

import android.content.Context
import app.storage.PreferenceStore
import com.google.gson.Gson

class UserPreferences(val context: Context,
                      val gson: Gson) {
    val USER_INIT_PREFS            = "app_init_pref"
    val USER_DEFAULTS = "app_defaults_pref"
    var _prefManager: PreferenceStore = PreferenceStore(context, USER_DEFAULTS)

    /**
     * Returns false on every call without reading the store.
     */
    val isUserLoggedIn: Boolean
        get() {
            return false
        }

    /**
     * Clear all data in the cache...
     */
    fun clear() {
        _prefManager.clearAll()
    }
}
