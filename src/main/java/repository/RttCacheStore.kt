package repository

import campaigns.Campaign

/**
 * Campaigns read from storage in this process, by campaign id, so repeated look-ups skip the
 * database. Cleared whenever the stored campaigns change.
 */
internal class RttCacheStore {

    private val campaigns = mutableMapOf<String, Campaign>()

    fun get(campaignId: String): Campaign? = synchronized(campaigns) { campaigns[campaignId] }

    fun put(campaign: Campaign) = synchronized(campaigns) { campaigns[campaign.campaignId] = campaign }

    fun clear() = synchronized(campaigns) { campaigns.clear() }
}
