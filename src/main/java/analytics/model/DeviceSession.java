package analytics.model;

/** The current device session a key-value store keeps. */
public class DeviceSession {
}
