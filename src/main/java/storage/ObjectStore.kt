package storage

import java.io.OutputStream

/**
 * A store of objects kept as bytes; Converter turns one object into bytes and back.
 */
class ObjectStore {

    interface Converter<T> {

        fun serialize(obj: T, outputStream: OutputStream)

        fun deserialize(bytes: ByteArray): T
    }
}
