package app.messaging

import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.listener.NonMoEngagePushListener
import com.moengage.pushbase.listener.TokenAvailableListener
import com.moengage.pushbase.model.Token

/**
 * Receives messages and tokens but keeps nothing from either, so it holds no state.
 */
internal class MessagingListener : NonMoEngagePushListener, TokenAvailableListener {

    override fun onPushReceived(remoteMessage: RemoteMessage) {
        // The text form is built but not used further.
        "" + remoteMessage
    }

    override fun onTokenAvailable(token: Token) {
        // The text form is built but not used further.
        "" + token
    }
}
