/*
 * Builds an API stats data access object on the SDK Room database, keeping the database, an
 * insertion adapter and an update statement that all share it.
 */
package app.datacollect;

import androidx.room.RoomDatabase;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ApiStatsDaoImpl implements ApiStatsDao {
    public final RoomDatabase database;
    public final ExtrasInsertAdapter insertAdapter;
    public final ExtrasUpdateQuery updateQuery;

    public ApiStatsDaoImpl(SdkDatabase sdkDatabase) {
        this.database = sdkDatabase;
        this.insertAdapter = new ExtrasInsertAdapter(sdkDatabase);
        new ApiStatsDeleteQuery(sdkDatabase);
        this.updateQuery = new ExtrasUpdateQuery(sdkDatabase);
        new ApiStatsMarkSyncedQuery(sdkDatabase);
    }
}
