package analytics.model

/**
 * The device's tracking choice sent with a batch: true when the user opted out of data tracking.
 */
class DevicePreferences(val isDataTrackingOptedOut: Boolean)
