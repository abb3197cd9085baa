package attributes

import analytics.model.AttributeType
import geo.GeoLocation
import java.util.Date

/**
 * Tells the attribute type from the value: a Date is a timestamp, a GeoLocation a location, and
 * anything else a general value.
 */
object AttributeTypeResolver {

    @JvmStatic
    fun getType(value: Any): AttributeType {
        return when (value) {
            is Date -> AttributeType.TIMESTAMP
            is GeoLocation -> AttributeType.LOCATION
            else -> AttributeType.GENERAL
        }
    }
}
