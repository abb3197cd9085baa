/*
 * Copies a GIF drawable's raw encoded byte buffer straight into a file so Glide can cache the
 * source data, and reports success only when the copy finishes without an IOException.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

/**
 * An {@link ResourceEncoder} that writes the data of a {@link GifDrawable} to a file.
 */
public class GifDrawableEncoder implements ResourceEncoder<GifDrawable> {

  @Override
  public EncodeStrategy getEncodeStrategy(Options options) {
    // SOURCE marks the written file as holding the original encoded bytes rather than a re-encoded
    // result.
    return EncodeStrategy.SOURCE;
  }

  @Override
  public boolean encode(final Resource<GifDrawable> resource, File file, Options options) {
    final GifDrawable drawable = resource.get();
    // Stays false unless toFile returns normally, so any IOException makes encode return false.
    boolean succeeded = false;
    try {
      ByteBufferUtil.toFile(drawable.getBuffer(), file);
      succeeded = true;
    } catch (IOException e) {
      Log.isLoggable("GifEncoder", Log.WARN);
    }
    return succeeded;
  }
}
