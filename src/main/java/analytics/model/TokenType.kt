package analytics.model

/**
 * The InApp module's payload for a v2 campaign: the campaign id and the payload's JSON text.
 */
class TokenType(val campaignId: String, val payload: String)
