package memory

import android.graphics.Bitmap
import com.facebook.common.memory.Pool

/**
 * A pool of Bitmaps that decoders take from and release to, so decoded images can reuse the memory
 * of bitmaps no longer shown.
 */
interface BitmapReusePool : Pool<Bitmap>
