package app.datacollect;

import androidx.room.RoomDatabase;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * Room's implementation of AnonymityDao, bound to the database passed in.
 */
public final class AnonymityDaoImpl implements AnonymityDao {
    public final RoomDatabase database;

    public AnonymityDaoImpl(SdkDatabase sdkDatabase) {
        this.database = sdkDatabase;
    }
}
