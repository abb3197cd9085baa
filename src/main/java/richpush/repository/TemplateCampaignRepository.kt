/*
 * Adapts campaign payloads for a TemplateCampaignStore and delegates all storage to the wrapped
 * store; because the repository is itself a store, callers can use it in place of that store.
 */
package richpush.repository

import analytics.model.SdkInstance
import model.action.TemplateCampaignEntity
import push.campaign.CampaignEntityMapper
import push.campaign.TemplateCampaignStore
import push.types.CampaignPayload

class TemplateCampaignRepository(
    private val sdkInstance: SdkInstance,
    private val localRepository: TemplateCampaignStore
) : TemplateCampaignStore {
    private val tag = "RichPush_4.3.2_RichPushRepository"

    private val campaignMapper = CampaignEntityMapper()
    override fun insertTemplateCampaign(templateCampaignEntity: TemplateCampaignEntity): Long {
        return localRepository.insertTemplateCampaign(templateCampaignEntity)
    }

    /**
     * Maps the payload and its received time to an entity, inserts it and returns the store's
     * result; any Throwable from mapping or inserting is logged and returned as -1.
     */
    fun storeTemplateCampaign(campaignPayload: CampaignPayload, receivedTime: Long): Long {
        return try {
            localRepository.insertTemplateCampaign(campaignMapper.toEntity(campaignPayload, receivedTime))
        }  catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable, {"$tag storeTemplateCampaign(): "})
            -1
        }

    }
}
