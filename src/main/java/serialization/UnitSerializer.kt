/*
 * Serializes Unit by delegating to an ObjectSerializer named kotlin.Unit. Deserializing reads the
 * encoded form through decodeUnit, then returns the Unit singleton.
 */
package serialization

import kotlin.Unit as UnitResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UnitSerializer : KSerializer<UnitResult> {
    private val unitSerializer = ObjectSerializer("kotlin.Unit", UnitResult)
    override fun serialize(encoder: Encoder, value: UnitResult) = unitSerializer.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): UnitResult {
        decodeUnit(decoder)
        return UnitResult
    }
    override val descriptor: SerialDescriptor
        get() = unitSerializer.descriptor
    /**
     * Consumes Unit's encoding through the object serializer and discards the decoded value.
     */
    internal fun decodeUnit(decoder: Decoder) {
        unitSerializer.deserialize(decoder)
    }
}
