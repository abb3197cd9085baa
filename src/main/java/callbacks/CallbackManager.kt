package callbacks

import jm.b_2
import wk.a_2

/**
 * Holds the listeners BaseApp registers for push messages that are not MoEngage's and for push
 * tokens. There is one push message listener (a later setListener replaces it) and any number of
 * token listeners.
 */
class CallbackManager private constructor() {

    var listener: a_2? = null
        private set

    val tokenListeners: MutableSet<b_2> = LinkedHashSet()

    fun setListener(listener: a_2) {
        this.listener = listener
    }

    fun addListener(listener: b_2) {
        tokenListeners.add(listener)
    }

    companion object {
        private val instance = CallbackManager()

        @JvmStatic
        fun getInstance(): CallbackManager = instance
    }
}
