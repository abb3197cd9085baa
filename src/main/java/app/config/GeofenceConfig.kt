package app.config

/**
 * The flag is private with no getter, so outside code sees it only through toString.
 */
class GeofenceConfig constructor(

    /**
     * Returns true if the geofence is enabled. Default returns false
     */
    private val isGeofenceEnabled: Boolean
) {

    override fun toString(): String {
        return "(isGeofenceEnabled=" + isGeofenceEnabled + ")"
    }

    companion object {

        fun createDefault(): GeofenceConfig {
            // Geofencing defaults to off.
            return GeofenceConfig(false)
        }

    }

}
