/*
 * Wraps a Context in a ContextThemeWrapper carrying the materialThemeOverlay read from a view's
 * attributes and default style, then reapplies any theme set directly in those attributes on top.
 * wrap is the entry point. The two private readers each pull one attribute set and recycle their
 * TypedArray before returning.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ralnenor.simplycash.R;

public class ThemeOverlayWrapper {
  /**
   * Index 0 is the platform theme attribute and index 1 the app's own theme attribute;
   * readThemeResId reads them by these positions.
   */
  private static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
  private static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

  private static int readThemeResId(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
    int androidThemeId = a.getResourceId(0, 0);
    int appThemeId = a.getResourceId(1, 0);
    a.recycle();
    // The platform attribute wins whenever it is set: platform 5 with app 7 gives 5, platform 0
    // with app 7 gives 7, and both 0 gives 0, meaning no theme.
    return androidThemeId == 0 ? appThemeId : androidThemeId;
  }

  private static int readOverlayResId(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int overlayThemeId = a.getResourceId(0, 0);
    a.recycle();
    return overlayThemeId;
  }

  public static Context wrap(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int overlayThemeId = readOverlayResId(context, attrs, defStyleAttr, defStyleRes);
    boolean isAlreadyWrapped =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeId;
    // With no overlay (id 0), or a context already themed with this same overlay, the input is
    // returned unchanged, so nested views do not stack duplicate wrappers.
    if (overlayThemeId == 0 || isAlreadyWrapped) {
      return context;
    }

    Context themedContext = new ContextThemeWrapper(context, overlayThemeId);
    // The theme attributes are read from the original context, then applied on top of the overlay.
    int androidThemeId = readThemeResId(context, attrs);
    if (androidThemeId != 0) {
      // The force flag is true so the view's explicit theme replaces values the overlay already
      // set for the same attributes.
      themedContext.getTheme().applyStyle(androidThemeId, true);
    }
    return themedContext;
  }
}
