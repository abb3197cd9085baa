/*
 * Routes an incoming push Bundle to a handler. The parsed app id must exist and pass validation,
 * and then the handler registered for it in PushRegistry, if any, is run.
 */
package app.session2

import android.os.Bundle

import app.lorbenia.AppIdValidator
import app.lorbenia.PushPayloadParser

object PushNotificationHandler {

    fun handlePushPayload(pushPayload: Bundle) {
        val appId = PushPayloadParser.parseAppId(pushPayload) ?: return
        dispatchPush(appId)
    }

    fun dispatchPush(appId: String) {
        if (!AppIdValidator.isValid(appId)) {
            return
        }
        val handler = PushRegistry.getRegisteredApp(appId)
        handler?.handle()
    }
}
