/*
 * Implements the push notification handler with an empty body, so any payload passed to it has no
 * effect here.
 */
package app.messaging

import android.content.Context
import com.moengage.pushbase.listener.PushNotificationHandler
import com.moengage.pushbase.model.NotificationPayload

/**
 * Push data handler that does nothing.
 */
internal class NoOpNotificationHandler : PushNotificationHandler {

    override fun handleNotification(context: Context, data: NotificationPayload) {
    }
}
