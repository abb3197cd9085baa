/*
 * Builds FrameLayout layout params for an icon and the card beneath it, in one of two icon modes.
 * Mode 0 puts the 24 dp icon at a 16 dp top margin and mode 1 at 8 dp. Any other mode makes both
 * methods return null, so callers must pass 0 or 1.
 */
package animation;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutParamsFactory {

    // ICON

    public static FrameLayout.LayoutParams createIconLayoutParams(int iconMode) {

        // A square 24 dp icon; the same 24 dp is counted again in the card's top margin below.
        int size = DimensionConverter.dpToPx(24);
        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(size, size);
        iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        switch (iconMode) {

            case 0:
                iconLayoutParams.topMargin = DimensionConverter.dpToPx(16);
                return iconLayoutParams;

            case 1:
                iconLayoutParams.topMargin = DimensionConverter.dpToPx(8);
                return iconLayoutParams;
        }

        return null;
    }

    public static FrameLayout.LayoutParams createCardLayoutParams(int iconMode) {

        FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        switch (iconMode) {

            case 0:
                cardLayoutParams.bottomMargin = DimensionConverter.dpToPx(0);
                cardLayoutParams.rightMargin = DimensionConverter.dpToPx(12);
                cardLayoutParams.leftMargin = DimensionConverter.dpToPx(12);
                // The card clears the 24 dp icon height plus a gap: 24 + 6 = 30 dp here, and 24 +
                // 8 = 32 dp in mode 1. Side margins are 12 dp and the bottom margin is 0 in both
                // modes.
                cardLayoutParams.topMargin = DimensionConverter.dpToPx(24) + DimensionConverter.dpToPx(6);
                return cardLayoutParams;

            case 1:
                cardLayoutParams.bottomMargin = DimensionConverter.dpToPx(0);
                cardLayoutParams.rightMargin = DimensionConverter.dpToPx(12);
                cardLayoutParams.leftMargin = DimensionConverter.dpToPx(12);
                cardLayoutParams.topMargin = DimensionConverter.dpToPx(24) + DimensionConverter.dpToPx(8);
                return cardLayoutParams;
        }

        return null;
    }
}
