package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Supplies bitmaps and arrays for GIF decoding from a {@link BitmapPool} and an optional
 * {@link ArrayPool}. Without an array pool, new arrays are allocated and returned arrays are dropped.
 */
public final class GifBitmapPoolAdapter implements GifDecoder.BitmapProvider {
  private final BitmapPool bitmapPool;
  private final ArrayPool arrayPool;

  public GifBitmapPoolAdapter(BitmapPool bitmapPool, ArrayPool arrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = arrayPool;
  }

  @Override
  public Bitmap obtain(int width, int height, Bitmap.Config config) {
    return bitmapPool.getDirty(width, height, config);
  }

  @Override
  public int[] obtainIntArray(int size) {
    // Without an array pool this returns a new zero-filled array of exactly size elements.
    return arrayPool == null ? new int[size] : arrayPool.get(size, int[].class);
  }

  @Override
  public void release(Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }

  /**
   * With no array pool a returned array is just dropped; with one it goes back for reuse, so the
   * caller must stop using it after this call.
   */
  @Override
  public void release(byte[] bytes) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(bytes);
  }

  @Override
  public byte[] obtainByteArray(int size) {
    return arrayPool == null ? new byte[size] : arrayPool.get(size, byte[].class);
  }

  @Override
  public void release(int[] bytes) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(bytes);
  }
}
