package app.datacollect;

import androidx.room.RoomDatabase;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * Room's implementation of DataPointDao, bound to the database passed in.
 */
public final class DataPointDaoImpl implements DataPointDao {
    public final RoomDatabase database;

    public DataPointDaoImpl(SdkDatabase sdkDatabase) {
        this.database = sdkDatabase;
    }
}
