/*
 * Holds the metadata that goes with one analytics batch: device preferences, tag, session id,
 * privacy consent, an enabled flag and the integrations list.
 */
package app.analytics

import analytics.model.DevicePreferences
import analytics.model.Integration
import analytics.model.PrivacyConsent

class BatchMeta(
    val config: DevicePreferences?,
    var batchTag: String?,
    var sessionId: String?,
    val privacy: PrivacyConsent?,
    val enabled: Boolean,
    val integrations: List<Integration>
) {
    /**
     * For callers without consent data, this sets privacy to null and enabled to false.
     */
    constructor(
        config: DevicePreferences?,
        batchTag: String?,
        sessionId: String?,
        integrations: List<Integration>
    ) : this(config, batchTag, sessionId, null, false, integrations)
}
