/*
 * Sends a custom attribute of type DEVICE to analytics as a device-attribute event, but only when
 * the validator judges it different from the copy stored earlier. trackDeviceAttribute checks, in
 * order, that tracking is allowed, the attribute type, the value type and then the stored copy.
 * The new value is saved only after the event is tracked, and it becomes the comparison base for
 * the next call. Any Throwable is logged and swallowed, so callers never see a failure.
 */
package app.pelvolor

import android.content.Context
import analytics.model.AttributeType
import analytics.model.CustomAttribute
import analytics.model.DeviceAttribute
import analytics.model.Event
import analytics.model.SdkInstance
import analytics.core.DeviceAttributeValidator
import analytics.core.EventRepository
import analytics.storage.DataStore
import analytics.utils.AttributeTypeResolver
import org.json.JSONObject

internal class DeviceAttributeHandler(private val sdkInstance: SdkInstance) {

    private val tag = "Core_DeviceAttributeHandler"

    // Only primitive-like values are tracked as device attributes.
    private fun isSupportedType(value: Any): Boolean {
        return value is String ||
            value is Int ||
            value is Long ||
            value is Double ||
            value is Float ||
            value is Boolean
    }

    fun trackDeviceAttribute(
        context: Context,
        attribute: CustomAttribute
    ) {
        try {
            sdkInstance.logger.log {
                "$tag trackDeviceAttribute() : Attribute: $attribute"
            }

            if (AttributeTypeResolver.canTrackData(
                    context,
                    sdkInstance
                ).not()
            ) return

            if (attribute.attributeType != AttributeType.DEVICE) {
                return
            }

            if (isSupportedType(attribute.value)) {

                // The stored copy keeps the value as text, while the event payload built below
                // keeps the original typed value.
                val deviceAttribute = DeviceAttribute(attribute.name, attribute.value.toString())

                val dataStore: DataStore = EventRepository.getDataStore(context, sdkInstance)

                val preSavedDeviceAttribute = dataStore.findDeviceAttribute(deviceAttribute.name)
                if (DeviceAttributeValidator().isAttributeToBeSent(
                        deviceAttribute,
                        preSavedDeviceAttribute
                    ).not()
                ) {
                    sdkInstance.logger.log {
                        "$tag trackDeviceAttribute() : Device attribute already sent once will not be sent again."
                    }
                    return
                }

                sdkInstance.logger.log { "$tag trackDeviceAttribute() : Device attribute will be sent to server" }

                val defaultAttributesPayload = JSONObject()
                defaultAttributesPayload.put(attribute.name, attribute.value)
                val event =
                    Event("EVENT_ACTION_DEVICE_ATTRIBUTE", defaultAttributesPayload)
                AttributeTypeResolver.trackEvent(context, event, sdkInstance)

                // Saving happens only after trackEvent returns, so if tracking throws, nothing is
                // stored and the next call tries again.
                dataStore.saveDeviceAttribute(deviceAttribute)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag trackDeviceAttribute() : "
            }
        }
    }
}
