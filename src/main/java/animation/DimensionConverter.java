package animation;

import android.content.res.Resources;

/** Converts dp to pixels with the display density of the system. */
public final class DimensionConverter {
    private DimensionConverter() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
