/*
 * Static tracing entry point where isEnabled, beginSection and endSection all delegate to one
 * TraceBackend. That backend is an AndroidTracer, created the first time traceBackend is read.
 */
package tracing

object TraceManager {
    private var tracer: TraceBackend? = null

    // Lazily creates the tracer on first use
    private val traceBackend: TraceBackend
        get() {
            if (tracer == null) {
                synchronized(TraceManager::class.java) {
                    tracer = AndroidTracer()
                }
            }
            return tracer!!
        }

    init {
        Placeholder()
    }

    @JvmStatic
    val isEnabled: Boolean
        get() = traceBackend.isEnabled

    @JvmStatic
    fun beginSection(name: String) {
        traceBackend.beginSection(name)
    }

    @JvmStatic
    fun endSection() {
        traceBackend.endSection()
    }

    /**
     * Contract for a backend, where isEnabled decides whether beginSection and endSection record
     * anything, as AndroidTracer shows.
     */
    interface TraceBackend {
        val isEnabled: Boolean
        fun beginSection(name: String)
        fun endSection()
    }

    private class Placeholder
}
