package lifecycle

import android.content.Context

/**
 * The modules' listeners for the app going to the background; notifyAppBackground calls each in
 * the order they were registered.
 */
object ModuleRegistry {

    private val backgroundListeners = mutableListOf<(Context) -> Unit>()

    fun register(listener: (Context) -> Unit) {
        synchronized(backgroundListeners) { backgroundListeners.add(listener) }
    }

    fun notifyAppBackground(context: Context) {
        val listeners = synchronized(backgroundListeners) { backgroundListeners.toList() }
        listeners.forEach { it(context) }
    }
}
