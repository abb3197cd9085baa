package analytics.model

/**
 * The privacy choices sent with a batch: whether advertising-id and Android-id tracking are allowed.
 */
class PrivacyConsent(val isAdIdTrackingEnabled: Boolean, val isAndroidIdTrackingEnabled: Boolean)
