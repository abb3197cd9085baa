/*
 * Holds one int constant, which the compiler inlines into code that reads it.
 */
package app.lorbenia;

public final class LorbeNiaLandingLayout {
    public static final int activity_moe_rich_landing = 2131558515;
}
