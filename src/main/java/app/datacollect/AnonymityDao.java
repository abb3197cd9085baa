package app.datacollect;

/**
 * Data access for the three anonymity config tables.
 */
public interface AnonymityDao {
}
