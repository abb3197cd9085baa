package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ApiStatsDeleteQuery extends SharedSQLiteStatement {
    public ApiStatsDeleteQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        // Clears every synced api stats row and keeps rows not yet synced.
        return "DELETE FROM sdk_api_stats_table WHERE synced = 1";
    }
}
