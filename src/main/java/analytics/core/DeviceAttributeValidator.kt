package analytics.core

import analytics.model.DeviceAttribute

/**
 * A device attribute is sent when it was never sent or its value changed since.
 */
internal class DeviceAttributeValidator {

    fun isAttributeToBeSent(attribute: DeviceAttribute, savedAttribute: DeviceAttribute?): Boolean {
        return savedAttribute == null || attribute.name != savedAttribute.name || attribute.value != savedAttribute.value
    }
}
