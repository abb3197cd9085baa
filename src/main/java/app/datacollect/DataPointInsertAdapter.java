/*
 * Maps a DataPoint object onto one row of the data points table. Room calls bind once per entity
 * with the statement compiled from createQuery, so each placeholder index here must match the
 * column at the same position in that column list. Nullable strings are stored as SQL NULL,
 * booleans as 1 or 0, and a missing sync endpoint gets a default name.
 */
package app.datacollect;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.SyncEndPoint;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class DataPointInsertAdapter extends EntityInsertionAdapter {
    public DataPointInsertAdapter(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        DataPoint dataPoint = (DataPoint) entity;
        String category = dataPoint.category;
        // Nullable text fields are bound with bindNull when absent, so the column holds SQL NULL
        // rather than any text.
        if (category == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, category);
        }
        String type = dataPoint.type;
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        String subType = dataPoint.subType;
        if (subType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, subType);
        }
        // lastCollectedTime is kept as text in this table, not as a number.
        String lastCollectedTime = dataPoint.lastCollectedTime;
        if (lastCollectedTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, lastCollectedTime);
        }
        statement.bindLong(5, dataPoint.priority);
        SyncEndPoint syncEndPoint = dataPoint.syncEndPoint;
        // The endpoint falls back to E2_LIVE when the field is null. For example, a DataPoint with
        // no syncEndPoint stores the text E2_LIVE, while one set to another constant stores that
        // constant's name. An enum name is never null, so only a null field reaches the default.
        statement.bindString(6, (syncEndPoint == null ? null : syncEndPoint.name()) == null ? SyncEndPoint.E2_LIVE.name() : syncEndPoint.name());
        // true is stored as 1 and false as 0, here and for every flag below.
        statement.bindLong(7, dataPoint.metaDataEnabled ? 1L : 0L);
        statement.bindLong(8, dataPoint.frequency);
        statement.bindLong(9, dataPoint.startsAfter);
        statement.bindLong(10, dataPoint.endsAfter);
        statement.bindLong(11, dataPoint.collectionType);
        statement.bindLong(12, dataPoint.apiStatsEnabled ? 1L : 0L);
        statement.bindLong(13, dataPoint.dataConsumptionEnabled ? 1L : 0L);
        String fileName = dataPoint.fileName;
        if (fileName == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, fileName);
        }
        String apiType = dataPoint.apiType;
        if (apiType == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, apiType);
        }
        // Flags, strings and numbers are interleaved from here on, so reordering a line would
        // shift every later value into the wrong column.
        statement.bindLong(16, dataPoint.chunk ? 1L : 0L);
        String retryStrategy = dataPoint.retryStrategy;
        if (retryStrategy == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, retryStrategy);
        }
        statement.bindLong(18, dataPoint.retryInterval);
        statement.bindLong(19, dataPoint.maxRetryCount);
        statement.bindLong(20, dataPoint.sdkAnonymityEnabled ? 1L : 0L);
        statement.bindLong(21, dataPoint.clientAnonymityEnabled ? 1L : 0L);
        statement.bindLong(22, dataPoint.excludeAnonymityEnabled ? 1L : 0L);
        statement.bindLong(23, dataPoint.compressionDisabled ? 1L : 0L);
        statement.bindLong(24, dataPoint.encryptionDisabled ? 1L : 0L);
        String timeSlots = dataPoint.timeSlots;
        if (timeSlots == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, timeSlots);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes an insert that breaks a table constraint fail for that statement instead
        // of replacing the stored row, unlike the OR REPLACE adapters for the other tables. Each
        // column in this list is filled by the bind call with the same position.
        return "INSERT OR ABORT INTO `data_points_table` (`data_category`,`data_type`,`data_sub_type`,`lastCollectedTime`,`priority`,`syncEndPoint`,`isMetaDataEnabled`,`frequency`,`startsAfter`,`endsAfter`,`collectionType`,`isApiStatsEnabled`,`isDataConsumptionEnabled`,`fileName`,`apiType`,`isChunk`,`retryStrategy`,`retryInterval`,`maxRetryCount`,`isSdkAnonymityEnabled`,`isClientAnonymityEnabled`,`isExcludeAnonymityEnabled`,`isCompressionDisabled`,`isEncryptionDisabled`,`timeSlots`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
