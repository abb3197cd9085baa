package app.datacollect;

/**
 * The single row of sdk_configuration_table: the SDK's configuration version and switches.
 */
public final class SdkConfiguration {
    public int id;
    public int version;
    public boolean isSilentMode;
    public boolean isDataConsumptionEnabled;
    public boolean isDataTransferDisable;
}
