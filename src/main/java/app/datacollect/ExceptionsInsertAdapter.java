package app.datacollect;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cv.sdk.repositories.database.SdkDatabase;

/**
 * Writes SdkExceptions rows into sdk_exceptions_table.
 */
public final class ExceptionsInsertAdapter extends EntityInsertionAdapter {
    public ExceptionsInsertAdapter(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    /**
     * Parameter indexes 1 to 4 follow createQuery's column order. The id is left out so SQLite
     * assigns it. Booleans are bound as 1 or 0.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SdkExceptions sdkExceptions = (SdkExceptions) entity;
        if (sdkExceptions.exception == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sdkExceptions.exception);
        }
        statement.bindLong(2, sdkExceptions.timeStamp);
        statement.bindLong(3, sdkExceptions.synced ? 1L : 0L);
        statement.bindLong(4, sdkExceptions.read ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `sdk_exceptions_table` (`exception`,`timeStamp`,`synced`,`read`) VALUES (?,?,?,?)";
    }
}
