/*
 * Keeps a reusable statement that removes exception rows only after they are flagged as synced, so
 * rows not yet sent stay.
 */
package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ExceptionsDeleteQuery extends SharedSQLiteStatement {
    public ExceptionsDeleteQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sdk_exceptions_table WHERE synced = 1";
    }
}
