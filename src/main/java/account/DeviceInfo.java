package account;

/** The device details an AppConfig holds. */
public class DeviceInfo {
}
