package app.datacollect;

/**
 * Data access for sdk_extras_table.
 */
public interface SdkExtrasDao {
}
