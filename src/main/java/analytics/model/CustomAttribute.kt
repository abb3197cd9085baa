/*
 * Pairs a name and value with an AttributeType, and compares attributes by all three fields so
 * equal ones match in hashed collections.
 */
package analytics.model

class CustomAttribute(val name: String, val value: Any, val attributeType: AttributeType) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAttribute) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (attributeType != other.attributeType) return false

        return true
    }

    /**
     * Folds the same three fields with multiplier 31, so equal attributes always give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + attributeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Attribute(name=$name, value=$value, attributeType=$attributeType)"
    }
}
