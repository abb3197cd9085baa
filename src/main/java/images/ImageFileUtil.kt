package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Image attachments of a support query: read from a content Uri, recompressed as JPEG and written
 * under <filesDir>/SimplyCash, which deleteDirectory clears again.
 */
class ImageFileUtil {

    /** Deletes the directory and everything in it; true when nothing of it is left. */
    fun deleteDirectory(directory: File): Boolean {
        if (!directory.exists()) return true
        return directory.deleteRecursively()
    }

    companion object {
        private const val DIRECTORY = "SimplyCash"
        private const val JPEG_QUALITY = 70

        @JvmStatic
        fun getBitmapFromUri(context: Context, uri: Uri?): Bitmap? {
            if (uri == null) return null
            return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }

        /** Recompresses the bitmap as a JPEG of quality 70 and decodes it again. */
        @JvmStatic
        fun compressBitmap(bitmap: Bitmap?): Bitmap? {
            if (bitmap == null) return null
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            val bytes = out.toByteArray()
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        /**
         * Writes the bitmap as a JPEG under <filesDir>/SimplyCash, or under the temporary directory
         * when no context is given. A null bitmap throws.
         */
        @JvmStatic
        fun saveBitmapToFile(bitmap: Bitmap?, context: Context?): File {
            val parent = if (context != null) File(context.filesDir, DIRECTORY)
            else File(System.getProperty("java.io.tmpdir") ?: ".", DIRECTORY)
            parent.mkdirs()
            val file = File(parent, "query_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { bitmap!!.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            return file
        }
    }
}
