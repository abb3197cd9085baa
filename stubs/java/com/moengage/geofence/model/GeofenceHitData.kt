// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the data of one geofence hit handed to OnGeofenceHitListener.
package com.moengage.geofence.model

/** [geoId] is the geofence's request id, [transitionType] the Geofence.GEOFENCE_TRANSITION_* value. */
data class GeofenceHitData(val geoId: String, val transitionType: Int)
