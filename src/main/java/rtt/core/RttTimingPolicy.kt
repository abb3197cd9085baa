package rtt.core

import campaigns.Campaign
import logging.Logger

/**
 * When campaigns are synced again, and whether an offline notification may be shown at a given
 * time of day.
 */
internal class RttTimingPolicy(private val logger: Logger) {

    private val tag = "RTT_2.0.0_RttTimingPolicy"

    /**
     * The first sync of a process is always due; after it, one is due once SYNC_INTERVAL has
     * passed since the stored last sync time.
     */
    fun isSyncRequired(syncCompleted: Boolean, lastSyncTime: Long, currentTime: Long): Boolean {
        logger.log { "$tag isSyncRequired() : synced: $syncCompleted, last sync: $lastSyncTime, now: $currentTime" }
        if (!syncCompleted) return true
        return lastSyncTime + SYNC_INTERVAL < currentTime
    }

    /**
     * False inside the quiet hours (start included, end excluded), true otherwise.
     */
    fun isWithinDeliveryWindow(campaign: Campaign, quietHours: QuietHours, hour: Int, minute: Int): Boolean {
        val start = quietHours.startHour * 60 + quietHours.startMinute
        val end = quietHours.endHour * 60 + quietHours.endMinute
        val now = hour * 60 + minute
        val isQuiet = when {
            start == end -> false
            start < end -> now in start until end
            else -> now >= start || now < end
        }
        if (isQuiet) {
            logger.log { "$tag isWithinDeliveryWindow() : in quiet hours, not showing ${campaign.campaignId}" }
        }
        return !isQuiet
    }

    companion object {
        /** 15 minutes, in milliseconds. */
        private const val SYNC_INTERVAL = 15 * 60 * 1000L
    }
}
