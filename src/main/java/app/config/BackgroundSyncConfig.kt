package app.config

class BackgroundSyncConfig constructor(
    /**
     * Returns true if the background sync is enabled. Default returns true
     */
    val isBackgroundSyncEnabled: Boolean
) {
    override fun toString(): String {
        return "(isBackgroundSyncEnabled=" + isBackgroundSyncEnabled + ")"
    }

    companion object {
        fun createDefault(): BackgroundSyncConfig {
            // Background sync defaults to on, the same default as the flag of that name in
            // SyncConfig.
            return BackgroundSyncConfig(isBackgroundSyncEnabled = true)
        }
    }
}
