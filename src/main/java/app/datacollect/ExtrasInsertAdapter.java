/*
 * Turns one ApiStats object into an insert on sdk_api_stats_table. Room takes the SQL from
 * createQuery, then calls bind to fill its ten placeholders from the entity's fields.
 */
package app.datacollect;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * The insert adapter of ApiStatsDaoImpl: writes ApiStats rows into sdk_api_stats_table.
 */
public final class ExtrasInsertAdapter extends EntityInsertionAdapter {
    public ExtrasInsertAdapter(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    /**
     * Parameter indexes 1 to 10 follow createQuery's column order. The id is left out so SQLite
     * assigns it. Booleans are bound as 1 or 0.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The unchecked cast throws ClassCastException if anything other than an ApiStats is
        // passed in.
        ApiStats apiStats = (ApiStats) entity;
        // Each of the four text columns binds SQL NULL when its field is null, so a missing value
        // is stored as NULL and not as text.
        if (apiStats.category == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, apiStats.category);
        }
        if (apiStats.type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, apiStats.type);
        }
        if (apiStats.subType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, apiStats.subType);
        }
        if (apiStats.apiType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, apiStats.apiType);
        }
        statement.bindLong(5, apiStats.requestStartTime);
        statement.bindLong(6, apiStats.requestEndTime);
        statement.bindLong(7, apiStats.requestLength);
        // statusCode is an int, widened to long for binding; for example, 404 is stored as 404.
        statement.bindLong(8, apiStats.statusCode);
        statement.bindLong(9, apiStats.synced ? 1L : 0L);
        statement.bindLong(10, apiStats.read ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure abort only this statement and throw; rows inserted
        // before it stay.
        return "INSERT OR ABORT INTO `sdk_api_stats_table` (`category`,`type`,`subType`,`apiType`,`requestStartTime`,`requestEndTime`,`requestLength`,`statusCode`,`synced`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
