package app.gif;

import load.Option2;

/** Options for decoding GIFs. */
public final class GifOptions {
  /** Whether animation playback is disabled; defaults to false. */
  public static final Option2<Boolean> DISABLE_ANIMATION =
      Option2.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

  /** The decode format to use for GIFs; defaults to the default format. */
  public static final Option2<com.bumptech.glide.load.DecodeFormat> DECODE_FORMAT =
      Option2.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", com.bumptech.glide.load.DecodeFormat.DEFAULT);
}
