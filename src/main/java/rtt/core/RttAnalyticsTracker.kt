/*
 * Records two analytics events for the real-time trigger flow. One is sent when a notification is
 * shown offline, keyed by its campaign id. The other is sent when a campaign's display is deferred
 * to an alarm.
 */
package rtt.core

import analytics.moengage.MoEngageAnalyticsHelper
import android.content.Context
import campaigns.Campaign
import analytics.model.SdkInstance
import app.lorbenia.EventProperties

internal fun trackOfflineNotification(
    context: Context,
    sdkInstance: SdkInstance,
    campaignId: String,
) {
    val properties = EventProperties()
    properties.addAttribute(
        "gcm_campaign_id",
        campaignId,
    ).build()
    // The event is tagged with the calling instance's id rather than sent to a default instance.
    MoEngageAnalyticsHelper.trackEvent(context, "NOTIFICATION_OFFLINE_MOE", properties, sdkInstance.instanceMeta.instanceId)
}

internal fun trackCampaignScheduled(context: Context, sdkInstance: SdkInstance, campaign: Campaign) {
    val properties = EventProperties()
    properties.addAttribute("campaign_id", campaign.campaignId)
    properties.build()
    MoEngageAnalyticsHelper.trackEvent(context, "DT_CAMPAIGN_SCHEDULED", properties, sdkInstance.instanceMeta.instanceId)
}
