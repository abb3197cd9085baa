// Stand-in for Google Play services IID (com.google.android.gms.iid), which no registry serves: an id for this app installation, made once here and kept in the app's preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceID {

    private static final String PREFS = "com.google.android.gms.iid.stand-in";
    private static final String KEY_ID = "id";
    private static InstanceID instance;

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context);
        }
        return instance;
    }

    /** The same id until the app's data is cleared. */
    public synchronized String getId() {
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
