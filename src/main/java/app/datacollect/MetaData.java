package app.datacollect;

import app.data.DataFailureReason;
import app.data.SyncEndPoint;

/** A row of sdk_meta_info_table: collected meta content of one data type and its sync state. */
public final class MetaData {
    public String category;
    public String type;
    public SyncEndPoint syncEndPoint;
    public String content;
    public String linkId;
    public long lastCollectedTime;
    public long lastSyncedTime;
    public DataFailureReason failureReason;
    public boolean collected;
    public boolean encrypted;
    public boolean synced;
}
