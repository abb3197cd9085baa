package app.datacollect;

import androidx.room.RoomDatabase;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * Room's implementation of SyncLogDao, bound to the database passed in.
 */
public final class DataSyncLogDao implements SyncLogDao {
    public final RoomDatabase database;

    public DataSyncLogDao(SdkDatabase sdkDatabase) {
        this.database = sdkDatabase;
    }
}
