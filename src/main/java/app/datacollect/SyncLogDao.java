package app.datacollect;

/**
 * Data access for data_sync_log_table.
 */
public interface SyncLogDao {
}
