package app.datacollect;

/**
 * One row of sdk_api_stats_table: timing, size and status of one API call of the SDK.
 */
public final class ApiStats {
    public long id;
    public String category;
    public String type;
    public String subType;
    public String apiType;
    public long requestStartTime;
    public long requestEndTime;
    public long requestLength;
    public int statusCode;
    public boolean synced;
    public boolean read;
}
