package app.messaging

import cl.a_2

/**
 * Geofence callback that always returns false.
 */
internal class GeofenceFilter : a_2 {

    /**
     * Ignores the geofence data, so no input changes the outcome.
     */
    override fun a(geofenceData: dl.a_2): Boolean {
        return false
    }
}
