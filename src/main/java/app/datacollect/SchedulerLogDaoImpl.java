package app.datacollect;

import androidx.room.RoomDatabase;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * Room's implementation of SchedulerLogDao, bound to the database passed in.
 */
public final class SchedulerLogDaoImpl implements SchedulerLogDao {
    public final RoomDatabase database;

    public SchedulerLogDaoImpl(SdkDatabase sdkDatabase) {
        this.database = sdkDatabase;
    }
}
