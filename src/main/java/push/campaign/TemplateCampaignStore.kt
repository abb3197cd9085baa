package push.campaign

import model.action.TemplateCampaignEntity

/**
 * Where template campaigns are stored; insert answers the new row id.
 */
interface TemplateCampaignStore {

    fun insertTemplateCampaign(templateCampaignEntity: TemplateCampaignEntity): Long
}
