// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which no registry serves: crash reports cannot be sent from here, so log lines go to logcat and no earlier crash is known.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Nothing records crashes here, so there is never a previous one. */
    public boolean didCrashOnPreviousExecution() {
        return false;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", message);
    }
}
