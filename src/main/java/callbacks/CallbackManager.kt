package callbacks

import com.moengage.firebase.listener.NonMoEngagePushListener
import com.moengage.pushbase.listener.TokenAvailableListener

/**
 * Holds the listeners BaseApp registers for push messages that are not MoEngage's and for push
 * tokens. There is one push message listener (a later setListener replaces it) and any number of
 * token listeners.
 */
class CallbackManager private constructor() {

    var listener: NonMoEngagePushListener? = null
        private set

    val tokenListeners: MutableSet<TokenAvailableListener> = LinkedHashSet()

    fun setListener(listener: NonMoEngagePushListener) {
        this.listener = listener
    }

    fun addListener(listener: TokenAvailableListener) {
        tokenListeners.add(listener)
    }

    companion object {
        private val instance = CallbackManager()

        @JvmStatic
        fun getInstance(): CallbackManager = instance
    }
}
