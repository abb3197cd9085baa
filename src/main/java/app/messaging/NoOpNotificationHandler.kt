package app.messaging

import android.content.Context
import qk.a_2
import rk.b_2

/**
 * Push data handler that does nothing.
 */
internal class NoOpNotificationHandler : a_2 {

    /**
     * Ignores both the context and the data, so nothing is shown or stored.
     */
    override fun a(context: Context, data: b_2) {
    }
}
