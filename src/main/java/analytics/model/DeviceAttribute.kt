/*
 * Holds a device attribute's name and value as read-only strings, printed by toString.
 */
package analytics.model

class DeviceAttribute(attrName: String, attrValue: String) {
    val name = attrName
    val value = attrValue

    override fun toString(): String {
        return "DeviceAttribute(name='$name', value='$value')"
    }
}
