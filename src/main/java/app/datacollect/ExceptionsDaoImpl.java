/*
 * Builds the exceptions data access object on the SDK Room database, holding the database and an
 * insertion adapter that shares it.
 */
package app.datacollect;

import androidx.room.RoomDatabase;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ExceptionsDaoImpl implements ExceptionsDao {
    public final RoomDatabase database;
    public final ExceptionsInsertAdapter insertAdapter;

    public ExceptionsDaoImpl(SdkDatabase sdkDatabase) {
        this.database = sdkDatabase;
        this.insertAdapter = new ExceptionsInsertAdapter(sdkDatabase);
        new ExceptionsMarkReadQuery(sdkDatabase);
        new ExceptionsDeleteQuery(sdkDatabase);
    }
}
