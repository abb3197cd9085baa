package app.config

/**
 * Both flags and the interval are fixed at construction; this class has no setters.
 */
class SyncConfig constructor(
    private val isPeriodicSyncEnabled: Boolean, private val periodicSyncInterval: Long,
    /**
     * Returns true if the background sync is enabled. Default returns true
     */
    val isBackgroundSyncEnabled: Boolean
) {
    /**
     * Returns true if the periodic sync is enabled. Default returns true
     */
    fun isPeriodicSyncEnabled(): Boolean {
        return isPeriodicSyncEnabled
    }

    /**
     * Returns the periodic sync interval. Default returns -1
     */
    fun getPeriodicSyncInterval(): Long {
        return periodicSyncInterval
    }

    override fun toString(): String {
        return "(isPeriodicSyncEnabled=" + isPeriodicSyncEnabled + ", periodicSyncInterval=" + periodicSyncInterval + ", isBackgroundSyncEnabled=" + isBackgroundSyncEnabled + ")"
    }

    companion object {
        fun createDefault(): SyncConfig {
            // Both sync kinds default to enabled; the -1 interval is passed through without any
            // check in this class.
            return SyncConfig(
                isPeriodicSyncEnabled = true,
                periodicSyncInterval = -1,
                isBackgroundSyncEnabled = true
            )
        }
    }


}
