package app.datacollect;

import app.data.SyncEndPoint;

/**
 * A row of data_points_table: what to collect (category, type, sub type), when and how often, where
 * to sync it and how (anonymity, compression, encryption, retries).
 */
public final class DataPoint {
    public String category;
    public String type;
    public String subType;
    public String lastCollectedTime;
    public int priority;
    public SyncEndPoint syncEndPoint;
    public boolean metaDataEnabled;
    public long frequency;
    public long startsAfter;
    public long endsAfter;
    public int collectionType;
    public boolean apiStatsEnabled;
    public boolean dataConsumptionEnabled;
    public String fileName;
    public String apiType;
    public boolean chunk;
    public String retryStrategy;
    public long retryInterval;
    public int maxRetryCount;
    public boolean sdkAnonymityEnabled;
    public boolean clientAnonymityEnabled;
    public boolean excludeAnonymityEnabled;
    public boolean compressionDisabled;
    public boolean encryptionDisabled;
    public String timeSlots;
}
