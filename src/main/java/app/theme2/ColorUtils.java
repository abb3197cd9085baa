/*
 * Static color helpers that resolve colors from theme attributes through Material's attribute
 * lookup, scale alpha, test lightness and composite one color over another.
 */
package app.theme2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

public class ColorUtils {
  public static int withAlpha(int c, int alpha) {
    int a = Color.alpha(c);
    // Scales the existing alpha rather than replacing it, with integer division: alpha 200 and
    // factor 128 give 200*128/255 = 100.
    return androidx.core.graphics.ColorUtils.setAlphaComponent(c, a * alpha / 255);
  }

  public static int resolveThemeColor(Context context, int resId, int defaultValue) {
    TypedValue typedValue = MaterialAttributes.resolve(context, resId);
    // Uses the resolved attribute's data, or defaultValue when the theme does not define the
    // attribute.
    return typedValue != null ? typedValue.data : defaultValue;
  }

  public static int resolveNamedColor(Context context, int resId, String name) {
    return MaterialAttributes.resolveOrThrow(context, resId, name);
  }

  public static int resolveViewColor(View view, int attrId) {
    return MaterialAttributes.resolveOrThrow(view, attrId);
  }

  public static int resolveViewThemeColor(View view, int resId, int defaultValue) {
    return resolveThemeColor(view.getContext(), resId, defaultValue);
  }

  public static boolean isLight(int color) {
    // Zero, fully transparent black, counts as not light without computing luminance; otherwise
    // luminance above 0.5 means light.
    if (color == 0) {
      return false;
    }
    return androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
  }

  public static int overlayColor(int color1, int color2) {
    // compositeColors takes the foreground first, so color2 is drawn over color1.
    return androidx.core.graphics.ColorUtils.compositeColors(color2, color1);
  }

  public static int blendColors(int color1, int color2, float opacity) {
    // Opacity scales color2's own alpha: alpha 255 with opacity 0.4 gives round(102.0) = 102
    // before compositing onto color1.
    int alpha = Math.round(Color.alpha(color2) * opacity);
    return overlayColor(color1, androidx.core.graphics.ColorUtils.setAlphaComponent(color2, alpha));
  }

  public static int blendViewColors(View view, int color1ResId, int color2ResId, float opacity) {
    return blendColors(resolveViewColor(view, color1ResId), resolveViewColor(view, color2ResId), opacity);
  }
}
