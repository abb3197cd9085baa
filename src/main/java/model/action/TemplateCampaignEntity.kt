package model.action

/**
 * A stored rich-push template campaign: row id (-1 before it is stored), campaign id, expiry time
 * in milliseconds and the payload as JSON text.
 */
class TemplateCampaignEntity(
    val id: Long,
    val campaignId: String,
    val expiryTime: Long,
    val payload: String
)
