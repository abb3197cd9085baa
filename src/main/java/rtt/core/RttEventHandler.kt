package rtt.core

import android.content.Context
import analytics.model.Event
import analytics.model.SdkInstance
import utils.TimeUtils

/**
 * Looks up the campaigns an event triggers and shows (or schedules) each one: with the payload the
 * server gives for the event, else offline with the payload stored at sync time.
 */
internal class RttEventHandler(private val sdkInstance: SdkInstance) {

    private val tag = "RTT_2.0.0_RttEventHandler"

    fun handleEvent(context: Context, event: Event) {
        try {
            val repository = RttInstanceRegistry.getRepository(context, sdkInstance)
            val campaigns = repository.getCampaignsForEvent(event.name)
            if (campaigns.isEmpty()) return
            val processor = RttPushProcessor(sdkInstance)
            val currentTime = TimeUtils.currentMillis()
            for (campaign in campaigns) {
                // Expired campaigns are skipped.
                if (campaign.expiry < currentTime) continue
                val payload = repository.fetchPayload(campaign, event)
                if (payload != null) {
                    campaign.payload = payload
                    processor.showNotificationOrScheduleNotification(context, campaign)
                } else if (campaign.payload != null) {
                    processor.processOfflineNotification(context, campaign)
                }
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag handleEvent() : " }
        }
    }
}
