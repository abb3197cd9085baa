package analytics.model

/**
 * How an attribute value is sent: as itself, as a point in time, as a location, or as a device
 * attribute (sent once per value).
 */
enum class AttributeType {
    GENERAL,
    TIMESTAMP,
    LOCATION,
    DEVICE
}
