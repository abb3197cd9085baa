package com.torletec.offlinekyc.utilities;

import android.util.Log;

/**
 * Writes the failures of the KYC library to the system log.
 */
public class LogUtils {
    private static final String TAG = "OfflineKyc";

    public static void LogException(String message, Throwable ex) {
        Log.e(TAG, message, ex);
    }
}
