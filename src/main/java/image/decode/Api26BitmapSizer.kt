/*
 * Computes bitmap byte sizes on API 26 and above for BitmapSizer, taking the decoded color space
 * into account. A wide-gamut image not already targeting RGBA_F16 is sized as 8 bytes per pixel.
 * Any other image is sized by BitmapUtil from its preferred config, or as ARGB_8888 when none is
 * set.
 */
package image.decode

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.facebook.imageutils.BitmapUtil
import memory.BitmapReusePool
import androidx.core.util.Pools
import java.nio.ByteBuffer

@TargetApi(Build.VERSION_CODES.O)
class Api26BitmapSizer(bitmapPool: BitmapReusePool, decodeBuffers: Pools.Pool<ByteBuffer>)
    : BitmapSizer(bitmapPool, decodeBuffers) {

    override fun calculateSize(width: Int, height: Int, options: BitmapFactory.Options): Int {
        // Wide gamut color spaces not already decoded as RGBA_F16 are counted at 8 bytes per pixel.
        return if (hasWideGamutColorSpace(options)) {
            // For example, 100 by 100 pixels gives 80,000 bytes.
            width * height * 8
        } else {
            // A null config is counted as ARGB_8888, 4 bytes per pixel, so 100 by 100 pixels gives
            // 40,000 bytes.
            BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig ?: Bitmap.Config.ARGB_8888)
        }
    }

    companion object WideGamutChecker {
        /**
         * Returns false when outColorSpace is null, for example before the bounds decode has
         * filled it in.
         */
        private fun hasWideGamutColorSpace(options: BitmapFactory.Options): Boolean {
            return (options.outColorSpace?.isWideGamut ?: false)
                    && (options.inPreferredConfig != Bitmap.Config.RGBA_F16)
        }
    }
}
