package validation

import attribution.CampaignParams

/**
 * Campaign parameters are invalid when none of source, medium, campaign, id, content or term has
 * a value and no extra parameter was kept.
 */
class Validator {

    fun isInvalid(params: CampaignParams?): Boolean {
        if (params == null) return true
        val fields = listOf(params.source, params.medium, params.campaignName, params.campaignId,
            params.content, params.term)
        return fields.all { it.isNullOrBlank() } && params.extras.isEmpty()
    }
}
