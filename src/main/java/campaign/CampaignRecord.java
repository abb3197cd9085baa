package campaign;

/** A campaign row as the campaign DAO writes it. */
public class CampaignRecord {
}
