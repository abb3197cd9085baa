package app.datacollect;

/**
 * Data access for scheduler_logs_table.
 */
public interface SchedulerLogDao {
}
