/*
 * Forwards section begin and end calls to android.os.Trace, but isEnabled is fixed to false, so
 * neither call reaches Trace.
 */
package tracing

import android.os.Trace

class AndroidTracer : TraceManager.TraceBackend {
    override fun beginSection(name: String) {
        if (isEnabled) {
            Trace.beginSection(name)
        }
    }

    override fun endSection() {
        if (isEnabled) {
            Trace.endSection()
        }
    }

    override val isEnabled: Boolean
        get() = false
}
