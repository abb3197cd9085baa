package app.lorbenia

import android.os.Bundle
import qk.a_2

/**
 * Reads the app id out of a push payload, and keeps the handler that push data is given to.
 */
object PushPayloadParser {

    private const val KEY_APP_ID = "appId"

    var notificationHandler: a_2? = null
        private set

    fun setNotificationHandler(handler: a_2) {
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
