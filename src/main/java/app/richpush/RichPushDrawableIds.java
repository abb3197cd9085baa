/*
 * Int identifiers for rich push drawables, one public static final field each. Values rise by one
 * in declaration order, from arrow_left to progress_bar.
 */
package app.richpush;

public final class RichPushDrawableIds {
    public static final int moe_rich_push_arrow_left = 2131231307;
    public static final int moe_rich_push_arrow_right = 2131231308;
    /**
     * Blank final: it must be assigned exactly once in the static block below, or compilation
     * fails.
     */
    public static final int moe_rich_push_current_position;
    public static final int moe_rich_push_dark_cross;
    public static final int moe_rich_push_dark_indicator = 2131231311;
    public static final int moe_rich_push_dark_separator;
    public static final int moe_rich_push_indicator_background = 2131231313;
    public static final int moe_rich_push_light_cross;
    public static final int moe_rich_push_light_separator;
    public static final int moe_rich_push_other_items;
    public static final int moe_rich_push_progress_bar = 2131231317;

    static {
        // Values set here are not compile-time constants, so they are read at runtime after class
        // initialization, unlike inline ones that compilers copy into callers.
        moe_rich_push_current_position = 2131231309;
        moe_rich_push_dark_cross = 2131231310;
        moe_rich_push_dark_separator = 2131231312;
        moe_rich_push_light_cross = 2131231314;
        moe_rich_push_light_separator = 2131231315;
        moe_rich_push_other_items = 2131231316;
    }
}
