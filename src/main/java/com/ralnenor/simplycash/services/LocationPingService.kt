package com.ralnenor.simplycash.services

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.ralnenor.simplycash.data.local.LocationPreferences

/**
 * Started by BaseApp and SplashActivity. Each start saves the newest last known location of the
 * device's providers into LocationPreferences (read later as geoLat/geoLong of the analytics
 * events), then the service stops. Without a location permission nothing is saved.
 */
class LocationPingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val location = lastKnownLocation()
        if (location != null) {
            LocationPreferences.createNewInstance(applicationContext).saveLocation(location)
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private fun lastKnownLocation(): Location? {
        val fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager? ?: return null
        var best: Location? = null
        for (provider in manager.getProviders(true)) {
            val location = try {
                manager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            } ?: continue
            if (best == null || location.time > best.time) {
                best = location
            }
        }
        return best
    }
}
