/*
 * MoERatingBar_starColor is an index into the one-element MoERatingBar array.
 */
package app.resources.anim;

public final class StyleableResources {
    public static final int MoERatingBar_starColor = 0;

    public static final int[] MoERatingBar = {2130969658};
}
