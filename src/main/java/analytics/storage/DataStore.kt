/*
 * Keeps one key-value entry per attribute name, so saving an attribute again overwrites the value
 * last sent.
 */
package analytics.storage

import analytics.model.DeviceAttribute
import keyvalue.KeyValueStore

/**
 * The device attributes last sent, by name, in the instance's key-value store.
 */
internal class DataStore(private val keyValueStore: KeyValueStore) {

    fun findDeviceAttribute(name: String): DeviceAttribute? {
        // A missing key gives null, which DeviceAttributeValidator reads as never sent.
        val value = keyValueStore.get(KEY_PREFIX + name) ?: return null
        return DeviceAttribute(name, value)
    }

    fun saveDeviceAttribute(attribute: DeviceAttribute) {
        keyValueStore.put(KEY_PREFIX + attribute.name, attribute.value)
    }

    companion object {
        private const val KEY_PREFIX = "device_attribute_"
    }
}
