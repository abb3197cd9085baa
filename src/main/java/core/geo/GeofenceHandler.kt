/*
 * Every operation takes the Context and the SdkInstance it acts for, so one implementation can
 * serve several SDK instances.
 */
package core.geo

import android.content.Context
import analytics.model.SdkInstance

/**
 * What the geofence module offers GeoManager.
 */
interface GeofenceHandler {

    fun onAppOpen(context: Context, sdkInstance: SdkInstance)

    fun removeGeoFences(context: Context, sdkInstance: SdkInstance)

    fun stopGeofenceMonitoring(context: Context, sdkInstance: SdkInstance)
}
