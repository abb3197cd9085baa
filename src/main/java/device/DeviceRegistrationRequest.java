/*
 * Holds the values for registering a device. The caller supplies the app id, device info and push
 * token, while platform is always the string ANDROID and sdkVersion comes from
 * SdkUtils.getSdkVersion at construction.
 */
package device;

import sdk.DeviceInfo;
import utils.SdkUtils;

public class DeviceRegistrationRequest {
    public final String appId;
    public final DeviceInfo deviceInfo;
    public final String pushToken;
    public final String platform;
    public final int sdkVersion;

    public DeviceRegistrationRequest(String appId, DeviceInfo deviceInfo, String pushToken) {
        this.appId = appId;
        this.deviceInfo = deviceInfo;
        this.pushToken = pushToken;
        this.platform = "ANDROID";
        this.sdkVersion = SdkUtils.getSdkVersion();
    }

    /**
     * Reuses the same appId, deviceInfo and pushToken references, but sets platform again and
     * reads sdkVersion anew.
     */
    public DeviceRegistrationRequest(DeviceRegistrationRequest registrationRequest) {
        this(registrationRequest.appId, registrationRequest.deviceInfo, registrationRequest.pushToken);
    }
}
