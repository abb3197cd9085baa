package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple SharedPreferences-backed key-value store.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    /**
     * MODE_PRIVATE keeps the named preference file readable and writable only by this app.
     */
    public PreferenceStore(Context context, String storeName) {
        this.preferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * Clears all stored preference values.
     */
    public void clearAll() {
        // apply() updates memory at once but writes to disk in the background and reports no
        // failure.
        preferences.edit().clear().apply();
    }

    /**
     * Reads a boolean value from preferences.
     *
     * @param key          preference key
     * @param defaultValue fallback value
     * @return stored value or default
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Reads a String value from preferences.
     *
     * @param key          preference key
     * @param defaultValue fallback value
     * @return stored value or default
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Clears all preferences synchronously.
     *
     * @return true if cleared successfully
     */
    public boolean clearAllSync() {
        // commit() blocks the calling thread until the disk write ends, so avoid calling it on the
        // main thread.
        return preferences.edit().clear().commit();
    }

    /**
     * Stores a String value asynchronously.
     *
     * @param key   preference key
     * @param value preference value
     */
    public void putString(String key, String value) {
        // Defaults to the asynchronous apply() path; use putStringWithCommit when the write must
        // finish first.
        putStringWithCommit(key, value, false);
    }

    /**
     * Stores a String value in preferences.
     *
     * @param key    preference key
     * @param value  value to store
     * @param commit if true commit synchronously, else apply asynchronously
     */
    public void putStringWithCommit(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        // commit() waits for the disk write and its result is dropped here; apply() returns at
        // once.
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Stores a boolean value asynchronously.
     *
     * @param key   preference key
     * @param value preference value
     */
    public void putBoolean(String key, boolean value) {
        // Defaults to the asynchronous apply() path, the same as putString.
        putBooleanWithCommit(key, value, false);
    }

    /**
     * Stores a boolean value in preferences.
     *
     * @param key    preference key
     * @param value  value to store
     * @param commit if true commit synchronously, else apply asynchronously
     */
    public void putBooleanWithCommit(String key, boolean value, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
