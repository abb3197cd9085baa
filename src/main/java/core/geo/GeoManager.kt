/*
 * Creates one GeofenceHandler when the object is first accessed and forwards app-open,
 * fence-removal and monitoring-stop calls to it. When creation fails, handler stays null and every
 * forwarding call does nothing.
 */
package core.geo

import android.content.Context
import analytics.model.SdkInstance
import com.moengage.geofence.internal.GeofenceHandlerImpl
import logging.Logger
import org.json.JSONException

/**
 * This class load the [GeofenceHandler] instance and forwards the api calls to
 * the loaded instance.
 */
internal object GeoManager {

    private var handler: GeofenceHandler? = null

    init {
        loadHandler()
    }

    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        handler?.onAppOpen(context, sdkInstance)
    }

    @Throws(JSONException::class)
    fun removeGeoFences(context: Context, sdkInstance: SdkInstance) {
        handler?.removeGeoFences(context, sdkInstance)
    }

    fun stopGeofenceMonitoring(context: Context, sdkInstance: SdkInstance) {
        handler?.stopGeofenceMonitoring(context, sdkInstance)
    }

    private fun loadHandler() {
        try {
            // Any exception from reflective creation or the cast is caught, leaving handler null
            // and logging at level 3.
            handler = GeofenceHandlerImpl::class.java.newInstance() as GeofenceHandler
        } catch (exception: Exception) {
            Logger.log(3) { "Core_GeoManager loadHandler() :  Geofence module not found." }
        }
    }
}
