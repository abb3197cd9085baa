package analytics.model

/**
 * How an attribute value is sent: as itself, as a point in time, or as a location.
 */
enum class AttributeType {
    GENERAL,
    TIMESTAMP,
    LOCATION
}
