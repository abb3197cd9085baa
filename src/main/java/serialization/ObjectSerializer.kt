/*
 * Implements a KSerializer for one fixed instance. Encoding writes an empty structure and ignores
 * the value. Decoding checks that the structure holds no elements, then returns the held instance,
 * so every read yields that same object.
 */
package serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for a singleton: it is written as an empty object named serialName, and reading one
 * gives back objectInstance.
 */
@OptIn(InternalSerializationApi::class)
internal class ObjectSerializer<T : Any>(serialName: String, private val objectInstance: T) : KSerializer<T> {

    /**
     * Built with no elements, so this OBJECT descriptor describes an empty structure.
     */
    override val descriptor: SerialDescriptor = buildSerialDescriptor(serialName, StructureKind.OBJECT)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val composite = decoder.beginStructure(descriptor)
        val index = composite.decodeElementIndex(descriptor)
        // Any element in the input, such as an unexpected field, makes the first index something
        // other than DECODE_DONE and fails the read.
        if (index != CompositeDecoder.DECODE_DONE) {
            throw SerializationException("Unexpected index $index")
        }
        composite.endStructure(descriptor)
        return objectInstance
    }
}
