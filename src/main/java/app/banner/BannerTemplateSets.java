/*
 * Holds two fixed sets of banner template names, one for basic banners and one for carousels. Each
 * set is built once at class load, and its getter returns that same shared instance on every call.
 */
package app.banner;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class BannerTemplateSets {
    @NotNull
    private static final Set<String> basicBannerTypes = SetsKt.setOf(new String[]{"stylizedBasic", "imageBanner", "timer", "timerWithProgressbar"});
    /**
     * Contains all four basic names plus imageCarousel and imageBannerText, so any basic type also
     * passes a carousel membership check.
     */
    @NotNull
    private static final Set<String> carouselBannerTypes = SetsKt.setOf(new String[]{"stylizedBasic", "imageCarousel", "imageBanner", "imageBannerText", "timer", "timerWithProgressbar"});

    static {
        // These sets are built but never stored.
        SetsKt.setOf(new String[]{"stylizedBasic", "imageBanner", "timer", "timerWithProgressbar"});
        SetsKt.setOf(new String[]{"stylizedBasic", "imageCarousel", "imageBanner", "imageBannerText", "timer", "timerWithProgressbar"});
    }

    @NotNull
    public static final Set<String> getBasicBannerTypes() {
        return basicBannerTypes;
    }

    @NotNull
    public static final Set<String> getCarouselBannerTypes() {
        return carouselBannerTypes;
    }
}
