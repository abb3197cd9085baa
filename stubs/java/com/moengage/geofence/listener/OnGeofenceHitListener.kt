// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the listener an app adds to decide on a geofence hit itself (true = handled, the SDK does nothing more); no geofence is ever hit here.
package com.moengage.geofence.listener

import com.moengage.geofence.model.GeofenceHitData

interface OnGeofenceHitListener {
    fun geofenceHit(hitData: GeofenceHitData): Boolean
}
