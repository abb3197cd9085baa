/*
 * Listener for geofence hits that ignores the hit data and takes no action of its own.
 */
package app.messaging

import com.moengage.geofence.listener.OnGeofenceHitListener
import com.moengage.geofence.model.GeofenceHitData

/**
 * Geofence callback that always returns false.
 */
internal class GeofenceFilter : OnGeofenceHitListener {

    override fun geofenceHit(geofenceData: GeofenceHitData): Boolean {
        return false
    }
}
