package platform

/**
 * Attaches a suppressed exception to its cause where the runtime offers Throwable.addSuppressed
 * (looked up by reflection); where it does not, the exception is dropped.
 */
open class Suppressor {

    open fun suppressException(cause: Throwable, exception: Throwable) {
        val addSuppressed = try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (e: NoSuchMethodException) {
            null
        }
        addSuppressed?.invoke(cause, exception)
    }
}
