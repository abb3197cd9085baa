package app.lorbenia

import android.os.Bundle
import com.moengage.pushbase.listener.PushNotificationHandler

/**
 * Reads the app id out of a push payload, and keeps the handler that push data is given to.
 */
object PushPayloadParser {

    private const val KEY_APP_ID = "appId"

    var notificationHandler: PushNotificationHandler? = null
        private set

    fun setNotificationHandler(handler: PushNotificationHandler) {
        notificationHandler = handler
    }

    /**
     * The app id of the payload, or null when it carries none.
     */
    fun parseAppId(payload: Bundle): String? {
        val appId = payload.get(KEY_APP_ID)?.toString()
        return if (appId.isNullOrEmpty()) null else appId
    }
}
