/*
 * Holds one int constant, which the compiler inlines into code that reads it.
 */
package app.lorbenia;

public final class LorbeNiaLandingIds {
    public static final int lorbeNiaLandingWebView = 2131362941;
}
