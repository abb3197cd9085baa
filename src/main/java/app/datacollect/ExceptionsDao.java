package app.datacollect;

/**
 * Data access for sdk_exceptions_table.
 */
public interface ExceptionsDao {
}
