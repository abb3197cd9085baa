package belvera.serialization

import co.hyperverge.belvera.data.models.CrashEvent
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import storage.ObjectStore
import java.io.OutputStream
import kotlin.reflect.typeOf

class CrashEventSerializer : ObjectStore.Converter<CrashEvent> {

    override fun serialize(crashEvent: CrashEvent, outputStream: OutputStream) {
        // Every failure, encoding errors included, is passed to the caller, so a failed save is
        // never reported as saved.
        try {
            val json = Json.Default
            outputStream.write(
                json.encodeToString(json.serializersModule.serializer(typeOf<CrashEvent>()), crashEvent)
                    .toByteArray(Charsets.UTF_8)
            )
        } catch (e: Throwable) {
            // write failures are passed on to the caller
            throw e
        }
    }

    override fun deserialize(bytes: ByteArray): CrashEvent {
        val json = Json.Default
        // Kotlin's String(bytes) decodes as UTF-8, matching serialize, but malformed JSON throws
        // to the caller here.
        return json.decodeFromString(
            json.serializersModule.serializer(typeOf<CrashEvent>()),
            String(bytes)
        ) as CrashEvent
    }
}
