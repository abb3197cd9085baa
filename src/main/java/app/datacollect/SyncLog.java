/*
 * Holds one data_sync_log_table row as plain public fields with no behaviour. Callers read and set
 * the fields directly.
 */
package app.datacollect;

import app.data.DataFailureReason;
import app.data.SyncEndPoint;

/** A row of data_sync_log_table: one collected file of a data type and how its sync went. */
public final class SyncLog {
    public String category;
    public String type;
    public String subType;
    public SyncEndPoint syncEndPoint;
    public String filePath;
    public boolean isDataCollected;
    public long lastDataCollectedTime;
    /**
     * There are two retry counters, this one and syncRetryCount, so collection retries and sync
     * retries are counted separately.
     */
    public int collectionRetryCount;
    public boolean isDataCompressed;
    public boolean isDataEncrypted;
    public boolean isDataSynced;
    public long lastSyncTime;
    public int syncRetryCount;
    public DataFailureReason dataFailureReason;
    public String syncResponse;
    public int statusCode;
    public long requestLength;
    public long syncStartTime;
    public long syncEndTime;
    public boolean isDataProcessed;
    public boolean canRetry;
    public String extras;
    public boolean isEncryptionUpdated;
}
