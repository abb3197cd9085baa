/*
 * Adapts a bitmap Transformation to GIFs by running it on the drawable's first frame only. It then
 * hands the drawable both the transformation and the transformed frame and returns the same
 * resource it was given. Cache keys, equality and hash codes all delegate to the wrapped
 * transformation, so two instances wrapping equal transformations are interchangeable for caching.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A {@link Transformation} for {@link GifDrawable}s that applies a wrapped bitmap transformation
 * to the first frame and hands the transformation and its result to the drawable.
 */
public class GifDrawableTransformation implements Transformation<GifDrawable> {

  private final Transformation<Bitmap> transformation;

  /**
   * Constructor for GifDrawableTransformation.
   *
   * @param wrapped The bitmap transformation to use; must not be null.
   */
  public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
    transformation = Preconditions.checkNotNull(wrapped);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    transformation.updateDiskCacheKey(messageDigest);
  }

  @Override
  public Resource<GifDrawable> transform(
        Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
    final GifDrawable drawable = resource.get();
    final BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    // Wraps the first frame in a pool-backed resource so the bitmap transformation can take and
    // return Resource objects tied to the shared pool.
    Resource<Bitmap> firstFrame = new BitmapResource(drawable.getFirstFrame(), bitmapPool);

    Resource<Bitmap> transformedFrame = transformation.transform(context, firstFrame, outWidth, outHeight);
    // A transformation may return its input unchanged; the original frame is recycled only when a
    // different result came back, so a bitmap still in use never goes back to the pool.
    if (!firstFrame.equals(transformedFrame)) {
      firstFrame.recycle();
    }

    Bitmap newBitmap = transformedFrame.get();
    // The drawable keeps the transformation as well as the new first frame, and the resource
    // returned below is the very object passed in.
    drawable.setFrameTransformation(transformation, newBitmap);

    return resource;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformation.hashCode();
  }
}
