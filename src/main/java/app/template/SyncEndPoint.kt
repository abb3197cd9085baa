package app.template

/**
 * The timer of a timed template: how long it runs and when it ends (both in milliseconds; expiry
 * since the epoch).
 */
class SyncEndPoint(val duration: Long, val expiry: Long) {

    override fun toString(): String {
        return "SyncEndPoint(duration=$duration, expiry=$expiry)"
    }
}
