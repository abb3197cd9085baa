/*
 * Holds a reusable SQL statement that flags API stats rows as synced, but only rows that are
 * already marked read.
 */
package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ApiStatsMarkSyncedQuery extends SharedSQLiteStatement {
    public ApiStatsMarkSyncedQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE sdk_api_stats_table SET synced = 1 WHERE read = 1";
    }
}
