package remote

import analytics.model.Event
import analytics.model.SdkInstance
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import org.json.JSONObject

/**
 * The RTT module's calls to the MoEngage trigger service. That service is MoEngage's own and is not
 * reachable from this build (MoEngage.initialise starts nothing), so a sync finds no campaigns and a
 * payload request finds none; a disabled app gets NetworkRequestDisabledException, as with a real
 * request.
 */
internal class RttApiHelper(private val sdkInstance: SdkInstance) {

    /** The answer of a campaign sync since lastSyncTime: "campaigns" (array) and "quiet_hours". */
    fun syncCampaigns(lastSyncTime: Long): JSONObject {
        checkEnabled()
        sdkInstance.logger.log { "RTT_2.0.0_RttApiHelper syncCampaigns() : no trigger service, no campaigns" }
        return JSONObject()
    }

    /** The payload the service gives for a campaign triggered by event, or null. */
    fun fetchPayload(campaignId: String, event: Event): JSONObject? {
        checkEnabled()
        return null
    }

    private fun checkEnabled() {
        if (!sdkInstance.config.isAppEnabled) throw NetworkRequestDisabledException("Account or SDK disabled.")
    }
}
