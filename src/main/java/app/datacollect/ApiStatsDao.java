package app.datacollect;

/**
 * Data access for sdk_api_stats_table.
 */
public interface ApiStatsDao {
}
