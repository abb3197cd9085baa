/*
 * Implements a kotlinx.serialization SerialDescriptor of kind MAP with a positional element
 * layout. Any non-negative index is accepted, and its parity picks the key or value descriptor, so
 * one pair of descriptors covers a map of any size. Equality and hashing rest on the name and the
 * two child descriptors.
 */
package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Descriptor of a map-like collection named serialName: a map is written as key, value, key, value
 * ..., so the element at an even index is described by keyDescriptor and at an odd one by
 * valueDescriptor; element names are the indexes ("0", "1", ...).
 */
@OptIn(ExperimentalSerializationApi::class)
internal open class AppDatabase(
    override val serialName: String,
    val keyDescriptor: SerialDescriptor,
    val valueDescriptor: SerialDescriptor
) : SerialDescriptor {

    override val kind: SerialKind get() = StructureKind.MAP

    /**
     * Fixed at two, one key slot and one value slot, whatever number of entries the map holds.
     */
    override val elementsCount: Int = 2

    override fun getElementName(index: Int): String = index.toString()

    /**
     * Reverses getElementName by parsing the name as an integer, so a non-numeric name such as
     * "key" throws IllegalArgumentException.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid map index")

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        // For example, index 4 gives keyDescriptor and index 5 gives valueDescriptor.
        return if (index % 2 == 0) keyDescriptor else valueDescriptor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppDatabase) return false
        return serialName == other.serialName && keyDescriptor == other.keyDescriptor &&
            valueDescriptor == other.valueDescriptor
    }

    /**
     * Combines the same three fields that equals compares, so equal descriptors hash alike.
     */
    override fun hashCode(): Int {
        var result = serialName.hashCode()
        result = 31 * result + keyDescriptor.hashCode()
        result = 31 * result + valueDescriptor.hashCode()
        return result
    }

    override fun toString(): String = "$serialName($keyDescriptor, $valueDescriptor)"
}
