/*
 * First checks that app start-up queued LocationPingService, then runs the service twice with two
 * last-known fixes present. The network fix (12.9, 77.6) has time 1000 and the GPS fix (19.07,
 * 72.87) has time 2000. Without a permission the saved latitude stays 0.00; after coarse location
 * is granted, the GPS fix, the newer by time, is saved. Each check reads the preferences through a
 * new instance.
 */
package com.ralnenor.simplycash.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.ralnenor.simplycash.AppTest;
import com.ralnenor.simplycash.data.local.LocationPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start pings the location; with a location permission the newest fix is kept for the events. */
@RunWith(RobolectricTestRunner.class)
public class LocationPingServiceTest extends AppTest {

    @Test
    public void startPingsAndTheNewestFixIsSavedOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        boolean pinged = false;
        // Drains every started service, and the |= keeps pinged true once any of them is
        // LocationPingService, whatever follows it.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            pinged |= LocationPingService.class.getName().equals(started.getComponent().getClassName());
        }
        assertEquals(true, pinged);

        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The older network fix has different coordinates, so the saved values show which fix was
        // chosen.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 12.9, 77.6, 1000));
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 19.07, 72.87, 2000));

        // Each run builds a new service; the start ids 1 and 2 only tell the runs apart.
        Robolectric.buildService(LocationPingService.class).create().startCommand(0, 1);
        // No location permission has been granted yet, so nothing is saved and the default 0.00
        // remains.
        assertEquals("0.00", LocationPreferences.Companion.createNewInstance(app).getLocationLatitude());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildService(LocationPingService.class).create().startCommand(0, 2);
        LocationPreferences saved = LocationPreferences.Companion.createNewInstance(app);
        // 19.07 can only come from the GPS fix, whose time 2000 beats the network fix's 1000.
        assertEquals("19.07", saved.getLocationLatitude());
        assertEquals("72.87", saved.getLocationLongitude());
    }

    private static Location fix(String provider, double lat, double lng, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        return location;
    }
}
