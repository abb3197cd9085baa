/*
 * Carries the client and device ids, both nullable, along with a required sdkUniqueId.
 */
package app.analytics

class SdkIdentifiers(
    val clientId: String?,
    val deviceId: String?,
    val sdkUniqueId: String
)
