package app.image

import android.graphics.Bitmap

/**
 * Takes a prepared bitmap from BitmapUtils.processBitmap; needsAlpha tells whether the bitmap must
 * be marked as having alpha before it is handed over.
 */
interface BitmapConsumer {

    fun needsAlpha(): Boolean

    fun consume(bitmap: Bitmap)
}
