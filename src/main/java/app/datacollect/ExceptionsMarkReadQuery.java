/*
 * Marks one sdk_exceptions_table row as read. Room compiles this statement once and reuses it,
 * binding the row id to its single parameter.
 */
package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ExceptionsMarkReadQuery extends SharedSQLiteStatement {
    public ExceptionsMarkReadQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        // Flags one row by id.
        return "UPDATE sdk_exceptions_table SET read = 1 WHERE id = ?";
    }
}
