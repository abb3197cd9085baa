// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry serves: push cannot be had here, so no token is ever issued.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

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

    /** Always a failed task: there is no push service to give a token. */
    public Task<String> getToken() {
        return Tasks.forException(new IOException("Firebase Messaging is not available here"));
    }
}
