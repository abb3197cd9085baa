package retrofit.serialization

import iq.j_2
import okhttp3.MediaType
import retrofit2.Converter

/**
 * Wraps this format in a FormatSerializer paired with contentType for Retrofit.
 */
fun j_2.asConverterFactory(contentType: MediaType): Converter.Factory {
	return ContentConverterFactory(contentType, ContentSerializer.FormatSerializer(this))
}
