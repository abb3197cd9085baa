/*
 * Saves the last location as latitude and longitude strings in a PreferenceStore held by the
 * companion, next to a singleton instance. createNewInstance must run first, because instance
 * throws UnimplementedException until it has and members reading the lateinit store fail before
 * then. Getters fall back to "0.00" when nothing is saved.
 */
package com.ralnenor.simplycash.data.local

import android.content.Context
import android.location.Location
import app.storage.PreferenceStore
import errors.UnimplementedException

class LocationPreferences(context: Context) {
    companion object {
        val LOCATION_DEFAULTS = "location_pref"
        lateinit var _prefManager: PreferenceStore
        val LATITUDE = "latitude"
        val LONGITUDE = "longitude"

        var mInstance: LocationPreferences? = null

        /**
         * Each call replaces the singleton and the shared store, so instances made earlier also
         * read the new store.
         */
        fun createNewInstance(context: Context): LocationPreferences {
            mInstance = LocationPreferences(context)

            _prefManager = PreferenceStore(context, LOCATION_DEFAULTS)
            return mInstance!!
        }

        val instance: LocationPreferences
            get() {
                if (mInstance == null) {
                    throw UnimplementedException(
                            "Please initialise the location pref first")
                }

                return mInstance!!
            }
    }

    /**
     * Clear all data in the cache...
     */
    fun clear() {
        _prefManager.clearAll()
    }

    /**
     * Unsaved values parse as 0.0, giving a location at 0,0 with provider name locallySaved.
     */
    val location: Location
        get() {
            val location = Location("locallySaved")
            location.longitude =
                    _prefManager.getString(LONGITUDE, "0.00").toDouble()
            location.latitude =
                    _prefManager.getString(LATITUDE, "0.00").toDouble()
            return location
        }
    val locationInString: String
        get() {
            val location = Location("locallySaved")
            location.longitude =
                    _prefManager.getString(LONGITUDE, "0.00").toDouble()
            location.latitude = _prefManager.getString(LATITUDE, "0.00")
                    .toDouble()
            // Saved 12.5 and 77.25 give "12.5,77.25"; with nothing saved, both parse from "0.00"
            // and give "0.0,0.0".
            return location.latitude.toString() + "," + location.longitude
                .toString()
        }
    /** locationInString, for the callers that call it as getLocationInString(). */
    @JvmName("locationInStringValue")
    fun getLocationInString(): String = locationInString

    /**
     * Returns the raw string, so an unsaved read gives "0.00", not the "0.0" form above.
     */
    val locationLatitude: String
        get() {
            return _prefManager.getString(LATITUDE, "0.00")
        }

    val locationLongitude: String
        get() {
            return _prefManager.getString(LONGITUDE, "0.00")
        }

    /**
     * Stores each coordinate with Double.toString, the form the getters parse back.
     */
    fun saveLocation(location: Location) {
        _prefManager.putString(LATITUDE,
                location.latitude.toString())
        _prefManager.putString(LONGITUDE,
                location.longitude.toString())
    }
}
