/*
 * Passes a bitmap held by a closeable reference to a consumer, first marking it as having alpha
 * when the consumer asks. The method returns false and does nothing if either argument is null.
 */
package app.image

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference

object BitmapUtils {
    @JvmStatic
    fun processBitmap(
        bitmapPrepareConsumer: BitmapConsumer?,
        bitmapReference: CloseableReference<Bitmap>?
    ): Boolean {
        if (bitmapPrepareConsumer == null || bitmapReference == null) {
            return false
        }
        // The reference is neither closed nor cloned here, so the caller keeps ownership of the
        // bitmap.
        val bitmap = bitmapReference.get()
        if (bitmapPrepareConsumer.needsAlpha()) {
            bitmap.setHasAlpha(true)
        }
        bitmapPrepareConsumer.consume(bitmap)
        return true
    }
}
