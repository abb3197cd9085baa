/*
 * Lets Retrofit encode and decode bodies through a ContentSerializer: for each body type it looks
 * up a KSerializer for the Java type and wraps it, with the serializer, in a response or request
 * converter. Neither method returns null, so Retrofit uses this factory for every type it asks
 * about.
 */
package retrofit.serialization

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converters for every body type, through the serializer; request bodies carry
 * contentType.
 */
internal class ContentConverterFactory(
    private val contentType: MediaType,
    private val serializer: ContentSerializer
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // For a type with no serializer, the kotlinx lookup throws instead of returning null.
        val loader = serializer.serializer(type)
        return ResponseBodyConverter(loader, serializer)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val saver = serializer.serializer(type)
        return RequestBodyConverter(contentType, saver, serializer)
    }
}
