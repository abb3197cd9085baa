/*
 * Turns a Retrofit response body into T by passing the body and the deserialization strategy to
 * the ContentSerializer it was given.
 */
package retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

internal class ResponseBodyConverter<T>(private val loader: DeserializationStrategy<T>, private val serializer: ContentSerializer) : Converter<ResponseBody, T> {
	@Throws(IOException::class)
	override fun convert(value: ResponseBody): T {
		return serializer.deserialize(loader, value)
	}
}
