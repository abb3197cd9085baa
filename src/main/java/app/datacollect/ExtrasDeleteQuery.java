/*
 * Keeps a reusable statement that deletes synced extras rows for one category, type and subtype,
 * bound in that order to the three placeholders.
 */
package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ExtrasDeleteQuery extends SharedSQLiteStatement {
    public ExtrasDeleteQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sdk_extras_table WHERE data_category = ? AND data_type = ? AND data_sub_type = ? AND synced = 1";
    }
}
