// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry serves: there is no push service here, so the token is this installation's id, made once and kept (the IID stand-in's).
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private boolean autoInitEnabled;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Kept; nothing registers with a push service here. */
    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }

    /** A completed task with the same token until the app's data is cleared (the app's Context is the running application's). */
    public Task<String> getToken() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return Tasks.forResult(InstanceID.getInstance(app).getId());
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
    }
}
