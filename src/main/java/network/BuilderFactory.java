/*
 * Each static method wraps a URL in the matching RequestBuilder builder, so callers choose the
 * request kind by method name before configuring and calling build().
 */
package network;

public class BuilderFactory {

    public static RequestBuilder.PrimaryBuilder primaryBuilder(String url){
        return new RequestBuilder.PrimaryBuilder(url);
    }

    public static RequestBuilder.SecondaryBuilder secondaryBuilder(String url) {
        return new RequestBuilder.SecondaryBuilder(url);
    }

    public static RequestBuilder.TertiaryBuilder tertiaryBuilder(String url) {
        return new RequestBuilder.TertiaryBuilder(url);
    }
}
