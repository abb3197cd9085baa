/*
 * Wraps a GifDrawable as a Glide resource whose size comes from the drawable, whose first frame is
 * readied when initialized, and which is stopped then recycled when released.
 */
package app.gif;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * A resource wrapping a {@link GifDrawable}.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> {

  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  @Override
  public void initialize() {
    // Lets the first frame's bitmap build its drawing data ahead of first display.
    drawable.getFirstFrame().prepareToDraw();
  }

  @Override
  public int getSize() {
    return drawable.getSize();
  }

  @Override
  public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override
  public void recycle() {
    // Stops playback before the drawable is recycled.
    drawable.stop();
    drawable.recycle();
  }
}
