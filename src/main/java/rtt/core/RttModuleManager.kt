/*
 * Registers, once per process, a callback that forwards the app-background signal to the
 * background handler.
 */
package rtt.core

import android.content.Context
import lifecycle.ModuleRegistry
import logging.Logger

internal object RttModuleManager {

    private var initialised = false
    private val lock = Any()

    internal fun initialiseModule() {
        if (initialised) return
        synchronized(lock) {
            // Checked again inside the lock so that a caller who passed the first check while
            // another was registering does not add a second callback.
            if (initialised) return
            Logger.print { "RTT_2.0.0_RttModuleManager initialiseModule() : Initialising Cards module" }
            ModuleRegistry.register { context ->
                onAppBackground(context)
            }
            initialised = true
        }
    }

    private fun onAppBackground(context: Context) {
        Logger.print { "RTT_2.0.0_RttModuleManager onAppBackground() : " }
        RttBackgroundHandler.handleBackground(context)
    }
}
