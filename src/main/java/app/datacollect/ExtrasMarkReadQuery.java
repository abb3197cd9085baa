/*
 * Keeps a reusable statement that flags a single extras row as read, chosen by the id bound to its
 * placeholder.
 */
package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class ExtrasMarkReadQuery extends SharedSQLiteStatement {
    public ExtrasMarkReadQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE sdk_extras_table SET read = 1 WHERE id = ?";
    }
}
