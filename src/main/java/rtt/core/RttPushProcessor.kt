/*
 * Turns stored campaigns into shown or scheduled push notifications. A campaign with a positive
 * delay is packed into an intent and set as a wake-up alarm. Otherwise it is shown through the
 * push helper and then recorded as shown in the repository. The offline path first checks the
 * current GMT hour and minute against the delivery window and quiet hours. It then marks the
 * payload and gives it a fresh campaign id before showing it.
 */
package rtt.core

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import campaigns.Campaign
import com.moengage.pushbase.MoEPushHelper
import com.moengage.rtt.internal.RttReceiver
import analytics.model.SdkInstance
import org.json.JSONObject
import utils.SdkUtils
import utils.TimeUtils
import java.util.Calendar
import java.util.TimeZone

internal class RttPushProcessor(private val sdkInstance: SdkInstance) {

    private val tag = "RTT_2.0.0_PushProcessor"

    internal fun processOfflineNotification(context: Context, campaign: Campaign) {
        try {
            if (campaign.schedule.delay > 0) {
                scheduleNotification(context, campaign, true)
                return
            }
            showOfflineNotification(context, campaign)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag processOfflineNotification() : " }
        }
    }

    internal fun processPushPayload(
        context: Context,
        campaignId: String,
        payloadString: String,
        isOffline: Boolean,
    ) {
        // Both inputs must be non-blank, and the campaign must still be held by the repository and
        // not expired. A payload for a removed or expired campaign is dropped silently.
        if (campaignId.isBlank() || payloadString.isBlank()) return
        val repository = RttInstanceRegistry.getRepository(context, sdkInstance)
        val campaign = repository.getCampaign(campaignId) ?: return
        val currentMillis = TimeUtils.currentMillis()
        // An expiry equal to now still passes: with expiry 1000 and now 1000 the campaign shows,
        // with now 1001 it returns.
        if (campaign.expiry < currentMillis) return
        // The stored payload is replaced by the parsed string. Malformed JSON throws out of this
        // method, which has no catch.
        campaign.payload = JSONObject(payloadString)
        if (isOffline) showOfflineNotification(context, campaign)
        else showNotification(context, campaign)
    }

    internal fun showNotificationOrScheduleNotification(context: Context, campaign: Campaign) {
        sdkInstance.logger.log {
            "$tag showNotificationOrScheduleNotification() : $campaign"
        }
        if (campaign.payload == null) {
            sdkInstance.logger.log {
                "$tag showNotificationOrScheduleNotification() : payload empty, cannot show campaign."
            }
            return
        }
        if (campaign.schedule.delay > 0) {
            scheduleNotification(context, campaign, false)
            return
        }
        showNotification(context, campaign)
    }

    private fun scheduleNotification(context: Context, campaign: Campaign, isOffline: Boolean) {
        try {
            sdkInstance.logger.log { "$tag scheduleNotification() : Scheduling: $campaign" }
            campaign.payload ?: return
            trackCampaignScheduled(context, sdkInstance, campaign)
            // The intent carries the campaign id, the payload as a JSON string and the offline
            // flag, matching the parameters processPushPayload takes, plus the instance id.
            val intent = Intent(context, RttReceiver::class.java).apply {
                action = "MOE_ACTION_SHOW_NOTIFICATION"
                putExtra("MOE_CAMPAIGN_ID", campaign.campaignId)
                putExtra("MOE_NOTIFICATION_PAYLOAD", campaign.payload.toString())
                putExtra("isOffline", isOffline)
                putExtra("moe_app_id", sdkInstance.instanceMeta.instanceId)
            }
            val pendingIntent = SdkUtils.getPendingIntent(
                context,
                TimeUtils.currentMillis().toInt(),
                intent,
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP uses wall-clock time and can wake the device. A delay of 60000 sets the
            // alarm one minute after this call.
            alarmManager[AlarmManager.RTC_WAKEUP, TimeUtils.currentMillis() + campaign.schedule.delay] =
                pendingIntent
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag scheduleNotification() : " }
        }
    }

    private fun showNotification(context: Context, campaign: Campaign) {
        // The payload is converted to a Bundle for the push helper, and only after that hand-off
        // is the campaign saved as shown with the current time.
        val payload = campaign.payload ?: return
        MoEPushHelper.getInstance().handlePushPayload(
            context,
            SdkUtils.toBundle(payload),
        )
        val repository = RttInstanceRegistry.getRepository(context, sdkInstance)
        val currentTime = TimeUtils.currentMillis()
        repository.saveShownCampaign(campaign, currentTime)
    }

    private fun showOfflineNotification(context: Context, campaign: Campaign) {
        sdkInstance.logger.log {
            "$tag showOfflineNotification() : Will try to show notification offline. $campaign"
        }
        campaign.payload ?: return
        val timingPolicy = RttTimingPolicy(sdkInstance.logger)
        // Hour and minute are read in GMT, so the delivery window and quiet hours receive that
        // clock's values rather than the device's local time.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))

        val canShowCampaign = timingPolicy.isWithinDeliveryWindow(
            campaign,
            RttInstanceRegistry.getRepository(context, sdkInstance).getQuietHours(),
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
        )
        if (!canShowCampaign) return
        // The flag is written into the payload itself, so it travels with the notification to the
        // push helper.
        campaign.payload?.put("shownOffline", true)
        val campaignId =
            campaign.payload?.getString("gcm_campaign_id") ?: return
        // The shown copy gets its own campaign id derived from the original one.
        campaign.payload?.put(
            "gcm_campaign_id",
            campaignId + "DTSDK" + TimeUtils.currentMillis(),
        )
        // Tracking uses the id read before the rewrite. For "abc" the event carries "abc", while
        // the shown payload carries "abcDTSDK" followed by the current millis.
        trackOfflineNotification(context, sdkInstance, campaignId)
        showNotification(context, campaign)
    }
}
