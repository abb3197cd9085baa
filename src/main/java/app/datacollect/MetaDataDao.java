package app.datacollect;

/**
 * Data access for sdk_meta_info_table.
 */
public interface MetaDataDao {
}
