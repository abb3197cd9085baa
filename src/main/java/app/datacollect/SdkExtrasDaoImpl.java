package app.datacollect;

import androidx.room.RoomDatabase;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * Room's implementation of SdkExtrasDao, bound to the database passed in.
 */
public final class SdkExtrasDaoImpl implements SdkExtrasDao {
    public final RoomDatabase database;

    public SdkExtrasDaoImpl(SdkDatabase sdkDatabase) {
        this.database = sdkDatabase;
    }
}
