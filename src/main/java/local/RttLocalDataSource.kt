/*
 * Keeps RTT state in StorageGateways: the campaign list as one JSON array string in keyValueStore,
 * and the sync time, quiet hours and per-campaign shown times as preference entries. Each campaign
 * lookup reads and parses the whole stored array again.
 */
package local

import android.content.Context
import analytics.model.SdkInstance
import app.model.StorageGateways
import campaigns.Campaign
import org.json.JSONArray
import org.json.JSONObject
import rtt.core.QuietHours

/**
 * What the RTT module keeps on the device: the synced campaigns (as JSON in the key-value store,
 * with the event that triggers each), the last sync time, the quiet hours and when each campaign
 * was last shown (preferences).
 */
internal class RttLocalDataSource(
    private val context: Context,
    private val dataAccessor: StorageGateways,
    private val sdkInstance: SdkInstance,
) {

    /**
     * Returns 0 until a sync time is stored.
     */
    fun getLastSyncTime(): Long = dataAccessor.preference.getLong(KEY_LAST_SYNC_TIME, 0L)

    fun setLastSyncTime(time: Long) = dataAccessor.preference.putLong2(KEY_LAST_SYNC_TIME, time)

    /** Quiet hours as "HH:mm-HH:mm"; none stored means none (00:00-00:00). */
    fun getQuietHours(): QuietHours {
        val value = dataAccessor.preference.getString(KEY_QUIET_HOURS, null)
        // "22:30-07:00" splits into 22, 30, 7, 0; parts that are not integers are dropped.
        val parts = value?.split('-', ':')?.mapNotNull { it.trim().toIntOrNull() }
        // Unless exactly four numbers remain, including when nothing is stored, the result is
        // 00:00-00:00.
        if (parts == null || parts.size != 4) return QuietHours(0, 0, 0, 0)
        return QuietHours(parts[0], parts[1], parts[2], parts[3])
    }

    fun saveQuietHours(quietHours: QuietHours) {
        // Zero-padded so that getQuietHours can read it back: a start of 7:05 and an end of 22:00
        // become "07:05-22:00".
        dataAccessor.preference.putString2(
            KEY_QUIET_HOURS,
            "%02d:%02d-%02d:%02d".format(quietHours.startHour, quietHours.startMinute, quietHours.endHour, quietHours.endMinute)
        )
    }

    /** Each element: campaign_id, expiry, delay, trigger_event and, if any, the offline payload. */
    fun getCampaignsJson(): JSONArray {
        // When no list is stored the result is an empty array; stored text that is not a JSON
        // array makes the constructor throw JSONException.
        val value = dataAccessor.keyValueStore.get(KEY_CAMPAIGNS) ?: return JSONArray()
        return JSONArray(value)
    }

    fun saveCampaignsJson(campaigns: JSONArray) = dataAccessor.keyValueStore.put(KEY_CAMPAIGNS, campaigns.toString())

    fun getCampaign(campaignId: String): Campaign? {
        val campaigns = getCampaignsJson()
        for (i in 0 until campaigns.length()) {
            val json = campaigns.getJSONObject(i)
            // If ids repeat, the first match wins.
            if (json.optString("campaign_id") == campaignId) return toCampaign(json)
        }
        return null
    }

    fun getCampaignsForEvent(eventName: String): List<Campaign> {
        val campaigns = getCampaignsJson()
        val result = mutableListOf<Campaign>()
        for (i in 0 until campaigns.length()) {
            val json = campaigns.getJSONObject(i)
            // Collects every match, in stored order.
            if (json.optString("trigger_event") == eventName) result.add(toCampaign(json))
        }
        return result
    }

    /**
     * Campaign abc is stored under rtt_shown_abc.
     */
    fun saveShownTime(campaignId: String, time: Long) =
        dataAccessor.preference.putLong2(KEY_SHOWN_PREFIX + campaignId, time)

    fun getShownTime(campaignId: String): Long = dataAccessor.preference.getLong(KEY_SHOWN_PREFIX + campaignId, 0L)

    /**
     * Per-campaign shown times are left in place.
     */
    fun clearData() {
        dataAccessor.keyValueStore.delete(KEY_CAMPAIGNS)
        dataAccessor.preference.remove2(KEY_LAST_SYNC_TIME)
        dataAccessor.preference.remove2(KEY_QUIET_HOURS)
    }

    /**
     * getString throws JSONException when campaign_id is missing; expiry and delay default to 0,
     * payload is null when absent, and trigger_event is read only for matching.
     */
    private fun toCampaign(json: JSONObject): Campaign = Campaign(
        json.getString("campaign_id"),
        json.optLong("expiry", 0L),
        Campaign.Schedule(json.optLong("delay", 0L)),
        json.optJSONObject("payload"),
    )

    companion object {
        private const val KEY_LAST_SYNC_TIME = "rtt_last_sync_time"
        private const val KEY_QUIET_HOURS = "rtt_quiet_hours"
        private const val KEY_CAMPAIGNS = "rtt_campaigns"
        private const val KEY_SHOWN_PREFIX = "rtt_shown_"
    }
}
