/*
 * Holds a batch id, request time, device preferences and integrations; unlike BatchMeta, no field
 * here is nullable.
 */
package app.analytics

import analytics.model.DevicePreferences
import analytics.model.Integration

class BatchRequest (
    val batchId: String,
    val requestTime: String,
    val devicePreferences: DevicePreferences,
    val integrations: List<Integration>

    )
