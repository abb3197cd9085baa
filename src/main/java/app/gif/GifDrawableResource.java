package app.gif;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import drawable.DrawableResource;

/**
 * A resource wrapping a {@link GifDrawable}.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> {

  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  @Override
  public void prepare() {
    drawable.e().prepareToDraw();
  }

  @Override
  public int getSize() {
    // The size reported is whatever i() returns.
    return drawable.i();
  }

  @Override
  public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override
  public void recycle() {
    // Stops playback before k() is called.
    drawable.stop();
    drawable.k();
  }
}
