/*
 * Writes a SyncLog object into the sync log table, holding the collection, compression, encryption
 * and sync flags, counts and times for one category, type and subtype. Room calls bind for each
 * entity with the statement from createQuery, and each placeholder index must match the column at
 * that position. Nullable text is stored as SQL NULL, flags as 1 or 0, and enums by name with
 * defaults.
 */
package app.datacollect;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.DataFailureReason;
import app.data.SyncEndPoint;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class SyncLogInsertAdapter extends EntityInsertionAdapter {
    public SyncLogInsertAdapter(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SyncLog syncLog = (SyncLog) entity;
        String category = syncLog.category;
        if (category == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, category);
        }
        String type = syncLog.type;
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        String subType = syncLog.subType;
        if (subType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, subType);
        }
        SyncEndPoint syncEndPoint = syncLog.syncEndPoint;
        // A null endpoint is saved as E2_LIVE, as in the other adapters.
        statement.bindString(4, (syncEndPoint == null ? null : syncEndPoint.name()) == null ? SyncEndPoint.E2_LIVE.name() : syncEndPoint.name());
        String filePath = syncLog.filePath;
        if (filePath == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, filePath);
        }
        // Each flag from here is 1 when true and 0 when false, and counters and times are bound as
        // integers.
        statement.bindLong(6, syncLog.isDataCollected ? 1L : 0L);
        statement.bindLong(7, syncLog.lastDataCollectedTime);
        statement.bindLong(8, syncLog.collectionRetryCount);
        statement.bindLong(9, syncLog.isDataCompressed ? 1L : 0L);
        statement.bindLong(10, syncLog.isDataEncrypted ? 1L : 0L);
        statement.bindLong(11, syncLog.isDataSynced ? 1L : 0L);
        statement.bindLong(12, syncLog.lastSyncTime);
        statement.bindLong(13, syncLog.syncRetryCount);
        DataFailureReason dataFailureReason = syncLog.dataFailureReason;
        // A null failure reason is stored as the text NONE, so this column never holds NULL.
        statement.bindString(14, (dataFailureReason == null ? null : dataFailureReason.name()) == null ? "NONE" : dataFailureReason.name());
        String syncResponse = syncLog.syncResponse;
        if (syncResponse == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, syncResponse);
        }
        statement.bindLong(16, syncLog.statusCode);
        statement.bindLong(17, syncLog.requestLength);
        statement.bindLong(18, syncLog.syncStartTime);
        statement.bindLong(19, syncLog.syncEndTime);
        statement.bindLong(20, syncLog.isDataProcessed ? 1L : 0L);
        statement.bindLong(21, syncLog.canRetry ? 1L : 0L);
        // The extras text is optional and is stored as NULL when absent.
        String extras = syncLog.extras;
        if (extras == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, extras);
        }
        statement.bindLong(23, syncLog.isEncryptionUpdated ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a new row that conflicts with a stored one on a unique key replace it
        // instead of failing. Adding a column means adding a placeholder and a bind call at the
        // same index.
        return "INSERT OR REPLACE INTO `data_sync_log_table` (`data_category`,`data_type`,`data_sub_type`,`data_sync_end_point`,`filePath`,`isDataCollected`,`lastDataCollectedTime`,`collectionRetryCount`,`isDataCompressed`,`isDataEncrypted`,`isDataSynced`,`lastSyncTime`,`syncRetryCount`,`dataFailureReason`,`syncResponse`,`statusCode`,`requestLength`,`syncStartTime`,`syncEndTime`,`isDataProcessed`,`canRetry`,`extras`,`isEncryptionUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
