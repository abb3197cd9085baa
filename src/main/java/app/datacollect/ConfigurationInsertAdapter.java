/*
 * Writes an SdkConfiguration into the configuration table, binding its id, version and three flags
 * to the insert statement's placeholders in column order.
 */
package app.datacollect;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ConfigurationInsertAdapter extends EntityInsertionAdapter {
    public ConfigurationInsertAdapter(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SdkConfiguration sdkConfiguration = (SdkConfiguration) entity;
        statement.bindLong(1, sdkConfiguration.id);
        statement.bindLong(2, sdkConfiguration.version);
        // Booleans are stored as 1 or 0, and placeholder indexes are 1-based and must follow the
        // column list in createQuery.
        statement.bindLong(3, sdkConfiguration.isSilentMode ? 1L : 0L);
        statement.bindLong(4, sdkConfiguration.isDataConsumptionEnabled ? 1L : 0L);
        statement.bindLong(5, sdkConfiguration.isDataTransferDisable ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that inserting an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `sdk_configuration_table` (`id`,`version`,`isSilentMode`,`isDataConsumptionEnabled`,`isDataTransferDisable`) VALUES (?,?,?,?,?)";
    }
}
