// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the geofence module's entry class; it is not the project's GeofenceHandler, so the project finds no geofence module.
package com.moengage.geofence.internal;

public class GeofenceHandlerImpl {
}
