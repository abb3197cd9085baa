package analytics.model;

/** The device profile a key-value store keeps. */
public class DeviceProfile {
}
