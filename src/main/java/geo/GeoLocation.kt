package geo

/**
 * A latitude and longitude pair, sent as the value of location attributes in analytics events.
 */
data class GeoLocation(val latitude: Double, val longitude: Double) {

    override fun toString(): String {
        return "$latitude,$longitude"
    }
}
