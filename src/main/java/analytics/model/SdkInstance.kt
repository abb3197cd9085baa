package analytics.model

import core.async.AsyncHandler
import core.async.Job
import logging.Logger

/**
 * One analytics SDK instance: who it is (instanceMeta), what it was configured with (config,
 * remoteConfig), what it tracks (state), what its account allows (accountMeta), its logger and its
 * background task queue.
 */
class SdkInstance(
    val instanceMeta: InstanceRecord,
    val config: Config,
    val remoteConfig: RemoteConfig,
    val state: State,
    val accountMeta: AccountMeta
) {

    val logger: Logger = Logger

    val taskHandler: TaskHandler = TaskHandler()

    class Config(val isAppEnabled: Boolean, val moduleStatus: ModuleStatus)

    class ModuleStatus(val isInAppEnabled: Boolean)

    class RemoteConfig(val rtt: RttConfig, val moduleStatus: RemoteModuleStatus)

    /** The modules the server has switched on for this instance. */
    class RemoteModuleStatus(val isRttEnabled: Boolean)

    /** maxSyncTime: the longest wait, in milliseconds, between two real-time trigger syncs. */
    class RttConfig(val maxSyncTime: Long)

    class State(val trackingConfig: TrackingConfig)

    /** What the account may use: rtt.isEnabled tells whether real-time triggers are allowed. */
    class AccountMeta(val rtt: AccountFeature)

    class AccountFeature(val isEnabled: Boolean)

    /**
     * Events tracked even when data tracking is opted out (gdprWhitelistEvents), never tracked
     * (blackListEvents), and sent at once (flushEvents); batchSize events make one batch.
     */
    class TrackingConfig(
        val gdprWhitelistEvents: Set<String>,
        val blackListEvents: Set<String>,
        val flushEvents: Set<String>,
        val batchSize: Int
    )

    /**
     * Runs the instance's jobs one after another in the background. A job whose tag is still
     * queued or running is not queued again.
     */
    class TaskHandler {

        private val asyncHandler = AsyncHandler()
        private val pendingTags = HashSet<String>()

        fun submit(job: Job): Boolean {
            synchronized(pendingTags) {
                if (!pendingTags.add(job.tag)) return false
            }
            asyncHandler.submitJob(job) { done ->
                synchronized(pendingTags) { pendingTags.remove(done.tag) }
            }
            return true
        }
    }
}
