package analytics.model;

/** The device configuration a key-value store reads from its JSON. */
public class DeviceConfig {
}
