package image.decode

import android.graphics.BitmapFactory
import androidx.core.util.Pools
import memory.BitmapReusePool
import java.nio.ByteBuffer

/**
 * Base of the per-API sizers: holds the bitmap pool and the decode buffers, and leaves to each API
 * level how many bytes a bitmap of the given size and options takes.
 */
abstract class BitmapSizer(val bitmapPool: BitmapReusePool, val decodeBuffers: Pools.Pool<ByteBuffer>) {

    abstract fun calculateSize(width: Int, height: Int, options: BitmapFactory.Options): Int
}
