package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * The mark-read statement of ApiStatsDaoImpl. ApiStatsMarkSyncedQuery only promotes rows flagged
 * here.
 */
public final class ExtrasUpdateQuery extends SharedSQLiteStatement {
    public ExtrasUpdateQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        // Flags one row by id.
        return "UPDATE sdk_api_stats_table SET read = 1 WHERE id = ?";
    }
}
