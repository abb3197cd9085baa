package app.gif;

import com.bumptech.glide.load.Option;

/** Options for decoding GIFs. */
public final class GifOptions {
  /** Whether animation playback is disabled; defaults to false. */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

  /** The decode format to use for GIFs; defaults to the default format. */
  public static final Option<com.bumptech.glide.load.DecodeFormat> DECODE_FORMAT =
      Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", com.bumptech.glide.load.DecodeFormat.DEFAULT);
}
