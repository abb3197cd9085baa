package retrofit.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * The saver accepts `in T`, so a saver for a supertype of T can encode values of T.
 */
internal class RequestBodyConverter<T>(
	private val contentType: MediaType,
	saver: SerializationStrategy<in T>,
	private val serializer: ContentSerializer
) : Converter<T, RequestBody> {

	// Stored with the converter's own type argument for the serializer call.
	private val saver = saver as SerializationStrategy<T>

	override fun convert(value: T): RequestBody {
		// Every request body built here carries contentType.
		return serializer.serialize(contentType, saver, value)
	}
}
