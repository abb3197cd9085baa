/*
 * Reads connectivity and GPS state from Android system services and turns them into small int
 * codes. NetworkChangeReceiver and GPSChangeReceiver compare the results with these fields, so the
 * codes within each group must stay distinct.
 */
package com.ralnenor.simplycash.base;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

    /**
     * These fields are static but not final, so every comparison reads whatever value the field
     * holds at that moment.
     */
    public static int WIFI_TYPE = 1;
    public static int MOBILE_TYPE = 2;
    public static int NONE_TYPE = 0;
    public static int GPS_ON = 1;
    public static int GPS_OFF = 0;

    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection and gives NONE_TYPE; a network of any type
        // other than Wi-Fi or mobile, such as Ethernet, also gives NONE_TYPE.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return WIFI_TYPE;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return MOBILE_TYPE;
            }
        }
        return NONE_TYPE;
    }

    public static int getNetworkConnectivity(Context context) {
        int status = NONE_TYPE;
        // Maps getNetworkType's result onto the same three codes, so for every input the result
        // equals getNetworkType's.
        int networkType = getNetworkType(context);
        if (networkType == NetworkStatus.WIFI_TYPE) {
            status = WIFI_TYPE;
        } else if (networkType == NetworkStatus.MOBILE_TYPE) {
            status = MOBILE_TYPE;
        }
        return status;
    }

    public static int getGpsState(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network-based location on but GPS off
        // still gives GPS_OFF.
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (enabled) {
            return GPS_ON;
        } else {
            return GPS_OFF;
        }
    }
}
