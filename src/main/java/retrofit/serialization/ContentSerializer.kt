/*
 * Bridges kotlinx.serialization and OkHttp bodies: serializer(type) finds the KSerializer for a
 * reflected Java type, and deserialize and serialize run a strategy over a ResponseBody or into a
 * RequestBody. The class is sealed, so its only implementations are the ones nested here.
 */
package retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

/**
 * Turns request values into bodies and response bodies into values with a serialization format.
 */
internal sealed class ContentSerializer {

    abstract fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody

    abstract fun serializer(type: Type): KSerializer<Any>

    /**
     * A text format: bodies are read and written as strings.
     */
    class FormatSerializer(private val format: StringFormat) : ContentSerializer() {

        override fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // body.string() reads the whole body into memory and closes it, so a body can be
            // decoded only once.
            val string = body.string()
            return format.decodeFromString(loader, string)
        }

        override fun <T> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody {
            val string = format.encodeToString(saver, value)
            // The string is encoded with the charset named in contentType, or as UTF-8 when the
            // type names none.
            return string.toRequestBody(contentType)
        }

        // The lookup goes through the format's serializers module, so contextual registrations
        // made there are used; an unknown type throws.
        override fun serializer(type: Type): KSerializer<Any> = format.serializersModule.serializer(type)
    }
}
