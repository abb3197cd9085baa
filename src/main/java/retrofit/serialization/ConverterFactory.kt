/*
 * Lets a kotlinx StringFormat act as a Retrofit converter factory for the given content type.
 */
package retrofit.serialization

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory {
	return ContentConverterFactory(contentType, ContentSerializer.FormatSerializer(this))
}
