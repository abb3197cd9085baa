package app.datacollect;

/**
 * Data access for data_points_table.
 */
public interface DataPointDao {
}
