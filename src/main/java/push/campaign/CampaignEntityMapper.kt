/*
 * Converts a CampaignPayload into a TemplateCampaignEntity, and such an entity into ContentValues
 * keyed by column name, so template campaigns can be stored.
 */
package push.campaign

import android.content.ContentValues
import com.moengage.pushbase.internal.convertBundleToJsonString
import model.action.TemplateCampaignEntity
import push.types.CampaignPayload

/**
 * Maps entity [TemplateCampaignEntity] and [ContentValues] object for easy data operations.
 */
class CampaignEntityMapper {

    /**
     * The bundle is stored as a JSON string, so the entity keeps only the id, campaign id, expiry
     * and that text.
     */
    fun toEntity(campaignPayload: CampaignPayload, expiryTime: Long): TemplateCampaignEntity {
        return TemplateCampaignEntity(
            -1L,  // id, -1 as default
            campaignPayload.campaignId,
            expiryTime,
            convertBundleToJsonString(campaignPayload.payloadData)
        )
    }

    fun toContentValues(templateCampaignEntity: TemplateCampaignEntity): ContentValues {
        val contentValues = ContentValues()
        // An id of -1, as set by toEntity, writes no _id column; any other id is included in the
        // values.
        if (templateCampaignEntity.id != -1L)
            contentValues.put("_id", templateCampaignEntity.id)
        contentValues.put("campaign_payload", templateCampaignEntity.payload)
        contentValues.put("expiry_time", templateCampaignEntity.expiryTime)
        contentValues.put("campaign_id", templateCampaignEntity.campaignId)

        return contentValues
    }
}
