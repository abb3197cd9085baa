package repository

import analytics.model.Event
import analytics.model.SdkInstance
import campaigns.Campaign
import local.RttLocalDataSource
import org.json.JSONObject
import remote.RttRemoteDataSource
import rtt.core.QuietHours
import utils.TimeUtils

/**
 * The RTT module's data: campaigns and quiet hours from the server (syncCampaigns), kept on the
 * device by the local data source, with a cache of the campaigns read.
 */
internal class RttRepository(
    private val remoteDataSource: RttRemoteDataSource,
    private val localDataSource: RttLocalDataSource,
    private val cacheStore: RttCacheStore,
    private val sdkInstance: SdkInstance,
) {

    fun getLastSyncTime(): Long = localDataSource.getLastSyncTime()

    fun getQuietHours(): QuietHours = localDataSource.getQuietHours()

    /**
     * Asks the server for the campaigns changed since the last sync and stores what it answers;
     * the last sync time is stored only after that.
     */
    fun syncCampaigns() {
        val response = remoteDataSource.syncCampaigns(localDataSource.getLastSyncTime())
        response.optJSONArray("campaigns")?.let {
            localDataSource.saveCampaignsJson(it)
            cacheStore.clear()
        }
        response.optJSONObject("quiet_hours")?.let {
            localDataSource.saveQuietHours(
                QuietHours(it.optInt("start_hour"), it.optInt("start_minute"), it.optInt("end_hour"), it.optInt("end_minute"))
            )
        }
        localDataSource.setLastSyncTime(TimeUtils.currentMillis())
    }

    fun getCampaign(campaignId: String): Campaign? {
        cacheStore.get(campaignId)?.let { return it }
        return localDataSource.getCampaign(campaignId)?.also { cacheStore.put(it) }
    }

    fun getCampaignsForEvent(eventName: String): List<Campaign> = localDataSource.getCampaignsForEvent(eventName)

    fun fetchPayload(campaign: Campaign, event: Event): JSONObject? =
        remoteDataSource.fetchPayload(campaign.campaignId, event)

    fun saveShownCampaign(campaign: Campaign, shownTime: Long) {
        localDataSource.saveShownTime(campaign.campaignId, shownTime)
    }

    fun clearData() {
        localDataSource.clearData()
        cacheStore.clear()
    }
}
