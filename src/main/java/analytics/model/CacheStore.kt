package analytics.model

/**
 * What the InApp module needs to build the payload of a v2 campaign: the campaign's id and name, and
 * when it was sent (epoch millis).
 */
class CacheStore(val campaignId: String, val campaignName: String, val sentTime: Long)
