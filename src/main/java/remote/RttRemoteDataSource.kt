/*
 * Forwards both RTT server calls to RttApiHelper with the arguments unchanged, so its enabled
 * check and its answers reach the repository as they are.
 */
package remote

import analytics.model.Event
import analytics.model.SdkInstance
import org.json.JSONObject

/**
 * The RTT module's server side, through RttApiHelper.
 */
internal class RttRemoteDataSource(
    private val sdkInstance: SdkInstance,
    private val apiHelper: RttApiHelper,
) {

    fun syncCampaigns(lastSyncTime: Long): JSONObject = apiHelper.syncCampaigns(lastSyncTime)

    fun fetchPayload(campaignId: String, event: Event): JSONObject? = apiHelper.fetchPayload(campaignId, event)
}
