package push.types

import android.os.Bundle

/**
 * A push campaign as received: its id and the push data.
 */
class CampaignPayload(val campaignId: String, val payloadData: Bundle)
