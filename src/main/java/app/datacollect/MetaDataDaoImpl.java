package app.datacollect;

import androidx.room.RoomDatabase;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * Room's implementation of MetaDataDao, bound to the database passed in.
 */
public final class MetaDataDaoImpl implements MetaDataDao {
    public final RoomDatabase database;

    public MetaDataDaoImpl(SdkDatabase sdkDatabase) {
        this.database = sdkDatabase;
    }
}
