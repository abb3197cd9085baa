/*
 * Declares the lookups a serializers module answers: contextual serializers by class, and
 * polymorphic serializers chosen under a base class either by value or by serialized class name.
 */
package serialization.module

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

sealed class SerializersModule {

    /**
     * typeArgumentsSerializers carries the serializers for a generic class's type arguments and
     * defaults to an empty list.
     */
    abstract fun <T : Any> getContextual(
            kClass: KClass<T>,
            typeArgumentsSerializers: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    abstract fun <T: Any> findPolymorphicEncoder(
            baseClass: KClass<in T>,
            value: T
    ): SerializationStrategy<T>?

    abstract fun <T: Any> findPolymorphicDecoder(
            baseClass: KClass<in T>,
            serializedClassName: String?
    ): DeserializationStrategy<out T?>?

}
