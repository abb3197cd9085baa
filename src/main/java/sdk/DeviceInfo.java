package sdk;

/** The device details sent with a device registration. */
public class DeviceInfo {
}
