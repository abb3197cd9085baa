/*
 * Keeps a reusable statement that marks read extras rows of one category, type and subtype as
 * synced, so a row not yet read stays unsynced.
 */
package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ExtrasMarkSyncedQuery extends SharedSQLiteStatement {
    public ExtrasMarkSyncedQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE sdk_extras_table SET synced = 1 WHERE data_category = ? AND data_type = ? AND data_sub_type = ? AND read = 1";
    }
}
