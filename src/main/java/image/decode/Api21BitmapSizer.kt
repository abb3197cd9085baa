/*
 * Computes the byte size of a bitmap for API 21 and above from its width, height and preferred
 * config through BitmapUtil, plugging into BitmapSizer with a pool and decode buffers.
 */
package image.decode

import android.annotation.TargetApi
import android.graphics.BitmapFactory
import android.os.Build
import com.facebook.imageutils.BitmapUtil
import memory.BitmapReusePool
import androidx.core.util.Pools
import java.nio.ByteBuffer

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class Api21BitmapSizer(bitmapPool: BitmapReusePool, decodeBuffers: Pools.Pool<ByteBuffer>)
    : BitmapSizer(bitmapPool, decodeBuffers) {

    override fun calculateSize(width: Int, height: Int, options: BitmapFactory.Options): Int {
        // checkNotNull throws IllegalStateException if inPreferredConfig is unset, so callers must
        // set it before sizing.
        return BitmapUtil.getSizeInByteForBitmap(width, height, checkNotNull(options.inPreferredConfig))
    }
}
