// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry serves: a push message, its data map and its notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();
    private Notification notification;

    /**
     * The bundle's string extras become the data, less the notification keys ("gcm.notification.title" and
     * "gcm.notification.body", or their short "gcm.n." forms), which make the notification part when present.
     */
    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        String title = bundle.getString("gcm.n.title", bundle.getString("gcm.notification.title"));
        String body = bundle.getString("gcm.n.body", bundle.getString("gcm.notification.body"));
        if (title != null || body != null) {
            notification = new Notification(title, body);
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
