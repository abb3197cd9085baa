package attribution

/**
 * The campaign a visit came from: the utm_ (or plain) source, medium, campaign, id, content and
 * term parameters, the link it was read from (null for a bundle), and the extra parameters asked
 * to be kept. A CampaignParams() carries nothing.
 */
class CampaignParams @JvmOverloads constructor(
    val source: String? = null,
    val medium: String? = null,
    val campaignName: String? = null,
    val campaignId: String? = null,
    val content: String? = null,
    val term: String? = null,
    val uri: String? = null,
    val extras: Map<String, String> = HashMap()
) {

    override fun toString(): String {
        return "CampaignParams(source=$source, medium=$medium, campaignName=$campaignName, " +
            "campaignId=$campaignId, content=$content, term=$term, uri=$uri, extras=$extras)"
    }
}
