/*
 * Coordinates campaign sync, event handling and logout for one SDK instance. Sync requests pass
 * through a timing policy unless forced. The policy is given an in-memory completed flag and the
 * last sync time stored in the repository. Both the sync and event handling run as jobs on the
 * instance's task handler, not on the caller's thread. The repository comes from the shared
 * registry, so every method here works on the same store for this instance.
 */
package rtt.core

import android.content.Context
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import analytics.model.Event
import analytics.model.SdkInstance
import core.async.Job
import utils.TimeUtils

internal class RttController(private val sdkInstance: SdkInstance) {

    private val tag = "RTT_2.0.0_RttController"

    private val eventHandler = RttEventHandler(sdkInstance)

    /**
     * Starts false for each new controller and becomes true only after a sync finishes without
     * throwing. It is never reset here, not even on logout.
     */
    private var syncCompleted = false

    internal fun syncIfRequired(context: Context) {
        val timingPolicy = RttTimingPolicy(sdkInstance.logger)
        val repository = RttInstanceRegistry.getRepository(context, sdkInstance)
        val lastSyncTime = repository.getLastSyncTime()
        val currentTime = TimeUtils.currentMillis()
        val isSyncRequired = timingPolicy.isSyncRequired(syncCompleted, lastSyncTime, currentTime)
        if (!isSyncRequired) return
        scheduleSync(context)
    }

    /**
     * Bypasses the timing policy entirely, so a sync is queued even if one just completed.
     */
    internal fun forceSync(context: Context) {
        scheduleSync(context)
    }

    internal fun showRtt(context: Context, event: Event) {
        sdkInstance.taskHandler.submit(
            Job("RTT_SHOW_RTT", false) {
                eventHandler.handleEvent(context, event)
            },
        )
    }

    internal fun onLogout(context: Context) {
        try {
            sdkInstance.logger.log { "$tag onLogout() : " }
            RttInstanceRegistry.getRepository(context, sdkInstance).clearData()
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag onLogout() : " }
        }
    }

    private fun scheduleSync(context: Context) {
        sdkInstance.taskHandler.submit(
            Job("RTT_CAMPAIGN_SYNC", true) {
                syncCampaigns(context)
            },
        )
    }

    private fun syncCampaigns(context: Context) {
        try {
            val repository = RttInstanceRegistry.getRepository(context, sdkInstance)
            repository.syncCampaigns()
            syncCompleted = true
        } catch (e: Exception) {
            // A disabled account or SDK is an expected state, so it is logged without the
            // exception and syncCompleted stays false.
            if (e is NetworkRequestDisabledException) {
                sdkInstance.logger.log(1) {
                    "$tag syncCampaigns() : Account or SDK Disabled."
                }
                return
            }
            sdkInstance.logger.log(1, e) { "$tag syncCampaigns() : " }
        }
    }
}
