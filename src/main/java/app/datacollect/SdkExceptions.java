package app.datacollect;

/**
 * One row of sdk_exceptions_table: an exception the SDK met, as text, with the time it happened.
 */
public final class SdkExceptions {
    public long id;
    public String exception;
    public long timeStamp;
    public boolean synced;
    public boolean read;
}
