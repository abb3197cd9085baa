package app.messaging

import com.google.firebase.messaging.RemoteMessage
import jm.b_2
import push.types.f_2
import wk.a_2

/**
 * Receives messages and tokens but keeps nothing from either, so it holds no state.
 */
internal class MessagingListener : a_2, b_2 {

    override fun a(remoteMessage: RemoteMessage) {
        // The text form is built but not used further.
        "" + remoteMessage
    }

    override fun b(token: f_2) {
        // The text form is built but not used further.
        "" + token
    }
}
