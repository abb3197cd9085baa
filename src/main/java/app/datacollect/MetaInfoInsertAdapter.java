/*
 * Writes a MetaData object into the meta info table, one row per bind call. Placeholder indexes
 * follow the column order in createQuery. Nullable strings become SQL NULL and booleans become 1
 * or 0. The endpoint and failure reason are stored by enum name, with defaults when absent.
 */
package app.datacollect;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.DataFailureReason;
import app.data.SyncEndPoint;
import com.cv.sdk.repositories.database.SdkDatabase;

public final class MetaInfoInsertAdapter extends EntityInsertionAdapter {
    public MetaInfoInsertAdapter(SdkDatabase sdkDatabase) {
        super(sdkDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        MetaData metaData = (MetaData) entity;
        String category = metaData.category;
        if (category == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, category);
        }
        String type = metaData.type;
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        SyncEndPoint syncEndPoint = metaData.syncEndPoint;
        // A null endpoint is stored as E2_LIVE, so this column never holds NULL.
        statement.bindString(3, (syncEndPoint == null ? null : syncEndPoint.name()) == null ? SyncEndPoint.E2_LIVE.name() : syncEndPoint.name());
        String content = metaData.content;
        if (content == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, content);
        }
        String linkId = metaData.linkId;
        if (linkId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, linkId);
        }
        // Both times are bound as integers, unlike the text lastCollectedTime in the data points
        // table.
        statement.bindLong(6, metaData.lastCollectedTime);
        statement.bindLong(7, metaData.lastSyncedTime);
        DataFailureReason dataFailureReason = metaData.failureReason;
        // A null failure reason is written as the text NONE, and any set reason is stored by its
        // constant name.
        statement.bindString(8, (dataFailureReason == null ? null : dataFailureReason.name()) == null ? "NONE" : dataFailureReason.name());
        statement.bindLong(9, metaData.collected ? 1L : 0L);
        statement.bindLong(10, metaData.encrypted ? 1L : 0L);
        statement.bindLong(11, metaData.synced ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets a row that clashes with an existing key overwrite it.
        return "INSERT OR REPLACE INTO `sdk_meta_info_table` (`data_category`,`data_type`,`data_sync_end_point`,`content`,`linkId`,`lastCollectedTime`,`lastSyncedTime`,`failureReason`,`collected`,`encrypted`,`synced`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
