package campaign;

/** A stored campaign as the campaign DAO reads it. */
public class CampaignEntry {
}
