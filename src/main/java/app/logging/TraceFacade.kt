/*
 * Forwards tracing calls to one optional TraceDelegate kept in a volatile field, so Kotlin callers
 * and Java callers (through the static methods) can report tracked objects, exceptions and named
 * runnables without checking for a backend. Each method reads the field once into a local, so a
 * concurrent change cannot swap the delegate between the null check and the call.
 */
package app.logging

object TraceFacade {

    interface TraceDelegate {
        fun track(obj: Any, name: String?): Any?
        fun untrack(obj: Any)
        fun logException(obj: Any, tr: Throwable)
        fun wrapRunnable(r: Runnable, name: String): Runnable?
        fun lookup(name: String): Any?
        fun isEnabled(): Boolean
    }

    // Every call below is a no-op while no delegate is set
    @Volatile
    private var delegate: TraceDelegate? = null

    @JvmStatic
    fun track(obj: Any?, name: String?): Any? {
        val d = delegate
        if (d == null || obj == null) return null
        return d.track(obj, name)
    }

    @JvmStatic
    fun untrack(obj: Any?) {
        val d = delegate
        if (d != null && obj != null) d.untrack(obj)
    }

    @JvmStatic
    fun logException(obj: Any?, th: Throwable) {
        val d = delegate
        if (d != null && obj != null) d.logException(obj, th)
    }

    @JvmStatic
    fun wrapRunnable(r: Runnable?, name: String?): Runnable? {
        val d = delegate
        // With no delegate set, the original runnable is returned instead of null, so callers can
        // still run it.
        if (d == null || r == null) return r
        return d.wrapRunnable(r, name ?: "")
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val d = delegate ?: return false
        return d.isEnabled()
    }

    @JvmStatic
    fun lookup(name: String?): Any? {
        val d = delegate
        if (d == null || name == null) return null
        return d.lookup(name)
    }

}
