/*
 * Keeps a reusable statement that empties the whole data points table with no filter, so each
 * execution removes every stored data point.
 */
package app.datacollect;

import androidx.room.SharedSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class DataPointsDeleteQuery extends SharedSQLiteStatement {
    public DataPointsDeleteQuery(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM data_points_table";
    }
}
